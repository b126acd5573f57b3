/*
 * Maps each Ant BuildEvent to a log4j level. messageLogged drops any message whose trimmed text
 * starts with a prefix in prefixsToBeSkipped. For the rest it picks the level from the event
 * priority and, for some priorities, from the task name. Target and task finish events log at
 * debug on success and at warn when they carry an exception, while start events always log at
 * debug. Messages are logged untrimmed; trimming is used only for the prefix test.
 */
package com.siemens.deploymentcenter.deployer.ant.listener;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildListener;
import org.apache.tools.ant.Project;

/**
 * This class listens to Ant build events and logs them
 *
 */
public class AntBuildListener implements BuildListener {
	private final Logger LOGGER = LogManager
			.getLogger(AntBuildListener.class.getCanonicalName());
	/**
	 * Compared with the task name ignoring case. Matching error, warning and default-priority
	 * messages drop to debug.
	 */
	private final String SQL_TASK = "SQL";
	/**
	 * Task name, ignoring case, whose verbose output is raised to info after the trailing hint is
	 * cut.
	 */
	private final String EXEC = "EXEC";
	/**
	 * Prefixes are matched case-sensitively against the start of the trimmed message. A match
	 * suppresses that message at every priority.
	 */
	private final String []prefixsToBeSkipped= new String[] {"Launcher JAR:" , "Launcher Directory:","Classpath: ","ant.home:" , "parsing buildfile" ,"Loading Environment env." , "Override ignored for property" , "Detected Java version:" , "Detected OS:","Project base dir set to:","Build sequence for target(s)","Complete build sequence is","Setting environment variable:", "Trying to override old definition of task","java.security.AccessControlException: access denied (\"javax.management.MBeanTrustPermission\" \"register\")", "oracle.jdbc.driver.OracleDriver" , "WARNING: Error while registering Oracle JDBC Diagnosability MBean."};
	/**
	 * @see org.apache.tools.ant.BuildListener#buildFinished(org.apache.tools.ant.BuildEvent)
	 */
	@Override
	public void buildFinished(BuildEvent event) {

	}

	/**
	 * @see org.apache.tools.ant.BuildListener#buildStarted(org.apache.tools.ant.BuildEvent)
	 */
	@Override
	public void buildStarted(BuildEvent event) {

	}

	/**
	 * @see org.apache.tools.ant.BuildListener#messageLogged(org.apache.tools.ant.BuildEvent)
	 * This function listens to all message logged through Ant tasks
	 */
	@Override
	public void messageLogged(BuildEvent event) {
		// Ant priorities run from MSG_ERR to MSG_DEBUG; any other value falls to the default
		// branch.
		switch (event.getPriority()) {
		case Project.MSG_ERR:	// error
			if(!StringUtils.startsWithAny(event.getMessage().trim(), prefixsToBeSkipped))
			{
				// Errors pass the event exception along so its stack trace reaches the log.
				if(event.getTask()!=null && !SQL_TASK.equalsIgnoreCase(event.getTask().getTaskName()))
					LOGGER.error(event.getMessage(), event.getException());
				else//SQL task messages and messages without a task move to debug.
					LOGGER.debug(event.getMessage());
			}
			break;
		case Project.MSG_WARN:	// warn
			if(!StringUtils.startsWithAny(event.getMessage().trim(), prefixsToBeSkipped))
			{
				if(event.getTask()!=null && !SQL_TASK.equalsIgnoreCase(event.getTask().getTaskName()))
					LOGGER.warn(event.getMessage());
				else//SQL task messages and messages without a task move to debug.
					LOGGER.debug(event.getMessage());
			}
			break;
		case Project.MSG_INFO:// info
			// Info messages keep their level whatever task produced them, SQL tasks included.
			if(!StringUtils.startsWithAny(event.getMessage().trim(), prefixsToBeSkipped))
				LOGGER.info(event.getMessage());
			break;
		case Project.MSG_VERBOSE: // verbose
			if(!StringUtils.startsWithAny(event.getMessage().trim(), prefixsToBeSkipped))
			{
				// Only exec-task verbose output is raised to info; all other verbose messages stay
				// at debug.
				if(event.getTask()!=null && EXEC.equalsIgnoreCase(event.getTask().getTaskName())) {
					String message = getMessageForExecTask(event);
					LOGGER.info(message);
				}
				else
					LOGGER.debug(event.getMessage());
		}
			break;
		case Project.MSG_DEBUG:	// debug
			if(!StringUtils.startsWithAny(event.getMessage().trim(), prefixsToBeSkipped))
				LOGGER.debug(event.getMessage());
			break;
		default:
			// Unknown priorities follow the same task rule as errors and warnings, but log at
			// info.
			if(!StringUtils.startsWithAny(event.getMessage().trim(), prefixsToBeSkipped))
			{
				if(event.getTask()!=null && !SQL_TASK.equalsIgnoreCase(event.getTask().getTaskName()))
					LOGGER.info(event.getMessage());
				else//SQL task messages and messages without a task move to debug.
					LOGGER.debug(event.getMessage());
			}
			break;
		}
		
	}

	/**
	 * Strips the quoting hint appended to exec task messages.
	 */
	private String getMessageForExecTask(BuildEvent event) {
		String message = event.getMessage();
		String stringOnWhichMessageToBeSplitted = "The ' characters around";
		// Null or blank messages come back unchanged.
		if(null != message && !message.trim().isEmpty()) {
			if(message.contains(stringOnWhichMessageToBeSplitted))
			{
				// split takes a regex, but this phrase has no special characters, so it acts on
				// the literal text. Element 0 is everything before the first occurrence, so "run
				// 'a b'The ' characters around..." becomes "run 'a b'".
				message = message.split(stringOnWhichMessageToBeSplitted)[0];
			}
		}
		return message;
	}

	/**
	 * @see org.apache.tools.ant.BuildListener#targetFinished(org.apache.tools.ant.BuildEvent)
	 */
	@Override
	public void targetFinished(BuildEvent event) {
		// A null exception means success. Failures get a blank warn line first to set them apart
		// in the log.
		if (event.getException() == null) {
			LOGGER.debug(Calendar.getInstance().getTime() + "	Execution of \""
					+ event.getTarget() + "\" target of \""
					+ event.getTarget().getDescription() + "\" successfully completed.");
		} else {
			LOGGER.warn("");
			LOGGER.warn(Calendar.getInstance().getTime() + "	Execution of \""
					+ event.getTarget() + "\" target of \""
					+ event.getTarget().getDescription() + " failed with "
					+ event.getException().getLocalizedMessage());
		}

	}

	/**
	 * @see org.apache.tools.ant.BuildListener#targetStarted(org.apache.tools.ant.BuildEvent)
	 */
	@Override
	public void targetStarted(BuildEvent event) {
		// Target and description are joined in through their string forms; a target without a
		// description prints null.
		LOGGER.debug(Calendar.getInstance().getTime() + "	Processing \""
				+ event.getTarget() + "\" target of \""
				+ event.getTarget().getDescription() + "\".");

	}

	/**
	 * @see org.apache.tools.ant.BuildListener#taskFinished(org.apache.tools.ant.BuildEvent)
	 */
	@Override
	public void taskFinished(BuildEvent event) {
		// The task name is upper-cased, and the owning target is added through its toString.
		if (event.getException() == null) {
			LOGGER.debug(event.getTask().getTaskName().toUpperCase()
					+ " task of target " + event.getTask().getOwningTarget()
					+ " is completed.");
		} else {
			LOGGER.warn("");
			LOGGER.warn(Calendar.getInstance().getTime() + "	Execution of \""
					+ event.getTask().getTaskName().toUpperCase()
					+ "\" task failed with "
					+ event.getException().getLocalizedMessage());
		}

	}

	/**
	 * @see org.apache.tools.ant.BuildListener#taskStarted(org.apache.tools.ant.BuildEvent)
	 */
	@Override
	public void taskStarted(BuildEvent event) {
		// Logs at debug only, so task starts appear only when debug logging is on.
		LOGGER.debug(event.getTask().getTaskName().toUpperCase()
				+ " task of target " + event.getTask().getOwningTarget()
				+ " is executing.");

	}

}

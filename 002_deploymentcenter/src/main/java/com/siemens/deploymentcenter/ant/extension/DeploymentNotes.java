package com.siemens.deploymentcenter.ant.extension;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

/**
 * custom task to set deployment notes to data store
 * 
 *         e.g. <DeploymentNotes message="Dummy string"/>
 * 
 */
public class DeploymentNotes extends Task {
	/**
	 * Message to be displayed on deployment notes page
	 */
	private String message = null;

	/**
	 * Empty constructor for the task, this is called from Ant.
	 */
	public DeploymentNotes() {

	}

	/**
	 * Appends the trimmed message to the notes held in a JVM system property, one message per
	 * line. A null or blank message is ignored.
	 */
	@Override
	public void execute() throws BuildException {
		if (getMessage() != null && !getMessage().trim().isEmpty()) {
			String currentNotes = System.getProperty("_DC_DEPLOYMENT_NOTES");			
			if( currentNotes != null && !currentNotes.trim().isEmpty()){
				currentNotes = currentNotes + System.lineSeparator() + getMessage().trim();
			} else {
				currentNotes = getMessage().trim();
			}
			System.setProperty("_DC_DEPLOYMENT_NOTES", currentNotes); 
			log("Adding "+getMessage()+" for deployment notes section.", Project.MSG_VERBOSE);
		}
	}

	/**
	 * Getter and Setter methods to retrieve and set values of the paramters
	 */

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}

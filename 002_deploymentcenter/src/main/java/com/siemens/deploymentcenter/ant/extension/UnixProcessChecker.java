/*
 * On Unix hosts, this Ant task checks whether a process whose ps line matches keyword is running
 * from under referencePath, and reports it through outputProperty as "1" or "0". execute validates
 * the attributes, honours an environment switch that skips the check, then runs "ps -ef | grep" to
 * see if anything matches at all. If something matches, a second shell pipeline resolves each
 * matching PID to its working directory, and comparePaths judges those "pid: path" entries. On
 * non-Unix hosts the task sets nothing.
 */
package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.common.util.DCStringUtils;
import com.siemens.deploymentcenter.utils.ProcessBuilderUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.condition.Os;

public class UnixProcessChecker extends Task {

	private String keyword;
	private String referencePath;
	private String outputProperty;
	/**
	 * Optional; it receives the PID of the first process found under referencePath and is left
	 * unset otherwise.
	 */
	private String pidCapturingProperty;
	/**
	 * Fallback name used to build the skip environment variable when the keyword-based one is
	 * unset or empty.
	 */
	private String alias;

	/**
	 * Matched case-insensitively against the trimmed path text of an entry; such entries count as
	 * no conflict.
	 */
	private static final String PERMISSION_DENIED = "Permission denied";
	private static final String BASH_SH = "/bin/sh";

	private ProcessBuilderUtil processBuilderUtil;

	private static final String ENV_VAR_SKIP_PROCESS_CHECK = "SKIP_PROCESS_CHECK";

	@Override
	public void execute() {
		if (Os.isFamily(Os.FAMILY_UNIX)) {
			// Validation comes first because isDiagnosticsToBeSkipped upper-cases keyword and
			// writes outputProperty, so both must be non-null.
			validateInput();
			if (isDiagnosticsToBeSkipped()) {
				return;
			}

			// isProcessRunning and fetchProcessIdForProcessBuilder use this field, so it must be
			// assigned before either runs.
			processBuilderUtil = new ProcessBuilderUtil();
			// ProcessBuilderUtil helper method to be invoked with a flag header
			// set to false
			processBuilderUtil.setHeaderIncluded(false);

			if (isProcessRunning(keyword)) {
				List<String> commandList = new ArrayList<>();
				commandList.add(BASH_SH);
				commandList.add("-c");
				// awk keeps the second ps -ef column (the PID), and pwdx turns each PID into a
				// "pid: working-directory" line for comparePaths.
				commandList.add("ps -ef | grep \"" + keyword + "\" |grep -v grep| awk '{print $2}' | xargs pwdx");

				ProcessBuilder builder = processBuilderUtil.getProcessBuilder(commandList);
				try {
					String response = processBuilderUtil.executeProcess(builder);
					// Read right after executeProcess so it refers to the builder just run; a
					// value of 0 turns off the self-skip in comparePaths.
					int currentProcessId = fetchProcessIdForProcessBuilder();
					// A blank reply or one consisting only of a comma is treated as no match.
					if (response == null || response.trim().isEmpty() || ",".equalsIgnoreCase(response.trim())) {
						log("No matching active processes were found running with name " + keyword, Project.MSG_INFO);
						getProject().setProperty(outputProperty, "0");
					} else {
						log("Response: " + response, Project.MSG_DEBUG);
						comparePaths(response.trim(), currentProcessId);
					}
				} catch (IOException | InterruptedException e) {
					log("Failed to execute process to fetch executable path for a running process matching name as "
							+ keyword + ", reason: [" + e.getLocalizedMessage() + "]", Project.MSG_WARN);
					getProject().setProperty(outputProperty, "0");
				}
			} else {
				getProject().setProperty(outputProperty, "0");
			}

		}
	}

	/**
	 * Builds the name from the upper-cased keyword, e.g. keyword "tcserver" gives
	 * SKIP_PROCESS_CHECK_TCSERVER. Only the value "true", in any case, skips the check, and it
	 * then also sets outputProperty to "0".
	 */
	private boolean isDiagnosticsToBeSkipped() {
		boolean isDiagnosticsToBeSkipped = false;
		// retrieve the environment variable with the keyword. If not found,
		// use the "alias"
		String diagnostcisEnvVariableName = String.join("_", ENV_VAR_SKIP_PROCESS_CHECK, keyword.toUpperCase());
		String isDiagnosticsToBeSkippedEnv = System.getenv(diagnostcisEnvVariableName);

		if (DCStringUtils.isNullOrEmpty(isDiagnosticsToBeSkippedEnv) && DCStringUtils.isNotNullOrEmpty(getAlias())) {
			diagnostcisEnvVariableName = String.join("_", ENV_VAR_SKIP_PROCESS_CHECK, getAlias().toUpperCase());
			isDiagnosticsToBeSkippedEnv = System.getenv(diagnostcisEnvVariableName);
		}

		log("Checking if environment variable : " + diagnostcisEnvVariableName + " is set, retrieved value: "
				+ isDiagnosticsToBeSkippedEnv, Project.MSG_DEBUG);
		if (Boolean.TRUE.toString().equalsIgnoreCase(isDiagnosticsToBeSkippedEnv)) {

			log("Skipping diagnostics process check for " + keyword + " based on the environment variable "
					+ diagnostcisEnvVariableName + " set to True.");
			isDiagnosticsToBeSkipped = true;
			getProject().setProperty(outputProperty, "0");
		}
		return isDiagnosticsToBeSkipped;
	}

	/**
	 * Returns true only for non-blank output that is not a lone comma; a failure to run the
	 * command is logged and counts as not running.
	 */
	private boolean isProcessRunning(final String keyword) {
		boolean isProcessRunning = false;
		List<String> commandList = new ArrayList<>();
		commandList.add(BASH_SH);
		commandList.add("-c");
		commandList.add("ps -ef | grep \"" + keyword + "\"");

		ProcessBuilder builder = processBuilderUtil.getProcessBuilder(commandList);
		try {
			String response = processBuilderUtil.executeProcess(builder);
			if (response != null && !response.trim().isEmpty() && !",".equalsIgnoreCase(response.trim())) {
				isProcessRunning = true;
			}
		} catch (IOException | InterruptedException e) {
			log("Failed to detect a running process matching name as " + keyword + ", reason: ["
					+ e.getLocalizedMessage() + "]", Project.MSG_WARN);
		}
		return isProcessRunning;
	}

	/**
	 * Any reflective failure from the helper is turned into 0, meaning "unknown PID".
	 */
	private int fetchProcessIdForProcessBuilder() {
		int currentProcessId = 0;
		try {
			currentProcessId = processBuilderUtil.getProcessIdForCurrentProcessBuilder();
		} catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
			currentProcessId = 0;
		}
		return currentProcessId;
	}

	/**
	 * Output without a comma is not examined at all and ends with outputProperty "0". Otherwise
	 * the output is split on commas, then on line separators, and each entry holding a colon is
	 * read as PID before the first colon and path after it. For "812: /opt/tc/bin", pid is "812"
	 * and path is " /opt/tc/bin".
	 */
	private void comparePaths(final String inputPath, final int currentProcessId) {

		boolean conflictingProcessFound = false;
		if (inputPath.contains(",")) {
			String[] splitResponse = inputPath.split(",");

			responses: for (String response : splitResponse) {
				String[] entries = response.split(System.lineSeparator());
				for (String entry : entries) {

					if (entry.contains(":")) {
						String[] splitByColon = entry.split(":");
						String pid = splitByColon[0];
						String path = splitByColon[1];

						// Entries for the builder's own PID are ignored. The PID is parsed only
						// when currentProcessId is positive, so a non-numeric PID raises
						// NumberFormatException only in that case.
						if (currentProcessId > 0 && (Integer.parseInt(pid) == currentProcessId)) {
							// this comparison is no longer of interest.
						} else if (isProcessRunningOnCurrentInstallationPath(pid, path)) {
							log("Validating process = " + entry, Project.MSG_DEBUG);
							conflictingProcessFound = true;
							if (pidCapturingProperty != null) {
								getProject().setProperty(pidCapturingProperty, pid);
							}
							// Stops at the first conflict, leaving outputProperty at the "1" that
							// isProcessRunningOnCurrentInstallationPath just set.
							break responses;
						}

					}
				}
			}
		}

		// Writes a final "0" so the result does not depend on the outcome of the last entry
		// examined.
		if (!conflictingProcessFound) {
			getProject().setProperty(outputProperty, "0");
		}
	}

	/**
	 * This is a substring test on the trimmed path: with referencePath "/opt/tc", the path "
	 * /opt/tc/bin" is a conflict and sets "1". Each call writes outputProperty, so later calls
	 * overwrite earlier ones until comparePaths breaks.
	 */
	private boolean isProcessRunningOnCurrentInstallationPath(final String pid, final String path) {
		boolean isProcessRunningOnCurrentInstallationPath = false;
		if (path.trim().contains(referencePath)) {
			isProcessRunningOnCurrentInstallationPath = true;
			log("The " + keyword + " process with PID = " + pid
					+ " is currently running on the same TC ROOT: [" + referencePath
					+ "] and hence should be stopped/deleted before proceeding with the deployment.", Project.MSG_INFO);
			getProject().setProperty(outputProperty, "1");
		} else if (PERMISSION_DENIED.equalsIgnoreCase(path.trim())) {
			log("Could not get access to the executable path for " + keyword + " process with PID " + pid
					+ ", Ignoring this process Id", Project.MSG_INFO);
			getProject().setProperty(outputProperty, "0");
		} else {
			log("An instance of " + keyword + " process with PID = " + pid
					+ " was detected to be running on path [" + path + "] which does not impact the current installation path ["
					+ referencePath + "] and hence will be skipped from the diagnostic check for termination and cleanup",
					Project.MSG_INFO);
			getProject().setProperty(outputProperty, "0");
		}

		return isProcessRunningOnCurrentInstallationPath;
	}

	/**
	 * Each of the three required attributes must contain non-whitespace text; otherwise the build
	 * fails before any process is started.
	 */
	private void validateInput() {
		if (keyword == null || keyword.trim().isEmpty()) {
			throw new BuildException(
					"The 'keyword' attribute when running on a Unix Machine cannot be null or empty.");
		}

		if (referencePath == null || referencePath.trim().isEmpty()) {
			throw new BuildException("The 'referencePath' attribute cannot be null or empty.");
		}

		if (outputProperty == null || outputProperty.trim().isEmpty()) {
			throw new BuildException("The 'outputProperty' attribute cannot be null or empty.");
		}

	}

	/**
	 * @return the outputProperty
	 */
	public String getOutputProperty() {
		return outputProperty;
	}

	/**
	 * @param outputProperty the outputProperty to set
	 */
	public void setOutputProperty(final String outputProperty) {
		this.outputProperty = outputProperty;
	}

	/**
	 * @return the keyword
	 */
	public String getKeyword() {
		return keyword;
	}

	/**
	 * @param keyword the keyword to set
	 */
	public void setKeyword(final String keyword) {
		this.keyword = keyword;
	}

	/**
	 * @return the referencePath
	 */
	public String getReferencePath() {
		return referencePath;
	}

	/**
	 * @param referencePath the referencePath to set
	 */
	public void setReferencePath(final String referencePath) {
		this.referencePath = referencePath;
	}

	/**
	 * @return the pidCapturingProperty
	 */
	public String getPidCapturingProperty() {
		return pidCapturingProperty;
	}

	/**
	 * @param pidCapturingProperty the pidCapturingProperty to set
	 */
	public void setPidCapturingProperty(final String pidCapturingProperty) {
		this.pidCapturingProperty = pidCapturingProperty;
	}

	/**
	 * @return the alias
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * @param alias the alias to set
	 */
	public void setAlias(final String alias) {
		this.alias = alias;
	}

	/**
	 * The text includes processBuilderUtil, which stays null until execute has run on a Unix host.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UnixProcessChecker [keyword=");
		builder.append(keyword);
		builder.append(", referencePath=");
		builder.append(referencePath);
		builder.append(", outputProperty=");
		builder.append(outputProperty);
		builder.append(", pidCapturingProperty=");
		builder.append(pidCapturingProperty);
		builder.append(", alias=");
		builder.append(alias);
		builder.append(", processBuilderUtil=");
		builder.append(processBuilderUtil);
		builder.append("]");
		return builder.toString();
	}

}

package com.siemens.deploymentcenter.ant.extension;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.ExecTask;
import org.apache.tools.ant.taskdefs.Execute;
import org.apache.tools.ant.taskdefs.condition.Os;
import org.apache.tools.ant.types.Commandline;
import org.apache.tools.ant.types.Environment;

/**
 * A custom ANT task extension which mimics exec Ant Task. This task does the following:
 * <ol>
 * <li>Get the command line as given in ANT arguments and generate default environment variable needed for tcprofilevars
 * to run.</li>
 * <li>Create a temporary executable script with content as ANT arguments.</li>
 * <li>Set the prerequisite environment variables needed by tc_profilevars.</li>
 * <li>Modify the argument `env.<ENV_VAR>` to a container specific environment variables eg `$<ENV_VAR>` in unix and
 * `%<ENV_VAR>%` for Windows.</li>
 * <li>Run the execute task on the temporary script.</li>
 * </ol>
 *
 */
public class TcExec extends ExecTask {

	/** Map of environment variables needed for command with <key, value> for defaults already set below. */
	private Map<String, String> defaultEnvironmentVariables;

	/** Check if it's a windows machine. */

	private boolean isWindows;

	/**
	 * Constructor.
	 */
	public TcExec() {
		defaultEnvironmentVariables = new HashMap<>();
		// Resolved once per task instance; every script template, file suffix and launcher choice
		// below branches on this flag.
		isWindows = Os.isFamily(Os.FAMILY_WINDOWS);

	}

	/**
	 * Get the absolute path of the file.
	 *
	 * @param dirName requested dir
	 * @param fileName requested file name
	 * @return absolute path
	 */
	private String getAbsolutePath(final String dirName, final String fileName) {
		return dirName + File.separator + fileName;
	}

	/**
	 * Get the content of the executable to be used in runExec().
	 *
	 * @return content of the executable.
	 */
	private String getExecutableContent() {

		// The profile script is sourced ("." or "call") rather than run as a child, so the
		// variables it sets stay visible to the command line that follows.
		String profileVarsInvocationPrefix = (isWindows) ? "call " : ". ";
		String fileExtension = (isWindows) ? ".bat" : "";
		String shebangString = isWindows ? "@echo off" : "#!/bin/ksh";
		// Depends on populatePrereqValues having filled TC_DATA first; otherwise the path starts
		// with "null".
		String tcProfileVars = (defaultEnvironmentVariables.get("TC_DATA") + File.separator
				+ "tc_profilevars" + fileExtension);

		StringBuilder stringBuilder = new StringBuilder();
		// @: indicates windows. #!: indicates linux "/bin/ksh"
		stringBuilder.append(shebangString);
		stringBuilder.append(System.lineSeparator());
		// Order matters: prerequisites are written before tc_profilevars runs, and the
		// LD_LIBRARY_PATH_64 line after it, so it can build on what the profile set.
		populateEnvVariable(stringBuilder, defaultEnvironmentVariables);
		stringBuilder.append(profileVarsInvocationPrefix + tcProfileVars);
		stringBuilder.append(System.lineSeparator());
		populateEnvVariable(stringBuilder, populatePostTcProfilevarsEnvVariables());
		stringBuilder.append(System.lineSeparator());
		// cmdl still holds the user's own command here; prepareExecutable replaces it only after
		// the script is written.
		stringBuilder.append(sanitizeCommandLine(cmdl.getCommandline()));

		log("Executable content is:" + stringBuilder.toString(), Project.MSG_DEBUG);
		return stringBuilder.toString();
	}

	/**
	 * Populate the default environment variable to be set only after tc_profilevars is invoked.
	 *
	 * @return the environment variables to be set after tc_profilevars
	 */
	private Map<String, String> populatePostTcProfilevarsEnvVariables() {
		Map<String, String> postTcprofileVarsEnvVariables = new HashMap<>();
		if (!isWindows) {
			// Appends LD_LIBRARY_PATH to LD_LIBRARY_PATH_64; the "$" references are expanded by
			// the shell when the script runs, not by Java.
			postTcprofileVarsEnvVariables.put("LD_LIBRARY_PATH_64", "$LD_LIBRARY_PATH_64:$LD_LIBRARY_PATH");
		}
		return postTcprofileVarsEnvVariables;
	}

	/**
	 * Prepare the map of environment variables to be set as in the template
	 *
	 * @param stringBuilder the StringBuilder object to store the env variables
	 * @param envVariableMap the map object to get the env variables
	 */
	private void populateEnvVariable(final StringBuilder stringBuilder, final Map<String, String> envVariableMap) {
		// Plain text substitution: a key or value that itself contains "KEY" or "VALUE" would also
		// be rewritten. On Windows the value is written unquoted after SET.
		String envVariableTemplate = (isWindows) ? ("SET KEY=VALUE") : "KEY=VALUE; export KEY";
		for (Map.Entry<String, String> entry : envVariableMap.entrySet()) {
			String envString = envVariableTemplate.replace("KEY", entry.getKey());
			// A null value, such as an unset Ant property, throws NullPointerException here.
			envString = envString.replace("VALUE", entry.getValue());
			stringBuilder.append(envString);
			stringBuilder.append(System.lineSeparator());
		}
	}

	/**
	 * Prepare the custom environment variable as in ANT arguments eg env.TC_ROOT to $TC_ROOT
	 *
	 * @param commandLine the command line that is to be sanitize
	 * @return the updated command line
	 */
	private String sanitizeCommandLine(String[] commandLine) {
		log("Entering __sanitizeCommandLine()__", Project.MSG_DEBUG);
		StringBuilder commandLineBuilder = new StringBuilder();
		for (String command : commandLine) {
			log("Command is : " + command, Project.MSG_DEBUG);
			String updatedCommand = command;
			// Each piece between "=" signs is checked, so "-u=env.TC_USER" becomes "-u=$TC_USER"
			// on Unix or "-u=%TC_USER%" on Windows.
			for (String commandArgument : command.split("=")) {
				log("CommandArgument is : " + commandArgument, Project.MSG_DEBUG);
				// remove spaces and check only the start of the argument so that extra value is preserved.
				String updatedCommandArgument = commandArgument.trim();
				// The prefix test is case-insensitive but uses the untrimmed piece, so a leading
				// space stops the match.
				if (commandArgument.toLowerCase().startsWith("env.")) {
					String envVariable = commandArgument.substring("env.".length()).trim();
					// "\\$" is needed because replaceAll treats "$" in the replacement as a group
					// reference; the backslash yields a literal "$".
					updatedCommandArgument = (isWindows) ? "%" + envVariable + "%" : "\\$" + envVariable;
					// commandArgument is used as a regex pattern, so any regex metacharacters in
					// it take part in the match.
					updatedCommand = updatedCommand.replaceAll(commandArgument, updatedCommandArgument);
				}
			}
			commandLineBuilder.append(updatedCommand);
			// The arguments are joined with single spaces and not re-quoted, so an argument
			// containing spaces is split again by the shell.
			commandLineBuilder.append(" ");
		}
		log("Exiting __sanitizeCommandLine()__" + commandLineBuilder, Project.MSG_DEBUG);
		return commandLineBuilder.toString().trim();
	}

	@Override
	protected void runExec(final Execute exe) throws BuildException {

		String defaultEncoding = "UTF-8";

		File tempExecutionFile = getTemporaryFile();
		log("Creating a temp file for this execution : " + tempExecutionFile.getAbsolutePath(), Project.MSG_INFO);
		// call the populateDefaultEnvVariables to help set all the env variables.
		populateDefaultEnvVariables();

		String fileText = getExecutableContent();

		// Write to the temp file. append is false. use default UTF-8 encoding
		try (BufferedWriter bufferedWriter = new BufferedWriter(
				new OutputStreamWriter(new FileOutputStream(tempExecutionFile), defaultEncoding));) {
			bufferedWriter.write(fileText);
		} catch (IOException e) {
			log(e.getLocalizedMessage(), Project.MSG_ERR);
			throw new BuildException(e.getLocalizedMessage());
		}

		// prepare the defaultArguments for the commandline
		prepareExecutable(tempExecutionFile.getAbsolutePath());

		// set the file to be executable
		tempExecutionFile.setExecutable(true);

		try {
			// The script path is handed to cmd /c or sh as the command; the finally block only
			// logs, and the temp file is left on disk.
			super.runExec(exe);
		} finally {
			log("deleting tempExecutionFile :" + tempExecutionFile.getAbsolutePath(), Project.MSG_INFO);
		}
	}

	/**
	 * Make the command line executable with the set environment variables.
	 *
	 * @param tempExecutionFilePath path of the temporary execution file created.
	 */
	private void prepareExecutable(final String tempExecutionFilePath) {
		String executable = (isWindows) ? "cmd" : "sh";
		String[] argumentArray = null;
		if (isWindows) {
			// "/c" makes cmd run the batch file and then exit, instead of staying open.
			argumentArray = new String[] { "/c", tempExecutionFilePath };
		} else {
			// The script is passed to sh, so the ksh line at its top does not choose the
			// interpreter here.
			argumentArray = new String[] { tempExecutionFilePath };
		}
		cmdl = new Commandline();
		cmdl.setExecutable(executable);
		cmdl.addArguments(argumentArray);
	}

	/**
	 * Get the temporary file path.
	 *
	 * @return temporary file path
	 */
	private File getTemporaryFile() {
		String filePrefix = "dcCommand";
		String fileSuffix = (isWindows) ? ".bat" : ".sh";
		File tempFile = null;
		try {
			// A fresh, uniquely named file on every run, so concurrent tasks do not overwrite each
			// other's scripts.
			tempFile = Files.createTempFile(filePrefix, fileSuffix).toFile();
		} catch (IOException e) {
			log(e.getLocalizedMessage(), Project.MSG_ERR);
			throw new BuildException(e.getLocalizedMessage());
		}
		return tempFile;
	}

	/**
	 * Get all the default environment variables needed for tc_profilevars and other command.
	 */
	private void populateDefaultEnvVariables() {
		populatePrereqValues();
		// fail the build on a non-zero return code
		setFailonerror(true);
		for (Map.Entry<String, String> entry : defaultEnvironmentVariables.entrySet()) {
			// The same values are also passed in the process environment, so they are visible even
			// before the script's own export lines run.
			addEnv(populateEnvironmentVariable(entry.getKey(), entry.getValue()));
		}
	}

	/**
	 * Adds/overrides pre-requisite environment variables.
	 *
	 * @param envKey key of the env variable
	 * @param envValue value of the env variable
	 * @return the environment variable having the given key and value.
	 */
	private Environment.Variable populateEnvironmentVariable(final String envKey, final String envValue) {

		Environment.Variable envVariable = new Environment.Variable();
		envVariable.setKey(envKey);
		envVariable.setValue(envValue);
		return envVariable;
	}

	/**
	 * Populate all the pre-requisite environment variables required for tc_profilevars to run.
	 *
	 */
	private void populatePrereqValues() {
		// Either property may be missing; the null is carried into every value derived from it.
		String tcRoot = getProject().getProperty("Teamcenter_root_path");
		String tcData = getProject().getProperty("fnd0_tcDataPath");

		defaultEnvironmentVariables.put("TC_ROOT", tcRoot);
		defaultEnvironmentVariables.put("IMAN_ROOT", tcRoot);
		defaultEnvironmentVariables.put("TC_DATA", tcData);
		defaultEnvironmentVariables.put("IMAN_DATA", tcData);
		defaultEnvironmentVariables.put("TNS_ADMIN", tcData);
		defaultEnvironmentVariables.put("TC_DATA_MODEL",
				getAbsolutePath(tcData, "model"));

		defaultEnvironmentVariables.put("IMAN_BYPASS_CANNED_METHODS", "ALL");
		defaultEnvironmentVariables.put("BYPASS_RULES", "ON");
		defaultEnvironmentVariables.put("NR_BYPASS", "ON");
		defaultEnvironmentVariables.put("BMF_BYPASS_ALL_EXTENSION_RULES", "ON");
		defaultEnvironmentVariables.put("TC_USE_METADATA_SHARED_MEMORY",
				String.valueOf(Boolean.FALSE));
		defaultEnvironmentVariables.put("INSTALL_IN_PROGRESS_MODE",
				String.valueOf(Boolean.TRUE));

		defaultEnvironmentVariables.put("TC_KEEP_SYSTEM_LOG",
				String.valueOf(Boolean.TRUE));
		defaultEnvironmentVariables.put("IMAN_KEEP_SYSTEM_LOG",
				String.valueOf(Boolean.TRUE));

		defaultEnvironmentVariables.put("IMAN_TMP_DIR",
				getAbsolutePath(tcRoot, "logs"));
		defaultEnvironmentVariables.put("TC_TMP_DIR",
				getAbsolutePath(tcRoot, "logs"));
		defaultEnvironmentVariables.put("LANGID", "EN");

		defaultEnvironmentVariables.put("TC_INSTALL_DIR",
				getAbsolutePath(tcRoot, "install"));

		if (!isWindows) {
			// On Unix the "$VAR:" prefix keeps the existing search path and appends the Teamcenter
			// directory; it is expanded by the shell inside the script.
			defaultEnvironmentVariables.put("LD_LIBRARY_PATH",
					"$LD_LIBRARY_PATH:" + getAbsolutePath(tcRoot, "lib"));
			defaultEnvironmentVariables.put("LIBPATH",
					"$LIBPATH:" + getAbsolutePath(tcRoot, "lib"));
			defaultEnvironmentVariables.put("PATH",
					"$PATH:" + getAbsolutePath(tcRoot, "bin"));
		}

		log("Populated default environment variables as: " + defaultEnvironmentVariables, Project.MSG_DEBUG);
	}

}

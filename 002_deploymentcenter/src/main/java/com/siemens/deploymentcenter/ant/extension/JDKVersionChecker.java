/*
 * Checks whether the java executable under a given JDK directory reports at least a required
 * version, and writes the outcome as a code to the Ant property named by output. execute builds
 * the executable path, runs it with -version through ProcessBuilderUtil, takes the quoted version
 * from the reply and passes it with requiredVersion to compareVersions. Codes: 0 new enough, 1 no
 * path given, 2 too old, 3 executable missing, 4 process could not be run.
 */
package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.utils.ProcessBuilderUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.condition.Os;

/**
 * Validates that the JDK present at the specified path is of the required version or later.
 */
public class JDKVersionChecker extends Task {

	/** The path- location of the JDK installation directory. */
	private String path = null;

	/** The RequiredVersion- The JDK version to be validated. */
	private String requiredVersion = null;

	/** The output - property to store results. */
	private String output = null;

	public void execute() {
		boolean isWindows = Os.isFamily(Os.FAMILY_WINDOWS);
		String propertyTobeSet = getOutput();
		String requiredJDKVersion = getRequiredVersion();
		// Path to JDK installation directory is not specified
		if ((null == getPath()) || (getPath().trim().equals(""))) {
			// Code 1 is set before requiredVersion is read, so a missing path never reaches the
			// version parsing.
			getProject().setProperty(propertyTobeSet, "1");
		} else {
			List<String> commands = new ArrayList<String>();
			Path exePath = null;

			if (isWindows) {
				// Joining java and exe with a dot gives java.exe inside the bin folder.
				exePath = Paths.get(getPath(), "bin", String.join(".", "java", "exe"));
			} else {
				exePath = Paths.get(getPath(), "bin", "java");
			}

			// Java executable not present at the specified location (JDK installation
			// directory)
			File exeFile = exePath.toFile();
			if (!exeFile.exists()) {
				getProject().setProperty(propertyTobeSet, "3");
			} else {
				ProcessBuilderUtil pbUtil = new ProcessBuilderUtil();
				commands.add(exePath.toString());
				commands.add("-version");
				ProcessBuilder pb = pbUtil.getProcessBuilder(commands);
				String responseMsg = null;

				try {
					responseMsg = pbUtil.executeProcess(pb);
				} catch (InterruptedException | IOException e) {
					log("Validating JDK version failed due to exception" + e.getMessage(), Project.MSG_DEBUG);
					getProject().setProperty(propertyTobeSet, "4");
					// Returning here keeps code 4 from being followed by the parsing below.
					return;
				}
				Scanner sc = new Scanner(responseMsg);
				String[] result = null;
				// Only the last line containing version is kept; splitting it on double quotes
				// puts the quoted text at index 1, so java version "1.8.0_291" gives 1.8.0_291.
				while (sc.hasNextLine()) {
					String line = sc.nextLine();
					if (line.contains("version")) {
						result = line.split("\"");
					}
				}
				sc.close();
				String availableJDKVersion = (result != null && result.length > 1) ? result[1] : null;
				// Checking if availableJDKVersion holds a proper version number
				if (availableJDKVersion != null) {
					if (compareVersions(availableJDKVersion, requiredJDKVersion) >= 0) {					
						getProject().setProperty(propertyTobeSet, "0");
					} else {
						getProject().setProperty(propertyTobeSet, "2");
					}
				}
			}
		}			
	}

	/**
	 * Compares the numeric parts split on dots or underscores from left to right, counting a
	 * missing part as 0, and returns the sign of the first difference. Example: 1.8.0_291 against
	 * 1.8 gives parts 1,8,0,291 and 1,8; the first three tie, 291 > 0, so the result is positive
	 * and execute sets code 0.
	 */
	private static int compareVersions(String available, String required) {
		String[] availableParts = available.split("[._]");
		String[] requiredParts = required.split("[._]");
		for (int i = 0; i < Math.max(availableParts.length, requiredParts.length); i++) {
			long availablePart = i < availableParts.length ? Long.parseLong(availableParts[i]) : 0;
			long requiredPart = i < requiredParts.length ? Long.parseLong(requiredParts[i]) : 0;
			if (availablePart != requiredPart) {
				return Long.compare(availablePart, requiredPart);
			}
		}
		return 0;
	}

	public String getRequiredVersion() {
		return requiredVersion;
	}

	public void setRequiredVersion(String requiredVersion) {
		this.requiredVersion = requiredVersion;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}
}

/*
 * Reads the Windows registry by running "reg query" and capturing its console text.
 * findLatestVersionOfVCRedist lists the Visual Studio subkeys under WOW6432Node, reads each
 * subkey's x64 VC runtime Version value, and maps it to a release year.
 * checkVCRequiredVersionPresent compares a required year with the highest year found. readRegistry
 * runs the process while a StreamReader thread collects its output. The instance version field is
 * separate from the static methods.
 */
package com.siemens.deploymentcenter.utils;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegistryUtil {
	private static final String REGQUERY_UTIL = "reg query ";
	/**
	 * Read and written only through the accessors; the static methods take the version they need
	 * as a parameter.
	 */
	private String version = null;
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(RegistryUtil.class.getName());

	public void setVersion(String version) {
		final String methodName = "setVersion";
		LOGGER.entry(methodName);
		this.version = version;
		LOGGER.exit(methodName, void.class);
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Both values are years as strings, for example a required "2015" against a latest installed
	 * "2019" gives true. A null or empty requirement, no installed runtime, or a non-numeric value
	 * gives false, and the NumberFormatException is logged.
	 */
	public static boolean checkVCRequiredVersionPresent(String version) {
		final String methodName = "checkVCRequiredVersionPresent";
		LOGGER.entry(methodName);
		boolean isLatestVCRedistVersion = false;

		String latestVCRedistVersion = findLatestVersionOfVCRedist();
		try {
			if (version != null && !version.isEmpty() && latestVCRedistVersion != null
					&& Integer.parseInt(version) <= Integer.parseInt(latestVCRedistVersion)) {
				isLatestVCRedistVersion = true;
			}
		} catch (Exception e) {
			isLatestVCRedistVersion = false;
			LOGGER.error(e);
		}
		LOGGER.exit(methodName, void.class);
		return isLatestVCRedistVersion;

	}

	/* VC Redistribution Installed x64 Version */
	public static String findLatestVersionOfVCRedist() {
		final String methodName = "findLatestVersionOfVCRedist";
		LOGGER.entry(methodName);

		String vcRedistRegistryPath = "HKEY_LOCAL_MACHINE\\SOFTWARE\\WOW6432Node\\Microsoft\\VisualStudio";
		List<Integer> installVersionList = new ArrayList<>();
		// With a null key the whole key is queried, so the result is the list of subkey paths, one
		// per CRLF-separated line.
		String allVCRedistVersion = readRegistry(vcRedistRegistryPath, null);
		String[] allVCRedistVersions = allVCRedistVersion.split("\r\n");

		for (int i = 0; i < allVCRedistVersions.length; i++) {
			if(allVCRedistVersions[i] != null && !allVCRedistVersions[i].trim().isEmpty()) {
				// The substring keeps the leading backslash, for example "...\VisualStudio\14.0"
				// gives "\14.0", so it can be appended directly to the base path.
				String vcRedistVersions = allVCRedistVersions[i].substring(
						allVCRedistVersions[i].lastIndexOf("\\"), allVCRedistVersions[i].length());
				String versionSubFolder = readRegistry(
						vcRedistRegistryPath + vcRedistVersions + "\\VC\\Runtimes\\x64", "Version");
					if(versionSubFolder != null && !versionSubFolder.trim().isEmpty()) {
						String[] versionArray = versionSubFolder.split("\r\n");

						for (String ver : versionArray) {
							if(ver != null && !ver.trim().isEmpty() && ver.contains("Version")) {
								// Whitespace runs become tabs and the last token is the value
								// data, for example a line ending "REG_SZ    v14.29.30133.00"
								// yields "v14.29.30133.00".
								String[] actualVersion =  ver.replaceAll("\\s+","\t").trim().split("\t") ;
								String versionValue = actualVersion[actualVersion.length - 1];
								// The exact "14.0" check must come first; "v14.0.24215.01" maps to
								// 2015 before any toolset parsing.
								if (vcRedistVersions.contains("14") && versionValue.contains("14.0")) {
									installVersionList.add(2015);
								}else if(vcRedistVersions.contains("14") && Integer.parseInt(versionValue.replaceAll("\\.", "").substring(1, 5)) > 1400) {
									int toolset = Integer.parseInt(versionValue.replaceAll("\\.", "").substring(1, 5));
									installVersionList.add(toolset >= 1420 ? 2019 : 2017);
								} else if (vcRedistVersions.contains("12") && versionValue.contains("12.0")) {
									installVersionList.add(2013);
								} else if (vcRedistVersions.contains("11") && versionValue.contains("11.0")) {
									installVersionList.add(2012);
								} else if (vcRedistVersions.contains("10") && versionValue.contains("10.0")) {
									installVersionList.add(2010);
								} else if (vcRedistVersions.contains("9") && versionValue.contains("9.0")) {
									installVersionList.add(2008);
								} else if (vcRedistVersions.contains("6") && versionValue.contains("6.0")) {
									installVersionList.add(2005);
								}
							}
						}
					}
			}	
		}

		// Sorting ascending puts the highest year last; an empty list yields null.
		Collections.sort(installVersionList);
		String latestVCRedistVersion = installVersionList.size() > 0 ? installVersionList.get(installVersionList.size() - 1).toString() : null;
		LOGGER.exit(methodName, void.class);
		return latestVCRedistVersion;
	}

	/**
	 * With a key, "/v key" restricts the query to that single value; without a key, the whole key
	 * is listed.
	 */
	public static final String readRegistry(String location, String key) {
		final String methodName = "readRegistry";
		LOGGER.entry(methodName);

		try {
			Process process;
			if (key == null) {
				process = Runtime.getRuntime().exec(REGQUERY_UTIL + "\"" + location);
			} else {
				process = Runtime.getRuntime().exec(REGQUERY_UTIL + "\"" + location + "\" /v " + key);
			}

			// Getting the results
			StreamReader reader = new StreamReader(process.getInputStream());
			// The reader thread drains stdout while waitFor blocks, so the process cannot stall on
			// a full output pipe; the join ensures all of the output has been captured before
			// getResult is called.
			reader.start();
			process.waitFor();
			reader.join();

			// Parsing data
			String output = reader.getResult();
			String parsed[] = output.split("\t");
			LOGGER.exit(methodName, void.class);

			// Returns the text after the last tab, or the whole output when it has no tabs; any
			// exception yields null.
			return parsed[parsed.length - 1];
		} catch (Exception e) {
			LOGGER.exit(methodName, void.class);
			LOGGER.error(e);
			return null;
		}
	}

	/**
	 * Copies a process stream into a string on its own thread. Each byte read is written as one
	 * char, so multi-byte characters are not decoded. Read and close errors are ignored, and the
	 * stream is closed when reading ends.
	 */
	static class StreamReader extends Thread {
		private InputStream inputStream;
		private StringWriter sw = new StringWriter();

		public StreamReader(InputStream is) {
			this.inputStream = is;
		}

		@Override
		public void run() {
			try {
				int c;
				while ((c = inputStream.read()) != -1)
					sw.write(c);
			} catch (IOException e) {
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}

		public String getResult() {
			return sw.toString();
		}
	}

}

/*
 * Ant condition, Windows only, that is true when the runtime redistributable year in the version
 * attribute is no later than the newest one found in the registry. eval first derives a year from
 * per-version runtime keys through findLatestVersionOfVCRedist. When that yields neither 2017 nor
 * 2019, it scans the uninstall keys for a 2017 entry. Every lookup goes through readRegistry,
 * which runs reg query as a child process and collects its output on a StreamReader thread.
 */
package com.siemens.deploymentcenter.ant.condition;

import com.siemens.deploymentcenter.common.util.DCStringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.taskdefs.condition.Condition;
import org.apache.tools.ant.taskdefs.condition.Os;

public class VCRedistVersionCheck implements Condition {

	private static final String REGQUERY_UTIL = "reg query ";
	private static final String VC_REDIST_2017 = "2017";
	private static final String VC_REDIST_2019 = "2019";
	/**
	 * Expected as a year string such as 2017; it is compared numerically, so non-numeric text
	 * makes eval return false.
	 */
	private String version = null;

	/** Method to set the required VCRedist version */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * 
	 * @return the Version of VCRedist supported
	 */
	public String getVersion() {
		return version;
	}

	/** Method to check the required VCRedist version for different systems */
	@Override
	public boolean eval() throws BuildException {

		boolean isLatestVCRedistVersion = false;

		if (Os.isFamily("windows")) {
			String latestVCRedistVersion = findLatestVersionOfVCRedist();
			// The fallback runs only when the first scan found nothing or an older year, and may
			// replace that year with 2017 or leave it unchanged.
			if (!VC_REDIST_2017.equals(latestVCRedistVersion) && !VC_REDIST_2019.equals(latestVCRedistVersion)) {
				latestVCRedistVersion = checkIfVcRedist2017IsInstalled(latestVCRedistVersion);
			}
			try {
				if (version != null && !version.isEmpty() && latestVCRedistVersion != null) {
					// Example: version 2017 against latest 2019 gives 2017 <= 2019, so true;
					// version 2019 against 2017 gives false. A null or empty version, or no year
					// found, also gives false, and a failed parse is caught below as false.
					if (Integer.parseInt(version) <= Integer.parseInt(latestVCRedistVersion)) {
						isLatestVCRedistVersion = true;
					}
				}
			} catch (Exception e) {
				isLatestVCRedistVersion = false;
			}
		} else {
			// Other OS families fail the build instead of returning false.
			throw new BuildException("Not supported for other than Windows OS");
		}
		return isLatestVCRedistVersion;
	}

	/**
	 * Method to find out correct install version of the VCRedistributable 2017
	 * 
	 * @param latestVCRedistributableVersion
	 * @return latestVersion
	 */
	private String checkIfVcRedist2017IsInstalled(String latestVCRedistributableVersion) {

		String latestVersion = latestVCRedistributableVersion;
		final String registryKeyPath = "HKEY_LOCAL_MACHINE\\SOFTWARE\\WOW6432Node\\Microsoft\\Windows\\CurrentVersion\\Uninstall";

		// A null key lists everything under the uninstall path; each output line is then tried as
		// a key, and the first whose display name matches is used.
		String allUninstallProgramKeys = readRegistry(registryKeyPath, null);

		if (DCStringUtils.isNotNullOrEmpty(allUninstallProgramKeys)) {
			List<String> uninstallProgramKeysList = Arrays.asList(allUninstallProgramKeys.split("\r\n"));
			Optional<String> vCRedis2017RegistryKey = uninstallProgramKeysList.stream()
					.filter(registryKey -> isVCRedis2017RegistryKey(registryKey)).findFirst();

			if (vCRedis2017RegistryKey.isPresent()) {
				String registryStr = readRegistry(vCRedis2017RegistryKey.get(), "DisplayVersion");
				if (DCStringUtils.isNotNullOrEmpty(registryStr)) {
					// The third line of the query output is split on whitespace, and its third
					// token is taken as the version value.
					String[] registryArr = registryStr.split("\r\n");
					if (registryArr.length >= 3) {
						String[] vcRedistDisplayVersionArr = registryArr[2].trim().split("\\s+");
						if (vcRedistDisplayVersionArr.length >= 3) {
							String vcRedistDisplayVersion = vcRedistDisplayVersionArr[2].trim();
							// Example: 14.16.27012 loses its dots to 141627012, whose first four
							// digits 1416 exceed 1400, so the result becomes 2017.
							if (vcRedistDisplayVersion.contains("14")
									&& Integer.parseInt(vcRedistDisplayVersion.replaceAll("\\.", "").substring(0, 4)) > 1400) {
								latestVersion = "2017";
							}
						}
					}
				}
			}
		}
		return latestVersion;
	}

	/**
	 * 
	 * @param registryKey
	 * @return whether vcRedis2017RegistryKey or not
	 */
	private boolean isVCRedis2017RegistryKey(String registryKey) {

		boolean isVCRedis2017RegistryKey = false;
		if (DCStringUtils.isNotNullOrEmpty(registryKey)) {
			String programDisplayName = readRegistry(registryKey, "DisplayName");
			isVCRedis2017RegistryKey = DCStringUtils.isNotNullOrEmpty(programDisplayName)
					&& programDisplayName.contains("Microsoft Visual C++ 2017 Redistributable");
		}
		return isVCRedis2017RegistryKey;
	}

	/**
	 * Method to find out correct install version of the VCRedistributable
	 * 
	 * @return String
	 */
	private String findLatestVersionOfVCRedist() {
		String vcRedistRegistryPath = "HKEY_LOCAL_MACHINE\\SOFTWARE\\WOW6432Node\\Microsoft\\VisualStudio";
		List<Integer> installVersionList = new ArrayList<>();
		String allVCRedistVersion = readRegistry(vcRedistRegistryPath, null);
		String[] allVCRedistVersions = allVCRedistVersion.split("\r\n");
		for (int i = 0; i < allVCRedistVersions.length; i++) {
			if (allVCRedistVersions[i] != null && !allVCRedistVersions[i].trim().isEmpty()) {
				// The substring starts at the last backslash and keeps it, so appending it to the
				// base path forms a child path without adding a separator.
				String vcRedistVersions = allVCRedistVersions[i].substring(allVCRedistVersions[i].lastIndexOf("\\"),
				                allVCRedistVersions[i].length());
				String versionSubFolder = readRegistry(vcRedistRegistryPath + vcRedistVersions + "\\VC\\Runtimes\\x64",
						"Version");

				if (versionSubFolder != null && !versionSubFolder.trim().isEmpty()) {
					String[] versionArray = versionSubFolder.split("\r\n");
					for (String ver : versionArray) {
						if (ver != null && !ver.trim().isEmpty() && ver.contains("Version")) {
							String[] actualVersion = ver.replaceAll("\\s+", "\t").trim().split("\t");
							String versionValue = actualVersion[actualVersion.length - 1];
							// Branch order matters: a 14 key whose value contains 14.0 counts as
							// 2015 before any range test. Otherwise dots are removed and
							// characters one to four are read, skipping the first: v14.29.30133.00
							// gives 1429, which is at least 1422, so 2019, while 1416 would give
							// 2017.
							if (vcRedistVersions.contains("14") && versionValue.contains("14.0")) {
								installVersionList.add(2015);
							} else if (vcRedistVersions.contains("14")
									&& Integer.parseInt(versionValue.replaceAll("\\.", "").substring(1, 5)) > 1400
									&& Integer.parseInt(versionValue.replaceAll("\\.", "").substring(1, 5)) < 1422) {
									installVersionList.add(2017);
							} else if (vcRedistVersions.contains("14")
									&& Integer.parseInt(versionValue.replaceAll("\\.", "").substring(1, 5)) >= 1422) {
									installVersionList.add(2019);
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
		// Ascending sort leaves the newest year last; with no matches the result is null, and eval
		// then returns false unless the 2017 fallback applies.
		Collections.sort(installVersionList);
		String latestVCRedistVersion = installVersionList.size() > 0
				? installVersionList.get(installVersionList.size() - 1).toString()
						: null;
		return latestVCRedistVersion;
	}

	/**
	 * Method to get the registry entry
	 * 
	 * @param location
	 * @param key
	 * @return String
	 */
	public static final String readRegistry(String location, String key) {
		try {
			Process process;
			if (key == null) {
				// Without a key the whole location is queried; with one, /v limits the output to
				// that value.
				process = Runtime.getRuntime().exec(REGQUERY_UTIL + "\"" + location);
			} else {
				process = Runtime.getRuntime().exec(REGQUERY_UTIL + "\"" + location + "\" /v " + key);
			}
			// Output is drained on its own thread while waitFor blocks, so a full pipe cannot
			// stall the child; join then ensures every character is collected before it is read.
			StreamReader reader = new StreamReader(process.getInputStream());
			reader.start();
			process.waitFor();
			reader.join();
			String output = reader.getResult();
			// Only the text after the last tab is returned, or the whole output if there is none;
			// any exception, including interruption, yields null.
			String[] parsed = output.split("\t");
			return parsed[parsed.length - 1];
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * StreamReader is a class to read the output stream
	 *
	 */
	static class StreamReader extends Thread {
		private InputStream inputStream;
		private StringWriter sw = new StringWriter();

		public StreamReader(InputStream is) {
			this.inputStream = is;
		}

		/**
		 * Copies characters into the buffer until end of stream; a read error ends the loop
		 * silently, and the stream is closed either way.
		 */
		@Override
		public void run() {
			try {
				int c;
				while ((c = inputStream.read()) != -1) {
					sw.write(c);
				}
			} catch (IOException e) {
				;
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
					;
				}
			}
		}

		public String getResult() {
			return sw.toString();
		}
	}
}

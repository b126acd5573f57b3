/*
 * Starts a separate JVM through cmd.exe that runs a licensing class from the jar in
 * serverDir\nativelibs, with that folder also set as the native library path. Product name,
 * version and server location are passed as program arguments. The process's console output is
 * then parsed for a sold-to ID. The method returns that ID, or null when the output lacks the
 * marker or the process cannot be started.
 */
package com.siemens.deploymentcenter.utils;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;

public class LicensingHelper {
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(LicensingHelper.class.getName());
	private final static String licensingJarName = "licensingUtil.jar";
	private static final String NativeLib = "nativelibs";
	
	public static String getSoldToID(String prodName, String prodVers, String serverLoc, String errorMessage,
			String serverDir) {
		final String methodName = "getSoldToID";
		LOGGER.entry(methodName);

		// Null arguments become empty strings so that no element of the command list is null when
		// ProcessBuilder builds the command.
		if (prodName == null) {
			prodName = "";
		}

		if (prodVers == null) {
			prodVers = "";
		}

		if (serverLoc == null) {
			serverLoc = "";
		}

		ProcessBuilder processBuilder = new ProcessBuilder();
		List<String> cmd = new ArrayList<String>();
		cmd.add("cmd.exe");
		cmd.add(",");
		cmd.add("/c");
		cmd.add("java");
		cmd.add("-Djava.library.path=" + serverDir + "\\" + NativeLib);
		cmd.add("-cp");
		cmd.add(serverDir + "\\" + NativeLib + "\\" + licensingJarName);
		cmd.add("com.siemens.utils.LicensingUtil");
		cmd.add(prodName);
		cmd.add(prodVers);
		cmd.add(serverLoc);
		
		LOGGER.info(cmd.toString());
		processBuilder.command(cmd);
		String consoleLine = null;
		String customerSoldToID = null;
		try {
			Process process = processBuilder.start();
			Reader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			// Only a single read into a 1000-character buffer is made, so only the first chunk of
			// console output is examined; the method does not wait for the process to finish.
			CharBuffer cbuf = CharBuffer.allocate(1000);
			reader.read(cbuf);
			// flip sets the buffer's limit to the number of characters read, so toString returns
			// only those; if nothing was read, consoleLine is "" and the else branch logs no
			// output.
			consoleLine = cbuf.flip().toString();
			if (consoleLine.contains("soldtoID")) {
				// Example: the output "soldtoID: ABC123\r\n" loses its CRLF and then its marker,
				// leaving " ABC123", and trim yields "ABC123".
				consoleLine = consoleLine.replaceAll("\\r\\n", "");
				consoleLine = consoleLine.replaceAll("soldtoID:", "");
				customerSoldToID = consoleLine.trim();
				LOGGER.info("soldToID: " + customerSoldToID);
			} else {
				LOGGER.error("ERROR: SoldToId not found for server location: " + serverLoc);
				if (!( consoleLine.isEmpty()))  {
					LOGGER.error("The output received from the Licensing Util: " + consoleLine);
				}
			}
		} catch (IOException e) {
			LOGGER.error("Unable to get soldtoID, reason: " + e.getLocalizedMessage());
		}

		LOGGER.exit(methodName, void.class);
		// The result is null whenever the marker was missing or an IOException occurred.
		return customerSoldToID;
	}
}

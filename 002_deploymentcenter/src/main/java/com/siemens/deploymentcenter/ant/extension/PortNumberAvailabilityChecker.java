package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.common.util.PlatformUtils;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Ant task which will verify if the port number enter by user is available or
 * not. And set the output of java code to return value.
 */
public class PortNumberAvailabilityChecker extends Task {

	/** The port. */
	private String port = null;

	/** The output. */
	private String output = null;

	/** The host name. */
	private String hostName = null;

	/**
	 * 
	 * This method returns the host name set by the user to validate port number.
	 * 
	 * @return the hostName
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * This methods set the host name set by the user to validate port number.
	 * 
	 * @param hostName the hostName to set
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * This method returns the value of the port stored in string format.
	 * 
	 * @return the port
	 */
	public String getPort() {
		return port;
	}

	/**
	 * This method sets the value of the port using ant task.
	 * 
	 * @param port the port to set
	 */
	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * This method gets the name of the property that stores the result of the port check.
	 * 
	 * @return the output
	 */
	public String getOutput() {
		return output;
	}

	/**
	 * This method sets the name of the property that stores the result of the port check.
	 * 
	 * @param output the output to set
	 */
	public void setOutput(String output) {
		this.output = output;
	}

	/**
	 * Method to validate all the input given
	 */
	private void validateInput() {
		if (port == null || port.trim().isEmpty())
			throw new BuildException("'port' attribute cannot be null or empty.");
	}

	@Override
	public void execute() {
		// Output codes are: 0 = available, 1 = not a number or out of range, 2 = in use or
		// unreachable, 3 = a comma-separated list was given.
		String propertyTobeSet = getOutput();
		validateInput();
		// A comma means a list of ports. This is rejected before the numeric check and before the
		// output name is validated.
		if (port.contains(",")) {
			getProject().setProperty(propertyTobeSet, "3");

		} else {

			boolean isNumber = PlatformUtils.isNumber(port);
			boolean isPortAvailable = false;

			// Only a numeric port can be checked
			if (isNumber) {
				if (getHostName() != null && !getHostName().trim().isEmpty()) {
					// With a host name set, "available" means the remote port answered, which is
					// the opposite sense of the local check.
					isPortAvailable = PlatformUtils.isRemotePortAlive(getHostName(), Integer.valueOf(port));
				} else {
					// The local check runs before the 0 to 65535 range test below, so it may
					// receive an out-of-range number.
					isPortAvailable = PlatformUtils.isPortAvailable(Integer.valueOf(port));
				}
			}

			// Check if property is set properly
			if (propertyTobeSet == null || propertyTobeSet.trim().isEmpty()) {
				// This output-name check happens only after the port has been probed, and it is
				// skipped entirely on the comma path.
				throw new BuildException(
						"Invalid value for 'property' attribute. The attribute is either missing or contains empty value.");

			} else if (isNumber && Integer.valueOf(port) >= 0 && Integer.valueOf(port) <= 65535) {

				// Check if the port is available

				if (isPortAvailable) {
					getProject().setProperty(propertyTobeSet, "0");
				} else {
					getProject().setProperty(propertyTobeSet, "2");
				}

			} else {
				getProject().setProperty(propertyTobeSet, "1");
			}
		}
	}
}

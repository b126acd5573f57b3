/*
 * Ant task that picks the master FSC URL from the comma-separated fnd0_fscMasterURL property and
 * writes it into the property named by outputProperty. With one URL it is used directly. With
 * several, fnd0_isMasters is read as a parallel comma-separated list and the first position
 * holding "true" wins. For example, URLs "a,b" with flags "false,true" give b; when no flag is
 * true the output property is left unset.
 */
package com.siemens.deploymentcenter.ant.extension;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

public class FscMasterUrlExtractor extends Task {
	private String outputProperty;

	@Override
	public void execute() {
		validateInput();
		String[] fscUrls = getProject().getProperty("fnd0_fscMasterURL")
				.split(",");
		log("Value of FscUrl property : " + String.join(",", fscUrls), Project.MSG_INFO);
		if (fscUrls.length > 1) {
			String isMaster = getProject().getProperty("fnd0_isMasters");
			log("Value of isMasters : " + isMaster, Project.MSG_INFO);
			String[] isMasters = isMaster.split(",");
			String masterFSCURL = null;
			for (int i = 0; i < fscUrls.length; i++) {
				if (Boolean.TRUE.toString().equalsIgnoreCase(isMasters[i])) {
					masterFSCURL = fscUrls[i];
					break;
				}

			}
			if (masterFSCURL != null && !masterFSCURL.trim().isEmpty()) {
				log("Retreived Master FSC Url :" + masterFSCURL, Project.MSG_INFO);
				getProject().setProperty(getOutputProperty(), masterFSCURL);
			}

		} else {
			getProject().setProperty(this.getOutputProperty(), fscUrls[0]);
		}

	}

	private void validateInput() {
		if (getOutputProperty() == null || getOutputProperty().trim().isEmpty()) {
			throw new BuildException(
					"Attribute 'outputProperty' cannot be null or empty.");
		}

	}

	public String getOutputProperty() {
		return outputProperty;
	}

	public void setOutputProperty(String outputProperty) {
		this.outputProperty = outputProperty;
	}

	@Override
	public String toString() {
		return "FscMasterUrlExtractor [outputProperty=" + outputProperty + "]";
	}

}

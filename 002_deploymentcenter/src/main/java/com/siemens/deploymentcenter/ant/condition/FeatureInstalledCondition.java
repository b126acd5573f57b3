/*
 * Ant condition that reports whether the feature named by the name attribute is installed, asking
 * DeploymentConfigUtil.isFeatureInstalled with the project's DEPLOYER_DIR property as the deployer
 * directory.
 */
package com.siemens.deploymentcenter.ant.condition;

import com.siemens.deploymentcenter.utils.DeploymentConfigUtil;

import java.io.IOException;

import javax.xml.bind.JAXBException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.ProjectComponent;
import org.apache.tools.ant.taskdefs.condition.Condition;

public class FeatureInstalledCondition extends ProjectComponent implements Condition {

	private String name;

	@Override
	public boolean eval() throws BuildException {
		boolean result = false;
		try {
			String deployerDir = getProject().getProperty("DEPLOYER_DIR");
			result = DeploymentConfigUtil.isFeatureInstalled(name, deployerDir);
		} catch (IllegalArgumentException | IOException | JAXBException e) {
			// Argument, I/O and JAXB failures all become a BuildException naming the feature, so
			// the build stops instead of treating the feature as absent.
			throw new BuildException("Unable to determine feature installed: " + name);
		}
		return result;
	}

	public void setName(String name) {
		this.name = name;
	}
}

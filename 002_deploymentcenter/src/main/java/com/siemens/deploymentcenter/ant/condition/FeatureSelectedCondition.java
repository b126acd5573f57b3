/*
 * Ant condition that is true when DeploymentConfigUtil.isFeaturePresent finds the named feature
 * under the directory held in the project's DEPLOYER_DIR property.
 */
package com.siemens.deploymentcenter.ant.condition;

import com.siemens.deploymentcenter.utils.DeploymentConfigUtil;

import java.io.IOException;

import javax.xml.bind.JAXBException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.ProjectComponent;
import org.apache.tools.ant.taskdefs.condition.Condition;

public class FeatureSelectedCondition extends ProjectComponent implements Condition {

	private String name;

	@Override
	public boolean eval() throws BuildException {
		try {
			String deployerDir = getProject().getProperty("DEPLOYER_DIR");
			boolean result = DeploymentConfigUtil.isFeaturePresent(name, deployerDir);
			return result;
		} catch (IllegalArgumentException | IOException | JAXBException e) {
			// Lookup failures stop the build rather than reading as not selected; the message
			// carries only the feature name.
			throw new BuildException("Unable to determine feature selected: " + name);
		}
	}

	public void setName(String name) {
		this.name = name;
	}
}

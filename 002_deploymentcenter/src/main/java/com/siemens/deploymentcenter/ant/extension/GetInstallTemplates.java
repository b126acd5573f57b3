package com.siemens.deploymentcenter.ant.extension;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

/**
 * Ant Task class for retrieving the templates to be installed and assigning
 * them to a property
 * 
 * Sample usage: <GetInstallTemplates property="sys.install_sw_list"/>
 * 
 * In the above example the property "sys.install_sw_list" is set to the value
 * of the system property "_DC_templates_to_be_installed"
 * 
 *
 */

public class GetInstallTemplates extends Task  
{

	private String property = null;
	
	/**
	 * property is not validated. A null name is passed directly to setProperty, and an unset
	 * source property sets the value to null.
	 */
	public void execute() throws BuildException {

		String val = System.getProperty("_DC_templates_to_be_installed");
		log("_DC_templates_to_be_installed: " + val, Project.MSG_DEBUG);

		Project project = this.getProject();
		log("Setting " + property + " to: " + val, Project.MSG_DEBUG);
		project.setProperty(property, val);
	}

	public void setProperty(String property) {
		this.property = property;
	}
	
	public String getProperty() {
		return property; 
	}

}

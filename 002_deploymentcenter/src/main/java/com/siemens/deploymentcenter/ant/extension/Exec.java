/*
 * Exec task that gives the launched process the environment variable DEPLOYMENT_CENTER_EXEC=true.
 * It also adds one variable for each system property stored under "_DC_DATA_STORE.", named without
 * that prefix; for example, "_DC_DATA_STORE.key1"=foundation becomes key1=foundation. The
 * variables are collected in the constructor, so values stored after the task object is created
 * are not passed.
 */
package com.siemens.deploymentcenter.ant.extension;

import java.util.Map;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.ExecTask;
import org.apache.tools.ant.types.Environment;

public class Exec extends ExecTask {
	
	public Exec() {
		setDCEnvironmentVariable();
		for (Map.Entry<Object, Object> property : System.getProperties().entrySet()) {
			String key = String.valueOf(property.getKey());
			if (key.startsWith("_DC_DATA_STORE.")) {
				Environment.Variable envVariable = new Environment.Variable();
				envVariable.setKey(key.substring("_DC_DATA_STORE.".length()));
				envVariable.setValue(String.valueOf(property.getValue()));
				log("Setting " + key.substring("_DC_DATA_STORE.".length()) + " as " + String.valueOf(property.getValue()), Project.MSG_INFO);
				addEnv(envVariable);
			}
		}
	}
	
	private void setDCEnvironmentVariable() {
		Environment.Variable envVariable = new Environment.Variable();
		envVariable.setKey("DEPLOYMENT_CENTER_EXEC");
		envVariable.setValue("true");
		log("Setting DEPLOYMENT_CENTER_EXEC as  true ");
		addEnv(envVariable);
	}
	
}

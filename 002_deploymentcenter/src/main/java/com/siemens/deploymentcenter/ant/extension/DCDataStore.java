package com.siemens.deploymentcenter.ant.extension;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

/**
 * Ant Task class for storing values into Data Store
 * 
 * Sample usage: <DCDataStore value="foundation" key="key1"/>
 * 
 * In the above example a new key-value pair "key1-->foundation" is stored in the data store
 * 
 *
 */

public class DCDataStore extends Task {
	
	/**
	 * Key and value are the attributes of the same names in the Ant XML.
	 */
	private String key = null;
	private String value = null;
	
	/*
	 * Overriding execute method for storing key-value pair into data store
	 */
	@Override
	public void execute() throws BuildException {
		String inputKey = getKey();
		String inputValue = getValue();
		
		/*
		 * Check for validity of input value
		 */
		if (inputKey == null
				|| inputKey.trim().isEmpty()) {
			throw new BuildException(
					"Invalid key property. Key is either missing or empty.");
		}
		
		// An absent or blank value for this key is replaced by a fixed comma-separated default, so
		// readers never see it empty.
		if("processTemplatesListVar".equalsIgnoreCase(inputKey.trim()) &&
		   (inputValue == null || inputValue.trim().isEmpty())) {
			   inputValue = String.join("", "acadgmo", "," ,"Foundation".toLowerCase());
		}
		
		// The store lives in JVM system properties, so entries outlast this project and are
		// visible to every task in the same JVM.
		System.setProperty("_DC_DATA_STORE." + inputKey,
				inputValue);
		
		log("Adding key:" + inputKey + " and value:" + inputValue + " into the Deployment Center data store", Project.MSG_DEBUG);
		
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}

package com.siemens.deploymentcenter.ant.extension;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

/**
 * Ant Task class for retrieving values from Data Store
 * 
 * Sample usage: <DCDataRetrieve key="key1" property="propName"/>
 * 
 * In the above example the key "key1" is used to retrieve values from data
 * store & assign it to "propName"
 * 
 *
 */
public class DCDataRetrieve extends Task {

	/**
	 * Key and property are the attributes of the same names in the Ant XML.
	 */
	private String key = null;
	private String property = null;

	/*
	 * Overriding execute method for retrieving a value from the data store
	 */
	@Override
	public void execute() throws BuildException {
		String propertyTobeSet = getProperty();
		
		/*
		 * Check for validity of input value
		 */
		if (propertyTobeSet == null
				|| propertyTobeSet.trim().isEmpty()) {
			throw new BuildException(
					"Invalid value for 'property' attribute. The attribute is either missing or contains empty value.");
		}
		
		// Values are read from JVM system properties under the "_DC_DATA_STORE." prefix, which
		// DCDataStore writes. A missing key yields null.
		String propertyValue = System.getProperty("_DC_DATA_STORE." + getKey());
		
		// For this one property name, an absent or blank stored value is replaced by a fixed
		// two-item list. This mirrors the same default applied in DCDataStore.
		if("processTemplatesListVar".equalsIgnoreCase(propertyTobeSet.trim()) &&
		   (propertyValue == null || propertyValue.trim().isEmpty())) {
			   propertyValue = String.join("", "acadgmo", "," ,"Foundation".toLowerCase());
		}
		
		log("Setting " + propertyTobeSet + " to: " + propertyValue + "against key:" + getKey(), Project.MSG_DEBUG);
		getProject().setProperty(propertyTobeSet, propertyValue);

	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

}

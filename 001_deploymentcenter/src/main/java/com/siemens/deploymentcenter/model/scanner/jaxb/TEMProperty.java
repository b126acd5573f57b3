package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

/**
 * The Class TEMProperty.
 */
public class TEMProperty implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -5485804178510109293L;

	/** The deployable component property name. */
	private String deployableComponentPropertyName;

	/** The tem data guid. */
	private String temDataGuid;

	/** The tem data property name. */
	private String temDataPropertyName;

	/**
	 * Instantiates a new tEM property.
	 * 
	 * @param deployableComponentPropertyName
	 *            the deployable component property name
	 * @param temDataGuid
	 *            the tem data guid
	 * @param temDataPropertyName
	 *            the tem data property name
	 */
	public TEMProperty(String deployableComponentPropertyName,
			String temDataGuid, String temDataPropertyName) {
		// Values are stored as given, including null; there are no setters, so instances are fixed
		// after construction.
		this.deployableComponentPropertyName = deployableComponentPropertyName;
		this.temDataGuid = temDataGuid;
		this.temDataPropertyName = temDataPropertyName;

	}

	/**
	 * Gets the deployable component property name.
	 * 
	 * @return the deployable component property name
	 */
	public String getDeployableComponentPropertyName() {
		return deployableComponentPropertyName;
	}

	/**
	 * Gets the tem data guid.
	 * 
	 * @return the tem data guid
	 */
	public String getTemDataGuid() {
		return this.temDataGuid;
	}

	/**
	 * Gets the tem data property name.
	 * 
	 * @return the tem data property name
	 */
	public String getTemDataPropertyName() {
		return temDataPropertyName;
	}

	/**
	 * Prints all three fields; null ones show as "null".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TEMProperty [deployableComponentPropertyName=");
		builder.append(deployableComponentPropertyName);
		builder.append(", temDataGuid=");
		builder.append(temDataGuid);
		builder.append(", temDataPropertyName=");
		builder.append(temDataPropertyName);
		builder.append("]");
		return builder.toString();
	}

}

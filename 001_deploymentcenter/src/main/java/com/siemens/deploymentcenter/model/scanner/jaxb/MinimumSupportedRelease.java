package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Stores the minimum supported release, read from the value attribute.
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "unusedValue" })
@XmlRootElement(name = "minimumSupportedRelease")
public class MinimumSupportedRelease implements Serializable {

	private static final long serialVersionUID = 1L;

	// Sub element that is not used; the release itself is held in the value attribute.
	@XmlElement(namespace = "", required = true)
	protected String unusedValue;

	// The release text lives in this attribute; a missing attribute leaves value null.
	@XmlAttribute(name = "value")
	protected String value;

	/**
	 * @return the unusedValue
	 */
	public String getUnusedValue() {
		return unusedValue;
	}

	/**
	 * @param unusedValue
	 *            the unusedValue to set
	 */
	public void setUnusedValue(String unusedValue) {
		this.unusedValue = unusedValue;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Only the value attribute is printed; unusedValue is left out on purpose, as it carries
		// no release data.
		return "MinimumSupportedRelease [value=" + value + "]";
	}
}

package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * class maps the propertySubGroup xml tag: its id and its display name, which the package
 * scanner resolves from the localization bundles.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "propertySubGroup")
public class PropertySubGroup implements Serializable {

	private static final long serialVersionUID = 2338794599195401605L;

	/**
	 * With FIELD access, JAXB writes these attributes straight into the fields and needs no
	 * setters. An absent attribute leaves its field null.
	 */
	@XmlAttribute(name = "id")
	protected String id;
	@XmlAttribute(name = "displayName")
	protected String displayName;

	/** @param value the id to set */
	public void setId(String value) {
		this.id = value;
	}

	/** @return the displayName */
	public String getDisplayName() {
		return displayName;
	}

	/** @param value the displayName to set */
	public void setDisplayName(String value) {
		this.displayName = value;
	}

	@Override
	public String toString() {
		// Both fields print as "null" when their attribute was absent or nothing has been set.
		StringBuilder builder = new StringBuilder();
		builder.append("PropertySubGroup [id=");
		builder.append(id);
		builder.append(", displayName=");
		builder.append(displayName);
		builder.append("]");
		return builder.toString();
	}
}

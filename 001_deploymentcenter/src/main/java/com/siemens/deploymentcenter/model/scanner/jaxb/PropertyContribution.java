package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the propertyContribution element: the properties a package or component contributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "property" })
@XmlRootElement(name = "propertyContribution")
public class PropertyContribution implements Serializable {

	private static final long serialVersionUID = -5786742001235616944L;

	// JAXB fills this list by field access, so it stays null when the element has no property
	// child and getProperty has not been called yet.
	protected List<Property> property;

	public List<Property> getProperty() {
		// Created on first access, so the scanners can iterate a contribution without property
		// elements.
		if (property == null) {
			property = new ArrayList<Property>();
		}
		return property;
	}

	@Override
	public String toString() {
		// Prints null, not [], when nothing was read and getProperty was never called.
		StringBuilder builder = new StringBuilder();
		builder.append("PropertyContribution [property=");
		builder.append(property);
		builder.append("]");
		return builder.toString();
	}

}

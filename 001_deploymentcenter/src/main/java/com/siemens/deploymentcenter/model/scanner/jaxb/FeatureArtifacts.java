/*
 * JAXB model for a featureArtifacts root element that holds a list of supportedType child
 * elements. Field access means JAXB reads and writes the list field directly. The getter creates
 * the list on first use, so callers can add to it without checking for null.
 */
package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Contains details about the components to be deployed in the target system artifacts.
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "supportedType" })
@XmlRootElement(name = "featureArtifacts")
public class FeatureArtifacts implements Serializable {

	private static final long serialVersionUID = 4839899436354162608L;
	@XmlElement(required = true)
	protected List<SupportedType> supportedType;

	public List<SupportedType> getSupportedType() {
		// The field is null on a new object, or after unmarshalling XML with no supportedType
		// elements, so the getter creates an empty live list. Callers then add through
		// getSupportedType().add(...).
		if (this.supportedType == null) {
			this.supportedType = new ArrayList<SupportedType>();
		}
		return this.supportedType;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FeatureArtifacts [supportedType=");
		// Reads the field, not the getter, so an untouched list prints as null and toString never
		// creates it.
		builder.append(supportedType);
		builder.append("]");
		return builder.toString();
	}

}

package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements of the features list are mapped under the default element name feature; componentName
 * and componentId are attributes and may be null when absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "feature" })
@XmlRootElement(name = "componentFeature")
public class ComponentFeature implements Serializable {

	private static final long serialVersionUID = -2316747532404082574L;

	protected List<Feature> feature;

	@XmlAttribute(name = "componentName")
	protected String componentName;

	@XmlAttribute(name = "componentId")
	protected Long componentId;

	// Lazily creates the list so an element without feature children returns an empty, writable
	// list.
	public List<Feature> getFeature() {
		if (feature == null) {
			feature = new ArrayList<>();
		}
		return this.feature;
	}

	/**
	 * Gets the value of the componentName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getComponentName() {
		return componentName;
	}

	/**
	 * Sets the value of the componentName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setComponentName(String value) {
		this.componentName = value;
	}

	/**
	 * Gets the value of the componentId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getComponentId() {
		return componentId;
	}

	/**
	 * Sets the value of the componentId property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setComponentId(Long value) {
		this.componentId = value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Output starts with ", " and places each feature on its own line, so concatenated entries
		// read as a list.
		builder.append(", ComponentFeature [componentName=");
		builder.append(componentName);
		builder.append(", componentId=");
		builder.append(componentId);
		builder.append(", features=");
		// Reads the field directly to avoid creating the list as a side effect of logging.
		if (feature != null) {
			for (Feature featureObj : feature) {
				builder.append(featureObj + System.lineSeparator());
			}
		}
		builder.append("]");
		return builder.toString();
	}
}

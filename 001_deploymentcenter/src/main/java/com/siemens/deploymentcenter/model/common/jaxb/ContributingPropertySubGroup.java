package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * class maps the contributingPropertySubGroup xml tag
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "property" })
@XmlRootElement(name = "contributingPropertySubGroup")
public class ContributingPropertySubGroup implements Serializable {

	private static final long serialVersionUID = -4339494312386210587L;

	// Filled through the getter during unmarshalling because there is no setter; it stays null
	// until first access.
	protected List<Property> property; //property present in that subgroup

	@XmlAttribute(name = "id")
	protected String id;
	@XmlAttribute(name = "quickView")
	protected String quickView;
	@XmlAttribute(name = "icon")
	protected String icon;

	/** @return the property */
	public List<Property> getProperty() {
		// The first call creates an empty list, which is then shared with the caller.
		if (property == null) {
			property = new ArrayList<>();
		}
		return property;
	}

	/** @return the id */
	public String getId() {
		return id;
	}

	/** @param value the id to set */
	public void setId(String value) {
		this.id = value;
	}

	/** @return the quickView */
	public String getQuickView() {
		return quickView;
	}

	/** @param value the quickView to set */
	public void setQuickView(String value) {
		this.quickView = value;
	}

	/** @return the icon */
	public String getIcon() {
		return icon;
	}

	/**  @param value the icon to set  */
	public void setIcon(String value) {
		this.icon = value;
	}

	// Prints the raw property field, so it shows null until getProperty has been called.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ContributingPropertySubGroup [quickView=");
		builder.append(quickView);
		builder.append(", id=");
		builder.append(id);
		builder.append(", property=");
		builder.append(property);
		builder.append(", icon=");
		builder.append(icon);
		builder.append("]");
		return builder.toString();
	}
}

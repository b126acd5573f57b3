package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * class maps the componentSection (outer section of UI)
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "title", "subTitles" })
@XmlRootElement(name = "componentSection")
public class ComponentSection implements Serializable {

	private static final long serialVersionUID = 2145459841565604545L;

	// The title and subTitles elements must come in the order given by propOrder when written out.
	@XmlElement(required = true)
	protected Title title; 		// the componentSection title

	@XmlElement(required = true)
	protected SubTitles subTitles;

	@XmlAttribute(name = "id", required = true)
	protected String id;  // internal id of componentSection

	@XmlAttribute(name = "icon", required = true)
	protected String icon; // componentSection icon

	// Here refObject is a plain string attribute, unlike the RefObject element held by
	// ComponentPropertyDisplayType.
	@XmlAttribute(name = "refObject", required = true)
	protected String refObject;
	
	@XmlAttribute(name = "action", required = true)
	protected String action;
	
	// Every attribute here is marked required, but that only matters when a schema is checked; a
	// missing attribute leaves the field null.
	@XmlAttribute(name = "displayType", required = true)
	protected String displayType;

	/** @return the title */
	public Title getTitle() {
		return title;
	}

	/** @param value the title to set */
	public void setTitle(Title value) {
		this.title = value;
	}

	/** @return the subTitles */
	public SubTitles getSubTitles() {
		return subTitles;
	}

	/** @param value the subTitles to set */
	public void setSubTitles(SubTitles value) {
		this.subTitles = value;
	}

	/** @return the id */
	public String getId() {
		return id;
	}

	/** @param value the id to set */
	public void setId(String value) {
		this.id = value;
	}

	/** @return the icon */
	public String getIcon() {
		return icon;
	}

	/** @param value the icon to set */
	public void setIcon(String value) {
		this.icon = value;
	}

	/** @return the reference Object */
	public String getRefObject() {
		return refObject;
	}

	/** @param value the refObject to set */
	public void setRefObject(String value) {
		this.refObject = value;
	}

	/** @return the action */
	public String getAction() {
		return action;
	}

	/** @param value the action to set */
	public void setAction(String value) {
		this.action = value;
	}

	/**
	 * @return the displayType
	 */
	public String getDisplayType() {
		return displayType;
	}

	/**
	 * @param displayType the displayType to set
	 */
	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	// displayType is left out of this output, so two sections that differ only in display type
	// print the same.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ComponentSection [id=");
		builder.append(id);
		builder.append(", title=");
		builder.append(title);
		builder.append(", subTitles=");
		builder.append(subTitles);
		builder.append(", icon=");
		builder.append(icon);
		builder.append(", refObject=");
		builder.append(refObject);
		builder.append(", action=");
		builder.append(action);
		builder.append("]");
		return builder.toString();
	}
}

package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This Class represents Tab elements and its underlying elements.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "displaySections" })
@XmlRootElement(name = "tab")
public class Tab implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -7672921934347107760L;

	/** The display sections. */
	@XmlElement(required = true)
	protected DisplaySections displaySections;

	/** The id. */
	@XmlAttribute(required = true)
	protected String id;

	/** The hover text. */
	@XmlAttribute
	protected String hoverText;

	/** The display name. */
	@XmlAttribute
	protected String displayName;

	/** The action. */
	@XmlAttribute
	protected String action;

	/** The selected. */
	@XmlAttribute
	protected boolean selected;

	/**
	 * Gets the value of the displaySections property.
	 * 
	 * @return possible object is {@link DisplaySections }
	 * 
	 */
	public DisplaySections getDisplaySections() {
		// displaySections is marked required, but only the schema enforces this, so it can be null
		// on an object built in code.
		return displaySections;
	}

	/**
	 * Sets the value of the displaySections property.
	 * 
	 * @param value
	 *            allowed object is {@link DisplaySections }
	 * 
	 */
	public void setDisplaySections(DisplaySections value) {
		this.displaySections = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Gets the value of the hoverText property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHoverText() {
		// hoverText is optional, so this may return null.
		return hoverText;
	}

	/**
	 * Sets the value of the hoverText property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHoverText(String value) {
		this.hoverText = value;
	}

	/**
	 * Gets the value of the displayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Sets the value of the displayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDisplayName(String value) {
		this.displayName = value;
	}

	/**
	 * Gets the value of the action property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAction() {
		// action is optional and has no default, so the getter may return null.
		return action;
	}

	/**
	 * Sets the value of the action property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAction(String value) {
		this.action = value;
	}

	/**
	 * Checks if is selected.
	 *
	 * @return true, if is selected
	 */
	public boolean isSelected() {
		// selected is a primitive, so an absent attribute unmarshals as false and can never be
		// null.
		return selected;
	}

	/**
	 * Sets the selected.
	 *
	 * @param value
	 *            the new selected
	 */
	public void setSelected(boolean value) {
		this.selected = value;
	}

	/**
	 * Returns a string representation of the object. In general, the
	 * <code>toString</code> method returns a string that "textually represents"
	 * this object. The result should be a concise but informative representation
	 * that is easy for a person to read.
	 *
	 * @return a string representation of the object.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Tab [displaySections=");
		builder.append(displaySections);
		builder.append(", id=");
		builder.append(id);
		builder.append(", hoverText=");
		builder.append(hoverText);
		builder.append(", displayName=");
		builder.append(displayName);
		builder.append(", action=");
		builder.append(action);
		builder.append(", selected=");
		builder.append(selected);
		builder.append("]");
		return builder.toString();
	}

}

package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/** this class maps the displaySection tag */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "displaySection")
public class DisplaySection implements Serializable {

	private static final long serialVersionUID = -8536144201034672204L;

	// The element's text content goes here; with @XmlValue the class cannot also hold child
	// elements.
	@XmlValue
	protected String value;

	@XmlAttribute
	protected String width;
	@XmlAttribute
	protected String height;
	// Required only in the schema sense; if the attribute is missing, displayType stays null when
	// unmarshalled.
	@XmlAttribute(required = true)
	protected DisplayTypes displayType;
	// Nullable boxed types let an absent rowspan or colspan be told apart from 0.
	@XmlAttribute
	protected Integer rowspan;
	@XmlAttribute
	protected Integer colspan;
	// The attribute name differs from the field name, so XML uses "sectionAlignment" while Java
	// uses alignment.
	@XmlAttribute(name = "sectionAlignment")
	protected String alignment;
	/**
	 * Defines the position of the described section within a list of sections.
	 */
	@XmlAttribute(name = "sectionPosition")
	protected String position = "top";

	/** @return the value */
	public String getValue() {
		return value;
	}

	/** @param value the value to set */
	public void setValue(String value) {
		this.value = value;
	}

	/** @return the width */
	public String getWidth() {
		return width;
	}

	/** @param value the width to set */
	public void setWidth(String value) {
		this.width = value;
	}

	/** @return the height */
	public String getHeight() {
		return height;
	}

	/** @param value the height to set */
	public void setHeight(String value) {
		this.height = value;
	}

	/** @return the displayType */
	public DisplayTypes getDisplayType() {
		return displayType;
	}

	/** @param value the displayType to set */
	public void setDisplayType(DisplayTypes value) {
		this.displayType = value;
	}

	/** @return the rowspan */
	public Integer getRowspan() {
		return rowspan;
	}

	/** @param value the rowspan to set */
	public void setRowspan(Integer value) {
		this.rowspan = value;
	}

	/** @return the colspan */
	public Integer getColspan() {
		return colspan;
	}

	/** @param value the colspan to set */
	public void setColspan(Integer value) {
		this.colspan = value;
	}

	/**
	 * @return the alignment, "left" when not set
	 */
	public String getAlignment() {
		// The "left" default is applied only on read, so toString still shows null when no
		// alignment is set.
		return alignment == null ? "left" : alignment;
	}

	/** @return the position of this section within the list of sections */
	public String getPosition() {
		return position;
	}

	/**
	 * Defines the position of the described section within a list of sections.
	 * 
	 * @param position
	 *            the position to set
	 */
	public void setPosition(String position) {
		this.position = position;
	}

	/**
	 * @param value
	 *            the alignment to set
	 */
	public void setAlignment(String value) {
		this.alignment = value;
	}

	// Prints the raw alignment field, so it can show null while getAlignment returns "left".
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DisplaySection [value=");
		builder.append(value);
		builder.append(", width=");
		builder.append(width);
		builder.append(", height=");
		builder.append(height);
		builder.append(", displayType=");
		builder.append(displayType);
		builder.append(", rowspan=");
		builder.append(rowspan);
		builder.append(", colspan=");
		builder.append(colspan);
		builder.append(", alignment=");
		builder.append(alignment);
		builder.append(", position=");
		builder.append(position);
		builder.append("]");
		return builder.toString();
	}
}

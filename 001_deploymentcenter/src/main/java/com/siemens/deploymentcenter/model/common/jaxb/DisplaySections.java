package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** this class maps the displaySections tag, which holds the individual displaySection tags */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "displaySection" })
@XmlRootElement(name = "displaySections")
public class DisplaySections implements Serializable {

	private static final long serialVersionUID = -1962141556966973126L;

	// Filled through the getter during unmarshalling, with one entry for each displaySection
	// element, in document order.
	protected List<DisplaySection> displaySection;
	@XmlAttribute
	protected Integer rows;
	@XmlAttribute
	protected Integer cols;

	/** @return the displaySection */
	public List<DisplaySection> getDisplaySection() {
		if (displaySection == null) {
			displaySection = new ArrayList<>();
		}
		return this.displaySection;
	}

	/** @return the rows, 1 when not set */
	public int getRows() {
		// A missing attribute counts as one row. Unboxing is safe here because null is caught
		// first.
		return (rows == null) ? 1 : rows;
	}

	/** @param value the rows to set */
	public void setRows(Integer value) {
		this.rows = value;
	}

	/** @return the cols, 1 when not set */
	public int getCols() {
		// A missing attribute counts as one column, so an empty layout is 1 x 1.
		return (cols == null) ? 1 : cols;
	}

	/** @param value the cols to set */
	public void setCols(Integer value) {
		this.cols = value;
	}

	// Prints the raw rows and cols, so it shows null where the getters return 1.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DisplaySections [displaySection=");
		builder.append(displaySection);
		builder.append(", rows=");
		builder.append(rows);
		builder.append(", cols=");
		builder.append(cols);
		builder.append("]");
		return builder.toString();
	}

}

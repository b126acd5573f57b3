package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This Class represents TableSection element and its underlying row.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}row"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="displayName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "row" })
@XmlRootElement(name = "tableSection")
public class TableSection implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 7667861004863287272L;

	/** The row. */
	@XmlElement(required = true)
	protected Row row;

	/** The id. */
	@XmlAttribute(name = "id", required = true)
	protected String id;

	/** The display name. */
	@XmlAttribute(name = "displayName")
	protected String displayName;

	/**
	 * Gets the value of the row property.
	 * 
	 * @return possible object is {@link Row }
	 * 
	 */
	public Row getRow() {
		// RefObject's merge reads the row of every section with no null check.
		return row;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		// Although id is marked required, JAXB does not check required attributes when
		// unmarshalling without a schema. A file that lacks the attribute still yields null here.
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
	 * Gets the value of the displayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDisplayName() {
		// displayName is optional in the schema and stays null when the attribute is absent.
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

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// StringBuilder.append(Object) goes through String.valueOf, so a missing id, displayName
		// or row prints "null" instead of throwing. The row's own toString is nested in the
		// output.
		StringBuilder builder = new StringBuilder();
		builder.append("TableSection [id=");
		builder.append(id);
		builder.append(", displayName=");
		builder.append(displayName);
		builder.append(", row=");
		builder.append(row);
		builder.append("]");
		return builder.toString();
	}

}

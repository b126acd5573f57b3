package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This Class represents Row element and its underlying elements.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "column" })
@XmlRootElement(name = "row")
public class Row implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 4498287230533753318L;

	/** The column. */
	@XmlElement(required = true)
	protected List<Column> column;

	/** The ref object. */
	@XmlAttribute(required = true)
	protected String refObject;

	/** The value. */
	@XmlAttribute
	protected String value;

	/**
	 * Gets the value of the column property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the column property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getColumn().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Column }
	 * 
	 * 
	 * @return the column
	 */
	public List<Column> getColumn() {
		// The column list is created on first access. RefObject's merge appends source columns to
		// this live list.
		if (column == null) {
			column = new ArrayList<>();
		}
		return this.column;
	}

	/**
	 * Gets the value of the refObject property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRefObject() {
		// refObject is marked required, but it can still be null on an object built in code.
		// RefObject's merge compares it with no null check.
		return refObject;
	}

	/**
	 * Sets the value of the refObject property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRefObject(String value) {
		this.refObject = value;
	}

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue() {
		// This attribute is optional. A null value here makes the RefObject table merge throw a
		// NullPointerException when it compares rows.
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue(String value) {
		this.value = value;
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
		// Only the first five columns are printed. For example, twelve columns show just entries 0
		// to 4.
		final int maxLen = 5;
		StringBuilder builder = new StringBuilder();
		builder.append("Row [column=");
		// The live list is read through subList, so it is never created here and null prints as
		// "null".
		builder.append(column != null ? column.subList(0, Math.min(column.size(), maxLen)) : null);
		builder.append(", refObject=");
		builder.append(refObject);
		builder.append("]");
		return builder.toString();
	}

}

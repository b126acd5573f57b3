package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * This Class represents RefRowInstance element and its underlying elements.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "refRowInstance")
public class RefRowInstance implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -4986402164362059200L;

	/** The value. */
	@XmlValue
	protected String value;

	/** The where attribute id. */
	@XmlAttribute(name = "whereAttributeId")
	protected String whereAttributeId;

	/** The val. */
	@XmlAttribute(name = "val")
	protected String val;

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public String getValue() {
		// This value holds the element's text content, not an attribute.
		return value;
	}

	/**
	 * Sets the value.
	 *
	 * @param value
	 *            the new value
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Gets the where attribute id.
	 *
	 * @return the where attribute id
	 */
	public String getWhereAttributeId() {
		// These attributes may be absent, and then the getter returns null, because there is no
		// default here.
		return whereAttributeId;
	}

	/**
	 * Sets the where attribute id.
	 *
	 * @param value
	 *            the new where attribute id
	 */
	public void setWhereAttributeId(String value) {
		this.whereAttributeId = value;
	}

	/**
	 * Gets the val.
	 *
	 * @return the val
	 */
	public String getVal() {
		// val is read from the "val" attribute and has no default.
		return val;
	}

	/**
	 * Sets the val.
	 *
	 * @param value
	 *            the new val
	 */
	public void setVal(String value) {
		this.val = value;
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
		builder.append("RefRowInstance [val=");
		builder.append(val);
		builder.append(", whereAttributeId=");
		builder.append(whereAttributeId);
		builder.append(", value=");
		builder.append(value);
		builder.append("]");
		return builder.toString();
	}

}

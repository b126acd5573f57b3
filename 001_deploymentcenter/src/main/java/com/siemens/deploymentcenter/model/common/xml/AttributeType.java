package com.siemens.deploymentcenter.model.common.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;simpleContent>
 *     &lt;extension base="attributeTypes">
 *       &lt;attribute name="expression" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
		name = "",
		propOrder = { "value" })
@XmlRootElement(name = "attributeType")
public class AttributeType
{

	// XmlValue makes the enum the element's text content, the reason propOrder here holds only
	// "value".
	@XmlValue
	protected AttributeTypes	value;
	// An attribute on the same element, so the text is one of the AttributeTypes literals with an
	// optional expression alongside.
	@XmlAttribute
	protected String			expression;

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link AttributeTypes }
	 * 
	 */
	public AttributeTypes getValue()
	{
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link AttributeTypes }
	 * 
	 */
	public void setValue(AttributeTypes value)
	{
		this.value = value;
	}

	/**
	 * Gets the value of the expression property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getExpression()
	{
		return expression;
	}

	/**
	 * Sets the value of the expression property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setExpression(String value)
	{
		this.expression = value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Prints the enum constant name, such as PERSISTENT, not its XML literal.
		StringBuilder builder = new StringBuilder();
		builder.append("AttributeType [value=");
		builder.append(value);
		builder.append(", expression=");
		builder.append(expression);
		builder.append("]");
		return builder.toString();
	}
}

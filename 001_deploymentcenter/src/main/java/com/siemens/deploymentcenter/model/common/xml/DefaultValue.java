package com.siemens.deploymentcenter.model.common.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *   &lt;attribute name="generatorId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="regex" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="prefix" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="minDigits" type="{http://www.w3.org/2001/XMLSchema}int" />
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "defaultValue")
public class DefaultValue
{

	/**
	 * Every property of this type is an XML attribute, so the type has no propOrder.
	 */
	@XmlAttribute(name = "generatorId")
	protected String	generatorId;
	@XmlAttribute(name = "value")
	protected String	value;
	@XmlAttribute(name = "regex")
	protected String	regex;
	@XmlAttribute(name = "prefix")
	protected String	prefix;
	/**
	 * A primitive int, so a missing minDigits attribute reads as 0 and is always written when
	 * marshalling.
	 */
	@XmlAttribute(name = "minDigits")
	protected int		minDigits;

	/**
	 * Gets the value of the generatorId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGeneratorId()
	{
		return generatorId;
	}

	/**
	 * Sets the value of the generatorId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGeneratorId(String value)
	{
		this.generatorId = value;
	}

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Gets the value of the regex property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRegex()
	{
		return regex;
	}

	/**
	 * Sets the value of the regex property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRegex(String value)
	{
		this.regex = value;
	}

	/**
	 * @return the prefix
	 */
	public String getPrefix()
	{
		return prefix;
	}

	/**
	 * @param prefix
	 *            the prefix to set
	 */
	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}

	/**
	 * @return the minDigits
	 */
	public int getMinDigits()
	{
		return minDigits;
	}

	/**
	 * @param minDigits
	 *            the minDigits to set
	 */
	public void setMinDigits(int minDigits)
	{
		this.minDigits = minDigits;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Leaves out prefix and minDigits, so instances differing only in those print the same.
		return "DefaultValue [generatorId=" + generatorId + ", value=" + value + ", regex=" + regex + "]";
	}

}

package com.siemens.deploymentcenter.model.common.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for attributeTypes.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="attributeTypes">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="persistent"/>
 *     &lt;enumeration value="referenced"/>
 *     &lt;enumeration value="computed"/>
 *     &lt;enumeration value="runtime"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "attributeTypes")
@XmlEnum
public enum AttributeTypes
{

	/**
	 * The XML literals are lower case while the constants are upper case, so the XmlEnumValue
	 * annotations carry the mapping.
	 */
	@XmlEnumValue("persistent")
	PERSISTENT("persistent"),

	@XmlEnumValue("referenced")
	REFERENCED("referenced"),

	@XmlEnumValue("computed")
	COMPUTED("computed"),

	@XmlEnumValue("runtime")
	RUNTIME("runtime");

	private final String	value;

	AttributeTypes(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Matches case-sensitively against the XML literal, so "Persistent" or the constant name
	 * "PERSISTENT" fail.
	 */
	public static AttributeTypes fromValue(String v)
	{
		for (AttributeTypes c : AttributeTypes.values())
		{
			// Calling equals on the constant's own value keeps a null argument from throwing here;
			// it just matches nothing.
			if (c.value.equals(v))
			{
				return c;
			}
		}
		// Reached for null, empty or unknown input, with the offending text as the message.
		throw new IllegalArgumentException(v);
	}

}

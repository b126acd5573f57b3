package com.siemens.deploymentcenter.model.common.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * This class is used to declare formats simple type
 * 
 * <pre>
 * {@code 
 * <xs:simpleType name="formats">
 *      <xs:restriction base="xs:string">
 *          <xs:enumeration value="separator"/>
 *          <xs:enumeration value="list"/>
 *          <xs:enumeration value="text"/>
 *          <xs:enumeration value="radio"/>
 *          <xs:enumeration value="password"/>
 *          <xs:enumeration value="stringList"/>
 *      </xs:restriction>
 *  </xs:simpleType>
 * }
 * </pre>
 *
 */
@XmlType(name = "formats")
@XmlEnum
public enum Formats {

	@XmlEnumValue("separator")
	SEPARATOR("separator"), @XmlEnumValue("list")
	LIST("list"), @XmlEnumValue("text")
	TEXT("text"), @XmlEnumValue("radio")
	RADIO("radio"), @XmlEnumValue("password")
	PASSWORD("password"), @XmlEnumValue("stringList")
	STRINGLIST("stringList");

	private final String value;

	Formats(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive lookup, so "TEXT" fails. An unknown or null value throws
	 * IllegalArgumentException.
	 */
	public static Formats fromValue(String v) {
		for (Formats c : Formats.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}

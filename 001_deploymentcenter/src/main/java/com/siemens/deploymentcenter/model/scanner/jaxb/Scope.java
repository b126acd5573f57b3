package com.siemens.deploymentcenter.model.scanner.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Install scope of an artifact type, read from the installScope attribute of an artifact.
 * 
 * <pre>
 * {@code 
 * <xs:simpleType name="scope">
 *      <xs:restriction base="xs:string">
 *          <xs:enumeration value="global"/>
 *          <xs:enumeration value="local"/>
 *      </xs:restriction>
 *  </xs:simpleType>
 * }
 * </pre>
 *
 */
@XmlType(name = "scope")
@XmlEnum
public enum Scope {

	/**
	 * These strings must match the schema enumeration exactly; JAXB maps attribute text to
	 * constants by them, not by the Java names.
	 */
	@XmlEnumValue("global")
	GLOBAL("global"), @XmlEnumValue("local")
	LOCAL("local");

	private final String value;

	Scope(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

}

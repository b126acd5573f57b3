package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class is used to declare the information element, the information of a referenced file.
 * 
 * <pre>
 * {@code
 * <xs:element name="information">
 *      <xs:complexType>
 *  </xs:complexType>
 *  </xs:element>
 * }
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "information")
public class Information implements Serializable {

	/**
	 * No content or attribute of this element is read by the project, so none is bound and
	 * toString always returns the same text.
	 */
	private static final long serialVersionUID = 385035681649273036L;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Every information element logs as the same fixed text, since nothing from the XML is
		// kept on this object. A filled element and an empty one look alike here.
		StringBuilder builder = new StringBuilder();
		builder.append("Information []");
		return builder.toString();
	}
}

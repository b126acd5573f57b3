package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class is used to declare the title element, the title of a display section or pane.
 * 
 * <pre>
 * {@code
 * <xs:element name="title">
 *      <xs:complexType>
 *  </xs:complexType>
 *  </xs:element>
 * }
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "title")
public class Title implements Serializable {

	/**
	 * No content or attribute of this element is read by the project, so none is bound and
	 * toString always returns the same text.
	 */
	private static final long serialVersionUID = -4998288773914950230L;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Every title element logs as "Title []", since nothing from the XML is kept on this
		// object.
		StringBuilder builder = new StringBuilder();
		builder.append("Title []");
		return builder.toString();
	}
}

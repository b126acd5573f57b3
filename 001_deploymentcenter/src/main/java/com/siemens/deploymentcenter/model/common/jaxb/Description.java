package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class is used to declare the description element, the description of a table, tree or tree list display type.
 * 
 * <pre>
 * {@code
 * <xs:element name="description">
 *      <xs:complexType>
 *  </xs:complexType>
 *  </xs:element>
 * }
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "description")
public class Description implements Serializable {

	/**
	 * No content or attribute of this element is read by the project, so none is bound and
	 * toString always returns the same text.
	 */
	private static final long serialVersionUID = -3432999450681384314L;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Any content of the description element is dropped when unmarshalling, so this log text
		// cannot show what the source file held. Every instance prints "Description []".
		StringBuilder builder = new StringBuilder();
		builder.append("Description []");
		return builder.toString();
	}
}

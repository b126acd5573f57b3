package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class is used to declare the action element, the action of a navigation or edit button.
 * 
 * <pre>
 * {@code
 * <xs:element name="action">
 *      <xs:complexType>
 *  </xs:complexType>
 *  </xs:element>
 * }
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "action")
public class Action implements Serializable {

	/**
	 * No content or attribute of this element is read by the project, so none is bound and
	 * toString always returns the same text.
	 */
	private static final long serialVersionUID = -5933309276131582907L;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// No field is bound, so this text never varies. A field bound later shows in logs only if
		// it is appended here.
		builder.append("Action []");
		return builder.toString();
	}
}

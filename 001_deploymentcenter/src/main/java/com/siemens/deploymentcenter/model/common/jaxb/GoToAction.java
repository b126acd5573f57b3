package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class is used to declare actions into jumps
 * 
 * <pre>
 * {@code
 * <xs:element name="goToAction">
 *      <xs:complexType>
 *          <xs:attribute name="breadCrumbID" type="xs:string"/>
 *          <xs:attribute name="displayID" type="xs:string"/>
 *      </xs:complexType>
 *  </xs:element>
 * }
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "goToAction", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class GoToAction implements Serializable {

	/**
	 * Neither attribute is required, so either id, or both, may be null after unmarshalling.
	 */
	private static final long serialVersionUID = -1L;
	/**
	 * The attribute spelling "breadCrumbID" is case-sensitive in XML, and the Java name matches
	 * it.
	 */
	@XmlAttribute(name = "breadCrumbID")
	protected String breadCrumbID;
	@XmlAttribute(name = "displayID")
	protected String displayID;

	/**
	 * Gets the value of the breadCrumbID property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getBreadCrumbID() {
		return breadCrumbID;
	}

	/**
	 * Sets the value of the breadCrumbID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setBreadCrumbID(String value) {
		this.breadCrumbID = value;
	}

	/**
	 * Gets the value of the displayID property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getDisplayID() {
		return displayID;
	}

	/**
	 * Sets the value of the displayID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setDisplayID(String value) {
		this.displayID = value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GoToAction [breadCrumbID=");
		builder.append(breadCrumbID);
		builder.append(", displayID=");
		builder.append(displayID);
		builder.append("]");
		return builder.toString();
	}

}

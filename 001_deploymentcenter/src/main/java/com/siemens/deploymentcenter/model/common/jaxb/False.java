package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class is used to declare the 'false' element of the 'if' element within the sdxDescriptor.
 * 
 * <pre>
 * {@code
 * <xs:element name="false">
 *  <xs:complexType>
 *  <xs:sequence>
 *      <xs:element ref="displaySections" minOccurs="0" maxOccurs="unbounded"/>
 *      </xs:sequence>
 *      <xs:attribute name="preConditionId" type="xs:string" use="optional"/>
 *      <xs:attribute name="dataConditionId" type="xs:string" use="optional"/>
 *  </xs:complexType>
 *  </xs:element>
 * }
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		// @formatter:off
		"displaySections"
	// @formatter:on

})
@XmlRootElement(name = "false", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class False implements Serializable {

	// Shares the fixed -1 serialVersionUID used by the sibling model classes.
	private static final long serialVersionUID = -1L;
	// With no name given, the element name defaults to the field name "displaySections" in this
	// namespace. The list holds every repeated occurrence.
	@XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<DisplaySections> displaySections;
	// Both condition ids are optional attributes and stay null when they are absent from the XML.
	@XmlAttribute(name = "preConditionId")
	protected String preConditionId;
	@XmlAttribute(name = "dataConditionId")
	protected String dataConditionId;

	/**
	 * Display sections
	 *
	 * @return the displaySections
	 */
	public List<DisplaySections> getDisplaySections() {
		// Null means no displaySections element was read. The getter swaps it for an empty live
		// list, so callers add entries to the result rather than setting a new list.
		if (displaySections == null) {
			displaySections = new ArrayList<>();
		}
		return this.displaySections;
	}

	/**
	 * Gets the value of the preConditionId property.
	 * 
	 * @return possible object is {@link String }
	 *
	 */
	public String getPreConditionId() {
		return preConditionId;
	}

	/**
	 * Sets the value of the preConditionId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setPreConditionId(String value) {
		this.preConditionId = value;
	}

	/**
	 * Gets the value of the dataConditionId property.
	 * 
	 * @return possible object is {@link String }
	 *
	 */
	public String getDataConditionId() {
		return dataConditionId;
	}

	/**
	 * Sets the value of the dataConditionId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setDataConditionId(String value) {
		this.dataConditionId = value;
	}
}

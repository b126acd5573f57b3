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
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}if" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}displaySections" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="enableConditionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sequence" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"ives", "displaySections"})
@XmlRootElement(name = "breadcrumb", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class Breadcrumb implements Serializable {

	// Changing this value makes previously serialized instances unreadable.
	private static final long serialVersionUID = -1L;

	// ives holds the repeated "if" elements. propOrder names Java fields, not XML names, so
	// renaming this field requires updating propOrder too.
	@XmlElement(name = "if",
			namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<If> ives;
	// The schema asks for at least one displaySections element, but nothing here enforces it, so
	// the list may be empty or null.
	@XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<DisplaySections> displaySections;
	// All four attributes are optional and null when absent. sequence is kept as text, so any
	// numeric use has to parse it and handle null.
	@XmlAttribute(name = "id")
	protected String id;
	@XmlAttribute(name = "name")
	protected String name;
	@XmlAttribute(name = "enableConditionId")
	protected String enableConditionId;
	@XmlAttribute(name = "sequence")
	protected String sequence;

	/**
	 * Gets the value of the ives property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is
	 * why there is not a <CODE>set</CODE> method for the ives property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getIfes().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link If }
	 * 
	 * 
	 */
	public List<If> getIfes() {
		// Created on first access so callers never get null and anything they add stays in this
		// object. An absent element and an empty list look the same here. The getter name differs
		// from the field name, but FIELD access binds the field.
		if (ives == null) {
			ives = new ArrayList<If>();
		}
		return this.ives;
	}

	/**
	 * Gets the value of the displaySections property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is
	 * why there is not a <CODE>set</CODE> method for the displaySections property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDisplaySections().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link DisplaySections }
	 * 
	 * 
	 */
	public List<DisplaySections> getDisplaySections() {
		// Same lazy creation as getIfes: never returns null, and the returned list is the stored
		// one.
		if (displaySections == null) {
			displaySections = new ArrayList<DisplaySections>();
		}
		return this.displaySections;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the enableConditionId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEnableConditionId() {
		return enableConditionId;
	}

	/**
	 * Sets the value of the enableConditionId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEnableConditionId(String value) {
		this.enableConditionId = value;
	}

	/**
	 * Gets the value of the sequence property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSequence() {
		return sequence;
	}

	/**
	 * Sets the value of the sequence property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSequence(String value) {
		this.sequence = value;
	}

}

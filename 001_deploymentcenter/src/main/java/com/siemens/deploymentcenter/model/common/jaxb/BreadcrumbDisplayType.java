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
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}breadcrumb" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="breadCrumbType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="breadCrumbTrialDefObjectRef" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="selectedColorIndex" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="enabledColorIndex" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="disabledColorIndex" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"breadcrumbs"})
@XmlRootElement(name = "breadcrumbDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class BreadcrumbDisplayType implements Serializable {

	// Changing this value makes previously serialized instances unreadable.
	private static final long serialVersionUID = -1L;

	// Each repeated breadcrumb element becomes one list entry, in document order. propOrder refers
	// to the field name breadcrumbs, so the two must change together.
	@XmlElement(name = "breadcrumb",
			namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<Breadcrumb> breadcrumbs;
	// Every attribute is an optional string that is null when absent. The three color index values
	// are text, not numbers, so any caller using them as indexes must parse them and handle null.
	@XmlAttribute(name = "id")
	protected String id;
	@XmlAttribute(name = "breadCrumbType")
	protected String breadCrumbType;
	@XmlAttribute(name = "breadCrumbTrialDefObjectRef")
	protected String breadCrumbTrialDefObjectRef;
	@XmlAttribute(name = "selectedColorIndex")
	protected String selectedColorIndex;
	@XmlAttribute(name = "enabledColorIndex")
	protected String enabledColorIndex;
	@XmlAttribute(name = "disabledColorIndex")
	protected String disabledColorIndex;

	/**
	 * Gets the value of the breadcrumbs property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is
	 * why there is not a <CODE>set</CODE> method for the breadcrumbs property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getBreadcrumbs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Breadcrumb }
	 * 
	 * 
	 */
	public List<Breadcrumb> getBreadcrumbs() {
		// Created on first access so callers never get null. Additions go straight into this
		// object and are marshalled with it.
		if (breadcrumbs == null) {
			breadcrumbs = new ArrayList<Breadcrumb>();
		}
		return this.breadcrumbs;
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
	 * Gets the value of the breadCrumbType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBreadCrumbType() {
		return breadCrumbType;
	}

	/**
	 * Sets the value of the breadCrumbType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBreadCrumbType(String value) {
		this.breadCrumbType = value;
	}

	/**
	 * Gets the value of the breadCrumbTrialDefObjectRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBreadCrumbTrialDefObjectRef() {
		return breadCrumbTrialDefObjectRef;
	}

	/**
	 * Sets the value of the breadCrumbTrialDefObjectRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBreadCrumbTrialDefObjectRef(String value) {
		this.breadCrumbTrialDefObjectRef = value;
	}

	/**
	 * Gets the value of the selectedColorIndex property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSelectedColorIndex() {
		return selectedColorIndex;
	}

	/**
	 * Sets the value of the selectedColorIndex property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSelectedColorIndex(String value) {
		this.selectedColorIndex = value;
	}

	/**
	 * Gets the value of the enabledColorIndex property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEnabledColorIndex() {
		return enabledColorIndex;
	}

	/**
	 * Sets the value of the enabledColorIndex property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEnabledColorIndex(String value) {
		this.enabledColorIndex = value;
	}

	/**
	 * Gets the value of the disabledColorIndex property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDisabledColorIndex() {
		return disabledColorIndex;
	}

	/**
	 * Sets the value of the disabledColorIndex property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDisabledColorIndex(String value) {
		this.disabledColorIndex = value;
	}

	// Reads the fields directly, so an untouched list prints "null", not "[]", and printing never
	// creates it. Breadcrumb defines no toString, so each entry prints as its class name and hash
	// code.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BreadcrumbDisplayType [id=");
		builder.append(id);
		builder.append(", breadcrumbs=");
		builder.append(breadcrumbs);
		builder.append(", breadCrumbType=");
		builder.append(breadCrumbType);
		builder.append(", breadCrumbTrialDefObjectRef=");
		builder.append(breadCrumbTrialDefObjectRef);
		builder.append(", selectedColorIndex=");
		builder.append(selectedColorIndex);
		builder.append(", enabledColorIndex=");
		builder.append(enabledColorIndex);
		builder.append(", disabledColorIndex=");
		builder.append(disabledColorIndex);
		builder.append("]");
		return builder.toString();
	}

}

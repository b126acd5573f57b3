package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Diese Klasse repräsentiert ein Element für eine Komponentenspezifikation.
 * 
 * <p>
 * Das folgende Schemafragment gibt an, welcher Inhalt in dieser Klasse enthalten
 * ist.
 * 
 * <pre>
 * &lt;complexType name="component">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}property" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="refProperty" type="{}refProperty" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="displayName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="impactedOnResume" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="installed" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="artifactFilteringDisabled" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "property", "refProperty" })
@XmlRootElement(name = "component")
public class Component implements Serializable {

	private static final long serialVersionUID = 2697687180065930167L;

	// Both lists start null and are created on first getter call; toString shows null for lists
	// never touched.
	protected List<Property> property;

	protected List<RefProperty> refProperty;

	@XmlAttribute(name = "name")
	protected String name;

	@XmlAttribute(name = "id")
	protected Long id;

	@XmlAttribute(name = "displayName")
	protected String displayName;

	// Primitive with default false: a missing attribute reads as false, and marshalling always
	// writes these three booleans.
	@XmlAttribute(name = "impactedOnResume")
	protected boolean impactedOnResume = false;

	@XmlAttribute(name = "installed")
	protected boolean installed = false;

	@XmlAttribute(name = "artifactFilteringDisabled")
	protected boolean artifactFilteringDisabled = false;
	
	// Boxed, unlike the other flags, so "not given" stays distinguishable as null;
	// isAppListSupported can therefore return null, and unboxing it into a boolean throws a
	// NullPointerException.
	@XmlAttribute(name = "appListSupported")
	protected Boolean appListSupported;


	/**
	 * Gets the value of the property property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the property property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getProperty().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Property }
	 * 
	 * 
	 */
	public List<Property> getProperty() {
		// Lazily initialized live list; additions through the returned reference are marshalled.
		if (property == null) {
			property = new ArrayList<>();
		}
		return this.property;
	}

	/**
	 * Gets the value of the refProperty property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the refProperty property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRefProperty().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link RefProperty }
	 * 
	 * 
	 */
	public List<RefProperty> getRefProperty() {
		// Same lazy creation as the property list; an absent refProperty sequence yields an empty
		// list.
		if (refProperty == null) {
			refProperty = new ArrayList<>();
		}
		return this.refProperty;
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
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setId(Long value) {
		this.id = value;
	}

	/**
	 * Gets the value of the displayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Sets the value of the displayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDisplayName(String value) {
		this.displayName = value;
	}

	/**
	 * Gets the value of the impactedOnResume property.
	 * 
	 */
	public boolean isImpactedOnResume() {
		return impactedOnResume;
	}

	/**
	 * Sets the value of the impactedOnResume property.
	 * 
	 */
	public void setImpactedOnResume(boolean value) {
		this.impactedOnResume = value;
	}

	/**
	 * Gets the value of the installed property.
	 * 
	 */
	public boolean isInstalled() {
		return installed;
	}

	/**
	 * Sets the value of the installed property.
	 * 
	 */
	public void setInstalled(boolean value) {
		this.installed = value;
	}

	/**
	 * Gets the value of the artifactFilteringDisabled property.
	 * 
	 */
	public boolean isArtifactFilteringDisabled() {
		return artifactFilteringDisabled;
	}

	/**
	 * Sets the value of the artifactFilteringDisabled property.
	 * 
	 */
	public void setArtifactFilteringDisabled(boolean value) {
		this.artifactFilteringDisabled = value;
	}

	/**
	 * Gets the value of the appListSupported property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isAppListSupported() {
		return appListSupported;
	}

	/**
	 * Sets the value of the appListSupported property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setAppListSupported(Boolean value) {
		this.appListSupported = value;
	}
	
	/*** (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// appListSupported is not printed here, so it cannot be read from this output.
		StringBuilder builder = new StringBuilder();
		builder.append("Component [property=");
		builder.append(property);
		builder.append(", refProperty=");
		builder.append(refProperty);
		builder.append(", name=");
		builder.append(name);
		builder.append(", id=");
		builder.append(id);
		builder.append(", displayName=");
		builder.append(displayName);
		builder.append(", impactedOnResume=");
		builder.append(impactedOnResume);
		builder.append(", installed=");
		builder.append(installed);
		builder.append(", artifactFilteringDisabled=");
		builder.append(artifactFilteringDisabled);
		builder.append("]");
		return builder.toString();
	}
}

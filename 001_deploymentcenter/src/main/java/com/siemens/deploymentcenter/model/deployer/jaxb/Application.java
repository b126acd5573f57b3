package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Diese Klasse repräsentiert ein Element für eine Software (Anwendung).
 * 
 * <p>
 * Das folgende Schemafragment gibt an, welcher Inhalt in dieser Klasse
 * enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="application">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}install"/>
 *         &lt;element ref="{}update"/>
 *         &lt;element ref="{}uninstall"/>
 *         &lt;element ref="{}maintenance"/>
 *         &lt;element ref="{}features" minOccurs="0"/>
 *         &lt;element ref="{}components" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="product" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "install", "update", "uninstall", "maintenance", "features", "components", "componentFeatures" })
@XmlRootElement(name = "application")
public class Application implements Serializable {

	// Fixed stream identifier for Java serialization; changing it makes previously serialized
	// instances fail to deserialize with an InvalidClassException.
	private static final long serialVersionUID = 8149160727892268646L;

	// Marked required, so schema generation emits this element without minOccurs="0"; JAXB does
	// not enforce it on unmarshal, so the field can still be null.
	@XmlElement(required = true)
	protected Install install;

	@XmlElement(required = true)
	protected Update update;

	@XmlElement(required = true)
	protected Uninstall uninstall;

	@XmlElement(required = true)
	protected Maintenance maintenance;

	// Optional element; stays null when the XML omits it, so callers must null-check.
	protected Features features;

	protected Components components;

	// Not in the schema fragment above but listed last in propOrder, so it is written after
	// components; every field mapped as an element must appear in propOrder or JAXB context
	// creation fails.
	protected ComponentFeatures componentFeatures;

	// Boxed Long so an absent id attribute unmarshals as null rather than 0.
	@XmlAttribute(name = "id")
	protected Long id;

	@XmlAttribute(name = "name")
	protected String name;

	@XmlAttribute(name = "product")
	protected String product;

	@XmlAttribute(name = "version")
	protected String version;

	@XmlAttribute(name = "sourceVersion")
	protected String sourceVersion;

	@XmlAttribute(name = "baseVersion")
	protected String baseVersion;

	// Primitive long: a missing attribute leaves 0, indistinguishable from an explicit 0, and
	// marshalling always writes the attribute.
	@XmlAttribute(name = "softwareAutoId")
	protected long softwareAutoId;
	
	// Optional attribute; the marshaller omits it when the field is null.
	@XmlAttribute(name = "parentVersion", required = false)
	protected String parentVersion;
	
	
	/**
	 * Ruft den Wert der install-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Install }
	 * 
	 */
	public Install getInstall() {
		return install;
	}

	/**
	 * Legt den Wert der install-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Install }
	 * 
	 */
	public void setInstall(Install value) {
		this.install = value;
	}

	/**
	 * Ruft den Wert der update-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Update }
	 * 
	 */
	public Update getUpdate() {
		return update;
	}

	/**
	 * Legt den Wert der update-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Update }
	 * 
	 */
	public void setUpdate(Update value) {
		this.update = value;
	}

	/**
	 * Ruft den Wert der uninstall-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Uninstall }
	 * 
	 */
	public Uninstall getUninstall() {
		return uninstall;
	}

	/**
	 * Legt den Wert der uninstall-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Uninstall }
	 * 
	 */
	public void setUninstall(Uninstall value) {
		this.uninstall = value;
	}

	/**
	 * Ruft den Wert der maintenance-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Maintenance }
	 * 
	 */
	public Maintenance getMaintenance() {
		return maintenance;
	}

	/**
	 * Legt den Wert der maintenance-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Maintenance }
	 * 
	 */
	public void setMaintenance(Maintenance value) {
		this.maintenance = value;
	}

	/**
	 * Ruft den Wert der features-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Features }
	 * 
	 */
	public Features getFeatures() {
		return features;
	}

	/**
	 * Legt den Wert der features-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Features }
	 * 
	 */
	public void setFeatures(Features value) {
		this.features = value;
	}

	/**
	 * Ruft den Wert der components-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Components }
	 * 
	 */
	public Components getComponents() {
		return components;
	}

	/**
	 * Legt den Wert der components-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Components }
	 * 
	 */
	public void setComponents(Components value) {
		this.components = value;
	}

	// Optional; null unless the XML carried a componentFeatures element or a caller set one.
	public ComponentFeatures getComponentFeatures() {
		return componentFeatures;
	}

	public void setComponentFeatures(ComponentFeatures value) {
		this.componentFeatures = value;
	}

	/**
	 * Ruft den Wert der id-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Legt den Wert der id-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setId(Long value) {
		this.id = value;
	}

	/**
	 * Ruft den Wert der name-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Legt den Wert der name-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Ruft den Wert der product-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProduct() {
		return product;
	}

	/**
	 * Legt den Wert der product-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProduct(String value) {
		this.product = value;
	}

	/**
	 * Ruft den Wert der version-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Legt den Wert der version-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		this.version = value;
	}

	/**
	 * @return the softwareAutoId
	 */
	public long getSoftwareAutoId() {
		return softwareAutoId;
	}

	/**
	 * @param softwareAutoId
	 *            the softwareAutoId to set
	 */
	public void setSoftwareAutoId(long softwareAutoId) {
		this.softwareAutoId = softwareAutoId;
	}

	public String getSourceVersion() {
		return sourceVersion;
	}

	public void setSourceVersion(String sourceVersion) {
		this.sourceVersion = sourceVersion;
	}

	/**
	 * @return the baseVersion
	 */
	public String getBaseVersion() {
		return baseVersion;
	}

	/**
	 * @param baseVersion
	 *            the baseVersion to set
	 */
	public void setBaseVersion(String baseVersion) {
		this.baseVersion = baseVersion;
	}

	/*** (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Output includes every field, including nested objects through their own toString, so log
		// size grows with the component and feature lists.
		StringBuilder builder = new StringBuilder();
		builder.append("Application [install=");
		builder.append(install);
		builder.append(", update=");
		builder.append(update);
		builder.append(", uninstall=");
		builder.append(uninstall);
		builder.append(", maintenance=");
		builder.append(maintenance);
		builder.append(", features=");
		builder.append(features);
		builder.append(", components=");
		builder.append(components);
		builder.append(", id=");
		builder.append(id);
		builder.append(", name=");
		builder.append(name);
		builder.append(", product=");
		builder.append(product);
		builder.append(", version=");
		builder.append(version);
		builder.append(", sourceVersion=");
		builder.append(sourceVersion);
		builder.append(", baseVersion=");
		builder.append(baseVersion);
		builder.append(", softwareAutoId=");
		builder.append(softwareAutoId);
		builder.append(", parentVersion=");
		builder.append(parentVersion);
		builder.append(", componentFeatures=");
		builder.append(componentFeatures);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Gets the value of the parentVersion property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getParentVersion() {
		return parentVersion;
	}

	/**
	 * Sets the value of the parentVersion property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setParentVersion(String value) {
		this.parentVersion = value;
	}
	
}

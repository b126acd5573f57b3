package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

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
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}primaryObjectDisplayPane"/>
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}primaryObjectDetailsDisplayPane"/>
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}displayStyle"/>
 *       &lt;/sequence>
 *       &lt;attribute name="object" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="pluralDisplayName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="icon" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"primaryObjectDisplayPane", "primaryObjectDetailsDisplayPane",
		"displayStyle"})
@XmlRootElement(name = "application", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class Application implements Serializable {

	// Serialized instances only read back into a class declaring this same value, so changing it
	// breaks previously stored streams. With FIELD access, JAXB reads and writes the fields
	// directly and bypasses the getters and setters.
	private static final long serialVersionUID = -1L;

	// The three elements are written in propOrder sequence, so that list must name these fields
	// exactly. required = true marks them required in the generated schema only. Unmarshalling
	// without schema validation still leaves a missing element null, so the getters can return
	// null.
	@XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb", required = true)
	protected PrimaryObjectDisplayPane primaryObjectDisplayPane;
	@XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb", required = true)
	protected PrimaryObjectDetailsDisplayPane primaryObjectDetailsDisplayPane;
	@XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb", required = true)
	protected DisplayStyle displayStyle;
	// object and icon are required attributes in the schema. The same rule applies: an absent
	// attribute simply leaves the field null.
	@XmlAttribute(name = "object", required = true)
	protected String object;
	// Optional attribute; stays null when the document omits it.
	@XmlAttribute(name = "pluralDisplayName")
	protected String pluralDisplayName;
	@XmlAttribute(name = "icon", required = true)
	protected String icon;

	/**
	 * Gets the value of the primaryObjectDisplayPane property.
	 * 
	 * @return possible object is {@link PrimaryObjectDisplayPane }
	 * 
	 */
	public PrimaryObjectDisplayPane getPrimaryObjectDisplayPane() {
		return primaryObjectDisplayPane;
	}

	/**
	 * Sets the value of the primaryObjectDisplayPane property.
	 * 
	 * @param value
	 *            allowed object is {@link PrimaryObjectDisplayPane }
	 * 
	 */
	public void setPrimaryObjectDisplayPane(PrimaryObjectDisplayPane value) {
		this.primaryObjectDisplayPane = value;
	}

	/**
	 * Gets the value of the primaryObjectDetailsDisplayPane property.
	 * 
	 * @return possible object is {@link PrimaryObjectDetailsDisplayPane }
	 * 
	 */
	public PrimaryObjectDetailsDisplayPane getPrimaryObjectDetailsDisplayPane() {
		return primaryObjectDetailsDisplayPane;
	}

	/**
	 * Sets the value of the primaryObjectDetailsDisplayPane property.
	 * 
	 * @param value
	 *            allowed object is {@link PrimaryObjectDetailsDisplayPane }
	 * 
	 */
	public void setPrimaryObjectDetailsDisplayPane(PrimaryObjectDetailsDisplayPane value) {
		this.primaryObjectDetailsDisplayPane = value;
	}

	/**
	 * Gets the value of the displayStyle property.
	 * 
	 * @return possible object is {@link DisplayStyle }
	 * 
	 */
	public DisplayStyle getDisplayStyle() {
		return displayStyle;
	}

	/**
	 * Sets the value of the displayStyle property.
	 * 
	 * @param value
	 *            allowed object is {@link DisplayStyle }
	 * 
	 */
	public void setDisplayStyle(DisplayStyle value) {
		this.displayStyle = value;
	}

	/**
	 * Gets the value of the object property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getObject() {
		return object;
	}

	/**
	 * Sets the value of the object property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setObject(String value) {
		this.object = value;
	}

	/**
	 * Gets the value of the pluralDisplayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPluralDisplayName() {
		return pluralDisplayName;
	}

	/**
	 * Sets the value of the pluralDisplayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPluralDisplayName(String value) {
		this.pluralDisplayName = value;
	}

	/**
	 * Gets the value of the icon property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * Sets the value of the icon property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIcon(String value) {
		this.icon = value;
	}

}

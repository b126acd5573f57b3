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
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}componentSection"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"componentSection"})
@XmlRootElement(name = "componentDisplayType")
public class ComponentDisplayType implements Serializable {

	// Changing this value makes previously serialized instances unreadable.
	private static final long serialVersionUID = -7283618457591040236L;
	// Required in the schema only; without validation a missing element leaves this null. FIELD
	// access binds the field directly.
	@XmlElement(required = true)
	protected ComponentSection componentSection;
	// Required attribute in the schema; null after unmarshalling when absent and unvalidated.
	@XmlAttribute(name = "id", required = true)
	protected String id;

	/**
	 * Gets the value of the componentSection property.
	 * 
	 * @return possible object is {@link ComponentSection }
	 * 
	 */
	public ComponentSection getComponentSection() {
		return componentSection;
	}

	/**
	 * Sets the value of the componentSection property.
	 * 
	 * @param value
	 *            allowed object is {@link ComponentSection }
	 * 
	 */
	public void setComponentSection(ComponentSection value) {
		this.componentSection = value;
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

	// id is printed first, then componentSection, the reverse of propOrder. A null value prints as
	// "null".
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ComponentDisplayType [id=");
		builder.append(id);
		builder.append(", componentSection=");
		builder.append(componentSection);
		builder.append("]");
		return builder.toString();
	}

}

package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="unusedValue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="order" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="component" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "unusedValue" })
@XmlRootElement(name="sequence")
public class Sequence implements Serializable {

	// Keep constant so serialized instances stay readable.
	private static final long serialVersionUID = 2026121964987472525L;

	@XmlElement(namespace = "", required = true)
	protected String unusedValue;
	// Both attributes are required by the schema; order is kept as a string, so any numeric
	// ordering must be parsed by the caller.
	@XmlAttribute(required = true)
	protected String order;
	@XmlAttribute(required = true)
	protected String component;

	/**
	 * Gets the value of the order property.
	 * 
	 * @return the order
	 */
	public String getOrder() {
		return order;
	}

	/**
	 * Sets the value of the order property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOrder(String value) {
		this.order = value;
	}

	/**
	 * Gets the value of the component property.
	 * 
	 * @return the component
	 */
	public String getComponent() {
		return component;
	}

	/**
	 * Sets the value of the component property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setComponent(String value) {
		this.component = value;
	}

	/**
	 * Gets the value of the unusedValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUnusedValue() {
		return unusedValue;
	}

	/**
	 * Sets the value of the unusedValue property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUnusedValue(String value) {
		this.unusedValue = value;
	}

	@Override
  public String toString() {
	  StringBuilder builder = new StringBuilder();
	  // unusedValue is left out of the output.
	  builder.append("Sequence [order=");
	  builder.append(order);
	  builder.append(", component=");
	  builder.append(component);
	  builder.append("]");
	  return builder.toString();
  }
	
	
	
}

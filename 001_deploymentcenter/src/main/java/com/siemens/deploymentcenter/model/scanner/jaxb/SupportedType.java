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
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="artifactsType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "unusedValue" })
@XmlRootElement(name="supportedType")
public class SupportedType implements Serializable {

  // Keep constant so serialized instances stay readable.
  private static final long serialVersionUID = -7270077590354177705L;

	// The schema makes this element optional despite required = true, so the field may stay null.
	@XmlElement(namespace = "", required = true)
	protected String unusedValue;
	// These three attributes are optional; each getter may return null.
	@XmlAttribute
	protected String value;
	@XmlAttribute
	protected String type;
	@XmlAttribute
	protected String artifactsType;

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

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType(String value) {
		this.type = value;
	}

	/**
	 * Gets the value of the artifactsType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArtifactsType() {
		return artifactsType;
	}

	/**
	 * Sets the value of the artifactsType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setArtifactsType(String value) {
		this.artifactsType = value;
	}

	@Override
  public String toString() {
	  StringBuilder builder = new StringBuilder();
	  // unusedValue is left out of the output.
	  builder.append("SupportedType [value=");
	  builder.append(value);
	  builder.append(", type=");
	  builder.append(type);
	  builder.append(", artifactsType=");
	  builder.append(artifactsType);
	  builder.append("]");
	  return builder.toString();
  }
	
	
	

}

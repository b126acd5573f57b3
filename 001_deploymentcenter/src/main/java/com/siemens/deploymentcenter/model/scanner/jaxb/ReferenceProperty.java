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
 *       &lt;attribute name="sourceComponent" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sourceProperty" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="uniqueInstanceIdentifierAttribute" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="uniqueInstanceIdentifierAttributeValue" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="rename" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isVisible" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="quickInstallParameter" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "unusedValue" })
@XmlRootElement(name="referenceProperty")
public class ReferenceProperty implements Serializable {

	// Changing this value breaks Java deserialization of instances serialized under the current
	// value.
	private static final long serialVersionUID = -3678818093089625168L;

	// The annotation says required, but the schema marks this element minOccurs="0", so documents
	// without it still bind and leave the field null.
	@XmlElement(namespace = "", required = true)
	protected String unusedValue;
	// An absent attribute leaves the field null; JAXB fills no default.
	@XmlAttribute
	protected String sourceComponent;
	@XmlAttribute
	protected String sourceProperty;
	// All of the attributes below are optional, so every getter may return null.
	@XmlAttribute(required = false)
	protected String uniqueInstanceIdentifierAttribute;
	@XmlAttribute(required = false)
	protected String uniqueInstanceIdentifierAttributeValue;
	@XmlAttribute(required = false)
	protected String rename;
	// Boxed Boolean keeps three states: true, false, and null when the attribute is absent.
	// Callers unboxing it must handle null.
	@XmlAttribute(required = false)
	protected Boolean isVisible;
	@XmlAttribute(required = false)
	protected Boolean quickInstallParameter;

	/**
	 * Gets the value of the unusedValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUnusedValue() {
		// Returns null unless the element was present in the document or set explicitly.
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
	 * Gets the value of the sourceComponent property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSourceComponent() {
		return sourceComponent;
	}

	/**
	 * Sets the value of the sourceComponent property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSourceComponent(String value) {
		this.sourceComponent = value;
	}

	/**
	 * Gets the value of the sourceProperty property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSourceProperty() {
		return sourceProperty;
	}

	/**
	 * Sets the value of the sourceProperty property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSourceProperty(String value) {
		this.sourceProperty = value;
	}

	/**
	 * Gets the value of the uniqueInstanceIdentifierAttribute property.
	 * @return the uniqueInstanceIdentifierAttribute
	 */
	public String getUniqueInstanceIdentifierAttribute() {
		return uniqueInstanceIdentifierAttribute;
	}

	/**
	 * @param uniqueInstanceIdentifierAttribute the uniqueInstanceIdentifierAttribute to set
	 */
	public void setUniqueInstanceIdentifierAttribute(String uniqueInstanceIdentifierAttribute) {
		this.uniqueInstanceIdentifierAttribute = uniqueInstanceIdentifierAttribute;
	}

	/**
	 * Gets the value of the uniqueInstanceIdentifierAttributeValue property.
	 * 
	 * @return the uniqueInstanceIdentifierAttributeValue
	 */
	public String getUniqueInstanceIdentifierAttributeValue() {
		return uniqueInstanceIdentifierAttributeValue;
	}

	/**
	 * @param uniqueInstanceIdentifierAttributeValue the uniqueInstanceIdentifierAttributeValue to set
	 */
	public void setUniqueInstanceIdentifierAttributeValue(String uniqueInstanceIdentifierAttributeValue) {
		this.uniqueInstanceIdentifierAttributeValue = uniqueInstanceIdentifierAttributeValue;
	}

	/**
	 * Gets the value of the rename property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRename() {
		return rename;
	}

	/**
	 * Sets the value of the rename property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRename(String value) {
		this.rename = value;
	}

	/**
	 * Gets the value of the isVisible property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean getIsVisible() {
		// May return null; avoid auto-unboxing to boolean without a check.
		return isVisible;
	}

	/**
	 * Sets the value of the isVisible property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setIsVisible(Boolean value) {
		this.isVisible = value;
	}

	/**
	 * @return the quickInstallParameter
	 */
	public Boolean getQuickInstallParameter() {
		// May return null when the attribute was absent.
		return quickInstallParameter;
	}

	/**
	 * @param quickInstallParameter
	 *            the quickInstallParameter to set
	 */
	public void setQuickInstallParameter(Boolean quickInstallParameter) {
		this.quickInstallParameter = quickInstallParameter;
	}

	// Output covers the identifying attributes and flags only; unusedValue and rename are left
	// out.
	@Override
  public String toString() {
	  StringBuilder builder = new StringBuilder();
	  builder.append("ReferenceProperty [sourceComponent=");
	  builder.append(sourceComponent);
	  builder.append(", sourceProperty=");
	  builder.append(sourceProperty);
	  builder.append(", uniqueInstanceIdentifierAttribute=");
	  builder.append(uniqueInstanceIdentifierAttribute);
	  builder.append(", uniqueInstanceIdentifierAttributeValue=");
	  builder.append(uniqueInstanceIdentifierAttributeValue);
	  builder.append(", isVisible=");
	  builder.append(isVisible);
	  builder.append(", quickInstallParameter=");
	  builder.append(quickInstallParameter);
	  builder.append("]");
	  return builder.toString();
  }
	
	
	

}

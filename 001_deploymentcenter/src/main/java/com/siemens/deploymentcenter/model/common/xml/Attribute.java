package com.siemens.deploymentcenter.model.common.xml;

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
 *         &lt;element name="editable" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="fieldLength" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="attributeType" type="attributeType"/>
 *         &lt;element name="dataType" type="{http://www.w3.org/2001/XMLSchema}string" default="java.lang.String"/>
 *         &lt;element name="multiValue" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="defaultValue" type="defaultValue" minOccurs="0"/>
 *         &lt;element name="validators" type="validators" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="primary" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
		name = "",
		propOrder =
		{
				"editable",
				"fieldLength",
				"attributeType",
				"dataType",
				"multiValue",
				"defaultValue",
				"validators"
		})
@XmlRootElement(name = "attribute")
public class Attribute
{
	// A primitive boolean cannot be null, so an element left out of the XML reads as false and
	// every marshalled Attribute writes an editable element.
	@XmlElement(defaultValue = "false")
	protected boolean	editable;

	// Without a required flag or default, a missing fieldLength element unmarshals as 0, so 0 is
	// indistinguishable from an absent value.
	protected int	    fieldLength;

	// Required only affects the generated schema and marshalling; JAXB still unmarshals a document
	// lacking attributeType and leaves this field null.
	@XmlElement(required = true)
	protected AttributeType	  attributeType;

	// The default applies only when the element is present but empty; a missing element leaves
	// this field null rather than "java.lang.String".
	@XmlElement(
			required = true,
			defaultValue = "java.lang.String")
	protected String	      dataType;

	// Like editable, a missing element and an explicit false both arrive here as false.
	@XmlElement(defaultValue = "false")
	protected boolean	      multiValue;

	// Optional in the schema, so callers must expect null when no defaultValue element was given.
	protected DefaultValue	  defaultValue;

	// Optional in the schema and null when absent; getValidators does not create an empty
	// instance.
	protected Validators	  validators;

	// Mapped as an XML attribute, not a child element, so it is not listed in propOrder above.
	@XmlAttribute
	protected String	      id;

	// A primitive boolean, so an absent primary attribute reads as false and it is always written
	// on marshalling.
	@XmlAttribute
	protected boolean			primary;

	/**
	 * Gets the value of the editable property.
	 * 
	 */
	public boolean isEditable()
	{
		return editable;
	}

	/**
	 * Sets the value of the editable property.
	 * 
	 */
	public void setEditable(boolean value)
	{
		this.editable = value;
	}

	/**
	 * @return the fieldLength
	 */
	public int getFieldLength()
	{
		return fieldLength;
	}

	/**
	 * @param fieldLength
	 *            the fieldLength to set
	 */
	public void setFieldLength(int fieldLength)
	{
		this.fieldLength = fieldLength;
	}

	/**
	 * Gets the value of the attributeType property.
	 * 
	 * @return possible object is {@link AttributeType }
	 * 
	 */
	public AttributeType getAttributeType()
	{
		return attributeType;
	}

	/**
	 * Sets the value of the attributeType property.
	 * 
	 * @param value
	 *            allowed object is {@link AttributeType }
	 * 
	 */
	public void setAttributeType(AttributeType value)
	{
		this.attributeType = value;
	}

	/**
	 * Gets the value of the dataType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDataType()
	{
		return dataType;
	}

	/**
	 * @return the primary
	 */
	public boolean isPrimary()
	{
		return primary;
	}

	/**
	 * @param primary
	 *            the primary to set
	 */
	public void setPrimary(boolean primary)
	{
		this.primary = primary;
	}

	/**
	 * Sets the value of the dataType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDataType(String value)
	{
		this.dataType = value;
	}

	/**
	 * Gets the value of the multiValue property.
	 * 
	 */
	public boolean isMultiValue()
	{
		return multiValue;
	}

	/**
	 * Sets the value of the multiValue property.
	 * 
	 */
	public void setMultiValue(boolean value)
	{
		this.multiValue = value;
	}

	/**
	 * Gets the value of the validators property.
	 * 
	 * @return possible object is {@link Validators }
	 * 
	 */
	public Validators getValidators()
	{
		return validators;
	}

	/**
	 * Sets the value of the validators property.
	 * 
	 * @param value
	 *            allowed object is {@link Validators }
	 * 
	 */
	public void setValidators(Validators value)
	{
		this.validators = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value)
	{
		this.id = value;
	}

	/**
	 * @return the defaultValue
	 */
	public DefaultValue getDefaultValue()
	{
		return defaultValue;
	}

	/**
	 * @param defaultValue
	 *            the defaultValue to set
	 */
	public void setDefaultValue(DefaultValue defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Omits fieldLength, so two Attributes differing only in that field print identically.
		StringBuilder builder = new StringBuilder();
		builder.append("Attribute [editable=");
		builder.append(editable);
		builder.append(", attributeType=");
		builder.append(attributeType);
		builder.append(", dataType=");
		builder.append(dataType);
		builder.append(", primary=");
		builder.append(primary);
		builder.append(", multiValue=");
		builder.append(multiValue);
		builder.append(", validators=");
		builder.append(validators);
		builder.append(", defaultValue=");
		builder.append(defaultValue);
		builder.append(", id=");
		builder.append(id);
		builder.append("]");
		return builder.toString();
	}
}

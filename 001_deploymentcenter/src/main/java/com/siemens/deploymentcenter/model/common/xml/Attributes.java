package com.siemens.deploymentcenter.model.common.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="attribute" type="attribute" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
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
		propOrder = { "attribute" })
@XmlRootElement(name = "attributes")
public class Attributes
{

	// Left null until first read through getAttribute, so direct field access in this class must
	// handle null.
	protected List<Attribute>	attribute;

	/**
	 * Gets the value of the attribute property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the attribute property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAttribute().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Attribute }
	 * 
	 * 
	 */
	public List<Attribute> getAttribute()
	{
		// Lazy creation lets callers add items without a setter; an empty XML list and a
		// never-read list both give an empty list here.
		if (attribute == null)
		{
			attribute = new ArrayList<Attribute>();
		}
		return this.attribute;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Caps the output at five items so large lists keep log lines short; seven attributes
		// print only the first five.
		final int maxLen = 5;
		StringBuilder builder = new StringBuilder();
		builder.append("Attributes [attribute=");
		// Tests the field, not the getter, so toString never creates the list and an untouched
		// instance prints null.
		builder.append(attribute != null ? attribute.subList(0, Math.min(attribute.size(), maxLen)) : null);
		builder.append("]");
		return builder.toString();
	}
}

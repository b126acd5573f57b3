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
 *         &lt;element name="validator" type="validator" maxOccurs="unbounded" minOccurs="0"/>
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
		propOrder = { "validator" })
@XmlRootElement(name = "validators")
public class Validators
{

	// Null until getValidator is first called; an element with no validator children leaves it
	// null.
	protected List<Validator>	validator;

	/**
	 * Gets the value of the validator property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the validator property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getValidator().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Validator }
	 * 
	 * 
	 */
	public List<Validator> getValidator()
	{
		// Lazy creation lets callers add validators through the live list without a setter.
		if (validator == null)
		{
			validator = new ArrayList<Validator>();
		}
		return this.validator;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Prints at most five validators; seven show only the first five.
		final int maxLen = 5;
		StringBuilder builder = new StringBuilder();
		builder.append("Validators [validator=");
		// Reads the field, so printing never creates the list.
		builder.append(validator != null ? validator.subList(0, Math.min(validator.size(), maxLen)) : null);
		builder.append("]");
		return builder.toString();
	}
}

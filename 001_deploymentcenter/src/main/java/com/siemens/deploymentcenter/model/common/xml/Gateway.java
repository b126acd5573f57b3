package com.siemens.deploymentcenter.model.common.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="tileGroup" type="tileGroup" maxOccurs="unbounded"/>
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
		propOrder = { "tileGroup" })
@XmlRootElement(name = "gateway")
public class Gateway
{

	// The schema requires at least one tileGroup, but an empty or missing list is not rejected on
	// reading.
	@XmlElement(required = true)
	protected List<TileGroup>	tileGroup;

	/**
	 * Gets the value of the tileGroup property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the tileGroup property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTileGroup().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TileGroup }
	 * 
	 * 
	 */
	public List<TileGroup> getTileGroup()
	{
		// Created on first access so callers can add groups through the live list.
		if (tileGroup == null)
		{
			tileGroup = new ArrayList<TileGroup>();
		}
		return this.tileGroup;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Prints at most five tile groups; a gateway with twelve shows only the first five.
		final int maxLen = 5;
		StringBuilder builder = new StringBuilder();
		builder.append("Gateway [tileGroup=");
		// Uses the field, so an untouched gateway prints null rather than an empty list.
		builder.append(tileGroup != null ? tileGroup.subList(0, Math.min(tileGroup.size(), maxLen)) : null);
		builder.append("]");
		return builder.toString();
	}
}

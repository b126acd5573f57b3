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
 *         &lt;element name="locationId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="subLocationId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="tabId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="mode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="toolCommand" type="command" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="navCommand" type="command" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="workAreaCommand" type="command" maxOccurs="unbounded" minOccurs="0"/>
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
		propOrder = {
				"locationId",
				"subLocationId",
				"tabId",
				"mode",
				"toolCommands",
				"navCommands",
				"workAreaCommands"
		})
@XmlRootElement(name = "commandData")
public class CommandData
{

	// The four string elements are required in the schema but are not checked when reading, so
	// each may still be null.
	@XmlElement(required = true)
	protected String	locationId;
	@XmlElement(required = true)
	protected String	subLocationId;
	@XmlElement(required = true)
	protected String	tabId;
	@XmlElement(required = true)
	protected String	mode;
	// The field name is plural while the XML element is singular; each repeated toolCommand
	// element becomes one list entry.
	@XmlElement(name = "toolCommand")
	protected List<Command>	toolCommands;
	// Each repeated navCommand element becomes one entry; a document with none leaves the field
	// null until the getter runs.
	@XmlElement(name = "navCommand")
	protected List<Command>	navCommands;
	// Each repeated workAreaCommand element becomes one entry, in document order.
	@XmlElement(name = "workAreaCommand")
	protected List<Command>	workAreaCommands;

	/**
	 * Gets the value of the locationId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLocationId()
	{
		return locationId;
	}

	/**
	 * Sets the value of the locationId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLocationId(String value)
	{
		this.locationId = value;
	}

	/**
	 * Gets the value of the subLocationId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubLocationId()
	{
		return subLocationId;
	}

	/**
	 * Sets the value of the subLocationId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSubLocationId(String value)
	{
		this.subLocationId = value;
	}

	/**
	 * Gets the value of the tabId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTabId()
	{
		return tabId;
	}

	/**
	 * Sets the value of the tabId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTabId(String value)
	{
		this.tabId = value;
	}

	/**
	 * Gets the value of the mode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMode()
	{
		return mode;
	}

	/**
	 * Sets the value of the mode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMode(String value)
	{
		this.mode = value;
	}

	/**
	 * Gets the value of the toolCommands property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the toolCommands property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getToolCommands().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Command }
	 * 
	 * 
	 */
	public List<Command> getToolCommands()
	{
		// Created lazily so that callers can add through the live list; no setter exists for this
		// property.
		if (toolCommands == null)
		{
			toolCommands = new ArrayList<Command>();
		}
		return this.toolCommands;
	}

	/**
	 * Gets the value of the navCommands property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the navCommands property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNavCommands().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Command }
	 * 
	 * 
	 */
	public List<Command> getNavCommands()
	{
		// Same lazy creation as getToolCommands; the returned list is shared with this object.
		if (navCommands == null)
		{
			navCommands = new ArrayList<Command>();
		}
		return this.navCommands;
	}

	/**
	 * Gets the value of the workAreaCommands property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the workAreaCommands property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getWorkAreaCommands().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Command }
	 * 
	 * 
	 */
	public List<Command> getWorkAreaCommands()
	{
		// Same lazy creation; changes made to the returned list are marshalled with this object.
		if (workAreaCommands == null)
		{
			workAreaCommands = new ArrayList<Command>();
		}
		return this.workAreaCommands;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Each of the three command lists prints at most five entries, so eight toolCommands show
		// only the first five.
		final int maxLen = 5;
		StringBuilder builder = new StringBuilder();
		builder.append("CommandData [locationId=");
		builder.append(locationId);
		builder.append(", subLocationId=");
		builder.append(subLocationId);
		builder.append(", tabId=");
		builder.append(tabId);
		builder.append(", mode=");
		builder.append(mode);
		builder.append(", toolCommands=");
		// Reads the fields directly so printing does not create empty lists as a side effect.
		builder.append(toolCommands != null ? toolCommands.subList(0, Math.min(toolCommands.size(), maxLen)) : null);
		builder.append(", navCommands=");
		builder.append(navCommands != null ? navCommands.subList(0, Math.min(navCommands.size(), maxLen)) : null);
		builder.append(", workAreaCommands=");
		builder.append(workAreaCommands != null ? workAreaCommands.subList(0, Math.min(workAreaCommands.size(), maxLen)) : null);
		builder.append("]");
		return builder.toString();
	}
}

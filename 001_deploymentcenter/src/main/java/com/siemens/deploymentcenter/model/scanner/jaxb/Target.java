package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Node;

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
 *         &lt;any processContents='lax' namespace='##other' maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="depends" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="mandatory" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "actions" })
@XmlRootElement(name="target")
public class Target implements Serializable {

	// Keep constant so serialized instances stay readable.
	private static final long serialVersionUID = 3762352650806714015L;

	// Captures every child element of target as a raw DOM Node, in document order, with no binding
	// to Java classes. Callers must inspect these nodes themselves.
	@XmlAnyElement(lax = false)
	protected List<Node> actions;

	// name is required by the schema; the other attributes may be absent and read as null.
	@XmlAttribute(required = true)
	protected String name;
	@XmlAttribute
	protected String description;
	
	@XmlAttribute(required = false)
	protected String depends;	
	
	// Boxed, so an absent attribute gives null rather than false; unboxing without a check throws
	// NullPointerException.
	@XmlAttribute(name = "mandatory", required = false)
	protected Boolean mandatory;

	/**
	 * Gets the value of the actions property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the actions property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getActions().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Node }
	 * 
	 * 
	 */
	public List<Node> getActions() {
		// Lazy creation keeps the returned list non-null; changes made through it show up in this
		// object.
		if (actions == null) {
			actions = new ArrayList<Node>();
		}
		return this.actions;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}
	
	/**
	 * Gets the value of the depends property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDepends() {
		return depends;
	}

	/**
	 * Sets the value of the depends property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDepends(String value) {
		this.depends = value;
	}
	
	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * @return the mandatory
	 */
	public Boolean isMandatory() {
		// Despite the "is" prefix this returns Boolean and may be null.
		return mandatory;
	}

	/**
	 * @param mandatory the mandatory to set
	 */
	public void setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
	}

	@Override
  public String toString() {
	  StringBuilder builder = new StringBuilder();
	  builder.append("Target [name=");
	  builder.append(name);
	  builder.append(", depends=");
	  builder.append(depends);
	  builder.append(", description=");
	  builder.append(description);
	  builder.append(", mandatory=");
	  builder.append(mandatory);
	  builder.append(", actions=");
	  // Calls the getter, not the field, so printing creates an empty list as a side effect when
	  // none exists.
	  builder.append(getActions());
	  builder.append("]");
	  return builder.toString();
  }
	
	


}

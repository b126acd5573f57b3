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
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}tableSection"/>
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
@XmlType(name = "", propOrder = {"tableSection"})
@XmlRootElement(name = "basicTableDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class BasicTableDisplayType implements Serializable {

	// Changing this value makes previously serialized instances unreadable.
	private static final long serialVersionUID = -1L;

	// Required only in the schema; without validation an absent element leaves this null. FIELD
	// access binds it directly, not through the setter.
	@XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb", required = true)
	protected TableSection tableSection;
	@XmlAttribute(name = "id", required = true)
	protected String id;

	/**
	 * Gets the value of the tableSection property.
	 * 
	 * @return possible object is {@link TableSection }
	 * 
	 */
	public TableSection getTableSection() {
		return tableSection;
	}

	/**
	 * Sets the value of the tableSection property.
	 * 
	 * @param value
	 *            allowed object is {@link TableSection }
	 * 
	 */
	public void setTableSection(TableSection value) {
		this.tableSection = value;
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

	// id is printed before tableSection, the reverse of propOrder. A null value prints as "null".
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BasicTableDisplayType [id=");
		builder.append(id);
		builder.append(", tableSection=");
		builder.append(tableSection);
		builder.append("]");
		return builder.toString();
	}

}

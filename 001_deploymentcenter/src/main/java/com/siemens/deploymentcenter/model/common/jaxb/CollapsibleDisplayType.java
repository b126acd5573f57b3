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
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}refFile" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="collapsed" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"refFile"})
@XmlRootElement(name = "collapsibleDisplayType",
		namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class CollapsibleDisplayType implements Serializable {

	// Changing this value makes previously serialized instances unreadable.
	private static final long serialVersionUID = -1L;

	// Optional element; null when the document has no refFile.
	@XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected RefFile refFile;
	@XmlAttribute(name = "id")
	protected String id;
	// A Boolean object, not a primitive, so an absent attribute (null) can be told apart from an
	// explicit false. The setter also accepts null.
	@XmlAttribute(name = "collapsed")
	protected Boolean collapsed;

	/**
	 * Gets the value of the refFile property.
	 * 
	 * @return possible object is {@link RefFile }
	 * 
	 */
	public RefFile getRefFile() {
		return refFile;
	}

	/**
	 * Sets the value of the refFile property.
	 * 
	 * @param value
	 *            allowed object is {@link RefFile }
	 * 
	 */
	public void setRefFile(RefFile value) {
		this.refFile = value;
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

	/**
	 * Gets the value of the collapsed property, false when unset.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isCollapsed() {
		// Unset yields Boolean.FALSE, so this never returns null. The field stays null, so
		// marshalling still omits the attribute.
		if (collapsed == null) {
			return false;
		} else {
			return collapsed;
		}
	}

	/**
	 * Sets the value of the collapsed property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setCollapsed(Boolean value) {
		this.collapsed = value;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CollapsibleDisplayType [id=");
		builder.append(id);
		builder.append(", refFile=");
		builder.append(refFile);
		builder.append(", collapsed=");
		// Prints the raw field, so an unset value shows "null" even though isCollapsed reports
		// false.
		builder.append(collapsed);
		builder.append("]");
		return builder.toString();
	}

}

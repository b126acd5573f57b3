package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="guid" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "installedPackage")
public class InstalledPackage implements Serializable {

	private static final long serialVersionUID = 4245915684751531714L;
	/**
	 * Mapped to an XML attribute, not a child element; an absent attribute leaves guid null after
	 * unmarshalling.
	 */
	@XmlAttribute(name = "guid")
	protected String guid;

	/**
	 * Gets the value of the guid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGuid() {
		// May return null when the source element carried no guid attribute; callers must check
		// before comparing.
		return guid;
	}

	/**
	 * Sets the value of the guid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGuid(String value) {
		this.guid = value;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Only guid is printed, so two packages with the same guid cannot be told apart in log
		// output.
		builder.append("InstalledPackage [guid=");
		builder.append(guid);
		builder.append("]");
		return builder.toString();
	}

}

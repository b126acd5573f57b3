package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java Klasse fuer anonymous complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="siteID" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="siteName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "site")
public class Site implements Serializable{
	// Changing this value breaks Java deserialization of stored Site instances.
	private static final long serialVersionUID = -5291097995224235334L;
	
	// Text content of the site element; may be null or empty.
	@XmlValue
    protected String value;
    // The XML attribute is spelled siteID with capital ID, and the mapping is case-sensitive.
    @XmlAttribute(name = "siteID")
    protected String siteID;
    @XmlAttribute(name = "siteName")
    protected String siteName;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValue() {
	return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setValue(String value) {
	this.value = value;
    }

    /**
     * Ruft den Wert der siteID-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSiteID() {
	return siteID;
    }

    /**
     * Legt den Wert der siteID-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSiteID(String value) {
	this.siteID = value;
    }

    /**
     * Ruft den Wert der siteName-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSiteName() {
	return siteName;
    }

    /**
     * Legt den Wert der siteName-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSiteName(String value) {
	this.siteName = value;
    }

    @Override
	public String toString() {
    	StringBuilder builder = new StringBuilder();
    	// Labels siteID as "id" in the output, and the text value is left out.
    	builder.append("Site [id=");
    	builder.append(siteID);
    	builder.append(", siteName=");
    	builder.append(siteName);
    	builder.append("]");
    	return builder.toString();
	}

}

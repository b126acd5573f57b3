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
 *       &lt;attribute name="softwareLocations" type="{http://www.w3.org/2001/XMLSchema}string" />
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
@XmlRootElement(name = "repo")
public class Repo implements Serializable{

	// Changing this value breaks Java deserialization of stored Repo instances.
	private static final long serialVersionUID = 1884690800013802029L;
	
	// Holds the element text, such as the relative repository path shown in the Failed and Pending
	// examples.
	@XmlValue
    protected String value;
    // Absent attribute leaves this null.
    @XmlAttribute(name = "softwareLocations")
    protected String softwareLocations;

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
     * Ruft den Wert der softwareLocations-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSoftwareLocations() {
        return softwareLocations;
    }

    /**
     * Legt den Wert der softwareLocations-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSoftwareLocations(String value) {
        this.softwareLocations = value;
    }

    @Override
    public String toString() {
        // Only softwareLocations is printed; the path text in value is left out of log output.
        StringBuilder builder = new StringBuilder();
        builder.append("Repo [softwareLocations=");
        builder.append(softwareLocations);
        builder.append("]");
        return builder.toString();
    }

}

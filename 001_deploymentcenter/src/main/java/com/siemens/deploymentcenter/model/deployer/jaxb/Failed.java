package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java Klasse fuer anonymous complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}artifacts"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <failed>
 * <artifacts>
 *   <artifact>
 *     <repo>relative/repo/path/to/dir</repo>
 *     <name>image.iso</name>
 *   </artifact>
 *   <artifact>
 *     <repo>relative/repo/path/to/dir</repo>
 *     <name>image.jpg</name>
 *   </artifact>
 * </artifacts>
 * </failed>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "artifacts"
})
@XmlRootElement(name = "failed")
public class Failed implements Serializable{

	// Changing this value breaks Java deserialization of stored Failed instances.
	private static final long serialVersionUID = -7364707154298128664L;
	
	// Required only for schema and validation; an absent artifacts element still leaves this field
	// null.
	@XmlElement(required = true)
    protected Artifacts artifacts;

    /**
     * Ruft den Wert der artifacts-Eigenschaft ab.
     * 
     * @return possible object is {@link Artifacts }
     * 
     */
    public Artifacts getArtifacts() {
        return artifacts;
    }

    /**
     * Legt den Wert der artifacts-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Artifacts }
     * 
     */
    public void setArtifacts(Artifacts value) {
        this.artifacts = value;
    }

	@Override
	public String toString() {
		// String concatenation prints "null" when artifacts was never set.
		return "Failed [artifacts=" + artifacts + "]";
	}

}

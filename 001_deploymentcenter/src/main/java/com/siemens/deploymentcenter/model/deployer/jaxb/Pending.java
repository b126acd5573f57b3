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
 * 
 * 
 * 
 * <pending>
 *         <artifacts>
 *           <artifact>
 *             <repo>relative/repo/path/to/dir</repo>
 *             <name>image.jpg</name>
 *           </artifact>
 *         </artifacts>
 *     </pending>
 * 
 * 
 * <artifact ...>
		<name>mysql-connector-java-5.1.29-bin.jar</name>		    
	</artifact>
    (optional only directories relative (to software location root) that must be created/updated and exist during backup  of this target as defined in the target (section <targetPaths>))
 *     <paths>
 *      <path>&lt;inst-dir&gt;/sso/sso-client/resources</path>
 *      <path>&lt;inst-dir&gt;/reporter-server/ser</path>
 *      </paths>
 *      ...
 * 
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "artifacts"
})
@XmlRootElement(name = "pending")
public class Pending implements Serializable{

	// Changing this value breaks Java deserialization of stored Pending instances.
	private static final long serialVersionUID = 5401072505752233595L;
	
	// Required only for schema and validation; the field is null when no artifacts element was
	// present.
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
		// Prints "null" when artifacts was never set.
		return "Pending [artifacts=" + artifacts + "]";
	}

}

package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *         &lt;element ref="{}root"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="os" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="arch" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <host name="mmc">
 * <root homePath="/opt/hpsm">
 * </host>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "root"
})
@XmlRootElement(name = "host")
public class Host implements Serializable{

	// Changing this value breaks Java deserialization of stored Host instances.
	private static final long serialVersionUID = 3819933803527402460L;
	
	// Required only for schema and validation; a host element without root leaves this null.
	@XmlElement(required = true)
    protected Root root;
    // The four attributes have no defaults; any missing one stays null.
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "os")
    protected String os;
    @XmlAttribute(name = "version")
    protected String version;
    @XmlAttribute(name = "arch")
    protected String arch;

    /**
     * Ruft den Wert der root-Eigenschaft ab.
     * 
     * @return possible object is {@link Root }
     * 
     */
    public Root getRoot() {
        // May return null when the root element is absent.
        return root;
    }

    /**
     * Legt den Wert der root-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Root }
     * 
     */
    public void setRoot(Root value) {
        this.root = value;
    }

    /**
     * Ruft den Wert der name-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Legt den Wert der name-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Ruft den Wert der os-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOs() {
        return os;
    }

    /**
     * Legt den Wert der os-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOs(String value) {
        this.os = value;
    }

    /**
     * Ruft den Wert der version-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVersion() {
        return version;
    }

    /**
     * Legt den Wert der version-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Ruft den Wert der arch-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getArch() {
        return arch;
    }

    /**
     * Legt den Wert der arch-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setArch(String value) {
        this.arch = value;
    }

	@Override
	public String toString() {
		// Field order in this output differs from declaration order: attributes first, root last.
		StringBuilder builder =  new StringBuilder();
		builder.append("Host [name=");
	    builder.append(name);
	    builder.append(", os=");
	    builder.append(os);
	    builder.append(", version=");
	    builder.append(version);
	    builder.append(", arch=");
	    builder.append(arch);
	    builder.append(", root=");
	    builder.append(root);
	    builder.append("]");
	    return builder.toString();
	}
    
}

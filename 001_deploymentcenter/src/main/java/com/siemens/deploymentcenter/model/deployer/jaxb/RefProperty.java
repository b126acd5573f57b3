package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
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
 *         &lt;element name="unusedValue" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sourceComponentId" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="sourceComponentName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="rename" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <refProperty name="hpsmcoert_root" reloadIfChanged="none" id="589826" sourceComponentId="589825"/>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "unusedValue"
})
@XmlRootElement(name = "refProperty")
public class RefProperty implements Serializable{

	// Changing this value breaks Java deserialization of stored RefProperty instances.
	private static final long serialVersionUID = 8100494662848393813L;
	
	// Required in the schema, so a marshalled refProperty always carries an unusedValue child
	// element; the empty namespace puts it in no namespace.
	@XmlElement(namespace = "", required = true)
    protected String unusedValue;
    @XmlAttribute(name = "name")
    protected String name;
    // Boxed Long, so an absent attribute stays null rather than zero.
    @XmlAttribute(name = "sourceComponentId")
    protected Long sourceComponentId;
    @XmlAttribute(name = "sourceComponentName")
    protected String sourceComponentName;
    @XmlAttribute(name = "id")
    protected Long id;
    // Schema type is anyURI, but it is stored as an unchecked String.
    @XmlAttribute(name = "value")
    @XmlSchemaType(name = "anyURI")
    protected String value;
    @XmlAttribute(name = "type")
    protected String type;
    @XmlAttribute(name = "rename")
    protected String rename;

    /**
     * Ruft den Wert der unusedValue-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUnusedValue() {
        return unusedValue;
    }

    /**
     * Legt den Wert der unusedValue-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setUnusedValue(String value) {
	this.unusedValue = value;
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
     * Ruft den Wert der sourceComponentId-Eigenschaft ab.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getSourceComponentId() {
        return sourceComponentId;
    }

    /**
     * Legt den Wert der sourceComponentId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setSourceComponentInstanceId(Long value) {
        // The setter name does not match the getter, so bean-property tooling will not pair them
        // as one read/write property, while JAXB still binds the field directly.
        this.sourceComponentId = value;
    }

    public String getSourceComponentName() {
        return sourceComponentName;
    }

    public void setSourceComponentName(String sourceComponentName) {
        this.sourceComponentName = sourceComponentName;
    }

    /**
     * Ruft den Wert der id-Eigenschaft ab.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getId() {
        return id;
    }

    /**
     * Legt den Wert der id-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setId(Long value) {
        this.id = value;
    }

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
     * Ruft den Wert der type-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getType() {
	return this.type;
    }

    /**
     * Legt den Wert der type-Eigenschaft fest.
     * 
     * @param type
     *            allowed object is {@link String }
     * 
     */
    public void setType(String type) {
	this.type = type;
    }

    /**
     * Ruft den Wert der rename-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRename() {
	return this.rename;
    }

    /**
     * Legt den Wert der rename-Eigenschaft fest.
     * 
     * @param rename
     *            allowed object is {@link String }
     * 
     */
    public void setRename(String rename) {
	this.rename = rename;
    }

    @Override
    public String toString() {
        // unusedValue is left out of this output.
        StringBuilder builder = new StringBuilder();
        builder.append("RefProperty [name=");
        builder.append(name);
        builder.append(", sourceComponentId=");
        builder.append(sourceComponentId);
        builder.append(", sourceComponentName=");
        builder.append(sourceComponentName);
        builder.append(", id=");
        builder.append(id);
        builder.append(", value=");
        builder.append(value);
        builder.append(", type=");
        builder.append(type);
        builder.append(", rename=");
        builder.append(rename);
        builder.append("]");
        return builder.toString();
    }

}

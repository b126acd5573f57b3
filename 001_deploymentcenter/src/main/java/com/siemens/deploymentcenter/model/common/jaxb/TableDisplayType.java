package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for tableDisplayType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="tableDisplayType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="title" minOccurs="0"/>
 *         &lt;element ref="description" minOccurs="0"/>
 *         &lt;element name="tableProperties" type="{}tableProperties" minOccurs="0"/>
 *         &lt;element ref="tableSection"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "title", "description", "tableProperties", "tableSection" })
@XmlRootElement(name = "tableDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class TableDisplayType implements Serializable {

    // All classes using -1L share the same serial version, so a changed field layout is not caught
    // by the version check on deserialization.
    private static final long serialVersionUID = -1L;

    // Elements are bound from fields directly because the accessor type is FIELD, so renaming a
    // field changes the XML element name unless a name is given here.
    @XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected Title title;

    @XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected Description description;

    @XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected TableProperties tableProperties;

    // Marked required, so schema generation and validation expect this element, but nothing stops
    // the field from being null in memory.
    @XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb", required = true)
    protected TableSection tableSection;

    // The attribute is required, yet no constructor or setter enforces a non-null id.
    @XmlAttribute(name = "id", required = true)
    protected String id;

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link Description }
     */
    public Description getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link Description }
     */
    public void setDescription(final Description value) {
        this.description = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return possible object is {@link Title }
     */
    public Title getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *            allowed object is {@link Title }
     */
    public void setTitle(final Title value) {
        this.title = value;
    }

    /**
     * Gets the value of the tableProperties property.
     * 
     * @return possible object is {@link TableProperties }
     */
    public TableProperties getTableProperties() {
        return tableProperties;
    }

    /**
     * Sets the value of the tableProperties property.
     * 
     * @param value
     *            allowed object is {@link TableProperties }
     */
    public void setTableProperties(final TableProperties value) {
        this.tableProperties = value;
    }

    /**
     * Gets the value of the tableSection property.
     * 
     * @return possible object is {@link TableSection }
     */
    public TableSection getTableSection() {
        return tableSection;
    }

    /**
     * Sets the value of the tableSection property.
     * 
     * @param value
     *            allowed object is {@link TableSection }
     */
    public void setTableSection(final TableSection value) {
        this.tableSection = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setId(final String value) {
        this.id = value;
    }

    // Fields are printed in an order different from propOrder, and each nested object is rendered
    // through its own toString.
    @Override
    public String toString() {
    	final StringBuilder builder = new StringBuilder();  
        builder.append("TableDisplayType [");  
        builder.append("tableSection=");  
        builder.append(tableSection);  
        builder.append(", id=");  
        builder.append(id);  
        builder.append(", title=");  
        builder.append(title);  
        builder.append(", tableProperties=");  
        builder.append(tableProperties);  
        builder.append(", description=");  
        builder.append(description);  
        builder.append("]");  
        return builder.toString(); 
    }

}

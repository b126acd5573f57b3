package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**

 * 
 * <p>
 * Java class for treeListDisplayType complex type. The following schema
 * fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * <complexType name="treeListDisplayType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="title" minOccurs="0"/>
 *         <element ref="description" minOccurs="0"/>
 *         <element ref="tableProperties" minOccurs="0"/>
 *         <element ref="tableSection"/>
 *       </sequence>
 *       <attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "title", "description", "tableProperties", "tableSection" })
@XmlRootElement(name = "treeListDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class TreeListDisplayType implements Serializable {

    private static final long serialVersionUID = -1L;

    // Element order on output comes from propOrder: title, description, tableProperties, then
    // tableSection.
    @XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected Title title;

    @XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected Description description;

    // Optional, so getTableProperties may return null, while the key list inside it is created
    // lazily.
    @XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected TableProperties tableProperties;

    // The one required child element; a null value still marshals but breaks the schema's
    // sequence.
    @XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb", required = true)
    protected TableSection tableSection;

    // The id is required by the schema but is not checked anywhere in this class.
    @XmlAttribute(name = "id", required = true)
    protected String id;

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link Description }
     * 
     */
    public Description getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link Description }
     * 
     */
    public void setDescription(final Description value) {
        this.description = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return possible object is {@link Title }
     * 
     */
    public Title getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *            allowed object is {@link Title }
     * 
     */
    public void setTitle(final Title value) {
        this.title = value;
    }

    /**
     * Gets the value of the tableProperties property.
     * 
     * @return possible object is {@link TableProperties }
     * 
     */
    public TableProperties getTableProperties() {
        return tableProperties;
    }

    /**
     * Sets the value of the tableProperties property.
     * 
     * @param value
     *            allowed object is {@link TableProperties }
     * 
     */
    public void setTableProperties(final TableProperties value) {
        this.tableProperties = value;
    }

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
    public void setTableSection(final TableSection value) {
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
    public void setId(final String value) {
        this.id = value;
    }

    // Prints tableSection and id first, which differs from the XML element order, and descends
    // into nested toString output.
    @Override
    public String toString() {
    	final StringBuilder builder = new StringBuilder();  
        builder.append("TreeListDisplayType [");  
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

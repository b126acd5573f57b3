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
 * Java class for treeDisplayType complex type. The following schema fragment
 * specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * <complexType name="treeDisplayType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="title" minOccurs="0"/>
 *         <element ref="description" minOccurs="0"/>
 *         <element ref="tree" minOccurs="0"/>
 *       </sequence>
 *       <attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="isSelectable" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 

 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "title", "description", "tree" })
@XmlRootElement(name = "treeDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class TreeDisplayType implements Serializable {

    private static final long serialVersionUID = -1L;

    // This type shares the same namespace-qualified title and description elements as the table
    // display types.
    @XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected Title title;

    @XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected Description description;

    // Optional in the schema, so getTree may return null and callers must check it.
    @XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected Tree tree;

    @XmlAttribute(name = "id", required = true)
    protected String id;

    // Held as a String rather than a boolean, so any text is kept as given and no parsing happens
    // at binding time.
    @XmlAttribute(name = "isSelectable", required = true)
    protected String isSelectable;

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
     * Gets the value of the tree property.
     * 
     * @return possible object is {@link Tree }
     * 
     */
    public Tree getTree() {
        return tree;
    }

    /**
     * Sets the value of the tree property.
     * 
     * @param value
     *            allowed object is {@link Tree }
     * 
     */
    public void setTree(final Tree value) {
        this.tree = value;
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

    /**
     * Gets the value of the isSelectable property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIsSelectable() {
        return isSelectable;
    }

    /**
     * Sets the value of the isSelectable property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIsSelectable(final String value) {
        this.isSelectable = value;
    }

}

package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**

 * 
 * <p>
 * Java class for tree complex type. The following schema fragment specifies the
 * expected content contained within this class.
 * <p>
 * 
 * <pre>
 * <complexType name="tree">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <attribute name="refObject" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="icon" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 

 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "tree", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class Tree implements Serializable {

    /**
     * This class has no toString, so printing a containing object shows the default identity form
     * of this object.
     */
    private static final long serialVersionUID = -1L;

    /**
     * A required attribute, but a value of null is still accepted by the setter.
     */
    @XmlAttribute(name = "refObject", required = true)
    protected String refObject;

    /**
     * Optional, so icon is null when the XML does not supply it.
     */
    @XmlAttribute(name = "icon")
    protected String icon;

    /**
     * Gets the value of the refObject property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRefObject() {
        return refObject;
    }

    /**
     * Sets the value of the refObject property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setRefObject(final String value) {
        this.refObject = value;
    }

    /**
     * Gets the value of the icon property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Sets the value of the icon property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIcon(final String value) {
        this.icon = value;
    }

}

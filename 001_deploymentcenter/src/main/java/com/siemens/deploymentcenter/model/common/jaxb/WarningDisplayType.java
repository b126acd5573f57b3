package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for warningDisplayType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="warningDisplayType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="refFile"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "refFile" })
@XmlRootElement(name = "warningDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class WarningDisplayType implements Serializable {
    private static final long serialVersionUID = -1L;

    // Unannotated fields are still bound as elements under FIELD access, and this one takes the
    // package namespace.
    protected RefFile refFile;

    // Unlike the other display types, id is optional here.
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the refFile property.
     * 
     * @return possible object is {@link RefFile }
     */
    public RefFile getRefFile() {
        return refFile;
    }

    /**
     * Sets the value of the refFile property.
     * 
     * @param value
     *            allowed object is {@link RefFile }
     */
    public void setRefFile(final RefFile value) {
        this.refFile = value;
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

    // Shows id before refFile, and refFile prints through its own toString.
    @Override
    public String toString() {
    	final StringBuilder builder = new StringBuilder();  
        builder.append("WarningDisplayType [");  
        builder.append("id=");  
        builder.append(id);  
        builder.append(", refFile=");  
        builder.append(refFile);  
        builder.append("]");  
        return builder.toString();  
    }  
    
    
}

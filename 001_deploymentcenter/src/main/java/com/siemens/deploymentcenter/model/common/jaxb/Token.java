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
 * Java class for token complex type. The following schema fragment specifies
 * the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * <complexType name="token">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <attribute name="propertyId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "token")
public class Token implements Serializable {

    private static final long serialVersionUID = -6730749348910822638L;

    /**
     * This attribute is optional, so propertyId stays null when the XML omits it.
     */
    @XmlAttribute(name = "propertyId")
    protected String propertyId;

    /**
     * Gets the value of the propertyId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPropertyId() {
        return propertyId;
    }

    /**
     * Sets the value of the propertyId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPropertyId(final String value) {
        this.propertyId = value;
    }

    /**
     * The result includes only propertyId, so two tokens with equal ids print identically.
     */
    @Override
    public String toString() {
    	final StringBuilder builder = new StringBuilder();  
        builder.append("Token [");  
        builder.append("propertyId=");  
        builder.append(propertyId);  
        builder.append("]");  
        return builder.toString();
    }

}

package com.siemens.deploymentcenter.deployer.model.interoperability.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}property" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="guid" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "property" })
@XmlRootElement(name = "component")
public class Component implements Serializable {
    /**
     * Serial Version
     */
    private static final long serialVersionUID = -6205476843411526270L;

    // Mapped by field name to repeated property elements; null until first accessed or filled
    // during unmarshalling.
    protected List<Property> property;
    // The data component tag; the configure command rejects a component without it.
    @XmlAttribute(name = "name")
    protected String name;
    // The data component guid, which selects the handler that fills the properties.
    @XmlAttribute(name = "guid")
    protected String guid;

    /**
     * Gets the value of the property property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the property property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Property }
     *
     *
     * @return The live list returned will be empty if there are no items in the list.
     */
    public List<Property> getProperty() {
        // Created on demand because field-access unmarshalling leaves the field null when no
        // property element is present. Callers therefore never get null and can add to the list
        // directly.
        if (property == null) {
            property = new ArrayList<>();
        }
        return this.property;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the value of the guid property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getGuid() {
        return guid;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Component [name=");
        builder.append(name);
        builder.append(", guid=");
        builder.append(guid);
        builder.append(", property=");
        // Reads the field, not getProperty(). A component without property elements prints
        // property=null, and toString never creates the list.
        builder.append(property);
        builder.append("]");
        return builder.toString();
    }

}

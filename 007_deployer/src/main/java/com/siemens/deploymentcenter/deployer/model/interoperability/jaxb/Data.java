package com.siemens.deploymentcenter.deployer.model.interoperability.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element ref="{}component" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "component" })
@XmlRootElement(name = "data")
public class Data implements Serializable {
    /**
     * Serial Version
     */
    private static final long serialVersionUID = -3514411901008427807L;

    // No annotation is needed because field access maps it by name to repeated component elements.
    // It stays null until the getter or unmarshalling fills it.
    protected List<Component> component;

    /**
     * Gets the value of the component property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the component property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getComponent().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Component }
     *
     *
     * @return The live list returned will be empty if there are no items in the list.
     */
    public List<Component> getComponent() {
        // Lazy creation means callers never see null, and an empty list marshals as no component
        // elements at all.
        if (component == null) {
            component = new ArrayList<>();
        }
        return this.component;
    }

    // Reads the field directly, so an untouched instance prints "component=null" rather than an
    // empty list.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Data [component=");
        builder.append(component);
        builder.append("]");
        return builder.toString();
    }

}

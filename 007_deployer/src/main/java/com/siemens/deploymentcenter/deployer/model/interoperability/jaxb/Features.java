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
 *         &lt;element ref="{}add" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "add" })
@XmlRootElement(name = "features")
public class Features implements Serializable {
    /**
     * Serial Version
     */
    private static final long serialVersionUID = 8454106306966628808L;

    // Mapped by field name to repeated add elements; null until first accessed or filled during
    // unmarshalling.
    protected List<Add> add;

    /**
     * Gets the value of the add property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the add property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getAdd().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Add }
     *
     *
     * @return The live list returned will be empty if there are no items in the list.
     */
    public List<Add> getAdd() {
        // Creating the list on demand lets callers append without a null check; zero entries
        // produce no add elements.
        if (add == null) {
            add = new ArrayList<>();
        }
        return this.add;
    }

    // Prints "add=null" when the getter was never called, which differs from "add=[]" after a
    // call.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Features [add=");
        builder.append(add);
        builder.append("]");
        return builder.toString();
    }

}

package com.siemens.deploymentcenter.deployer.model.interoperability.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element ref="{}data"/>
 *         &lt;element ref="{}features"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "data", "features" })
@XmlRootElement(name = "config")
public class Config implements Serializable {
    /**
     * Serial Version
     */
    private static final long serialVersionUID = -1321311493207467796L;

    // Required only describes the schema; unmarshalling a config without data leaves this null, so
    // callers should check before using it.
    @XmlElement(required = true)
    protected Data data;

    // Same rule as data: a missing features element yields null, and propOrder fixes it after data
    // in the output.
    @XmlElement(required = true)
    protected Features features;

    /**
     * Gets the value of the data property.
     *
     * @return possible object is {@link Data }
     *
     */
    public Data getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     *
     * @param value allowed object is {@link Data }
     *
     */
    public void setData(Data value) {
        this.data = value;
    }

    /**
     * Gets the value of the features property.
     *
     * @return possible object is {@link Features }
     *
     */
    public Features getFeatures() {
        return features;
    }

    /**
     * Sets the value of the features property.
     *
     * @param value allowed object is {@link Features }
     *
     */
    public void setFeatures(Features value) {
        this.features = value;
    }

    // The printout lists features before data, the reverse of the XML order, so log text does not
    // mirror the document layout.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Config [features=");
        builder.append(features);
        builder.append(", data=");
        builder.append(data);
        builder.append("]");
        return builder.toString();
    }

}

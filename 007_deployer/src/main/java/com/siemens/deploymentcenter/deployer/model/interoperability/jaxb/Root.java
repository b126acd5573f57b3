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
 *         &lt;element ref="{}config"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "config" })
@XmlRootElement(name = "root")
public class Root implements Serializable {
    /**
     * Serial Version
     */
    private static final long serialVersionUID = -417952534146073709L;

    // Marked required for the schema, yet a root without config still unmarshals with this left
    // null.
    @XmlElement(required = true)
    protected Config config;

    /**
     * Gets the value of the config property.
     *
     * @return possible object is {@link Config }
     *
     */
    public Config getConfig() {
        return config;
    }

    /**
     * Sets the value of the config property.
     *
     * @param value allowed object is {@link Config }
     *
     */
    public void setConfig(Config value) {
        this.config = value;
    }

    // Nested toString calls print the whole tree, so the output grows with the number of
    // components and entries.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Root [config=");
        builder.append(config);
        builder.append("]");
        return builder.toString();
    }

}

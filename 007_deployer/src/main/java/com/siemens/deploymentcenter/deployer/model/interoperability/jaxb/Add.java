package com.siemens.deploymentcenter.deployer.model.interoperability.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *         &lt;element name="unusedValue" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="feature" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "unusedValue" })
@XmlRootElement(name = "add")
public class Add implements Serializable {
    /**
     * Serial Version
     */
    private static final long serialVersionUID = 4512969042774929233L;

    // Has an empty namespace, so it is unqualified even though the package sets qualified form.
    // The required flag shapes generated schema and output, while unmarshalling a document that
    // lacks it simply leaves the field null.
    @XmlElement(namespace = "", required = true)
    protected String unusedValue;
    // Attributes are outside the propOrder sequence and may be absent, in which case the field
    // stays null.
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "feature")
    protected String feature;

    /**
     * Gets the value of the unusedValue property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUnusedValue() {
        return unusedValue;
    }

    /**
     * Sets the value of the unusedValue property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUnusedValue(String value) {
        this.unusedValue = value;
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
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the feature property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFeature() {
        return feature;
    }

    /**
     * Sets the value of the feature property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFeature(String value) {
        this.feature = value;
    }

    // Nulls are printed as the text "null", so an unset attribute is visible in logs rather than
    // hidden.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Field order here matches the declaration order, not the XML order, though for this class
        // both are the same.
        builder.append("Add [unusedValue=");
        builder.append(unusedValue);
        builder.append(", name=");
        builder.append(name);
        builder.append(", feature=");
        builder.append(feature);
        builder.append("]");
        return builder.toString();
    }

}

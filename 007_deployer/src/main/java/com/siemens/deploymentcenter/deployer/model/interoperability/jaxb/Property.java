package com.siemens.deploymentcenter.deployer.model.interoperability.jaxb;

import java.io.Serializable;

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
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="encrypt" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "property")
public class Property implements Serializable {
    /**
     * Serial Version
     */
    private static final long serialVersionUID = 7153358261403918817L;

    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "value")
    protected String value;
    // Present (usually empty) only on password properties, whose value must be given encrypted.
    @XmlAttribute(name = "encrypt")
    protected String encrypt;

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
     * Gets the value of the value property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setValue(String value) {
        // The only setter of this class, so value is the one attribute that can change after
        // unmarshalling.
        this.value = value;
    }

    /**
     * Gets the value of the encrypt property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEncrypt() {
        // An attribute written as encrypt="" comes back as an empty string, not null, so callers
        // must test for null rather than emptiness.
        return encrypt;
    }

    // Password values are not printed, only whether one is set.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Property [name=");
        builder.append(name);
        builder.append(", value=");
        // Masks on any non-null encrypt, including the empty string an empty encrypt attribute
        // yields. Only a property without the attribute prints its value.
        builder.append(encrypt == null ? value : "*******");
        builder.append(", encrypt=");
        builder.append(encrypt);
        builder.append("]");
        return builder.toString();
    }

}

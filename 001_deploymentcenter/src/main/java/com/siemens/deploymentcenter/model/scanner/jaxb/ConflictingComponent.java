package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The value attribute is required in the schema, while unusedValue is a required child element in
 * the empty namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "unusedValue" })
@XmlRootElement(name = "conflictingComponent")
public class ConflictingComponent implements Serializable {

    private static final long serialVersionUID = 7107047494212294923L;

    @XmlElement(namespace = "", required = true)
    protected String unusedValue;

    // required only affects schema generation and validation. Plain unmarshalling still leaves
    // this null when the attribute is missing.
    @XmlAttribute(name = "value", required = true)
    protected String value;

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
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setUnusedValue(String value) {
        this.unusedValue = value;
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
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setValue(String value) {
        this.value = value;
    }

    // unusedValue is left out, so two objects that differ only in that field print the same.
    @Override
    public String toString() {
        return "ConflictingComponent [value=" + value + "]";
    }



}

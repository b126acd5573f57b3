/*
 * JAXB-bound input element with four required string attributes, parameter, value, description and
 * mandatory, mapped by field access and exposed through plain getters and setters; it is the list
 * entry of DcOneStepInput.
 */
package com.siemens.deploymentcenter.model.scanner.dconestepinstaller.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "input")
@XmlRootElement(name = "input")
public class Input {

    @XmlAttribute(name = "parameter", required = true)
    protected String parameter;
    /**
     * Holds the text of the value attribute exactly as read, with no parsing or trimming.
     */
    @XmlAttribute(name = "value", required = true)
    protected String value;
    @XmlAttribute(name = "description", required = true)
    protected String description;
    /**
     * Kept as the raw attribute text; nothing here turns it into a boolean, so callers must
     * interpret it themselves.
     */
    @XmlAttribute(name = "mandatory", required = true)
    protected String mandatory;

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String value) {
        this.parameter = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String value) {
        this.mandatory = value;
    }

}

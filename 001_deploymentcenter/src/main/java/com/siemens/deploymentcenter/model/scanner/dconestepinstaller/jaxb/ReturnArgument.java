/*
 * JAXB-bound returnArgument element with a single required argumentName attribute, accessed by
 * field.
 */
package com.siemens.deploymentcenter.model.scanner.dconestepinstaller.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "returnArgument")
@XmlRootElement(name = "returnArgument")
public class ReturnArgument {

    /**
     * Filled straight from the attribute during unmarshalling; stays null when the attribute is
     * absent unless the unmarshaller validates against a schema.
     */
    @XmlAttribute(name = "argumentName", required = true)
    protected String argumentName;

    public String getArgumentName() {
        return argumentName;
    }

    public void setArgumentName(String value) {
        this.argumentName = value;
    }

}

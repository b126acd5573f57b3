package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the os element, one operating system of the supportedOS element. No content or attribute of
 * it is read by the project, so none is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "os")
public class Os implements Serializable {

    /**
     * Nothing is bound, so unmarshalling ignores the element's attributes and content, and all
     * instances print alike.
     */
    private static final long serialVersionUID = 6895812504181904450L;

    @Override
    public String toString() {
        return "Os []";
    }

}

package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the version element, the version of a component. No content or attribute of it is read by
 * the project, so none is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "version")
public class Version implements Serializable {

    private static final long serialVersionUID = -4887013643260419063L;

    /**
     * No value of the element is kept, so every Version prints alike and two instances are never
     * equal by content.
     */
    @Override
    public String toString() {
        return "Version []";
    }

}

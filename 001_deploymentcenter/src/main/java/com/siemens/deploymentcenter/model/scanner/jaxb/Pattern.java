package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the pattern element, one pattern of a package or component. No content or attribute of it
 * is read by the project, so none is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "pattern")
public class Pattern implements Serializable {

    /**
     * With no bound fields, any attribute or child of the element is ignored on unmarshalling, and
     * every instance prints the same.
     */
    private static final long serialVersionUID = -4436588629912941602L;

    @Override
    public String toString() {
        return "Pattern []";
    }

}

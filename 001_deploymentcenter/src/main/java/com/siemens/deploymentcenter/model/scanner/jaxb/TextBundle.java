package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the textBundle element, the text bundle of a package. No content or attribute of it is read
 * by the project, so none is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "textBundle")
public class TextBundle implements Serializable {

    private static final long serialVersionUID = -9144154993296327568L;

    /**
     * Nothing is bound, so every text bundle prints the same and log output cannot tell two
     * bundles apart.
     */
    @Override
    public String toString() {
        return "TextBundle []";
    }

}

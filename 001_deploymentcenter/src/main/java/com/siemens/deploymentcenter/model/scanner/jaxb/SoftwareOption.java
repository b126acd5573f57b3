package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element of a software option file of a kit; its properties include supportedInstallTypes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "property" })
@XmlRootElement(name = "softwareOption")
public class SoftwareOption implements ScannableComponent {

    private static final long serialVersionUID = -6452781647917998863L;

    // Filled by field access in document order, one entry per property element, so a name that
    // appears twice is held twice.
    protected List<Property> property;

    public List<Property> getProperty() {
        // Created on first access, so the scanner can stream it without a null check.
        if (property == null) {
            property = new ArrayList<Property>();
        }
        return property;
    }

    @Override
    public String toString() {
        // Prints null rather than [] when no property was read and getProperty was not called yet.
        final StringBuilder builder = new StringBuilder();
        builder.append("SoftwareOption [property=");
        builder.append(property);
        builder.append("]");
        return builder.toString();
    }

}

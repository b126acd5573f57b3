package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element of a localization bundle: each property becomes the line
 * <code>name.propertyName=value</code> of the aggregated bundle.
 * 
 * <pre>
 * &lt;localization name="pkg"&gt;
 *   &lt;property name="title" value="Title"/&gt;
 * &lt;/localization&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "property" })
@XmlRootElement(name = "localization")
public class Localization implements Serializable {

    private static final long serialVersionUID = -6266524341377377731L;

    // There is no element annotation, so field access takes the element name from the field. Every
    // child element named property binds here, in document order.
    protected List<Property> property;

    // The attribute is optional and is null when absent. It prefixes each property name in the
    // bundle line.
    @XmlAttribute
    protected String name;

    public List<Property> getProperty() {
        // Created on first access, so a bundle without property elements writes no lines.
        if (property == null) {
            property = new ArrayList<Property>();
        }
        return property;
    }

    public String getName() {
        return name;
    }

    // This prints the field directly, so property shows as null when the bundle had none and
    // getProperty was never called.
    @Override
    public String toString() {
        return "Localization [name=" + name + ", property=" + property + "]";
    }

}

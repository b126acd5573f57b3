/*
 * Serializable JAXB bean for an application element: required id and release attributes plus one
 * required unusedValue child element in the empty namespace; it is the list entry of
 * ApplicationDependency.
 */
package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "unusedValue"
})
@XmlRootElement(name = "application")
public class Application implements Serializable {

    // Fixed so serialized instances stay readable across builds; change it only when the field
    // layout becomes incompatible.
    private static final long serialVersionUID = -2378567308972688884L;

    /**
     * Unused Value
     */
    @XmlElement(namespace = "", required = true)
    protected String unusedValue;

    // Without a name, these attributes take the field names, id and release.
    @XmlAttribute(required = true)
    protected String id;
    @XmlAttribute(required = true)
    protected String release;

    public String getUnusedValue() {
        return unusedValue;
    }

    public void setUnusedValue(String value) {
        this.unusedValue = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String value) {
        this.release = value;
    }

    // Prints only id and release; unusedValue is left out.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Application [id=");
        builder.append(id);
        builder.append(", release=");
        builder.append(release);
        builder.append("]");
        return builder.toString();
    }

}

/*
 * Serializable JAXB root element application_dependency that wraps a list of application children,
 * each bound to Application.
 */
package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "application"
})
@XmlRootElement(name = "application_dependency")
public class ApplicationDependency implements Serializable {

    private static final long serialVersionUID = 8020481712973822284L;

    // Each application child becomes one entry in document order; required only marks the schema.
    @XmlElement(required = true)
    protected List<Application> application;

    // Lazily creates the list so callers always get a live, non-null list they can add to.
    public List<Application> getApplication() {
        if (application == null) {
            application = new ArrayList<>();
        }
        return this.application;
    }

    // Prints null for the list if it was never unmarshalled or accessed, otherwise each
    // Application through its own toString.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ApplicationDependency [application=");
        builder.append(application);
        builder.append("]");
        return builder.toString();
    }

}

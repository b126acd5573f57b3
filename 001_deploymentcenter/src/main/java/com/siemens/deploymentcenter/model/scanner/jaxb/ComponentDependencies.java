package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, not the getters, so the lazy list creation below does not run
 * during unmarshalling. The field stays null when the document has no componentDependency
 * elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "componentDependency" })
@XmlRootElement(name = "componentDependencies")
public class ComponentDependencies implements Serializable {

    private static final long serialVersionUID = -1311301494976841761L;

    @XmlElement(required = true)
    protected List<ComponentDependency> componentDependency;

    /**
     * Gets the value of the componentDependency property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the componentDependency property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getComponentDependency().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ComponentDependency }
     */
    public List<ComponentDependency> getComponentDependency() {
        // A null list means no elements were read. The getter swaps it for an empty list so
        // callers can add items without a null check.
        if (componentDependency == null) {
            componentDependency = new ArrayList<>();
        }
        return componentDependency;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // This prints the raw field, so it shows "null" when the getter has never been called and
        // nothing was unmarshalled.
        builder.append("ComponentDependencies [componentDependency=");
        builder.append(componentDependency);
        builder.append("]");
        return builder.toString();
    }



}

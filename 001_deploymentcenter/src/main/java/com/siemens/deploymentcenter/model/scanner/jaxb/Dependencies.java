package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dependency" })
@XmlRootElement(name = "dependencies")
public class Dependencies implements Serializable {

    private static final long serialVersionUID = 1666001945051144259L;

    protected List<Dependency> dependency;

    /**
     * Gets the value of the dependency property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the dependency property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getDependency().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Dependency }
     *
     *
     */
    public List<Dependency> getDependency() {
        // The list is created on first access, because the field is null when no dependency
        // elements were read.
        if (dependency == null) {
            dependency = new ArrayList<>();
        }
        return dependency;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("Dependencies [dependency=");
        builder.append(dependency);
        builder.append("]");
        return builder.toString();
    }


}

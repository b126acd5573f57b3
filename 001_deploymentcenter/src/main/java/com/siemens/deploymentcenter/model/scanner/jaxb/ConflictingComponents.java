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
 * Unlike the sibling list wrappers, this list is optional (required = false), so an empty
 * conflictingComponents element is valid.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "conflictingComponent" })
@XmlRootElement(name = "conflictingComponents")
public class ConflictingComponents implements Serializable {

    private static final long serialVersionUID = -6552677896792899311L;

    @XmlElement(required = false)
    protected List<ConflictingComponent> conflictingComponent;

    /**
     * Gets the value of the conflictingComponent property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the conflictingComponent property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getConflictingComponent().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ConflictingComponent }
     *
     *
     */
    public List<ConflictingComponent> getConflictingComponent() {
        // The list is created lazily, because the field is null after unmarshalling a wrapper that
        // has no children.
        if (conflictingComponent == null) {
            conflictingComponent = new ArrayList<>();
        }
        return conflictingComponent;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // This prints the field directly, so it can show "null" instead of "[]" before the getter
        // is called.
        builder.append("ConflictingComponents [conflictingComponent=");
        builder.append(conflictingComponent);
        builder.append("]");
        return builder.toString();
    }



}

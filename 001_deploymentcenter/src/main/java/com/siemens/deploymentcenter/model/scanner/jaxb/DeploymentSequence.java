/*
 * Binds the deploymentSequence root element, whose repeated sequence children JAXB collects into
 * one list of Sequence objects in document order; callers read or extend that list through
 * getSequence, and toString prints it.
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

/**
 * Root of all sequences defined for the installation procedure.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "sequence" })
@XmlRootElement(name = "deploymentSequence")
public class DeploymentSequence implements Serializable {

    private static final long serialVersionUID = -1311301494976841161L;

    @XmlElement(required = true)
    protected List<Sequence> sequence;

    // JAXB fills the field directly, so this getter builds an empty list on first use and returns
    // the live list, never a copy.
    public List<Sequence> getSequence() {
        if (sequence == null) {
            sequence = new ArrayList<Sequence>();
        }
        return this.sequence;
    }

    // Prints the field itself, so sequence=null shows until getSequence or unmarshalling has
    // created the list.
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("DeploymentSequence [sequence=");
        builder.append(sequence);
        builder.append("]");
        return builder.toString();
    }
}

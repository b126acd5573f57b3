/*
 * Maps the propertyDisplayStyle XML element: one required refObject child and an optional
 * refComponentId attribute. Field access lets JAXB read and write both fields without the
 * accessors, so the getter's defaulting applies only to Java callers.
 */
package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "refObject" })
@XmlRootElement(name = "propertyDisplayStyle")
public class PropertyDisplayStyle implements Serializable
{
    private static final long serialVersionUID = 5888994159380602832L;

    @XmlElement(required = true)
    protected RefObject       refObject;

    @XmlAttribute
    protected String          refComponentId;

    // Never returns null. A missing refObject is replaced by a new empty RefObject, which is
    // stored, so later calls and marshalling see that same instance; setRefObject(null) followed
    // by this call yields a fresh one.
    public RefObject getRefObject() {
        if (refObject == null) {
            refObject = new RefObject();
        }
        return refObject;
    }

    public void setRefObject(final RefObject value) {
        refObject = value;
    }

    public String getRefComponentId() {
        return refComponentId;
    }

    public void setRefComponentId(final String value) {
        refComponentId = value;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("PropertyDisplayStyle [refObject=");
        // Reads the field instead of calling the getter, so an unset refObject prints as null and
        // is not created.
        builder.append(refObject);
        builder.append(", refComponentId=");
        builder.append(refComponentId);
        builder.append("]");
        return builder.toString();
    }
}

package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "propertyGroup" })
@XmlRootElement(name = "propertySection")
public class PropertySection implements Serializable
{
    // Fixed serial version for Java serialization compatibility.
    private static final long          serialVersionUID = -5292894477739851680L;
    // Required and repeated; the field stays null until the getter or unmarshalling fills it.
    @XmlElement(required = true)
    protected List<PropertyGroup>      propertyGroup;
    @XmlAttribute(required = true)
    protected String                   id;

    /**
     * Gets the value of the propertyGroup property.
     */
    public List<PropertyGroup> getPropertyGroup() {
        // Returns the live list; the getter never returns null.
        if (propertyGroup == null) {
            propertyGroup = new ArrayList<>();
        }
        return propertyGroup;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setId(final String value) {
        id = value;
    }

    @Override
    public String toString() {
        // At most five groups print, e.g. 8 groups show the first 5.
        final int maxLen = 5;
        final StringBuilder builder = new StringBuilder();
        builder.append("PropertySection [propertyGroup=");
        // A null list prints "null" and is not created here.
        builder.append(propertyGroup != null ? propertyGroup.subList(0, Math.min(propertyGroup.size(), maxLen)) : null);
        builder.append(", id=");
        builder.append(id);
        builder.append("]");
        return builder.toString();
    }
}

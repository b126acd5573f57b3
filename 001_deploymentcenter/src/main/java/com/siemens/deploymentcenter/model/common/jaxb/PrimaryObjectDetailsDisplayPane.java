package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tabs" })
@XmlRootElement(name = "primaryObjectDetailsDisplayPane")
public class PrimaryObjectDetailsDisplayPane implements Serializable
{
    // Fixed serial version for Java serialization compatibility.
    private static final long serialVersionUID = 2771315713007554640L;

    // Marked required for the schema, but no default is created, so getTabs can return null.
    @XmlElement(required = true)
    protected Tabs            tabs;

    /**
     * Gets the value of the tabs property.
     *
     * @return possible object is {@link Tabs }
     *
     */
    public Tabs getTabs() {
        return tabs;
    }

    /**
     * Sets the value of the tabs property.
     *
     * @param value
     *            allowed object is {@link Tabs }
     *
     */
    public void setTabs(final Tabs value) {
        tabs = value;
    }

    // Delegates to Tabs.toString, so output depth follows the nested model.
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("PrimaryObjectDetailsDisplayPane [tabs=");
        builder.append(tabs);
        builder.append("]");
        return builder.toString();
    }
}

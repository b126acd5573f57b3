package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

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
@XmlType(name = "", propOrder = { "title", "subTitles" })
@XmlRootElement(name = "primaryObjectDisplayPane")
public class PrimaryObjectDisplayPane implements Serializable
{
    // Fixed serial version for Java serialization compatibility.
    private static final long serialVersionUID = -3904238629651140696L;

    // title and subTitles are required child elements written in propOrder order; no default is
    // created, so the getters may return null.
    @XmlElement(required = true)
    protected Title           title;

    @XmlElement(required = true)
    protected SubTitles       subTitles;

    // Without a name the attribute names default to the field names, icon and style; renaming a
    // field changes the XML.
    @XmlAttribute(required = true)
    protected String          icon;

    // Required attribute; validation enforces it only when a schema is attached to the
    // unmarshaller.
    @XmlAttribute(required = true)
    protected String          style;

    /**
     * Gets the value of the title property.
     *
     * @return possible object is {@link Title }
     *
     */
    public Title getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     *
     * @param value
     *            allowed object is {@link Title }
     *
     */
    public void setTitle(final Title value) {
        title = value;
    }

    /**
     * Gets the value of the subTitles property.
     *
     * @return possible object is {@link SubTitles }
     *
     */
    public SubTitles getSubTitles() {
        return subTitles;
    }

    /**
     * Sets the value of the subTitles property.
     *
     * @param value
     *            allowed object is {@link SubTitles }
     *
     */
    public void setSubTitles(final SubTitles value) {
        subTitles = value;
    }

    /**
     * Gets the value of the icon property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Sets the value of the icon property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setIcon(final String value) {
        icon = value;
    }

    /**
     * Gets the value of the style property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStyle() {
        return style;
    }

    /**
     * Sets the value of the style property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setStyle(final String value) {
        style = value;
    }

    // Includes every field, recursing into Title and SubTitles.
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("PrimaryObjectDisplayPane [title=");
        builder.append(title);
        builder.append(", subTitles=");
        builder.append(subTitles);
        builder.append(", icon=");
        builder.append(icon);
        builder.append(", style=");
        builder.append(style);
        builder.append("]");
        return builder.toString();
    }
}

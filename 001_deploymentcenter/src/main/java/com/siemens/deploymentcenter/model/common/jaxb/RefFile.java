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
@XmlType(name = "", propOrder = { "title", "warning", "information" })
@XmlRootElement(name = "refFile", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class RefFile implements Serializable
{
    // Fixed serial version for Java serialization compatibility.
    private static final long serialVersionUID = -1L;

    // Required element, written first in propOrder order; warning and information are optional.
    @XmlElement(required = true)
    protected Title           title;

    protected Warning         warning;

    protected Information     information;

    // Optional attribute; stays null when absent.
    @XmlAttribute(name = "name")
    protected String          name;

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
     * Gets the value of the warning property.
     *
     * @return possible object is {@link Warning }
     *
     */
    public Warning getWarning() {
        return warning;
    }

    /**
     * Sets the value of the warning property.
     *
     * @param value
     *            allowed object is {@link Warning }
     *
     */
    public void setWarning(final Warning value) {
        warning = value;
    }

    /**
     * Gets the value of the information property.
     *
     * @return possible object is {@link Information }
     *
     */
    public Information getInformation() {
        return information;
    }

    /**
     * Sets the value of the information property.
     *
     * @param value
     *            allowed object is {@link Information }
     *
     */
    public void setInformation(final Information value) {
        information = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setName(final String value) {
        name = value;
    }

    // Leaves out name, so files differing only in name print alike.
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("RefFile [title=");
        builder.append(title);
        builder.append(", warning=");
        builder.append(warning);
        builder.append(", information=");
        builder.append(information);
        builder.append("]");
        return builder.toString();
    }
}

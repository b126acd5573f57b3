package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "refFile" })
@XmlRootElement(name = "informationDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class InformationDisplayType implements Serializable
{
    // The serial version is fixed, so Java-serialized instances stay readable only while the field
    // layout stays compatible.
    private static final long serialVersionUID = -1L;

    // Bound as a child element, the only one in propOrder, so it is written before nothing else.
    protected RefFile         refFile;

    // Bound as an XML attribute, not an element; attribute order is not governed by propOrder.
    @XmlAttribute(name = "id")
    protected String          id;

    /**
     * Gets the value of the refFile property.
     *
     * @return possible object is {@link RefFile }
     *
     */
    public RefFile getRefFile() {
        return refFile;
    }

    /**
     * Sets the value of the refFile property.
     *
     * @param value
     *            allowed object is {@link RefFile }
     *
     */
    public void setRefFile(final RefFile value) {
        refFile = value;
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

    // Prints id before refFile and recurses into RefFile.toString; a null field prints as "null".
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("informationDisplayType [id=");
        builder.append(id);
        builder.append(", refFile=");
        builder.append(refFile);
        builder.append("]");
        return builder.toString();
    }
}

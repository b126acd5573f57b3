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
 * The dataAttribute element is optional. An empty wrapper leaves the field null until the getter
 * is called.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dataAttribute" })
@XmlRootElement(name = "dataAttributes")
public class DataAttributes implements Serializable {

    private static final long serialVersionUID = 852441980878959686L;

    @XmlElement
    protected List<DataAttribute> dataAttribute;

    /**
     * Gets the value of the dataAttribute property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the dataAttribute property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getDataAttribute().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link DataAttribute }
     *
     *
     */
    public List<DataAttribute> getDataAttribute() {
        // The null field is replaced by an empty list, so callers can always iterate over the
        // result or add to it.
        if (dataAttribute == null) {
            dataAttribute = new ArrayList<>();
        }
        return dataAttribute;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("DataAttributes [dataAttribute=");
        builder.append(dataAttribute);
        builder.append("]");
        return builder.toString();
    }



}

package com.siemens.deploymentcenter.model.scanner.jaxb;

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
 * The fields are bound directly. The id attribute stays null when absent, and conditionProperty
 * stays null until the getter runs or an element is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "conditionProperty" })
@XmlRootElement(name = "condition")
public class Condition implements Serializable {

    private static final long serialVersionUID = -7125857721438123984L;

    // A live list with no setter. Callers add entries through getConditionProperty, and those
    // entries are marshalled in element order.
    @XmlElement(required = true)
    protected List<ConditionProperty> conditionProperty;

    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the conditionProperty property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the conditionProperty property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getConditionProperty().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ConditionProperty }
     *
     *
     */
    public List<ConditionProperty> getConditionProperty() {
        // The list is created on first access, so reading it on an object with no entries turns a
        // null field into an empty list.
        if (conditionProperty == null) {
            conditionProperty = new ArrayList<>();
        }
        return conditionProperty;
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
    public void setId(String value) {
        this.id = value;
    }

}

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
 * The list of child elements and the attributes are bound straight to fields. Every attribute is
 * optional and stays null when absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "connectionProperty" })
@XmlRootElement(name = "connectionContribution")
public class ConnectionContribution implements Serializable {

    private static final long serialVersionUID = -672126388549528506L;

    @XmlElement(required = true)
    protected List<ConnectionProperty> connectionProperty;

    @XmlAttribute(name = "connectingToComponent")
    protected String connectingToComponent;

    // cardinality is taken as an unparsed string. Interpreting it is up to the caller.
    @XmlAttribute(name = "cardinality")
    protected String cardinality;

    @XmlAttribute(name = "conditionId")
    protected String conditionId;

    // The Boolean attributes are boxed, so a missing attribute reads as null rather than false.
    // Callers must handle null before unboxing.
    @XmlAttribute(name = "isModifiableAfterInstall")
    protected Boolean isModifiableAfterInstall;

    @XmlAttribute(name = "addNewAfterInstall")
    protected Boolean addNewAfterInstall;

    @XmlAttribute(name = "relationshipObject")
    protected String relationshipObject;

    /**
     * Gets the value of the connectionProperty property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the connectionProperty property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getConnectionProperty().add(newItem);
     * </pre>
     *
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ConnectionProperty }
     *
     *
     */
    public List<ConnectionProperty> getConnectionProperty() {
        // The list is created on first access, so a contribution with no connectionProperty
        // children still returns a list that can be modified.
        if (connectionProperty == null) {
            connectionProperty = new ArrayList<>();
        }
        return connectionProperty;
    }

    /**
     * Gets the value of the connectingToComponent property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getConnectingToComponent() {
        return connectingToComponent;
    }

    /**
     * Sets the value of the connectingToComponent property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setConnectingToComponent(String value) {
        this.connectingToComponent = value;
    }

    /**
     * Gets the value of the cardinality property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCardinality() {
        return cardinality;
    }

    /**
     * Sets the value of the cardinality property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCardinality(String value) {
        this.cardinality = value;
    }

    /**
     * Gets the value of the conditionId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getConditionId() {
        return conditionId;
    }

    /**
     * Sets the value of the conditionId property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setConditionId(String value) {
        this.conditionId = value;
    }

    public Boolean getIsModifiableAfterInstall() {
        return isModifiableAfterInstall;
    }

    public void setIsModifiableAfterInstall(Boolean isModifiableAfterInstall) {
        this.isModifiableAfterInstall = isModifiableAfterInstall;
    }

    public Boolean getAddNewAfterInstall() {
        return addNewAfterInstall;
    }

    public void setAddNewAfterInstall(Boolean addNewAfterInstall) {
        this.addNewAfterInstall = addNewAfterInstall;
    }

    public String getRelationshipObject() {
        return relationshipObject;
    }

    public void setRelationshipObject(String relationshipObject) {
        this.relationshipObject = relationshipObject;
    }

}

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
 * connectionContribution elements are written before condition elements, as set by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "connectionContribution", "condition" })
@XmlRootElement(name = "referenceContributions")
public class ReferenceContributions implements Serializable {
	
	// Serial form version for Java serialization of this class.
	private static final long serialVersionUID = 1418854752247800631L;
	// required only shapes generated schema; an input without any connectionContribution still
	// unmarshals and leaves this null.
	@XmlElement(required = true)
    protected List<ConnectionContribution> connectionContribution;
    // Optional; null when no condition elements are present.
    @XmlElement(required = false)
    protected List<Condition> condition;

    /**
     * Gets the value of the connectionContribution property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the connectionContribution property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConnectionContribution().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConnectionContribution }
     * 
     * 
     */
    public List<ConnectionContribution> getConnectionContribution() {
        // Created on demand so callers always get a non-null, live list.
        if (connectionContribution == null) {
            connectionContribution = new ArrayList<ConnectionContribution>();
        }
        return this.connectionContribution;
    }

    /**
     * Gets the value of the condition property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the condition property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCondition().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Condition }
     * 
     * 
     */
    public List<Condition> getCondition() {
        // Created on demand, so an empty list here may mean the input had no condition elements at
        // all.
        if (condition == null) {
            condition = new ArrayList<Condition>();
        }
        return this.condition;
    }

}

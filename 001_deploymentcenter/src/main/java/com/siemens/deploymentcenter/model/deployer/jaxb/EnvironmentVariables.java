package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java Klasse fuer anonymous complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}variable" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "variable"
})
@XmlRootElement(name = "environmentVariables")
public class EnvironmentVariables implements Serializable{
	// Changing this value makes previously serialized EnvironmentVariables instances unreadable by
	// Java deserialization.
	private static final long serialVersionUID = -774140250720843985L;
	
	// Marked required, yet the field stays null until getVariable is first called or JAXB fills it
	// from XML.
	@XmlElement(required = true)
    protected List<Variable> variable;

    /**
     * Gets the value of the variable property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the variable property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getVariable().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Variable }
     * 
     * 
     */
    public List<Variable> getVariable() {
        // Lazy creation means callers never see null from the getter, but toString and direct
        // field readers still can.
        if (variable == null) {
            variable = new ArrayList<Variable>();
        }
        return this.variable;
    }

    @Override
    public String toString() {
        // Prints the raw field, so an instance whose list was never touched shows "variable=null"
        // rather than an empty list.
        return "EnvironmentVariables [variable=" + variable + "]";
    }
    
    

}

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

 * 
 * <p>
 * Java class for true complex type. The following schema fragment specifies
 * the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * <complexType name="true">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="displaySections" maxOccurs="unbounded"/>
 *       </sequence>
 *       <attribute name="preConditionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="dataConditionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 

 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "displaySections" })
@XmlRootElement(name = "true", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class True implements Serializable {

    private static final long serialVersionUID = -1L;

    // The schema expects one or more displaySections, but the binding does not mark them required
    // and an empty list is allowed.
    @XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected List<DisplaySections> displaySections;

    // Both condition ids are optional attributes and are null when absent.
    @XmlAttribute(name = "preConditionId")
    protected String preConditionId;

    @XmlAttribute(name = "dataConditionId")
    protected String dataConditionId;

    /**
     * Gets the value of the displaySections property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the displaySections property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDisplaySections().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DisplaySections }
     * 
     */
    public List<DisplaySections> getDisplaySections() {
        // Returns a live list that is never null; adding to it changes what is marshalled.
        if (displaySections == null) {
            displaySections = new ArrayList<DisplaySections>();
        }
        return this.displaySections;
    }

    /**
     * Gets the value of the preConditionId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPreConditionId() {
        return preConditionId;
    }

    /**
     * Sets the value of the preConditionId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPreConditionId(final String value) {
        this.preConditionId = value;
    }

    /**
     * Gets the value of the dataConditionId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDataConditionId() {
        return dataConditionId;
    }

    /**
     * Sets the value of the dataConditionId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDataConditionId(final String value) {
        this.dataConditionId = value;
    }

}

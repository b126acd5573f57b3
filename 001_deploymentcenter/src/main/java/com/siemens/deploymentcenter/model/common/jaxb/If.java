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
 * Child elements are ordered displaySections, then true, then false. propOrder lists the Java
 * field names "_true" and "_false", not the XML names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		// @formatter:off
		"displaySections",
       "_true",
       "_false"
	
// @formatter:on

})

@XmlRootElement(name = "if", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")

public class If implements Serializable {

    private static final long serialVersionUID = -1L;
    @XmlElement(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected List<DisplaySections> displaySections;
    // true and false are Java keywords and cannot be field names, so the fields carry an
    // underscore. @XmlElement restores the XML names "true" and "false".
    @XmlElement(name = "true", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected True _true;
    @XmlElement(name = "false", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
    protected False _false;
    // Both condition ids are optional attributes and are null when absent.
    @XmlAttribute(name = "preConditionId")
    protected String preConditionId;
    @XmlAttribute(name = "dataConditionId")
    protected String dataConditionId;

    /**
	 * @return the displaySections
	 */
	public List<DisplaySections> getDisplaySections() {
		// JAXB leaves the field null when no displaySections element occurs. The getter supplies
		// an empty live list for callers to fill, and there is no setter.
		if (displaySections == null) {
			displaySections = new ArrayList<>();
	    }
	    return this.displaySections;
	}

    /**
     * Gets the value of the true property.
     *
     * @return
     *     possible object is
     *     {@link True }
     *
     */
    public True getTrue() {
        return _true;
    }

    /**
     * Sets the value of the true property.
     *
     * @param value
     *     allowed object is
     *     {@link True }
     *
     */
    public void setTrue(True value) {
        this._true = value;
    }

    /**
     * Gets the value of the false property.
     *
     * @return
     *     possible object is
     *     {@link False }
     *
     */
    public False getFalse() {
        return _false;
    }

    /**
     * Sets the value of the false property.
     *
     * @param value
     *     allowed object is
     *     {@link False }
     *
     */
    public void setFalse(False value) {
        this._false = value;
    }

	/**
	 * Gets the value of the preConditionId property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getPreConditionId() {
	    return preConditionId;
	}

	/**
	 * Sets the value of the preConditionId property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setPreConditionId(String value) {
	    this.preConditionId = value;
	}

	/**
	 * Gets the value of the dataConditionId property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getDataConditionId() {
	    return dataConditionId;
	}

	/**
	 * Sets the value of the dataConditionId property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setDataConditionId(String value) {
	    this.dataConditionId = value;
	}

	
}

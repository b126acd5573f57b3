package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * componentId uses the field name as its attribute name because no name is given on the
 * annotation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "unusedValue" })
@XmlRootElement(name = "contributeToComponent")
public class ContributeToComponent implements Serializable {

    private static final long serialVersionUID = -7693912908775024136L;

    @XmlElement(namespace = "", required = true)
    protected String unusedValue;

    @XmlAttribute
    protected String componentId;

    // quickInstallParameter is an optional boxed Boolean, so it is null rather than false when the
    // attribute is omitted.
    @XmlAttribute(required = false)
    protected Boolean quickInstallParameter;

    /**
     * Gets the value of the unusedValue property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUnusedValue() {
        return unusedValue;
    }

    /**
     * Sets the value of the unusedValue property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setUnusedValue(String value) {
        this.unusedValue = value;
    }

    /**
     * Gets the value of the componentId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getComponentId() {
        return componentId;
    }

    /**
     * Sets the value of the componentId property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */

    public void setComponentId(String value) {
        this.componentId = value;
    }

    public Boolean getQuickInstallParameter() {
        return quickInstallParameter;
    }

    public void setQuickInstallParameter(Boolean quickInstallParameter) {
        this.quickInstallParameter = quickInstallParameter;
    }

    // The output lists only componentId and quickInstallParameter. unusedValue does not appear.
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("ContributeToComponent [componentId=");
        builder.append(componentId);
        builder.append(", quickInstallParameter=");
        builder.append(quickInstallParameter);
        builder.append("]");
        return builder.toString();
    }



}

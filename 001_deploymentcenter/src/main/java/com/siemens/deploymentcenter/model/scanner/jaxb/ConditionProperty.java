package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The only element content is unusedValue. Every other value is carried as an XML attribute, so
 * the order in propOrder covers just that one field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "unusedValue" })
@XmlRootElement(name = "conditionProperty")
public class ConditionProperty implements Serializable {

    private static final long serialVersionUID = -3632902404422808574L;

    // The empty namespace keeps this child element unqualified whatever the package namespace is.
    // Changing it alters which elements are matched when reading.
    @XmlElement(namespace = "", required = true)
    protected String unusedValue;

    @XmlAttribute(name = "sourceProperty")
    protected String sourceProperty;

    @XmlAttribute(name = "sourceValue")
    protected String sourceValue;

    @XmlAttribute(name = "targetProperty")
    protected String targetProperty;

    @XmlAttribute(name = "targetValue")
    protected String targetValue;

    // The operator is kept as a free string. No value is checked here, so any text in the
    // attribute is accepted as it is.
    @XmlAttribute(name = "operator")
    protected String operator;

    @XmlAttribute(name = "reason")
    protected String reason;

    // localValue has no Javadoc like the others but is bound the same way, as an optional
    // attribute that stays null when missing.
    @XmlAttribute(name = "localValue")
    protected String localValue;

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
     * Gets the value of the sourceProperty property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSourceProperty() {
        return sourceProperty;
    }

    /**
     * Sets the value of the sourceProperty property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setSourceProperty(String value) {
        this.sourceProperty = value;
    }

    /**
     * Gets the value of the sourceValue property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSourceValue() {
        return sourceValue;
    }

    /**
     * Sets the value of the sourceValue property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setSourceValue(String value) {
        this.sourceValue = value;
    }

    /**
     * Gets the value of the targetProperty property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTargetProperty() {
        return targetProperty;
    }

    /**
     * Sets the value of the targetProperty property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setTargetProperty(String value) {
        this.targetProperty = value;
    }

    /**
     * Gets the value of the targetValue property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTargetValue() {
        return targetValue;
    }

    /**
     * Sets the value of the targetValue property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setTargetValue(String value) {
        this.targetValue = value;
    }

    /**
     * Gets the value of the operator property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOperator() {
        return operator;
    }

    /**
     * Sets the value of the operator property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setOperator(String value) {
        this.operator = value;
    }

    /**
     * Gets the value of the reason property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getReason() {
        return reason;
    }

    /**
     * Sets the value of the reason property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setReason(String value) {
        this.reason = value;
    }

    public String getLocalValue() {
        return localValue;
    }

    public void setLocalValue(String localValue) {
        this.localValue = localValue;
    }

}

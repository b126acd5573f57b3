package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * unusedValue has no namespace override here, unlike the sibling classes. It therefore follows the
 * package default namespace when bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "unusedValue" })
@XmlRootElement(name = "connectionProperty")
public class ConnectionProperty implements Serializable {

    private static final long serialVersionUID = 7735108870798920220L;

    @XmlElement(required = true)
    protected String unusedValue;

    @XmlAttribute(name = "name")
    protected String name;

    @XmlAttribute(name = "uniqueInstanceIdentifierAttribute")
    protected String uniqueInstanceIdentifierAttribute;

    @XmlAttribute(name = "uniqueInstanceIdentifierAttributeValue")
    protected String uniqueInstanceIdentifierAttributeValue;

    @XmlAttribute(name = "rename")
    protected String rename;

    // isVisible and quickInstallParameter are boxed Booleans. When absent they are null, so
    // unboxing them directly throws NullPointerException.
    @XmlAttribute(name = "isVisible")
    protected Boolean isVisible;

    @XmlAttribute(name = "quickInstallParameter")
    protected Boolean quickInstallParameter;

    @XmlAttribute(name = "owningComponent")
    protected String owningComponent;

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
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the uniqueInstanceIdentifierAttribute property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUniqueInstanceIdentifierAttribute() {
        return uniqueInstanceIdentifierAttribute;
    }

    /**
     * Sets the value of the uniqueInstanceIdentifierAttribute property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setUniqueInstanceIdentifierAttribute(String value) {
        this.uniqueInstanceIdentifierAttribute = value;
    }

    // These accessors have no Javadoc, but the attribute is bound through the field, so the getter
    // and setter play no part in XML binding.
    public String getUniqueInstanceIdentifierAttributeValue() {
        return uniqueInstanceIdentifierAttributeValue;
    }

    public void setUniqueInstanceIdentifierAttributeValue(String value) {
        this.uniqueInstanceIdentifierAttributeValue = value;
    }

    /**
     * Gets the value of the rename property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRename() {
        return rename;
    }

    /**
     * Sets the value of the rename property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setRename(String value) {
        this.rename = value;
    }

    /**
     * Gets the value of the isVisible property.
     *
     */
    public Boolean getIsVisible() {
        return isVisible;
    }

    /**
     * Sets the value of the isVisible property.
     *
     */
    public void setIsVisible(Boolean value) {
        this.isVisible = value;
    }

    /**
     * Gets the value of the quickInstallParameter property.
     *
     */
    public Boolean getQuickInstallParameter() {
        return quickInstallParameter;
    }

    /**
     * Sets the value of the quickInstallParameter property.
     *
     */
    public void setQuickInstallParameter(Boolean value) {
        this.quickInstallParameter = value;
    }

    // owningComponent is an optional attribute and is null when it is missing from the element.
    public String getOwningComponent() {
        return owningComponent;
    }

    public void setOwningComponent(String owningComponent) {
        this.owningComponent = owningComponent;
    }

}

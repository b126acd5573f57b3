/*
 * Holds one configurable property as it is bound to and from a property XML element. JAXB works
 * directly on the fields: every field except the contributeToComponent list is bound as an XML
 * attribute, and that list is the one child element. The accessors only read and write fields; the
 * list getter is the only one that creates state, a lazily built empty list. Primitive boolean
 * flags fall back to false when their attribute is missing, while Boolean wrapper fields stay
 * null, so only the wrapper fields can tell an absent attribute from an explicit false. toString
 * prints every field for diagnostics.
 */
package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields themselves and never calls the getters or
 * setters while binding, so logic added to an accessor is bypassed during unmarshalling. An
 * attribute with no explicit name takes its field's name, so renaming such a field changes the XML
 * it reads and writes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "contributeToComponent" })
@XmlRootElement(name = "property")
public class Property implements Serializable {

    // The identity used by Java serialization, which this class supports through Serializable; it
    // is static, so JAXB does not bind it.
    private static final long serialVersionUID = 2636209722523271262L;
    // Has no annotation, but field access still binds it as repeated contributeToComponent child
    // elements. It stays null until the document holds at least one such element or the getter is
    // first called.
    protected List<ContributeToComponent> contributeToComponent;
    // Attributes without an explicit name, such as this one, are bound under the exact field name,
    // here name.
    @XmlAttribute
    protected String name;
    @XmlAttribute
    protected String displayName;
    @XmlAttribute
    protected String description;
    @XmlAttribute
    protected String value;
    @XmlAttribute
    protected String type;
    // A primitive flag: when the attribute is missing it stays false, and because it can never be
    // null it is always written out when marshalling.
    @XmlAttribute
    protected boolean isArray;
    @XmlAttribute
    protected boolean isVisible;
    @XmlAttribute
    protected boolean isEditable;
    @XmlAttribute
    protected boolean isOptional;
    @XmlAttribute
    protected boolean isQuickInstallParameter;
    @XmlAttribute
    protected boolean isGlobalInstanceParameter;
    @XmlAttribute
    protected boolean isModifiableAfterInstall;
    @XmlAttribute
    protected String validators;
    @XmlAttribute
    protected String alias;
    @XmlAttribute
    protected boolean computed;
    // A wrapper Boolean, unlike the primitive flags above: a missing attribute leaves it null, and
    // a null value is left out of the marshalled XML.
    @XmlAttribute
    protected Boolean watcher;
    // Optional attributes; each stays null when it is absent from the XML.
    @XmlAttribute(required = false)
    protected String uniqueAttributeValue;
    @XmlAttribute(required = false)
    protected Boolean renewable;
    // The XML attribute name differs from the field name, so this field can be renamed without
    // changing the XML.
    @XmlAttribute(name = "isModifiableDuringUpgrade", required = false)
    protected Boolean modifiableDuringUpgrade;
    // Private, unlike the other fields, yet still bound because field access covers private
    // fields; subclasses have to go through the accessors.
    @XmlAttribute(required = false)
    private String validateIfKey;
    @XmlAttribute(required = false)
    private String validateIfValue;
    @XmlAttribute
    protected String defaultSelection;
    @XmlAttribute(required = false)
    protected String subsequentDefaultValue;
    // The explicit name matches the field name, which pins the XML attribute name even if the
    // field is renamed.
    @XmlAttribute(name = "referenceOverridable", required = false)
    protected Boolean referenceOverridable;

    /**
     * @return the contributeToComponent
     */
    public List<ContributeToComponent> getContributeToComponent() {
        // Creates the list on first use, so callers never receive null, even for a property whose
        // XML had no contributeToComponent elements.
        if (contributeToComponent == null) {
            contributeToComponent = new ArrayList<ContributeToComponent>();
        }
        // Returns the live list, not a copy; callers add entries through it, which is why there is
        // no setter for this field.
        return contributeToComponent;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param value
     *            the name to set
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * @return the displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @param value
     *            the displayName to set
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param value
     *            the description to set
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value
     *            the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param value
     *            the type to set
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * @return the isArray
     */
    public boolean isIsArray() {
        // The doubled prefix comes from the field being named isArray. JAXB never uses this method
        // under field access, so renaming it does not affect the XML.
        return isArray;
    }

    /**
     * @param value
     *            the isArray to set
     */
    public void setIsArray(boolean value) {
        this.isArray = value;
    }

    /**
     * @return the isVisible
     */
    public boolean isIsVisible() {
        return isVisible;
    }

    /**
     * @param value
     *            the isVisible to set
     */
    public void setIsVisible(boolean value) {
        this.isVisible = value;
    }

    /**
     * @return the isEditable
     */
    public boolean isIsEditable() {
        return isEditable;
    }

    /**
     * @param value
     *            the isEditable to set
     */
    public void setIsEditable(boolean value) {
        this.isEditable = value;
    }

    /**
     * @return the isOptional
     */
    public boolean isIsOptional() {
        return isOptional;
    }

    /**
     * @param value
     *            the isOptional to set
     */
    public void setIsOptional(boolean value) {
        this.isOptional = value;
    }

    /**
     * @return the isQuickInstallParameter
     */
    public boolean isIsQuickInstallParameter() {
        return isQuickInstallParameter;
    }

    /**
     * @param value
     *            the isQuickInstallParameter to set
     */
    public void setIsQuickInstallParameter(boolean value) {
        this.isQuickInstallParameter = value;
    }

    /**
     * @return the isGlobalInstanceParameter
     */
    public boolean isIsGlobalInstanceParameter() {
        return isGlobalInstanceParameter;
    }

    /**
     * @param value
     *            the isGlobalInstanceParameter to set
     */
    public void setIsGlobalInstanceParameter(boolean value) {
        this.isGlobalInstanceParameter = value;
    }

    /**
     * @return the isModifiableAfterInstall
     */
    public boolean isIsModifiableAfterInstall() {
        return isModifiableAfterInstall;
    }

    /**
     * @param value
     *            the isModifiableAfterInstall to set
     */
    public void setIsModifiableAfterInstall(boolean value) {
        this.isModifiableAfterInstall = value;
    }

    /**
     * @return the validators
     */
    public String getValidators() {
        return validators;
    }

    /**
     * @param validators
     *            the validators to set
     */
    public void setValidators(String validators) {
        this.validators = validators;
    }

    /**
     * @return the alias
     */
    public String getAlias() {
        return alias;
    }

    /**
     * @param alias
     *            the alias to set
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    // Reports false when the computed attribute was absent, because the field is a primitive.
    public boolean isComputed() {
        return computed;
    }

    public void setComputed(boolean computed) {
        this.computed = computed;
    }

    // Can return null when the watcher attribute was absent, so callers unboxing to boolean must
    // guard against that.
    public Boolean getWatcher() {
        return watcher;
    }

    public void setWatcher(Boolean watcher) {
        this.watcher = watcher;
    }

    /**
     * @return uniqueAttributeValue
     */
    public String getUniqueAttributeValue() {
        return this.uniqueAttributeValue;
    }

    /**
     * @param uniqueAttributeValue
     */
    public void setUniqueAttributeValue(String uniqueAttributeValue) {
        this.uniqueAttributeValue = uniqueAttributeValue;
    }

    /**
     * @return the renewable
     */
    public Boolean getRenewable() {
        // Null when the XML omitted renewable; only an explicit value yields true or false.
        return renewable;
    }

    /**
     * @param renewable
     *            the renewable to set
     */
    public void setRenewable(Boolean renewable) {
        this.renewable = renewable;
    }

    /**
     * @return the modifiableDuringUpgrade
     */
    public Boolean getModifiableDuringUpgrade() {
        // Null when the XML omitted isModifiableDuringUpgrade; only an explicit value yields true
        // or false.
        return modifiableDuringUpgrade;
    }

    /**
     * @param modifiableDuringUpgrade
     */
    public void setModifiableDuringUpgrade(Boolean modifiableDuringUpgrade) {
        this.modifiableDuringUpgrade = modifiableDuringUpgrade;
    }

    /**
     * @return the validateIfKey
     */
    public String getValidateIfKey() {
        // Null when the XML omitted validateIfKey.
        return validateIfKey;
    }

    /**
     * @param validateIfKey
     *            the validateIfKey to set
     */
    public void setValidateIfKey(String validateIfKey) {
        this.validateIfKey = validateIfKey;
    }

    /**
     * @return the validateIfValue
     */
    public String getValidateIfValue() {
        return validateIfValue;
    }

    /**
     * @param validateIfValue
     *            the validateIfValue to set
     */
    public void setValidateIfValue(String validateIfValue) {
        this.validateIfValue = validateIfValue;
    }

    /**
     * @return the defaultSelection
     */
    public String getDefaultSelection() {
        return defaultSelection;
    }

    /**
     * @param defaultSelection
     *            the defaultSelection to set
     */
    public void setDefaultSelection(String defaultSelection) {
        this.defaultSelection = defaultSelection;
    }

    public String getSubsequentDefaultValue() {
        // Null when the optional subsequentDefaultValue attribute is missing.
        return subsequentDefaultValue;
    }

    public void setSubsequentDefaultValue(String value) {
        this.subsequentDefaultValue = value;
    }

    public Boolean getReferenceOverridable() {
        return referenceOverridable;
    }

    public void setReferenceOverridable(Boolean referenceOverridable) {
        this.referenceOverridable = referenceOverridable;
    }

    /**
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Fields are appended in a fixed order that differs from the declaration order; for
        // example validators comes right after isEditable.
        StringBuilder builder = new StringBuilder();
        builder.append("Property [contributeToComponent=");
        // Reads the field directly rather than the getter, so a property with no list yet prints
        // null instead of [] and printing never creates the list.
        builder.append(contributeToComponent);
        builder.append(", name=");
        builder.append(name);
        builder.append(", displayName=");
        builder.append(displayName);
        builder.append(", description=");
        builder.append(description);
        builder.append(", value=");
        builder.append(value);
        builder.append(", type=");
        builder.append(type);
        builder.append(", isArray=");
        builder.append(isArray);
        builder.append(", isVisible=");
        builder.append(isVisible);
        builder.append(", isEditable=");
        builder.append(isEditable);
        builder.append(", validators=");
        builder.append(validators);
        builder.append(", isOptional=");
        builder.append(isOptional);
        builder.append(", isQuickInstallParameter=");
        builder.append(isQuickInstallParameter);
        builder.append(", isGlobalInstanceParameter=");
        builder.append(isGlobalInstanceParameter);
        builder.append(", isModifiableAfterInstall=");
        builder.append(isModifiableAfterInstall);
        builder.append(", alias=");
        builder.append(alias);
        builder.append(", computed=");
        builder.append(computed);
        builder.append(", watcher=");
        builder.append(watcher);
        builder.append(", uniqueAttributeValue=");
        builder.append(uniqueAttributeValue);
        builder.append(", renewable=");
        builder.append(renewable);
        builder.append(", modifiableDuringUpgrade=");
        builder.append(modifiableDuringUpgrade);
        // These two entries use a colon after the name where the others use an equals sign, so
        // anything that parses this text must accept both forms.
        builder.append(", validateIfKey:");
        builder.append(validateIfKey);
        builder.append(", validateIfValue:");
        builder.append(validateIfValue);
        builder.append(", defaultSelection=");
        builder.append(defaultSelection);
        builder.append(", subsequentDefaultValue=");
        builder.append(subsequentDefaultValue);
        builder.append(", referenceOverridable=");
        builder.append(referenceOverridable);
        builder.append("]");
        return builder.toString();
    }

}

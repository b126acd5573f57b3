package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "property", "referenceProperty", "propertySubGroup", "treeListSection" })
@XmlRootElement(name = "propertyGroup")
public class PropertyGroup implements Serializable
{
    // Fixed serial version for Java serialization compatibility.
    private static final long          serialVersionUID   = -7766459658736212475L;
    // The list fields are marshalled as repeated child elements in propOrder order; each getter
    // creates its list when it is null.
    protected List<Property>           property;
    protected List<ReferenceProperty>  referenceProperty;
    protected List<PropertySubGroup>   propertySubGroup;
    @XmlAttribute(name = "id", required = true)
    protected String                   id;
    @XmlAttribute(name = "displayName")
    protected String                   displayName;
    @XmlAttribute(name = "quickView")
    protected String                   quickView;
    @XmlAttribute(name = "icon")
    protected String                   icon;
    // Kept as text; callers compare or parse it themselves.
    @XmlAttribute(name = "sequence")
    protected String                   sequence;
    protected List<TreeListSection>     treeListSection;
    @XmlAttribute(name="conditionId")
    protected String                   conditionId;

    /**
     * Gets the value of the property property.
     *
     */
    public List<Property> getProperty() {
        // Returns the live list, so additions go straight into the model; the same holds for the
        // other list getters.
        if (property == null) {
            property = new ArrayList<Property>();
        }
        return property;
    }

    /**
     * Gets the value of the referenceProperty property.
     *
     */
    public List<ReferenceProperty> getReferenceProperty() {
        if (referenceProperty == null) {
            referenceProperty = new ArrayList<ReferenceProperty>();
        }
        return referenceProperty;
    }

    /**
     * Gets the value of the propertySubGroup property.
     *
     */
    public List<PropertySubGroup> getPropertySubGroup() {
        if (propertySubGroup == null) {
            propertySubGroup = new ArrayList<PropertySubGroup>();
        }
        return propertySubGroup;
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
    public void setId(final String value) {
        id = value;
    }

    /**
     * Gets the value of the displayName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     *
     * @param displayName to set
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    /**
     * Gets the value of the quickView property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getQuickView() {
        return quickView;
    }

    /**
     * Sets the value of the quickView property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setQuickView(final String value) {
        quickView = value;
    }

    /**
     * Gets the value of the icon property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Sets the value of the icon property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setIcon(final String value) {
        icon = value;
    }

    /**
     * Gets the value of the sequence property, or {@link Integer#MAX_VALUE} as text when unset.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSequence() {
        // An unset sequence reads as "2147483647", which puts it last under a numeric order. Under
        // a plain string order it sorts before values such as "3", since the comparison runs
        // character by character. The field itself is not changed.
        if (sequence == null) {
            return String.valueOf(Integer.MAX_VALUE);
        }
        return sequence;
    }

    /**
     * @return the conditionId
     */
    public String getConditionId() {
        return conditionId;
    }

    /**
     * @param conditionId the conditionId to set
     */
    public void setConditionId(final String conditionId) {
        this.conditionId = conditionId;
    }

    /**
     * @return the treeListSection
     */
    public List<TreeListSection> getTreeListSection() {
        // Lazily creates the list so the getter never returns null; there is no setter.
        if (null == treeListSection)
            treeListSection = new ArrayList<>();
        return treeListSection;
    }

    // Prints the raw sequence field, so an unset one shows null rather than the getter's default.
    // treeListSection is left out.
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("PropertyGroup [id=");
        builder.append(id);
        builder.append(", displayName=");
        builder.append(displayName);
        builder.append(", quickView=");
        builder.append(quickView);
        builder.append(", referenceProperty=");
        builder.append(referenceProperty);
        builder.append(", property=");
        builder.append(property);
        builder.append(", propertySubGroup=");
        builder.append(propertySubGroup);
        builder.append(", icon=");
        builder.append(icon);
        builder.append(", sequence=");
        builder.append(sequence);
        builder.append(", conditionId=");
        builder.append(conditionId);
        builder.append("]");
        return builder.toString();
    }
}

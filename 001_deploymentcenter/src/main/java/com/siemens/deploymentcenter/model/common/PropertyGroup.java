package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Model to represent the group category which holds list of properties that are associated with a configuration element details page.
 *
 */
public class PropertyGroup implements Serializable, Comparable<PropertyGroup> {

    /**
     * This is the serialized form's version id, the same number Property uses. Changing it breaks
     * reading earlier serialized groups.
     */
    private static final long serialVersionUID = -42475865496092292L;

    /**
     * Property Group label
     */
    private String displayName = null;
    /**
     * Hover text for the property group
     */
    private String hoverText = null;
    /**
     * List of properties of the property group
     */
    private List<Property> properties = null;

    /**
     * Level for the property group, they can be 0,1,2.. like nesting of the group
     */
    private String level = null;

    /**
     * Icons for the group type
     */
    private String icon = null;
    /**
     * used to display group properties in quick view section.
     */
    private boolean quickView = false;

    /**
     * sequence of property group
     */
    private String sequence = "0";
    /**
     * Attribute to hold the condition id's information.
     */
    private String conditionId;

    /**
     * Condition Enabler display visuals based on the dependent property value. The visibility property value decides whether the property needs to be
     * enabled or disabled.
     */
    private boolean conditionallyVisible = true;

    /**
     * Condition Enabler display visuals based on the dependent property value. The disabled property value decides whether the property needs to be
     * enabled or disabled.
     */
    private boolean conditionallyEnabled = true;

    /**
     * Method used to get sequence of property group
     *
     * @return sequence
     */
    public String getSequence() {
        // Kept as text but must hold an int for compareTo. The default "0" makes groups with no
        // sequence sort as 0.
        return sequence;
    }

    /**
     * Method used to set sequence of property group
     *
     * @param sequence
     */
    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    /**
     * Method returns icon of property group
     *
     * @return icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Method set icon of property group
     *
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Method used quick view property group
     *
     * @return quickView
     */
    public boolean isQuickView() {
        return quickView;
    }

    /**
     * Method sets quick view property group
     *
     * @param quickView
     */
    public void setQuickView(boolean quickView) {
        this.quickView = quickView;
    }

    /**
     * Method gets level for the property group
     */
    public String getLevel() {
        return level;
    }

    /**
     * Method sets level fot the property group
     */
    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Method returns the name of the display
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Method sets the name of property group display name
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Method returns the hover text
     */
    public String getHoverText() {
        return hoverText;
    }

    /**
     * Method sets the hover text for the property group
     */
    public void setHoverText(String hoverText) {
        this.hoverText = hoverText;
    }

    /**
     * Returns a collection of properties for a group
     */
    public List<Property> getProperties() {
        // Created on first access, so this never returns null. There is no setter, so properties
        // are added to the returned list.
        if (properties == null) {
            properties = new ArrayList<>();
        }
        return properties;
    }

    /**
     * @return the condition Id in article xml.
     */
    public String getConditionId() {
        // A single id here, unlike Property, which keeps a list of condition ids.
        return conditionId;
    }

    /**
     * set the condition Id in article xml.
     *
     * @param conditionId the conditionId to set
     */
    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    /**
     * @return the conditionallyVisible
     */
    public boolean isConditionallyVisible() {
        return conditionallyVisible;
    }

    /**
     * @param conditionallyVisible the conditionallyVisible to set
     */
    public void setConditionallyVisible(boolean conditionallyVisible) {
        this.conditionallyVisible = conditionallyVisible;
    }

    /**
     * @return the conditionallyEnabled
     */
    public boolean isConditionallyEnabled() {
        return conditionallyEnabled;
    }

    /**
     * @param conditionallyEnabled the conditionallyEnabled to set
     */
    public void setConditionallyEnabled(boolean conditionallyEnabled) {
        this.conditionallyEnabled = conditionallyEnabled;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // properties is read directly, so it prints null if getProperties was never called.
        StringBuilder builder = new StringBuilder();
        builder.append("PropertyGroup [displayName=");
        builder.append(displayName);
        builder.append(", hoverText=");
        builder.append(hoverText);
        builder.append(", properties=");
        builder.append(properties);
        builder.append(", level=");
        builder.append(level);
        builder.append(", icon=");
        builder.append(icon);
        builder.append(", quickView=");
        builder.append(quickView);
        builder.append(", conditionId=");
        builder.append(conditionId);
        builder.append(", conditionallyVisible = ");
        builder.append(conditionallyVisible);
        builder.append(", conditionallyEnabled = ");
        builder.append(conditionallyEnabled);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int compareTo(PropertyGroup propertyGroup) {
        // Both sequences must parse as int. A null or non-numeric sequence throws
        // NumberFormatException while sorting. Order is ascending and numeric, not by text: "3"
        // against "10" gives 3 - 10 = -7, so 3 comes first, although "10" sorts before "3" as
        // text.
        int otherSequence = Integer.parseInt(propertyGroup.getSequence());
        /* For Ascending order */
        return Integer.parseInt(this.getSequence()) - otherSequence;
    }
}

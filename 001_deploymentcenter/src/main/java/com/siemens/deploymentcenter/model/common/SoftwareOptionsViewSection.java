package com.siemens.deploymentcenter.model.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub type of AbstractViewSection to be used as ViewSection for software options
 */
public class SoftwareOptionsViewSection extends AbstractViewSection {
    /************************************************************************
     * 
     * Class constants and members
     * 
     ************************************************************************/
    private static final long serialVersionUID = 1L;

    /**
     * Contains list of propertyGroup to be used in SoftwareOptionsViewSection
     */
    private List<PropertyGroup> propertyGroups = null;
    /**
     * Holds list of data to be used in VisibleConditionViewSection options view
     */
    private List<VisibleCondition> visibleConditions = null;

    /**
     * Holds list of data to be used in EnableConditionsViewSection options view
     */
    private List<ConditionEnabler> enableConditions = null;

    /**
     * Created on first access, with no setter. Groups are added to the returned list.
     */
    public List<PropertyGroup> getPropertyGroups() {
        if (propertyGroups == null) {
            propertyGroups = new ArrayList<>();
        }
        return propertyGroups;
    }

    public List<VisibleCondition> getVisibleConditions() {
        if (visibleConditions == null) {
            visibleConditions = new ArrayList<>();
        }
        return visibleConditions;
    }

    /**
     * Passing null is allowed. The next getVisibleConditions call then replaces it with a new
     * empty list, so that getter never returns null.
     */
    public void setVisibleConditions(List<VisibleCondition> visibleConditions) {
        this.visibleConditions = visibleConditions;
    }

    public List<ConditionEnabler> getEnableConditions() {
        if (enableConditions == null) {
            enableConditions = new ArrayList<>();
        }
        return enableConditions;
    }

    /**
     * Passing null is allowed. getEnableConditions then creates a new empty list, so that getter
     * never returns null.
     */
    public void setEnableConditions(List<ConditionEnabler> enableConditions) {
        this.enableConditions = enableConditions;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Fields are read directly, so any list that was never accessed prints as null.
        StringBuilder builder = new StringBuilder();
        builder.append("SoftwareOptionsViewSection [propertyGroups=");
        builder.append(propertyGroups);
        builder.append(", visibleConditions=");
        builder.append(visibleConditions);
        builder.append(", enableConditions=");
        builder.append(enableConditions);
        builder.append("]");
        return builder.toString();
    }

}

package com.siemens.deploymentcenter.model.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub type of AbstractViewSection to be used as ViewSection for property
 */
public class PropertyViewSection extends AbstractViewSection {

    private static final long serialVersionUID = -5796385117091467544L;
    /**
     * Contains list of propertyGroup to be used in PropertyViewSection
     */
    private List<PropertyGroup> propertyGroups = null;

    /**
     * Returns List of PropertyGroup for the PropertyViewSection
     */
    public List<PropertyGroup> getPropertyGroups() {
        // Created on first access, so this never returns null. There is no setter, so groups are
        // added to the returned list.
        if (propertyGroups == null) {
            propertyGroups = new ArrayList<>();
        }
        return propertyGroups;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Printing is capped at five groups to keep the text short. For example, 8 groups print
        // only the first 5.
        final int maxLen = 5;
        StringBuilder builder = new StringBuilder();
        builder.append("PropertySection [displayName=");
        builder.append(displayName);
        builder.append(", hoverText=");
        builder.append(hoverText);
        builder.append(", sectionType=");
        builder.append(sectionType);
        builder.append(", propertyGroups=");
        // subList over at most min(size, 5) elements. It prints null when getPropertyGroups was
        // never called.
        builder.append(
            propertyGroups != null ? propertyGroups.subList(0, Math.min(propertyGroups.size(), maxLen)) : null);
        builder.append("]");
        return builder.toString();
    }

}

/*
 * View section for a referenced component that adds no state of its own. It only overrides
 * toString to print the three inherited fields.
 */
package com.siemens.deploymentcenter.model.common;

/**
 * Sub type of AbstractViewSection to be used as ViewSection for a referenced component
 */
public class ReferencedComponentViewSection extends AbstractViewSection {

    private static final long serialVersionUID = 2437519720941852062L;

    /**
     * Reads the protected inherited fields directly, so any field left unset prints as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ReferencedComponentViewSection [displayName=");
        builder.append(displayName);
        builder.append(", hoverText=");
        builder.append(hoverText);
        builder.append(", sectionType=");
        builder.append(sectionType);
        builder.append("]");
        return builder.toString();
    }
}

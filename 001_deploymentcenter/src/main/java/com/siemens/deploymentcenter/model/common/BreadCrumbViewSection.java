/*
 * Holds a view section's breadcrumbs in a set that stays sorted by position and is created on
 * first access.
 */
package com.siemens.deploymentcenter.model.common;

import java.util.Set;
import java.util.TreeSet;

public class BreadCrumbViewSection extends AbstractViewSection
{
    private static final long serialVersionUID = 5699326780695214982L;

    private Set<BreadCrumb> breadCrumbs = null;

    public Set<BreadCrumb> getBreadCrumbs()
    {
        if (breadCrumbs == null)
        {
            // The TreeSet treats breadcrumbs that compare equal as duplicates, so adding one whose
            // position matches an existing entry leaves the set unchanged.
            breadCrumbs = new TreeSet<BreadCrumb>(new BreadCrumbComp()); 
        }
        return breadCrumbs;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("BreadCrumbViewSection [viewSections=");
        // Reads the field directly, so it prints null if getBreadCrumbs has never been called.
        builder.append(breadCrumbs);
        builder.append("]");
        return builder.toString();
    }

}

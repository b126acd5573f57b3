/*
 * Compares two breadcrumbs by their position values in ascending natural order, giving the same
 * result as the comparator used by the breadcrumb view section.
 */
package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;
import java.util.Comparator;

public class BreadCrumbComparator implements Comparator<BreadCrumb>, Serializable
{
    private static final long serialVersionUID = 1270913878032320931L;

        @Override
        public int compare(BreadCrumb o1, BreadCrumb o2)
        {
            // A null breadcrumb, or a null position on the first one, throws NullPointerException.
            return o1.getPosition().compareTo(o2.getPosition());
        }    

}

/*
 * Orders breadcrumbs by the natural ordering of their position values, so sorted collections show
 * them in ascending position order.
 */
package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Sorts the breadcrumb model.
 */
public class BreadCrumbComp implements Comparator<BreadCrumb>, Serializable
{
    private static final long serialVersionUID = 1270913878032320931L;

        @Override
        public int compare(BreadCrumb o1, BreadCrumb o2)
        {
            // A null breadcrumb, or a null position on the first one, throws NullPointerException.
            return o1.getPosition().compareTo(o2.getPosition());
        }    

}

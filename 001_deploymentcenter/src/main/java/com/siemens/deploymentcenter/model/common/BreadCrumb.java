/*
 * Serializable breadcrumb entry that holds only a position, with plain accessors and a bracketed
 * debug string.
 */
package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * One entry of a breadcrumb trail; BreadCrumbComp orders the trail by position.
 */
public class BreadCrumb implements Serializable {

    private static final long serialVersionUID = 6148322081947514367L;

    /**
     * The position is a boxed value that stays null until setPosition is called, so an unset
     * position differs from zero and toString prints it as null.
     */
    private Integer position = null;

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BreadCrumb [position=");
        builder.append(position);
        builder.append("]");
        return builder.toString();
    }
}

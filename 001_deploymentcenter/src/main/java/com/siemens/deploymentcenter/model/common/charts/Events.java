/*
 * Holds one nullable string, legendItemClick, which the constructor sets, the setter replaces and
 * toString renders as text.
 */
package com.siemens.deploymentcenter.model.common.charts;

import java.io.Serializable;

public class Events implements Serializable {
    private static final long serialVersionUID = 8770135553453076250L;
    private String legendItemClick = null;

    public Events(String legendItemClick) {
        this.legendItemClick = legendItemClick;
    }

    public String getLegendItemClick() {
        return legendItemClick;
    }

    public void setLegendItemClick(String legendItemClick) {
        this.legendItemClick = legendItemClick;
    }

    /**
     * Appends the field as it is, so a null value prints as "Events [legendItemClick=null]".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Events [legendItemClick=");
        builder.append(legendItemClick);
        builder.append("]");
        return builder.toString();
    }

}

/*
 * Serializable holder for the location id carried by a request, with plain accessors and a
 * bracketed debug string.
 */
package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * Context sent with every request: the location the request comes from.
 */
public class DCContext implements Serializable {

    private static final long serialVersionUID = -2716593825178410526L;

    /**
     * There is no default, so a new context keeps a null location id until setLocationId is
     * called, and toString then prints locationId=null.
     */
    private String locationId;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DCContext [locationId=");
        builder.append(locationId);
        builder.append("]");
        return builder.toString();
    }
}

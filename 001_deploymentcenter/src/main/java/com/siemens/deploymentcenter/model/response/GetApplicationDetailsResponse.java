/*
 * Returns a set of persistent beans to the caller on top of the inherited BaseResponse header.
 */
package com.siemens.deploymentcenter.model.response;

import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.hibernate.AbstractBean;

import java.util.HashSet;
import java.util.Set;

/**
 * Response to a GetApplicationDetailsRequest: the beans read from the server.
 */
public class GetApplicationDetailsResponse extends BaseResponse {

    private static final long serialVersionUID = -4407718396120925316L;

    /**
     * Starts empty, not null; set membership follows each bean's equals and hashCode, so
     * SelectedSoftwareOption entries with the same name and value collapse into one.
     */
    private Set<AbstractBean> beans = new HashSet<>();

    public Set<AbstractBean> getBeans() {
        return beans;
    }

    public void setBeans(Set<AbstractBean> beans) {
        this.beans = beans;
    }

    /**
     * Printing the set calls each bean's toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetApplicationDetailsResponse [header=");
        builder.append(getHeader());
        builder.append(", beans=");
        builder.append(beans);
        builder.append("]");
        return builder.toString();
    }
}

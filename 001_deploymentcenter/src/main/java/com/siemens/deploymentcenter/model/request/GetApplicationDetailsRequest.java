/*
 * Request that adds a criteria map of String keys to arbitrary values to the inherited context.
 * The map is created on first access.
 */
package com.siemens.deploymentcenter.model.request;

import com.siemens.deploymentcenter.model.common.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class GetApplicationDetailsRequest extends BaseRequest {

    private static final long serialVersionUID = -5938379586786784490L;

    private Map<String, Object> criteria;

    /**
     * There is no setter, so callers put entries into the map this returns, and the same map is
     * kept for later calls.
     */
    public Map<String, Object> getCriteria() {
        if(criteria == null)
            criteria = new HashMap<String, Object>();
        return criteria;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetApplicationDetailsRequest [context=");
        builder.append(getContext());
        builder.append(", criteria=");
        // Reads the field directly, so this prints null until getCriteria has run once.
        builder.append(criteria);
        builder.append("]");
        return builder.toString();
    }

}

/*
 * Returns the outcome of a quick deploy import on top of the inherited BaseResponse header, with
 * warnings gathered in a list.
 */
package com.siemens.deploymentcenter.model.response;

import com.siemens.deploymentcenter.model.common.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Response to a quick deploy import: the machine the script was generated for, the script location
 * and any warnings.
 */
public class QuickDeployResponse extends BaseResponse {

    private static final long serialVersionUID = 2985436617820573419L;

    private String machineName;
    private String responseBody;
    /**
     * Starts as an empty list, so a response with no warnings reports an empty list rather than
     * null unless a setter passes null.
     */
    private List<String> warningMessages = new ArrayList<>();

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    /**
     * Returns the stored list itself, so callers can append warnings through the getter.
     */
    public List<String> getWarningMessages() {
        return warningMessages;
    }

    public void setWarningMessages(List<String> warningMessages) {
        this.warningMessages = warningMessages;
    }

    /**
     * Prints the header first, for example QuickDeployResponse [header=..., machineName=m1,
     * responseBody=..., warningMessages=[]].
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("QuickDeployResponse [header=");
        builder.append(getHeader());
        builder.append(", machineName=");
        builder.append(machineName);
        builder.append(", responseBody=");
        builder.append(responseBody);
        builder.append(", warningMessages=");
        builder.append(warningMessages);
        builder.append("]");
        return builder.toString();
    }
}

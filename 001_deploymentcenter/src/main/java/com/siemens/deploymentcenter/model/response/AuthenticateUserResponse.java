/*
 * Carries the outcome of a user authentication as a numeric code and a message on top of the
 * inherited BaseResponse fields.
 */
package com.siemens.deploymentcenter.model.response;

import com.siemens.deploymentcenter.model.common.BaseResponse;

/**
 * Result of a user authentication: code 0 means success, any other code a failure described by the
 * message.
 */
public class AuthenticateUserResponse extends BaseResponse {

    private static final long serialVersionUID = 8316020562413791246L;

    /**
     * A primitive int, so a response whose code is never set reads as 0.
     */
    private int responseCode;
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Prints only code and message; unlike the other responses here, the inherited header is not
     * included.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AuthenticateUserResponse [responseCode=");
        builder.append(responseCode);
        builder.append(", responseMessage=");
        builder.append(responseMessage);
        builder.append("]");
        return builder.toString();
    }
}

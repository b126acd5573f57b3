package com.siemens.deploymentcenter.deployer.logmonitoring.catalog;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Represents data model for one error message of an error entry. The message is a regular
 * expression fragment searched in the log files; the display message is what the analysis shows.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "message", "displayMessage" })
public class ErrorMessage implements Serializable {
    
    private static final long serialVersionUID = 2871390467518304516L;
    
    // There are no setters, so Jackson fills both texts through the annotated fields. Null fields
    // are left out when the object is written back.
    @JsonProperty("message") private String message;
    @JsonProperty("displayMessage") private String displayMessage;
    
    @JsonProperty("message")
    public String getMessage() {
        return this.message;
    }
    
    @JsonProperty("displayMessage")
    public String getDisplayMessage() {
        return this.displayMessage;
    }
    
    @Override
    public String toString() {
        
        return "ErrorMessage [message=" + this.message + ", displayMessage=" + this.displayMessage + "]";
    }
    
}

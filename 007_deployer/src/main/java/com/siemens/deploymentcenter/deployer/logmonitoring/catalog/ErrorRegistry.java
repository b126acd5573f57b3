/*
 * One error entry with its issue id, numeric code, title, description, log location, messages,
 * diagnosis and remedies. Jackson binds the fields directly, and the with-methods are fluent
 * setters returning this. LogMonitoringUtil reads this object to build the Failure Analysis
 * report, and it first overwrites logLocation through withLogLocation. The message list is created
 * lazily and never null, while the remedy list may stay null.
 */
package com.siemens.deploymentcenter.deployer.logmonitoring.catalog;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents data model for the actual error entry.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "issueId", "errorCode", "errorTitle", "errorDescription", "logLocation", "errorMessages", "errorDiagnosis", "possibleRemedies" })
public class ErrorRegistry implements Serializable {
    
    private static final long serialVersionUID = -7408940582162564568L;
    
    @JsonProperty("issueId") private String issueId;
    // A boxed Long, so a missing code stays null and is left out on write.
    @JsonProperty("errorCode") private Long errorCode;
    @JsonProperty("errorTitle") private String errorTitle;
    @JsonProperty("errorDescription") private String errorDescription;
    @JsonProperty("logLocation") private String logLocation;
    // Has no initializer and no with-method. Only Jackson, or changes made to the list returned by
    // the getter, fill it.
    @JsonProperty("errorMessages") private List<ErrorMessage> errorMessages;
    @JsonProperty("errorDiagnosis") private String errorDiagnosis;
    // Stays null when the JSON lacks the key; the report's remedy formatter returns an empty
    // string for null.
    @JsonProperty("possibleRemedies") private List<PossibleRemedy> possibleRemedies = null;
    @JsonIgnore private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    
    @JsonProperty("issueId")
    public String getIssueId() {
        return this.issueId;
    }
    
    public ErrorRegistry withIssueId(final String issueId) {
        this.issueId = issueId;
        return this;
    }
    
    @JsonProperty("errorCode")
    public Long getErrorCode() {
        return this.errorCode;
    }
    
    public ErrorRegistry withErrorCode(final Long errorCode) {
        this.errorCode = errorCode;
        return this;
    }
    
    @JsonProperty("errorTitle")
    public String getErrorTitle() {
        return this.errorTitle;
    }
    
    public ErrorRegistry withErrorTitle(final String errorTitle) {
        this.errorTitle = errorTitle;
        return this;
    }
    
    @JsonProperty("errorDescription")
    public String getErrorDescription() {
        return this.errorDescription;
    }
    
    public ErrorRegistry withErrorDescription(final String errorDescription) {
        this.errorDescription = errorDescription;
        return this;
    }
    
    @JsonProperty("logLocation")
    public String getLogLocation() {
        return this.logLocation;
    }
    
    // LogMonitoringUtil passes the matched file set here before reading it back. This replaces the
    // catalog's value on the registry it holds, so any later read sees the file set instead.
    public ErrorRegistry withLogLocation(final String logLocation) {
        this.logLocation = logLocation;
        return this;
    }
    
    @JsonProperty("errorMessages")
    public List<ErrorMessage> getErrorMessages() {
        
        // Creates and stores an empty list on first access, so callers can iterate without a null
        // check. Jackson writes through this getter, so a missing list is written as [] rather
        // than left out.
        if (this.errorMessages == null) {
            this.errorMessages = new ArrayList<ErrorMessage>();
        }
        return this.errorMessages;
    }
    
    @JsonProperty("errorDiagnosis")
    public String getErrorDiagnosis() {
        return this.errorDiagnosis;
    }
    
    public ErrorRegistry withErrorDiagnosis(final String errorDiagnosis) {
        this.errorDiagnosis = errorDiagnosis;
        return this;
    }
    
    // May return null, unlike getErrorMessages.
    @JsonProperty("possibleRemedies")
    public List<PossibleRemedy> getPossibleRemedies() {
        return this.possibleRemedies;
    }
    
    public ErrorRegistry withPossibleRemedies(final List<PossibleRemedy> possibleRemedies) {
        this.possibleRemedies = possibleRemedies;
        return this;
    }
    
    // Flattens the extra entries into this object's JSON.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }
    
    public ErrorRegistry withAdditionalProperty(final String name, final Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }
    
    @Override
    public String toString() {
        
        // Prints errorMessages as null until the getter has created the list, and leaves out
        // additionalProperties.
        return "ErrorRegistry [issueId=" + this.issueId + ", errorCode=" + this.errorCode + ", errorTitle=" + this.errorTitle + ", errorDescription="
                + this.errorDescription + ", logLocation=" + this.logLocation + ", errorMessages=" + this.errorMessages + ", errorDiagnosis="
                + this.errorDiagnosis + ", possibleRemedies=" + this.possibleRemedies + "]";
    }
    
}

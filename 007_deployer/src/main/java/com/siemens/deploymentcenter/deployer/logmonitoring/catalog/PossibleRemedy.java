/*
 * Holds one remedy's possibility and resolution texts, which Jackson reads and writes through the
 * annotated fields and accessors. Null fields are left out on output, and the two properties are
 * always written in the order possibility, then resolution. Both texts have setters, so either can
 * be changed after the object is read.
 */
package com.siemens.deploymentcenter.deployer.logmonitoring.catalog;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Represents data model for one possible remedy of an error entry.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "possibility", "resolution" })
public class PossibleRemedy implements Serializable {
    
    // Fixed stream version for Java serialization; changing it makes previously serialized
    // instances unreadable.
    private static final long serialVersionUID = -3150762270513945671L;
    
    @JsonProperty("possibility") private String possibility;
    @JsonProperty("resolution") private String resolution;
    
    @JsonProperty("possibility")
    public String getPossibility() {
        return this.possibility;
    }
    
    // Plain setter used when placeholders in the text are replaced after a match.
    @JsonProperty("possibility")
    public void setPossibility(final String possibility) {
        this.possibility = possibility;
    }
    
    @JsonProperty("resolution")
    public String getResolution() {
        return this.resolution;
    }
    
    @JsonProperty("resolution")
    public void setResolution(final String resolution) {
        this.resolution = resolution;
    }
    
    @Override
    public String toString() {
        
        return "PossibleRemedy [possibility=" + this.possibility + ", resolution=" + this.resolution + "]";
    }
    
}

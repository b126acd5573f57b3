/*
 * Jackson model for one catalog entry, which wraps a single ErrorRegistry under the key
 * "errorRegistry". Null fields are left out when writing. The with-methods are fluent setters that
 * return this for chaining. Extra key/value pairs are written next to errorRegistry as top-level
 * keys.
 */
package com.siemens.deploymentcenter.deployer.logmonitoring.catalog;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents data model for the Error catalog.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "errorRegistry" })
public class ErrorCatalog implements Serializable {
    
    private static final long serialVersionUID = -7263423951503466246L;
    
    @JsonProperty("errorRegistry") private ErrorRegistry errorRegistry;
    // Starts empty and is filled only through withAdditionalProperty. The getter hands out this
    // same map, so callers who change it change this object.
    @JsonIgnore private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    
    @JsonProperty("errorRegistry")
    public ErrorRegistry getErrorRegistry() {
        
        return errorRegistry;
    }
    
    @JsonProperty("errorRegistry")
    public ErrorCatalog withErrorRegistry(final ErrorRegistry errorRegistry) {
        
        this.errorRegistry = errorRegistry;
        return this;
    }
    
    // The any-getter flattens each map entry into the enclosing JSON object. For example, {"x":1}
    // is written as "x":1 beside "errorRegistry".
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        
        return this.additionalProperties;
    }
    
    public ErrorCatalog withAdditionalProperty(final String name, final Object value) {
        
        this.additionalProperties.put(name, value);
        return this;
    }
    
    @Override
    public String toString() {
        
        // Leaves additionalProperties out of the text.
        return "ErrorCatalog [errorRegistry=" + this.errorRegistry + "]";
    }
    
}

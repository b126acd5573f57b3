/*
 * Root of the parsed catalog JSON: a list of ErrorCatalog entries under the key "errorCatalog", as
 * returned by CatalogParser.parseCatalog.
 */
package com.siemens.deploymentcenter.deployer.logmonitoring.catalog;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

/**
 * Intermediate class which holds the list of Error catalogs.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "errorCatalog" })
public class ErrorCatalogCollection implements Serializable {
    
    private static final long serialVersionUID = -5431025892190601829L;
    
    // Stays null when the JSON has no "errorCatalog" key and withErrorCatalog was not called.
    // Callers must check for null before iterating.
    @JsonProperty("errorCatalog")
    private List<ErrorCatalog> errorCatalog = null;
    
    @JsonProperty("errorCatalog")
    public List<ErrorCatalog> getErrorCatalog() {
        return errorCatalog;
    }
    
    // Keeps the given list reference, so later changes to that list show through this object.
    public ErrorCatalogCollection withErrorCatalog(final List<ErrorCatalog> errorCatalog) {
        this.errorCatalog = errorCatalog;
        return this;
    }
    
    @Override
    public String toString() {
        
        return "ErrorCatalogCollection [errorCatalog=" + this.errorCatalog + "]";
    }
    
}

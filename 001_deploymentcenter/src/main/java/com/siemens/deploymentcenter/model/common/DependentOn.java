package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * Properties on which a property depends; Property creates it on first read.
 */
public class DependentOn implements Serializable {

    /**
     * Keep this value so serialized instances remain readable.
     */
    private static final long serialVersionUID = -7784592069116024551L;
}

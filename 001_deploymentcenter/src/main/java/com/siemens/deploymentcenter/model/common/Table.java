package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * Table shown in the properties view of a component.
 */
public class Table implements Serializable {

    /**
     * Keep this value so serialized instances remain readable.
     */
    private static final long serialVersionUID = 2966019840727125734L;
}

package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * Sort setting of a table column; ColumnDefinition creates a default one on first read.
 */
public class Sort implements Serializable {

    /**
     * Keep this value so serialized instances remain readable.
     */
    private static final long serialVersionUID = -6673402139470829153L;
}

package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * Business object shown as the referenced side, or as a property, of a selectable connection.
 */
public class BOModel implements Serializable {

    /**
     * Keep this value so serialized instances remain readable.
     */
    private static final long serialVersionUID = 5391822407626159048L;
}

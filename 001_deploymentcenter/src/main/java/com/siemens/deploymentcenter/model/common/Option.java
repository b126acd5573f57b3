package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * Choice offered by a property or by the edit dropdown of a table column.
 */
public class Option implements Serializable {

    /**
     * Keep this value so serialized instances remain readable.
     */
    private static final long serialVersionUID = 7390321175848042264L;
}

package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * Condition that shows or hides a property in a view section.
 */
public class VisibleCondition implements Serializable {

    /**
     * Keep this value so serialized instances remain readable.
     */
    private static final long serialVersionUID = -1850664402930587213L;
}

package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * Condition that enables or disables a property in a view section.
 */
public class ConditionEnabler implements Serializable {

    /**
     * Keep this value so serialized instances remain readable.
     */
    private static final long serialVersionUID = 4912033766251407381L;
}

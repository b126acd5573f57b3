package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * Machine shown in the properties view of a component.
 */
public class MachineObject implements Serializable {

    /**
     * Keep this value so serialized instances remain readable.
     */
    private static final long serialVersionUID = 8830141975301156451L;
}

package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * Component linked to another one in a breadcrumb update.
 */
public class LinkedComponent implements Serializable {

    /**
     * Keep this value so serialized instances remain readable.
     */
    private static final long serialVersionUID = -2110477562031868835L;
}

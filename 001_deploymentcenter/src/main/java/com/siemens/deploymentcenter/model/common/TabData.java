package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * One tab of a TabList.
 */
public class TabData implements Serializable {

    /**
     * Keep this value so serialized instances remain readable.
     */
    private static final long serialVersionUID = -4258703399381642810L;
}

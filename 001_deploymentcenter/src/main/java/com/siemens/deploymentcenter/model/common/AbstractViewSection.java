package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * Common part of every view section: its display name, hover text and section type. Subclasses
 * print these fields directly in their toString.
 */
public abstract class AbstractViewSection implements Serializable {

    private static final long serialVersionUID = -3861043470163592847L;

    /**
     * These fields are protected so subclasses can read them directly, and there are no accessors
     * here.
     */
    protected String displayName = null;

    protected String hoverText = null;

    protected String sectionType = null;
}

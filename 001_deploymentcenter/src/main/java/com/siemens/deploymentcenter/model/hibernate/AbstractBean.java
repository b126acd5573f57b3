/*
 * Serializable base type whose abstract toString forces every concrete entity subclass to define
 * its own.
 */
package com.siemens.deploymentcenter.model.hibernate;

import java.io.Serializable;

public abstract class AbstractBean implements Serializable {

    private static final long serialVersionUID = 1101798744768718312L;

    @Override
    public abstract String toString();
}

package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element binding for one dependency of a package; id is the package id of the package it
 * depends on.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "dependency")
public class Dependency implements Serializable {

    private static final long serialVersionUID = 487691276107927186L;

    /**
     * The required flag marks id as required in a schema generated from this class. Unmarshalling
     * without a schema does not enforce it, so id may be null.
     */
    @XmlAttribute(required = true)
    protected String id;

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Dependency [id=" + id + "]";
    }

}

/*
 * Maps the options XML element, a required, repeatable list of option children. Because field
 * access is used, JAXB fills the list field directly, and callers reach the same list through the
 * getter.
 */
package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "option" })
@XmlRootElement(name = "options")
public class Options implements Serializable
{
    private static final long serialVersionUID = 8787556379344642070L;
    @XmlElement(required = true)
    protected List<Option>    option;

    /**
     * Gets the value of the option property.
     */
    public List<Option> getOption() {
        // The list is created on first call, so callers never get null. With no setter, entries
        // are added or removed through this live list.
        if (option == null) {
            option = new ArrayList<>();
        }
        return option;
    }

    @Override
    public String toString() {
        final int maxLen = 5;
        final StringBuilder builder = new StringBuilder();
        builder.append("Options [option=");
        // Shows at most the first five entries: eight options print as subList(0, 5). It reads the
        // field directly, so an untouched list prints null instead of being created.
        builder.append(option != null ? option.subList(0, Math.min(option.size(), maxLen)) : null);
        builder.append("]");
        return builder.toString();
    }
}

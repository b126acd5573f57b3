/*
 * Binds a deploymentInstruction XML element that carries only two attributes, a title and an
 * instruction text, and no child content; the plain getters and setters expose both values, and
 * toString prints them.
 */
package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access JAXB reads and writes the fields directly, so the getters and setters below
 * are not involved in binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "deploymentInstruction")
public class DeploymentInstruction implements Serializable {

    private static final long serialVersionUID = -20051047776818249L;

    /**
     * The required flag marks the attribute as mandatory in a generated schema; without schema
     * validation an absent title still unmarshals as null.
     */
    @XmlAttribute(name = "title", required = true)
    protected String title;

    /**
     * Optional attribute, so this stays null when the element omits it.
     */
    @XmlAttribute(name = "instruction")
    protected String instruction;

    /**
     * 
     * @return possible object is {@link String}
     * 
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param value
     *            allowed object is {@link String}
     * 
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * 
     * @return possible object is {@link String}
     * 
     */
    public String getInstruction() {
        return instruction;
    }

    /**
     * @param value
     *            allowed object is {@link String}
     * 
     */
    public void setInstruction(String value) {
        this.instruction = value;
    }

    /**
     * Null fields print as the text null, e.g. DeploymentInstruction [title=null,
     * instruction=null] for an empty instance.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("DeploymentInstruction [title=");
        builder.append(title);
        builder.append(", instruction=");
        builder.append(instruction);
        builder.append("]");
        return builder.toString();
    }
}

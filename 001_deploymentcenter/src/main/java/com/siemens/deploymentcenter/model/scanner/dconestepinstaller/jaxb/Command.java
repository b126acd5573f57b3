/*
 * JAXB-bound bean for a command element, mapped by field access, that carries one required
 * excutable attribute.
 */
package com.siemens.deploymentcenter.model.scanner.dconestepinstaller.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "command")
public class Command {

    /**
     * Field access lets JAXB set this straight from the attribute, without the setter; required
     * only shapes a schema and is not checked here.
     */
    @XmlAttribute(name = "excutable", required = true)
    protected String excutable;

    public String getExcutable() {
        return excutable;
    }

    public void setExcutable(String value) {
        this.excutable = value;
    }

}

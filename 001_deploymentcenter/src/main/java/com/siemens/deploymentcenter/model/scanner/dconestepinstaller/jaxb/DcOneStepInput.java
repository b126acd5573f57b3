/*
 * JAXB root element dcOneStepInput that carries a list of input entries plus required configName
 * and version attributes, bound by field access, with a lazily created list and no list setter.
 */
package com.siemens.deploymentcenter.model.scanner.dconestepinstaller.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dcOneStepInput", propOrder = {
        "input"
})
@XmlRootElement(name = "dcOneStepInput")
public class DcOneStepInput {

    // Each input child element becomes one Input in document order; stays null until unmarshalling
    // or the getter fills it.
    protected List<Input> input;

    @XmlAttribute(name = "configName", required = true)
    protected String configName;
    @XmlAttribute(name = "version", required = true)
    protected String version;

    // Creates an empty list on the first call so callers can append without a null check.
    public List<Input> getInput() {
        if (input == null) {
            input = new ArrayList<Input>();
        }
        return this.input;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String value) {
        this.configName = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

}

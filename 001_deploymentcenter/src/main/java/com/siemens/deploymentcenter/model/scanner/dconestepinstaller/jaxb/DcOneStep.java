/*
 * JAXB root element dcOneStep that holds an ordered list of step children plus required configName
 * and version attributes; the list is created on first access and filled in place.
 */
package com.siemens.deploymentcenter.model.scanner.dconestepinstaller.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dcOneStep", propOrder = {
        "step"
})
@XmlRootElement(name = "dcOneStep")
public class DcOneStep {

    // Unannotated, so each child element named step maps to one entry, kept in document order.
    protected List<Step> step;

    @XmlAttribute(name = "configName", required = true)
    protected String configName;
    @XmlAttribute(name = "version", required = true)
    protected String version;

    // Returns the live list, never null; there is no setter, so callers add to it directly.
    public List<Step> getStep() {
        if (step == null) {
            step = new ArrayList<Step>();
        }
        return this.step;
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

/*
 * Maps the JAXB root element uninstall, which holds three required child elements: features,
 * components and componentFeatures, written in that fixed order. Field access means JAXB reads and
 * writes the fields directly, so the getters and setters serve only Java callers. toString joins
 * the three children for logging.
 */
package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "", propOrder = { "features", "components", "componentFeatures" })
@XmlRootElement (name = "uninstall")
public class Uninstall implements Serializable {

    private static final long serialVersionUID = 3319056795892656656L;

    @XmlElement (required = true)
    protected Features features;

    @XmlElement (required = true)
    protected Components components;

    @XmlElement (required = true)
    protected ComponentFeatures componentFeatures;

    public Uninstall() {
        super();
    }

    // Leaves componentFeatures null until setComponentFeatures is called.
    public Uninstall(final Features features, final Components components) {
        this.features = features;
        this.components = components;
    }

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(final Features value) {
        this.features = value;
    }

    public Components getComponents() {
        return components;
    }

    public void setComponents(final Components value) {
        this.components = value;
    }

    public ComponentFeatures getComponentFeatures() {
        return componentFeatures;
    }

    public void setComponentFeatures(final ComponentFeatures value) {
        this.componentFeatures = value;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Uninstall [features=");
        sb.append(features);
        sb.append(", components=");
        sb.append(components);
        sb.append(", componentFeatures=");
        sb.append(componentFeatures);
        sb.append("]");
        return sb.toString();
    }

}

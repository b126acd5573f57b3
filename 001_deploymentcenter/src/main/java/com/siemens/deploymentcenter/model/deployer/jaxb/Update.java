/*
 * Maps the JAXB root element update, which has the same shape as uninstall: features, components
 * and componentFeatures are required child elements emitted in that order. Fields are bound
 * directly, so the accessors exist for Java callers only, and toString lists all three for
 * logging.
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
@XmlRootElement (name = "update")
public class Update implements Serializable {

    private static final long serialVersionUID = 8466586286829144749L;

    @XmlElement (required = true)
    protected Features features;

    @XmlElement (required = true)
    protected Components components;

    @XmlElement (required = true)
    protected ComponentFeatures componentFeatures;

    public Update() {
        super();
    }

    // Sets only features and components; componentFeatures stays null until its setter is called.
    public Update(final Features features, final Components components) {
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
        sb.append("Update [features=");
        sb.append(features);
        sb.append(", components=");
        sb.append(components);
        sb.append(", componentFeatures=");
        sb.append(componentFeatures);
        sb.append("]");
        return sb.toString();
    }

}

package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java Klasse fuer anonymous complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}features"/>
 *         &lt;element ref="{}components"/>
 *         &lt;element ref="{}componentFeatures"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <maintenance dcOperationType="uninstall" dcScriptVersionId="017e9b9d-38d5-498e-8abe-ac089b2b86bb" >
 * <features> 
 * 	    <feature xsi:type="pstringIn" featureId="hpsm.core.installer.feature.pstring.in.7.50.01">
 * The response to installing hpsm.core.installer.feature.pstring.in.7.50.01 feature in stage UPGRADE
 * is file or directory not found
 * </feature>
 * </features>
 * <components/>
 * </maintenance>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "features",
    "components",
    "componentFeatures"
})
@XmlRootElement(name = "maintenance")
public class Maintenance implements Serializable{
	
	// Changing this value breaks Java deserialization of stored Maintenance instances.
	private static final long serialVersionUID = 3432870939875798146L;
	
	@XmlElement(required = true)
    protected Features features;
    @XmlElement(required = true)
    protected Components components;
    @XmlElement(required = true)
    protected ComponentFeatures componentFeatures;
    
    // No-argument constructor required by JAXB for unmarshalling.
    public Maintenance(){}
    
    // Leaves componentFeatures null.
    public Maintenance(Features features, Components components) {
		super();
		this.features = features;
		this.components = components;
	}

	public Features getFeatures() {
    	// Lazily creates an empty Features, so this getter never returns null, while toString
    	// still prints null before the first call.
    	if (features == null)
			features = new Features();
		return features;
	}

	public void setFeatures(Features features) {
		this.features = features;
	}

	public Components getComponents() {
		// Same lazy default for components; calling the getter before marshalling causes an empty
		// components element to be written.
		if (components == null)
			components = new Components();
		return components;
	}

	public void setComponents(Components components) {
		this.components = components;
	}

	// No lazy default here, so this can return null.
	public ComponentFeatures getComponentFeatures() {
		return componentFeatures;
	}

	public void setComponentFeatures(ComponentFeatures componentFeatures) {
		this.componentFeatures = componentFeatures;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Maintenance [features=");
		builder.append(features);
		builder.append(", components=");
		builder.append(components);
		builder.append(", componentFeatures=");
		builder.append(componentFeatures);
		builder.append("]");
		return builder.toString();
	}
    
}

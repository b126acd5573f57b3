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
 * <install dcOperationType="install" dcScriptVersionId="e4e0861c-8a47-4e46-a5a3-af17f9ab3878">
 * <features>
 * 	    <feature xsi:type="pstringIn" featureId="hpsm.core.installer.feature.pstring.in.7.50.01">
 * The response to installing hpsm.core.installer.feature.pstring.in.7.50.01 feature in stage UPGRADE
 * is file or directory not found
 * </feature>
 * </features>
 * <components/>
 * </install>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "features",
    "components",
    "componentFeatures"
})
@XmlRootElement(name = "install")
public class Install implements Serializable{

	// Changing this value breaks Java deserialization of stored Install instances.
	private static final long serialVersionUID = 7028230642402657432L;
	
	@XmlElement(required = true)
    protected Features features;
    @XmlElement(required = true)
    protected Components components;
    // Required in the schema, but the class example omits it, and when it is absent this field
    // stays null.
    @XmlElement(required = true)
    protected ComponentFeatures componentFeatures;
    
    // Leaves componentFeatures null; set it separately if it is needed.
    public Install(Features features, Components components) {
		super();
		this.features = features;
		this.components = components;
	}
    
    // JAXB needs a no-argument constructor to create instances during unmarshalling.
    public Install(){}

	/**
     * Ruft den Wert der features-Eigenschaft ab.
     * 
     * @return possible object is {@link Features }
     * 
     */
    public Features getFeatures() {
        // Unlike Maintenance, this getter does not create a default, so it may return null.
        return features;
    }

    /**
     * Legt den Wert der features-Eigenschaft fest.
     * 
     * @param features
     *            allowed object is {@link Features }
     * 
     */
    public void setFeatures(Features features) {
		this.features = features;
	}

    /**
     * Ruft den Wert der components-Eigenschaft ab.
     * 
     * @return possible object is {@link Components }
     * 
     */
    public Components getComponents() {
        // May return null; no default instance is created here.
        return components;
    }

    /**
     * Legt den Wert der components-Eigenschaft fest.
     * 
     * @param components
     *            allowed object is {@link Components }
     * 
     */
    public void setComponents(Components components) {
		this.components = components;
	}

	public ComponentFeatures getComponentFeatures() {
		return componentFeatures;
	}

	public void setComponentFeatures(ComponentFeatures componentFeatures) {
		this.componentFeatures = componentFeatures;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Install [features=");
		builder.append(features);
		builder.append(", components=");
		builder.append(components);
		builder.append(", componentFeatures=");
		builder.append(componentFeatures);
		builder.append("]");
		return builder.toString();
	}
    
    
    
}

package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Diese Klasse repräsentiert ein Element für die Komponenten-Features.
 * 
 * <p>
 * Das folgende Schemafragment gibt an, welcher Inhalt in dieser Klasse enthalten
 * ist.
 * 
 * <pre>
 * &lt;complexType name="componentFeatures">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}componentFeature" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "componentFeature" })
@XmlRootElement(name = "componentFeatures")
public class ComponentFeatures implements Serializable {

	private static final long serialVersionUID = 2524158537930324007L;

	protected List<ComponentFeature> componentFeature;

	// Lazily creates the live list; absent and empty XML both return an empty list.
	public List<ComponentFeature> getComponentFeature() {
		if (componentFeature == null) {
			componentFeature = new ArrayList<>();
		}
		return this.componentFeature;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ComponentFeatures [componentFeature=");
		// Reads the field rather than the getter so printing does not allocate the list.
		if (componentFeature != null) {
			for (ComponentFeature componentFeatureObj : componentFeature) {
				builder.append(componentFeatureObj + System.lineSeparator());
			}
		}
		builder.append("]");
		return builder.toString();
	}
}

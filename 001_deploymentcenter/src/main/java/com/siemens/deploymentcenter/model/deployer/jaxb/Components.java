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
 * Diese Klasse repräsentiert ein Element für die Komponenten-Spezifikation.
 * 
 * <p>
 * Das folgende Schemafragment gibt an, welcher Inhalt in dieser Klasse enthalten
 * ist.
 * 
 * <pre>
 * &lt;complexType name="components">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}component" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "component" })
@XmlRootElement(name = "components")
public class Components implements Serializable {

	private static final long serialVersionUID = 2406272325060570261L;

	protected List<Component> component;

	// Lazily creates the live list; changes to the returned list are marshalled.
	public List<Component> getComponent() {
		if (component == null) {
			component = new ArrayList<>();
		}
		return this.component;
	}


	/*** (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Components [component=");
		// Each component goes on its own line; a list never accessed prints as nothing between the
		// brackets.
		if (component != null) {
			for (Component comp: component) {
				builder.append(comp + System.lineSeparator());
			}
		}
		builder.append("]");
		return builder.toString();
	}
}

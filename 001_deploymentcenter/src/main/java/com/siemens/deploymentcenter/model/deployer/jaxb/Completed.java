package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Diese Klasse repräsentiert ein Element für eine Artifakte.
 * 
 * <p>
 * Das folgende Schemafragment gibt an, welcher Inhalt in dieser Klasse
 * enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="completed">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}artifacts"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "artifacts" })
@XmlRootElement(name = "completed")
public class Completed implements Serializable {

	private static final long serialVersionUID = 4576100558290802828L;

	// Required in the schema, but JAXB does not check it on unmarshal, so a missing artifacts
	// element leaves this null.
	@XmlElement(required = true)
	protected Artifacts artifacts;

	/**
	 * Gets the value of the artifacts property.
	 * 
	 * @return possible object is {@link Artifacts }
	 * 
	 */
	public Artifacts getArtifacts() {
		return artifacts;
	}

	/**
	 * Sets the value of the artifacts property.
	 * 
	 * @param value
	 *            allowed object is {@link Artifacts }
	 * 
	 */
	public void setArtifacts(Artifacts value) {
		this.artifacts = value;
	}

	@Override
	public String toString() {
		// Prints null for the nested element when it was never set.
		StringBuilder builder = new StringBuilder();
		builder.append("Completed [artifacts=");
		builder.append(artifacts);
		builder.append("]");
		return builder.toString();
	}

}

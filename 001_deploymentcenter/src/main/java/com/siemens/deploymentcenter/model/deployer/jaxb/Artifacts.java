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
 * Diese Klasse repräsentiert ein Element für Artefakte.<br>
 * Ein Artefakt entspricht einer Datei, die zwischen Repository (bzw. Staging) und Site kopiert wird.
 * 
 * <p>
 * Das folgende Schemafragment gibt an, welcher Inhalt in dieser Klasse enthalten
 * ist.
 * 
 * <pre>
 * &lt;complexType name="artifacts">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}artifact" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "artifact" })
@XmlRootElement(name = "artifacts")
public class Artifacts implements Serializable {

	private static final long serialVersionUID = 6071098660208432313L;

	// Field is null until accessed or unmarshalled; toString prints null in that case.
	protected List<Artifact> artifact;

	/**
	 * Gets the value of the artifact property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the artifact property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getArtifact().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Artifact }
	 * 
	 * 
	 */
	public List<Artifact> getArtifact() {
		// Created on first access so an XML without artifact elements still gives an empty,
		// writable list.
		if (artifact == null) {
			artifact = new ArrayList<>();
		}
		return this.artifact;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Artifacts [artifact=");
		builder.append(artifact);
		builder.append("]");
		return builder.toString();
	}
}

package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This bean class holds the result of one diagnostic check: its name, description and check
 * command as attributes, and the return codes recorded for its exit status.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"returncode"})
@XmlRootElement(name = "diagnostic")
public class Diagnostic implements Serializable {

	// Kept fixed so serialized instances stay readable after the class changes.
	private static final long serialVersionUID = -3127702894785522468L;

	// These are attributes, so they stay out of propOrder, which lists only elements.
	@XmlAttribute(name = "name")
	protected String name;

	@XmlAttribute(name = "description")
	protected String description;

	@XmlAttribute(name = "check")
	protected String check;

	// With FIELD access and no annotation, the list maps to repeated child elements named after
	// the field. Renaming the field changes the element name and breaks propOrder.
	protected List<Returncode> returncode;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCheck() {
		return check;
	}

	public void setCheck(String check) {
		this.check = check;
	}

	public List<Returncode> getReturncode() {
		// Created on first access, so callers can add to the returned list directly.
		if (returncode == null) {
			returncode = new ArrayList<Returncode>();
		}
		return this.returncode;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Diagnostic [name=");
		builder.append(name);
		builder.append(", description=");
		builder.append(description);
		builder.append(", check=");
		builder.append(check);
		builder.append(", returncode=");
		// Prints null until getReturncode has been called once, and [] after that.
		builder.append(returncode);
		builder.append("]");
		return builder.toString();
	}

}

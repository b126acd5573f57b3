package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * This class represents one Ant target of an artifact in the deployment task tracker.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "target")
public class Target implements Serializable {

	private static final long serialVersionUID = -1490853425702062910L;

	@XmlAttribute(name = "name")
	protected String name;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		// name alone drives equals and hashCode. Renaming a target already held in a hash set or
		// used as a map key leaves it under the old hash.
		this.name = value;
	}

	// Targets are equal by name, so the tracker's contains, remove and removeAll on target lists
	// match a target of this run with the same target recorded earlier.
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Target)) {
			return false;
		}
		// Two targets without a name attribute compare equal.
		return Objects.equals(name, ((Target) obj).name);
	}

	@Override
	public int hashCode() {
		// Matches equals by hashing only the name. Objects.hashCode gives 0 for a null name.
		return Objects.hashCode(name);
	}

	@Override
	public String toString() {
		return "Target [name=" + name + "]";
	}

}

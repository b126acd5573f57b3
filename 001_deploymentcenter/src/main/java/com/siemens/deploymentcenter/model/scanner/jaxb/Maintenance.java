package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maintenance contains a list of targets, one target per maintenance item.
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "target" })
@XmlRootElement(name = "maintenance")
public class Maintenance implements Serializable {

	// Entries are the same Target type used by Install, so code handling targets can serve both.
	private static final long serialVersionUID = -4668094551137145037L;
	@XmlElement(required = true)
	protected List<Target> target;

	/**
	 * Gets the value of the target property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the target property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTarget().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Target }
	 * 
	 * 
	 */
	public List<Target> getTarget() {
		// Lazily creates the list so a maintenance element with no targets yields an empty list
		// rather than null.
		if (this.target == null) {
			this.target = new ArrayList<Target>();
		}
		return this.target;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Maintenance [target=");
		// Uses the field directly; before getTarget is first called it prints null instead of an
		// empty list.
		builder.append(target);
		builder.append("]");
		return builder.toString();
	}

}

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
 * 
 * Install contains a list of targets, one target per installed item.
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "target" })
@XmlRootElement(name = "install")
public class Install implements Serializable {

	private static final long serialVersionUID = -557163044977756977L;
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
		// Lazy creation keeps an unmarshalled instance without any target element usable: the
		// first call returns an empty live list instead of null.
		if (this.target == null) {
			this.target = new ArrayList<Target>();
		}
		return this.target;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Install [target=");
		// Appends the raw field, so an untouched instance prints target=null while getTarget would
		// return an empty list.
		builder.append(target);
		builder.append("]");
		return builder.toString();
	}

}

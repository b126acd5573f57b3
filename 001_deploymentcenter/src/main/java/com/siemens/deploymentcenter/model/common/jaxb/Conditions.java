/*
 * Maps a conditions XML element to two lists, visible conditions and enable conditions, which JAXB
 * reads and writes through the fields in propOrder order. Neither list has a setter, so callers
 * fetch a list through its getter and add to it. A list stays null until its getter is first
 * called or until unmarshalling fills it.
 */
package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * class maps the conditions xml content
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "visibleCondition", "enableCondition" })
@XmlRootElement(name = "conditions")
public class Conditions implements Serializable {

	private static final long serialVersionUID = -2834199780062087110L;

	protected List<VisibleCondition> visibleCondition;
	protected List<ConditionEnabler> enableCondition;

	/**	@return the visibleConditions, created empty on first access */
	public List<VisibleCondition> getVisibleCondition() {
		// Lazy creation means callers never see null, even when the XML had no such elements.
		if (visibleCondition == null) {
			visibleCondition = new ArrayList<>();
		}
		return visibleCondition;
	}

	/**
	 * @return the enable conditions, created empty on first access */
	public List<ConditionEnabler> getEnableCondition() {
		if (enableCondition == null) {
			enableCondition = new ArrayList<>();
		}
		return enableCondition;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Conditions [visibleConditions=");
		// The fields are read directly rather than through the getters, so an absent list prints
		// as null instead of [] and is not created here.
		builder.append(visibleCondition);
		builder.append(", enableConditions=");
		builder.append(enableCondition);
		builder.append("]");
		return builder.toString();
	}
}

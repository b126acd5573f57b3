/*
 * Maps a DeployInstructionDisplayType element in the namespace set on the root annotation, with
 * two optional attributes, id and collapsed, bound straight to the fields. isCollapsed turns an
 * absent collapsed attribute into false.
 */
package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "DeployInstructionDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class DeployInstructionDisplayType implements Serializable {

	private static final long serialVersionUID = -1L;

	@XmlAttribute(name = "id")
	protected String id;

	@XmlAttribute(name = "collapsed")
	protected Boolean collapsed;

	/** @return the id */
	public String getId() {
		return id;
	}

	/** @param value the id to set */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * @return the collapsed flag, false when not set
	 */
	public Boolean isCollapsed() {
		// With no collapsed attribute the field stays null and false is returned; collapsed="true"
		// returns true.
		if (collapsed == null) {
			return false;
		} else {
			return this.collapsed;
		}
	}

	/**	@param collapsed	the collapsed to set */
	public void setCollapsed(Boolean collapsed) {
		this.collapsed = collapsed;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The printed label is CollapsibleDisplayType, so search logs for that text.
		builder.append("CollapsibleDisplayType [id=");
		builder.append(id);
		builder.append(", collapsed=");
		// The raw field is printed, so an unset flag shows null even though isCollapsed reports
		// false.
		builder.append(collapsed);
		builder.append("]");
		return builder.toString();
	}

}

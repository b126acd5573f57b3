/*
 * JAXB model for an installedPackages element. It holds any number of installedPackage children,
 * each carrying a guid, plus an optional joinType attribute. The list getter creates the list on
 * first use, while joinType is a plain string stored without checks.
 */
package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "installedPackage" })
@XmlRootElement(name = "installedPackages")
public class InstalledPackages implements Serializable {

	private static final long serialVersionUID = 396313376574783305L;
	// Not marked required, so the element may contain no packages. The field then stays null until
	// getInstalledPackage is first called.
	@XmlElement
	protected List<InstalledPackage> installedPackage;
	// If the attribute is absent, joinType stays null.
	@XmlAttribute(name = "joinType", required = false)
	protected String joinType;

	public List<InstalledPackage> getInstalledPackage() {
		if (this.installedPackage == null) {
			this.installedPackage = new ArrayList<InstalledPackage>();
		}
		return this.installedPackage;
	}

	public String getJoinType() {
		return joinType;
	}

	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("InstalledPackages [installedPackage=");
		// Prints the raw field, so a list never touched shows as null, while one created by the
		// getter shows as [].
		builder.append(installedPackage);
		builder.append(", joinType=");
		builder.append(joinType);
		builder.append("]");
		return builder.toString();
	}

}

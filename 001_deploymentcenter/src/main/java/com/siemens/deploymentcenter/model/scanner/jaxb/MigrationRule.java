/*
 * JAXB model for a migrationRule element that groups sets of component and package children under
 * a migrationRuleId attribute. It can be passed wherever a ScannableComponent is expected. Both
 * sets have plain accessors with no lazy creation, so either may be null when the XML has no such
 * children.
 */
package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes components before packages when marshalling. migrationRuleId is an attribute,
 * so it is not listed here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "component", "packaze" })
@XmlRootElement(name = "migrationRule")
public class MigrationRule implements ScannableComponent {

	private static final long serialVersionUID = 2815241062215330084L;
	// Held as a Set, so components that are equal by Component's equals are kept only once.
	@XmlElement
	protected Set<Component> component;
	// With no name given, the XML child element takes the field name, packaze.
	@XmlElement
	protected Set<Package> packaze;
	@XmlAttribute(required = true)
	protected String migrationRuleId;

	public Set<Component> getComponent() {
		return component;
	}

	public void setComponent(Set<Component> component) {
		this.component = component;
	}

	// Returns the stored set, or null if none was set or unmarshalled.
	public Set<Package> getPackaze() {
		return packaze;
	}

	public void setPackaze(Set<Package> packaze) {
		this.packaze = packaze;
	}

	public String getMigrationRuleId() {
		return migrationRuleId;
	}

	public void setMigrationRuleId(String migrationRuleId) {
		this.migrationRuleId = migrationRuleId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MigrationRule [component=");
		builder.append(component);
		builder.append(", packaze=");
		builder.append(packaze);
		builder.append(", migrationRuleId=");
		builder.append(migrationRuleId);
		builder.append("]");
		return builder.toString();
	}

}

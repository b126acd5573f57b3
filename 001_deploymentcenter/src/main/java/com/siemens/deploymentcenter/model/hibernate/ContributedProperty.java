/*
 * Persists one contribution of a ComponentProperty to a named target component, with quick-install
 * and visibility flags, as a row of contributed_property. The owning ComponentProperty is required
 * and loaded lazily, and the key comes from an identity column. Equality and hashing use only the
 * pair of owning property and target component name; the two flags and the id take no part.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "contributed_property", catalog = "deploy_center")
public class ContributedProperty extends AbstractBean {

	private static final long serialVersionUID = -1160282993973988541L;

	private Long contributedPropId;
	private ComponentProperty componentProperty;
	private String targetComponent;
	private boolean quickInstallParameter;
	private boolean visible;

	public ContributedProperty() {
	}

	/**
	 * Both the property and the target map to non-null columns, so neither may be null when the
	 * row is flushed.
	 */
	public ContributedProperty(ComponentProperty componentProperty, String targetComponent, boolean quickInstallParameter, boolean visible) {
		this.componentProperty = componentProperty;
		this.targetComponent = targetComponent;
		this.quickInstallParameter = quickInstallParameter;
		this.visible = visible;
	}

	/**
	 * Copies the target and both flags onto a new owner; the id stays null, so saving the copy
	 * inserts a fresh row instead of updating the source.
	 */
	public ContributedProperty(ContributedProperty copyFromContributedProperty, ComponentProperty newCompProperty) {
		this.componentProperty = newCompProperty;
		this.targetComponent = copyFromContributedProperty.targetComponent;
		this.quickInstallParameter = copyFromContributedProperty.quickInstallParameter;
		this.visible = copyFromContributedProperty.visible;
	}

	/**
	 * Assigned by the database identity column on insert; null until then.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CONTRIBUTED_PROP_ID", unique = true, nullable = false)
	public Long getContributedPropId() {
		return contributedPropId;
	}

	public void setContributedPropId(Long contributedPropId) {
		this.contributedPropId = contributedPropId;
	}

	/**
	 * Lazy fetch can hand back a proxy whose data is only readable while its session is open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COMPONENT_PROPERTY", nullable = false)
	public ComponentProperty getComponentProperty() {
		return componentProperty;
	}

	public void setComponentProperty(ComponentProperty componentProperty) {
		this.componentProperty = componentProperty;
	}

	@Column(name = "TARGET_COMPONENT", nullable = false, length = 128)
	public String getTargetComponent() {
		return targetComponent;
	}

	public void setTargetComponent(String targetComponent) {
		this.targetComponent = targetComponent;
	}

	@Column(name = "QUICK_INSTALL_PARAMETER", nullable = false)
	public boolean isQuickInstallParameter() {
		return quickInstallParameter;
	}

	public void setQuickInstallParameter(boolean quickInstallParameter) {
		this.quickInstallParameter = quickInstallParameter;
	}

	@Column(name = "VISIBLE", nullable = false)
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Combines the same two fields equals compares, e.g. both null gives 31*(31*1+0)+0 = 961; the
	 * result also depends on ComponentProperty.hashCode.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((componentProperty == null) ? 0 : componentProperty.hashCode());
		result = prime * result + ((targetComponent == null) ? 0 : targetComponent.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An instanceof check, unlike getClass(), lets subclass instances such as lazy-loading
		// proxies pass the type test.
		if (!(obj instanceof ContributedProperty))
			return false;

		ContributedProperty other = (ContributedProperty) obj;

		if (componentProperty == null) {
			if (other.componentProperty != null)
				return false;
		} else if (!componentProperty.equals(other.componentProperty))
			return false;

		if (targetComponent == null) {
			if (other.targetComponent != null)
				return false;
		} else if (!targetComponent.equals(other.targetComponent))
			return false;

		return true;
	}

	/**
	 * Leaves out componentProperty, so printing does not load the lazy association.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("ContributedProperty :");
		builder.append("{contributedPropId:").append(this.contributedPropId);
		builder.append(", targetComponent:").append(this.targetComponent);
		builder.append(", quickInstallParameter:").append(this.quickInstallParameter);
		builder.append(", visible:").append(this.visible);
		builder.append("}");
		return builder.toString();
	}
}

/*
 * Entity for the component_dependency table that holds just an identity-generated key.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Dependency of a component on another component, registered with the session factory.
 */
@Entity
@Table(name = "component_dependency", catalog = "deploy_center")
public class ComponentDependency extends AbstractBean {

	private static final long serialVersionUID = 6630215931768604903L;

	private Long componentDependencyId;

	public ComponentDependency() {
		super();
	}

	/**
	 * The database assigns this key on insert, so it is null for a new object; the setter is
	 * needed because annotated getters make Hibernate use property access.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "COMPONENT_DEPENDENCY_ID", unique = true, nullable = false)
	public Long getComponentDependencyId() {
		return this.componentDependencyId;
	}

	public void setComponentDependencyId(Long componentDependencyId) {
		this.componentDependencyId = componentDependencyId;
	}

	@Override
	public String toString() {
		// Only the id is printed; before insert it appears as null.
		StringBuilder builder = new StringBuilder();
		builder.append("ComponentDependency :{componentDependencyId:");
		builder.append(componentDependencyId);
		builder.append("}");
		return builder.toString();
	}
}

/*
 * Maps conflicting_component rows, each to an object holding just its identity key.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Component that conflicts with another component, registered with the session factory.
 */
@Entity
@Table(name = "conflicting_component", catalog = "deploy_center")
public class ConflictingComponent extends AbstractBean {

	private static final long serialVersionUID = -2573871062249188432L;

	private Long conflictingComponentId;

	public ConflictingComponent() {
		super();
	}

	/**
	 * With IDENTITY, Hibernate inserts the row as soon as the object is saved so that it can read
	 * this key back; until then the value is null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CONFLICTING_COMPONENT_ID", unique = true, nullable = false)
	public Long getConflictingComponentId() {
		return this.conflictingComponentId;
	}

	public void setConflictingComponentId(Long conflictingComponentId) {
		this.conflictingComponentId = conflictingComponentId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// A saved row prints its key; an unsaved one prints null.
		builder.append("ConflictingComponent :{conflictingComponentId:");
		builder.append(conflictingComponentId);
		builder.append("}");
		return builder.toString();
	}
}

/*
 * Maps the preferences table to an entity whose only mapped field is the generated PREFERENCE_ID.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Deployment center preference, registered with the session factory.
 */
@Entity
@Table(name = "preferences", catalog = "deploy_center")
public class Preferences extends AbstractBean {

	private static final long serialVersionUID = 5510384916302748269L;

	private Long preferenceId;

	public Preferences() {
		super();
	}

	/**
	 * Identity column: the database assigns the key at insert, so a fresh Preferences holds null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "PREFERENCE_ID", unique = true, nullable = false)
	public Long getPreferenceId() {
		return this.preferenceId;
	}

	public void setPreferenceId(Long preferenceId) {
		this.preferenceId = preferenceId;
	}

	@Override
	public String toString() {
		// Prints only that key.
		StringBuilder builder = new StringBuilder();
		builder.append("Preferences :{preferenceId:");
		builder.append(preferenceId);
		builder.append("}");
		return builder.toString();
	}
}

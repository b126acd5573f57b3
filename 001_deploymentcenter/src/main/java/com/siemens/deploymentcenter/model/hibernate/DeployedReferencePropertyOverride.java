/*
 * Maps an override row that links through CONNECTION_ID to one ConnectionInfo, keyed by a
 * generated id. The one-argument constructor sets that link, and the no-argument one leaves it
 * null for JPA to fill when loading.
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

/**
 * Referenced property value overridden for one connection of a deployed component.
 */
@Entity
@Table(name = "deployed_reference_property_override", catalog = "deploy_center")
public class DeployedReferencePropertyOverride extends AbstractBean {

	private static final long serialVersionUID = 7718250376154416650L;

	private Long overrideId;

	private ConnectionInfo connectionInfo;

	public DeployedReferencePropertyOverride() {
		super();
	}

	/**
	 * No id is set, so persisting this object inserts a new row.
	 */
	public DeployedReferencePropertyOverride(ConnectionInfo connectionInfo) {
		super();
		this.connectionInfo = connectionInfo;
	}

	/**
	 * IDENTITY key, null until the database assigns it at insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OVERRIDE_ID", unique = true, nullable = false)
	public Long getOverrideId() {
		return this.overrideId;
	}

	public void setOverrideId(Long overrideId) {
		this.overrideId = overrideId;
	}

	/**
	 * Fetched lazily, so the getter may return a proxy that loads the connection on first use and
	 * needs an open session to do so. The join column is nullable, so an override with no
	 * connection can be stored.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONNECTION_ID")
	public ConnectionInfo getConnectionInfo() {
		return this.connectionInfo;
	}

	public void setConnectionInfo(ConnectionInfo connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	/**
	 * The connectionInfo is left out, so printing does not load the lazy association.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DeployedReferencePropertyOverride :{overrideId:");
		builder.append(overrideId);
		builder.append("}");
		return builder.toString();
	}
}

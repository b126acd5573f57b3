/*
 * Maps quick_deploy_properties rows, each with a generated key and six lazy many-to-one links, one
 * per join column. Each link has its own getter and setter, and nothing in the class ties them
 * together: any mix may be set, and an unset link is stored as a null foreign key. Two fields
 * share the QuickDeployConnections type and differ only in join column, so the client and
 * component sides of a connection are told apart solely by which setter is used.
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
 * Property of a quick deploy configuration. A row belongs to the configuration itself or to one of
 * its parts (component, client, optional component, or the client or component side of a
 * connection), each through its own join column.
 */
@Entity
@Table(name = "quick_deploy_properties", catalog = "deploy_center")
public class QuickDeployProperties extends AbstractBean {

	private static final long serialVersionUID = -1663284205149936624L;

	/**
	 * Identity-generated; null until the row is inserted.
	 */
	private Long quickDeployPropertyAutoId;

	/**
	 * All six link columns are nullable, so the class allows any combination of owners, including
	 * none.
	 */
	private QuickDeployConfiguration quickDeployConfig;

	private QuickDeployComponent quickDeployComponent;

	private QuickDeployClient quickDeployClient;

	private QuickDeployOptionalComponent quickDeployOptionalComponent;

	/**
	 * Written to QUICK_DEPLOY_CONNECTION_CLIENT_ID; the field below points at the same entity type
	 * but writes QUICK_DEPLOY_CONNECTION_COMPONENT_ID, so swapping the setters moves the property
	 * to the other side of the connection.
	 */
	private QuickDeployConnections quickDeployConnectionClient;

	private QuickDeployConnections quickDeployConnectionComponent;

	/**
	 * The only constructor; it sets nothing, so callers fill the links through the setters.
	 */
	public QuickDeployProperties() {
		super();
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "QUICK_DEPLOY_PROPERTY_AUTO_ID", unique = true, nullable = false)
	public Long getQuickDeployPropertyAutoId() {
		return this.quickDeployPropertyAutoId;
	}

	public void setQuickDeployPropertyAutoId(Long quickDeployPropertyAutoId) {
		this.quickDeployPropertyAutoId = quickDeployPropertyAutoId;
	}

	/**
	 * Every association getter is lazy, so reading one may yield a proxy that loads on first use
	 * within an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "QUICK_DEPLOY_CONFIG_AUTO_ID")
	public QuickDeployConfiguration getQuickDeployConfig() {
		return this.quickDeployConfig;
	}

	public void setQuickDeployConfig(QuickDeployConfiguration quickDeployConfig) {
		this.quickDeployConfig = quickDeployConfig;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "QUICK_DEPLOY_COMPONENT_AUTO_ID")
	public QuickDeployComponent getQuickDeployComponent() {
		return this.quickDeployComponent;
	}

	public void setQuickDeployComponent(QuickDeployComponent quickDeployComponent) {
		this.quickDeployComponent = quickDeployComponent;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "QUICK_DEPLOY_CLIENT_ID")
	public QuickDeployClient getQuickDeployClient() {
		return this.quickDeployClient;
	}

	public void setQuickDeployClient(QuickDeployClient quickDeployClient) {
		this.quickDeployClient = quickDeployClient;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "QUICK_DEPLOY_OPTIONAL_COMPONENT_AUTO_ID")
	public QuickDeployOptionalComponent getQuickDeployOptionalComponent() {
		return this.quickDeployOptionalComponent;
	}

	public void setQuickDeployOptionalComponent(QuickDeployOptionalComponent quickDeployOptionalComponent) {
		this.quickDeployOptionalComponent = quickDeployOptionalComponent;
	}

	/**
	 * Client side of a connection, as opposed to the component side mapped below.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "QUICK_DEPLOY_CONNECTION_CLIENT_ID")
	public QuickDeployConnections getQuickDeployConnectionClient() {
		return this.quickDeployConnectionClient;
	}

	public void setQuickDeployConnectionClient(QuickDeployConnections quickDeployConnectionClient) {
		this.quickDeployConnectionClient = quickDeployConnectionClient;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "QUICK_DEPLOY_CONNECTION_COMPONENT_ID")
	public QuickDeployConnections getQuickDeployConnectionComponent() {
		return this.quickDeployConnectionComponent;
	}

	public void setQuickDeployConnectionComponent(QuickDeployConnections quickDeployConnectionComponent) {
		this.quickDeployConnectionComponent = quickDeployConnectionComponent;
	}

	/**
	 * The owning entities are left out, so printing does not load the lazy associations.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("QuickDeployProperties :{quickDeployPropertyAutoId:");
		builder.append(quickDeployPropertyAutoId);
		builder.append("}");
		return builder.toString();
	}
}

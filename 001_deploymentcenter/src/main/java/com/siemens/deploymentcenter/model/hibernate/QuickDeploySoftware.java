/*
 * Maps one row of quick_deploy_software in the deploy_center catalog: a database-generated key
 * plus a lazily loaded many-to-one link to the owning QuickDeployConfiguration through
 * QUICK_DEPLOY_CONFIG_AUTO_ID. The mapping annotations sit on the getters, so the persistence
 * provider reads and writes state through these getter and setter pairs rather than the fields.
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
 * Software entry of one quick deploy configuration.
 */
@Entity
@Table(name = "quick_deploy_software", catalog = "deploy_center")
public class QuickDeploySoftware extends AbstractBean {

	private static final long serialVersionUID = -8113672503970459112L;

	/**
	 * Null for a new instance until an insert fills it from the IDENTITY column.
	 */
	private Long quickDeploySoftwareAutoId;

	private QuickDeployConfiguration quickDeployConfig;

	public QuickDeploySoftware() {
		super();
	}

	/**
	 * Sets only the owner; the key stays null so the database assigns it on insert.
	 */
	public QuickDeploySoftware(QuickDeployConfiguration quickDeployConfig) {
		super();
		this.quickDeployConfig = quickDeployConfig;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "QUICK_DEPLOY_SOFTWARE_AUTO_ID", unique = true, nullable = false)
	public Long getQuickDeploySoftwareAutoId() {
		return this.quickDeploySoftwareAutoId;
	}

	public void setQuickDeploySoftwareAutoId(Long quickDeploySoftwareAutoId) {
		this.quickDeploySoftwareAutoId = quickDeploySoftwareAutoId;
	}

	/**
	 * The join column is not marked nullable = false, so a row may be stored without a
	 * configuration.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "QUICK_DEPLOY_CONFIG_AUTO_ID")
	public QuickDeployConfiguration getQuickDeployConfig() {
		return this.quickDeployConfig;
	}

	public void setQuickDeployConfig(QuickDeployConfiguration quickDeployConfig) {
		this.quickDeployConfig = quickDeployConfig;
	}

	/**
	 * The quickDeployConfig is left out, so printing does not load the lazy association.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("QuickDeploySoftware :{quickDeploySoftwareAutoId:");
		builder.append(quickDeploySoftwareAutoId);
		builder.append("}");
		return builder.toString();
	}
}

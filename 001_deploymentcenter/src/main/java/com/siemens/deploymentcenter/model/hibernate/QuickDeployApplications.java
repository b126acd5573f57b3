/*
 * Maps an application row of a quick deploy configuration: a generated key plus a lazy link
 * through QUICK_DEPLOY_CONFIG_AUTO_ID. The constructor taking the configuration sets that link,
 * and the no-argument one serves JPA when loading.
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
 * Application entry of one quick deploy configuration.
 */
@Entity
@Table(name = "quick_deploy_applications", catalog = "deploy_center")
public class QuickDeployApplications extends AbstractBean {

	private static final long serialVersionUID = 4582761937412806329L;

	/**
	 * Database-generated, null until the row is inserted.
	 */
	private Long quickDeployApplicationAutoId;

	/**
	 * A many-to-one field is the side that writes the foreign key, so it must be set for the row
	 * to reference its configuration.
	 */
	private QuickDeployConfiguration quickDeployConfig;

	public QuickDeployApplications() {
		super();
	}

	/**
	 * Leaves the id null, so saving the object adds a new row under the given configuration.
	 */
	public QuickDeployApplications(QuickDeployConfiguration quickDeployConfig) {
		super();
		this.quickDeployConfig = quickDeployConfig;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "QUICK_DEPLOY_APPLICATION_AUTO_ID", unique = true, nullable = false)
	public Long getQuickDeployApplicationAutoId() {
		return this.quickDeployApplicationAutoId;
	}

	public void setQuickDeployApplicationAutoId(Long quickDeployApplicationAutoId) {
		this.quickDeployApplicationAutoId = quickDeployApplicationAutoId;
	}

	/**
	 * Fetched lazily; the join column is nullable, so a null configuration is stored as a null
	 * foreign key.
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
		builder.append("QuickDeployApplications :{quickDeployApplicationAutoId:");
		builder.append(quickDeployApplicationAutoId);
		builder.append("}");
		return builder.toString();
	}
}

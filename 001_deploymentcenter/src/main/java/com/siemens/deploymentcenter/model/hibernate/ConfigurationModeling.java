/*
 * Maps one row of deploy_center.configuration_modeling. Each row links a run against a target
 * environment to its start and finish times, a free-text status, and three child collections:
 * results, target deployment configs and script execution orders. Because @Id sits on a getter,
 * Hibernate reads and writes every mapped value through the getter/setter pairs, not the fields.
 * Each collection is mapped by a configurationModeling property on the child, so the child row
 * holds the foreign key and must point back here to be linked. Removing a child from a loaded set
 * deletes its row through orphan removal.
 */
package com.siemens.deploymentcenter.model.hibernate;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "configuration_modeling", catalog = "deploy_center")
public class ConfigurationModeling extends AbstractBean {
	private static final long serialVersionUID = -2156173023262863104L;

	// Fields
	private Long configurationModelingId;
	private Environment environment;
	/**
	 * All three sets start empty, so a new instance can be filled without null checks. The
	 * constructor below replaces two of them with the caller's sets but leaves this one as the
	 * empty default.
	 */
	private Set<ScriptExecutionOrder> scriptExecutionOrderSet = new HashSet<>(0);
	private Date startTime;
	private Date finishTime;
	private String status;
	private Set<ConfigurationModelingResult> configurationModelingResults = new HashSet<>(0);

	private Set<TargetDeploymentConfig> targetDeploymentConfigs = new HashSet<>(0);

	// Constructors

	/** default constructor */
	public ConfigurationModeling() {
	}

	public ConfigurationModeling(Environment environment, Date startTime,
			Date finishTime, String status,
			Set<ConfigurationModelingResult> configurationModelingResults,
			Set<TargetDeploymentConfig> targetDeploymentConfigs) {
		this.environment = environment;
		this.startTime = startTime;
		this.finishTime = finishTime;
		this.status = status;
		this.configurationModelingResults = configurationModelingResults;
		this.targetDeploymentConfigs = targetDeploymentConfigs;
	}

	// Property accessors
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CONFIGURATION_MODELING_ID", unique = true, nullable = false)
	public Long getConfigurationModelingId() {
		return this.configurationModelingId;
	}

	public void setConfigurationModelingId(Long configurationModelingId) {
		this.configurationModelingId = configurationModelingId;
	}

	/**
	 * Lazy, so the Environment behind TARGET_ENV_ID is loaded only when it is accessed within an
	 * open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TARGET_ENV_ID")
	public Environment getEnvironment() {
		return this.environment;
	}

	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "START_TIME", length = 19)
	public Date getStartTime() {
		return this.startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FINISH_TIME", length = 19)
	public Date getFinishTime() {
		return this.finishTime;
	}

	public void setFinishTime(Date finishTime) {
		this.finishTime = finishTime;
	}

	@Column(name = "STATUS", length = 128)
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Adding a result to this set writes nothing for the link by itself. The result's own
	 * configurationModeling must also be set, since that side owns the column.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "configurationModeling",  orphanRemoval=true)
	public Set<ConfigurationModelingResult> getConfigurationModelingResults() {
		return this.configurationModelingResults;
	}

	public void setConfigurationModelingResults(
			Set<ConfigurationModelingResult> configurationModelingResults) {
		this.configurationModelingResults = configurationModelingResults;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "configurationModeling", orphanRemoval=true)
	public Set<TargetDeploymentConfig> getTargetDeploymentConfigs() {
		return this.targetDeploymentConfigs;
	}

	public void setTargetDeploymentConfigs(Set<TargetDeploymentConfig> targetDeploymentConfigs) {
		this.targetDeploymentConfigs = targetDeploymentConfigs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "configurationModeling", orphanRemoval=true)
	public Set<ScriptExecutionOrder> getScriptExecutionOrderSet() {
		return scriptExecutionOrderSet;
	}

	public void setScriptExecutionOrderSet(
			Set<ScriptExecutionOrder> scriptExecutionOrderSet) {
		this.scriptExecutionOrderSet = scriptExecutionOrderSet;
	}
	
	
	
	@Override
	public String toString() {
		// Reads only the id, times and status straight from the fields, so logging an instance
		// never initialises the lazy environment or collections.
		StringBuilder builder = new StringBuilder();
		builder.append("ConfigurationModeling :{configurationModelingId:")
				.append(configurationModelingId).append(", startTime:")
				.append(startTime).append(", finishTime:").append(finishTime)
				.append(", status:").append(status).append("}");
		return builder.toString();
	}

}

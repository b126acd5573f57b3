/*
 * Maps one row of script_execution_order in the deploy_center catalog: a database-generated key
 * plus a lazily loaded many-to-one link to the owning ConfigurationModeling through
 * CONFIGURATION_MODELING_ID. The mapping annotations sit on the getters, so the persistence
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
 * Script execution order entry of one configuration modeling run.
 */
@Entity
@Table(name = "script_execution_order", catalog = "deploy_center")
public class ScriptExecutionOrder extends AbstractBean {

	private static final long serialVersionUID = -6240184339506770781L;

	/**
	 * Null for a new instance until an insert fills it from the IDENTITY column.
	 */
	private Long scriptExecutionOrderId;

	private ConfigurationModeling configurationModeling;

	public ScriptExecutionOrder() {
		super();
	}

	/**
	 * Sets only the owner; the key stays null so the database assigns it on insert.
	 */
	public ScriptExecutionOrder(ConfigurationModeling configurationModeling) {
		super();
		this.configurationModeling = configurationModeling;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SCRIPT_EXECUTION_ORDER_ID", unique = true, nullable = false)
	public Long getScriptExecutionOrderId() {
		return this.scriptExecutionOrderId;
	}

	public void setScriptExecutionOrderId(Long scriptExecutionOrderId) {
		this.scriptExecutionOrderId = scriptExecutionOrderId;
	}

	/**
	 * The join column is not marked nullable = false, so a row may be stored without a modeling
	 * run.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONFIGURATION_MODELING_ID")
	public ConfigurationModeling getConfigurationModeling() {
		return this.configurationModeling;
	}

	public void setConfigurationModeling(ConfigurationModeling configurationModeling) {
		this.configurationModeling = configurationModeling;
	}

	/**
	 * The configurationModeling is left out, so printing does not load the lazy association.
	 */
	@Override
	public String toString() {
		// Prints only the key, for example ScriptExecutionOrder :{scriptExecutionOrderId:3}.
		StringBuilder builder = new StringBuilder();
		builder.append("ScriptExecutionOrder :{scriptExecutionOrderId:");
		builder.append(scriptExecutionOrderId);
		builder.append("}");
		return builder.toString();
	}
}

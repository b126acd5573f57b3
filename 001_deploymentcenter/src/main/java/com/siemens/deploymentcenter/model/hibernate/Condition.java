/*
 * Persists a dc_condition row whose only mapped column is the generated CONDITION_ID.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Condition of a connection contribution; its rules are ConditionProperty rows that point to it.
 */
@Entity
@Table(name = "dc_condition", catalog = "deploy_center")
public class Condition extends AbstractBean {

	private static final long serialVersionUID = 2953180664379925410L;

	private Long conditionId;

	public Condition() {
		super();
	}

	/**
	 * Null until insert, when the database identity column supplies the value; the schema marks it
	 * unique and not nullable.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CONDITION_ID", unique = true, nullable = false)
	public Long getConditionId() {
		return this.conditionId;
	}

	public void setConditionId(Long conditionId) {
		this.conditionId = conditionId;
	}

	@Override
	public String toString() {
		// The printed id is null for a condition not yet saved.
		StringBuilder builder = new StringBuilder();
		builder.append("Condition :{conditionId:");
		builder.append(conditionId);
		builder.append("}");
		return builder.toString();
	}
}

/*
 * Maps the component_condition_evaluator table to an entity carrying only its generated id.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Evaluator of component conditions, registered with the session factory.
 */
@Entity
@Table(name = "component_condition_evaluator", catalog = "deploy_center")
public class ComponentConditionEvaluator extends AbstractBean {

	private static final long serialVersionUID = -4791103648271025567L;

	private Long evaluatorId;

	public ComponentConditionEvaluator() {
		super();
	}

	/**
	 * IDENTITY generation leaves the id null until the row is inserted; JPA reads it through this
	 * getter because the mapping annotations sit on getters.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "EVALUATOR_ID", unique = true, nullable = false)
	public Long getEvaluatorId() {
		return this.evaluatorId;
	}

	public void setEvaluatorId(Long evaluatorId) {
		this.evaluatorId = evaluatorId;
	}

	@Override
	public String toString() {
		// An unsaved instance prints evaluatorId:null.
		StringBuilder builder = new StringBuilder();
		builder.append("ComponentConditionEvaluator :{evaluatorId:");
		builder.append(evaluatorId);
		builder.append("}");
		return builder.toString();
	}
}

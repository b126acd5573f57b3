/*
 * Persists one rule of a Condition in condition_property: a source property and value, a target
 * property and value, and a LogicalOperator that joins them, plus a free-text reason. Each row
 * must belong to a Condition through the non-null CONDITION column, which is loaded lazily.
 * Equality and hashing use only the operator and the four property and value strings, so the id,
 * the reason and the owning Condition do not affect set membership.
 */
package com.siemens.deploymentcenter.model.hibernate;

import com.siemens.deploymentcenter.common.constants.LogicalOperator;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "condition_property", catalog = "deploy_center")
public class ConditionProperty extends AbstractBean {

	private static final long serialVersionUID = -7121496999878490377L;
	private Long conditionPropertyId;
	private String sourceProperty;
	private String sourceValue;
	private String targetProperty;
	private String targetValue;
	private LogicalOperator operator;
	private String reason;
	private Condition condition;
	
	

	/**
	 * No-argument constructor used by JPA; every field starts null.
	 */
	public ConditionProperty() {
		super();
	}



	/**
	 * @param sourceProperty
	 * @param sourceValue
	 * @param targetProperty
	 * @param targetValue
	 * @param operator
	 */
	public ConditionProperty(String sourceProperty, String sourceValue,
			String targetProperty, String targetValue, LogicalOperator operator) {
		// Sets the four strings and the operator; reason, id and condition stay null, and a
		// condition must be set before the row can be saved because its column is not nullable.
		super();
		this.sourceProperty = sourceProperty;
		this.sourceValue = sourceValue;
		this.targetProperty = targetProperty;
		this.targetValue = targetValue;
		this.operator = operator;
	}



	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CONDITION_PROPERTY_ID", unique = true, nullable = false)
	public Long getConditionPropertyId() {
		return this.conditionPropertyId;
	}

	public void setConditionPropertyId(Long conditionPropertyId) {
		this.conditionPropertyId = conditionPropertyId;
	}

	@Column(name = "SOURCE_PROPERTY", length = 128)
	public String getSourceProperty() {
		return this.sourceProperty;
	}

	public void setSourceProperty(String sourceProperty) {
		this.sourceProperty = sourceProperty;
	}

	@Column(name = "SOURCE_VALUE", length = 128)
	public String getSourceValue() {
		return this.sourceValue;
	}

	public void setSourceValue(String sourceValue) {
		this.sourceValue = sourceValue;
	}

	@Column(name = "TARGET_PROPERTY", length = 128)
	public String getTargetProperty() {
		return this.targetProperty;
	}

	public void setTargetProperty(String targetProperty) {
		this.targetProperty = targetProperty;
	}

	@Column(name = "TARGET_VALUE", length = 128)
	public String getTargetValue() {
		return this.targetValue;
	}

	public void setTargetValue(String targetValue) {
		this.targetValue = targetValue;
	}

	@Enumerated(EnumType.STRING)
	@Column(name = "OPERATOR", length = 5)
	public LogicalOperator getOperator() {
		// Stored as the constant's name, not its ordinal, in a five-character column, so
		// reordering the enum does not change stored values.
		return operator;
	}

	/**
	 * @param operator
	 *            the operator to set
	 */
	public void setOperator(LogicalOperator operator) {
		this.operator = operator;
	}

	/**
	 * @param operator
	 *            the operator to set
	 */
	public void setOperatorAsString(String operator) {
		// Upper-cases the text and looks up the enum constant of that name, so input case does not
		// matter; null throws NullPointerException, and text matching no constant throws
		// IllegalArgumentException.
		this.operator = LogicalOperator.valueOf(operator.toUpperCase());
	}

	/**
	 * @return the condition
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONDITION", nullable = false)
	public Condition getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 *            the condition to set
	 */
	public void setCondition(Condition condition) {
		this.condition = condition;
	}

	/**
	 * @return the reason
	 */
	@Column(name = "DESCRIPTION", length = 1024)
	public String getReason() {
		// Exposed as reason but stored in the DESCRIPTION column.
		return reason;
	}

	/**
	 * @param reason
	 *            the reason to set
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}



	@Override
	public int hashCode() {
		// Mixes the operator and the four strings with factor 31, nulls counting as 0, in step
		// with equals; id, reason and condition are left out.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((operator == null) ? 0 : operator.hashCode());
		result = prime * result + ((sourceProperty == null) ? 0 : sourceProperty.hashCode());
		result = prime * result + ((sourceValue == null) ? 0 : sourceValue.hashCode());
		result = prime * result + ((targetProperty == null) ? 0 : targetProperty.hashCode());
		result = prime * result + ((targetValue == null) ? 0 : targetValue.hashCode());
		return result;
	}



	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so an instance of a subclass, such as a proxy, never
		// equals a plain instance.
		if (getClass() != obj.getClass())
			return false;
		ConditionProperty other = (ConditionProperty) obj;
		// Enum constants are singletons, so comparing references is enough here.
		if (operator != other.operator)
			return false;
		if (sourceProperty == null) {
			if (other.sourceProperty != null)
				return false;
		} else if (!sourceProperty.equals(other.sourceProperty))
			return false;
		if (sourceValue == null) {
			if (other.sourceValue != null)
				return false;
		} else if (!sourceValue.equals(other.sourceValue))
			return false;
		if (targetProperty == null) {
			if (other.targetProperty != null)
				return false;
		} else if (!targetProperty.equals(other.targetProperty))
			return false;
		if (targetValue == null) {
			if (other.targetValue != null)
				return false;
		} else if (!targetValue.equals(other.targetValue))
			return false;
		return true;
	}



	@Override
	public String toString() {
		// Leaves out reason and the owning condition, so printing does not touch the lazy
		// Condition.
		StringBuilder builder = new StringBuilder();
		builder.append("ConditionProperty: {conditionPropertyId:");
		builder.append(conditionPropertyId);
		builder.append(", sourceProperty:");
		builder.append(sourceProperty);
		builder.append(", sourceValue:");
		builder.append(sourceValue);
		builder.append(", targetProperty:");
		builder.append(targetProperty);
		builder.append(", targetValue:");
		builder.append(targetValue);
		builder.append(", operator:");
		builder.append(operator);
		builder.append("}");
		return builder.toString();
	}
	


}

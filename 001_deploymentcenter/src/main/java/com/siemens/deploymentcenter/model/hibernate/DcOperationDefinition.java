/*
 * Persists one named operation definition with its type and the object type it targets in
 * dc_operation_definition, plus an optional description, under a generated key. The table allows
 * each operation name only once per target object type, which the database enforces on insert or
 * update. Two constructors differ only in whether the description is set.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The unique pair excludes operation type, so ("a", type X, "T") and ("a", type Y, "T") still
 * collide; the duplicate is rejected when the row is written, not when the object is built.
 */
@Entity
@Table(name = "dc_operation_definition", catalog = "deploy_center", uniqueConstraints = @UniqueConstraint(columnNames = { "OPERATION_NAME",
		"TARGET_OBJECT_TYPE" }))
public class DcOperationDefinition extends AbstractBean {

	private static final long serialVersionUID = 6909539537798092596L;

	private Long dcOpDefId;
	private String operationDescription;
	private String operationName;
	private String operationType;
	private String targetObjectType;

	public DcOperationDefinition() {
	}

	// Leaves operationDescription null, which its nullable column accepts.
	public DcOperationDefinition(String operationName, String operationType, String targetObjectType) {
		this.operationName = operationName;
		this.operationType = operationType;
		this.targetObjectType = targetObjectType;
	}

	public DcOperationDefinition(String operationDescription, String operationName, String operationType, String targetObjectType) {
		this.operationDescription = operationDescription;
		this.operationName = operationName;
		this.operationType = operationType;
		this.targetObjectType = targetObjectType;
	}

	// Generated by the identity column on insert; null before the first save.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "DC_OP_DEF_ID", unique = true, nullable = false)
	public Long getDcOpDefId() {
		return dcOpDefId;
	}

	public void setDcOpDefId(Long dcOpDefId) {
		this.dcOpDefId = dcOpDefId;
	}

	@Column(name = "OPERATION_DESCRIPTION", length = 512)
	public String getOperationDescription() {
		return operationDescription;
	}

	public void setOperationDescription(String operationDescription) {
		this.operationDescription = operationDescription;
	}

	// Name, type and target are non-null columns capped at 128 characters, so all three must be
	// set before the row is written.
	@Column(name = "OPERATION_NAME", nullable = false, length = 128)
	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	@Column(name = "OPERATION_TYPE", nullable = false, length = 128)
	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	@Column(name = "TARGET_OBJECT_TYPE", nullable = false, length = 128)
	public String getTargetObjectType() {
		return targetObjectType;
	}

	public void setTargetObjectType(String targetObjectType) {
		this.targetObjectType = targetObjectType;
	}

	// Lists all five fields; the entity has no associations, so nothing is loaded by printing it.
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("DcOperationDefinition :");
		builder.append("{dcOpDefId:").append(this.dcOpDefId);
		builder.append(", operationDescription:").append(this.operationDescription);
		builder.append(", operationName:").append(this.operationName);
		builder.append(", operationType:").append(this.operationType);
		builder.append(", targetObjectType:").append(this.targetObjectType);
		builder.append("}");
		return builder.toString();
	}
}

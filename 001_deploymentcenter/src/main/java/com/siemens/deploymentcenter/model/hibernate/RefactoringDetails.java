/*
 * Maps refactoring_details in the deploy_center catalog to an entity holding only its
 * database-generated REFACTORING_ID; the annotation on the getter makes the provider use property
 * access.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Details of a refactoring, registered with the session factory.
 */
@Entity
@Table(name = "refactoring_details", catalog = "deploy_center")
public class RefactoringDetails extends AbstractBean {

	private static final long serialVersionUID = -1038672593385120750L;

	/**
	 * Stays null for a new instance until an insert fills it from the IDENTITY column.
	 */
	private Long refactoringId;

	public RefactoringDetails() {
		super();
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "REFACTORING_ID", unique = true, nullable = false)
	public Long getRefactoringId() {
		return this.refactoringId;
	}

	public void setRefactoringId(Long refactoringId) {
		this.refactoringId = refactoringId;
	}

	/**
	 * Prints only the key, for example RefactoringDetails :{refactoringId:7}, or null before
	 * insert.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RefactoringDetails :{refactoringId:");
		builder.append(refactoringId);
		builder.append("}");
		return builder.toString();
	}
}

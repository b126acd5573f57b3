/*
 * Maps dc_user in the deploy_center catalog to an entity holding only its database-generated
 * USER_ID, read through property access.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Deployment center user, registered with the session factory.
 */
@Entity
@Table(name = "dc_user", catalog = "deploy_center")
public class User extends AbstractBean {

	private static final long serialVersionUID = 8265941708112933470L;

	/**
	 * Null for a new instance until an insert fills it from the IDENTITY column.
	 */
	private Long userId;

	public User() {
		super();
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "USER_ID", unique = true, nullable = false)
	public Long getUserId() {
		return this.userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("User :{userId:");
		builder.append(userId);
		builder.append("}");
		return builder.toString();
	}
}

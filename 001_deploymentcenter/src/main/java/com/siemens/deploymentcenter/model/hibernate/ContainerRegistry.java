/*
 * Entity mapping the container_registry table, with the generated key as its only field.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Container registry, registered with the session factory.
 */
@Entity
@Table(name = "container_registry", catalog = "deploy_center")
public class ContainerRegistry extends AbstractBean {

	private static final long serialVersionUID = 1180466298352471905L;

	private Long containerRegistryId;

	public ContainerRegistry() {
		super();
	}

	/**
	 * Property access: JPA reads and writes the key through this getter and setter. The value is
	 * null until the database assigns it on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CONTAINER_REGISTRY_ID", unique = true, nullable = false)
	public Long getContainerRegistryId() {
		return this.containerRegistryId;
	}

	public void setContainerRegistryId(Long containerRegistryId) {
		this.containerRegistryId = containerRegistryId;
	}

	@Override
	public String toString() {
		// Shows only the key, which is null before the first save.
		StringBuilder builder = new StringBuilder();
		builder.append("ContainerRegistry :{containerRegistryId:");
		builder.append(containerRegistryId);
		builder.append("}");
		return builder.toString();
	}
}

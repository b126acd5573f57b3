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
 * Software repository kept on one machine. Software and QuickDeployConfiguration link to it through their join tables.
 */
@Entity
@Table(name = "repository", catalog = "deploy_center")
public class Repository extends AbstractBean {

	private static final long serialVersionUID = -1394416202287715027L;

	private Long repoId;

	private Machine machine;

	/**
	 * JPA needs this no-argument constructor to create the entity when it loads a row.
	 */
	public Repository() {
		super();
	}

	/**
	 * This only links the repository to the machine in memory. MACHINE_ID is written when the
	 * repository is persisted.
	 */
	public Repository(Machine machine) {
		super();
		this.machine = machine;
	}

	/**
	 * This is null until the row is inserted. With IDENTITY generation the database assigns it
	 * during the insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "REPO_ID", unique = true, nullable = false)
	public Long getRepoId() {
		return this.repoId;
	}

	public void setRepoId(Long repoId) {
		this.repoId = repoId;
	}

	/**
	 * The machine loads on first access, and that needs an open session. MACHINE_ID is nullable,
	 * so a repository may belong to no machine.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MACHINE_ID")
	public Machine getMachine() {
		return this.machine;
	}

	public void setMachine(Machine machine) {
		this.machine = machine;
	}

	/**
	 * The machine is left out, so printing does not load the lazy association.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Repository :{repoId:");
		builder.append(repoId);
		builder.append("}");
		return builder.toString();
	}
}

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
 * Artifact type that one software declares; artifacts name it in their artifact type.
 */
@Entity
@Table(name = "artifact_type", catalog = "deploy_center")
public class ArtifactType extends AbstractBean {

	private static final long serialVersionUID = -8842710335127605924L;

	private Long artifactTypeId;

	private Software software;

	private String name;

	/**
	 * JPA needs this no-arg constructor to build instances when it loads rows.
	 */
	public ArtifactType() {
		super();
	}

	public ArtifactType(Software software, String name) {
		super();
		this.software = software;
		this.name = name;
	}

	/**
	 * Copies the name onto another software; the id is not copied, so the copy saves as a new
	 * row.
	 */
	public ArtifactType(ArtifactType copyFromArtifactType, Software software) {
		super();
		// The software argument becomes the owner. The source's software is never read.
		this.software = software;
		this.name = copyFromArtifactType.getName();
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ARTIFACT_TYPE_ID", unique = true, nullable = false)
	public Long getArtifactTypeId() {
		return this.artifactTypeId;
	}

	public void setArtifactTypeId(Long artifactTypeId) {
		this.artifactTypeId = artifactTypeId;
	}

	/**
	 * The column is not null, so a type must have its software set before it is flushed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SOFTWARE_ID", nullable = false)
	public Software getSoftware() {
		return this.software;
	}

	public void setSoftware(Software software) {
		this.software = software;
	}

	/**
	 * Required and at most 128 characters, the same length as Artifact's ARTIFACT_TYPE column.
	 */
	@Column(name = "NAME", nullable = false, length = 128)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The software is left out, so printing does not load the lazy association.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ArtifactType :{artifactTypeId:");
		builder.append(artifactTypeId);
		builder.append(", name:");
		builder.append(name);
		builder.append("}");
		return builder.toString();
	}
}

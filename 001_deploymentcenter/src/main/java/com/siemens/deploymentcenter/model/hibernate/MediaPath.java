/*
 * Stores a media path row tied through SOFTWARE_ID to one Software and keyed by a generated id;
 * the one-argument constructor sets that link.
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
 * Media path of one software.
 */
@Entity
@Table(name = "media_path", catalog = "deploy_center")
public class MediaPath extends AbstractBean {

	private static final long serialVersionUID = 3471290558713202814L;

	private Long mediaPathId;

	private Software software;

	public MediaPath() {
		super();
	}

	public MediaPath(Software software) {
		super();
		this.software = software;
	}

	/**
	 * The database fills this on insert; until then it is null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "MEDIA_PATH_ID", unique = true, nullable = false)
	public Long getMediaPathId() {
		return this.mediaPathId;
	}

	public void setMediaPathId(Long mediaPathId) {
		this.mediaPathId = mediaPathId;
	}

	/**
	 * Lazy many-to-one: the software is loaded on first access, not together with the media path.
	 * The join column is nullable, so a media path without a software can be stored.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SOFTWARE_ID")
	public Software getSoftware() {
		return this.software;
	}

	public void setSoftware(Software software) {
		this.software = software;
	}

	/**
	 * The software is left out, so printing does not load the lazy association.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MediaPath :{mediaPathId:");
		builder.append(mediaPathId);
		builder.append("}");
		return builder.toString();
	}
}

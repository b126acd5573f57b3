package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Display style that one software contributes for properties, kept as the bytes of its document.
 */
@Entity
@Table(name = "contributed_property_display_style", catalog = "deploy_center")
public class ContributedPropertyDisplayStyle extends AbstractBean {

	private static final long serialVersionUID = 3308420731618872250L;

	private Long displayStyleId;

	private Software software;

	/**
	 * Held by reference: the constructors, getter and setter all pass the same array through.
	 * Writing into it changes this entity's state.
	 */
	private byte[] displayStyle;

	public ContributedPropertyDisplayStyle() {
		super();
	}

	/**
	 * The array is stored as passed, not copied.
	 */
	public ContributedPropertyDisplayStyle(Software software, byte[] displayStyle) {
		super();
		this.software = software;
		this.displayStyle = displayStyle;
	}

	/**
	 * Copies the display style onto another software; the id is not copied, so the copy saves as
	 * a new row. The byte array is shared, not cloned.
	 */
	public ContributedPropertyDisplayStyle(ContributedPropertyDisplayStyle copyFromDisplayStyle, Software software) {
		super();
		this.software = software;
		this.displayStyle = copyFromDisplayStyle.getDisplayStyle();
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "DISPLAY_STYLE_ID", unique = true, nullable = false)
	public Long getDisplayStyleId() {
		return this.displayStyleId;
	}

	public void setDisplayStyleId(Long displayStyleId) {
		this.displayStyleId = displayStyleId;
	}

	/**
	 * The column is not null, so the software must be set before the style is flushed.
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
	 * 20971520 bytes is 20 * 1024 * 1024, the same 20 MiB upper size as Software's display style.
	 */
	@Lob
	@Column(name = "DISPLAY_STYLE", length = 20971520)
	public byte[] getDisplayStyle() {
		return this.displayStyle;
	}

	public void setDisplayStyle(byte[] displayStyle) {
		this.displayStyle = displayStyle;
	}

	/**
	 * Prints the size of the display style rather than its bytes.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ContributedPropertyDisplayStyle :{displayStyleId:");
		builder.append(displayStyleId);
		builder.append(", displayStyleLength:");
		// A null style prints as length 0, the same as an empty array.
		builder.append(displayStyle == null ? 0 : displayStyle.length);
		builder.append("}");
		return builder.toString();
	}
}

/*
 * Maps selected_software_option rows: a generated key, a required lazy link to the Environment
 * through ENV_ID, a required option name of up to 128 characters and an optional value of up to
 * 255. Equality and hash code use only name and value, so neither changes when the key is assigned
 * on insert or when the environment is loaded.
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
 * Software option chosen for one environment. Two options are equal when name and value match,
 * whatever their environment, so Environment.isSoftwareOptionAlreadyConfigured finds an option
 * that is not saved yet.
 */
@Entity
@Table(name = "selected_software_option", catalog = "deploy_center")
public class SelectedSoftwareOption extends AbstractBean {

	private static final long serialVersionUID = -5125624830169731764L;

	private Long selectedOptionId;

	private Environment environment;

	private String optionName;

	private String optionValue;

	public SelectedSoftwareOption() {
		super();
	}

	/**
	 * Sets every mapped value but the key; persisting with a null environment or name is rejected
	 * by the non-null ENV_ID and OPTION_NAME columns.
	 */
	public SelectedSoftwareOption(Environment environment, String optionName, String optionValue) {
		super();
		this.environment = environment;
		this.optionName = optionName;
		this.optionValue = optionValue;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SELECTED_OPTION_ID", unique = true, nullable = false)
	public Long getSelectedOptionId() {
		return this.selectedOptionId;
	}

	public void setSelectedOptionId(Long selectedOptionId) {
		this.selectedOptionId = selectedOptionId;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ENV_ID", nullable = false)
	public Environment getEnvironment() {
		return this.environment;
	}

	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Column(name = "OPTION_NAME", nullable = false, length = 128)
	public String getOptionName() {
		return this.optionName;
	}

	/**
	 * Changing name or value while the option sits in a hash-based set leaves it filed under its
	 * old hash code.
	 */
	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}

	@Column(name = "OPTION_VALUE", length = 255)
	public String getOptionValue() {
		return this.optionValue;
	}

	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}

	/**
	 * Combines the fields as 31 * (31 + nameHash) + valueHash, with 0 for a null field; for
	 * example, with both null the result is 31 * 31 = 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((optionName == null) ? 0 : optionName.hashCode());
		result = prime * result + ((optionValue == null) ? 0 : optionValue.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Uses instanceof, so subclasses also compare by name and value, and null gives false.
		if (!(obj instanceof SelectedSoftwareOption))
			return false;
		SelectedSoftwareOption other = (SelectedSoftwareOption) obj;
		// Two null names match; a null and a non-null name do not. The value below is compared the
		// same way.
		if (optionName == null) {
			if (other.optionName != null)
				return false;
		} else if (!optionName.equals(other.optionName))
			return false;
		if (optionValue == null) {
			if (other.optionValue != null)
				return false;
		} else if (!optionValue.equals(other.optionValue))
			return false;
		return true;
	}

	/**
	 * The environment is left out, so printing does not load the lazy association.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SelectedSoftwareOption :{selectedOptionId:");
		builder.append(selectedOptionId);
		builder.append(", optionName:");
		builder.append(optionName);
		builder.append(", optionValue:");
		builder.append(optionValue);
		builder.append("}");
		return builder.toString();
	}
}

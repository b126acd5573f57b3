/*
 * Maps one row of deploy_center.configuration_modeling_result, a result string and a folder name
 * recorded for a ConfigurationModeling run. It is linked through the CONFIGURATION_MODELING_ID
 * column, which this entity owns. The parent's result set is the inverse side of that link, so
 * setConfigurationModeling is what actually attaches a result when it is saved.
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
import javax.validation.constraints.Size;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * Persisted in table <b>deploy_center.configuration_modeling_result</b>
 * 
 */
@Entity
@Table(name = "configuration_modeling_result", catalog = "deploy_center")
public class ConfigurationModelingResult extends AbstractBean {
	private static final long serialVersionUID = -9023349186745963631L;
	private Long configurationModelingResultId;
	private ConfigurationModeling configurationModeling;
	@Size(max = 255)
	private String result;
    @Size(max = 255)
    private String folderName;

	/** default constructor */
	public ConfigurationModelingResult() {
	}

	/**
	 * Leaves the id null so the database assigns it through the identity column on insert.
	 */
	public ConfigurationModelingResult(ConfigurationModeling configurationModeling, String result, String folderName) {
		this.configurationModeling = configurationModeling;
		this.result = result;
		this.folderName = folderName;
	}

	/**
	 * Null until the row is inserted. IDENTITY generation means Hibernate issues the insert as
	 * soon as the entity is persisted, to obtain this value.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CONFIGURATION_MODELING_RESULT_ID", unique = true, nullable = false)
	public Long getConfigurationModelingResultId() {
		return this.configurationModelingResultId;
	}

	public void setConfigurationModelingResultId(Long configurationModelingResultId) {
		this.configurationModelingResultId = configurationModelingResultId;
	}

	/**
	 * Owns the CONFIGURATION_MODELING_ID foreign key. Save, merge, refresh and lock operations are
	 * carried up to the parent, but deleting one result leaves its ConfigurationModeling in place.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@Cascade({ CascadeType.SAVE_UPDATE, CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH,
			CascadeType.REPLICATE, CascadeType.LOCK })
	@JoinColumn(name = "CONFIGURATION_MODELING_ID")
	public ConfigurationModeling getConfigurationModeling() {
		return this.configurationModeling;
	}

	public void setConfigurationModeling(ConfigurationModeling configurationModeling) {
		this.configurationModeling = configurationModeling;
	}

	@Column(name = "RESULT", length = 255)
	public String getResult() {
		return this.result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	@Column(name = "FOLDER_NAME", length = 255)
    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
	
	@Override
	public String toString() {
		// The parent is left out, so printing a result neither loads the lazy
		// ConfigurationModeling nor recurses into it.
		StringBuilder builder = new StringBuilder();
		builder.append("ConfigurationModelingResult :{configurationModelingResultId:")
				.append(configurationModelingResultId)
				.append(", result:").append(result).append(", folderName:")
				.append(folderName).append("}");
		return builder.toString();
	}

}

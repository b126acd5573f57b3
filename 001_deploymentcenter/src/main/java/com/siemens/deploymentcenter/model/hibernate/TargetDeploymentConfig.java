/*
 * Persists, for one target machine within a configuration model, which software, packages,
 * per-component packages and components are recorded, each kept as a single string in
 * target_deployment_config. The machine is held only as a numeric id, while the
 * ConfigurationModeling link is a lazy many-to-one whose join column may be null. JPA annotations
 * on the getters give property access. The @Size limits on the fields are Bean Validation
 * constraints, checked whenever a validator runs and separate from the column mapping. No equals
 * or hashCode is declared in this class.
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

@Entity
@Table(name = "target_deployment_config", catalog = "deploy_center")
public class TargetDeploymentConfig extends AbstractBean {

    private static final long serialVersionUID = -8569507818789863876L;

    private Long targetDepConfigId;
    private ConfigurationModeling configurationModeling;
    private Long targetMachineId;
    /**
     * The limit counts characters of the whole string, so an id list longer than 3000 characters
     * is rejected by validation rather than cut short.
     */
    @Size(max = 3000)
    private String installedSoftwareIds;
    /**
     * The two package strings allow twice the room of the others, 6000 characters each.
     */
    @Size(max = 6000)
    private String installedPackazeIds;
    @Size(max = 6000)
    private String installedPackazePerComponentIds;
    @Size(max = 3000)
    private String deployedComponentIds;
    /**
     * Defaults to false for instances made with the empty constructor; the full constructor
     * overwrites it, with null if null is passed.
     */
    private Boolean scriptOrderCheck = false;

    public TargetDeploymentConfig() {
	// empty constructor
    }

    /**
     * Arguments are not in field order: deployedComponentIds comes before scriptOrderCheck and the
     * per-component package ids come last, so swapping two String arguments still compiles but
     * stores values in the wrong columns.
     */
    public TargetDeploymentConfig(final ConfigurationModeling configurationModeling,
	    final Long targetMachineId, final String installedSoftwareIds,
	    final String installedPackazeIds, final String deployedComponentIds,
	    final Boolean scriptOrderCheck, final String installedPackazePerComponentIds) {
	this.configurationModeling = configurationModeling;
	this.targetMachineId = targetMachineId;
	this.installedSoftwareIds = installedSoftwareIds;
	this.installedPackazeIds = installedPackazeIds;
	this.deployedComponentIds = deployedComponentIds;
	this.scriptOrderCheck = scriptOrderCheck;
	this.installedPackazePerComponentIds = installedPackazePerComponentIds;
    }

    /**
     * The database assigns the key on insert; it is null until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "TARGET_DEP_CONFIG_ID", unique = true, nullable = false)
    public Long getTargetDepConfigId() {
	return this.targetDepConfigId;
    }

    public void setTargetDepConfigId(final Long targetDepConfigId) {
	this.targetDepConfigId = targetDepConfigId;
    }

    /**
     * No nullable=false on this join column, so a config can be saved with no model attached.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CONFIGURATION_MODELING_ID")
    public ConfigurationModeling getConfigurationModeling() {
	return this.configurationModeling;
    }

    public void setConfigurationModeling(final ConfigurationModeling configurationModeling) {
	this.configurationModeling = configurationModeling;
    }

    /**
     * A plain column, not a relation: the mapping ties this value to no machine row.
     */
    @Column(name = "TARGET_MACHINE_ID")
    public Long getTargetMachineId() {
	return this.targetMachineId;
    }

    public void setTargetMachineId(final Long targetMachineId) {
	this.targetMachineId = targetMachineId;
    }

    @Column(name = "INSTALLED_SOFTWARE_IDS")
    public String getInstalledSoftwareIds() {
	return this.installedSoftwareIds;
    }

    public void setInstalledSoftwareIds(final String installedSoftwareIds) {
	this.installedSoftwareIds = installedSoftwareIds;
    }

    @Column(name = "INSTALLED_PACKAZE_IDS")
    public String getInstalledPackazeIds() {
	return this.installedPackazeIds;
    }

    public void setInstalledPackazeIds(final String installedPackazeIds) {
	this.installedPackazeIds = installedPackazeIds;
    }

    @Column(name = "INSTALLED_PACKAZE_PER_COMPONENT_IDS")
    public String getInstalledPackazePerComponentIds() {
	return this.installedPackazePerComponentIds;
    }

    public void setInstalledPackazePerComponentIds(
	    final String installedPackazePerComponentIds) {
	this.installedPackazePerComponentIds = installedPackazePerComponentIds;
    }

    @Column(name = "DEPLOYED_COMPONENT_IDS")
    public String getDeployedComponentIds() {
	return this.deployedComponentIds;
    }

    public void setDeployedComponentIds(final String deployedComponentIds) {
	this.deployedComponentIds = deployedComponentIds;
    }

    @Column(name = "SCRIPT_ORDER_CHECK")
    public Boolean getScriptOrderCheck() {
	return this.scriptOrderCheck;
    }

    public void setScriptOrderCheck(final Boolean scriptOrderCheck) {
	this.scriptOrderCheck = scriptOrderCheck;
    }

    /**
     * Leaves out configurationModeling, so printing does not touch the lazy link, and also leaves
     * out installedPackazePerComponentIds.
     */
    @Override
    public String toString() {
	final StringBuilder builder = new StringBuilder();
	builder.append("TargetDeploymentConfig : {targetDepConfigId:");
	builder.append(this.targetDepConfigId);
	builder.append(", targetMachineId:");
	builder.append(this.targetMachineId);
	builder.append(", installedSoftwareIds:");
	builder.append(this.installedSoftwareIds);
	builder.append(", installedPackazeIds:");
	builder.append(this.installedPackazeIds);
	builder.append(", deployedComponentIds:");
	builder.append(this.deployedComponentIds);
	builder.append(", scriptOrderCheck:");
	builder.append(this.scriptOrderCheck);
	builder.append("}");
	return builder.toString();
    }
}

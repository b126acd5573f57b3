/*
 * Persists one row of installed_packaze, linking an installed software entry to a package and
 * recording its deployment status and obsoleted flag. Both links are required lazy many-to-one
 * associations, and the id comes from a named sequence generator.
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
import javax.persistence.Transient;

@Entity
@Table(name="installed_packaze"
    ,catalog="deploy_center"
)
public class InstalledPackaze extends AbstractBean{

	private static final long serialVersionUID = -7708510726088280907L;

	private Long instPkgId;
	
	private InstalledSoftware installedSoftware;
	
	private Packaze packaze;
	
	private String deploymentStatus;
	
	/**
	 * A primitive that defaults to false; neither constructor sets it, so new rows start as not
	 * obsoleted.
	 */
	private boolean obsoleted;
	
	public InstalledPackaze() {
		super();
	}

	public InstalledPackaze(InstalledSoftware installedSoftware,
			Packaze packaze, String deploymentStatus) {
		super();
		this.installedSoftware = installedSoftware;
		this.packaze = packaze;
		this.deploymentStatus = deploymentStatus;
	}


	/**
	 * The id comes from the sequence generator named DEPLOYED_ENTITY_SEQ_GEN rather than from the
	 * insert itself.
	 */
	@Id @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DEPLOYED_ENTITY_SEQ_GEN")
	@Column(name="INST_PKG_ID", unique=true, nullable=false)
	public Long getInstPkgId() {
		return this.instPkgId;
	}

	public void setInstPkgId(Long instPkgId) {
		this.instPkgId = instPkgId;
	}

	/**
	 * The SOFTWARE_ID column holds the key of the installed software entry; it loads lazily on
	 * first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SOFTWARE_ID", nullable = false)
	public InstalledSoftware getInstalledSoftware() {
		return this.installedSoftware;
	}

	public void setInstalledSoftware(InstalledSoftware installedSoftware) {
		this.installedSoftware = installedSoftware;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PKG_ID", nullable = false)
	public Packaze getPackaze() {
		return this.packaze;
	}

	public void setPackaze(Packaze packaze) {
		this.packaze = packaze;
	}

	@Column(name="DEPLOYMENT_STATUS", nullable=false, length=128)
	public String getDeploymentStatus() {
		return this.deploymentStatus;
	}

	public void setDeploymentStatus(String deploymentStatus) {
		this.deploymentStatus = deploymentStatus;
	}

	@Column(name="OBSOLETED", nullable=false)
	public boolean isObsoleted() {
		return this.obsoleted;
	}
	
	@Transient
	public String getUniquePackazeIdentifier(){
		
		// Joins the package auto id and pkgId with "|", so 7 and "P1" give "7|P1". This reads the
		// lazy package and throws if the package or its auto id is null.
		return String.join("|", getPackaze().getPkgAutoId().toString(),getPackaze().getPkgId() );
	}
	
	public void setObsoleted(boolean obsoleted) {
		this.obsoleted = obsoleted;
	}

	@Override
    public String toString() {
        // Leaves out both associations, so printing does not load them.
        StringBuilder builder = new StringBuilder();
        builder.append("InstalledPackaze :{");
        builder.append("instPkgId:");
        builder.append(this.instPkgId);
        builder.append(", deploymentStatus:");
        builder.append(this.deploymentStatus);
        builder.append(", obsoleted:");
        builder.append(this.obsoleted);
        builder.append("}");
        return builder.toString();
    }
}

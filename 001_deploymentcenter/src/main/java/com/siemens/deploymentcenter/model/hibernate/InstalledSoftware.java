/*
 * JPA entity recording one Software installed in one Environment, with a deployment status,
 * obsolescence fields and a set of InstalledPackaze children. The row is obsolete when the
 * obsoleted flag is set, and obsoletedBy can hold the instSoftwareId of another install.
 * isObsoletingOtherSoftware scans the sibling installs of the same environment for a live
 * reference to this id. isActiveInstalledSoftware needs all three obsolescence fields to be clear.
 * Identity is the database-generated id alone.
 */
package com.siemens.deploymentcenter.model.hibernate;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name = "installed_software", catalog = "deploy_center")
public class InstalledSoftware extends AbstractBean
{

	private static final long serialVersionUID = 4544163814106811562L;

	private Long instSoftwareId;

	private Environment environment;

	private Software software;

	private String deploymentStatus;

	private boolean obsoleted;

	/**
	 * Holds the instSoftwareId of the install that replaces this one; isObsoletingOtherSoftware
	 * compares against it.
	 */
	private Long obsoletedBy;

	private String obsoletedReason;

	/**
	 * Starts as an empty set, so a new instance returns a non-null collection until a setter or
	 * constructor replaces it.
	 */
	private Set<InstalledPackaze> installedPackazes = new HashSet<>(0);

	public InstalledSoftware()
	{
		super();
	}

	/**
	 * obsoleted keeps its primitive default false, and obsoletedBy and obsoletedReason stay null,
	 * so a new install counts as active.
	 */
	public InstalledSoftware(Environment environment, Software software, String deploymentStatus)
	{
		super();
		this.environment = environment;
		this.software = software;
		this.deploymentStatus = deploymentStatus;
	}

	public InstalledSoftware(Environment environment, Software software, String deploymentStatus,
			Set<InstalledPackaze> installedPackazes)
	{
		super();
		this.environment = environment;
		this.software = software;
		this.deploymentStatus = deploymentStatus;
		// Stores the caller's set reference directly, so later changes to that set change the
		// entity's children.
		this.installedPackazes = installedPackazes;
	}

	/**
	 * IDENTITY means the database assigns the key on insert, so it is null before the first flush.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "INST_SOFTWARE_ID", unique = true, nullable = false)
	public Long getInstSoftwareId()
	{
		return instSoftwareId;
	}

	public void setInstSoftwareId(Long instSoftwareId)
	{
		this.instSoftwareId = instSoftwareId;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ENV_ID", nullable = false)
	public Environment getEnvironment()
	{
		return environment;
	}

	public void setEnvironment(Environment environment)
	{
		this.environment = environment;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SOFTWARE_ID", nullable = false)
	public Software getSoftware()
	{
		return software;
	}

	public void setSoftware(Software software)
	{
		this.software = software;
	}

	/**
	 * Primitive boolean, so it can never be null, which matches the not-null column.
	 */
	@Column(name = "OBSOLETED", nullable = false)
	public boolean isObsoleted()
	{
		return obsoleted;
	}

	public void setObsoleted(boolean obsoleted)
	{
		this.obsoleted = obsoleted;
	}

	@Column(name = "DEPLOYMENT_STATUS", nullable = false, length = 128)
	public String getDeploymentStatus()
	{
		return deploymentStatus;
	}

	public void setDeploymentStatus(String deploymentStatus)
	{
		this.deploymentStatus = deploymentStatus;
	}

	/**
	 * Inverse side: InstalledPackaze.installedSoftware owns the foreign key, so each child must
	 * point back here. SAVE_UPDATE saves new children along with this entity, and orphanRemoval
	 * deletes a child removed from the set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "installedSoftware", orphanRemoval = true)
	@Cascade({CascadeType.SAVE_UPDATE})
	public Set<InstalledPackaze> getInstalledPackazes()
	{
		return installedPackazes;
	}

	public void setInstalledPackazes(Set<InstalledPackaze> installedPackazes)
	{
		this.installedPackazes = installedPackazes;
	}

	@Column(name = "OBSOLETED_BY")
	public Long getObsoletedBy()
	{
		return obsoletedBy;
	}

	public void setObsoletedBy(Long obsoletedBy)
	{
		this.obsoletedBy = obsoletedBy;
	}

	@Column(name = "OBSOLETE_REASON", length = 128)
	public String getObsoletedReason()
	{
		return obsoletedReason;
	}

	public void setObsoletedReason(String obsoletedReason)
	{
		this.obsoletedReason = obsoletedReason;
	}

	/**
	 * Loads the environment's installs, drops the obsoleted ones, and returns true if any
	 * remaining one has obsoletedBy equal to this id. Example: this id is 7 and a sibling has
	 * obsoleted false and obsoletedBy 7, so the result is true. If that sibling is obsoleted, it
	 * is filtered out and the result is false.
	 */
	@Transient
	public boolean isObsoletingOtherSoftware()
	{
		return getEnvironment().getInstalledSoftwares().stream()
				.filter(iterableInstalledSoftware -> !Boolean.TRUE
						.equals(iterableInstalledSoftware.isObsoleted()))
				.anyMatch(iterableInstalledSoftware -> Objects.equals(iterableInstalledSoftware
						.getObsoletedBy(), getInstSoftwareId()));
	}

	/**
	 * All three conditions must hold. A row with obsoleted false but a reason or an obsoletedBy
	 * set is still not active.
	 */
	@Transient
	public boolean isActiveInstalledSoftware()
	{
		return !isObsoleted()&&getObsoletedReason()==null&&getObsoletedBy()==null;
	}

	/**
	 * Depends on the id only: a null id gives 31*1+0 = 31, and id 5 gives 31+5 = 36.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((instSoftwareId == null) ? 0 : instSoftwareId.hashCode());
		return result;
	}

	/**
	 * Exact class match, then a null-safe comparison of instSoftwareId; all other fields are
	 * ignored.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		InstalledSoftware other = (InstalledSoftware) obj;
		if (instSoftwareId == null)
		{
			if (other.instSoftwareId != null)
			{
				return false;
			}
		}
		else if (!instSoftwareId.equals(other.instSoftwareId))
		{
			return false;
		}
		return true;
	}

	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder();
		builder.append("InstalledSoftware").append(" :{");
		builder.append("instSoftwareId").append(":").append(instSoftwareId);
		builder.append(", ");
		// Dereferences software, so software must be set before toString is called.
		builder.append("software").append(":")
				.append(software.getSoftwareId() + " " + software.getVersion());
		builder.append(", ");
		builder.append("deploymentStatus").append(":").append(deploymentStatus);
		builder.append(", ");
		builder.append("obsoleted").append(":").append(obsoleted);
		builder.append(", ");
		builder.append("obsoletedBy").append(":").append(obsoletedBy);
		builder.append(", ");
		builder.append("obsoletedReason").append(":").append(obsoletedReason);
		builder.append("}");
		return builder.toString();
	}
}

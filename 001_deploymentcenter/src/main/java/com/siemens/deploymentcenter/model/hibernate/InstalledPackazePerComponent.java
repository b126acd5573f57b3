/*
 * JPA entity for one row of installed_packaze_per_component, linking one Packaze to one
 * DeployedComponent with a required deployment status and an optional selected flag. Both links
 * are required lazy many-to-one joins. The primary key comes from the DEPLOYED_ENTITY_SEQ_GEN
 * sequence generator. Equality, hashing and the derived identifier all go through the two linked
 * entities, while toString shows only the row's own columns.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "installed_packaze_per_component", catalog = "deploy_center")
public class InstalledPackazePerComponent extends AbstractBean
{

	private static final long serialVersionUID = 3718677749075287874L;

	/**
	 * Stays null until the persistence provider assigns it from the sequence on persist.
	 */
	private Long instPkgId;

	private Packaze packaze;

	private DeployedComponent deployedComponent;

	private String deploymentStatus;

	private Boolean selected;

	public InstalledPackazePerComponent()
	{
		super();
	}

	/**
	 * Leaves instPkgId null so that the sequence supplies it when the row is saved.
	 */
	public InstalledPackazePerComponent(Packaze packaze, DeployedComponent deployedComponent,
			String deploymentStatus, Boolean selected)
	{
		super();
		this.packaze = packaze;
		this.deployedComponent = deployedComponent;
		this.deploymentStatus = deploymentStatus;
		this.selected = selected;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DEPLOYED_ENTITY_SEQ_GEN")
	@Column(name = "INST_PKG_ID", unique = true, nullable = false)
	public Long getInstPkgId()
	{
		return instPkgId;
	}

	public void setInstPkgId(Long instPkgId)
	{
		this.instPkgId = instPkgId;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PKG_ID", nullable = false)
	public Packaze getPackaze()
	{
		return packaze;
	}

	public void setPackaze(Packaze packaze)
	{
		this.packaze = packaze;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DEPLOYED_COMPONENT", nullable = false, foreignKey = @ForeignKey(name = "fk__installed_pkg_per_comp__deployed_component"))
	public DeployedComponent getDeployedComponent()
	{
		return deployedComponent;
	}

	public void setDeployedComponent(DeployedComponent deployedComponent)
	{
		this.deployedComponent = deployedComponent;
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

	@Column(name = "SELECTED")
	public Boolean getSelected()
	{
		return selected;
	}

	public void setSelected(Boolean selected)
	{
		this.selected = selected;
	}

	@Transient
	public String getUniquePackazeIdentifier()
	{
		// Joins the package's auto id and its package id with a pipe: auto id 42 and package id
		// "core" give "42|core". A null packaze or a null auto id throws NullPointerException.
		return String.join("|", getPackaze().getPkgAutoId().toString(), getPackaze().getPkgId());
	}

	/**
	 * Built from the same two fields that equals compares, so equal objects hash alike; a null
	 * field adds 0.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((deployedComponent == null) ? 0 : deployedComponent.hashCode());
		result = prime * result + ((packaze == null) ? 0 : packaze.hashCode());
		return result;
	}

	/**
	 * Requires the exact same runtime class, then compares deployedComponent and packaze with
	 * null-safe checks; the id, status and selected flag are ignored.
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
		InstalledPackazePerComponent other = (InstalledPackazePerComponent) obj;
		if (deployedComponent == null)
		{
			if (other.deployedComponent != null)
			{
				return false;
			}
		}
		else if (!deployedComponent.equals(other.deployedComponent))
		{
			return false;
		}
		if (packaze == null)
		{
			if (other.packaze != null)
			{
				return false;
			}
		}
		else if (!packaze.equals(other.packaze))
		{
			return false;
		}
		return true;
	}

	/**
	 * Leaves out packaze and deployedComponent, so printing never dereferences the lazy links.
	 */
	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder();
		builder.append("InstalledPackazePerComponent").append(" :{");
		builder.append("instPkgId").append(":").append(instPkgId);
		builder.append(", ");
		builder.append("deploymentStatus").append(":").append(deploymentStatus);
		builder.append(", ");
		builder.append("selected").append(":").append(selected);
		builder.append("}");
		return builder.toString();
	}
}

/*
 * JPA entity for a service declared by a Packaze, holding its name, a required flag and a set of
 * DeployedMicroservice children. The copy constructor re-creates a service under another package.
 * getDeployedMicroserviceUniqueKey combines a machine name, an installation path and the service
 * name into a lowercase key. Equality and hashing use the package plus the service name, not the
 * generated id.
 */
package com.siemens.deploymentcenter.model.hibernate;

import java.nio.file.Paths;
import java.util.HashSet;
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
@Table(name = "microservice", catalog = "deploy_center")
public class Microservice extends AbstractBean
{

	private static final long serialVersionUID = 8720011491342966249L;

	private Long microserviceId;

	private Packaze packaze;

	private Boolean required;
	
	private Set<DeployedMicroservice> deployedMicroservices = new HashSet<>(0);
	
	private String serviceName;

	public Microservice()
	{
		super();
	}

	/**
	 * Leaves packaze null, which the mapping allows because PKG_ID has no not-null constraint.
	 */
	public Microservice(Boolean required,String serviceName)
	{
		super();
		this.required = required;
		this.serviceName = serviceName;
	}

	public Microservice(Packaze packaze, Boolean required,String serviceName)
	{
		super();
		this.packaze = packaze;
		this.required = required;
		this.serviceName = serviceName;
	}
	
	/**
	 * Copies only serviceName and required, and attaches the copy to currentPackaze. The id stays
	 * null and the deployed set stays empty, so saving the copy inserts a new row.
	 */
	public Microservice(Microservice microservice, Packaze currentPackaze)
	{
		this.packaze = currentPackaze;
		this.serviceName = microservice.serviceName;
		this.required = microservice.required;
	}

	/**
	 * Returns the Boolean wrapper, so null means the flag was never set.
	 */
	@Column(name = "IS_REQUIRED")
	public Boolean isRequired()
	{
		return required;
	}

	public void setRequired(Boolean required)
	{
		this.required = required;
	}

	/**
	 * IDENTITY means the database assigns the key on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "MICROSERVICE_ID", unique = true, nullable = false)
	public Long getMicroserviceId()
	{
		return microserviceId;
	}

	public void setMicroserviceId(Long microserviceId)
	{
		this.microserviceId = microserviceId;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PKG_ID")
	public Packaze getPackaze()
	{
		return packaze;
	}

	public void setPackaze(Packaze packaze)
	{
		this.packaze = packaze;
	}

	/**
	 * The service name is stored in the column named ID, which is separate from the
	 * MICROSERVICE_ID primary key.
	 */
	@Column(name = "ID", nullable = false)
	public String getServiceName()
	{
		return this.serviceName;
	}

	public void setServiceName(String serviceName)
	{
		this.serviceName = serviceName;
	}

	/**
	 * Null machine name or path become empty strings, and Paths.get normalizes the path. The three
	 * parts are joined with no separator and lowercased in the default locale. Example: "HostA",
	 * "/opt//app/" and "Svc" give "hosta/opt/appsvc". An invalid path string throws
	 * InvalidPathException.
	 */
	@Transient
	public String getDeployedMicroserviceUniqueKey(String machineName, String installationPath)
	{
		final StringBuilder keyBuilder = new StringBuilder();
		keyBuilder.append(machineName == null? "": machineName);
		final String installDirectory = installationPath== null?"":installationPath;
		keyBuilder.append(Paths.get(installDirectory).toString());
		keyBuilder.append(this.serviceName);		
		return keyBuilder.toString().toLowerCase();
	}

	/**
	 * DeployedMicroservice.microservice owns the link. Every operation cascades, and a child
	 * removed from the set is deleted on flush.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "microservice", orphanRemoval = true)
	@Cascade({CascadeType.ALL})
	public Set<DeployedMicroservice> getDeployedMicroservices()
	{
		return this.deployedMicroservices;
	}

	public void setDeployedMicroservices(Set<DeployedMicroservice> deployedMicroservices)
	{
		this.deployedMicroservices = deployedMicroservices;
	}

	/**
	 * Built from packaze and serviceName, the same fields equals compares; a null field adds 0.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((packaze == null) ? 0 : packaze.hashCode());
		result = prime * result + ((serviceName == null) ? 0 : serviceName.hashCode());
		return result;
	}

	/**
	 * Compares serviceName first, then packaze, with null-safe checks; microserviceId and required
	 * are ignored.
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
		Microservice other = (Microservice) obj;
		if (serviceName == null)
		{
			if (other.serviceName != null)
			{
				return false;
			}
		}
		else if (!serviceName.equals(other.serviceName))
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
	 * Leaves out packaze and the deployed set, so printing does not load lazy associations.
	 */
	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder();
		builder.append("Microservice").append(" :{");
		builder.append("microserviceId").append(":").append(microserviceId);
		builder.append(", ");
		builder.append("serviceName").append(":").append(serviceName);
		builder.append(", ");
		builder.append("required").append(":").append(required);
		builder.append("}");
		return builder.toString();
	}

}

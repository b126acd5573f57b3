/*
 * JPA entity for a host in the machine table, with a unique host name, OS details, a last report
 * timestamp and two nullable flags. The caller assigns the key, because no generator is declared.
 * It owns three inverse collections with different lifecycles. Deployed components are not
 * cascaded, disks are cascaded fully with orphan removal, and repositories are cascaded fully
 * without orphan removal. The nullable Boolean flags have @Transient null-safe boolean views, and
 * identity rests on machineId only.
 */
package com.siemens.deploymentcenter.model.hibernate;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.Size;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name = "machine", catalog = "deploy_center", uniqueConstraints = @UniqueConstraint(columnNames = "HOST_NAME"))
public class Machine extends AbstractBean
{

	private static final long serialVersionUID = -4803659930549434257L;

	/**
	 * Primitive long with no generator, so it defaults to 0 and must be set by the caller before
	 * the row is persisted.
	 */
	private long machineId;

	/**
	 * These Bean Validation limits match the column lengths declared on the getters: 255, 45 and
	 * 100.
	 */
	@Size(max = 255)
	private String hostName;

	@Size(max = 45)
	private String ipAddress;

	@Size(max = 100)
	private String location;

	private String os;

	private String osVersion;

	private String localTimeZone;

	private Date lastReportTime;

	/**
	 * The three collections start empty, so a Machine built with the no-arg or six-argument
	 * constructor never returns null sets.
	 */
	private Set<DeployedComponent> deployedComponents = new HashSet<>(0);

	private Set<MachineDisk> machineDisks = new HashSet<>(0);

	private Set<Repository> repositories = new HashSet<>(0);
	
	/**
	 * Nullable in the database; null and FALSE both read as false through isPseudo.
	 */
	private Boolean pseudo;

	private Boolean instance;

	public Machine()
	{
		super();
	}

	/**
	 * Leaves ipAddress, localTimeZone, pseudo and instance null, and keeps the empty collections.
	 */
	public Machine(long machineId, String hostName, String os, String osVersion, String location,
			Date lastReportTime)
	{
		super();
		this.machineId = machineId;
		this.hostName = hostName;
		this.os = os;
		this.osVersion = osVersion;
		this.location = location;
		this.lastReportTime = lastReportTime;
	}

	public Machine(long machineId, String hostName, String os, String osVersion, String location,
			Date lastReportTime, Boolean isInstance)
	{
		super();
		this.machineId = machineId;
		this.hostName = hostName;
		this.os = os;
		this.osVersion = osVersion;
		this.location = location;
		this.lastReportTime = lastReportTime;
		this.instance = isInstance;
	}


	/**
	 * Does not set machineId, so it stays 0 until setMachineId is called. The three sets are
	 * stored by reference.
	 */
	public Machine(String hostName, String ipAddress, String location, String os, String osVersion,
			String localTimeZone, Date lastReportTime, Set<DeployedComponent> deployedComponents,
			Set<MachineDisk> machineDisks, Set<Repository> repositories)
	{
		super();
		this.hostName = hostName;
		this.ipAddress = ipAddress;
		this.location = location;
		this.os = os;
		this.osVersion = osVersion;
		this.localTimeZone = localTimeZone;
		this.lastReportTime = lastReportTime;
		this.deployedComponents = deployedComponents;
		this.machineDisks = machineDisks;
		this.repositories = repositories;
	}

	@Id
	@Column(name = "MACHINE_ID", unique = true, nullable = false)
	public long getMachineId()
	{
		return machineId;
	}

	public void setMachineId(long machineId)
	{
		this.machineId = machineId;
	}

	@Column(name = "HOST_NAME", nullable = false, length = 255)
	public String getHostName()
	{
		return hostName;
	}

	public void setHostName(String hostName)
	{
		this.hostName = hostName;
	}

	@Column(name = "IP_ADDRESS", length = 45)
	public String getIpAddress()
	{
		return ipAddress;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	@Column(name = "LOCATION", length = 100)
	public String getLocation()
	{
		return location;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	@Column(name = "OS", nullable = false, length = 32)
	public String getOs()
	{
		return os;
	}

	public void setOs(String os)
	{
		this.os = os;
	}

	@Column(name = "OS_VERSION", nullable = false, length = 45)
	public String getOsVersion()
	{
		return osVersion;
	}

	public void setOsVersion(String osVersion)
	{
		this.osVersion = osVersion;
	}

	@Column(name = "LOCAL_TIME_ZONE", length = 45)
	public String getLocalTimeZone()
	{
		return localTimeZone;
	}

	public void setLocalTimeZone(String localTimeZone)
	{
		this.localTimeZone = localTimeZone;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_REPORT_TIME", nullable = false, length = 19)
	public Date getLastReportTime()
	{
		return lastReportTime;
	}

	public void setLastReportTime(Date lastReportTime)
	{
		this.lastReportTime = lastReportTime;
	}

	/**
	 * Inverse side without cascade: deployed components must be saved and deleted on their own,
	 * and DeployedComponent.machine owns the link.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "machine")
	public Set<DeployedComponent> getDeployedComponents()
	{
		return this.deployedComponents;
	}

	public void setDeployedComponents(Set<DeployedComponent> deployedComponents)
	{
		this.deployedComponents = deployedComponents;
	}

	/**
	 * Saving or deleting the machine also saves or deletes its disks, and a disk removed from this
	 * set is deleted on flush.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "machine", orphanRemoval = true)
	@Cascade({CascadeType.ALL})
	public Set<MachineDisk> getMachineDisks()
	{
		return this.machineDisks;
	}

	public void setMachineDisks(Set<MachineDisk> machineDisks)
	{
		this.machineDisks = machineDisks;
	}

	/**
	 * Cascades every operation, but without orphanRemoval; removing a repository from the set does
	 * not delete its row.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "machine")
	@Cascade({CascadeType.ALL})
	public Set<Repository> getRepositories()
	{
		return this.repositories;
	}

	public void setRepositories(Set<Repository> repositories)
	{
		this.repositories = repositories;
	}

	@Column(name = "PSEUDO")
	public Boolean getPseudo()
	{
		return this.pseudo;
	}

	public void setPseudo(Boolean pseudo)
	{
		this.pseudo = pseudo;
	}

	@Transient
	public boolean isPseudo()
	{
		return Boolean.TRUE.equals(this.pseudo);
	}

	@Column(name = "INSTANCE")
	public Boolean getInstance()
	{
		return instance;
	}

	public void setInstance(Boolean instance)
	{
		this.instance = instance;
	}

	/**
	 * True only when instance is Boolean.TRUE; null counts as false.
	 */
	@Transient
	public boolean isMassClientDeployInstance()
	{
		return Boolean.TRUE.equals(instance);
	}

	/**
	 * The cast keeps the low 32 bits of the id: id 5 gives 5, and so does 2^32+5. Equal ids still
	 * give equal hashes, which keeps it consistent with equals.
	 */
	@Override
	public int hashCode()
	{
		return (int)machineId;
	}

	/**
	 * Compares machineId alone; host name and every other field are ignored.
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
		return machineId == ((Machine) obj).getMachineId();
	}

	/**
	 * Leaves out the three collections, so printing does not load lazy sets.
	 */
	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder();
		builder.append("Machine").append(" :{");
		builder.append("machineId").append(":").append(machineId);
		builder.append(", ");
		builder.append("hostName").append(":").append(hostName);
		builder.append(", ");
		builder.append("ipAddress").append(":").append(ipAddress);
		builder.append(", ");
		builder.append("location").append(":").append(location);
		builder.append(", ");
		builder.append("os").append(":").append(os);
		builder.append(", ");
		builder.append("osVersion").append(":").append(osVersion);
		builder.append(", ");
		builder.append("localTimeZone").append(":").append(localTimeZone);
		builder.append(", ");
		builder.append("lastReportTime").append(":").append(lastReportTime);
		builder.append(", ");
		builder.append("pseudo").append(":").append(pseudo);
		builder.append(", ");
		builder.append("instance").append(":").append(instance);
		builder.append("}");
		return builder.toString();
	}
}

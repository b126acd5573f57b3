/*
 * JPA entity for one disk of a Machine, holding its name, capacity and free space. The key is
 * assigned by the caller, and the disk owns the MACHINE_ID foreign key that Machine.machineDisks
 * maps by.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "machine_disk", catalog = "deploy_center")
public class MachineDisk extends AbstractBean
{

	private static final long serialVersionUID = 6772914025393281406L;

	/**
	 * No generator is declared, so the caller must set the id; it defaults to 0.
	 */
	private long diskId;

	/**
	 * Owning side of the link: it must be set for the MACHINE_ID column to be written, since the
	 * machine's set is mappedBy this field.
	 */
	private Machine machine;

	private String diskName;

	/**
	 * capacity and freeSpace are primitive longs, so they default to 0 and are never null.
	 */
	private long capacity;

	private long freeSpace;

	public MachineDisk()
	{
		super();
	}

	public MachineDisk(long diskId, Machine machine, String diskName, long capacity,
			long freeSpace)
	{
		super();
		this.diskId = diskId;
		this.machine = machine;
		this.diskName = diskName;
		this.capacity = capacity;
		this.freeSpace = freeSpace;
	}

	@Id
	@Column(name = "DISK_ID", unique = true, nullable = false)
	public long getDiskId()
	{
		return diskId;
	}

	public void setDiskId(long diskId)
	{
		this.diskId = diskId;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MACHINE_ID", nullable = false)
	public Machine getMachine()
	{
		return machine;
	}

	public void setMachine(Machine machine)
	{
		this.machine = machine;
	}

	@Column(name = "DISK_NAME", nullable = false, length = 512)
	public String getDiskName()
	{
		return diskName;
	}

	public void setDiskName(String diskName)
	{
		this.diskName = diskName;
	}

	@Column(name = "CAPACITY", nullable = false)
	public long getCapacity()
	{
		return capacity;
	}

	public void setCapacity(long capacity)
	{
		this.capacity = capacity;
	}

	@Column(name = "FREE_SPACE", nullable = false)
	public long getFreeSpace()
	{
		return freeSpace;
	}

	public void setFreeSpace(long freeSpace)
	{
		this.freeSpace = freeSpace;
	}

	/**
	 * Keeps the low 32 bits of diskId; equal ids always hash alike.
	 */
	@Override
	public int hashCode()
	{
		return (int)diskId;
	}

	/**
	 * Equality rests on diskId alone, whatever the disk's name or sizes.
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
		return ((MachineDisk) obj).diskId == diskId;
	}

	/**
	 * Leaves out machine, so printing does not touch the lazy reference.
	 */
	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder();
		builder.append("MachineDisk").append(" :{");
		builder.append("diskId").append(":").append(diskId);
		builder.append(", ");
		builder.append("diskName").append(":").append(diskName);
		builder.append(", ");
		builder.append("capacity").append(":").append(capacity);
		builder.append(", ");
		builder.append("freeSpace").append(":").append(freeSpace);
		builder.append("}");
		return builder.toString();
	}
}

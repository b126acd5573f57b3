/*
 * Maps a directed connection between two deployed components: DEPLOYED_COMP is the referencing
 * side, REFERENCE the component it points to, and an optional RELATIONSHIP component describes the
 * link. The table allows at most one row per referencing/referenced pair, and getUniqueKey builds
 * a matching text key from the environment name and both components' keys. Priority orders
 * connections through compareTo. equals and hashCode compare the two endpoints plus the referenced
 * component's obsoleted flag, so the id takes no part in identity. Property overrides hang off
 * each connection and are saved and deleted with it.
 */
package com.siemens.deploymentcenter.model.hibernate;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * Info about deployed connections.
 */
@Entity
@Table(name = "connection_info", catalog = "deploy_center", uniqueConstraints = {
	@UniqueConstraint(columnNames={"DEPLOYED_COMP","REFERENCE"})
})
public class ConnectionInfo extends AbstractBean implements Comparable<ConnectionInfo>{
	private static final long serialVersionUID = 1830454322453547497L;

	// Primitive, so an unsaved instance reports 0 rather than null until the identity column
	// assigns a value.
	private long connectionId;

	private DeployedComponent deployedComponentByReference;

	private DeployedComponent deployedComponentByDeployedComp;

	private int priority;

	private Set<DeployedReferencePropertyOverride> deployedReferencePropertyOverride = new HashSet<>(
			0);

	private DeployedComponent relationshipDeployedComp;

	/** default constructor */
	public ConnectionInfo() {
	}

	// priority is an Integer unboxed into the int field, so passing null throws
	// NullPointerException.
	public ConnectionInfo(DeployedComponent deployedComponentByDeployedComp,
			DeployedComponent deployedComponentByReference, Integer priority) {
		this.deployedComponentByDeployedComp = deployedComponentByDeployedComp;
		this.deployedComponentByReference = deployedComponentByReference;
		this.priority = priority;
	}

	public ConnectionInfo(DeployedComponent deployedComponentByDeployedComp,
			DeployedComponent deployedComponentByReference, Integer priority,
			DeployedComponent relationshipDeployedComp) {
		this.deployedComponentByDeployedComp = deployedComponentByDeployedComp;
		this.deployedComponentByReference = deployedComponentByReference;
		this.relationshipDeployedComp = relationshipDeployedComp;
		this.priority = priority;
	}


	/**
	 * @return connectionId
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CONNECTION_ID", unique = true, nullable = false)
	public long getConnectionId() {
		return this.connectionId;
	}

	/**
	 * @param connectionId
	 *            to set
	 */
	public void setConnectionId(long connectionId) {
		this.connectionId = connectionId;
	}
	
	@Transient
	public String getUniqueKey() {
		return getUniqueKey(this.deployedComponentByDeployedComp, this.deployedComponentByReference);
	}
	
	// Concatenates without separators: for example, environment "dev" with keys "A1" and "B2"
	// gives "devA1B2". referencingComponent and its environment must be non-null. @Transient keeps
	// Hibernate from mapping either getter as a column.
	@Transient
	public String getUniqueKey(DeployedComponent referencingComponent, DeployedComponent referencedComponent) {
		return referencingComponent.getEnvironment().getName() + referencingComponent.getDeployedComponentUniqueKey() + referencedComponent.getDeployedComponentUniqueKey();
	}

	/**
	 * @return deployedComponentByReference
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REFERENCE", nullable = false, foreignKey=@ForeignKey(name="fk__connection_info__deployed_component__reference"))
	public DeployedComponent getDeployedComponentByReference() {
		return this.deployedComponentByReference;
	}

	/**
	 * @param deployedComponentByReference
	 *            set
	 */
	public void setDeployedComponentByReference(
			DeployedComponent deployedComponentByReference) {
		this.deployedComponentByReference = deployedComponentByReference;
	}

	/**
	 * @return deployedComponentByDeployedComp
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DEPLOYED_COMP", nullable = false, foreignKey=@ForeignKey(name="fk__connection_info__deployed_component__deployed_comp"))
	public DeployedComponent getDeployedComponentByDeployedComp() {
		return this.deployedComponentByDeployedComp;
	}

	/**
	 * @param deployedComponentByDeployedComp
	 *            to set
	 */
	public void setDeployedComponentByDeployedComp(
			DeployedComponent deployedComponentByDeployedComp) {
		this.deployedComponentByDeployedComp = deployedComponentByDeployedComp;
	}

	/**
	 * @return priority
	 */
	@Column(name = "PRIORITY", nullable = false)
	public int getPriority() {
		return this.priority;
	}

	/**
	 * @param priority
	 *            to set
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * @return deployedReferencePropertyOverride
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "connectionInfo", orphanRemoval = true)
	@Cascade(CascadeType.ALL)
	public Set<DeployedReferencePropertyOverride> getDeployedReferencePropertyOverride() {
		return this.deployedReferencePropertyOverride;
	}

	/**
	 * @param overriddenReferencedProperties
	 *            set
	 */
	public void setDeployedReferencePropertyOverride(
			Set<DeployedReferencePropertyOverride> overriddenReferencedProperties) {
		this.deployedReferencePropertyOverride = overriddenReferencedProperties;
	}

	// Unlike the two endpoints, this column may be null, as it is for connections built with the
	// three-argument constructor.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RELATIONSHIP", nullable = true, foreignKey=@ForeignKey(name="fk__connection_info__deployed_component__relationship"))
	public DeployedComponent getRelationshipDeployedComp() {
		return this.relationshipDeployedComp;
	}

	/**
	 * @param relationshipDeployedComp
	 *            set
	 */
	public void setRelationshipDeployedComp(
			DeployedComponent relationshipDeployedComp) {
		this.relationshipDeployedComp = relationshipDeployedComp;
	}
	

	@Override
	public int compareTo(ConnectionInfo secondObject) {
		// A priority of -1 sorts after everything else: this object goes last if it has -1,
		// otherwise the other one does. Other values sort ascending by difference; for example,
		// priorities 3 and 5 give 3 - 5 = -2, so 3 comes first.
		if (this.getPriority() == -1) {
			return 1;
		} else if (secondObject.getPriority() == -1) {
			return -1;
		}
		return this.getPriority() - secondObject.getPriority();
	}
	

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((deployedComponentByDeployedComp == null) ? 0
						: deployedComponentByDeployedComp.hashCode());
		result = prime
				* result
				+ ((deployedComponentByReference == null) ? 0
						: deployedComponentByReference.hashCode());
		// Mixes in the referenced component's obsoleted flag to match the check in equals.
		// Changing that flag changes the hash, so an instance already held in a hash-based set is
		// no longer found under its new value.
		result = prime
				* result
				+ ((deployedComponentByReference == null) ? 0
						: Boolean.valueOf(deployedComponentByReference.isObsoleted()).hashCode());
		return result;
	}

	

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Using instanceof rather than a class check lets subclasses of ConnectionInfo compare
		// equal to instances of this class.
		if (!(obj instanceof ConnectionInfo))
			return false;
		ConnectionInfo other = (ConnectionInfo) obj;
		if (deployedComponentByDeployedComp == null) {
			if (other.deployedComponentByDeployedComp != null)
				return false;
		} else if (!deployedComponentByDeployedComp
				.equals(other.deployedComponentByDeployedComp))
			return false;
		if (deployedComponentByReference == null) {
			if (other.deployedComponentByReference != null)
				return false;
		} else if (!deployedComponentByReference
				.equals(other.deployedComponentByReference))
			return false;
		// Reached only when both references are null or equal. With equal references, the two
		// connections still differ if one referenced component is obsoleted and the other is not.
		if (deployedComponentByReference != null && deployedComponentByReference.equals(other.deployedComponentByReference)) {
			return deployedComponentByReference.isObsoleted() == other.deployedComponentByReference.isObsoleted();
		}
		return true;
	}


	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();		
		// Appends the three DeployedComponent objects themselves, so their own toString output is
		// embedded here.
		builder.append("ConnectionInfo :{connectionId:").append(connectionId).append(", deployedComponentByReference:").append(deployedComponentByReference).append(", deployedComponentByDeployedComp:").append(deployedComponentByDeployedComp).append(", priority:").append(priority).append(", relationshipDeployedComp:").append(relationshipDeployedComp).append("}");
		return builder.toString();
	}

}

/*
 * Maps a deployable component row with an owner reference to either a software or a migration
 * rule, plus scalar columns and two child sets it cascades to. Both copy constructors go through
 * copyValues, which copies the scalars and rebuilds every connection contribution and deployment
 * sequence with the new component as parent, so copying a software or a rule carries the whole
 * component tree. equals and hashCode read the two owner references and the name, so those fields
 * should be set before an instance goes into a hash-based set. getDeployedComponentUniqueKey joins
 * a host, an installation path and the name into one lowercase string key.
 */
package com.siemens.deploymentcenter.model.hibernate;

import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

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

/**
 * Persistent deployable component, owned by one Software or by one MigrationRule. Identity for
 * equals and hashCode is the owner together with the name.
 */
@Entity
@Table(name = "component", catalog = "deploy_center")
public class Component extends AbstractBean {

	private static final long serialVersionUID = -3175384211547031562L;

	private Long componentAutoId;

	private Software software;

	private MigrationRule migrationRule;

	private String name;

	private String archType;

	/**
	 * Primitive, so the no-argument constructor leaves it false; the column is mapped as not
	 * nullable.
	 */
	private boolean visible;

	/**
	 * Boxed so a null APP_LIST_SUPPORTED column is kept as null rather than forced to false.
	 */
	private Boolean appListSupported;

	/**
	 * Starts as an empty set, so the getter returns a set, not null, on a new instance before any
	 * setter call.
	 */
	private Set<ConnectionContribution> connectionContributions = new HashSet<ConnectionContribution>(0);

	/**
	 * Same empty start as connectionContributions.
	 */
	private Set<DeploymentSequence> deploymentSequence = new HashSet<DeploymentSequence>(0);

	public Component() {
		// Creates entity instance.
	}

	public Component(Software software, String name, String archType, boolean visible, Boolean appListSupported) {
		this.software = software;
		this.name = name;
		this.archType = archType;
		this.visible = visible;
		this.appListSupported = appListSupported;
	}

	/**
	 * Copies the component onto another software; its connection contributions and deployment
	 * sequence are rebuilt with this copy as their component. The id is not copied, so the copy
	 * saves as a new row.
	 */
	public Component(Component copyFromComponent, Software software) {
		// The owner is assigned before copyValues, so this copy already has its software set while
		// the child copies are built against it.
		this.software = software;
		copyValues(copyFromComponent);
	}

	/**
	 * Same copy as above, owned by a migration rule instead of a software.
	 */
	public Component(Component copyFromComponent, MigrationRule migrationRule) {
		// The software field stays null on this path, so the copy belongs to the migration rule
		// only.
		this.migrationRule = migrationRule;
		copyValues(copyFromComponent);
	}

	/**
	 * Copies every mapped value except the id and the owner. Each child set is a new set from
	 * Collectors.toSet whose elements are new objects pointing at this copy, so the source
	 * component's sets are left as they were.
	 */
	private void copyValues(Component copyFromComponent) {
		name = copyFromComponent.getName();
		archType = copyFromComponent.getArchType();
		visible = copyFromComponent.isVisible();
		appListSupported = copyFromComponent.getAppListSupported();
		setConnectionContributions(copyFromComponent.getConnectionContributions().stream()
				.map(connectionContribution -> new ConnectionContribution(connectionContribution, this))
				.collect(Collectors.toSet()));
		setDeploymentSequence(copyFromComponent.getDeploymentSequence().stream()
				.map(deploymentSequence -> new DeploymentSequence(deploymentSequence, this))
				.collect(Collectors.toSet()));
	}

	/**
	 * IDENTITY generation leaves the id null until the row is inserted and the database assigns
	 * it. The mapping annotations sit on getters, so JPA uses property access and reads and writes
	 * through these getter and setter pairs.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "COMPONENT_AUTO_ID", unique = true, nullable = false)
	public Long getComponentAutoId() {
		return this.componentAutoId;
	}

	public void setComponentAutoId(Long componentAutoId) {
		this.componentAutoId = componentAutoId;
	}

	/**
	 * Both owner join columns are nullable, unlike the name column; each copy constructor sets
	 * only one of them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SOFTWARE_ID")
	public Software getSoftware() {
		return this.software;
	}

	public void setSoftware(Software software) {
		this.software = software;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MIGRATION_RULE_ID")
	public MigrationRule getMigrationRule() {
		return this.migrationRule;
	}

	public void setMigrationRule(MigrationRule migrationRule) {
		this.migrationRule = migrationRule;
	}

	@Column(name = "NAME", nullable = false, length = 128)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "ARCH_TYPE", length = 50)
	public String getArchType() {
		return this.archType;
	}

	public void setArchType(String archType) {
		this.archType = archType;
	}

	@Column(name = "VISIBLE", nullable = false)
	public boolean isVisible() {
		return this.visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Column(name = "APP_LIST_SUPPORTED")
	public Boolean getAppListSupported() {
		return this.appListSupported;
	}

	public void setAppListSupported(Boolean appListSupported) {
		this.appListSupported = appListSupported;
	}

	/**
	 * mappedBy makes the child's component reference the side that writes the foreign key, so a
	 * contribution added here must also point back to this component. CascadeType.ALL carries
	 * saves and deletes down to the children, and with orphanRemoval a contribution taken out of
	 * the set is deleted.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "component", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<ConnectionContribution> getConnectionContributions() {
		return this.connectionContributions;
	}

	public void setConnectionContributions(Set<ConnectionContribution> connectionContributions) {
		this.connectionContributions = connectionContributions;
	}

	/**
	 * Same cascade and orphan rules as the connection contributions.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "component", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<DeploymentSequence> getDeploymentSequence() {
		return this.deploymentSequence;
	}

	public void setDeploymentSequence(Set<DeploymentSequence> deploymentSequence) {
		this.deploymentSequence = deploymentSequence;
	}

	/**
	 * Key is host name, normalized path, then component name, lowercased, with null parts treated
	 * as empty; e.g. "HostA", "/opt/app", "Web" give "hosta/opt/appweb".
	 */
	@Transient
	public String getDeployedComponentUniqueKey(String hostName, String installationPath) {
		final StringBuilder keyBuilder = new StringBuilder();
		keyBuilder.append(hostName == null ? "" : hostName);
		// A null path becomes "", and Paths.get("") prints as "", so the key is then just host
		// plus name.
		final String installDirectory = installationPath == null ? "" : installationPath;
		// Paths.get rewrites the path in the default file system's form, for example dropping a
		// trailing separator, and throws InvalidPathException for a string that file system
		// rejects.
		keyBuilder.append(Paths.get(installDirectory).toString());
		keyBuilder.append(this.name);
		// Lowercasing makes keys equal whatever the case, so "HostA" and "hosta" give the same
		// key.
		return keyBuilder.toString().toLowerCase();
	}

	@Override
	public int hashCode() {
		// Combines software, migration rule and name with the multiplier 31, the same three fields
		// equals compares, so equal components hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((software == null) ? 0 : software.hashCode());
		result = prime * result + ((migrationRule == null) ? 0 : migrationRule.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof rather than a class comparison, so a subclass instance can be equal to a
		// plain Component.
		if (!(obj instanceof Component))
			return false;
		Component other = (Component) obj;
		// Two components with null names are equal here if their owners match.
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (software == null) {
			if (other.software != null)
				return false;
		} else if (!software.equals(other.software))
			return false;
		if (migrationRule == null) {
			if (other.migrationRule != null)
				return false;
		} else if (!migrationRule.equals(other.migrationRule))
			return false;
		return true;
	}

	/**
	 * The owner and the child sets are left out, so printing does not load lazy associations.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Component :{componentAutoId:");
		builder.append(componentAutoId);
		builder.append(", name:");
		builder.append(name);
		builder.append(", archType:");
		builder.append(archType);
		builder.append(", visible:");
		builder.append(visible);
		builder.append(", appListSupported:");
		builder.append(appListSupported);
		builder.append("}");
		return builder.toString();
	}
}

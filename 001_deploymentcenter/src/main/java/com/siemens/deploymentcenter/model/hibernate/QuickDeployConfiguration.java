/*
 * Maps one row of deploy_center.quick_deploy_config as a Hibernate entity that uses property
 * access, since the mapping annotations sit on the getters. The primary key is not generated by
 * the database: the full constructor derives it from name and version through UniqueIdGenerator,
 * and every other path must set it before saving. The five child sets (applications, softwares,
 * properties, clients, optional components) are owned by their children, load eagerly, cascade
 * every operation and delete orphans. The one-to-one component and the lazy many-to-many
 * repository set are owned here. Equality and hashing rest on the id alone.
 */
package com.siemens.deploymentcenter.model.hibernate;

import com.siemens.deploymentcenter.common.util.UniqueIdGenerator;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.ColumnDefault;

/**
 * Represents QuickDeployConfiguration entity.
 *
 */
@Entity
@Table(name = "quick_deploy_config", catalog = "deploy_center")
public class QuickDeployConfiguration extends AbstractBean {

	private static final long serialVersionUID = -7226697517698145124L;

	/**
	 * Primary key. The mapping has no generator, so it must hold a value before the entity is
	 * persisted, and only the full constructor fills it.
	 */
	private Long quickDeployConfigAutoId;

	private String quickDeployConfigName;

	private String quickDeployVersion;

	private String displayName;

	private String description;

	private String icon;

	private String deploymentTier;

	private String archType;

	private String containerRegistry;

	private String containerManager;

	/**
	 * Primitive, so it is never null; it starts false and is always written as a concrete value.
	 */
	private boolean isContainerDeployment = false;

	/**
	 * Starts as an empty set so callers can add children without a null check; the constructor
	 * that takes sets replaces it with the caller's set instance.
	 */
	private Set<QuickDeployApplications> quickDeployApplications = new HashSet<QuickDeployApplications>(0);

	private Set<QuickDeploySoftware> quickDeploySoftwares = new HashSet<QuickDeploySoftware>(0);

	private Set<QuickDeployProperties> quickDeployProperties = new HashSet<QuickDeployProperties>(0);

	private Set<QuickDeployClient> quickDeployClients = new HashSet<QuickDeployClient>(0);

	private Set<QuickDeployOptionalComponent> quickDeployOptionalComponents = new HashSet<QuickDeployOptionalComponent>(0);

	/**
	 * Single owned component; replacing it or setting it to null deletes the old row through
	 * orphan removal.
	 */
	private QuickDeployComponent quickDeployComponent;

	/**
	 * Shared repositories. The cascade list has no DELETE, so removing a configuration leaves the
	 * Repository rows in place.
	 */
	private Set<Repository> repositories = new HashSet<Repository>(0);

	private String fileName;

	/**
	 * Starts null and no constructor sets it, while the column is NOT NULL. The 'Active' default
	 * feeds schema generation only, so callers set it before saving.
	 */
	private String status;

	/**
	 * Construct the QuickDeployConfiguration with the given
	 * quickDeployConfigName, quickDeployVersion,displayName, description, icon,
	 * deploymentTier and archType
	 * 
	 * @param quickDeployConfigName
	 * @param quickDeployVersion
	 * @param displayName
	 * @param description
	 * @param icon
	 * @param deploymentTier
	 * @param archType
	 */
	public QuickDeployConfiguration(String quickDeployConfigName, String quickDeployVersion,
			String displayName, String description, String icon, String deploymentTier,
			String archType) {
		// Leaves the id, container settings and child sets at their field defaults, so the caller
		// must assign quickDeployConfigAutoId before persisting.
		this.quickDeployConfigName = quickDeployConfigName;
		this.quickDeployVersion = quickDeployVersion;
		this.displayName = displayName;
		this.description = description;
		this.icon = icon;
		this.deploymentTier = deploymentTier;
		this.archType = archType;
	}

	/**
	 * Construct the QuickDeployConfiguration with the given parameters.
	 * 
	 * @param quickDeployConfigName
	 * @param quickDeployVersion
	 * @param displayName
	 * @param description
	 * @param icon
	 * @param deploymentTier
	 * @param quickDeployApplications
	 * @param quickDeploySoftwares
	 * @param quickDeployClients
	 * @param quickDeployOptionalComponents
	 * @param archType
	 * @param isContainerDeployment
	 * @param containerRegistry
	 * @param containerManager
	 * @param quickDeployProperties
	 * @param quickDeployComponent
	 */
	public QuickDeployConfiguration(String quickDeployConfigName, String quickDeployVersion,
			String displayName, String description, String icon, String deploymentTier,
			Set<QuickDeployApplications> quickDeployApplications,
			Set<QuickDeploySoftware> quickDeploySoftwares, Set<QuickDeployClient> quickDeployClients,
			Set<QuickDeployOptionalComponent> quickDeployOptionalComponents, String archType,
			boolean isContainerDeployment, String containerRegistry, String containerManager,
			Set<QuickDeployProperties> quickDeployProperties,
			QuickDeployComponent quickDeployComponent) {
		this.quickDeployConfigName = quickDeployConfigName;
		this.quickDeployVersion = quickDeployVersion;
		this.displayName = displayName;
		this.description = description;
		this.icon = icon;
		this.archType = archType;
		this.isContainerDeployment = isContainerDeployment;
		this.containerManager = containerManager;
		this.containerRegistry = containerRegistry;
		this.deploymentTier = deploymentTier;
		// The sets are stored by reference, not copied, so later changes the caller makes to those
		// sets show up in this entity.
		this.quickDeployApplications = quickDeployApplications;
		this.quickDeploySoftwares = quickDeploySoftwares;
		this.quickDeployClients = quickDeployClients;
		this.quickDeployOptionalComponents = quickDeployOptionalComponents;
		this.quickDeployComponent = quickDeployComponent;
		this.quickDeployProperties = quickDeployProperties;
		// The id is computed last because it reads the name and version assigned above; moving it
		// earlier would pass nulls to the generator.
		this.quickDeployConfigAutoId = UniqueIdGenerator.getQuickDeployConfigurationId(
				this.quickDeployConfigName, this.quickDeployVersion);

	}

	/** default constructor */
	public QuickDeployConfiguration() {
	}

	/**
	 * @return the quickDeployConfigAutoId
	 */
	@Id
	@Column(name = "QUICK_DEPLOY_CONFIG_AUTO_ID", unique = true, nullable = false)
	public Long getQuickDeployConfigAutoId() {
		// Placing @Id on this getter is what makes Hibernate read and write every column through
		// the accessors instead of the fields.
		return quickDeployConfigAutoId;
	}

	/**
	 * @param quickDeployConfigAutoId
	 *            the quickDeployConfigAutoId to set
	 */
	public void setQuickDeployConfigAutoId(Long quickDeployConfigAutoId) {
		// hashCode reads this value, so changing it while the object sits in a HashSet leaves it
		// in the wrong bucket and it can no longer be found.
		this.quickDeployConfigAutoId = quickDeployConfigAutoId;
	}

	/**
	 * @return the quickDeployConfigName
	 */
	@Column(name = "CONFIG_NAME", nullable = false, length = 100)
	public String getQuickDeployConfigName() {
		return quickDeployConfigName;
	}

	/**
	 * @param quickDeployConfigName
	 *            the quickDeployConfigName to set
	 */
	public void setQuickDeployConfigName(String quickDeployConfigName) {
		this.quickDeployConfigName = quickDeployConfigName;
	}

	/**
	 * @return the quickDeployVersion
	 */
	@Column(name = "QUICK_DEPLOY_VERSION", nullable = false, length = 100)
	public String getQuickDeployVersion() {
		return quickDeployVersion;
	}

	/**
	 * @param quickDeployVersion
	 *            the quickDeployVersion to set
	 */
	public void setQuickDeployVersion(String quickDeployVersion) {
		this.quickDeployVersion = quickDeployVersion;
	}

	/**
	 * @return the displayName
	 */
	@Column(name = "DISPLAY_NAME", nullable = false, length = 100)
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @param displayName
	 *            the displayName to set
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * @return the deploymentTier
	 */
	@Column(name = "DEPLOYMENT_TIER", nullable = false, length = 100)
	public String getDeploymentTier() {
		return deploymentTier;
	}

	/**
	 * @param deploymentTier
	 *            the deploymentTier to set
	 */
	public void setDeploymentTier(String deploymentTier) {
		this.deploymentTier = deploymentTier;
	}

	/**
	 * @return the description
	 */
	@Column(name = "DESCRIPTION", nullable = false, length = 200)
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the icon
	 */
	@Column(name = "ICON", nullable = false, length = 100)
	public String getIcon() {
		return icon;
	}

	/**
	 * @param icon
	 *            the icon to set
	 */
	@Column(name = "ICON", nullable = false, length = 100)
	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * @return the archType
	 */
	@Column(name = "ARCH_TYPE", nullable = false, length = 100)
	public String getArchType() {
		return archType;
	}

	/**
	 * @param archType
	 *            the archType to set
	 */
	public void setArchType(String archType) {
		this.archType = archType;
	}

	/**
	 * @return the containerRegistry
	 */
	@Column(name = "CONTAINER_REGISTRY", nullable = true, length = 100)
	public String getContainerRegistry() {
		return containerRegistry;
	}

	/**
	 * @param containerRegistry
	 *            the containerRegistry to set
	 */
	public void setContainerRegistry(String containerRegistry) {
		this.containerRegistry = containerRegistry;
	}

	/**
	 * @return the containerManager
	 */
	@Column(name = "CONTAINER_MANAGER", nullable = true, length = 100)
	public String getContainerManager() {
		return containerManager;
	}

	/**
	 * @param containerManager
	 *            the containerManager to set
	 */
	public void setContainerManager(String containerManager) {
		this.containerManager = containerManager;
	}

	/**
	 * @return the isContainerDeployment
	 */
	@Column(name = "IS_CONTAINER_DEPLOYMENT")
	@ColumnDefault("false")
	public boolean isContainerDeployment() {
		// The accessor pair is named isContainerDeployment/setContainerDeployment, so the mapped
		// property is containerDeployment even though the field keeps the is prefix.
		return isContainerDeployment;
	}

	/**
	 * @param isContainerDeployment
	 *            the isContainerDeployment to set
	 */
	public void setContainerDeployment(boolean isContainerDeployment) {
		this.isContainerDeployment = isContainerDeployment;
	}

	/**
	 * @return the quickDeployApplications
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "quickDeployConfig", orphanRemoval = true)
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	public Set<QuickDeployApplications> getQuickDeployApplications() {
		// Each child row holds the foreign key through its quickDeployConfig field, so a child
		// added here is linked only when that field also points back to this object. Removing a
		// child from the set deletes its row.
		return quickDeployApplications;
	}

	/**
	 * @param quickDeployApplications
	 *            the quickDeployApplications to set
	 */
	public void setQuickDeployApplications(Set<QuickDeployApplications> quickDeployApplications) {
		// Swaps the set instance outright. Orphan removal works on the set Hibernate loaded, so
		// editing that set in place is what lets removed children be deleted.
		this.quickDeployApplications = quickDeployApplications;
	}

	/**
	 * @return the quickDeploySoftwares
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "quickDeployConfig", orphanRemoval = true)
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	public Set<QuickDeploySoftware> getQuickDeploySoftwares() {
		return quickDeploySoftwares;
	}

	/**
	 * @param quickDeploySoftwares
	 *            the quickDeploySoftwares to set
	 */
	public void setQuickDeploySoftwares(Set<QuickDeploySoftware> quickDeploySoftwares) {
		this.quickDeploySoftwares = quickDeploySoftwares;
	}

	/**
	 * @return the quickDeployProperties
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "quickDeployConfig", orphanRemoval = true)
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	public Set<QuickDeployProperties> getQuickDeployProperties() {
		// Loaded eagerly together with the other four child sets, so fetching one configuration
		// pulls in all of them.
		return quickDeployProperties;
	}

	/**
	 * @param quickDeployProperties
	 *            the quickDeployProperties to set
	 */
	public void setQuickDeployProperties(Set<QuickDeployProperties> quickDeployProperties) {
		this.quickDeployProperties = quickDeployProperties;
	}

	/**
	 * @return the quickDeployClients
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "quickDeployConfig", orphanRemoval = true)
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	public Set<QuickDeployClient> getQuickDeployClients() {
		return quickDeployClients;
	}

	/**
	 * @param quickDeployClients
	 *            the quickDeployClients to set
	 */
	public void setQuickDeployClients(Set<QuickDeployClient> quickDeployClients) {
		this.quickDeployClients = quickDeployClients;
	}

	/**
	 * @return the quickDeployOptionalComponents
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "quickDeployConfig", orphanRemoval = true)
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	public Set<QuickDeployOptionalComponent> getQuickDeployOptionalComponents() {
		return quickDeployOptionalComponents;
	}

	/**
	 * @param quickDeployOptionalComponents
	 *            the quickDeployOptionalComponents to set
	 */
	public void setQuickDeployOptionalComponents(
			Set<QuickDeployOptionalComponent> quickDeployOptionalComponents) {
		this.quickDeployOptionalComponents = quickDeployOptionalComponents;
	}

	@Column(name = "FILENAME")
	public String getFileName() {
		// Nullable, with the default length of 255 unlike the other string columns; no constructor
		// fills it.
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @return status
	 */
	@Column(name = "STATUS", nullable = false)
	@ColumnDefault("'Active'")
	public String getStatus() {
		return status;
	}

	/**
	 * @param status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the repositories
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@Cascade(value = { 
			org.hibernate.annotations.CascadeType.MERGE,
			org.hibernate.annotations.CascadeType.PERSIST,
			org.hibernate.annotations.CascadeType.REFRESH,
			org.hibernate.annotations.CascadeType.SAVE_UPDATE, })
	@JoinTable(name = "repository_quick_deploy_configurations", catalog = "deploy_center", joinColumns = {@javax.persistence.JoinColumn(name = "QUICK_DEPLOY_CONFIGURATION_AUTO_ID", nullable = false, updatable = false)}, inverseJoinColumns = {
			@JoinColumn(name = "REPO_ID", nullable = false, updatable = false) })
	public Set<Repository> getRepositories() {
		// This side owns the join table. Saving membership changes writes rows keyed by
		// QUICK_DEPLOY_CONFIGURATION_AUTO_ID and REPO_ID, and updatable=false means a link row is
		// inserted or deleted but never rewritten.
		return repositories;
	}

	/**
	 * @param repositories
	 *            the repositories to set
	 */
	public void setRepositories(Set<Repository> repositories) {
		this.repositories = repositories;
	}

	/**
	 * @return the quickDeployComponent
	 */
	@OneToOne(fetch = FetchType.LAZY, orphanRemoval = true)
	@Cascade(CascadeType.ALL)
	public QuickDeployComponent getQuickDeployComponent() {
		// Lazy, so the component is read on first access inside an open session. The cascade and
		// orphan removal make it live and die with this configuration.
		return quickDeployComponent;
	}

	/**
	 * @param quickDeployComponent
	 *            the quickDeployComponent to set
	 */
	public void setQuickDeployComponent(QuickDeployComponent quickDeployComponent) {
		this.quickDeployComponent = quickDeployComponent;
	}

	@Override
	public int hashCode() {
		// The hash comes from the id only: 31 * 1 + id.hashCode(), so id 5 gives 36 and a null id
		// gives 31.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((quickDeployConfigAutoId == null) ? 0 : quickDeployConfigAutoId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		QuickDeployConfiguration other = (QuickDeployConfiguration) obj;
		// Two instances that both lack an id count as equal, so unsaved configurations collapse
		// into one entry in a HashSet.
		if (quickDeployConfigAutoId == null) {
			if (other.quickDeployConfigAutoId != null) {
				return false;
			}
		} else if (!quickDeployConfigAutoId.equals(other.quickDeployConfigAutoId)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Lists the scalar fields, three child sets and the component. Softwares, properties,
		// repositories, fileName and status are left out. Printing a component that has not been
		// loaded needs an open session.
		StringBuilder builder = new StringBuilder();
		builder.append("quickDeployConfig [name=");
		builder.append(quickDeployConfigName);
		builder.append("quickDeployConfig [version=");
		builder.append(quickDeployVersion);
		builder.append(", displayName=");
		builder.append(displayName);
		builder.append(", description=");
		builder.append(description);
		builder.append(", icon=");
		builder.append(icon);
		builder.append(", deploymentTier=");
		builder.append(deploymentTier);
		builder.append(", archType=");
		builder.append(archType);
		builder.append(", isContainerDeployment=");
		builder.append(isContainerDeployment);
		builder.append(", containerRegistry=");
		builder.append(containerRegistry);
		builder.append(", containerManager=");
		builder.append(containerManager);
		builder.append(", quickDeployApplications=");
		builder.append(quickDeployApplications);
		builder.append(", quickDeployClients=");
		builder.append(quickDeployClients);
		builder.append(", quickDeployComponent=");
		builder.append(quickDeployComponent);
		builder.append(", quickDeployOptionalComponents=");
		builder.append(quickDeployOptionalComponents);
		builder.append("]");
		return builder.toString();
	}

}

package com.siemens.deploymentcenter.model.hibernate;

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

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * POJO class for QUICK_DEPLOY_CLIENT table
 *
 */
@Entity
@Table(name = "quick_deploy_client", catalog = "deploy_center")
public class QuickDeployClient extends AbstractBean {

	/**
	 * Fixed serialization id; keep it unchanged for compatibility with already serialized
	 * instances.
	 */
	private static final long serialVersionUID = -1132188075622283987L;

	/**
	 * Object for quick_deploy_client table
	 */
	private Long quickDeployClientAutoId;
	/** quickDeployConfig of QUICK_DEPLOY_CLIENT table */
	private QuickDeployConfiguration quickDeployConfig;
	/** clientId of QUICK_DEPLOY_CLIENT table */
	private String clientId;
	/** machineName of QUICK_DEPLOY_CLIENT table */
	private String machineName;
	/** massDeploy of QUICK_DEPLOY_CLIENT table */
	private boolean massDeploy = false;
	/** platform of QUICK_DEPLOY_CLIENT table */
	private String platform;
	/** quickDeployProperties of QUICK_DEPLOY_CLIENT table */
	private Set<QuickDeployProperties> quickDeployProperties = new HashSet<QuickDeployProperties>(
			0);
	/** quickDeployConnections of QUICK_DEPLOY_CLIENT table */
	private Set<QuickDeployConnections> quickDeployConnections = new HashSet<QuickDeployConnections>(
			0);

	/** quickDeployComponent of QUICK_DEPLOY_CLIENT table */
	private QuickDeployComponent quickDeployComponent;

	/**
	 * default constructor
	 */
	public QuickDeployClient() {
		// JPA no-argument constructor. massDeploy starts false, and both sets start empty and
		// non-null.
		super();
	}

	/**
	 * @param config
	 * @param clientId
	 * @param platform
	 */
	public QuickDeployClient(QuickDeployConfiguration config, String clientId,
			String platform) {
		// Only the configuration, clientId and platform are set. machineName and the component
		// stay null, and the sets stay empty.
		super();
		this.quickDeployConfig = config;
		this.clientId = clientId;
		this.platform = platform;
	}

	/**
	 * @param quickDeployConfiguration
	 * @param clientId
	 * @param machineName
	 * @param massDeploy
	 * @param platform
	 * @param quickDeployProperties
	 * @param quickDeployConnections
	 */
	public QuickDeployClient(
			QuickDeployConfiguration quickDeployConfiguration, String clientId,
			String machineName, boolean massDeploy, String platform,
			Set<QuickDeployProperties> quickDeployProperties,
			Set<QuickDeployConnections> quickDeployConnections) {
		// Stores the given sets as they are. Hibernate then manages these same set objects, so a
		// caller who later changes them changes this client's children.
		super();
		this.quickDeployConfig = quickDeployConfiguration;
		this.clientId = clientId;
		this.platform = platform;
		this.machineName = machineName;
		this.massDeploy = massDeploy;
		this.quickDeployProperties = quickDeployProperties;
		this.quickDeployConnections = quickDeployConnections;
	}

	/**
	 * quickDeployClientAutoId
	 * 
	 * @return the quickDeployClientAutoId
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "QUICK_DEPLOY_CLIENT_AUTO_ID", unique = true, nullable = false)
	public Long getQuickDeployClientAutoId() {
		// Null until insert, because the IDENTITY strategy lets the database generate the key.
		return quickDeployClientAutoId;
	}

	/**
	 * quickDeployClientAutoId
	 * 
	 * @param quickDeployClientAutoId
	 *            the quickDeployClientAutoId to set
	 */
	public void setQuickDeployClientAutoId(Long quickDeployClientAutoId) {
		this.quickDeployClientAutoId = quickDeployClientAutoId;
	}

	/**
	 * quickDeployConfiguration
	 * 
	 * @return the quickDeployConfiguration
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "QUICK_DEPLOY_CONFIG_AUTO_ID", nullable = false)
	public QuickDeployConfiguration getQuickDeployConfig() {
		// Required, since the join column is not nullable. There is no cascade, so the
		// configuration must already be persisted or be saved separately.
		return quickDeployConfig;
	}

	/**
	 * quickDeployConfiguration
	 * 
	 * @param quickDeployConfiguration
	 *            the quickDeployConfiguration to set
	 */
	public void setQuickDeployConfig(
			QuickDeployConfiguration quickDeployConfiguration) {
		this.quickDeployConfig = quickDeployConfiguration;
	}

	/**
	 * quickDeployComponent
	 * 
	 * @return the quickDeployComponent
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "QUICK_DEPLOY_COMPONENT_AUTO_ID")
	public QuickDeployComponent getQuickDeployComponent() {
		// Optional link to a component. This is the owning side of the component's
		// quickDeployClients collection.
		return quickDeployComponent;
	}

	/**
	 * quickDeployComponent
	 * 
	 * @param quickDeployComponent
	 *            the quickDeployComponent to set
	 */
	public void setQuickDeployComponent(
			QuickDeployComponent quickDeployComponent) {
		this.quickDeployComponent = quickDeployComponent;
	}

	/**
	 * clientId
	 * 
	 * @return the clientId
	 */
	@Column(name = "CLIENT_ID", length = 100)
	public String getClientId() {
		return clientId;
	}

	/**
	 * clientId
	 * 
	 * @param clientId
	 *            the clientId to set
	 */
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	/**
	 * machineName
	 * 
	 * @return the machineName
	 */
	@Column(name = "MACHINE_NAME")
	public String getMachineName() {
		// No length is given, so the provider's default column length applies.
		return machineName;
	}

	/**
	 * machineName
	 * 
	 * @param machineName
	 *            the machineName to set
	 */
	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}

	/**
	 * massDeploy
	 * 
	 * @return the massDeploy
	 */
	@Column(name = "MASS_DEPLOY", nullable = false)
	public boolean isMassDeploy() {
		// A primitive boolean mapped as NOT NULL, so it is never null and defaults to false.
		return massDeploy;
	}

	/**
	 * massDeploy
	 * 
	 * @param massDeploy
	 *            the massDeploy to set
	 */
	public void setMassDeploy(boolean massDeploy) {
		this.massDeploy = massDeploy;
	}

	/**
	 * platform
	 * 
	 * @return the platform
	 */
	@Column(name = "PLATFORM", length = 100)
	public String getPlatform() {
		return platform;
	}

	/**
	 * platform
	 * 
	 * @param platform
	 *            the platform to set
	 */
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/**
	 * quickDeployProperties
	 * 
	 * @return the quickDeployProperties
	 */
	@OneToMany(mappedBy = "quickDeployClient", fetch = FetchType.EAGER, orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<QuickDeployProperties> getQuickDeployProperties() {
		// Loaded eagerly and cascades ALL. orphanRemoval deletes any property removed from this
		// set. The children own the link through their quickDeployClient field, which must point
		// back here for the row to be linked.
		return quickDeployProperties;
	}

	/**
	 * quickDeployProperties
	 * 
	 * @param quickDeployProperties
	 *            the quickDeployProperties to set
	 */
	public void setQuickDeployProperties(
			Set<QuickDeployProperties> quickDeployProperties) {
		// Because of orphanRemoval, changing the contents of the existing set is preferable to
		// assigning a new set. Hibernate can reject replacing a managed orphan-removal collection.
		this.quickDeployProperties = quickDeployProperties;
	}

	/**
	 * quickDeployConnections
	 * 
	 * @return the quickDeployConnections
	 */
	@OneToMany(mappedBy = "quickDeployClient", fetch = FetchType.EAGER, orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<QuickDeployConnections> getQuickDeployConnections() {
		// Works like quickDeployProperties: eager, cascades ALL, removes orphans, and is owned by
		// the child's quickDeployClient field.
		return quickDeployConnections;
	}

	/**
	 * quickDeployConnections
	 * 
	 * @param quickDeployConnections
	 *            the quickDeployConnections to set
	 */
	public void setQuickDeployConnections(
			Set<QuickDeployConnections> quickDeployConnections) {
		// The same orphanRemoval caveat applies as for setQuickDeployProperties.
		this.quickDeployConnections = quickDeployConnections;
	}

	/**
	 * QuickDeployClient Object properties are clientId and machineName
	 */
	@Override
	public int hashCode() {
		// Only clientId and machineName take part, matching equals. Changing either while the
		// client is in a HashSet, such as a component's quickDeployClients, leaves it in the wrong
		// bucket.
		final int prime = 31;
		int result = 1;
		result = prime * result + (clientId == null ? 0 : clientId.hashCode());
		result = prime * result
				+ (machineName == null ? 0 : machineName.hashCode());
		return result;
	}

	/**
	 * QuickDeployClient Object properties are clientId and machineName
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		QuickDeployClient other = (QuickDeployClient) obj;
		// Two clients with the same clientId and machineName are equal even under different
		// configurations, so a set keeps only one of them.
		if (clientId == null) {
			if (other.clientId != null)
				return false;
		} else if (!clientId.equals(other.clientId))
			return false;
		if (machineName == null) {
			if (other.machineName != null)
				return false;
		} else if (!machineName.equals(other.machineName))
			return false;
		return true;
	}

	/**
	 * QuickDeployClient Object properties : clientId, machineName,
	 * massDeploy, platform, quickDeployProperties, quickDeployConnections
	 * (Excluded: quickDeployConfig, quickDeployComponent)
	 */
	@Override
	public String toString() {
		// Prints both child sets, which are eagerly loaded. The configuration and component are
		// left out, so the output does not walk back up the associations.
		StringBuilder builder = new StringBuilder();
		builder.append("quickDeployClients [id=");
		builder.append(clientId);
		builder.append(",");
		builder.append("machineName=");
		builder.append(machineName);
		builder.append(",");
		builder.append("massDeploy=");
		builder.append(massDeploy);
		builder.append(",");
		builder.append("platform=");
		builder.append(platform);
		builder.append(",");
		builder.append("quickDeployProperties=");
		builder.append(quickDeployProperties);
		builder.append(",");
		builder.append("quickDeployConnections=");
		builder.append(quickDeployConnections);
		builder.append("]");
		return builder.toString();

	}
}

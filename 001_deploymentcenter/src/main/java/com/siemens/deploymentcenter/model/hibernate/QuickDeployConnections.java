/*
 * Maps a row of deploy_center.quick_deploy_connections that pairs an optional component and a
 * client, each held by a lazy many-to-one foreign key, with component and machine strings. Each
 * connection owns two eagerly loaded property sets that cascade all operations and delete orphans.
 * The database assigns the id on insert. Equality and hashing ignore the id and compare the
 * component, the machine and the two linked entities instead.
 */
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
 * Represents QuickDeployConnections entity.
 *
 */
@Entity
@Table(name = "quick_deploy_connections", catalog = "deploy_center")
public class QuickDeployConnections extends AbstractBean {

	private static final long serialVersionUID = 1088604681292103252L;

	/**
	 * Filled by the database on insert (IDENTITY), so it is null on any new object until that
	 * object is saved.
	 */
	private Long quickDeployConnectionAutoId;

	private QuickDeployOptionalComponent quickDeployOptionalComponent;

	/**
	 * Neither join column is marked NOT NULL, so a connection may point at a client, a component,
	 * both or neither.
	 */
	private QuickDeployClient quickDeployClient;

	private String component;

	private String machine;

	/**
	 * The two property sets are mapped by different fields on QuickDeployProperties
	 * ("quickDeployConnectionClient" and "quickDeployConnectionComponent"), so each property row
	 * lands in the set that matches the side it references.
	 */
	private Set<QuickDeployProperties> quickDeployClientProperties = new HashSet<QuickDeployProperties>(0);

	private Set<QuickDeployProperties> quickDeployOptionalConponentProperties = new HashSet<QuickDeployProperties>(0);

	/** default constructor */
	public QuickDeployConnections() {
	}

	/**
	 * Constructor with parameters.
	 * 
	 * @param quickDeployOptionalComponent
	 * @param quickDeployClient
	 * @param component
	 * @param machine
	 */
	public QuickDeployConnections(QuickDeployOptionalComponent quickDeployOptionalComponent, QuickDeployClient quickDeployClient,
			String component, String machine) {
		this.quickDeployOptionalComponent = quickDeployOptionalComponent;
		this.quickDeployClient = quickDeployClient;
		this.component = component;
		this.machine = machine;
	}

	/**
	 * Constructor with parameters.
	 * 
	 * @param component
	 * @param machine
	 */
	public QuickDeployConnections(String component, String machine) {
		// Leaves both links null; callers attach the client and the optional component through the
		// setters.
		this.component = component;
		this.machine = machine;
	}

	/**
	 * @return the quickDeployConnectionAutoId
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "QUICK_DEPLOY_CONNECTIONS_AUTO_ID", unique = true, nullable = false)
	public Long getQuickDeployConnectionAutoId() {
		return quickDeployConnectionAutoId;
	}

	/**
	 * @param quickDeployConnectionAutoId
	 *            the quickDeployConnectionAutoId to set
	 */
	public void setQuickDeployConnectionAutoId(Long quickDeployConnectionAutoId) {
		this.quickDeployConnectionAutoId = quickDeployConnectionAutoId;
	}

	/**
	 * @return the component
	 */
	@Column(name = "COMPONENT_ID", length = 100)
	public String getComponent() {
		return component;
	}

	/**
	 * @param component
	 *            the component to set
	 */
	public void setComponent(String component) {
		this.component = component;
	}

	/**
	 * @return the machine
	 */
	@Column(name = "MACHINE_NAME", length = 100)
	public String getMachine() {
		return machine;
	}

	/**
	 * @param machine
	 *            the machine to set
	 */
	public void setMachine(String machine) {
		this.machine = machine;
	}

	/**
	 * @return the quickDeployClientProperties
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "quickDeployConnectionClient", orphanRemoval = true)
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	public Set<QuickDeployProperties> getQuickDeployClientProperties() {
		// Holds rows whose quickDeployConnectionClient points here; deleting the connection
		// deletes them through the cascade.
		return quickDeployClientProperties;
	}

	/**
	 * @param quickDeployClientProperties
	 *            the quickDeployClientProperties to set
	 */
	public void setQuickDeployClientProperties(Set<QuickDeployProperties> quickDeployClientProperties) {
		this.quickDeployClientProperties = quickDeployClientProperties;
	}

	/**
	 * @return the quickDeployOptionalConponentProperties
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "quickDeployConnectionComponent", orphanRemoval = true)
	@Cascade(value = org.hibernate.annotations.CascadeType.ALL)
	public Set<QuickDeployProperties> getQuickDeployOptionalConponentProperties() {
		return quickDeployOptionalConponentProperties;
	}

	/**
	 * @param quickDeployOptionalConponentProperties
	 *            the quickDeployOptionalConponentProperties to set
	 */
	public void setQuickDeployOptionalConponentProperties(Set<QuickDeployProperties> quickDeployOptionalConponentProperties) {
		this.quickDeployOptionalConponentProperties = quickDeployOptionalConponentProperties;
	}

	/**
	 * @return the quickDeployOptionalComponent
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "QUICK_DEPLOY_OPTIONAL_COMPONENT_AUTO_ID")
	public QuickDeployOptionalComponent getQuickDeployOptionalComponent() {
		// Lazy, so reading it outside an open session fails unless it was already loaded. It also
		// feeds equals and hashCode.
		return quickDeployOptionalComponent;
	}

	/**
	 * @param quickDeployOptionalComponent
	 *            the quickDeployOptionalComponent to set
	 */
	public void setQuickDeployOptionalComponent(QuickDeployOptionalComponent quickDeployOptionalComponent) {
		this.quickDeployOptionalComponent = quickDeployOptionalComponent;
	}

	/**
	 * @return the quickDeployClient
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "QUICK_DEPLOY_CLIENT_ID")
	public QuickDeployClient getQuickDeployClient() {
		return quickDeployClient;
	}

	/**
	 * @param quickDeployClient
	 *            the quickDeployClient to set
	 */
	public void setQuickDeployClient(QuickDeployClient quickDeployClient) {
		this.quickDeployClient = quickDeployClient;
	}

	@Override
	public int hashCode() {
		// Combines four values with the multiplier 31, counting null as 0, so all four null gives
		// 923521. The linked entities contribute their own hashCode.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((component == null) ? 0 : component.hashCode());
		result = prime * result + ((machine == null) ? 0 : machine.hashCode());
		result = prime * result + ((quickDeployOptionalComponent == null) ? 0 : quickDeployOptionalComponent.hashCode());
		result = prime * result + ((quickDeployClient == null) ? 0 : quickDeployClient.hashCode());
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
		// Compares the same four values that hashCode uses, so equal objects hash alike. Because
		// the id is ignored, two unsaved connections with matching values are equal and a HashSet
		// keeps only one.
		QuickDeployConnections other = (QuickDeployConnections) obj;
		if (component == null) {
			if (other.component != null) {
				return false;
			}
		} else if (!component.equals(other.component)) {
			return false;
		}
		if (machine == null) {
			if (other.machine != null) {
				return false;
			}
		} else if (!machine.equals(other.machine)) {
			return false;
		}
		if (quickDeployOptionalComponent == null) {
			if (other.quickDeployOptionalComponent != null) {
				return false;
			}
		} else if (!quickDeployOptionalComponent.equals(other.quickDeployOptionalComponent)) {
			return false;
		}
		if (quickDeployClient == null) {
			if (other.quickDeployClient != null) {
				return false;
			}
		} else if (!quickDeployClient.equals(other.quickDeployClient)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Appends both linked entities and both property sets, so it can trigger loading of the
		// lazy links.
		StringBuilder builder = new StringBuilder();
		builder.append("quickDeployProperties [component=");
		builder.append(component);
		builder.append(", machine=");
		builder.append(machine);
		builder.append(", quickDeployOptionalComponent=");
		builder.append(quickDeployOptionalComponent);
		builder.append(", quickDeployClient=");
		builder.append(quickDeployClient);
		builder.append(",quickDeployOptionalConponentProperties=");
		builder.append(quickDeployOptionalConponentProperties);
		builder.append(",quickDeployClientProperties=");
		builder.append(quickDeployClientProperties);
		builder.append("]");
		return builder.toString();
	}
}

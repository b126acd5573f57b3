/*
 * Maps the quick_deploy_component table as a Hibernate entity that groups three child collections:
 * properties, clients and optional components. Each collection is mapped by the child's
 * quickDeployComponent field, so the child row holds the link. Each collection is loaded eagerly,
 * cascades every operation and removes orphans. The id is not generated, so callers assign it, and
 * equality and hashing rest on that id alone.
 */
package com.siemens.deploymentcenter.model.hibernate;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * POJO class for QUICK_DEPLOY_COMPONENT table
 *
 */
@Entity
@Table(name = "quick_deploy_component", catalog = "deploy_center")
public class QuickDeployComponent extends AbstractBean {

	/**
	 * quickDeployCompoentAutoId of QUICK_DEPLOY_COMPONENT table
	 */
	private Long quickDeployComponentAutoId;
	private static final long serialVersionUID = -2093045640645712915L;

	/**
	 * quickDeployProperties of QUICK_DEPLOY_COMPONENT table
	 */
	private Set<QuickDeployProperties> quickDeployProperties = new HashSet<QuickDeployProperties>(
			0);
	/**
	 * quickDeployClients of QUICK_DEPLOY_COMPONENT table
	 */
	private Set<QuickDeployClient> quickDeployClients = new HashSet<QuickDeployClient>(
			0);

	/**
	 * quickDeployOptionalComponents of QUICK_DEPLOY_COMPONENT table
	 */
	private Set<QuickDeployOptionalComponent> quickDeployOptionalComponents = new HashSet<QuickDeployOptionalComponent>(
			0);

	/**
	 * default constructor
	 */
	public QuickDeployComponent() {
		super();
	}

	/**
	 * @param quickDeployProperties
	 * @param quickDeployClients
	 * @param quickDeployOptionalComponents
	 */
	public QuickDeployComponent(
			Set<QuickDeployProperties> quickDeployProperties,
			Set<QuickDeployClient> quickDeployClients,
			Set<QuickDeployOptionalComponent> quickDeployOptionalComponents) {
		// Stores the caller's sets themselves, so later changes to them show up here, and a null
		// argument leaves that collection null instead of empty.
		super();
		this.quickDeployProperties = quickDeployProperties;
		this.quickDeployClients = quickDeployClients;
		this.quickDeployOptionalComponents = quickDeployOptionalComponents;
	}

	/**
	 * @return the quickDeployProperties
	 */
	@OneToMany(mappedBy = "quickDeployComponent", fetch = FetchType.EAGER, orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<QuickDeployProperties> getQuickDeployProperties() {
		// Returns the live set; because of orphanRemoval, removing an element and flushing deletes
		// that property row, and because the child side maps the link, adding one only stores the
		// link once its quickDeployComponent is set.
		return quickDeployProperties;
	}

	/**
	 * quickDeployProperties
	 * @param quickDeployProperties
	 *            the quickDeployProperties to set
	 */
	public void setQuickDeployProperties(
			Set<QuickDeployProperties> quickDeployProperties) {
		this.quickDeployProperties = quickDeployProperties;
	}

	/**
	 * quickDeployClients
	 * @return the quickDeployClients
	 */
	@OneToMany(mappedBy = "quickDeployComponent", fetch = FetchType.EAGER, orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<QuickDeployClient> getQuickDeployClients() {
		// Clients in this set are also saved and deleted along with the component through the ALL
		// cascade.
		return quickDeployClients;
	}

	/**
	 * quickDeployClients
	 * @param quickDeployClients
	 *            the quickDeployClients to set
	 */
	public void setQuickDeployClients(Set<QuickDeployClient> quickDeployClients) {
		this.quickDeployClients = quickDeployClients;
	}

	/**
	 * quickDeployCompoentAutoId
	 * @return the Id
	 */
	@Id
	@Column(name = "QUICK_DEPLOY_COMPONENT_AUTO_ID", unique = true, nullable = false)
	public Long getQuickDeployComponentAutoId() {
		// No generation strategy is declared, so this value must be set before the entity is
		// saved.
		return quickDeployComponentAutoId;
	}

	/**
	 * quickDeployCompoentAutoId
	 * @param quickDeployCompoentAutoId
	 *            the quickDeployCompoentAutoId to set
	 */
	public void setQuickDeployComponentAutoId(Long quickDeployCompoentAutoId) {
		this.quickDeployComponentAutoId = quickDeployCompoentAutoId;
	}

	/**
	 * quickDeployOptionalComponents
	 * @return the quickDeployOptionalComponents
	 */
	@OneToMany(mappedBy = "quickDeployComponent", fetch = FetchType.EAGER, orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<QuickDeployOptionalComponent> getQuickDeployOptionalComponents() {
		return quickDeployOptionalComponents;
	}

	/**
	 * quickDeployOptionalComponents
	 * @param quickDeployOptionalComponents
	 *            the quickDeployOptionalComponents to set
	 */
	public void setQuickDeployOptionalComponents(
			Set<QuickDeployOptionalComponent> quickDeployOptionalComponents) {
		this.quickDeployOptionalComponents = quickDeployOptionalComponents;
	}

	/**
	 * getSerialversionuid.
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * QuickDeployComponent Object properties are quickDeployComponentAutoId
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For an id of 5L, Long.hashCode gives 5, so the result is 31 * 1 + 5 = 36; a null id
		// gives 31.
		result = prime
				* result
				+ (quickDeployComponentAutoId == null ? 0
						: quickDeployComponentAutoId.hashCode());
		return result;
	}

	/**
	 * QuickDeployComponent Object properties are quickDeployComponentAutoId
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class, so an instance of a subclass is never equal to a
		// plain instance.
		if (getClass() != obj.getClass())
			return false;
		QuickDeployComponent other = (QuickDeployComponent) obj;
		// Two instances whose ids are both null count as equal here, which also holds for their
		// hash codes.
		if (quickDeployComponentAutoId == null) {
			if (other.quickDeployComponentAutoId != null)
				return false;
		} else if (!quickDeployComponentAutoId
				.equals(other.quickDeployComponentAutoId))
			return false;
		return true;
	}

	/**
	 * QuickDeployComponent Object properties : quickDeployProperties,
	 * quickDeployClients, quickDeployOptionalComponents
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Appends each set through its own toString, so every element is printed;
		// QuickDeployClient.toString prints its properties and connections but not its component,
		// so it does not loop back here.
		builder.append("quickDeployComponent [quickDeployProperties=");
		builder.append(quickDeployProperties);
		builder.append(", quickDeployClients=");
		builder.append(quickDeployClients);
		builder.append(", quickDeployOptionalComponents=");
		builder.append(quickDeployOptionalComponents);
		builder.append("]");
		return builder.toString();
	}

}

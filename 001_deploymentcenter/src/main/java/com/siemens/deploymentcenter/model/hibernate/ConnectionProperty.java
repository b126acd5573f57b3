/*
 * Maps one row of the connection_property table as a persistent entity: a named property that
 * belongs to a ConnectionContribution and carries optional identifier, rename, visibility and
 * tem-prefixed strings. The persistence provider reads and writes it through the annotated getters
 * and setters, assigns the key on insert and loads the parent contribution and the
 * UnresolvedConnectionProperty children lazily. Two instances are equal when both their names and
 * their parent contributions match, while the hash uses the name alone, so equal instances always
 * share a hash.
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

@Entity
@Table(name = "connection_property", catalog = "deploy_center")
public class ConnectionProperty extends AbstractBean {

	private static final long serialVersionUID = -8268930654407188261L;

	private Long connectionPropertyId;
	private ConnectionContribution connectionContribution;
	private String name;
	private String uniqueInstanceIdentifierAttribute;
	private String uniqueInstanceIdentifierAttributeValue;
	private String rename;
	private Boolean visible;
	private String temDataGuid;
	private String temPropertyName;
	private boolean quickInstallParameter;
	/**
	 * Starts as an empty set so callers can add children without a null check.
	 */
	private Set<UnresolvedConnectionProperty> unresolvedConnectionProperties = new HashSet<UnresolvedConnectionProperty>(0);
	private String owningComponent;

	public ConnectionProperty() {
	}

	/**
	 * Copies only name, the identifier pair, rename, visible and the two tem strings, and attaches
	 * the copy to the given contribution; the id stays null, so persisting the copy inserts a new
	 * row, while quickInstallParameter stays false, owningComponent stays null and the children
	 * set starts empty.
	 */
	public ConnectionProperty(ConnectionProperty copyFromConnectionProperty, ConnectionContribution connectionContribution) {
		this.connectionContribution = connectionContribution;
		this.name = copyFromConnectionProperty.name;
		this.uniqueInstanceIdentifierAttribute = copyFromConnectionProperty.uniqueInstanceIdentifierAttribute;
		this.uniqueInstanceIdentifierAttributeValue = copyFromConnectionProperty.uniqueInstanceIdentifierAttributeValue;
		this.rename = copyFromConnectionProperty.rename;
		this.visible = copyFromConnectionProperty.visible;
		this.temDataGuid = copyFromConnectionProperty.temDataGuid;
		this.temPropertyName = copyFromConnectionProperty.temPropertyName;
	}

	/**
	 * Leaves connectionContribution null; its join column is declared non-null, so it must be set
	 * before the entity is flushed.
	 */
	public ConnectionProperty(String name, String uniqueInstanceIdentifierAttribute, String uniqueInstanceIdentifierAttributeValue, String rename,
			Boolean visible, String temDataGuid, String temPropertyName, boolean quickInstallParameter) {
		this.name = name;
		this.uniqueInstanceIdentifierAttribute = uniqueInstanceIdentifierAttribute;
		this.uniqueInstanceIdentifierAttributeValue = uniqueInstanceIdentifierAttributeValue;
		this.rename = rename;
		this.visible = visible;
		this.temDataGuid = temDataGuid;
		this.temPropertyName = temPropertyName;
		this.quickInstallParameter = quickInstallParameter;
	}

	/**
	 * The database identity column supplies the key on insert; before that the getter returns
	 * null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CONNECTION_PROPERTY_ID", unique = true, nullable = false)
	public Long getConnectionPropertyId() {
		return connectionPropertyId;
	}

	public void setConnectionPropertyId(Long connectionPropertyId) {
		this.connectionPropertyId = connectionPropertyId;
	}

	/**
	 * Lazy fetch means this can return an uninitialized proxy, and touching its data after the
	 * session is closed fails.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONNECTION_CONTRIBUTION", nullable = false)
	public ConnectionContribution getConnectionContribution() {
		return connectionContribution;
	}

	public void setConnectionContribution(ConnectionContribution connectionContribution) {
		this.connectionContribution = connectionContribution;
	}

	@Column(name = "NAME", nullable = false, length = 128)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "UNIQUE_INSTANCE_IDENTIFIER_ATTRIBUTE", length = 255)
	public String getUniqueInstanceIdentifierAttribute() {
		return uniqueInstanceIdentifierAttribute;
	}

	public void setUniqueInstanceIdentifierAttribute(String uniqueInstanceIdentifierAttribute) {
		this.uniqueInstanceIdentifierAttribute = uniqueInstanceIdentifierAttribute;
	}

	@Column(name = "UNIQUE_INSTANCE_IDENTIFIER_ATTRIBUTE_VALUE", length = 255)
	public String getUniqueInstanceIdentifierAttributeValue() {
		return uniqueInstanceIdentifierAttributeValue;
	}

	public void setUniqueInstanceIdentifierAttributeValue(String uniqueInstanceIdentifierAttributeValue) {
		this.uniqueInstanceIdentifierAttributeValue = uniqueInstanceIdentifierAttributeValue;
	}

	@Column(name = "RENAME", length = 255)
	public String getRename() {
		return rename;
	}

	public void setRename(String rename) {
		this.rename = rename;
	}

	/**
	 * Wrapper type on a nullable column, so this can return null; unboxing that into a boolean
	 * throws NullPointerException.
	 */
	@Column(name = "VISIBLE")
	public Boolean isVisible() {
		return visible;
	}

	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	@Column(name = "TEM_DATA_GUID", length = 512)
	public String getTemDataGuid() {
		return temDataGuid;
	}

	public void setTemDataGuid(String temDataGuid) {
		this.temDataGuid = temDataGuid;
	}

	@Column(name = "TEM_PROPERTY_NAME", length = 255)
	public String getTemPropertyName() {
		return temPropertyName;
	}

	public void setTemPropertyName(String temPropertyName) {
		this.temPropertyName = temPropertyName;
	}

	/**
	 * Primitive on a non-null column, so an unset value is stored as false rather than null.
	 */
	@Column(name = "QUICK_INSTALL_PARAMETER", nullable = false)
	public boolean isQuickInstallParameter() {
		return quickInstallParameter;
	}

	public void setQuickInstallParameter(boolean quickInstallParameter) {
		this.quickInstallParameter = quickInstallParameter;
	}

	/**
	 * The children's connectionProperty field owns the link, so adding to this set alone writes no
	 * foreign key; orphanRemoval deletes a child row once it is removed from the set and the
	 * session flushes.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "connectionProperty", orphanRemoval = true)
	public Set<UnresolvedConnectionProperty> getUnresolvedConnectionProperties() {
		return unresolvedConnectionProperties;
	}

	public void setUnresolvedConnectionProperties(Set<UnresolvedConnectionProperty> unresolvedConnectionProperties) {
		this.unresolvedConnectionProperties = unresolvedConnectionProperties;
	}

	@Column(name = "OWNING_COMPONENT", nullable = true)
	public String getOwningComponent() {
		return owningComponent;
	}

	public void setOwningComponent(String owningComponent) {
		this.owningComponent = owningComponent;
	}

	/**
	 * Hashes the name only, e.g. a null name gives 31*1+0 = 31 and name "a" gives 31+97 = 128;
	 * renaming an instance while it sits in a hash-based set leaves it in the wrong bucket.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	/**
	 * Requires the same runtime class, equal names (null matches only null) and equal
	 * contributions, relying on ConnectionContribution.equals for the last check.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ConnectionProperty other = (ConnectionProperty) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;

		// When both contributions are null, this step accepts the pair and only the name decides.
		if (connectionContribution == null && other.connectionContribution != null)
			return false;
		if (connectionContribution != null && other.connectionContribution == null)
			return false;
		if (connectionContribution != null && other.connectionContribution != null) {
			if (!connectionContribution.equals(other.connectionContribution))
				return false;
		}

		return true;
	}

	/**
	 * Lists id, scalar fields and owningComponent but not the contribution or children, so
	 * printing does not trigger loading of either lazy association.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("ConnectionProperty :");
		builder.append("{connectionPropertyId:").append(this.connectionPropertyId);
		builder.append(", name:").append(this.name);
		builder.append(", uniqueInstanceIdentifierAttribute:").append(this.uniqueInstanceIdentifierAttribute);
		builder.append(", uniqueInstanceIdentifierAttributeValue:").append(this.uniqueInstanceIdentifierAttributeValue);
		builder.append(", rename:").append(this.rename);
		builder.append(", visible:").append(this.visible);
		builder.append(", temDataGuid:").append(this.temDataGuid);
		builder.append(", temPropertyName:").append(this.temPropertyName);
		builder.append(", quickInstallParameter:").append(this.quickInstallParameter);
		builder.append(", owningComponent:").append(this.owningComponent);
		builder.append("}");
		return builder.toString();
	}

}

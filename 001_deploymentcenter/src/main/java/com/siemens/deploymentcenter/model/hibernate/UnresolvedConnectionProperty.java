/*
 * Records, as a row of unresolved_connection_property, a pairing of a ConnectionProperty with the
 * DeployedComponent it targets, together with a string temValue. Both links are lazy, not-null
 * many-to-ones, so each row needs both set before it is persisted. Equality and hashing use only
 * those two links, which makes the pair the identity of an instance in collections.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "unresolved_connection_property", catalog = "deploy_center")
public class UnresolvedConnectionProperty extends AbstractBean {

    private static final long serialVersionUID = 3938828799992198149L;

    private Long unresolvedConnectionPropertyId;
    private ConnectionProperty connectionProperty;
    private DeployedComponent targetDeployedComponent;
    private String temValue;

    public UnresolvedConnectionProperty() {
	// empty constructor
    }

    /**
     * The parameter named value is stored as temValue.
     */
    public UnresolvedConnectionProperty(final ConnectionProperty connectionProperty,
	    final DeployedComponent targetDeployedComponent, final String value) {
	this.connectionProperty = connectionProperty;
	this.targetDeployedComponent = targetDeployedComponent;
	this.temValue = value;
    }

    /**
     * No column name is given, so the id column takes a default name from the property; the
     * database fills it on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(unique = true, nullable = false)
    public Long getUnresolvedConnectionPropertyId() {
	return this.unresolvedConnectionPropertyId;
    }

    public void setUnresolvedConnectionPropertyId(final Long unresolvedConnectionPropertyId) {
	this.unresolvedConnectionPropertyId = unresolvedConnectionPropertyId;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CONNECTION_PROPERTY_ID", nullable = false)
    public ConnectionProperty getConnectionProperty() {
	return this.connectionProperty;
    }

    public void setConnectionProperty(final ConnectionProperty connectionProperty) {
	this.connectionProperty = connectionProperty;
    }

    /**
     * Maps to DEPLOYED_COMPONENT_ID even though the property is named targetDeployedComponent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DEPLOYED_COMPONENT_ID", nullable = false)
    public DeployedComponent getTargetDeployedComponent() {
	return this.targetDeployedComponent;
    }

    public void setTargetDeployedComponent(final DeployedComponent targetDeployedComponent) {
	this.targetDeployedComponent = targetDeployedComponent;
    }

    public String getTemValue() {
	return this.temValue;
    }

    public void setTemValue(final String temValue) {
	this.temValue = temValue;
    }

    /**
     * Hashes the two links only, matching equals; with both null it returns 31*(31*1+0)+0 = 961.
     * Neither temValue nor the id affects it, so changing the value keeps the element under the
     * same hash.
     */
    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	result = prime * result
		+ (this.connectionProperty == null ? 0 : this.connectionProperty.hashCode());
	result = prime
		* result
		+ (this.targetDeployedComponent == null ? 0 : this.targetDeployedComponent
			.hashCode());
	return result;
    }

    /**
     * Instances with the same connection property and target component are equal even if temValue
     * differs, so a set holds at most one value per pair.
     */
    @Override
    public boolean equals(final Object obj) {
	if (this == obj) {
	    return true;
	}
	if (obj == null) {
	    return false;
	}
	if (this.getClass() != obj.getClass()) {
	    return false;
	}
	final UnresolvedConnectionProperty other = (UnresolvedConnectionProperty) obj;
	if (this.connectionProperty == null) {
	    if (other.connectionProperty != null) {
		return false;
	    }
	} else if (!this.connectionProperty.equals(other.connectionProperty)) {
	    return false;
	}
	if (this.targetDeployedComponent == null) {
	    if (other.targetDeployedComponent != null) {
		return false;
	    }
	} else if (!this.targetDeployedComponent.equals(other.targetDeployedComponent)) {
	    return false;
	}
	return true;
    }

    @Override
    public String toString() {
	// Both linked objects are appended through their own toString, which reads the lazy
	// associations.
	final StringBuilder builder = new StringBuilder();
	builder.append("UnresolvedConnectionProperty :{unresolvedConnectionPropertyId:");
	builder.append(this.unresolvedConnectionPropertyId);
	builder.append(", connectionProperty:");
	builder.append(this.connectionProperty);
	builder.append(", targetDeployedComponent:");
	builder.append(this.targetDeployedComponent);
	builder.append(", temValue:");
	builder.append(this.temValue);
	builder.append("}");
	return builder.toString();
    }

}

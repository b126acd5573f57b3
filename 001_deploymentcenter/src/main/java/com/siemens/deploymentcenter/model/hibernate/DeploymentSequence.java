/*
 * Maps one row of deploy_center.deployment_sequence, which pairs the Component that owns the row
 * with another component named as text (deploySequenceCompName) and an optional order string.
 * Equality and hashing use the owning Component and that name, so each pair counts once in a
 * hash-based collection. The copy constructor takes the name and order from an existing row but
 * attaches them to a different Component. This lets sequence entries be duplicated onto another
 * component.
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

/**
 * 
 * DeploymentSequence
 * 
 * This data model represents the deployment sequence of the components.
 * 
 */
@Entity
@Table(name = "deployment_sequence", catalog = "deploy_center")
public class DeploymentSequence extends AbstractBean {

    private static final long serialVersionUID = 5064210172592151574L;
    private Long sequenceAutoId;
    private Component component;
    /**
     * Limited to 45 characters and required by the column mapping.
     */
    private String deploySequenceCompName;
    private String deployOrder;

    public DeploymentSequence() {
    }

    /**
     * Leaves deployOrder null, which its column allows.
     */
    public DeploymentSequence(final Component component, final String deploySequenceCompName) {
        super();
        this.component = component;
        this.deploySequenceCompName = deploySequenceCompName;
    }

    /**
     * The third argument, named dependencyType, is stored as deployOrder.
     */
    public DeploymentSequence(final Component component, final String deploySequenceCompName, final String dependencyType) {
        super();
        this.component = component;
        this.deploySequenceCompName = deploySequenceCompName;
        this.deployOrder = dependencyType;
    }

    /**
     * Leaves the key unset and does not take the source's component. The result is a separate new
     * row tied to newComponent.
     */
    public DeploymentSequence(final DeploymentSequence copyFromDependency, final Component newComponent) {
        super();
        this.component = newComponent;
        this.deploySequenceCompName = copyFromDependency.deploySequenceCompName;
        this.deployOrder = copyFromDependency.deployOrder;
    }

    /**
     * With property access, the persistent property name comes from this getter, so it is
     * dependencyAutoId although the field is sequenceAutoId. Queries must use the getter-derived
     * name.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "SEQUENCE_AUTO_ID", unique = true, nullable = false)
    public Long getDependencyAutoId() {
        return this.sequenceAutoId;
    }

    public void setDependencyAutoId(final Long dependencyAutoId) {
        this.sequenceAutoId = dependencyAutoId;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "COMPONENT_ID", nullable = false)
    public Component getComponent() {
        return this.component;
    }

    public void setComponent(final Component component) {
        this.component = component;
    }

    @Column(name = "SEQUENCE_COMP_NAME", length = 45, nullable = false)
    public String getDeploySequenceCompName() {
        return this.deploySequenceCompName;
    }

    public void setDeploySequenceCompName(final String deploySequenceCompName) {
        this.deploySequenceCompName = deploySequenceCompName;
    }

    @Column(name = "SEQUENCE_ORDER", length = 45)
    public String getDeployOrder() {
        return this.deployOrder;
    }

    public void setDeployOrder(final String deployOrder) {
        this.deployOrder = deployOrder;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: a null component and the name "A" give 31 * (31 * 1 + 0) + "A".hashCode() = 961
        // + 65 = 1026.
        result = prime * result + (component == null ? 0 : component.hashCode());
        result = prime * result + (deploySequenceCompName == null ? 0 : deploySequenceCompName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Rows with equal components and equal names are equal regardless of deployOrder or key.
        // Two rows that differ only in order therefore collapse to one in a set.
        final DeploymentSequence other = (DeploymentSequence) obj;
        if (component == null) {
            if (other.component != null) {
                return false;
            }
        }
        else if (!component.equals(other.component)) {
            return false;
        }
        if (deploySequenceCompName == null) {
            if (other.deploySequenceCompName != null) {
                return false;
            }
        }
        else if (!deploySequenceCompName.equals(other.deploySequenceCompName)) {
            return false;
        }
        return true;
    }

    /**
     * toString method
     * @return - returnes the string
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DeploymentSequence [sequenceAutoId=");
        builder.append(sequenceAutoId);
        builder.append(", component=");
        // The whole Component is appended through its own toString, not just an identifier.
        builder.append(component);
        builder.append(", deploySequenceCompName=:");
        builder.append(deploySequenceCompName);
        builder.append(", deployOrder=");
        builder.append(deployOrder);
        builder.append("}");
        return builder.toString();
    }
}

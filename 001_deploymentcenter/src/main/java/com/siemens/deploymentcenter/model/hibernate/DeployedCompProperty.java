/*
 * Maps one row of deploy_center.deployed_comp_property, linking a component property definition to
 * a deployed component and holding the value set for that deployment. Hibernate reads and writes
 * the state through the annotated getters and setters, while the @Size checks on the fields apply
 * through bean validation. The current value sits beside a previous value, and flags record
 * whether the row was edited, contributed, referenced, new, hidden or still in use. Equality and
 * hashing use only the two parent links and the in-use flag, so the generated id and the stored
 * values play no part in them.
 */
package com.siemens.deploymentcenter.model.hibernate;

import com.siemens.deploymentcenter.common.constants.DCConstants;

import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.constraints.Size;

import org.hibernate.annotations.ColumnDefault;

/**
 * Ids come from the DEPLOYED_ENTITY_SEQ sequence, starting at
 * DCConstants.DEPLOYED_ENTITY_SEQ_START_VALUE; the generator name here must match the one named on
 * getDeployedCompPropId.
 */
@Entity
@Table(name = "deployed_comp_property", catalog = "deploy_center")
@SequenceGenerator(name = "DEPLOYED_ENTITY_SEQ_GEN", sequenceName = "DEPLOYED_ENTITY_SEQ", catalog = "deploy_center", initialValue = DCConstants.DEPLOYED_ENTITY_SEQ_START_VALUE)
public class DeployedCompProperty extends AbstractBean {

    /**
     * <code>long</code> serialVersionUID
     */
    private static final long serialVersionUID = 2162640244334270639L;

    /** <code>Long</code> deployedCompPropId */
    private Long deployedCompPropId;

    /** <code>ComponentProperty</code> componentProperty */
    private ComponentProperty componentProperty;

    /** <code>DeployedComponent</code> deployedComponent */
    private DeployedComponent deployedComponent;

    /** <code>boolean</code> modifiable */
    private boolean modifiable;

    /** <code>String</code> propertyValue */
    @Size(max = 512)
    private String propertyValue;

    /** <code>String</code> previousPropertyValue */
    @Size(max = 512)
    private String previousPropertyValue;

    /** <code>boolean</code> editted */
    private boolean editted;

    /** <code>boolean</code> contributed */
    private boolean contributed;

    /** <code>boolean</code> referenced */
    private boolean referenced;

    /** <code>Boolean</code> newProperty */
    private Boolean newProperty;

    /** <code>Boolean</code> conditionallyHidden */
    private Boolean conditionallyHidden;

    /** <code>Date</code> lastSavedTime */
    private Date lastSavedTime;
    
    /** <code>Date</code> lastUpdatedTime */
    private Date lastUpdatedTime;

    /** <code>Boolean</code> inUse, indicates whether the deployed properties are still in use by the deployed component */
    private Boolean inUse = Boolean.TRUE;

    /**
     * Default constructor
     * 
     */
    public DeployedCompProperty() {

    }

    /**
     * 
     * @param componentProperty
     * @param deployedComponent
     * @param modifiable
     * @param editted
     */
    public DeployedCompProperty(ComponentProperty componentProperty, DeployedComponent deployedComponent,
            boolean modifiable, boolean editted) {
        // Leaves propertyValue, previousPropertyValue, newProperty, conditionallyHidden and both
        // timestamps null, while inUse keeps its initializer value TRUE and contributed and
        // referenced stay false.
        this.componentProperty = componentProperty;
        this.deployedComponent = deployedComponent;
        this.modifiable = modifiable;
        this.editted = editted;
    }

    /**
     * 
     * @param componentProperty
     * @param deployedComponent
     * @param modifiable
     * @param propertyValue
     * @param editted
     * @param contributed
     * @param referenced
     * @param newProperty
     * @param lastSavedTime
     * @param lastUpdatedTime
     * @param inUse
     */
    public DeployedCompProperty(ComponentProperty componentProperty, DeployedComponent deployedComponent,
            boolean modifiable, String propertyValue, boolean editted, boolean contributed, boolean referenced,
            Boolean newProperty, Date lastSavedTime, Date lastUpdatedTime, boolean inUse) {
        this.componentProperty = componentProperty;
        this.deployedComponent = deployedComponent;
        this.modifiable = modifiable;
        this.propertyValue = propertyValue;
        // Both value fields start equal, so after a later setPropertyValue the constructor's value
        // stays readable as the previous one until a caller updates previousPropertyValue.
        this.previousPropertyValue = propertyValue;
        this.editted = editted;
        this.contributed = contributed;
        this.referenced = referenced;
        this.newProperty = newProperty;
        this.lastSavedTime = lastSavedTime;
        this.lastUpdatedTime = lastUpdatedTime;
        // The primitive argument is boxed, so this constructor never stores null into inUse.
        this.inUse = inUse;
    }

    /**
     * @return the deployedCompPropId
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DEPLOYED_ENTITY_SEQ_GEN")
    @Column(name = "DEPLOYED_COMP_PROP_ID", unique = true, nullable = false)
    public Long getDeployedCompPropId() {
        // Null until the entity is persisted and the sequence assigns a value.
        return this.deployedCompPropId;
    }

    /**
     * @param deployedCompPropId
     *            the deployedCompPropId to set
     */
    public void setDeployedCompPropId(Long deployedCompPropId) {
        this.deployedCompPropId = deployedCompPropId;
    }

    /**
     * @return the componentProperty
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DEPLOYABLE_COMP_PROPERTY", nullable = false)
    public ComponentProperty getComponentProperty() {
        // With lazy fetching the returned object may be an uninitialised Hibernate proxy; the join
        // column is NOT NULL, so a row cannot be flushed while this is null.
        return this.componentProperty;
    }

    /**
     * @param componentProperty
     *            the componentProperty to set
     */
    public void setComponentProperty(ComponentProperty componentProperty) {
        this.componentProperty = componentProperty;
    }

    /**
     * @return the deployedComponent
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DEPLOYED_COMPONENT", nullable = false)
    public DeployedComponent getDeployedComponent() {
        // Also lazy and NOT NULL; together with getComponentProperty this decides equality, so
        // both should be set before the entity goes into a hash-based collection.
        return this.deployedComponent;
    }

    /**
     * @param deployedComponent
     *            the deployedComponent to set
     */
    public void setDeployedComponent(DeployedComponent deployedComponent) {
        this.deployedComponent = deployedComponent;
    }

    /**
     * @return the modifiable
     */
    @Column(name = "MODIFIABLE", nullable = false)
    @Deprecated
    public boolean isModifiable() {
        // Still mapped to a NOT NULL column, so the flag is written on every insert even though
        // the getter is deprecated.
        return this.modifiable;
    }

    /**
     * @param modifiable
     *            the modifiable to set
     */
    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }

    /**
     * @return the propertyValue
     */
    @Column(name = "PROPERTY_VALUE", length = 512)
    public String getPropertyValue() {
        // The column length of 512 matches the @Size limit on the field.
        return this.propertyValue;
    }

    /**
     * @param propertyValue
     *            the propertyValue to set
     */
    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    /**
     * @return the previousPropertyValue
     */
    @Column(name = "PREVIOUS_PROPERTY_VALUE", length = 512)
    public String getPreviousPropertyValue() {
        // Not changed by setPropertyValue; callers must copy the old value here themselves when
        // they want it kept.
        return this.previousPropertyValue;
    }

    /**
     * @param previousPropertyValue
     *            the previousPropertyValue to set
     */
    public void setPreviousPropertyValue(String previousPropertyValue) {
        this.previousPropertyValue = previousPropertyValue;
    }

    /**
     * @return the editted
     */
    @Column(name = "EDITTED", nullable = false)
    public boolean isEditted() {
        return this.editted;
    }

    /**
     * @param editted
     *            the editted to set
     */
    public void setEditted(boolean editted) {
        this.editted = editted;
    }

    /**
     * @return the contributed
     */
    @Column(name = "CONTRIBUTED", nullable = false)
    public boolean isContributed() {
        return this.contributed;
    }

    /**
     * @param contributed
     *            the contributed to set
     */
    public void setContributed(boolean contributed) {
        this.contributed = contributed;
    }

    /**
     * @return the referenced
     */
    @Column(name = "REFERENCED", nullable = false)
    public boolean isReferenced() {
        return this.referenced;
    }

    /**
     * @param referenced
     *            the referenced to set
     */
    public void setReferenced(boolean referenced) {
        this.referenced = referenced;
    }

    /**
     * @return the newProperty
     */
    @Column(name = "NEW_PROPERTY")
    public Boolean getNewProperty() {
        // Boxed and mapped to a nullable column, so null can be stored here; unlike the primitive
        // flags above it has no false default.
        return this.newProperty;
    }

    /**
     * @param newProperty
     *            the newProperty to set
     */
    public void setNewProperty(Boolean newProperty) {
        this.newProperty = newProperty;
    }

    /**
     * @return the conditionallyHidden
     */
    @Column(name = "CONDITIONALLY_HIDDEN")
    public Boolean getConditionallyHidden() {
        // Raw mapped value, which may be null; isConditionallyHidden gives a plain true or false.
        return this.conditionallyHidden;
    }

    /**
     * @param conditionallyHidden
     *            the conditionallyHidden to set
     */
    public void setConditionallyHidden(Boolean conditionallyHidden) {
        this.conditionallyHidden = conditionallyHidden;
    }

    @Transient
    public boolean isConditionallyHidden() {
        return Boolean.TRUE.equals(this.conditionallyHidden);
    }

    /**
     * @return the lastSavedTime
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "LAST_SAVED_TIME", length = 19)
    public Date getLastSavedTime() {
        // TIMESTAMP keeps both date and time; length 19 is the size of a yyyy-MM-dd HH:mm:ss
        // value.
        return this.lastSavedTime;
    }

    /**
     * @param lastSavedTime
     *            the lastSavedTime to set
     */
    public void setLastSavedTime(Date lastSavedTime) {
        this.lastSavedTime = lastSavedTime;
    }

    /**
     * @return the lastUpdatedTime
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "LAST_UPDATED_TIME", length = 19)
    public Date getLastUpdatedTime() {
        return this.lastUpdatedTime;
    }

    /**
     * @param lastUpdatedTime
     *            the lastUpdatedTime to set
     */
    public void setLastUpdatedTime(Date lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    /**
     * @return the inUse
     */
    @Column(name = "IN_USE")
    @ColumnDefault("true")
    public Boolean getInUse() {
        // @ColumnDefault only shapes the generated schema default; the Java field also starts
        // TRUE, but setInUse(null) can still store null.
        return this.inUse;
    }

    /**
     * @param inUse
     *            the inUse to set
     */
    public void setInUse(Boolean inUse) {
        this.inUse = inUse;
    }
    
    /**
     * Transient like isConditionallyHidden, and returns a Boolean that is never null: TRUE only
     * when inUse is TRUE, FALSE for FALSE or null.
     */
    @Transient
    public Boolean isActive() {
        return Boolean.TRUE.equals(getInUse());
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Each step multiplies by 31 and adds the next field's hash, using 0 for null; with both
        // parents null and inUse TRUE, 1 becomes 31, then 961, then 29791 + 1231 = 31022, since
        // Boolean.TRUE hashes to 1231.
        result = prime * result + (this.getComponentProperty() == null ? 0 : this.getComponentProperty().hashCode());
        result = prime * result + (this.getDeployedComponent() == null ? 0 : this.getDeployedComponent().hashCode());
        // Because inUse takes part in the hash, changing it while the entity sits in a HashSet or
        // as a HashMap key leaves it stored under its old hash.
        result = prime * result + (this.getInUse() == null ? 0 : this.getInUse().hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Compares the same three fields as hashCode, so equal objects give equal hashes; the id,
        // values and other flags are ignored, so two rows for the same property and component with
        // the same inUse count as equal.
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        final DeployedCompProperty other = (DeployedCompProperty) obj;
        // Going through the getters, the parents are compared with their own equals, and null on
        // this side matches only null on the other.
        if (this.getComponentProperty() == null) {
            if (other.getComponentProperty() != null) {
                return false;
            }
        } else if (!this.getComponentProperty().equals(other.getComponentProperty())) {
            return false;
        }
        if (this.getDeployedComponent() == null) {
            if (other.getDeployedComponent() != null) {
                return false;
            }
        } else if (!this.getDeployedComponent().equals(other.getDeployedComponent())) {
            return false;
        }
        // Objects.equals treats two null inUse values as equal, and null against TRUE or FALSE as
        // different.
        if (!Objects.equals(this.getInUse(), other.getInUse())) {
            return false;
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints the id, the component property and every scalar field, but not deployedComponent;
        // the component property is printed through its own toString.
        final StringBuilder builder = new StringBuilder();
        builder.append("DeployedCompProperty :{");
        builder.append("deployedCompPropId:");
        builder.append(this.deployedCompPropId);
        builder.append(", componentProperty:");
        builder.append(this.componentProperty);
        builder.append(", modifiable:");
        builder.append(this.modifiable);
        builder.append(", propertyValue:");
        builder.append(this.propertyValue);
        builder.append(", previousPropertyValue:");
        builder.append(this.previousPropertyValue);
        builder.append(", editted:");
        builder.append(this.editted);
        builder.append(", contributed:");
        builder.append(this.contributed);
        builder.append(", referenced:");
        builder.append(this.referenced);
        builder.append(", newProperty:");
        builder.append(this.newProperty);
        builder.append(", conditionallyHidden:");
        builder.append(this.conditionallyHidden);
        builder.append(", lastSavedTime:");
        builder.append(this.lastSavedTime);
        builder.append(", lastUpdatedTime:");
        builder.append(this.lastUpdatedTime);
        builder.append(", inUse:");
        builder.append(this.inUse);
        builder.append("}");
        return builder.toString();
    }

}

/*
 * Maps the referenced_property table. Each row ties a target Component to a property named by a
 * source component and source property name. Optional columns hold an instance-identifier
 * attribute with its value and a rename. Two flags, visible and quickInstallParameter, are
 * required columns. The copy constructor duplicates every field except the generated id onto a new
 * target component, so the copy is inserted as a new row. Equality compares sourceComponent,
 * sourceProperty and the target component, while hashCode uses only the first two.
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
@Table(name = "referenced_property", catalog = "deploy_center")
public class ReferencedProperty extends AbstractBean {

    private static final long serialVersionUID = 1793362523273517141L;

    /**
     * Database-generated key; the copy constructor never sets it, so a copy stays null until it is
     * persisted.
     */
    private Long refPropId;
    private Component component;
    private String sourceComponent;
    private String sourceProperty;
    private String uniqueInstanceIdentifierAttribute;
    private String uniqueInstanceIdentifierAttributeValue;
    private String rename;
    /**
     * Primitive flags default to false on a no-argument instance, which always satisfies their
     * not-null columns.
     */
    private boolean visible;
    private boolean quickInstallParameter;
    

    public ReferencedProperty() {}

    /**
     * Leaves the identifier attribute, its value and rename null.
     */
    public ReferencedProperty(Component component, String sourceComponent, String sourceProperty,
            boolean visible, boolean quickInstallParameter) {
        this.component = component;
        this.sourceComponent = sourceComponent;
        this.sourceProperty = sourceProperty;
        this.visible = visible;
        this.quickInstallParameter = quickInstallParameter;
    }

    public ReferencedProperty(Component component, String sourceComponent, String sourceProperty, String uniqueInstanceIdentifierAttribute,
            String uniqueInstanceIdentifierAttributeValue, String rename,
            boolean visible, boolean quickInstallParameter) {
        this.component = component;
        this.sourceComponent = sourceComponent;
        this.sourceProperty = sourceProperty;
        this.uniqueInstanceIdentifierAttribute = uniqueInstanceIdentifierAttribute;
        this.uniqueInstanceIdentifierAttributeValue = uniqueInstanceIdentifierAttributeValue;
        this.rename = rename;
        this.visible = visible;
        this.quickInstallParameter = quickInstallParameter;
    }


    /**
     * @param copyFromReferenceProperty
     * @param component
     */
    public ReferencedProperty(ReferencedProperty copyFromReferenceProperty, Component component) {
        // Reads the source's private fields directly, which Java allows within the same class; a
        // null source throws NullPointerException here.
        this.sourceComponent = copyFromReferenceProperty.sourceComponent;
        this.sourceProperty = copyFromReferenceProperty.sourceProperty;
        this.uniqueInstanceIdentifierAttribute = copyFromReferenceProperty.uniqueInstanceIdentifierAttribute;
        this.uniqueInstanceIdentifierAttributeValue = copyFromReferenceProperty.uniqueInstanceIdentifierAttributeValue;
        this.rename = copyFromReferenceProperty.rename;
        this.visible = copyFromReferenceProperty.visible;
        this.quickInstallParameter = copyFromReferenceProperty.quickInstallParameter;
        // The target component comes from the argument rather than the source, so the same
        // property reference can be attached to another component.
        this.component = component;
    }

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "REF_PROP_ID", unique = true, nullable = false)
    public Long getRefPropId() {
        return refPropId;
    }

    public void setRefPropId(Long refPropId) {
        this.refPropId = refPropId;
    }

    /**
     * Lazy fetch means the target may be an uninitialized proxy until accessed, and the not-null
     * join column means a row cannot be inserted without a target.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TARGET_COMPONENT", nullable = false)
    public Component getComponent() {
        return this.component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    /**
     * Both source columns are required and sized to 128 characters; the setters do not enforce
     * either limit.
     */
    @Column(name = "SOURCE_COMPONENT", nullable = false, length = 128)
    public String getSourceComponent() {
        return this.sourceComponent;
    }

    public void setSourceComponent(String sourceComponent) {
        this.sourceComponent = sourceComponent;
    }

    @Column(name = "SOURCE_PROPERTY", nullable = false, length = 128)
    public String getSourceProperty() {
        return this.sourceProperty;
    }

    public void setSourceProperty(String sourceProperty) {
        this.sourceProperty = sourceProperty;
    }

    @Column(name = "UNIQUE_INSTANCE_IDENTIFIER_ATTRIBUTE", length = 255)
    public String getUniqueInstanceIdentifierAttribute() {
        return      uniqueInstanceIdentifierAttribute;
    }

    public void setUniqueInstanceIdentifierAttribute(String uniqueInstanceIdentifierAttribute) {
        this.uniqueInstanceIdentifierAttribute = uniqueInstanceIdentifierAttribute;
    }


    
    @Column(name = "UNIQUE_INSTANCE_IDENTIFIER_ATTRIBUTE_VALUE", length = 255)
    public String getUniqueInstanceIdentifierAttributeValue() {
        return uniqueInstanceIdentifierAttributeValue;
    }


    public void setUniqueInstanceIdentifierAttributeValue(
            String uniqueInstanceIdentifierAttributeValue) {
        this.uniqueInstanceIdentifierAttributeValue = uniqueInstanceIdentifierAttributeValue;
    }

    @Column(name = "RENAME", length = 255)
    public String getRename() {
        return this.rename;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }

    @Column(name = "VISIBLE", nullable = false)
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Column(name = "QUICK_INSTALL_PARAMETER", nullable = false)
    public boolean isQuickInstallParameter() {
        return quickInstallParameter;
    }

    public void setQuickInstallParameter(boolean quickInstallParameter) {
        this.quickInstallParameter = quickInstallParameter;
    }


    @Override
    public int hashCode() {
        // Hashes only the two source fields, a subset of what equals compares, so equal objects
        // still share a hash; with both fields null the result is 31*(31*1+0)+0 = 961.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((sourceComponent == null) ? 0 : sourceComponent.hashCode());
        result = prime * result + ((sourceProperty == null) ? 0 : sourceProperty.hashCode());
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses instanceof, so an instance of a subclass can compare equal to a plain instance with
        // the same fields.
        if (!(obj instanceof ReferencedProperty))
            return false;
        ReferencedProperty other = (ReferencedProperty)obj;
        // Null-safe comparison of the source names: two nulls match, and a null against a value
        // does not.
        if (this.sourceComponent == null) {
            if (other.sourceComponent != null)
                return false;
        } else if (!this.sourceComponent.equals(other.sourceComponent))
            return false;
        if (this.sourceProperty == null) {
            if (other.sourceProperty != null)
                return false;
        } else if (!this.sourceProperty.equals(other.sourceProperty))
            return false;
        // Two null components match and one null component fails; when both are set, the decision
        // passes to Component.equals.
        if (this.component == null && other.component != null) {
            return false;
        }
        if (this.component != null && other.component == null) {
            return false;
        }
        if (this.component != null && other.component != null && !this.component.equals(other.component)) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Produces output such as "ReferencedProperty :{refPropId:null, sourceComponent:a,
        // sourceProperty:b, ...}", printing the id first but leaving out the component.
        builder.append("ReferencedProperty :{refPropId:");
        builder.append(refPropId);
        builder.append(", sourceComponent:");
        builder.append(sourceComponent);
        builder.append(", sourceProperty:");
        builder.append(sourceProperty);
        builder.append(", uniqueInstanceIdentifierAttribute:");
        builder.append(uniqueInstanceIdentifierAttribute);
        builder.append(", uniqueInstanceIdentifierAttributeValue:");
        builder.append(uniqueInstanceIdentifierAttributeValue);
        builder.append(", rename:");
        builder.append(rename);
        builder.append(", visible:");
        builder.append(visible);
        builder.append(", quickInstallParameter:");
        builder.append(quickInstallParameter);
        builder.append("}");
        return builder.toString();
    }

}

/*
 * Maps one row of the quick_deploy_optional_component table to an entity. Each row has a required,
 * lazily loaded link to a QuickDeployConfiguration, an optional lazy link to a
 * QuickDeployComponent, plain columns for component id, machine name and platform, and an eagerly
 * loaded set of QuickDeployProperties whose lifecycle follows this entity through cascade and
 * orphan removal. The mapping annotations sit on the getters, so Hibernate reads and writes state
 * through the getter/setter pairs. Equality and hashing use only componentId and machineName, so
 * in a HashSet two rows with the same pair collapse to one even when their ids, configurations or
 * platforms differ.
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
 * Entity class for table quick_deploy_optional_component
 * 
 */
@Entity
@Table(name = "quick_deploy_optional_component", catalog = "deploy_center")
public class QuickDeployOptionalComponent extends AbstractBean {

    private static final long serialVersionUID = -2093048350645712915L;

    /**
     * Filled from the database identity column on insert, so it is null on any instance that has
     * not yet been persisted.
     */
    private Long quickDeployOptionalComponentAutoId;
    private QuickDeployConfiguration quickDeployConfig;
    private String componentId;
    private String machineName;
    private String platform;
    private QuickDeployComponent quickDeployComponent;
    /**
     * Starts as an empty set so an instance built with the no-argument or two-argument constructor
     * never returns null from the getter.
     */
    private Set<QuickDeployProperties> quickDeployProperties = new HashSet<QuickDeployProperties>(0);

    /**
     * JPA needs this no-argument constructor to build instances when loading rows.
     */
    public QuickDeployOptionalComponent() {}

    /**
     * @param quickDeployConfig
     * @param componentId
     */
    public QuickDeployOptionalComponent(QuickDeployConfiguration quickDeployConfig, String componentId) {
        // Leaves machineName, platform and quickDeployComponent null and keeps the empty property
        // set.
        this.quickDeployConfig = quickDeployConfig;
        this.componentId = componentId;
    }

    /**
     * @param quickDeployConfig
     * @param componentId
     * @param machineName
     * @param platform
     * @param quickDeployProperties
     */
    public QuickDeployOptionalComponent(final QuickDeployConfiguration quickDeployConfig, final String componentId, final String machineName, final String platform,
            final Set<QuickDeployProperties> quickDeployProperties) {
        this.quickDeployConfig = quickDeployConfig;
        this.componentId = componentId;
        this.machineName = machineName;
        this.platform = platform;
        // Stores the caller's set reference as-is, so passing null here makes
        // getQuickDeployProperties return null.
        this.quickDeployProperties = quickDeployProperties;
    }


    /**
     * @return the quickDeployOptionalComponentAutoId
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "QUICK_DEPLOY_OPTIONAL_COMPONENT_AUTO_ID", unique = true, nullable = false)
    public Long getQuickDeployOptionalComponentAutoId() {
        return quickDeployOptionalComponentAutoId;
    }

    /**
     * @param quickDeployOptionalComponentAutoId the quickDeployOptionalComponentAutoId to set
     */
    public void setQuickDeployOptionalComponentAutoId(Long quickDeployOptionalComponentAutoId) {
        this.quickDeployOptionalComponentAutoId = quickDeployOptionalComponentAutoId;
    }

    /**
     * @return the quickDeployComponent
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "QUICK_DEPLOY_COMPONENT_AUTO_ID")
    public QuickDeployComponent getQuickDeployComponent() {
        // Lazy fetch means this may be an uninitialized proxy until first accessed; the join
        // column allows null, so a row need not reference a component.
        return quickDeployComponent;
    }

    /**
     * @param quickDeployComponent the quickDeployComponent to set
     */
    public void setQuickDeployComponent(QuickDeployComponent quickDeployComponent) {
        this.quickDeployComponent = quickDeployComponent;
    }


    /**
     * @return the quickDeployConfig
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "QUICK_DEPLOY_CONFIG_AUTO_ID", nullable = false)
    public QuickDeployConfiguration getQuickDeployConfig() {
        return quickDeployConfig;
    }

    /**
     * @param quickDeployConfig the quickDeployConfig to set
     */
    public void setQuickDeployConfig(QuickDeployConfiguration quickDeployConfig) {
        this.quickDeployConfig = quickDeployConfig;
    }

    /**
     * @return the componentId
     */
    @Column(name = "COMPONENT_ID", length = 100)
    public String getComponentId() {
        return componentId;
    }

    /**
     * @param componentId the componentId to set
     */
    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    /**
     * @return the machineName
     */
    @Column(name = "MACHINE_NAME")
    public String getMachineName() {
        return machineName;
    }

    /**
     * @param machineName the machineName to set
     */
    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }


    /**
     * @return the platform
     */
    @Column(name = "PLATFORM")
    public String getPlatform() {
        return platform;
    }

    /**
     * @param platform the platform to set
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * @return the quickDeployProperties
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy = "quickDeployOptionalComponent", orphanRemoval = true)
    @Cascade({CascadeType.ALL})
    public Set<QuickDeployProperties> getQuickDeployProperties() {
        return quickDeployProperties;
    }

    /**
     * @param quickDeployProperties the quickDeployProperties to set
     */
    public void setQuickDeployProperties(Set<QuickDeployProperties> quickDeployProperties) {
        // On a managed entity Hibernate tracks the loaded collection for orphan removal, so
        // handing it a different set instance here can make Hibernate raise an error at flush.
        this.quickDeployProperties = quickDeployProperties;
    }



    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects always get equal hashes; e.g.
        // componentId "A" (hash 65) and null machineName give 31*1+65 = 96, then 96*31+0 = 2976.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((componentId == null) ? 0 : componentId.hashCode());
        result = prime * result + ((machineName == null) ? 0 : machineName.hashCode());
        return result;
    }


    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so an instance of any subclass, such as a
        // generated proxy, is never equal to a plain instance.
        if (getClass() != obj.getClass()) {
            return false;
        }
        QuickDeployOptionalComponent other = (QuickDeployOptionalComponent)obj;
        // Null-safe comparison: two null componentIds count as equal, and a null against a
        // non-null value does not.
        if (componentId == null) {
            if (other.componentId != null) {
                return false;
            }
        } else if (!componentId.equals(other.componentId)) {
            return false;
        }
        if (machineName == null) {
            if (other.machineName != null) {
                return false;
            }
        } else if (!machineName.equals(other.machineName)) {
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
        // The labels carry no separators, so values run into the next label, e.g.
        // "QuickDeployOptionalComponent [id=c1machineName=m1platform=p1quickDeployProperties=[]]".
        builder.append("QuickDeployOptionalComponent [id=");
        builder.append(componentId);
        builder.append("machineName=");
        builder.append(machineName);
        builder.append("platform=");
        builder.append(platform);
        builder.append("quickDeployProperties=");
        // Appending the set calls toString on every contained QuickDeployProperties element.
        builder.append(quickDeployProperties);
        builder.append("]");
        return builder.toString();
    }


}

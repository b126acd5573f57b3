/*
 * Maps one row of deploy_center.dc_locale, holding a DCLocale value stored by its enum name and
 * the PropertyLocalization rows that belong to that locale. The locale column is unique and
 * non-null, and equals and hashCode depend on it alone, so two instances for the same locale
 * compare equal even with different keys. The collection is owned by the deploymentCenterLocale
 * property on the PropertyLocalization side, and all persistence operations cascade from this
 * entity to it.
 */
package com.siemens.deploymentcenter.model.hibernate;

import com.siemens.deploymentcenter.model.common.DCLocale;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * DeploymentCenterLocale.java
 * 
 * This data model represents the locale information of the deployment center application.
 * 
 * 
 * 
 */
@Entity
@Table(name = "dc_locale", catalog = "deploy_center")
public class DeploymentCenterLocale extends AbstractBean {

    private static final long serialVersionUID = -9059891179524969139L;
    private Long id;
    private DCLocale locale;
    /**
     * Starts as an empty set, so callers can add to it on a new instance without a null check.
     * Because of orphanRemoval, an element taken out of this set is deleted from the database when
     * the change is flushed.
     */
    private Set<PropertyLocalization> propertyLocalizations = new HashSet<>(0);

    public DeploymentCenterLocale() {
    }

    public DeploymentCenterLocale(final Long id, final DCLocale locale) {
	super();
	this.id = id;
	this.locale = locale;
    }

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "DC_LOCALE_ID", unique = true, nullable = false)
    public Long getId() {
	return id;
    }

    /**
     * EnumType.STRING stores the constant's name, so reordering DCLocale constants does not change
     * stored values, but renaming one does.
     */
    @Column(name = "DC_LOCALE", unique = true, nullable = false)
    @Enumerated(EnumType.STRING)
    public DCLocale getLocale() {
	return locale;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "deploymentCenterLocale", orphanRemoval = true)
    @Cascade({ CascadeType.ALL })
    public Set<PropertyLocalization> getPropertyLocalizations() {
	return propertyLocalizations;
    }

    public void setId(final Long id) {
	this.id = id;
    }

    public void setLocale(final DCLocale locale) {
	this.locale = locale;
    }

    public void setPropertyLocalizations(final Set<PropertyLocalization> propertyLocalizations) {
	this.propertyLocalizations = propertyLocalizations;
    }

    @Override
    public boolean equals(final Object obj) {
	if (this == obj) {
	    return true;
	}
	if (obj == null) {
	    return false;
	}
	// The getClass check means an instance of a subclass is never equal to an instance of this
	// class.
	if (getClass() != obj.getClass()) {
	    return false;
	}
	final DeploymentCenterLocale other = (DeploymentCenterLocale) obj;
	// Enum constants are single instances, so a reference comparison is enough here.
	if (locale != other.locale) {
	    return false;
	}
	return true;
    }

    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	// only the locale takes part, matching equals
	result = prime * result + (locale == null ? 0 : locale.hashCode());
	return result;
    }

    /**
     * toString() Method
     * @return - return the string
     */
    @Override
    public String toString() {
	// Writes null for the locale part when no locale is set.
	return "DeploymentCenterLocale [id=" + id + ", locale=" + (locale == null ? null : locale.getDCLocale()) + "]";
    }
}

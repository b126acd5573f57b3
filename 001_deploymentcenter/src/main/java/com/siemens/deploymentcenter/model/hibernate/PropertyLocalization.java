package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * POJO class for DC_PROPERTY_LOCALIZATION table
 *
 */

@Entity
@Table(name = "dc_property_localization", catalog = "deploy_center")
public class PropertyLocalization extends AbstractBean {
	
	/**
	 * Fixed serialization id; changing it breaks deserialization of previously serialized
	 * instances.
	 */
	private static final long serialVersionUID = 5801934246990054582L;
	
	/**
	 * Object for dc_property_localization table
	 */
	/** Id of DC_PROPERTY_LOCALIZATION table */
	private Long id;
	/** deploymentCenterLocale of DC_PROPERTY_LOCALIZATION table */
	private DeploymentCenterLocale deploymentCenterLocale;
	/** messageKey of DC_PROPERTY_LOCALIZATION table */
	private String messageKey;
	/** localizedValue of DC_PROPERTY_LOCALIZATION table */
	private String localizedValue;
	
	/**default constructor*/
	public PropertyLocalization() {
		// No-argument constructor required by JPA; the id stays null until the database assigns it
		// on insert.
		super();
	}

	
	/**Paramterized constructor
	 * @param deploymentCenterLocale
	 * @param messageKey
	 * @param localizedValue
	 */
	public PropertyLocalization(DeploymentCenterLocale deploymentCenterLocale,
			String messageKey, String localizedValue) {
		// Locale, key and value are all mapped as NOT NULL, so all three must be set before the
		// entity is flushed.
		super();
		this.deploymentCenterLocale = deploymentCenterLocale;
		this.messageKey = messageKey;
		this.localizedValue = localizedValue;
	}
	/**
	 * id
	 * @return the id
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "PROP_LOCALIZATION_ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	/**
	 * id
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * deploymentCenterLocale
	 * @return the deploymentCenterLocale
	 */

	@ManyToOne(fetch = FetchType.LAZY)
	@Cascade({ CascadeType.PERSIST, CascadeType.MERGE, CascadeType.SAVE_UPDATE, CascadeType.REFRESH,
			CascadeType.REPLICATE, CascadeType.LOCK, CascadeType.EVICT, CascadeType.DETACH })
	@JoinColumn(name = "DC_LOCALE_ID", 
				nullable = false,
				foreignKey=@ForeignKey(name = "fk__dc_property_localization__dc_locale__dc_locale_id"))
	public DeploymentCenterLocale getDeploymentCenterLocale() {
		// Lazy and cascades every operation except delete, so deleting a localization leaves the
		// locale it points to in place.
		// The foreign key name is fixed here so generated schemas carry this name.
		return deploymentCenterLocale;
	}

	/**
	 * deploymentCenterLocale
	 * @param deploymentCenterLocale the deploymentCenterLocale to set
	 */
	public void setDeploymentCenterLocale(
			DeploymentCenterLocale deploymentCenterLocale) {
		this.deploymentCenterLocale = deploymentCenterLocale;
	}

	/**
	 * localizedValue
	 * @return the localizedValue
	 */
	@Column(name = "LOCALIZED_VALUE", nullable = false, length = 4096)
	public String getLocalizedValue() {
		// Holds up to 4096 characters and may not be null.
		return localizedValue;
	}

	/**
	 * localizedString
	 * @param localizedString the localizedString to set
	 */
	public void setLocalizedValue(String localizedString) {
		this.localizedValue = localizedString;
	}

	/**
	 * messageKey
	 * @return the messageKey
	 */
	@Column(name = "MESSAGE_KEY", nullable = false, length = 512)
	public String getMessageKey() {
		// Holds up to 512 characters and may not be null. Together with the locale it makes up
		// equality.
		return messageKey;
	}

	/**
	 * messageKey
	 * @param messageKey the messageKey to set
	 */
	public void setMessageKey(String messageKey) {
		this.messageKey = messageKey;
	}

	
	/**
	 * Property Localization Object properties are deploymentCenterLocale,
	 * messageKey
	 * 
	 * @return result
	 */
	@Override
	public int hashCode() {
		// Hashes the locale object itself, while equals compares the locale's
		// getLocale().getDCLocale() value. Both rules must be kept in step when either one
		// changes.
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((deploymentCenterLocale == null) ? 0 : deploymentCenterLocale
						.hashCode());
		result = prime * result + ((messageKey == null) ? 0 : messageKey.hashCode());
		return result;
	}

	/**
	 * Property Localization Object properties are deploymentCenterLocale,
	 * messageKey
	 * 
	 * @param obj
	 * @return true/false
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass()) {
			return false;
		}
		PropertyLocalization other = (PropertyLocalization) obj;
		// Locales are compared by their getLocale().getDCLocale() value rather than by object
		// identity or id. This dereferences both locales, which with a lazy association needs an
		// open session.
		if (deploymentCenterLocale == null) {
			if (other.deploymentCenterLocale != null)
				return false;
		} else if (other.deploymentCenterLocale == null
				|| !deploymentCenterLocale.getLocale().getDCLocale()
				.equals(other.deploymentCenterLocale.getLocale().getDCLocale()))
			return false;
		if (messageKey == null) {
			if (other.messageKey != null)
				return false;
		} else if (!messageKey.equals(other.messageKey))
			return false;
		return true;
	}
	
	/**
	 *  PropertyLocalization Object properties : id, key, locale, localizedString
	 */
	@Override
	public String toString() {
		// Output reads the locale through getLocale().getDCLocale(), so the locale association is
		// loaded here.
		StringBuilder builder = new StringBuilder();
		builder.append("PropertyLocalization [id=");
		builder.append(id);
		builder.append(", messageKey=");
		builder.append(messageKey);
		builder.append(", ");
		builder.append("locale=");
		builder.append(deploymentCenterLocale.getLocale().getDCLocale());
		builder.append(", ");
		builder.append("localizedString=");
		builder.append(localizedValue+ "]");
		return builder.toString();
	}

  

}

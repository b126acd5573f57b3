/*
 * Maps one configurable attribute of a Software entity to the component_property table, with the
 * JPA annotations placed on the getters so the persistence provider reads and writes through the
 * accessor pairs. Each row belongs to one Software through SOFTWARE_ID and owns a set of
 * ContributedProperty rows that are cascaded with it, while DeployedCompProperty rows only point
 * back to it. The copy constructor clones a property onto another Software, remapping the owner
 * and rebuilding the contributed properties against the clone. Identity in equals and hashCode
 * rests only on the owning Software and the name, so the generated id plays no part in set
 * membership.
 */
package com.siemens.deploymentcenter.model.hibernate;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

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
import javax.persistence.Transient;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * The deployable component attributes.
 * 
 */
@Entity
@Table(name = "component_property", catalog = "deploy_center")
public class ComponentProperty extends AbstractBean {

	private static final long serialVersionUID = -5644951159899365092L;
	/**
	 * Database-generated identity, null until the entity is inserted; it is left out of equals and
	 * hashCode, so saving an instance does not change its hash while it sits in a set.
	 */
	private Long propertyAutoId;
	private Software software;
	private String name;
	private String displayName;
	private boolean packageProperty;
	/**
	 * Free-text owner reference; the copy constructor treats it as the string form of a Software
	 * id, and isMassDeployProperty uses it as the prefix of the expected name.
	 */
	private String owner;
	private String defaultValue;
	private String description;
	private boolean editable;
	private boolean array;
	private boolean modifiableAfterInstall;

	private boolean optional;
	private boolean quickInstallParameter;
	/**
	 * This and the other Boolean wrapper fields map to nullable columns, so null is a third state
	 * beside true and false; isGlobalInstanceParameterConfiguredComponent reads null as false.
	 */
	private Boolean globalInstanceParameter;

	private String type;
	private boolean visible;
	private String temDataGuid;
	private String temPropertyName;
	private String validators;
	private String alias;
	private boolean computed;
	private Boolean watcher;
	private String uniqueAttributeValue;
	private String validateIfKey;
	private String validateIfValue;
	private Boolean renewable;
	private Boolean modifiableDuringUpgrade;
	private Boolean referenceOverridable;

	/**
	 * Both related sets start empty so that a new, unsaved instance can be streamed or added to
	 * without a null check; the full constructor and the setters replace them with whatever set is
	 * passed, null included.
	 */
	private Set<ContributedProperty> contributedProperties = new HashSet<ContributedProperty>(
			0);
	private Set<DeployedCompProperty> deployedCompProperties = new HashSet<DeployedCompProperty>(
			0);
	/**
	 * Assigned only through its setter; none of the constructors set it.
	 */
	private String defaultSelection;
	private String subsequentDefaultValue;

	/**
	 * No-argument constructor used by JPA to build instances from rows; fields keep their
	 * defaults, which are false for primitives, null for references and empty for the two sets.
	 */
	public ComponentProperty() {

	}

	/**
	 * Builds a property from the required names and flags only; owner, default value, description
	 * and every Boolean wrapper stay null, and both related sets stay empty.
	 */
	public ComponentProperty(Software software, String name, String displayName, boolean packageProperty, boolean editable,
			boolean array, boolean modifiableAfterInstall, boolean optional,
			boolean quickInstallParameter, String type,
			boolean visible) {
		this.software = software;
		this.name = name;
		this.displayName = displayName;
		this.packageProperty = packageProperty;
		this.editable = editable;
		this.array = array;
		this.modifiableAfterInstall = modifiableAfterInstall;
		this.optional = optional;
		this.quickInstallParameter = quickInstallParameter;
		this.type = type;
		this.visible = visible;
	}

	/**
	 * Assigns every passed value, keeping the two given sets by reference rather than copying
	 * them; referenceOverridable, globalInstanceParameter, defaultSelection and
	 * subsequentDefaultValue are not parameters here and stay null.
	 */
	public ComponentProperty(Software software, String name, String displayName, boolean packageProperty, String owner,
			String defaultValue, String description, boolean editable,
			boolean array, boolean modifiableAfterInstall, boolean optional,
			boolean quickInstallParameter, String type,
			boolean visible, String temDataGuid, String temPropertyName,
			String validators, String alias,
			Set<ContributedProperty> contributedProperties,
			Set<DeployedCompProperty> deployedCompProperties, boolean computed,
			Boolean watcher, String uniqueAttributeValue, Boolean renewable,
			Boolean modifiableDuringUpgrade, String validateIfKey,
			String validateIfValue) {
		this.software = software;
		this.name = name;
		this.displayName = displayName;
		this.packageProperty = packageProperty;
		this.owner = owner;
		this.defaultValue = defaultValue;
		this.description = description;
		this.editable = editable;
		this.array = array;
		this.modifiableAfterInstall = modifiableAfterInstall;

		this.optional = optional;
		this.quickInstallParameter = quickInstallParameter;
		this.type = type;
		this.visible = visible;
		this.temDataGuid = temDataGuid;
		this.temPropertyName = temPropertyName;
		this.validators = validators;
		this.alias = alias;
		this.contributedProperties = contributedProperties;
		this.deployedCompProperties = deployedCompProperties;
		this.computed = computed;
		this.watcher = watcher;
		this.uniqueAttributeValue = uniqueAttributeValue;
		this.renewable = renewable;
		this.modifiableDuringUpgrade = modifiableDuringUpgrade;
		this.validateIfKey = validateIfKey;
		this.validateIfValue = validateIfValue;
	}

	/**
	 * Clones a property onto newSoftware: scalar values come from the source, the owner is
	 * remapped when it named oldSoftware, and each contributed property is rebuilt against this
	 * instance. defaultSelection, validateIfKey, validateIfValue, modifiableDuringUpgrade and
	 * globalInstanceParameter are not copied and stay null, deployedCompProperties stays empty,
	 * and the id stays null so the clone is inserted as a new row.
	 */
	public ComponentProperty(ComponentProperty copyFromComponentProperty,
			Software oldSoftware, Software newSoftware) {
		this.software = newSoftware;
		this.name = copyFromComponentProperty.name;
		this.displayName = copyFromComponentProperty.displayName;
		this.packageProperty = copyFromComponentProperty.packageProperty;
		this.owner = copyFromComponentProperty.owner;
		this.defaultValue = copyFromComponentProperty.defaultValue;
		this.description = copyFromComponentProperty.description;
		this.editable = copyFromComponentProperty.editable;
		this.array = copyFromComponentProperty.array;
		this.modifiableAfterInstall = copyFromComponentProperty.modifiableAfterInstall;
		this.optional = copyFromComponentProperty.optional;
		this.quickInstallParameter = copyFromComponentProperty.quickInstallParameter;
		this.type = copyFromComponentProperty.type;
		this.visible = copyFromComponentProperty.visible;
		this.temDataGuid = copyFromComponentProperty.temDataGuid;
		this.temPropertyName = copyFromComponentProperty.temPropertyName;
		this.validators = copyFromComponentProperty.validators;
		this.alias = copyFromComponentProperty.alias;
		this.computed = copyFromComponentProperty.computed;
		this.watcher = copyFromComponentProperty.watcher;
		this.uniqueAttributeValue = copyFromComponentProperty.uniqueAttributeValue;
		this.renewable = copyFromComponentProperty.renewable;
		this.referenceOverridable = copyFromComponentProperty.referenceOverridable;
		this.subsequentDefaultValue = copyFromComponentProperty.subsequentDefaultValue;
		// The owner is compared as text with the old Software's id: with old id 42 and owner "42"
		// the owner becomes the new id's text, say "57", while an owner of "13" or null keeps the
		// copied value. oldSoftware must be non-null here; newSoftware is read only when the owner
		// matches.
		if (String.valueOf(oldSoftware.getSoftwareAutoId()).equals(
				copyFromComponentProperty.getOwner())) {
			this.owner = String.valueOf(newSoftware.getSoftwareAutoId());
		}

		// Each source contributed property is passed with this new instance to the
		// ContributedProperty constructor, and the results are gathered into a fresh set that
		// replaces the empty default; entries that ContributedProperty treats as equal collapse
		// into one, and a null source set throws here.
		this.setContributedProperties(copyFromComponentProperty
				.getContributedProperties()
				.stream()
				.map(contributedProperty -> new ContributedProperty(
						contributedProperty, this)).collect(Collectors.toSet()));
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "PROPERTY_AUTO_ID", unique = true, nullable = false)
	public Long getPropertyAutoId() {
		return this.propertyAutoId;
	}

	public void setPropertyAutoId(Long propertyAutoId) {
		this.propertyAutoId = propertyAutoId;
	}

	/**
	 * @return the software
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SOFTWARE_ID", nullable = false)
	public Software getSoftware() {
		// The association is LAZY, so this may return a proxy that loads the Software row on first
		// use; SOFTWARE_ID is not nullable, so a property cannot be saved without a Software.
		return software;
	}

	/**
	 * @param software
	 *            the software to set
	 */
	public void setSoftware(Software software) {
		this.software = software;
	}

	@Column(name = "NAME", nullable = false, length = 128)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "DISPLAY_NAME", nullable = false, length = 128)
	public String getDisplayName() {
		return this.displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Column(name = "PACKAGE_PROPERTY", nullable = false)
	public boolean isPackageProperty() {
		return this.packageProperty;
	}

	/**
	 * @param packageProperty
	 *            the packageProperty to set
	 */
	public void setPackageProperty(boolean packageProperty) {
		this.packageProperty = packageProperty;
	}

	@Column(name = "OWNER", length = 100)
	public String getOwner() {
		return this.owner;
	}

	/**
	 * @param owner
	 *            the owner to set
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	@Column(name = "DEFAULT_VALUE", length = 512)
	public String getDefaultValue() {
		return this.defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
	
	@Column(name = "DEFAULT_SELECTION", length = 512)
	public String getDefaultSelection() {
		return this.defaultSelection;
	}

	public void setDefaultSelection(String defaultSelection) {
		this.defaultSelection = defaultSelection;
	}

	@Column(name = "DESCRIPTION", length = 1024)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "EDITABLE", nullable = false)
	public boolean isEditable() {
		return editable;
	}

	/**
	 * @param editable
	 *            the editable to set
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	@Column(name = "IS_ARRAY", nullable = false)
	public boolean isArray() {
		return array;
	}

	/**
	 * @param array
	 *            the array to set
	 */
	public void setArray(boolean array) {
		this.array = array;
	}

	/**
	 * @return the modifiableAfterInstall
	 */
	@Column(name = "MODIFIABLE_AFTER_INSTALL", nullable = false)
	public boolean isModifiableAfterInstall() {
		return modifiableAfterInstall;
	}

	/**
	 * @param modifiableAfterInstall
	 *            the modifiableAfterInstall to set
	 */
	public void setModifiableAfterInstall(boolean modifiableAfterInstall) {
		this.modifiableAfterInstall = modifiableAfterInstall;
	}

	@Column(name = "OPTIONAL", nullable = false)
	public boolean isOptional() {
		return optional;
	}

	/**
	 * @param optional
	 *            the optional to set
	 */
	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	/**
	 * @return the quickInstallParameter
	 */
	@Column(name = "QUICK_INSTALL_PARAMETER", nullable = false)
	public boolean isQuickInstallParameter() {
		return quickInstallParameter;
	}

	/**
	 * @param quickInstallParameter
	 *            the quickInstallParameter to set
	 */
	public void setQuickInstallParameter(boolean quickInstallParameter) {
		this.quickInstallParameter = quickInstallParameter;
	}

	@Column(name = "TYPE", nullable = false, length = 32)
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Column(name = "VISIBLE", nullable = false)
	public boolean isVisible() {
		return this.visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Column(name = "TEM_DATA_GUID", length = 512)
	public String getTemDataGuid() {
		return this.temDataGuid;
	}

	public void setTemDataGuid(String temDataGuid) {
		this.temDataGuid = temDataGuid;
	}

	@Column(name = "TEM_PROPERTY_NAME", length = 255)
	public String getTemPropertyName() {
		return this.temPropertyName;
	}

	public void setTemPropertyName(String temPropertyName) {
		this.temPropertyName = temPropertyName;
	}

	/**
	 * @return the validators
	 */
	public String getValidators() {
		return validators;
	}

	/**
	 * @param validators
	 *            the validators to set
	 */
	@Column(name = "validators", length = 255)
	public void setValidators(String validators) {
		this.validators = validators;
	}

	/**
	 * @return the alias
	 */
	@Column(name = "ALIAS", length = 128)
	public String getAlias() {
		return alias;
	}

	/**
	 * @param alias
	 *            the alias to set
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * @return the contributedProperties
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "componentProperty")
	@Cascade({ CascadeType.ALL })
	public Set<ContributedProperty> getContributedProperties() {
		// mappedBy makes the ContributedProperty side own the foreign key, so adding an entry to
		// this set alone does not write the link; CascadeType.ALL carries saving, updating and
		// deleting of this property on to every entry.
		return contributedProperties;
	}

	/**
	 * @param contributedProperties
	 *            the contributedProperties to set
	 */
	public void setContributedProperties(
			Set<ContributedProperty> contributedProperties) {
		this.contributedProperties = contributedProperties;
	}

	/**
	 * @return the deployedCompProperties
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "componentProperty")
	public Set<DeployedCompProperty> getDeployedCompProperties() {
		// Inverse side with no cascade: deployed values are saved and removed on their own, and
		// changing this set does not write their foreign key.
		return deployedCompProperties;
	}

	/**
	 * @param deployedCompProperties
	 *            the deployedCompProperties to set
	 */
	public void setDeployedCompProperties(
			Set<DeployedCompProperty> deployedCompProperties) {
		this.deployedCompProperties = deployedCompProperties;
	}

	/**
	 * @return the computed
	 */
	@Column(name = "COMPUTED", nullable = false)
	public boolean isComputed() {
		return computed;
	}

	/**
	 * @param computed
	 *            the computed to set
	 */
	public void setComputed(boolean computed) {
		this.computed = computed;
	}

	/**
	 * @return the watcher
	 */
	@Column(name = "WATCHER")
	public Boolean getWatcher() {
		return watcher;
	}

	/**
	 * @return the uniqueAttributeValue
	 */
	@Column(name = "UNIQUE_ATTRIBUTE_VALUE", length = 255)
	public String getUniqueAttributeValue() {
		return uniqueAttributeValue;
	}

	public void setUniqueAttributeValue(String uniqueAttributeValue) {
		this.uniqueAttributeValue = uniqueAttributeValue;
	}

	/**
	 * @param watcher
	 *            the watcher to set
	 */
	public void setWatcher(Boolean watcher) {
		this.watcher = watcher;
	}

	/**
	 * @return the renewable
	 */
	@Column(name = "RENEWABLE")
	public Boolean getRenewable() {
		return renewable;
	}

	/**
	 * @param renewable
	 *            the renewable to set
	 */
	public void setRenewable(Boolean renewable) {
		this.renewable = renewable;
	}

	/**
	 * @return the modifiableDuringUpgrade
	 */
	@Column(name = "MODIFIABLE_DURING_UPGRADE")
	public Boolean getModifiableDuringUpgrade() {
		return modifiableDuringUpgrade;
	}

	/**
	 * @param modifiableDuringUpgrade
	 *            the modifiableDuringUpgrade to set
	 */
	public void setModifiableDuringUpgrade(Boolean modifiableDuringUpgrade) {
		this.modifiableDuringUpgrade = modifiableDuringUpgrade;
	}

	/**
	 * @return the referenceOverridable
	 */
	@Column(name = "REFERENCE_OVERRIDABLE")
	public Boolean getReferenceOverridable() {
		return referenceOverridable;
	}

	/**
	 * @param referenceOverridable
	 *            the referenceOverridable to set
	 */
	public void setReferenceOverridable(final Boolean referenceOverridable) {
		this.referenceOverridable = referenceOverridable;
	}

	/**
	 * @return the validateIfKey
	 */
	@Column(name = "VALIDATE_IF_KEY")
	public String getValidateIfKey() {
		return validateIfKey;
	}

	/**
	 * @param validateIfKey
	 *            the validateIfKey to set
	 */
	public void setValidateIfKey(String validateIfKey) {
		this.validateIfKey = validateIfKey;
	}

	/**
	 * @return the validateIfValue
	 */
	@Column(name = "VALIDATE_IF_VALUE")
	public String getValidateIfValue() {
		return validateIfValue;
	}

	/**
	 * @param validateIfValue
	 *            the validateIfValue to set
	 */
	public void setValidateIfValue(String validateIfValue) {
		this.validateIfValue = validateIfValue;
	}

	/**
	 * @return the globalInstanceParameter
	 */
	@Column(name = "GLOBAL_INSTANCE_PARAMETER")
	public Boolean getGlobalInstanceParameter() {
		return globalInstanceParameter;
	}

	/**
	 * @param globalInstanceParameter
	 *            the globalInstanceParameter to set
	 */
	public void setGlobalInstanceParameter(Boolean globalInstanceParameter) {
		this.globalInstanceParameter = globalInstanceParameter;
	}

	/**
	 * @return the subsequentDefaultValue
	 */
	@Column(name="SUBSEQUENT_DEFAULT_VALUE", length = 255)
	public String getSubsequentDefaultValue() {
		return subsequentDefaultValue;
	}

	/**
	 * @param subsequentDefaultValue the subsequentDefaultValue to set
	 */
	public void setSubsequentDefaultValue(String subsequentDefaultValue) {
		this.subsequentDefaultValue = subsequentDefaultValue;
	}
	
	/**
     * It identifies if the component is a global instance parameter
     * configured component
     * 
     * @return boolean, if it is global configured component. TRUE else FALSE
     */
    @Transient
    public boolean isGlobalInstanceParameterConfiguredComponent() {
        // Only an explicit TRUE counts; both null and FALSE give false.
        return Boolean.TRUE.equals(globalInstanceParameter);
    }

    /**
     * @return boolean, if it is mass deploy property. TRUE else FALSE
     */
    @Transient
    public boolean isMassDeployProperty() {
       // True when the name equals owner + ".massDeployCheck" ignoring case, e.g. owner "42" with
       // name "42.MassDeployCheck" gives true while name "42.check" gives false. A null owner is
       // joined as the text "null", and a null name throws NullPointerException.
       return name.equalsIgnoreCase(String.join(".",owner,"massDeployCheck"));
     }

	@Override
	public int hashCode() {
		// Combines only software and name, in step with equals: with part hashes s and n the
		// result is 31 * (31 + s) + n, and a null part counts as 0. Changing the name or software
		// of an instance held in a HashSet leaves it in the wrong bucket.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((getSoftware() == null) ? 0 : getSoftware().hashCode());
		result = prime * result
				+ ((getName() == null) ? 0 : getName().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Two properties are equal when they belong to equal Software and share a name, whatever
		// their ids or other settings, so a set holds at most one property per name for each
		// Software.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		ComponentProperty other = (ComponentProperty) obj;
		if (getSoftware() == null) {
			if (other.software != null)
				return false;
		} else if (!getSoftware().equals(other.getSoftware()))
			return false;
		if (getName() == null) {
			if (other.name != null)
				return false;
		} else if (!getName().equals(other.getName()))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints most scalar fields but not software or the two related sets, so building the text
		// does not touch the lazy associations.
		StringBuilder builder = new StringBuilder();
		builder.append("ComponentProperty :{");
		builder.append("propertyAutoId:");
		builder.append(propertyAutoId);
		builder.append(", name:");
		builder.append(name);
		builder.append(", displayName:");
		builder.append(displayName);
		builder.append(", packageProperty:");
		builder.append(packageProperty);
		builder.append(", owner:");
		builder.append(owner);
		builder.append(", defaultValue:");
		builder.append(defaultValue);
		builder.append(", editable=");
		builder.append(editable);
		builder.append(", array:");
		builder.append(array);
		builder.append(", validators:");
		builder.append(validators);
		builder.append(", modifiableAfterInstall:");
		builder.append(modifiableAfterInstall);
		builder.append(", optional:");
		builder.append(optional);
		builder.append(", quickInstallParameter:");
		builder.append(quickInstallParameter);
		builder.append(", type:");
		builder.append(type);
		builder.append(", visible:");
		builder.append(visible);
		builder.append(", temDataGuid:");
		builder.append(temDataGuid);
		builder.append(", temPropertyName:");
		builder.append(temPropertyName);
		builder.append(", computed:");
		builder.append(computed);
		builder.append(", watcher:");
		builder.append(watcher);
		builder.append(", uniqueAttributeValue:");
		builder.append(uniqueAttributeValue);
		builder.append(", renewable:");
		builder.append(renewable);
		builder.append(", modifiableDuringUpgrade:");
		builder.append(modifiableDuringUpgrade);
		builder.append(", modifiableDuringUpgrade:");
		builder.append(modifiableDuringUpgrade);
		builder.append(", globalInstanceParameter:");
		builder.append(globalInstanceParameter);
		builder.append(", validateIfKey:");
		builder.append(validateIfKey);
		builder.append(", validateIfValue:");
		builder.append(validateIfValue);
		builder.append(", referenceOverridable:");
		builder.append(referenceOverridable);
		builder.append(", defaultSelection = ");
		builder.append(defaultSelection);
		builder.append(", subsequentDefaultValue:");
		builder.append(subsequentDefaultValue);
		builder.append("}");
		return builder.toString();
	}
}

/*
 * Maps one row of the environment table, whose NAME must be unique, and derives filtered views of
 * its child records. Deployed components, installed software, selected options, configuration
 * modelings and data elements are lazily loaded one-to-many sets, each linked through the child's
 * environment property, so the transient getters that iterate them trigger loading and need the
 * session that loaded the entity. Most views drop obsoleted entries. getActiveInstalledSoftwares
 * also hides a foundation parent when an active foundation service pack exists, and the option,
 * package, foundation-version and property views build on it. equals and hashCode use only the
 * generated id.
 */
package com.siemens.deploymentcenter.model.hibernate;

import com.siemens.deploymentcenter.common.constants.DCEnvironmentTypes;
import com.siemens.deploymentcenter.common.constants.ObsoletedReason;
import com.siemens.deploymentcenter.common.dependencymanager.SoftwareComparator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.Size;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name="environment"
    ,catalog="deploy_center"
    ,uniqueConstraints = { @UniqueConstraint(columnNames={"NAME"}) }
)
public class Environment extends AbstractBean {

	private static final long serialVersionUID = 2417872430073758677L;

	private Long envId;
	
	@Size(max = 100)
	private String name;
	
	@Size(max = 500)
	private String description;
	
	@Size(max = 50)
	private String siteId;
	
	@Size(max = 128)
	private String siteName;
	
	@Size(max = 100)
	private String siteLocation;
	
	private String status;
	
	@Size(max = 128)
	private String type;
	
	@Size(max = 50)
	private String archType;
	
	@Size(max = 128)
	private String configId;
	
	private String operationMode;
	
	@Size(max = 50)
	private String deploymentType;
	
	// Collections start as empty sets so the transient views can iterate a freshly built entity;
	// the full constructor and the setters replace them with the caller's sets by reference.
	private Set<DeployedComponent> deployedComponents = new HashSet<DeployedComponent>(0);
	
	private Set<InstalledSoftware> installedSoftwares = new HashSet<InstalledSoftware>(0);
	
	private Set<ConfigurationModeling> configurationModelings = new HashSet<ConfigurationModeling>(0);
	
	private Set<SelectedSoftwareOption> selectedSoftwareOptions = new HashSet<SelectedSoftwareOption>(0);
	
	// Excluded from persistence; only getSortedActiveInstalledSoftware uses it, to order entries
	// whose Software objects differ.
	@Transient
	private SoftwareComparator softwareComparator = new SoftwareComparator();
	
	private Set<TEMDataElement> temDataElements = new HashSet<TEMDataElement>();

	public Environment() {
		super();
	}
	
	// Sets the columns the mapping declares non-null (name, site location, status, type) plus site
	// name; envId stays null until the row is inserted.
	public Environment(String name, String siteName, String siteLocation,
			String status, String type) {
		super();
		this.name = name;
		this.siteName = siteName;
		this.siteLocation = siteLocation;
		this.status = status;
		this.type = type;
	}

	// Keeps every passed set as given, with no copy, so later changes the caller makes to those
	// sets show up in this entity.
	public Environment(String name, String description, String siteId,
			String siteName, String siteLocation, String status, String type,
			String archType, Set<DeployedComponent> deployedComponents, Set<InstalledSoftware> installedSoftwares, 
			Set<ConfigurationModeling> configurationModelings, 
			Set<SelectedSoftwareOption> selectedSoftwareOptions, Set<TEMDataElement> temDataElements,
			String configId, String deploymentType) {
		super();
		this.name = name;
		this.description = description;
		this.siteId = siteId;
		this.siteName = siteName;
		this.siteLocation = siteLocation;
		this.status = status;
		this.type = type;
		this.archType = archType;
		this.deployedComponents = deployedComponents;
		this.installedSoftwares = installedSoftwares;
		this.configurationModelings = configurationModelings;
		this.selectedSoftwareOptions = selectedSoftwareOptions;
		this.temDataElements = temDataElements;
		this.configId = configId;
		this.deploymentType = deploymentType;
	}
	
	// IDENTITY leaves the id to the database on insert, so envId is null for any instance not yet
	// saved.
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ENV_ID", unique=true, nullable=false)
	public Long getEnvId() {
		return this.envId;
	}
	
	public void setEnvId(Long envId) {
		this.envId = envId;
	}
	
	@Column(name="NAME", nullable=false, length=100)
	public String getName() {
		return this.name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	@Column(name="DESCRIPTION", length=500)
	public String getDescription() {
		return this.description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	@Column(name="SITE_ID", length=50)
	public String getSiteId() {
		return this.siteId;
	}
	
	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
	
	@Column(name="SITE_NAME", length=128)
	public String getSiteName() {
		return this.siteName;
	}
	
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}
	
	@Column(name="SITE_LOCATION", nullable=false, length=100)
	public String getSiteLocation() {
		return this.siteLocation;
	}
	
	public void setSiteLocation(String siteLocation) {
		this.siteLocation = siteLocation;
	}
	
	@Column(name="STATUS", nullable=false, length=45)
	public String getStatus() {
		return this.status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	@Column(name="TYPE", nullable=false, length=128)
	public String getType() {
		return this.type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	@Column(name="CONFIG_ID", length=128)
	public String getConfigId() {
		return this.configId;
	}
	
	public void setConfigId(String configId) {
		this.configId = configId;
	}
	
	// Cascade ALL with orphanRemoval means saving the environment saves its components, and
	// removing one from this set deletes its row on flush; the child's environment property holds
	// the link, so it must point here.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "environment", orphanRemoval=true)
	@Cascade({CascadeType.ALL})
	public Set<DeployedComponent> getDeployedComponents() {
		return this.deployedComponents;
	}
	

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "environment", orphanRemoval=true)
	@Cascade({CascadeType.ALL})
	public Set<SelectedSoftwareOption> getSelectedSoftwareOptions() {
		return this.selectedSoftwareOptions;
	}
	
	public void setSelectedSoftwareOptions(
			Set<SelectedSoftwareOption> selectedSoftwareOptions) {
		this.selectedSoftwareOptions = selectedSoftwareOptions;
	}
	
	
	
	// Returns non-obsoleted components whose component is visible; it reads the raw field, so the
	// list order follows HashSet iteration and is not stable between calls.
	@Transient
	public List<DeployedComponent> getImpactedDeployedComponents() {
		List<DeployedComponent> impactedComponents = new ArrayList<DeployedComponent>();
		for (DeployedComponent deployedComponent :this.deployedComponents) {
			if (!deployedComponent.isObsoleted() && deployedComponent.getComponent().isVisible()) {
				impactedComponents.add(deployedComponent);
			}
		}
		return impactedComponents;
	}
	
	// Builds a new list on each call, so callers may modify it without affecting the mapped set.
	@Transient
	public List<DeployedComponent> getActiveDeployedComponents() {
		List<DeployedComponent> activeComponents = new ArrayList<DeployedComponent>();
		for (DeployedComponent deployedComponent :this.deployedComponents) {
			if (!deployedComponent.isObsoleted()) {
				activeComponents.add(deployedComponent);
			}
		}
		return activeComponents;
	} 
	
	// Keeps active components whose component has a non-empty deployment sequence; that sequence
	// must not be null, or isEmpty throws.
	@Transient
	public List<DeployedComponent> getScriptOrderDependantComponents() {
		List<DeployedComponent> scriptOrderDependantComponents = new ArrayList<DeployedComponent>();
		for (DeployedComponent deployedComponent :getActiveDeployedComponents()) {
			if (!deployedComponent.getComponent().getDeploymentSequence().isEmpty()) {
				scriptOrderDependantComponents.add(deployedComponent);
			}
		}
		return scriptOrderDependantComponents;
	} 
	
	// For each active installed software, keeps the properties whose trimmed owner equals the
	// software auto id as text, ignoring case. For example, auto id 42 matches owner " 42 ". A
	// null owner throws.
	@Transient
	public List<ComponentProperty> getActiveSoftwareOptions() {
		List<ComponentProperty> softwareOptions = new ArrayList<ComponentProperty>();
		for (InstalledSoftware software :getActiveInstalledSoftwares()) {
			for (ComponentProperty property :software.getSoftware().getComponentProperties()){
				if(String.valueOf(software.getSoftware().getSoftwareAutoId()).equalsIgnoreCase(property.getOwner().trim())) {
					softwareOptions.add(property);
				}
			}
		}
		return softwareOptions;
	}
	
	// Boolean.TRUE.equals treats a null appListSupported flag as false rather than throwing.
	@Transient
	public List<DeployedComponent> getAppSupportedActiveDeployedComponents() {
		return getActiveDeployedComponents().stream()
		.filter(deployedComponent -> Boolean.TRUE.equals(deployedComponent.getComponent().getAppListSupported()))
		.collect(Collectors.toList());
	}

	// Groups active components by component name, with each list in set iteration order;
	// groupingBy throws if any name is null.
	@Transient
	public Map<String, List<DeployedComponent>> getActiveDeployedComponentsMap() {
		return getActiveDeployedComponents().stream()
		.collect(Collectors.groupingBy(deployedComponent->deployedComponent.getComponent().getName()));
	}
	
	public void setDeployedComponents(Set<DeployedComponent> deployedComponents) {
		this.deployedComponents = deployedComponents;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "environment", orphanRemoval=true)
	@Cascade({CascadeType.ALL})
	public Set<InstalledSoftware> getInstalledSoftwares() {
		return this.installedSoftwares;
	}
	
	public void setInstalledSoftwares(Set<InstalledSoftware> installedSoftwares) {
		this.installedSoftwares = installedSoftwares;
	}

	// Unlike the other collections, this one has no cascade, so its rows must be saved separately;
	// orphanRemoval still deletes the rows removed from this set.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "environment", orphanRemoval=true)
	public Set<ConfigurationModeling> getConfigurationModelings() {
		return this.configurationModelings;
	}
	
	public void setConfigurationModelings(Set<ConfigurationModeling> configurationModelings) {
		this.configurationModelings = configurationModelings;
	}

	@Column(name="ARCH_TYPE", length=50)
	public String getArchType() {
		return this.archType;
	}

	public void setArchType(String archType) {
		this.archType = archType;
	}
	
	@Column(name="OPERATION_MODE", length=128)
	public String getOperationMode() {
		return this.operationMode;
	}

	public void setOperationMode(String operationMode) {
		this.operationMode = operationMode;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "environment", orphanRemoval=true)
	@Cascade({CascadeType.ALL})
	public Set<TEMDataElement> getTemDataElements() {
		return temDataElements;
	}

	public void setTemDataElements(Set<TEMDataElement> temDataElements) {
		this.temDataElements = temDataElements;
	}
	
	@Column(name="DEPLOYMENT_TYPE", length=50)
	public String getDeploymentType() {
		return deploymentType;
	}

	public void setDeploymentType(String deploymentType) {
		this.deploymentType = deploymentType;
	}

	// Keeps installed software that is not obsoleted and has neither an obsoleted reason nor an
	// obsoletedBy link. It reads the raw set, so a foundation parent is not hidden as in
	// getActiveInstalledSoftwares.
	@Transient
	public Set<InstalledSoftware> getSortedActiveInstalledSoftware() {
		TreeSet<InstalledSoftware> sortedSet = new TreeSet<>(new Comparator<InstalledSoftware>() {
			@Override
			public int compare(InstalledSoftware installedSoftware1, InstalledSoftware installedSoftware2) {
				Software software1 = installedSoftware1.getSoftware();
				Software software2 = installedSoftware2.getSoftware();
				// For the same Software the comparator never returns 0: it returns 1 when the
				// first entry has no id and -1 otherwise. As a result, both entries stay in the
				// TreeSet instead of one being dropped.
				if (software1.equals(software2)) {
					return installedSoftware1.getInstSoftwareId() == null ? 1 : -1;
				}
				// Where softwareComparator returns 0 for two different Software objects, the
				// TreeSet keeps only the entry added first.
				return softwareComparator.compare(software1, software2);
			}
		});
		for (InstalledSoftware installedSoftware : installedSoftwares){
			if(!installedSoftware.isObsoleted()
				&& (installedSoftware.getObsoletedReason() == null)
				&& (installedSoftware.getObsoletedBy() == null)){
				sortedSet.add(installedSoftware);
			}
		}
		return sortedSet;
	}

	// True on the first selected option whose value equals the SINGLE type value, ignoring case;
	// an empty option set gives false.
	@Transient
	public boolean isSingleBoxEnvironment() {
		boolean isSingleBox = false;
		for (SelectedSoftwareOption option :getSelectedSoftwareOptions()) {
			if(DCEnvironmentTypes.SINGLE.value().equalsIgnoreCase(option.getOptionValue())){
				isSingleBox = true;
				break;
			}
		}
		return isSingleBox;
	}
	
	// Example: active entries A (foundation parent), B (foundation, non-parent) and C (not
	// foundation). B makes the flag true, so A is skipped and B and C are returned. Without B, all
	// three are returned.
	@Transient
	public Set<InstalledSoftware> getActiveInstalledSoftwares() {
		boolean envContainsFoundationServicePack = envContainsFoundationServicePack();
		Set<InstalledSoftware> activeInstalledSoftwares = new HashSet<InstalledSoftware>();
		for (InstalledSoftware installedSoftware :installedSoftwares) {
			if (installedSoftware.isActiveInstalledSoftware() ) {
				if (!envContainsFoundationServicePack) {
					activeInstalledSoftwares.add(installedSoftware);
				} else if (!(installedSoftware.getSoftware().isFoundation() && installedSoftware.getSoftware().isParentSoftware())) {
					activeInstalledSoftwares.add(installedSoftware);
				}
			}
		}
		return activeInstalledSoftwares;
	}

	// Only active entries count, so an obsoleted service pack does not hide the foundation parent.
	private boolean envContainsFoundationServicePack() {
		boolean servicePackExists = false; 
		for (InstalledSoftware installedSoftware :installedSoftwares) {
			if (installedSoftware.isActiveInstalledSoftware() &&
				installedSoftware.getSoftware().isFoundation() &&
				!installedSoftware.getSoftware().isParentSoftware()) 
			{
				servicePackExists = true;
				break;
			}
		}
		return servicePackExists;
	}
	
	// Matches the component name exactly and case-sensitively, and only among active components.
	@Transient
	public List<DeployedComponent> getDeployedComponentsByName(String componentName) {
		List<DeployedComponent> deployedComponents = new ArrayList<DeployedComponent>();
		for (DeployedComponent deployedComponent :getActiveDeployedComponents()) {
			if(deployedComponent.getComponent().getName().equals(componentName)){
				deployedComponents.add(deployedComponent);
			}
		}
		return deployedComponents;
	}
	
	// When two active components share a unique key, the one iterated later overwrites the earlier
	// one, and HashSet order decides which that is.
	@Transient
	public Map<String, DeployedComponent> getUniqueDeployedComponentsMap(){
		
		Map<String,DeployedComponent> uniqueDeployedComponentsMap = new HashMap<String, DeployedComponent>();
		
		for (DeployedComponent deployedComponent :getActiveDeployedComponents()){
			
			uniqueDeployedComponentsMap.put(deployedComponent.getDeployedComponentUniqueKey(),deployedComponent);
		}
		return uniqueDeployedComponentsMap;
	}
	
	// Returns the version of the first active foundation software found, or null if there is none.
	// When a service pack is present, the parent is already hidden, so the service pack's version
	// comes back.
	@Transient
	public String getFoundationVersion(){
		
		String  foundationVersion = null;
		for (InstalledSoftware installedSoftware :getActiveInstalledSoftwares()){
			if (installedSoftware.getSoftware().isFoundation()){
				foundationVersion = installedSoftware.getSoftware().getVersion();
				break;
			}
		}
		return foundationVersion;
	}
	
	// Relies on SelectedSoftwareOption.equals, scanning linearly, and stops at the first match.
	@Transient
	public boolean isSoftwareOptionAlreadyConfigured(SelectedSoftwareOption softwareOption) {
		boolean alreadyConfigured = false;
		for (SelectedSoftwareOption option :getSelectedSoftwareOptions()) {
			if (option.equals(softwareOption)){
				alreadyConfigured = true;
				break;
			}
		}
		return alreadyConfigured;
	}
	
	// Keyed by software id; two active entries with the same id leave only the later-iterated
	// one's properties.
	@Transient
	public Map<String, List<ComponentProperty>> getActiveSoftwareOwnedComponentProperties(){
		
		Map<String, List<ComponentProperty>> softwareOwnedComponentPropertiesMap = new HashMap<String, List<ComponentProperty>>();
		
		for (InstalledSoftware software :getActiveInstalledSoftwares()) {
			softwareOwnedComponentPropertiesMap.put(software.getSoftware().getSoftwareId(), software.getSoftware().getSoftwareOwnedProperties());
		}
		return softwareOwnedComponentPropertiesMap;
	}
	
	// Packages shared by several installed software entries appear once, as decided by Packaze
	// equality.
	@Transient
	public Set<Packaze> getActiveInstalledPackazes(){
		
		Set<Packaze> packazeSet = new HashSet<Packaze>();
		
		for (InstalledSoftware software : getActiveInstalledSoftwares()) {
			for (InstalledPackaze pkz : software.getInstalledPackazes())
			packazeSet.add(pkz.getPackaze());
		}
		return packazeSet;
	}
	
	// Collects the package links of active software without filtering by each package link's own
	// obsoleted flag.
	@Transient
	public Set<InstalledPackaze> fetchActiveInstalledPackazes(){
		
		Set<InstalledPackaze> installedPackazeSet = new HashSet<InstalledPackaze>();
		
		for (InstalledSoftware software : getActiveInstalledSoftwares()) {
			installedPackazeSet.addAll(software.getInstalledPackazes());
			}
		
		return installedPackazeSet;
		}
	
	// For a non-parent software, finds the installed entry with the same software id and product
	// id, ignoring case, whose version equals this software's parent release. The search covers
	// every installed entry, obsoleted ones included. It returns null for a parent software or
	// when nothing matches. The ids and parent release must not be null.
	@Transient
	public InstalledSoftware getParentInstalledSoftware(Software software){
		
		if(!software.isParentSoftware()){
		for(InstalledSoftware installedSoftware :getInstalledSoftwares()){
			Software referenceSoftware = installedSoftware.getSoftware();
			if(referenceSoftware.getSoftwareId().equalsIgnoreCase(software.getSoftwareId()) &&
				referenceSoftware.getProductId().equalsIgnoreCase(software.getProductId()) &&
				software.getParentRelease().equalsIgnoreCase(referenceSoftware.getVersion())){
				return installedSoftware;
			}
		}
		}
		return null;
	}

	// Walks the sorted active software and maps each package's pkgId to its Packaze. For the same
	// pkgId, the software that sorts later overwrites the earlier one, so the last-sorted software
	// wins.
	@Transient
	public Map<String,Packaze> populateActiveInstalledSoftwareDetails() {
		
		Map<String,Packaze> latestInstalledSoftwarePkgIdMap = new HashMap<String, Packaze>();
		for (InstalledSoftware installedSoftware : getSortedActiveInstalledSoftware()) {
			for (Packaze packaze : installedSoftware.getSoftware().getPackazes()){
				latestInstalledSoftwarePkgIdMap.put(packaze.getPkgId(),packaze);
			}
		}

		return latestInstalledSoftwarePkgIdMap;
	}

	@Transient
	public boolean isOperationModeSet() {
		// A null, empty or whitespace-only mode counts as not set.
		return (this.operationMode != null) && !this.operationMode.trim().isEmpty();
	}
	
	@Transient
    public boolean hasSpecificArchitectureTypeBasedComponentsDeployed() {
        // False when there are no active components; otherwise true once any one is mapped to a
        // specific architecture type and is deployed or a candidate for update.
        return getActiveDeployedComponents().stream()
                .anyMatch(deployedComponent -> deployedComponent.isMappedToSpecificArchitectureType()
                        && deployedComponent.isDeployedOrCandidateForUpdate());
    }
	
	@Transient
	public boolean isOperationModeUpgradeOrUpdate() {
		// isOperationModeSet runs first, so a blank mode never reaches the ObsoletedReason lookup;
		// the mode is looked up once per comparison.
		return isOperationModeSet() && 
				(ObsoletedReason.UPGRADE.equals(ObsoletedReason.getObsoletedReason(getOperationMode())) ||
				ObsoletedReason.UPDATE.equals(ObsoletedReason.getObsoletedReason(getOperationMode()))); 
	}

	@Transient
	public boolean isOperationModeUpgrade() {
		return isOperationModeSet() && ObsoletedReason.UPGRADE.equals(ObsoletedReason.getObsoletedReason(getOperationMode()));
	}

	@Transient
	public boolean isOperationModeUpdate() {
		return isOperationModeSet() && ObsoletedReason.UPDATE.equals(ObsoletedReason.getObsoletedReason(getOperationMode()));
	}

	@Transient
	public boolean containsMockedSoftware() {
		// A null mocked flag counts as not mocked, and only active installed software is checked.
		return getActiveInstalledSoftwares().stream().anyMatch(installedSoftware->Boolean.TRUE.equals(installedSoftware.getSoftware().getMocked()));
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// An unsaved instance hashes to 31 (31 * 1 + 0); after insert, the hash comes from the id.
		result = prime * result + ((envId == null) ? 0 : envId.hashCode());
		return result;
	}

	// Compares only envId and uses instanceof, so subclass instances can be equal; two instances
	// that both have a null id are equal.
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Environment))
			return false;
		Environment other = (Environment) obj;
		if (envId == null) {
			if (other.envId != null)
				return false;
		} else if (!envId.equals(other.envId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Appends only scalar fields, so printing never loads the lazy collections; status is
		// labelled deploymentStatus, and description and deploymentType are left out.
		StringBuilder builder = new StringBuilder();
		builder.append("Environment :{");
		builder.append("envId:");
		builder.append(this.envId);
		builder.append(", name:");
		builder.append(this.name);
		builder.append(", siteId:");
		builder.append(this.siteId);
		builder.append(", siteName:");
		builder.append(this.siteName);
		builder.append(", siteLocation:");
		builder.append(this.siteLocation);
		builder.append(", deploymentStatus:");
		builder.append(this.status);
		builder.append(", type:");
		builder.append(this.type);
		builder.append(", archType:");
		builder.append(this.archType);
		builder.append(", configId:");
		builder.append(this.configId);
		builder.append(", operationMode:");
		builder.append(this.operationMode);
		builder.append("}");
		return builder.toString();
	}
}

/*
 * Hibernate entity for the deploy_center.deployed_component table: one Component placed in an
 * Environment on a Machine at an installation path, together with its properties, selected
 * packages, microservices, signer and validator configs, and the ConnectionInfo records that link
 * it to other deployed components. The set connectionInfosForDeployedComp feeds the transient
 * query methods. They sort or stream those records, filter them by priority, obsolete flag,
 * component name and the connection property's criteria, then return the referenced
 * DeployedComponent objects as sets, maps or name-keyed groups. Identity in collections rests on
 * component, installation path and machine, and equals also compares the obsoleted flag.
 */
package com.siemens.deploymentcenter.model.hibernate;

import static javax.persistence.FetchType.LAZY;
import static javax.persistence.GenerationType.IDENTITY;
import static javax.persistence.TemporalType.TIMESTAMP;

import com.siemens.deploymentcenter.common.constants.DCEnvArchTypes;
import com.siemens.deploymentcenter.common.constants.DeploymentStatus;
import com.siemens.deploymentcenter.common.util.ComponentUtils;
import com.siemens.deploymentcenter.common.util.DCStringUtils;
import com.siemens.deploymentcenter.common.util.StreamUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.Transient;
import javax.validation.constraints.Size;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * DeployedComponent is  bean used to represent table DeployedComponent tables in database of  Deployment center.
 * 
 *
 */
@SuppressWarnings("PMD.UnnecessaryBoxing")
@Entity
@Table(name = "deployed_component", catalog = "deploy_center")
public class DeployedComponent extends AbstractBean {
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 448515646010625508L;
    
    private Long deployedComponentId;
    private Component component;
    private Environment environment;
    private Machine machine;
    private @Size(max = 255) String installationPath;
    private boolean deployedComponentEdited;
    private String deploymentStatus;
    private boolean obsoleted;
    /**
     * Holds a Long identifier stored in OBSOLETED_BY, separate from the obsoleted flag; nothing in
     * this class links the two.
     */
    private Long obsoletedBy;
    private boolean resolved;
    /**
     * Each collection starts as an empty set, so a new instance returns non-null collections until
     * a setter replaces them.
     */
    private Set<DeployedCompProperty> deployedCompProperties = new HashSet<>(0);
    private Set<DeployedMicroservice> deployedMicroservices = new HashSet<>(0);
    private Date lastSavedTime;
    private Date lastUpdatedTime;
    private Set<ConnectionInfo> connectionInfosForReference = new HashSet<>(0);
    private Set<ConnectionInfo> connectionInfosForDeployedComp = new HashSet<>(0);
    private Set<ConnectionInfo> connectionInfosForDeployedRelationshipComp = new HashSet<ConnectionInfo>(0);
    private Set<InstalledPackazePerComponent> installedPackazesPerComponent = new HashSet<>(0);
    private Set<UnresolvedConnectionProperty> unresolvedConnectionProperties = new HashSet<>(0);
    private SignerConfig signerConfig;
    /**
     * Nullable Boolean; isMassClientConfiguredComponent treats null the same as false.
     */
    private Boolean massClient;
    private SignerConfig validatorConfig;
    private Boolean createdInCompsiteDependency;

    /**
     * Default constructor for DeployedComponent
     */
    public DeployedComponent() {
        // JPA needs this no-argument constructor to create instances when loading rows.
        super();
    }

    /**
     * To create instance of DeployedComponent.
     * 
     * @param component
     *            Component
     * @param environment
     *            Environment
     * @param installationPath
     *            String
     * @param deployedComponentEdited
     *            boolean
     * @param obsoleted
     *            boolean
     */
    public DeployedComponent(Component component, Environment environment, String installationPath, boolean deployedComponentEdited, boolean obsoleted) {
        // Leaves machine, deploymentStatus, the timestamps and massClient null, so
        // getDeployedComponentUniqueKey cannot be called until a machine is set.
        super();
        this.component = component;
        this.environment = environment;
        this.installationPath = installationPath;
        this.deployedComponentEdited = deployedComponentEdited;
        this.obsoleted = obsoleted;
    }
    
    /**
     * To create instance of DeployedComponent.
     * 
     * @param component
     *            Component
     * @param environment
     *            Environment
     * @param machine
     *            Machine
     * @param installationPath
     *            String
     * @param deployedComponentEdited
     *            boolean
     * @param deploymentStatus
     *            String
     * @param resolved
     *            boolean
     * @param lastSavedTime
     *            Date
     * @param lastUpdatedTime
     *            Date
     */
    public DeployedComponent(Component component, Environment environment, Machine machine, String installationPath, 
            boolean deployedComponentEdited, String deploymentStatus, boolean resolved, Date lastSavedTime, Date lastUpdatedTime) {
        super();
        this.component = component;
        this.environment = environment;
        this.machine = machine;
        this.installationPath = installationPath;
        this.deployedComponentEdited = deployedComponentEdited;
        this.deploymentStatus = deploymentStatus;
        this.resolved = resolved;
        this.lastSavedTime = lastSavedTime;
        this.lastUpdatedTime = lastUpdatedTime;
        // Requires a non-null machine. massClient is copied once from the machine here and is not
        // refreshed by a later setMachine call.
        this.massClient = machine.isMassClientDeployInstance();
    }

    /**
     * Methods to get deployed component id from deployed component.
     * 
     * 
     * @return deployedComponentId
     */
    @Id
    @GeneratedValue(strategy = IDENTITY)
    @Column(name = "DEPLOYED_COMPONENT_ID", unique = true, nullable = false)
    public Long getDeployedComponentId() {
        // Because @Id sits on this getter, Hibernate uses property access for the entity: columns
        // are read and written through getters and setters, and each derived getter below needs
        // @Transient to stay out of the mapping.
        return this.deployedComponentId;
    }
    
    /**
     * Methods to get deployed component unique key from deployed component.
     * 
     * 
     * @return deployedComponentUniqueKey
     */
    @Transient
    public String getDeployedComponentUniqueKey() {
        // The key is built by the Component from the machine's host name and the installation
        // path, so machine must already be set.
        return getComponent().getDeployedComponentUniqueKey(machine.getHostName(), installationPath);
    }

    /**
     * Returns the highest priority among this component's outgoing connections whose referenced
     * component name matches ignoring case. For example, matching priorities 0, 2 and 1 give 2. It
     * returns -1 when nothing matches or the set is null.
     */
    @Transient
    public int getMostRecentConnectionInfoPriority(String referencedComponentName) {
        // -1 sits below every priority that isValidConnection accepts (0 and up), so any match
        // replaces it.
        int mostRecentPriority = -1;
        if(connectionInfosForDeployedComp != null) {
            for(ConnectionInfo connectionInfo : connectionInfosForDeployedComp) {
                if(connectionInfo.getDeployedComponentByReference().getComponent().getName().equalsIgnoreCase(referencedComponentName) &&
                		connectionInfo.getPriority() > mostRecentPriority ) {
                    mostRecentPriority = connectionInfo.getPriority();
                }
            }
        }
        return mostRecentPriority;
    }

    /**
     * Walks the outgoing connections in sorted order, skips obsoleted targets, and keeps those
     * whose component name matches ignoring case. Unlike the linked-component methods, it does not
     * filter on priority. The result is a HashSet, so the sort order is not kept, and equal
     * targets collapse into one entry.
     */
    @Transient
    public Set<DeployedComponent> getReferencedDeployedComponents(String referencedComponentName) {
        Set<DeployedComponent> deployedComponents = new HashSet<>();
        for (ConnectionInfo connectionInfo : getSortedConnectionInfosForDeployedComp()) {
            DeployedComponent referencedDeployedComponent = connectionInfo.getDeployedComponentByReference();
            if(referencedDeployedComponent.isObsoleted()) {
            	continue;
            }
            if (referencedDeployedComponent.getComponent().getName().equalsIgnoreCase(referencedComponentName)) {
                // This adds the same object as referencedDeployedComponent.
                deployedComponents.add(connectionInfo.getDeployedComponentByReference());
            }
        }

        return deployedComponents;
    }

    /**
     * Collects the targets of outgoing connections that pass isValidConnection for the given
     * property. The HashSet result keeps no order and merges targets that are equal by component,
     * path, machine and obsolete flag.
     */
    @Transient
    public Set<DeployedComponent> getLinkedDeployedComponents(ConnectionProperty connectionProperty) {
        Set<DeployedComponent> deployedComponents = new HashSet<>();
        for (ConnectionInfo connectionInfo : getSortedConnectionInfosForDeployedComp()) {
            DeployedComponent deployedComponentByReference = connectionInfo.getDeployedComponentByReference();
            if (isValidConnection(connectionProperty, connectionInfo, deployedComponentByReference)) {
                deployedComponents.add(deployedComponentByReference);
            }
        }
        return deployedComponents;
    }

    /**
 	 * Utility method to check if connection is valid 
 	 * 
 	 * @param connectionProperty
 	 * @param connectionInfo
 	 * @param deployedComponentByReference
 	 * @return true if the connection has a non-negative priority and points to the expected component
 	 */
 	private boolean isValidConnection(ConnectionProperty connectionProperty, ConnectionInfo connectionInfo,
 			DeployedComponent deployedComponentByReference) {
 		// All three checks must hold. The priority must be 0 or more. The target's component name
 		// must equal the contribution's connecting-to component, ignoring case. The
 		// unique-instance criteria must be met, and they always pass when the property names no
 		// identifier attribute.
 		return connectionInfo.getPriority() >= 0
 				&& deployedComponentByReference.getComponent().getName()
 						.equalsIgnoreCase(connectionProperty.getConnectionContribution().getConnectingToComponent())
 				&& isCriteriaMetForUniqueInstanceIdentifierAttribute(deployedComponentByReference,
 						connectionProperty);
 	}
 	
    /**
     * Maps each valid target to the property overrides carried on its ConnectionInfo. If two
     * connections reach equal targets, HashMap.put keeps the overrides of the one that comes later
     * in sorted order.
     */
    @Transient
    public Map<DeployedComponent, Set<DeployedReferencePropertyOverride>>
            getLinkedComponentsOverriddenPropertiesMap(ConnectionProperty connectionProperty) {
        Map<DeployedComponent, Set<DeployedReferencePropertyOverride>> linkedComponentsMap = new HashMap<>();
        for (ConnectionInfo connectionInfo : getSortedConnectionInfosForDeployedComp()) {
            DeployedComponent deployedComponentByReference = connectionInfo.getDeployedComponentByReference();
            if (isValidConnection(connectionProperty, connectionInfo, deployedComponentByReference)) {
                linkedComponentsMap.put(deployedComponentByReference, connectionInfo.getDeployedReferencePropertyOverride());
            }
        }
        return linkedComponentsMap;
    }

    /**
     * Groups the targets of all connections with priority 0 or more by their exact component name,
     * which is case-sensitive, unlike the matches above. Obsoleted targets are not removed, and a
     * target reached by two connections appears twice in its list.
     */
    @Transient
    public Map<String, List<DeployedComponent>> getLinkedDeployedComponents() {
        Map<String, List<DeployedComponent>> referencedComponents = StreamUtils.emptyIfNullStream(connectionInfosForDeployedComp)
                .filter(connectionInfo -> connectionInfo.getPriority() >= 0)
                .map(ConnectionInfo::getDeployedComponentByReference)
                .collect(Collectors.groupingBy(deployedComponent -> deployedComponent.getComponent().getName()));
        return referencedComponents;
    }

    /**
     * Same grouping as getLinkedDeployedComponents but with no priority filter, so connections
     * with negative priority are included.
     */
    @Transient
    public Map<String, List<DeployedComponent>> getConnectedDeployedComponents() {
        Map<String, List<DeployedComponent>> referencedComponents = StreamUtils.emptyIfNullStream(connectionInfosForDeployedComp)
                .map(ConnectionInfo::getDeployedComponentByReference)
                .collect(Collectors.groupingBy(deployedComponent -> deployedComponent.getComponent().getName()));
        return referencedComponents;
    }

    /**
     * Maps each connecting-to component name to its cardinality, leaving out null cardinalities
     * and those equal to Integer.MAX_VALUE. Collectors.toMap throws IllegalStateException if two
     * remaining contributions share a connecting-to name.
     */
    @Transient
    public Map<String, Integer> getConnectingComponentsWithCardinality() {
        Map<String, Integer> connectingComponents = component.getConnectionContributions().stream()
                .filter(connectionContribution -> (connectionContribution.getCardinality() != null
                        && connectionContribution.getCardinality().intValue() != Integer.MAX_VALUE))
                .collect(Collectors.toMap(ConnectionContribution::getConnectingToComponent, ConnectionContribution::getCardinality));
        return connectingComponents;
    }
    
    /**
     * When the property's unique instance identifier attribute is null or empty according to
     * DCStringUtils.isNullOrEmpty, the check passes; otherwise
     * ComponentUtils.isConnectionCriteriaMet decides for the referenced component.
     */
    private boolean isCriteriaMetForUniqueInstanceIdentifierAttribute(DeployedComponent referencedComponent, ConnectionProperty connectionProperty) {
        return DCStringUtils.isNullOrEmpty(connectionProperty.getUniqueInstanceIdentifierAttribute()) ? true : ComponentUtils
                .isConnectionCriteriaMet(referencedComponent, connectionProperty);
    }

    /**
     * Copies the mapped set into a new list and sorts it with ConnectionInfo's natural ordering.
     * Callers get a stable iteration order without touching the mapped set. A null set yields an
     * empty list.
     */
    @Transient
    public List<ConnectionInfo> getSortedConnectionInfosForDeployedComp() {
        List<ConnectionInfo> connectionInfosForDeployedCompList = new ArrayList<>();
        if (connectionInfosForDeployedComp != null) {
            connectionInfosForDeployedCompList.addAll(connectionInfosForDeployedComp);
            Collections.sort(connectionInfosForDeployedCompList);
        }
        return connectionInfosForDeployedCompList;
    }

    /**
     * Methods to set deployed component id on deployed component.
     * 
     * @param deployedComponentId
     *            Long
     */
    public void setDeployedComponentId(Long deployedComponentId) {
        this.deployedComponentId = deployedComponentId;
    }

    /**
     * Methods to get component from deployed component.
     * 
     * 
     * @return component
     */
    @ManyToOne(fetch = LAZY)
    @JoinColumn(name = "DEPLOYABLE_COMP_ID", nullable = false, foreignKey = @ForeignKey(name = "fk__deployed_component__component__deployable_comp_id"))
    public Component getComponent() {
        return this.component;
    }
    
    /**
     * Methods to set component on deployed component.
     * 
     * @param component
     *            Component
     */
    public void setComponent(Component component) {
        this.component = component;
    }

    /**
     * Methods to get environment from deployed component.
     * 
     * 
     * @return environment
     */
    @ManyToOne(fetch = LAZY)
    @JoinColumn(name = "ENV_ID", nullable = false, foreignKey = @ForeignKey(name = "fk__deployed_component__environment__env_id"))
    public Environment getEnvironment() {
        return this.environment;
    }
    
    /**
     * Methods to set Environment on DeployedComponent.
     * 
     * @param environment
     *            Environment
     */
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    /**
     * Methods to get machine from deployed component.
     * 
     * 
     * @return machine
     */
    @ManyToOne(fetch = LAZY)
    @JoinColumn(name = "MACHINE_ID", foreignKey = @ForeignKey(name = "fk__deployed_component__machine__machine_id"))
    @Cascade(CascadeType.SAVE_UPDATE)
    public Machine getMachine() {
        // SAVE_UPDATE cascade means saving or updating this entity also saves or updates its
        // Machine. The join column is nullable, unlike component and environment.
        return this.machine;
    }

    /**
     * Methods to set Machine on DeployedComponent.
     * 
     * @param machine
     *            Machine
     */
    public void setMachine(Machine machine) {
        this.machine = machine;
    }

    /**
     * Methods to get installationPath from Deployed Component.
     * 
     * 
     * @return installationPath
     */
    @Column(name = "INSTALLATION_PATH", length = 255, nullable = false)
    public String getInstallationPath() {
        // The database column is NOT NULL even though the field has no null check; a null path
        // fails only at flush.
        return installationPath;
    }
    
    /**
     * Methods to set installationPath on DeployedComponent.
     * 
     * @param installationPath
     *            String
     */
    public void setInstallationPath(String installationPath) {
        this.installationPath = installationPath;
    }

    /**
     * Methods to get deployedComponentEdited from Deployed Component.
     * 
     * 
     * @return deployedComponentEdited
     */
    @Column(name = "DEPLOYED_COMPONENT_EDITED", nullable = false)
    public boolean isDeployedComponentEdited() {
        return deployedComponentEdited;
    }
    
    /**
     * Methods to set deployedComponentEdited on DeployedComponent.
     * 
     * @param deployedComponentEdited
     *            boolean
     */
    public void setDeployedComponentEdited(boolean deployedComponentEdited) {
        this.deployedComponentEdited = deployedComponentEdited;
    }
    
    /**
     * Methods to get deploymentStatus from Deployed Component.
     * 
     * 
     * @return deploymentStatus
     */
    @Column(name = "DEPLOYMENT_STATUS", length = 128)
    public String getDeploymentStatus() {
        // Stored as free text up to 128 characters; isDeployedOrCandidateForUpdate parses it
        // through DeploymentStatus.getStatus.
        return deploymentStatus;
    }
    
    /**
     * Methods to set deploymentStatus on DeployedComponent.
     * 
     * @param deploymentStatus
     *            String
     */
    public void setDeploymentStatus(String deploymentStatus) {
        this.deploymentStatus = deploymentStatus;
    }
    
    /**
     * Methods to get obsoleted from Deployed Component.
     * 
     * 
     * @return obsoleted
     */
    @Column(name = "OBSOLETED", nullable = false)
    public boolean isObsoleted() {
        // This flag takes part in equals but not hashCode, so toggling it changes equality while
        // leaving the hash unchanged. That stays consistent, because unequal objects may share a
        // hash.
        return obsoleted;
    }
    
    /**
     * Methods to set obsoleted on DeployedComponent.
     * 
     * @param obsoleted
     *            boolean
     */
    public void setObsoleted(boolean obsoleted) {
        this.obsoleted = obsoleted;
    }

    
    /**
     * Methods to get obsoletedBy from Deployed Component.
     * 
     * 
     * @return obsoletedBy
     */
    @Column(name = "OBSOLETED_BY")
    public Long getObsoletedBy() {
        return obsoletedBy;
    }
    
    /**
     * Methods to set obsoletedBy on DeployedComponent.
     * 
     * @param obsoletedBy
     *            Long
     */
    public void setObsoletedBy(Long obsoletedBy) {
        this.obsoletedBy = obsoletedBy;
    }

    /**
     * Methods to get resolved from Deployed Component.
     * 
     * 
     * @return resolved 
     */
    @Column(name = "RESOLVED", nullable = false)
    public boolean isResolved() {
        return resolved;
    }
    
    /**
     * Methods to set resolved on DeployedComponent.
     * 
     * @param resolved 
     *            boolean
     */
    public void setResolved(boolean resolved ) {
        this.resolved = resolved;
    }
    
    /**
     * Methods to get deployedCompProperties from Deployed Component.
     * 
     * 
     * @return deployedCompProperties
     */
    @OneToMany(fetch = LAZY, mappedBy = "deployedComponent", orphanRemoval = true)
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    public Set<DeployedCompProperty> getDeployedCompProperties() {
        // With cascade ALL and orphanRemoval, removing an element from this set deletes its row
        // when the session flushes.
        return this.deployedCompProperties;
    }
    
    /**
     * Methods to set deployedCompProperties on DeployedComponent.
     * 
     * @param deployedCompProperties
     *            Set<DeployedCompProperty> 
     */
    public void setDeployedCompProperties(Set<DeployedCompProperty> deployedCompProperties) {
        this.deployedCompProperties = deployedCompProperties;
    }
    
    /**
     * Methods to get active deployedCompProperties from Deployed Component.
     * 
     * 
     * @return activeDeployedCompProperties
     */
    @Transient
    public Set<DeployedCompProperty> getActiveDeployedCompProperties() {
        // Only properties whose inUse is exactly Boolean.TRUE count, so a null inUse is treated as
        // inactive. It throws if the property set has been replaced by null.
        return this.getDeployedCompProperties().stream().filter(deployedCompProperty -> Boolean.TRUE.equals(deployedCompProperty.getInUse()))
                .collect(Collectors.toSet());
    }
    
    /**
     * Methods to get last saved time from Deployed Component.
     * 
     * 
     * @return lastSavedTime
     */
    @Temporal(TIMESTAMP)
    @Column(name = "LAST_SAVED_TIME", length = 19)
    public Date getLastSavedTime() {
        return lastSavedTime;
    }
    
    /**
     * Methods to set last saved time on DeployedComponent.
     * 
     * @param lastSavedTime
     *            Date
     */
    public void setLastSavedTime(Date lastSavedTime) {
        this.lastSavedTime = lastSavedTime;
    }
    
    /**
     * Methods to get last Updated time from Deployed Component.
     * 
     * 
     * @return lastUpdatedTime
     */
    @Temporal(TIMESTAMP)
    @Column(name = "LAST_UPDATED_TIME", length = 19)
    public Date getLastUpdatedTime() {
        return lastUpdatedTime;
    }
    
    /**
     * Methods to set lastUpdatedTime on DeployedComponent.
     * 
     * @param lastUpdatedTime
     *            Date
     */
    public void setLastUpdatedTime(Date lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }
    
    /**
     * Inverse side of connections that point at this component. It has orphanRemoval but no
     * cascade annotation, unlike the outgoing set.
     */
    @OneToMany(fetch = LAZY, mappedBy = "deployedComponentByReference", orphanRemoval = true)
    public Set<ConnectionInfo> getConnectionInfosForReference() {
        return connectionInfosForReference;
    }

    public void setConnectionInfosForReference(Set<ConnectionInfo> connectionInfosForReference) {
        this.connectionInfosForReference = connectionInfosForReference;
    }

    /**
     * Outgoing connections owned by this component, mapped by deployedComponentByDeployedComp; all
     * the transient connection queries read this set.
     */
    @OneToMany(fetch = LAZY, mappedBy = "deployedComponentByDeployedComp", orphanRemoval = true)
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    public Set<ConnectionInfo> getConnectionInfosForDeployedComp() {
        return connectionInfosForDeployedComp;
    }

    public void setConnectionInfosForDeployedComp(Set<ConnectionInfo> connectionInfosForDeployedComp) {
        this.connectionInfosForDeployedComp = connectionInfosForDeployedComp;
    }

    @OneToMany(fetch = LAZY, mappedBy = "deployedComponent", orphanRemoval = true)
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    public Set<InstalledPackazePerComponent> getInstalledPackazesPerComponent() {
        // Package links mapped by deployedComponent, with cascade ALL and orphanRemoval like the
        // property set.
        return installedPackazesPerComponent;
    }
    
    /**
     * Methods to get connectionInfosForDeployedRelationshipComp from DeployedComponent.
     * 
     * @return connectionInfosForDeployedRelationshipComp Set<ConnectionInfo>
     */
    @OneToMany(fetch = LAZY, mappedBy = "relationshipDeployedComp", orphanRemoval = true)
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    public Set<ConnectionInfo> getConnectionInfosForDeployedRelationshipComp() {
        // Connections that name this component as their relationshipDeployedComp; cascade ALL and
        // orphanRemoval apply here as well.
        return connectionInfosForDeployedRelationshipComp;
    }

    /**
     * Methods to set connectionInfosForDeployedRelationshipComp on DeployedComponent.
     * 
     * @param connectionInfosForDeployedRelationshipComp Set<ConnectionInfo>
     */
    public void setConnectionInfosForDeployedRelationshipComp(Set<ConnectionInfo> connectionInfosForDeployedRelationshipComp) {
        this.connectionInfosForDeployedRelationshipComp = connectionInfosForDeployedRelationshipComp;
    }

    /**
     * Method to get selecetedInstalledPackazesPerComponent for specific selected packages.
     * 
     * @return selecetedInstalledPackazesPerComponent
     */
    @Transient
    public Set<InstalledPackazePerComponent> getSelectedInstalledPackazesPerComponent() {
        // Builds a new set of package links whose selected flag is exactly Boolean.TRUE; null
        // counts as not selected.
        Set<InstalledPackazePerComponent> installedPackazePerComponents = new HashSet<>();
        installedPackazesPerComponent
                .stream()
                .filter(installedPackazePerComponent -> Boolean.TRUE.equals(installedPackazePerComponent.getSelected()))
                .forEach(installedPckgPerComponent -> installedPackazePerComponents.add(installedPckgPerComponent));
        return installedPackazePerComponents;
    }

    /**
     * Method to get installedSoftware for specific deployedComponent.
     * 
     * @return the installed software of the component's software in the environment, or null if none
     */
    @Transient
    public InstalledSoftware getInstalledSoftware() {
        // Finds the first installed software in the environment whose software id equals this
        // component's software id. The ids are compared numerically, and the method returns null
        // when none match.
        long softwareAutoId = this.getComponent().getSoftware().getSoftwareAutoId();
        InstalledSoftware currentInstalledSoftware = null;
        for(InstalledSoftware installedSoftware : getEnvironment().getInstalledSoftwares()) {
            if(softwareAutoId == installedSoftware.getSoftware().getSoftwareAutoId()) {
                currentInstalledSoftware = installedSoftware;
                break;
            }
        }
        return currentInstalledSoftware;
    }

    public void setInstalledPackazesPerComponent(Set<InstalledPackazePerComponent> installedPackazesPerComponent) {
        this.installedPackazesPerComponent = installedPackazesPerComponent;
    }

    @OneToOne(fetch = LAZY, orphanRemoval = true)
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    public SignerConfig getSignerConfig() {
        // Owning one-to-one side, with no mappedBy. Cascade ALL with orphanRemoval deletes the old
        // config when the reference is replaced or cleared.
        return signerConfig;
    }

    public void setSignerConfig(SignerConfig signerConfig) {
        this.signerConfig = signerConfig;
    }

    @OneToOne(fetch = LAZY, orphanRemoval = true)
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    public SignerConfig getValidatorConfig() {
        // A second one-to-one association of the same SignerConfig type, kept separately from
        // signerConfig with the same cascade rules.
        return validatorConfig;
    }

    public void setValidatorConfig(SignerConfig validatorConfig) {
        this.validatorConfig = validatorConfig;
    }
    
    @OneToMany(fetch = LAZY, mappedBy = "deployedComponent", orphanRemoval = true)
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    public Set<DeployedMicroservice> getDeployedMicroservices() {
        // Microservices mapped by deployedComponent; cascade ALL and orphanRemoval tie their rows
        // to this entity.
        return this.deployedMicroservices;
    }

    public void setDeployedMicroservices(Set<DeployedMicroservice> deployedMicroservices) {
        this.deployedMicroservices = deployedMicroservices;
    }

    @OneToMany(fetch = LAZY, mappedBy = "targetDeployedComponent", orphanRemoval = true)
    @Cascade({ org.hibernate.annotations.CascadeType.ALL })
    public Set<UnresolvedConnectionProperty> getUnresolvedConnectionProperties() {
        // Unresolved connection properties target this component through targetDeployedComponent
        // and are removed with it.
        return unresolvedConnectionProperties;
    }

    public void setUnresolvedConnectionProperties(Set<UnresolvedConnectionProperty> unresolvedConnectionProperties) {
        this.unresolvedConnectionProperties = unresolvedConnectionProperties;
    }
    
    @Transient
    public boolean isIdentifierComponent() {
        // Compares the component name with a fixed name, ignoring case; it requires the component
        // to be set.
        return "fnd0_corporateserver".equalsIgnoreCase(getComponent().getName());
    }

    /**
     * @return the massClient
     */
    @Column(name = "MASS_CLIENT")
    public Boolean getMassClient() {
        // Mapped to a nullable MASS_CLIENT column, so null, false and true are all possible stored
        // values.
        return massClient;
    }

    /**
     * @param massClient
     *            the massClient to set
     */
    public void setMassClient(Boolean massClient) {
        this.massClient = massClient;
    }

	/**
     * @return the createdInCompsiteDependency
     */
    @Column(name = "CREATED_IN_COMPOSITE_DEPENDENCY")
    public Boolean getCreatedInCompsiteDependency() {
        return createdInCompsiteDependency;
    }

    /**
     * @param createdInCompsiteDependency
     *            the createdInCompsiteDependency to set
     */
    public void setCreatedInCompsiteDependency(Boolean createdInCompsiteDependency) {
        this.createdInCompsiteDependency = createdInCompsiteDependency;
    }
    

    @Transient
    public boolean isMassClientConfiguredComponent() {
        // Boolean.TRUE.equals makes a null massClient read as false, with no unboxing risk.
        return Boolean.TRUE.equals(massClient);
    }

    /**
     * To check if component has any mass deploy property.
     * 
     * @return boolean
     */
    @Transient
    public boolean isMassDeploySupported() {
        // True when at least one active property's ComponentProperty is flagged as a mass deploy
        // property; it is false when there are no active properties.
        return this.getActiveDeployedCompProperties().stream()
                .anyMatch(deployedCompProperty -> deployedCompProperty.getComponentProperty().isMassDeployProperty());

    }
    
    @Transient
    public boolean isMappedToSpecificArchitectureType() {
        // The component's arch type is resolved twice through DCEnvArchTypes.getDCEnvArchType, and
        // the method is true only for J2EE or DOTNET.
        return DCEnvArchTypes.J2EE.equals(DCEnvArchTypes.getDCEnvArchType(getComponent().getArchType()))
                || DCEnvArchTypes.DOTNET.equals(DCEnvArchTypes.getDCEnvArchType(getComponent().getArchType()));
    }
    
    @Transient
	public boolean isDeployedOrCandidateForUpdate() {
		// Parses the stored status string and accepts either a completed status or an
		// update-candidate status.
		return DeploymentStatus.isCompleted(DeploymentStatus.getStatus(getDeploymentStatus())) 
				|| DeploymentStatus.isUpdateCandidate(DeploymentStatus.getStatus(getDeploymentStatus()));
	}

    /**
     * Combines component, installationPath and machine with multiplier 31, counting null fields as
     * 0. For example, all three null gives 1, then 31, then 961, then 29791. The generated id is
     * left out, so the hash is the same before and after the first save.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((component == null) ? 0 : component.hashCode());
        result = prime * result + ((installationPath == null) ? 0 : installationPath.hashCode());
        result = prime * result + ((machine == null) ? 0 : machine.hashCode());
	return result;
    }

    /**
     * Uses instanceof, so subclass instances can compare equal. It compares the same three fields
     * as hashCode plus the obsoleted flag, and reads fields directly rather than through getters.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof DeployedComponent))
            return false;
        DeployedComponent other = (DeployedComponent) obj;
        if (component == null) {
            if (other.component != null)
                return false;
        } else if (!component.equals(other.component))
            return false;
        if (installationPath == null) {
            if (other.installationPath != null)
                return false;
        } else if (!installationPath.equals(other.installationPath))
            return false;
        if (machine == null) {
            if (other.machine != null)
                return false;
        } else if (!machine.equals(other.machine))
            return false;
        if (obsoleted != other.obsoleted)
            return false;
        return true;
    }

    /**
     * toString method to print deplyedComponent along with its reference.
     */
    @Override
    public String toString() {
        // Prints the component's name and the machine's host name, or null when unset, instead of
        // the whole associated objects, and leaves out every collection.
        StringBuilder builder = new StringBuilder();
        builder.append("DeployedComponent :{deployedComponentId:");
        builder.append(deployedComponentId);
        builder.append(", component:");
        builder.append(component == null ? null : component.getName());
        builder.append(", machine:");
        builder.append(machine == null ? null : machine.getHostName());
        builder.append(", installationPath:");
        builder.append(installationPath);
        builder.append(", deployedComponentEdited:");
        builder.append(deployedComponentEdited);
        builder.append(", deploymentStatus:");
        builder.append(deploymentStatus);
        builder.append(", massClient:");
        builder.append(massClient);
        builder.append(", obsoleted:");
        builder.append(obsoleted);
        builder.append(", obsoletedBy:");
        builder.append(obsoletedBy);
        builder.append(", resolved:");
        builder.append(resolved);
        builder.append(", lastSavedTime:");
        builder.append(lastSavedTime);
        builder.append(", lastUpdatedTime:");
        builder.append(lastUpdatedTime);
        builder.append("}");
	return builder.toString();
    }
}

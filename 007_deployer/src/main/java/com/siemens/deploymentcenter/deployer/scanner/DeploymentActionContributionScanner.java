/*
 * Matches deployment tasks against contribution descriptions scanned from media directories and
 * turns the features and components under deployment into Package objects grouped by deployment
 * operation. On first use, lazilyScan reads each media entry once and fills maps of packages,
 * artifacts, artifact types and components, keyed by GUID, artifact type or name. These maps are
 * split into regular and parent-kit maps by the media map's Boolean. getDeploymentActions resolves
 * features to supported packages, builds "null packages" for components from their supported
 * artifact types, and records artifacts whose filtering is disabled. Results are pushed into the
 * DeploymentStatusCache and ArtifactExecutionProcessor objects obtained from static getters. None
 * of the maps, lists or flags is ever reset, so state builds up over the life of one instance.
 */
package com.siemens.deploymentcenter.deployer.scanner;

import com.siemens.deploymentcenter.common.constants.DeploymentOperation;
import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.UniqueIdGenerator;
import com.siemens.deploymentcenter.deployer.ArtifactExecutionProcessor;
import com.siemens.deploymentcenter.deployer.DeploymentOperationProcessor;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.model.deployer.jaxb.Application;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;
import com.siemens.deploymentcenter.model.deployer.jaxb.DeploymentTasks;
import com.siemens.deploymentcenter.model.deployer.jaxb.Feature;
import com.siemens.deploymentcenter.model.deployer.jaxb.Property;
import com.siemens.deploymentcenter.model.deployer.jaxb.RefProperty;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifact;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifacts;
import com.siemens.deploymentcenter.model.scanner.jaxb.Component;
import com.siemens.deploymentcenter.model.scanner.jaxb.DisplayName;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.model.scanner.jaxb.Package;
import com.siemens.deploymentcenter.model.scanner.jaxb.SupportedType;
import com.siemens.deploymentcenter.model.scanner.jaxb.Target;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.impl.ArtifactMediaScanner;
import com.siemens.deploymentcenter.scanner.impl.ArtifactTypesMediaScanner;
import com.siemens.deploymentcenter.scanner.impl.DeployableComponentMediaScanner;
import com.siemens.deploymentcenter.scanner.impl.PackageMediaScanner;
import com.sun.org.apache.xerces.internal.dom.DocumentImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.stream.Collectors;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Scans media directory for contributions description
 */
public class DeploymentActionContributionScanner {

	/**
	 * Each key is a media entry; a true value marks a parent kit, whose packages, artifacts and
	 * components go into the parent maps. A null map makes lazilyScan scan nothing.
	 */
	private Map<Media, Boolean> mediaMap = null;
	/**
	 * Set only after every media entry has been scanned. If a scanner throws, it stays false, and
	 * the next call scans all media again, overwriting entries that share a key.
	 */
	private boolean isScanned = false;
	/**
	 * Every package from non-parent media keyed by GUID, including notSupported ones; it is used
	 * only to tell a skipped package apart from a missing one.
	 */
	private Map<String, Package> scannedPackages = new HashMap<>();
	/**
	 * Packages from non-parent media that are not marked notSupported=true, keyed by GUID;
	 * features resolve only against this map.
	 */
	private Map<String, Package> supportedPackages = new HashMap<>();
	/**
	 * Holds two kinds of entry: packages from parent-kit media keyed by GUID, and parent null
	 * packages keyed by component name from getParentDeployableComponents.
	 */
	private Map<String, Package> parentPackages = new HashMap<>();
	/**
	 * Artifacts from non-parent media keyed by artifact type; a later media entry with the same
	 * type replaces an earlier one.
	 */
	private Map<String, Artifact> scannedArtifacts = new HashMap<>();
	/**
	 * Filled from every media entry, whatever its parent flag, keyed by artifact type.
	 */
	private Map<String, Artifact> scannedArtifactTypes = new HashMap<>();
	private Map<String, Artifact> scannedParentArtifacts = new HashMap<>();
	private Map<String, Component> scannedComponents = new HashMap<>();
	private Map<String, Component> scannedParentComponents = new HashMap<>();
	/**
	 * Appended to each time a non-parent component's supported type is found among
	 * scannedArtifacts; duplicates are kept.
	 */
	private List<String> artifactTypesToDeploy = new ArrayList<>();
	private DeploymentOperationProcessor deploymentOperationProcessor = null;
	/**
	 * Once true, addAnalyseDiagnosticChecks adds nothing more, so at most one
	 * analyseDiagnosticChecks target is added per instance.
	 */
	private boolean isDiagnosticChecks;
	private DeploymentStatusCache cacheInstance;

	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
			.getLogger(DeploymentActionContributionScanner.class.getName());

	/**
	 * No scanning happens here; it is deferred to the first call of getDeploymentActions or
	 * getDeploymentTargetsForArtifact.
	 */
	public DeploymentActionContributionScanner(Map<Media, Boolean> mediaMap) {
		this.mediaMap = mediaMap;
		deploymentOperationProcessor = new DeploymentOperationProcessor();
		cacheInstance = DeploymentStatusCache.getCacheInstance();
	}

	/**
	 * Returns the live map, which stays empty until a scan has run.
	 */
	public Map<String, Component> getScannedComponents() {
		return scannedComponents;
	}

	public Map<String, Artifact> getScannedArtifactTypes() {
		return scannedArtifactTypes;
	}

	/**
	 * Get all deployment actions taking the deploymentTasks as input and update
	 * the 'resume impacted' attribute of each Contribution. This will get the
	 * list of actions grouped by a particular deployment operation type.
	 *
	 * @param dcEnvironment
	 * @param deploymentTasks
	 *            DeploymentTasks tasks under deployment
	 * @return list of actions
	 * @throws DeploymentCenterScannerException
	 */
	public Map<DeploymentOperation, List<Package>> getDeploymentActions(DcEnvironment dcEnvironment,
			DeploymentTasks deploymentTasks) throws DeploymentCenterScannerException {
		final String method = "getDeploymentActions()";

		LOGGER.debugEntry(method, dcEnvironment + ", " + deploymentTasks);

		// reading and building pojos :)
		lazilyScan();

		// find out the applications under deployment
		List<Application> applicationsUnderDeployment = this.deploymentOperationProcessor
				.getDeployableApplications(deploymentTasks);
		LOGGER.info("Deployable applications are collected successfully.");

		// Every operation is seeded with an empty list, so later get(operation) calls never return
		// null and iteration follows the enum's declaration order.
		Map<DeploymentOperation, List<Package>> deploymentActionMap = new LinkedHashMap<DeploymentOperation, List<Package>>();
		for (DeploymentOperation operationType : DeploymentOperation.values()) {
			deploymentActionMap.put(operationType, new ArrayList<>());
		}

		// transformation xml model --> internal model
		getDeployablePackages(applicationsUnderDeployment, deploymentActionMap);
		LOGGER.info("Populated deploymentActionMap with list of Packages and Components to be deployed.");
		// Only feature packages are in the map at this point; component null packages are added to
		// the cache separately in getDeployableComponents.
		for (Map.Entry<DeploymentOperation, List<Package>> entry : deploymentActionMap.entrySet()) {
			cacheInstance.getScannedPackages().addAll(entry.getValue());
		}
		//Update the artifact filtering disabled list based on the component property...
		populateArtifactFilteringDisabledList(deploymentTasks);
		LOGGER.info("Populated artifact filtering disabled list.");
		// Runs after lazilyScan, so scannedComponents and scannedArtifacts are filled. Null
		// packages are appended to the same per-operation lists, after the feature packages.
		getDeployableComponents(deploymentOperationProcessor.getDeployableComponents(deploymentTasks),
				deploymentActionMap);

		LOGGER.info("Populated deploymentActionMap with the list of Deployable Components.");

		// A second pass over the same components with isParent true builds packages from
		// parent-media artifacts. These go only into parentPackages, not into the returned map.
		getParentDeployableComponents(deploymentOperationProcessor.getDeployableComponents(deploymentTasks),
				deploymentActionMap);
		LOGGER.info("Populated parent deployable components.");
		LOGGER.debugExit(method, deploymentActionMap);
		return deploymentActionMap;
	}

	/**
	 * Get deployment targets for this artifact, adding an
	 * analyseDiagnosticChecks target once when a non-empty diagnosticChecks
	 * target is present
	 *
	 * @param artifact
	 * @param deploymentOperation
	 * @return list of targets
	 * @throws DeploymentCenterScannerException
	 */
	public List<Target> getDeploymentTargetsForArtifact(Artifact artifact, DeploymentOperation deploymentOperation)
			throws DeploymentCenterScannerException {
		final String method = "getDeploymentTargetsForArtifact()";

		LOGGER.debugEntry(method, artifact + ", " + deploymentOperation);

		lazilyScan();

		List<Target> targetsForOperation = deploymentOperationProcessor.getDeploymentTargetsForArtifact(artifact,
				deploymentOperation);
		addAnalyseDiagnosticChecks(targetsForOperation);
		LOGGER.debugExit(method, targetsForOperation);
		return targetsForOperation;
	}

	/**
	 * Example: for targets [install, diagnosticChecks with two actions], an
	 * analyseDiagnosticChecks target that depends on diagnosticChecks is appended, carrying one
	 * "analyseDiagnostic" element as its action. Later calls add nothing because the flag is set.
	 * The name match ignores case, and a diagnosticChecks target with no actions is ignored.
	 */
	private void addAnalyseDiagnosticChecks(List<Target> targetsForOperation) {
		if (!isDiagnosticChecks) {
			for (Target target : targetsForOperation) {
				if (("diagnosticChecks").equalsIgnoreCase(target.getName()) && !target.getActions().isEmpty()) {
					Target analyseDiagnostic = new Target();
					analyseDiagnostic.setName("analyseDiagnosticChecks");
					analyseDiagnostic.setDepends("diagnosticChecks");
					// A fresh DOM document is needed only to create the element node that serves
					// as the new target's action.
					Document xmlDoc = new DocumentImpl();
					Node node = xmlDoc.createElement("analyseDiagnostic");
					analyseDiagnostic.getActions().add(node);
					targetsForOperation.add(analyseDiagnostic);
					isDiagnosticChecks = true;
					break;
				}
			}
		}
	}

	/**
	 * With isParent false the conversion never returns null, so nullPackage can be dereferenced. A
	 * component missing from scannedComponents throws and aborts the whole call.
	 */
	private void getDeployableComponents(
			Map<DeploymentOperation, List<com.siemens.deploymentcenter.model.deployer.jaxb.Component>> componentsUnderDeployment,
			Map<DeploymentOperation, List<Package>> deploymentActionMap) throws DeploymentCenterScannerException {
		List<Package> componentsAsNullPackages = null;
		for (Map.Entry<DeploymentOperation, List<com.siemens.deploymentcenter.model.deployer.jaxb.Component>> entry : componentsUnderDeployment
				.entrySet()) {
			// A fresh list per operation keeps each operation's components in their own bucket.
			componentsAsNullPackages = new ArrayList<>();
			for (com.siemens.deploymentcenter.model.deployer.jaxb.Component component : entry.getValue()) {
				Package nullPackage = populateNullPackages(entry, component, false);
				/**Updating scanned package at here...*/
				cacheInstance.getNullPackageList().add(nullPackage.getDisplayName().getValue());
				cacheInstance.populateIndependentArtifactToResumeImpactedStateMap(nullPackage);
				cacheInstance.getScannedPackages().add(nullPackage);
				componentsAsNullPackages.add(nullPackage);
			}
			deploymentActionMap.get(entry.getKey()).addAll(componentsAsNullPackages);
		}
	}

	/**
	 * A null result means at least one of the component's artifacts is absent from the parent
	 * media, and the component is skipped without error. Entries are keyed by component name, so
	 * the last operation listing a name wins.
	 */
	private void getParentDeployableComponents(
			Map<DeploymentOperation, List<com.siemens.deploymentcenter.model.deployer.jaxb.Component>> componentsUnderDeployment,
			Map<DeploymentOperation, List<Package>> deploymentActionMap) throws DeploymentCenterScannerException {
		for (Map.Entry<DeploymentOperation, List<com.siemens.deploymentcenter.model.deployer.jaxb.Component>> entry : componentsUnderDeployment
				.entrySet()) {
			for (com.siemens.deploymentcenter.model.deployer.jaxb.Component component : entry.getValue()) {
				Package nullPackage = populateNullPackages(entry, component, true);
				if (nullPackage != null) {
					parentPackages.put(component.getName(), nullPackage);
				}
			}
		}
	}

	/**
	 * Collects the task components of every application under the keys "install", "UPDATE" and
	 * "maintenance". For each component with artifact filtering disabled, it adds the artifact
	 * types of the scanned component's supported types to the processor's map. Example: component
	 * C listed under install with supported types A and B, where A is a scanned artifact and B
	 * exists only in parent media, adds both artifact types under "Clubbed_Operation".
	 */
	private void populateArtifactFilteringDisabledList(DeploymentTasks deploymentTasks) {
		ArtifactExecutionProcessor artifactProcessor = ArtifactExecutionProcessor
				.getInstance(DeploymentStatusCache.getCacheInstance());
		Map<String, List<com.siemens.deploymentcenter.model.deployer.jaxb.Component>> filteredComponentMap = new HashMap<>();
		deploymentTasks.getApplications().getApplication().stream().forEach(application -> {
			if (application.getInstall() != null && application.getInstall().getComponents() != null
					&& application.getInstall().getComponents().getComponent() != null) {
				// The keys differ in case; getOperationType compares ignoring case, so
				// "maintenance" passes through unchanged while the other two merge.
				if (filteredComponentMap.containsKey("install") == false) {
					filteredComponentMap.put("install", new ArrayList<>());
				}
				filteredComponentMap.get("install").addAll(application.getInstall().getComponents().getComponent());
			}
			if (application.getUpdate() != null && application.getUpdate().getComponents() != null
					&& application.getUpdate().getComponents().getComponent() != null) {
				if (filteredComponentMap.containsKey("UPDATE") == false) {
					filteredComponentMap.put("UPDATE", new ArrayList<>());
				}
				filteredComponentMap.get("UPDATE").addAll(application.getUpdate().getComponents().getComponent());
			}
			if (application.getMaintenance() != null && application.getMaintenance().getComponents() != null
					&& application.getMaintenance().getComponents().getComponent() != null) {
				if (filteredComponentMap.containsKey("maintenance") == false) {
					filteredComponentMap.put("maintenance", new ArrayList<>());
				}
				filteredComponentMap.get("maintenance").addAll(application.getMaintenance().getComponents().getComponent());
			}
		});
		
		filteredComponentMap.entrySet().stream().forEach(entry -> {
			entry.getValue().forEach(component->{
				if (component.isArtifactFilteringDisabled()) {
					LOGGER.debug("Component " + component.getName()
							+ " has artifact filtering disabled. All its artifacts will get executed..");
					// Only non-parent scanned components are consulted. The same warning is logged
					// when the component is found but has no feature artifacts.
					final Component scannedComponent = scannedComponents.get(component.getName());
					if (scannedComponent != null && scannedComponent.getFeatureArtifacts() != null) {
						// The list is created before any type is resolved, so the operation key
						// exists even if none of its types resolves.
						final String operationType = getOperationType(entry.getKey());
						if (artifactProcessor.getArtifactMapWithFilteringDisabled().containsKey(operationType) == false) {
							artifactProcessor.getArtifactMapWithFilteringDisabled().put(operationType, new ArrayList<>());
						}
						for (SupportedType supportedArtifactType : scannedComponent.getFeatureArtifacts().getSupportedType()) {
							// A regular artifact takes precedence, and continue skips the parent
							// lookup. A type found in neither map is skipped silently.
							if (scannedArtifacts.containsKey(supportedArtifactType.getValue())) {
								artifactProcessor.getArtifactMapWithFilteringDisabled().get(operationType)
										.add(scannedArtifacts.get(supportedArtifactType.getValue()).getArtifactType());
								continue;
							}
							if (scannedParentArtifacts.containsKey(supportedArtifactType.getValue())) {
								artifactProcessor.getArtifactMapWithFilteringDisabled().get(operationType)
										.add(scannedParentArtifacts.get(supportedArtifactType.getValue()).getArtifactType());
								
							}
						}
					} else {
						LOGGER.warn("No scanned component found with name: " + component.getName());
					}
				}
			});
		});
	}

	/**
	 * Example: "install" or "update" gives "Clubbed_Operation", while "maintenance" is returned
	 * unchanged.
	 */
	private String getOperationType(String operationType) {
		/**
		 * If component comes from both install/update operation then we should have its
		 * operation type common for both. Assigning "Clubbed_Operation" to that
		 * component
		 */
		return ("install".equalsIgnoreCase(operationType) || "UPDATE".equalsIgnoreCase(operationType))
				? "Clubbed_Operation"
				: operationType;
	}

	/**
	 * Throws when the task component is unknown, whether isParent is true or false. Each call gets
	 * a new Package from the conversion, so setting ids and flags here affects no other package.
	 */
	private Package populateNullPackages(final Entry<DeploymentOperation, List<com.siemens.deploymentcenter.model.deployer.jaxb.Component>> entry,
			final com.siemens.deploymentcenter.model.deployer.jaxb.Component component, boolean isParent) throws DeploymentCenterScannerException {
		Package nullPackage = null;
		if (scannedComponents.containsKey(component.getName())) {
			nullPackage = convertDeployableComponentIntoNullPackage(scannedComponents.get(component.getName()), isParent);
			if (nullPackage == null) {
				return null;
			}
			// The id comes from the task component, so one scanned component listed under two
			// operations yields two packages with different ids.
			nullPackage.setPackageAutoId(component.getId());

			nullPackage.setImpactedOnResume(component.isImpactedOnResume());

			// Components are always marked not installed, unlike features, which copy
			// feature.isInstalled().
			nullPackage.setInstalled(false);

			// For maintenance, the modified properties and reference properties are cached under
			// the component id; a null or empty list only logs a warning and caches nothing.
			if (DeploymentOperation.MAINTENANCE.equals(entry.getKey())) {
				List<Property> modifiedProperties = component.getProperty();
				List<RefProperty> modifiedRefProperties = component.getRefProperty();
				if (modifiedProperties != null && !modifiedProperties.isEmpty()) {
					cacheInstance.getComponentPropertyListForMaintenanceMap()
							.put(component.getId(), modifiedProperties);
				} else {
					LOGGER.warn("No modified properties found for Component : " + component.getName());
				}

				if (modifiedRefProperties != null && !modifiedRefProperties.isEmpty()) {
					cacheInstance.getComponentRefPropertyListForMaintenanceMap()
							.put(component.getId(), modifiedRefProperties);
				} else {
					LOGGER.warn("No modified reference properties found for Component : " + component.getName());
				}
			}

		} else {
			String message = "Could not locate deployable component " + component.getDisplayName()
					+ " in given media " + getMediaSummary(mediaMap);
			LOGGER.warn(message);
			throw new DeploymentCenterScannerException(message);
		}
		return nullPackage;
	}

	/**
	 * Convert scanned deployable component into package with only independent
	 * artifacts. For a parent component, returns null as soon as one of its
	 * artifacts is not found in the parent media.
	 *
	 * @param component
	 * @param isParent 
	 * @return
	 * @throws DeploymentCenterScannerException
	 */
	private Package convertDeployableComponentIntoNullPackage(Component component, boolean isParent) throws DeploymentCenterScannerException {
		final String method = "convertDeployableComponentIntoNullPackage()";
		LOGGER.debugEntry(method, component);
		// The component name serves as GUID, package id and display name.
		Package nullPackage = new Package();
		nullPackage.setGuid(component.getName());
		nullPackage.setPackageId(component.getName());
		DisplayName displayName = new DisplayName();
		displayName.setValue(component.getName());
		nullPackage.setDisplayName(displayName);
		
		if (component.getFeatureArtifacts()!=null) {
			for (SupportedType supportedArtifactType : component.getFeatureArtifacts().getSupportedType()) {
				// A non-parent pass looks only at scannedArtifacts, and a parent pass only at
				// scannedParentArtifacts. Example: types [X, Y] with only X scanned, non-parent,
				// gives a package holding X, adds "X" to artifactTypesToDeploy and logs a warning
				// for Y.
				if (scannedArtifacts.containsKey(supportedArtifactType.getValue()) && !isParent) {
					getArtifactTypesToDeploy().add(supportedArtifactType.getValue());
					nullPackage.getArtifact().add(scannedArtifacts.get(supportedArtifactType.getValue()));
				} else if (scannedParentArtifacts.containsKey(supportedArtifactType.getValue()) && isParent) {
					nullPackage.getArtifact().add(scannedParentArtifacts.get(supportedArtifactType.getValue()));
				} else {
					if (isParent) {
						return null;
					} else {
						StringBuffer message = new StringBuffer("Could not find independent artifact with name "
								+ supportedArtifactType.getValue() + " in given media [");
						message.append(getMediaSummary(mediaMap));
						message.append("]. Please verify dc_contributions in given media");
						LOGGER.warn(message);
					}
				}
			}
			/**Updating cache as soon as component is populated...*/
			List<String> supportedArtifactTypesAsList = nullPackage.getArtifact().stream()
										.map(artifact->artifact.getArtifactType())
										.collect(Collectors.toList());
			
			// An empty result leaves any earlier cache entry in place. The parent pass runs later
			// and writes under the same component name, replacing the non-parent entry when it
			// succeeds.
			if (!supportedArtifactTypesAsList.isEmpty()) {
				cacheInstance.getComponentToSupportedArtifactTypeMap().put(
						component.getName(), supportedArtifactTypesAsList);
			}

		}
		LOGGER.debugExit(method, nullPackage);
		return nullPackage;
	}

	/**
	 * Get deployable packages from deployment tasks by correlating it with the
	 * components found in the media directory
	 *
	 * @param applicationsUnderDeployment
	 * @param deploymentActionMap
	 * @throws DeploymentCenterScannerException
	 */
	private void getDeployablePackages(List<Application> applicationsUnderDeployment,
			Map<DeploymentOperation, List<Package>> deploymentActionMap) throws DeploymentCenterScannerException {

		// Features are appended in application order, and within each application install comes
		// before update, then maintenance. Operations that are absent or have no features are
		// skipped.
		for (Application application : applicationsUnderDeployment) {
			if (application.getInstall() != null && application.getInstall().getFeatures() != null) {
				addPackagesToDeploymentActionMap(DeploymentOperation.INSTALL, deploymentActionMap,
						application.getInstall().getFeatures().getFeature());
			}

			if (application.getUpdate() != null && application.getUpdate().getFeatures() != null) {
				addPackagesToDeploymentActionMap(DeploymentOperation.UPDATE, deploymentActionMap,
						application.getUpdate().getFeatures().getFeature());
			}

			if (application.getMaintenance() != null && application.getMaintenance().getFeatures() != null) {
				addPackagesToDeploymentActionMap(DeploymentOperation.MAINTENANCE, deploymentActionMap,
						application.getMaintenance().getFeatures().getFeature());
			}
		}
	}

	/**
	 * The exception for a missing feature passes through here to getDeploymentActions.
	 */
	private void addPackagesToDeploymentActionMap(DeploymentOperation deploymentOperation,
			Map<DeploymentOperation, List<Package>> deploymentActionMap, List<Feature> features) {
		Package pkg = null;
		for (Feature feature : features) {
			pkg = getPackageForFeature(feature);
			// Null means the package was scanned but marked notSupported, so the feature is
			// skipped.
			if (pkg != null) {
				deploymentActionMap.get(deploymentOperation).add(pkg);
			}
		}
	}

	/**
	 * The returned Package is the shared instance held in supportedPackages and is changed in
	 * place. If two features share a GUID, both list entries point to one object that holds the
	 * last feature's id and flags.
	 */
	private Package getPackageForFeature(Feature feature) throws DeploymentCenterScannerException {
		Package pkg = null;
		if (supportedPackages.containsKey(feature.getGuid())) {
			pkg = supportedPackages.get(feature.getGuid());
			pkg.setPackageAutoId(feature.getId());
			pkg.setImpactedOnResume(feature.isImpactedOnResume());
			pkg.setInstalled(feature.isInstalled());
			// The list is split on commas without trimming. Example: "A, B" adds "A" and " B" to
			// the impacted artifact types set.
			if (feature.getImpactedArtifacts() != null && feature.getImpactedArtifacts().trim().isEmpty() == false) {
				ArtifactExecutionProcessor artifactPreprocessor = ArtifactExecutionProcessor
						.getInstance(DeploymentStatusCache.getCacheInstance());
				for (final String artifact : feature.getImpactedArtifacts().split(",")) {
					artifactPreprocessor.getImpactedArtifactTypesSet().add(artifact);
				}
			}
		} else if (!scannedPackages.containsKey(feature.getGuid())) {
			// scanned but not supported packages are skipped without error
			String message = "Could not locate feature " + feature.getDisplayName() + " with GUID " + feature.getGuid()
					+ " in given media set " + getMediaSummary(mediaMap);
			LOGGER.warn(message);
			throw new DeploymentCenterScannerException(message);
		}
		return pkg;
	}

	/**
	 * Builds a string such as "[key1:path1, key2:path2]" through List.toString, in the iteration
	 * order of mediaMap.
	 */
	private String getMediaSummary(Map<Media, Boolean> mediaMap) {
		List<String> mediaSummary = new ArrayList<>(mediaMap.size());
		for (Entry<Media, Boolean> mediaEntry : mediaMap.entrySet()) {
			Media media = mediaEntry.getKey();
			mediaSummary.add(UniqueIdGenerator.getMediaUniqueKey(media) + ":" + media.getMediaPath());
		}
		return mediaSummary.toString();
	}

	/**
	 * Supported artifact types of the deployable components that were found
	 * among the scanned artifacts of the media.
	 * 
	 * @return
	 */
	public List<String> getArtifactTypesToDeploy() {
		return artifactTypesToDeploy;
	}

	/**
	 * For each media entry the order is packages, artifacts, artifact types, then components.
	 * Entries from later media replace earlier ones that share a key.
	 */
	private void lazilyScan() throws DeploymentCenterScannerException {
		if (!isScanned) {
			File mediaDirectory = null;
			if (mediaMap != null) {
				for (Entry<Media, Boolean> mediaEntry : mediaMap.entrySet()) {
					// Unboxing a null Boolean value here would throw a NullPointerException.
					boolean isParentKit = mediaEntry.getValue();
					mediaDirectory = new File(mediaEntry.getKey().getContributionsPath());
					// scanning packages...
					populatePackagesMap(mediaDirectory, isParentKit);

					// scanning artifacts...
					populateArtifactsMap(mediaDirectory, isParentKit);

					// scanning artifact types...
					populateArtifactTypesMap(mediaDirectory);

					// scanning components...
					populateDeployableComponentsMap(mediaDirectory, isParentKit);

				}
			}
			isScanned = true;
		}
	}

	/**
	 * Components from parent-kit media go only to scannedParentComponents; the rest go to
	 * scannedComponents.
	 */
	private void populateDeployableComponentsMap(File mediaPath, boolean isParentKit) throws DeploymentCenterScannerException {
		MediaScanner<Component> deployableComponentScanner = new DeployableComponentMediaScanner(mediaPath);
		List<Component> scannedComponentsList = deployableComponentScanner.scanComponent();
		if (!isParentKit) {
			scannedComponents = populateScannedComponents(scannedComponents, scannedComponentsList);
		} else {
			scannedParentComponents = populateScannedComponents(scannedParentComponents, scannedComponentsList);
		}
	}

	/**
	 * Keys by component name, so a duplicate name keeps the last one. The same map is returned, so
	 * assigning it back changes nothing.
	 */
	private Map<String, Component> populateScannedComponents(Map<String, Component> scannedComponentsMap,
			List<Component> scannedComponentsList) {
		for (Component scannedComponent : scannedComponentsList) {
			scannedComponentsMap.put(scannedComponent.getName(), scannedComponent);
		}
		return scannedComponentsMap;
	}

	private void populateArtifactsMap(File mediaPath, boolean isParentKit) throws DeploymentCenterScannerException {
		MediaScanner<Artifact> artifactScanner = new ArtifactMediaScanner(mediaPath);
		List<Artifact> scannedArtifactsList = artifactScanner.scanComponent();
		if (!isParentKit) {
			scannedArtifacts = populateScannedArtifacts(scannedArtifacts, scannedArtifactsList);
		} else {
			scannedParentArtifacts = populateScannedArtifacts(scannedParentArtifacts, scannedArtifactsList);
		}
	}

	/**
	 * Artifact types are collected from every media entry, regardless of the parent flag, and the
	 * last entry for a type wins.
	 */
	private void populateArtifactTypesMap(File mediaPath) throws DeploymentCenterScannerException {
		MediaScanner<Artifacts> artifactTypesScanner = new ArtifactTypesMediaScanner(mediaPath);
		List<Artifacts> scannedArtifactsList = artifactTypesScanner.scanComponent();

		scannedArtifactsList.forEach(artifacts -> {
			artifacts.getArtifact().forEach(artifact -> {
				this.scannedArtifactTypes.put(artifact.getArtifactType(), artifact);
			});
		});
	}

	private Map<String, Artifact> populateScannedArtifacts(Map<String, Artifact> artifactMap,
			List<Artifact> scannedArtifactsList) {
		for (Artifact scannedArtifact : scannedArtifactsList) {
			artifactMap.put(scannedArtifact.getArtifactType(), scannedArtifact);
		}
		return artifactMap;
	}

	/**
	 * Non-parent packages go into scannedPackages and, when supported, into supportedPackages.
	 * Parent-kit packages go only into parentPackages, without the notSupported filter.
	 */
	private void populatePackagesMap(File mediaPath, boolean isParentKit) throws DeploymentCenterScannerException {
		MediaScanner<com.siemens.deploymentcenter.model.scanner.jaxb.Package> packageScanner = new PackageMediaScanner(
				mediaPath);
		List<com.siemens.deploymentcenter.model.scanner.jaxb.Package> packages = packageScanner.scanComponent();
		if (!isParentKit) {
			populateScannedPackage(scannedPackages, packages);
			populateSupportedPackage(supportedPackages, packages);
		} else {
			populateScannedPackage(parentPackages, packages);
		}
	}

	@SuppressWarnings("squid:S1643")
	private Map<String, com.siemens.deploymentcenter.model.scanner.jaxb.Package> populateSupportedPackage(
			Map<String, com.siemens.deploymentcenter.model.scanner.jaxb.Package> packageMap,
			List<com.siemens.deploymentcenter.model.scanner.jaxb.Package> packages) {
		for (com.siemens.deploymentcenter.model.scanner.jaxb.Package packaze : packages) {
			// A null notSupported value counts as supported, because only Boolean.TRUE is skipped.
			if (Boolean.TRUE.equals(packaze.getNotSupported())) {
				LOGGER.info("Skipping " + packaze.getPackageId()
						+ " from adding to the list of scanned packazes as it is marked notSupported=\'true\'");
				continue;
			} else {
				packageMap.put(packaze.getGuid(), packaze);
			}
		}
		return packageMap;
	}

	private Map<String, com.siemens.deploymentcenter.model.scanner.jaxb.Package> populateScannedPackage(
			Map<String, com.siemens.deploymentcenter.model.scanner.jaxb.Package> packageMap,
			List<com.siemens.deploymentcenter.model.scanner.jaxb.Package> packages) {
		for (com.siemens.deploymentcenter.model.scanner.jaxb.Package packaze : packages) {
			packageMap.put(packaze.getGuid(), packaze);
		}
		return packageMap;
	}

	/**
	 * The live map, holding both GUID-keyed parent-media packages and component-name-keyed parent
	 * null packages; it is empty until getDeploymentActions has run.
	 */
	public Map<String, Package> getParentPackages() {
		return parentPackages;
	}

}

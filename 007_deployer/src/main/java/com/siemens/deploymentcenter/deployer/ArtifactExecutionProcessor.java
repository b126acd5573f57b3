package com.siemens.deploymentcenter.deployer;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.ant.queue.DCAntWrapperObject;
import com.siemens.deploymentcenter.deployer.deploymenttracker.DeploymentTrackerProviderUtil;
import com.siemens.deploymentcenter.model.deployer.jaxb.Target;
import com.siemens.deploymentcenter.model.deployer.jaxb.Targets;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifact;
import com.siemens.deploymentcenter.model.scanner.jaxb.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ArtifactExecutionProcessor {

    private DeploymentStatusCache cacheInstance;
    private Set<String> impactedArtifactTypesSet;
    private Map<String, List<String>> artifactMapWithFilteringDisabled;
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(ArtifactExecutionProcessor.class.getName());
    /**
     * Filled once in the constructor from the comma separated "allowableOrphanArtifactTypes"
     * deployer property; entries are trimmed, so "A, B" yields "A" and "B".
     */
    private final List<String> allowableOrphanArtifactTypeList;
    /**
     * Volatile so the double checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile ArtifactExecutionProcessor instance = null;

    private ArtifactExecutionProcessor(DeploymentStatusCache cacheInstance) {
        this.cacheInstance = cacheInstance;
        this.impactedArtifactTypesSet = new HashSet<>();
        this.artifactMapWithFilteringDisabled = new HashMap<>();
        this.allowableOrphanArtifactTypeList = new ArrayList<>();
        populateAllowableOrphanArtifactTypeList();
    }

    private void populateAllowableOrphanArtifactTypeList() {
        String orphanArtifactTypes = cacheInstance.getDeployerProperties().getProperty("allowableOrphanArtifactTypes");
        // A missing or blank property leaves the list empty, so the orphan rule never makes an
        // artifact eligible.
        if (orphanArtifactTypes != null && !orphanArtifactTypes.trim().isEmpty()) {
            allowableOrphanArtifactTypeList.addAll(Arrays.stream(orphanArtifactTypes.split(",")).map(String::trim).collect(Collectors.toList()));
            LOGGER.info("Allowable orphan artifact types : " + allowableOrphanArtifactTypeList);
        }
    }

    /**
     * Checks whether an already processed standalone artifact is to be skipped from processing.
     * Artifacts with a local install scope are skipped only if they were already processed for
     * the current installation path.
     *
     * @param alreadyProcessedArtifacts
     * @param artifact
     * @param displayName
     * @param operationType
     * @param currentInstallationPath
     * @return
     */
    public boolean isDuplicateStandaloneArtifactTobeSkipped(List<String> alreadyProcessedArtifacts,
        Artifact artifact, String displayName, String operationType, String currentInstallationPath) {
        String methodName = "isDuplicateStandaloneArtifactTobeSkipped()";
        LOGGER.entry(methodName, new Object[]{artifact});
        boolean isDuplicateStandaloneArtifactTobeSkipped = false;
        // Only GUIDs already seen can be skipped; a null or empty list always returns false.
        if (alreadyProcessedArtifacts != null && !alreadyProcessedArtifacts.isEmpty() && alreadyProcessedArtifacts
            .contains(artifact.getGuid())) {
            // The duplicate is only skipped when the display name is in the null package list,
            // which marks a standalone artifact; a GUID repeated inside a real package is logged
            // and still processed.
            if (cacheInstance.getNullPackageList().contains(displayName)) {
                if (Scope.LOCAL == artifact.getInstallScope()) {
                    // For local scope the same GUID may be installed once per installation path,
                    // so it is skipped only when this path was already recorded for it. The GUID
                    // must have an entry in the path map, or get returns null and this call
                    // throws.
                    if (cacheInstance.getArtifactGuidToInstallationPathMap().get(artifact.getGuid())
                        .contains(currentInstallationPath)) {
                        LOGGER.info("Skipping duplicate processing of already processed standalone artifact : " + getArtifactIdentifierString(
                            artifact, displayName, operationType));
                        isDuplicateStandaloneArtifactTobeSkipped = true;
                    }
                } else {
                    LOGGER.info("Skipping duplicate processing of already processed standalone artifact : " + getArtifactIdentifierString(
                        artifact, displayName, operationType));
                    isDuplicateStandaloneArtifactTobeSkipped = true;
                }
            } else {
                LOGGER.warn("Duplicate GUID [" + artifact.getGuid() + "] conflicting with the standalone artifact type "
                            + artifact.getArtifactType() + "was detected in packkage : " + displayName + ". Continuing artifact processing.");
            }
        }
        LOGGER.exit(methodName, isDuplicateStandaloneArtifactTobeSkipped);
        return isDuplicateStandaloneArtifactTobeSkipped;
    }

    /**
     * Method to determine whether the artifact should be Eligible For Deployment/Execution
     *
     * @param artifact
     * @param displayName
     * @return
     */
    public boolean isArtifactEligibleForDeployment(Artifact artifact, String displayName, String operationType) {
        String methodName = "isArtifactEligibleForDeployment()";
        LOGGER.entry(methodName, new Object[]{artifact});
        boolean isArtifactEligibleForDeployment = false;

        // An artifact is eligible if any one of three rules holds: its type is impacted by a
        // scanned package, filtering is disabled for its type under this operation, or its type is
        // in the allowed orphan list.
        boolean isArtifactFeatureImpacted = getImpactedArtifactTypesSet().contains(artifact.getArtifactType());
        // The containsKey check keeps get from returning null for an operation that has no entry.
        boolean isArtifactFilteringDisabled = getArtifactMapWithFilteringDisabled().containsKey(operationType)
                                              && getArtifactMapWithFilteringDisabled().get(operationType).contains(artifact.getArtifactType());

        boolean isArtifactOrphanedButAllowed = allowableOrphanArtifactTypeList.contains(artifact.getArtifactType());

        if (isArtifactFeatureImpacted || isArtifactFilteringDisabled || isArtifactOrphanedButAllowed) {
            isArtifactEligibleForDeployment = true;
            LOGGER.debug("Artifact " + String.join("_", artifact.getArtifactType(), artifact.getGuid(), displayName)
                         + " is eligible for execution, reason: [ featureImpacted ? " + isArtifactFeatureImpacted
                         + ", filtering disabled ? " + isArtifactFilteringDisabled
                         + ", orphan but allowable? " + isArtifactOrphanedButAllowed);
        } else {
            LOGGER.info("Excluding artifact: " + String.join("_", artifact.getArtifactType(), artifact.getGuid(), displayName)
                        + " from the list of deployable candidates, reason: Feature Impacted ? " + isArtifactFeatureImpacted
                        + ", Artifact Filtering Disabled ?" + isArtifactFilteringDisabled + ", orphan but allowable? " + isArtifactOrphanedButAllowed);
        }
        LOGGER.exit(methodName, isArtifactEligibleForDeployment);
        return isArtifactEligibleForDeployment;
    }

    /**
     * Populates the Types of Artifacts which are feature impacted
     *
     * @param packageList
     */
    public void populatePackageImpactedArtifactTypes(List<com.siemens.deploymentcenter.model.scanner.jaxb.Package> packageList) {
        // Types from packages in the null package list are left out, so standalone artifacts do
        // not mark their types as impacted. The set only grows; repeated calls add to earlier
        // results.
        packageList
            .forEach(packaze -> getImpactedArtifactTypesSet().addAll(packaze.getArtifact().stream()
                                                                         .filter(artifact -> !cacheInstance.getNullPackageList()
                                                                             .contains(packaze.getDisplayName().getValue()))
                                                                         .map(artifact -> artifact.getArtifactType())
                                                                         .collect(Collectors.toSet())));
        LOGGER.debug("Impacted Artifact Types : " + getImpactedArtifactTypesSet());
    }

    /**
     * Logs the not yet executed Artifacts of the given operation type
     *
     * @param operationType
     */
    public void logArtifactExecutionInfo(String operationType) {
        LOGGER.info("======= Artifacts to be executed =======");
        StringBuilder artifactsToExecute = new StringBuilder();

        // Operation types are compared ignoring case. Each line reads
        // guid|type|displayName|operationType.
        cacheInstance.getNotExecutedArtifactMap().entrySet().stream()
            .filter(artifact -> artifact.getValue().getOperationType().equalsIgnoreCase(operationType))
            .forEach(entry -> {
                com.siemens.deploymentcenter.model.deployer.jaxb.Artifact artifact = entry.getValue();
                artifactsToExecute.append(String.join("|", artifact.getArtifactGuid(), artifact.getArtifactType(),
                    artifact.getDisplayName(), artifact.getOperationType())).append(DCConstants.NEW_LINE);
            });

        LOGGER.info(artifactsToExecute.toString());
    }

    /**
     * This method updates the Cache entries after execution of each queue element by checking
     * if the executionCountForArtifactType is equal the number of times a particular DC_EXECUTE
     * action is getting initiated for that particular artifact type.
     *
     * (This execution tracking is particularly for standalone MA artifacts which can be under
     * multiple packages or even can be standalone, and can have different target servers.)
     *
     * Similarly if the execution has been completed for an artifact under multiple packages or for a
     * standalone artifact then executions are recorded under Deployment Tracker Provider
     *
     * @param countArtifactType
     * @param countPkg
     * @param countComponents
     * @param cacheArtifactKey
     * @param queueHead
     */
    public void updateCacheEntries(int countArtifactType, int countPkg, int countComponents, String cacheArtifactKey,
                                   DCAntWrapperObject queueHead) {
        String methodName = "UpdateCacheEntries()";
        LOGGER.entry(methodName, new Object[]{cacheInstance});

        long componentId = 0;
        long packageId = 0;
        List<String> listOfArtifactsExecuted = null;

        // Counts how many times this artifact key has been executed; a missing entry starts at 1.
        if (cacheInstance.getExecutionCountForArtifactType().get(cacheArtifactKey) == null) {
            cacheInstance.getExecutionCountForArtifactType().put(cacheArtifactKey, 1);
        } else {
            cacheInstance.getExecutionCountForArtifactType()
                .put(cacheArtifactKey, cacheInstance.getExecutionCountForArtifactType().get(cacheArtifactKey) + 1);
        }

        // Each execution records its target, so once the count is complete the tracker receives
        // every target the artifact ran on.
        Target newTarget = new Target();
        newTarget.setName(queueHead.getTargetName());
        if (cacheInstance.getArtifactVsTargetListMap().get(cacheArtifactKey) == null) {
            cacheInstance.getArtifactVsTargetListMap().put(cacheArtifactKey, new ArrayList<>());
        }
        cacheInstance.getArtifactVsTargetListMap().get(cacheArtifactKey).add(newTarget);

        // Completion is an exact match with the expected count, so it fires once: with
        // countArtifactType 3, only the third call passes, and later calls give 4, 5 and do not
        // match. The get returns an Integer, and == against the int unboxes it, so the values are
        // compared rather than the references.
        if (cacheInstance.getExecutionCountForArtifactType().get(cacheArtifactKey) != null
            && cacheInstance.getExecutionCountForArtifactType().get(cacheArtifactKey) == countArtifactType) {

            LOGGER.info("Artifact execution complete for " + queueHead.getArtifactName() + "|" + queueHead.getArtifactType());
            /**
             * Updating execution status of the artifact based on the target name in Deployment
             * Tracker Provider
             */
            updateExecutionTaskTracker(queueHead, cacheInstance, cacheArtifactKey);

            // Standalone artifacts, whose name is in the null package list, are counted per
            // component id; all others are counted per package id.
            if (cacheInstance.getNullPackageList().contains(queueHead.getArtifactName())) {
                componentId = queueHead.getArtifactId();
                if (cacheInstance.getExecutionCountForComponents().get(componentId) == null) {
                    listOfArtifactsExecuted = new ArrayList<>();
                } else {
                    listOfArtifactsExecuted = cacheInstance.getExecutionCountForComponents().get(componentId);
                }
                listOfArtifactsExecuted.add(getListEntryForInstalledArtifacts(queueHead));
                cacheInstance.getExecutionCountForComponents().put(componentId, listOfArtifactsExecuted);

                // The size of the list of executed entries gives the progress; equality with the
                // expected count only logs that the component is complete.
                if (cacheInstance.getExecutionCountForComponents().get(componentId) != null
                    && cacheInstance.getExecutionCountForComponents().get(componentId).size() == countComponents) {
                    LOGGER.info("All artifacts for Component [Expected Count=" + countComponents + "] : " + queueHead.getArtifactName()
                                + " executed successfully");
                }

            } else {
                packageId = queueHead.getArtifactId();
                if (cacheInstance.getExecutionCountForPackages().get(packageId) == null) {
                    listOfArtifactsExecuted = new ArrayList<>();
                } else {
                    listOfArtifactsExecuted = cacheInstance.getExecutionCountForPackages().get(packageId);
                }
                listOfArtifactsExecuted.add(getListEntryForInstalledArtifacts(queueHead));
                cacheInstance.getExecutionCountForPackages().put(packageId, listOfArtifactsExecuted);
                // Same exact-count check as for components, applied to packages.
                if (cacheInstance.getExecutionCountForPackages().get(packageId) != null
                    && cacheInstance.getExecutionCountForPackages().get(packageId).size() == countPkg) {
                    LOGGER.info("All artifacts for package [Expected Count=" + countPkg + "] : " + queueHead.getArtifactName()
                                + " executed successfully");
                }
            }

        }
        LOGGER.exit(methodName, void.class);
    }

    /**
     * If the execution for an artifact under a package/standalone artifact has already been
     * completed then executions are recorded under Deployment Tracker Provider
     *
     * @param queueHead
     * @param cacheInstance
     * @param cacheArtifactKey
     */
    private void updateExecutionTaskTracker(DCAntWrapperObject queueHead, DeploymentStatusCache cacheInstance, String cacheArtifactKey) {
        String methodName = "updateExecutionTaskTracker()";
        LOGGER.entry(methodName, new Object[]{cacheInstance, cacheArtifactKey});

        Targets tList = new Targets();
        // Copies every target gathered for this key, so it must run only after the current target
        // has been added in updateCacheEntries.
        tList.getTarget().addAll(cacheInstance.getArtifactVsTargetListMap().get(cacheArtifactKey));
        DeploymentTrackerProviderUtil trackerUtil = DeploymentTrackerProviderUtil.getInstance();
        trackerUtil.buildExecutionTaskForCompleted(queueHead, tList);

        // Removing the key takes the artifact out of the not-executed listing that
        // logArtifactExecutionInfo prints.
        cacheInstance.getNotExecutedArtifactMap().remove(cacheArtifactKey);

        LOGGER.exit(methodName, void.class);

    }

    /**
     * Builds the entry recorded for an installed artifact
     *
     * @param queueHead
     * @return
     */
    private String getListEntryForInstalledArtifacts(DCAntWrapperObject queueHead) {
        // Format is name|type|Installed, for example "pkgA|typeB|Installed".
        return String.join("|", queueHead.getArtifactName(), queueHead.getArtifactType(), "Installed");
    }

    public Set<String> getImpactedArtifactTypesSet() {
        return impactedArtifactTypesSet;
    }

    public Map<String, List<String>> getArtifactMapWithFilteringDisabled() {
        return artifactMapWithFilteringDisabled;
    }

    /**
     * Builds the string with the details that would identify the artifact
     *
     * @param artifact
     * @param displayName
     * @param operationType
     * @return the identifier string of the artifact
     */
    private String getArtifactIdentifierString(Artifact artifact, String displayName, String operationType) {
        return String.join("|", artifact.getArtifactType(), artifact.getGuid(), displayName, operationType);
    }

    /**
     * Returns the Singleton instance of ArtifactExecutionProcessor class
     *
     * @param cacheInstance
     * @return
     */
    public static ArtifactExecutionProcessor getInstance(DeploymentStatusCache cacheInstance) {
        // Double checked locking: the cache passed on later calls is ignored, and the instance
        // always keeps the cache from the first call.
        if (instance == null) {
            synchronized (ArtifactExecutionProcessor.class) {
                if (instance == null) {
                    instance = new ArtifactExecutionProcessor(cacheInstance);
                }
            }
        }
        return instance;
    }
}

/*
 * Works out which install directory each deployed component uses and rewrites Teamcenter root path
 * entries in a target's ant property text when those directories differ. isMultiPathInstallation
 * fills the shared cache's component-to-path map and this object's artifact-type-to-paths map.
 * setOldInstallationPath builds the matching old-path maps from "_old" ant properties.
 * getModifiedTargetAntProperties collects replacements for single property lines and applies them
 * by plain string replacement. A single instance is shared through a lazy holder, and this class
 * never clears its maps, so their entries build up across calls.
 */
package com.siemens.deploymentcenter.deployer;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.DCStringUtils;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.deployer.deploymenttracker.metrics.ExecutionSummary;
import com.siemens.deploymentcenter.model.scanner.jaxb.Component;
import com.siemens.deploymentcenter.model.scanner.jaxb.Property;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 *  This class contains methods for identifying multi path installation
 *  and modified ant property entries in that case
 */
public class DeploymentActionModifier {
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DeploymentActionModifier.class.getName());
    private ExecutionSummary executionSummary;
    /**
     * Artifact type to every install path of the deployed components that ship it; a type shipped
     * by components in two directories holds both paths, and may also hold null when a component
     * had no path.
     */
    Map<String, Set<String>> artifactTypeToInstallationPathMap;
    private DeploymentStatusCache cacheInstance = null;
    /**
     * Holds one old path per artifact type, so when several components ship the same type, the
     * component processed last decides the value.
     */
    Map<String, String> artifactTypeToOldInstallationPathMap;
    /**
     * Created on first use by its getter, so callers never see null; the lazy creation is not
     * synchronized.
     */
    Map<String, String> componentOldInstallationPathMap;

    public Map<String, Set<String>> getArtifactTypeToInstallationPathMap() {
        return artifactTypeToInstallationPathMap;
    }

    public Map<String, String> getComponentOldInstallationPathMap() {
        if (componentOldInstallationPathMap == null) {
            componentOldInstallationPathMap = new HashMap<>();
        }
        return componentOldInstallationPathMap;
    }

    public Map<String, String> getArtifactTypeToOldInstallationPathMap() {
        if (artifactTypeToOldInstallationPathMap == null) {
            artifactTypeToOldInstallationPathMap = new HashMap<>();
        }
        return (artifactTypeToOldInstallationPathMap);
    }

    /**
     * Constructor for the class which initializes the object reference for execution summary
     * and instantiates the Data structure objects
     */
    private DeploymentActionModifier() {
        // Both singletons are captured once here, so the summary and cache this object reads are
        // fixed when getInstance is first called.
        this.executionSummary = ExecutionSummary.getInstance();
        this.cacheInstance = DeploymentStatusCache.getCacheInstance();
        this.artifactTypeToInstallationPathMap = new HashMap<>();
    }

    /**
     * This method identifies whether multiple installation path
     * exist in the scanned deployable Components
     *
     * @param antPropertiesMap
     * @param deploymentActions
     * @param scannedComponents
     * @return  isMultiPathInstallation
     */
    public boolean isMultiPathInstallation(Map<String, String> antPropertiesMap,
        List<com.siemens.deploymentcenter.model.scanner.jaxb.Package> deploymentActions,
        Map<String, Component> scannedComponents) {
        boolean multipleInstallationPathExists;
        // Must run before the size check, because it fills the cache map that the check reads.
        setComponentInstallationPathMap(this.executionSummary.getDeployedComponentNames(), antPropertiesMap, scannedComponents);
        // Counts distinct path values: components A and B at /opt/tc and C at /opt/tc2 give 2, so
        // true. A component whose install property has no ant value adds null, so /opt/tc plus
        // null also gives true. The cache map can still hold entries from earlier calls, and those
        // count too.
        multipleInstallationPathExists =
            new HashSet<>(cacheInstance.getComponentInstallationPathMap().values()).size() > 1;
        setArtifactTypeToInstallationPathMap(cacheInstance.getComponentInstallationPathMap(), deploymentActions);
        return multipleInstallationPathExists;
    }

    private void setComponentInstallationPathMap(Set<String> deployedComponentNames, Map<String, String> antPropertiesMap,
        Map<String, Component> scannedComponents) {
        Map<String, String> componentInstallationPathMap = new HashMap<>();
        for (String componentName : deployedComponentNames) {
            // Components absent from the scanned map are skipped. Only the first property typed
            // "InstallDirectory" is used, and its name is the key looked up in the ant properties.
            if (null != scannedComponents.get(componentName)) {
                scannedComponents.get(componentName).getPropertyContribution().getProperty().stream()
                    .filter(property -> "InstallDirectory".equals(property.getType()))
                    .findFirst().ifPresent(
                        installDirProperty -> {
                            componentInstallationPathMap
                                .put(componentName, antPropertiesMap.get(installDirProperty.getName()));
                        });
            }
        }
        // putAll merges into the shared cache map: a name already present gets its path
        // overwritten, and other earlier entries are kept.
        cacheInstance.getComponentInstallationPathMap().putAll(componentInstallationPathMap);
    }

    private void setArtifactTypeToInstallationPathMap(Map<String, String> componentInstallationPathMap,
        List<com.siemens.deploymentcenter.model.scanner.jaxb.Package> deploymentActions) {
        // A package counts as a deployed component when its package id equals a deployed component
        // name.
        deploymentActions.stream().filter(packaze -> executionSummary.getDeployedComponentNames().contains(packaze.getPackageId()))
            .forEach(packaze -> {
                packaze.getArtifact().forEach(artifact -> {
                    String artifactType = artifact.getArtifactType();
                    if (!artifactTypeToInstallationPathMap.containsKey(artifactType)) {
                        artifactTypeToInstallationPathMap.put(artifactType, new HashSet<>());
                    }
                    // The path can be null when the component had no resolved install directory,
                    // and HashSet accepts it.
                    artifactTypeToInstallationPathMap.get(artifact.getArtifactType())
                        .add(componentInstallationPathMap.get(packaze.getPackageId()));
                });
            });
    }

    /**
     * Identifies Old Installation path for all deployed Components
     *
     * @param antPropertiesMap
     * @param scannedComponents
     */
    private void setComponentOldInstallationPathMap(Map<String, String> antPropertiesMap, Map<String, Component> scannedComponents) {
        // Reads the ant property named "<install property name>_old". A missing ant value still
        // stores null for the component, which later makes containsKey true.
        for (String componentName : executionSummary.getDeployedComponentNames()) {
            if (scannedComponents.containsKey(componentName)) {
                List<Property> propertyList = scannedComponents.get(componentName).getPropertyContribution().getProperty();
                Optional<Property> installationPathProperty = propertyList.stream()
                    .filter(property -> "InstallDirectory".equals(property.getType())).findFirst();
                installationPathProperty.ifPresent(
                    installDirProperty -> {
                        getComponentOldInstallationPathMap()
                            .put(componentName, antPropertiesMap.get(installDirProperty.getName() + "_old"));
                    });
            }
        }
    }

    /**
     * This method sets the OldInstallation Path Map for scanned artifact types in the Scanned package
     *
     * @param deploymentActions
     */
    private void setArtifactTypeToOldInstallationPathMap(List<com.siemens.deploymentcenter.model.scanner.jaxb.Package> deploymentActions) {
        Set<String> deployedComponentNameSet = executionSummary.getDeployedComponentNames();
        if (null != deployedComponentNameSet) {
            List<com.siemens.deploymentcenter.model.scanner.jaxb.Package> componentList = deploymentActions.stream()
                .filter(packaze -> deployedComponentNameSet.contains(packaze.getPackageId())).collect(Collectors.toList());
            if (null != componentList) {
                componentList.forEach(packaze -> {
                    packaze.getArtifact().forEach(artifact -> {
                        // Artifacts of a component with no old-path entry leave the type map
                        // unchanged.
                        if (getComponentOldInstallationPathMap().containsKey(packaze.getPackageId())) {
                            getArtifactTypeToOldInstallationPathMap()
                                .put(artifact.getArtifactType(), getComponentOldInstallationPathMap().get(packaze.getPackageId()));
                        }
                    });
                });
            }
        }
    }

    /**
     * Sets old installation path for Components and Component Artifacts
     *
     * @param deploymentActions
     * @param properties
     * @param scannedComponents
     */
    public void setOldInstallationPath(List<com.siemens.deploymentcenter.model.scanner.jaxb.Package> deploymentActions,
        Map<String, String> properties, Map<String, Component> scannedComponents) {
        // Order matters: the artifact-type map is derived from the component old-path map, so the
        // component map must be filled first.
        setComponentOldInstallationPathMap(properties, scannedComponents);
        setArtifactTypeToOldInstallationPathMap(deploymentActions);
    }

    /**
     * Returns the first line of the ant properties which contains the quoted property name,
     * or an empty string if there is none
     *
     * @param antProperties
     * @param propertyName
     * @return the matching ant property entry
     */
    private String getAntPropertyByName(String antProperties, String propertyName) {
        // The closing quote makes the match exact: searching for Teamcenter_root_path matches a
        // line containing "Teamcenter_root_path" in quotes, but not one that only contains
        // "Teamcenter_root_path_old".
        return Arrays.asList(antProperties.split(DCConstants.NEW_LINE)).stream().filter(p -> p.contains("\"" + propertyName + "\"")).findFirst()
            .orElse("");
    }

    /**
     * Collects the Ant property entries to be modified in case of Multi Path or change of Installation path,
     * each mapped to the value to be replaced and its replacement
     *
     * @param antProperties
     * @param propertiesMap
     * @param installationPath
     * @param oldInstallationPath
     * @param isMultiPathInstallation
     * @return antPropertiesMap
     */
    private Map<String, Map<String, String>> getAntPropertiesToModify(String antProperties, Map<String, String> propertiesMap,
        String installationPath, String oldInstallationPath, boolean isMultiPathInstallation) {
        // Each key is a whole ant property line. Each value is a one-entry map from the value to
        // replace to its replacement. An empty installation path leaves this empty, so the
        // properties come back unchanged.
        Map<String, Map<String, String>> teamcenterRootPathPropertiesMap = new HashMap<>();
        if (DCStringUtils.isNotNullOrEmpty(installationPath)) {
            if (isMultiPathInstallation) {

                // Both root path properties must be present in multi-path mode, because equals is
                // called on them directly and a missing value throws NullPointerException.
                String environmentTcRootPath = propertiesMap.get("Teamcenter_root_path");
                String environmentTcRootCanonicalPath = propertiesMap.get("Teamcenter_root_path_canonical_path");

                String canonicalInstallationPath = FileUtils.getCanonicalFilePath(installationPath);

                // Example: the environment root is /opt/tc and the installation path is /opt/tc2,
                // so the Teamcenter_root_path line maps to {/opt/tc -> /opt/tc2}.
                if (!environmentTcRootPath.equals(installationPath)) {
                    teamcenterRootPathPropertiesMap
                        .put(getAntPropertyByName(antProperties, "Teamcenter_root_path"),
                            Collections.singletonMap(environmentTcRootPath, installationPath));
                }
                // Compared against the canonical form of the installation path, so the canonical
                // entry is compared and rewritten separately from the raw entry.
                if (!environmentTcRootCanonicalPath.equals(canonicalInstallationPath)) {
                    teamcenterRootPathPropertiesMap
                        .put(getAntPropertyByName(antProperties, "Teamcenter_root_path_canonical_path"),
                            Collections.singletonMap(environmentTcRootCanonicalPath, canonicalInstallationPath));
                }
            }
            String environmentTcRootPathOld = propertiesMap.get("Teamcenter_root_path_old");
            // With no known old path, the old-path entry is pointed at the current installation
            // path. This step runs in both single-path and multi-path mode.
            if (DCStringUtils.isNullOrEmpty(oldInstallationPath)) {
                oldInstallationPath = installationPath;
            }
            // Rewritten only when the environment actually defines an old root path and it differs
            // from the target's one.
            if (DCStringUtils.isNotNullOrEmpty(environmentTcRootPathOld) && !oldInstallationPath.equals(environmentTcRootPathOld)) {
                teamcenterRootPathPropertiesMap
                    .put(getAntPropertyByName(antProperties, "Teamcenter_root_path_old"),
                        Collections.singletonMap(environmentTcRootPathOld, oldInstallationPath));
            }
        }
        return teamcenterRootPathPropertiesMap;
    }

    /**
     * getModifiedTargetAntProperties - This method finds and returns the target ant properties entry Teamcenter_root_path,
     * Teamcenter_root_path_canonical_path for multi path installation and Teamcenter_root_path_old for single path installation
     *
     * @param antProperties
     * @param propertiesMap
     * @param installationPath
     * @param oldInstallationPath
     * @param isMultiPathInstallation
     * @return modifiedAntProperty
     */
    public String getModifiedTargetAntProperties(String antProperties, Map<String, String> propertiesMap, String installationPath,
        String oldInstallationPath, boolean isMultiPathInstallation) {

        Map<String, Map<String, String>> teamcenterRootPathPropertiesMap =
            getAntPropertiesToModify(antProperties, propertiesMap, installationPath, oldInstallationPath, isMultiPathInstallation);

        for (Map.Entry<String, Map<String, String>> antPropertyEntry : teamcenterRootPathPropertiesMap.entrySet()) {
            String oldProperty = antPropertyEntry.getKey();
            // Replaces the old value inside the captured line. Example: a line holding
            // value="/opt/tc" becomes value="/opt/tc2", and any other occurrence of /opt/tc within
            // that same line changes too.
            String modifiedProperty = antPropertyEntry.getKey()
                .replace(antPropertyEntry.getValue().keySet().iterator().next(), antPropertyEntry.getValue().values().iterator().next());
            LOGGER.debug("Ant property modified : " + modifiedProperty);
            // String.replace swaps every occurrence of the original line in the whole text, so
            // identical duplicate lines are all rewritten.
            antProperties = antProperties.replace(oldProperty, modifiedProperty);
        }
        return antProperties;
    }

    /**
     * Returns the holder's instance. The JVM initializes the holder class only on this first
     * access, which makes construction lazy and run exactly once even with concurrent callers.
     */
    public static DeploymentActionModifier getInstance() {
        return InstanceProvider.INSTANCE;
    }

    /**
     * Lazy load instance holder class
     */
    private static class InstanceProvider {

        private static final DeploymentActionModifier INSTANCE = new DeploymentActionModifier();
    }

}

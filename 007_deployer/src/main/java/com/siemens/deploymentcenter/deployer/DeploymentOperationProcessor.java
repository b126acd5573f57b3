/*
 * Groups the components of a deployment task set by operation, passes back its application list,
 * and picks the targets an artifact declares for a given operation. Components are collected in a
 * LinkedHashMap, so the map's iteration order follows the order in which INSTALL, UPDATE and
 * MAINTENANCE sections are first met across the applications. The methods keep no state between
 * calls; each reads only its arguments and logs a message when it finds nothing.
 */
package com.siemens.deploymentcenter.deployer;

import com.siemens.deploymentcenter.common.constants.DeploymentOperation;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.deployer.jaxb.Application;
import com.siemens.deploymentcenter.model.deployer.jaxb.Component;
import com.siemens.deploymentcenter.model.deployer.jaxb.DeploymentTasks;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifact;
import com.siemens.deploymentcenter.model.scanner.jaxb.Target;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeploymentOperationProcessor {
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DeploymentOperationProcessor.class
            .getName());

    /**
     * Walks every application and appends the components of its install, update and maintenance
     * sections to the list for that operation, creating the list on first use. A key appears only
     * when some application has that section with a non-null components element, so callers must
     * not expect all three keys; an empty map means nothing to deploy. Lists from several
     * applications are concatenated and duplicates are kept. Example: app A with install {c1} and
     * app B with install {c2} and update {c3} give INSTALL=[c1,c2], UPDATE=[c3].
     */
    public Map<DeploymentOperation, List<Component>> getDeployableComponents(final DeploymentTasks deploymentTasks) {
        final String METHOD_NAME = "getDeployableComponents()";
        LOGGER.debugEntry(METHOD_NAME, deploymentTasks);

        List<Component> components = new ArrayList<Component>();
        // Insertion order matters: if the first application has only an update section and the
        // second has an install section, UPDATE comes before INSTALL when iterating.
        Map<DeploymentOperation, List<Component>> deployableComponentMap = new LinkedHashMap<DeploymentOperation, List<Component>>();
        // Get array of applications to be processed
        for (Application application : deploymentTasks.getApplications().getApplication()) {
            // Either the section or its components wrapper may be absent in the parsed task data;
            // if either is null, this operation is skipped for this application.
            if ((application.getInstall() != null) && (application.getInstall().getComponents() != null)) {
                if (!deployableComponentMap.containsKey(DeploymentOperation.INSTALL)) {
                    deployableComponentMap.put(DeploymentOperation.INSTALL, new ArrayList<Component>());
                }
                deployableComponentMap.get(DeploymentOperation.INSTALL).addAll(
                        application.getInstall().getComponents().getComponent());
            }
            if ((application.getUpdate() != null) && (application.getUpdate().getComponents() != null)) {
                if (!deployableComponentMap.containsKey(DeploymentOperation.UPDATE)) {
                    deployableComponentMap.put(DeploymentOperation.UPDATE, new ArrayList<Component>());
                }
                deployableComponentMap.get(DeploymentOperation.UPDATE).addAll(
                        application.getUpdate().getComponents().getComponent());
            }
            if ((application.getMaintenance() != null) && (application.getMaintenance().getComponents() != null)) {
                if (!deployableComponentMap.containsKey(DeploymentOperation.MAINTENANCE)) {
                    deployableComponentMap.put(DeploymentOperation.MAINTENANCE, new ArrayList<Component>());
                }
                deployableComponentMap.get(DeploymentOperation.MAINTENANCE).addAll(
                        application.getMaintenance().getComponents().getComponent());
            }
        }
        if (deployableComponentMap.isEmpty()) {
            final String message = "No components available for deployment";
            LOGGER.info(message);
        }

        LOGGER.debugExit(METHOD_NAME, components);
        return deployableComponentMap;
    }

    /**
     * Returns whatever list the task data's getter yields, unchanged. An empty list only produces
     * an info message, and a null list is returned as is.
     */
    public List<Application> getDeployableApplications(final DeploymentTasks deploymentTasks) {
        final String METHOD_NAME = "getDeployableApplications()";
        LOGGER.debugEntry(METHOD_NAME, deploymentTasks);
        List<Application> applications = deploymentTasks.getApplications().getApplication();

        if ((applications != null) && (applications.isEmpty())) {
            String message = "No applications available for deployment.";
            LOGGER.info(message);
        }
        LOGGER.debugExit(METHOD_NAME, applications);
        return applications;
    }

    /**
     * Collects the targets under the artifact's deployment action that matches the operation into
     * a new list. The list is empty when the artifact has no deployment actions, when the matching
     * action is absent, or when the operation falls to the default case, and an empty result is
     * logged as a warning naming the artifact type, GUID and operation. UNINSTALL is handled here
     * although getDeployableComponents only builds INSTALL, UPDATE and MAINTENANCE keys.
     */
    public List<Target> getDeploymentTargetsForArtifact(final Artifact artifact,
                                                        final DeploymentOperation deploymentOperation) {

        final String METHOD_NAME = "getDeploymentTargetsForArtifact()";
        // A null operation throws a NullPointerException here, before the switch is reached.
        LOGGER.debugEntry(METHOD_NAME, artifact +", "+deploymentOperation.value());

        List<Target> deploymentTargets = new ArrayList<Target>();

        if (artifact.getDeploymentActions() != null) {
            switch (deploymentOperation) {
                case INSTALL: {
                    if (artifact.getDeploymentActions().getInstall() != null) {
                        deploymentTargets.addAll(artifact.getDeploymentActions().getInstall().getTarget());
                    }
                    break;
                }
                case UNINSTALL: {
                    if (artifact.getDeploymentActions().getUnInstall() != null) {
                        deploymentTargets.addAll(artifact.getDeploymentActions().getUnInstall().getTarget());
                    }
                    break;
                }
                case UPDATE: {
                    if (artifact.getDeploymentActions().getUpdate() != null) {
                        deploymentTargets.addAll(artifact.getDeploymentActions().getUpdate().getTarget());
                    }
                    break;
                }
                case MAINTENANCE: {
                    if (artifact.getDeploymentActions().getMaintenance() != null) {
                        deploymentTargets.addAll(artifact.getDeploymentActions().getMaintenance().getTarget());
                    }
                    break;
                }
                default:{
                  break;
                }
            }
        }
        if (deploymentTargets.isEmpty()) {
            final String message = "No deployment actions found for artifact " + artifact.getArtifactType()
                    + " with GUID " + artifact.getGuid() + " for operation " + deploymentOperation.value();
            LOGGER.warn(message);
        }
        LOGGER.debugExit(METHOD_NAME, deploymentTargets);
        return deploymentTargets;
    }
}

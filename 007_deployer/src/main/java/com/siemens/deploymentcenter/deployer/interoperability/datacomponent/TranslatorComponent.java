/*
 * Marks as selected the component properties whose names match translator packages due for
 * deployment. populateAttributes reads the shared DeploymentStatusCache instance and looks up each
 * artifact GUID queued for deployment in the GUID-to-package map. Package IDs containing the
 * translator suffix are stripped of it and gathered into a set. Each property whose name is in
 * that set is then set to "true"; the rest keep their values, so none is ever set to "false" here.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Class is used to update translator components
 */
public class TranslatorComponent extends DataComponent {

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
            .getLogger(TranslatorComponent.class.getName());
    private static final String SUFFIX_TRANSLATOR = "_translator";

    @Override
    public void populateAttributes(final Map<String, String> dcProperties,
            final Map<String, String> dcRefProperties, final Component component) {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);

        final Map<String, String> artifactGuidToPkgIdMap = DeploymentStatusCache.getCacheInstance()
                .getArtifactGuidToPkgIdMap();
        final Set<String> selectedTranslatorsIds = new HashSet<>();
        for (final String artifactGuid : DeploymentStatusCache.getCacheInstance().getArtifactToBeDeployed()) {
            if (artifactGuidToPkgIdMap.containsKey(artifactGuid)) {
                final String pkgId = artifactGuidToPkgIdMap.get(artifactGuid);
                // replace removes every occurrence of the suffix, so "abc_translator" yields
                // "abc"; GUIDs absent from the map are skipped.
                if (pkgId.contains(SUFFIX_TRANSLATOR)) {
                    selectedTranslatorsIds.add(pkgId.replace(SUFFIX_TRANSLATOR, ""));
                }
            }
        }

        for (final Property property : component.getProperty()) {
            // The name must match exactly, with case.
            if (selectedTranslatorsIds.contains(property.getName())) {
                property.setValue(Boolean.TRUE.toString());
            }
        }

        LOGGER.exit(methodName, component);
    }
}

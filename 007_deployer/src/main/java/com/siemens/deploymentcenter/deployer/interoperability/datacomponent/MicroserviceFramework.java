/*
 * Sets four properties. The services property gets, for each application feature with a matching
 * "<featureId>Instance" key in dcRefProperties, the feature id and that key's value. The
 * masterNode, selDispatcher and selRegistry properties are derived from the fnd0_msType role and
 * two run-setting values in dcProperties. Applications are read from the environment held by
 * DeploymentStatusCache, so that environment must be loaded before this method runs.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;
import com.siemens.deploymentcenter.model.deployer.jaxb.Application;
import com.siemens.deploymentcenter.model.deployer.jaxb.Applications;
import com.siemens.deploymentcenter.model.deployer.jaxb.Feature;

import java.util.Map;

public class MicroserviceFramework extends DataComponent
{
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(MicroserviceFramework.class.getName());

    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
                                   final Component component)
    {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, new Object[] { dcProperties, dcRefProperties, component });

        // Read once before the loop, so every services property gets the same application list.
        Applications applications = DeploymentStatusCache.getCacheInstance().getDcEnvironment().getApplications();

        for (Property property : component.getProperty())
        {
            if ("services".equalsIgnoreCase(property.getName()))
            {
                StringBuilder servicesPropValue = populateMicroserviceNameWithInsatnce(applications, dcRefProperties);
                property.setValue(servicesPropValue.toString());
            }
            if ("masterNode".equalsIgnoreCase(property.getName()))
            {
                // masterNode is written only for "master" or "worker" in any letter case; any
                // other or missing type leaves its current value.
                if ("master".equalsIgnoreCase(dcProperties.get("fnd0_msType")))
                {
                    property.setValue("true");
                }
                else if ("worker".equalsIgnoreCase(dcProperties.get("fnd0_msType")))
                {
                    property.setValue("false");
                }
            }
            if ("selDispatcher".equalsIgnoreCase(property.getName()))
            {
                // Starting from "false" means every non-worker, and every worker without the
                // run-dispatcher setting, ends up "false".
                property.setValue("false");
                if ("worker".equalsIgnoreCase(dcProperties.get("fnd0_msType"))
                        && "runDispatcherSettings".equalsIgnoreCase(dcProperties.get("fnd0_msfRunDispatcher")))
                {
                    property.setValue("true");
                }

            }
            if ("selRegistry".equalsIgnoreCase(property.getName()))
            {
                // Same rule as the dispatcher: only a worker whose fnd0_msfRunServiceRegistry is
                // "runServiceRegistrySettings" gets "true".
                property.setValue("false");
                if ("worker".equalsIgnoreCase(dcProperties.get("fnd0_msType"))
                        && "runServiceRegistrySettings".equalsIgnoreCase(dcProperties.get("fnd0_msfRunServiceRegistry")))
                {
                    property.setValue("true");
                }

            }
        }
        LOGGER.exit(methodName, component);

    }

    /**
     * Loops over applications, then their features, then the keys of dcRefProperties, so entries
     * come out in application and feature order. Example: features A and B with the keys
     * "AInstance"→"2" and "BInstance"→"1" give "A,2;B,1".
     */
    private StringBuilder populateMicroserviceNameWithInsatnce(final Applications applications, final Map<String, String> dcRefProperties)
    {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, new Object[] { applications, dcRefProperties });

        StringBuilder servicesPropValue = new StringBuilder();
        for (Application application : applications.getApplication())
        {
            // Applications without a features element are skipped.
            if (application.getFeatures() != null)
            {
                for (Feature feature : application.getFeatures().getFeature())
                {
                    for (String dcRefProp : dcRefProperties.keySet())
                    {
                        // The test is a substring match, so a key such as "xAInstance2" also
                        // counts for feature A. When several keys match, the map's iteration order
                        // decides which one is used.
                        if (dcRefProp.contains(String.join("", feature.getFeatureId(), "Instance")))
                        {
                            // The semicolon goes only between entries, never before the first one.
                            if (!servicesPropValue.toString().isEmpty())
                            {
                                servicesPropValue.append(";");
                            }
                            servicesPropValue.append(feature.getFeatureId());
                            servicesPropValue.append(",");
                            servicesPropValue.append(dcRefProperties.get(dcRefProp));
                            // Stops at the first matching key, so each feature adds at most one
                            // entry.
                            break;
                        }
                    }

                }
            }
        }

        return servicesPropValue;
    }
}

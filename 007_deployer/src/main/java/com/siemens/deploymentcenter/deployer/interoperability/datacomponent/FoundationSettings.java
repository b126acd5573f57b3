/*
 * Turns the boolean fnd0_genClientCache setting from dcProperties into the text mode of the
 * genClientCache property, either "generate all" or "delete".
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class FoundationSettings extends DataComponent
{
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(FoundationSettings.class.getName());
    private static final String GEN_CLIENT_CACHE = "genClientCache";
    private static final String DC_GEN_CLIENT_CACHE = "fnd0_genClientCache";
    private static final String GENERATE_ALL = "generate all";
    private static final String DELETE = "delete";

    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
                                   final Component component)
    {

        final String methodName = "populateAttributes()";

        LOGGER.entry(methodName, new Object[] { dcProperties, dcRefProperties, component });

        for (final Property property : component.getProperty())
        {
            // The property name matches in any letter case; without the fnd0_genClientCache key
            // the property keeps its current value.
            if (GEN_CLIENT_CACHE.equalsIgnoreCase(property.getName()) && dcProperties.containsKey(DC_GEN_CLIENT_CACHE))
            {
                // Boolean.valueOf is true only for "true" in any letter case. Any other text,
                // including "false", "yes" or null, selects "delete"; for example "TRUE" gives
                // "generate all".
                String value = Boolean.valueOf(dcProperties.get(DC_GEN_CLIENT_CACHE)) ? GENERATE_ALL : DELETE;
                property.setValue(value);
                break;
            }
        }

        LOGGER.exit(methodName, component);
    }

}

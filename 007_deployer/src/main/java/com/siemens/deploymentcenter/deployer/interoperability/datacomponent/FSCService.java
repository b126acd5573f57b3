/*
 * Copies the fnd0_fscServerID value from dcProperties into the component's serverID property,
 * matching the property name in any letter case; dcRefProperties is only logged.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class FSCService extends DataComponent
{
    public static final String SERVER_ID = "serverID";
    public static final String FND0_FSC_SERVER_ID = "fnd0_fscServerID";
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(FSCService.class.getName());

    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
                                   final Component component)
    {
        final String methodName = "populateAttributes()";

        LOGGER.entry(methodName, new Object[] { dcProperties, dcRefProperties, component });

        for (final Property property : component.getProperty())
        {
            // Without the fnd0_fscServerID key nothing is written; a key that maps to null still
            // passes containsKey and sets a null value.
            if (dcProperties.containsKey(FND0_FSC_SERVER_ID) && SERVER_ID.equalsIgnoreCase(property.getName()))
            {
                property.setValue(dcProperties.get(FND0_FSC_SERVER_ID));
                // Only the first serverID property is updated if the component lists more than
                // one.
                break;
            }
        }

        LOGGER.exit(methodName, component);
    }
}

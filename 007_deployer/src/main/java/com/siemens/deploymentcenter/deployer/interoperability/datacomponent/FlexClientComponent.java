/*
 * Sets the component's host property to the licensing machine name stored under
 * fnd0_licensingserver.dc0_machine_name in dcRefProperties; dcProperties is only logged.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class FlexClientComponent extends DataComponent
{
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(FlexClientComponent.class.getName());
    public static final String HOST = "host";
    public static final String LICENSING_MACHINE = "fnd0_licensingserver.dc0_machine_name";

    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
                                   final Component component)
    {
        final String methodName = "populateAttributes()";

        LOGGER.entry(methodName, new Object[] { dcProperties, dcRefProperties, component });

        for (Property property : component.getProperty())
        {
            // The name match is case-sensitive and the loop has no break, so every property named
            // exactly "host" is written, and nothing changes if the key is missing.
            if (HOST.equals(property.getName()) && dcRefProperties.containsKey(LICENSING_MACHINE))
            {
                property.setValue(dcRefProperties.get(LICENSING_MACHINE));
            }
        }

        LOGGER.exit(methodName, component);
    }

}

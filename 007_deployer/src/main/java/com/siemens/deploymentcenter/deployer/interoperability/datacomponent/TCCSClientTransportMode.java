/*
 * Sets the useConfig property of a component, matched by name ignoring case, to "true" or "false"
 * from the client communication choice in dcProperties. The flag is "true" only when
 * fnd0_tccsEnableClientCommunicationConfig equals enableCCSConfig, ignoring case, and "false" for
 * any other value. If the key is absent, the property keeps its current value. dcRefProperties is
 * only logged and never read.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class TCCSClientTransportMode extends DataComponent
{

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
            .getLogger(TCCSClientTransportMode.class.getName());

    /**
     * TEM_ names a property on the component, and DC_ names a key in dcProperties.
     */
    private static final String TEM_PROP_USE_CONFIG = "useConfig";

    private static final String DC_PROP_CLIENT_COMMUNICATION_CONFIG = "fnd0_tccsEnableClientCommunicationConfig";
    private static final String ENABLE_CCS_CONFIG = "enableCCSConfig";

    private static final String TRUE = Boolean.TRUE.toString();
    private static final String FALSE = Boolean.FALSE.toString();

    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
            final Component component)
    {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);
        for (final Property property : component.getProperty())
        {
            if (TEM_PROP_USE_CONFIG.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(DC_PROP_CLIENT_COMMUNICATION_CONFIG))
            {
                // For example, a value of "EnableCCSConfig" gives "true", while "disableCCSConfig"
                // or an empty string gives "false".
                if (ENABLE_CCS_CONFIG.equalsIgnoreCase(dcProperties.get(DC_PROP_CLIENT_COMMUNICATION_CONFIG)))
                {
                    property.setValue(TRUE);
                }
                else
                {
                    property.setValue(FALSE);
                }
            }
        }
        LOGGER.exit(methodName, component);
    }
}

/*
 * Fills the install location, two fixed port defaults and the pool manager URL on the component.
 * Property names match case-sensitively and the loop has no break, so every property with a
 * matching name is written.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class NxRcComponent extends DataComponent
{

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(NxRcComponent.class.getName());
    /**
     * The maxNumberOfPorts and graphicsBuilderBasePort properties always receive these constants,
     * whatever the input maps hold.
     */
    private static final String DEFAULT_MAX_NUMBER_OF_PORTS = "1";
    private static final String DEFAULT_GRAPHICS_BUILDER_BASE_PORT = "2300";
    private static final String INSTALL_LOCATION = "installLocation";
    private static final String NX_INST_PATH_4T = "nxinst_path_4T";
    private static final String NX_INST_PATH_2T = "nxinst_path_2T";
    private static final String MAX_NUMBER_OF_PORTS = "maxNumberOfPorts";
    private static final String GRAPHICS_BUILDER_BASE_PORT = "graphicsBuilderBasePort";
    private static final String FND0_J2EE_4TIER_URI = "fnd0_j2ee_4tierURI";
    private static final String POOL_MANAGER_URL = "poolManagerURL";

    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
                                   final Component component)
    {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, new Object[] { dcProperties, dcRefProperties, component });

        for (Property property : component.getProperty())
        {
            // When both install paths are present, the 2-tier path takes precedence over the
            // 4-tier one; with neither present, installLocation keeps its current value.
            if (INSTALL_LOCATION.equals(property.getName()) && dcProperties.containsKey(NX_INST_PATH_2T))
            {
                property.setValue(dcProperties.get(NX_INST_PATH_2T));
            }
            else if (INSTALL_LOCATION.equals(property.getName()) && dcProperties.containsKey(NX_INST_PATH_4T))
            {
                property.setValue(dcProperties.get(NX_INST_PATH_4T));
            }
            // Any existing value is overwritten unconditionally with "2300".
            if (GRAPHICS_BUILDER_BASE_PORT.equals(property.getName()))
            {
                property.setValue(DEFAULT_GRAPHICS_BUILDER_BASE_PORT);
            }
            if (MAX_NUMBER_OF_PORTS.equals(property.getName()))
            {
                property.setValue(DEFAULT_MAX_NUMBER_OF_PORTS);
            }
            // Needs both the 4-tier install path in dcProperties and the J2EE 4-tier URI in
            // dcRefProperties, so a 2-tier-only setup leaves poolManagerURL unchanged.
            if (POOL_MANAGER_URL.equals(property.getName()) && dcProperties.containsKey(NX_INST_PATH_4T) && dcRefProperties.containsKey(FND0_J2EE_4TIER_URI))
            {
                property.setValue(dcRefProperties.get(FND0_J2EE_4TIER_URI));
            }
        }
        LOGGER.exit(methodName, component);
    }

}

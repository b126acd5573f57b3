/*
 * Sets the component's FSCMasterSettings or masterModel property to "Simple Model" when the
 * fnd0_isMaster entry in dcProperties reads as true. In every other case the component is left
 * unchanged, and dcRefProperties is only logged.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class FSCMasterSettings extends DataComponent
{
    public static final String SIMPLE_MODEL = "Simple Model";
    public static final String FND0_IS_MASTER = "fnd0_isMaster";
    public static final String FSC_MASTER_SETTINGS = "FSCMasterSettings";
    public static final String MASTER_MODEL = "masterModel";
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(FSCMasterSettings.class.getName());

    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
                                   final Component component)
    {
        final String methodName = "populateAttributes()";

        LOGGER.entry(methodName, new Object[] { dcProperties, dcRefProperties, component });

        for (final Property property : component.getProperty())
        {
            // The key check does not depend on the property, so when fnd0_isMaster is absent no
            // property matches and the loop just runs to its end without effect.
            if (dcProperties.containsKey(FND0_IS_MASTER)
                    && (FSC_MASTER_SETTINGS.equalsIgnoreCase(property.getName()) || MASTER_MODEL.equalsIgnoreCase(property.getName())))
            {
                // Boolean.valueOf accepts "true" in any letter case and treats null or any other
                // text as false, so "TRUE" sets the value but "yes" does not.
                if (Boolean.valueOf(dcProperties.get(FND0_IS_MASTER)))
                {
                    property.setValue(SIMPLE_MODEL);
                    // Stopping here means only the first of the two property names found is
                    // updated.
                    break;
                }
            }
        }

        LOGGER.exit(methodName, component);
    }
}

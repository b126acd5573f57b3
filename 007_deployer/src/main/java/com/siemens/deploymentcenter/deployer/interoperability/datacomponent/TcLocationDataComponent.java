/*
 * Copies two installation locations from dcProperties into matching properties of a component.
 * tcRoot takes fnd0_dispatcherSchedulerInstallationPath and tcData takes fnd0_tcDataPath, with
 * names matched ignoring case. Each is set only when its key is present, and dcRefProperties is
 * not read.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class TcLocationDataComponent extends DataComponent
{
    
    public static final String TC_DATA = "tcData";
    public static final String TC_ROOT = "tcRoot";
    public static final String FND0_TCDATAPATH = "fnd0_tcDataPath";
    public static final String FND0_DISPATCHERSCHEDULERINSTALLATIONPATH = "fnd0_dispatcherSchedulerInstallationPath";
    
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(TcLocationDataComponent.class
            .getName());
    
    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
            final Component component)
    {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);
        for (final Property property : component.getProperty())
        {
            // A property named tcRoot whose key is missing falls through to the tcData test, which
            // cannot match that name, so the property is left as it was.
            if (TC_ROOT.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(FND0_DISPATCHERSCHEDULERINSTALLATIONPATH))
            {
                property.setValue(dcProperties.get(FND0_DISPATCHERSCHEDULERINSTALLATIONPATH));
            }
            else if (TC_DATA.equalsIgnoreCase(property.getName()) && dcProperties.containsKey(FND0_TCDATAPATH))
            {
                property.setValue(dcProperties.get(FND0_TCDATAPATH));
            }
        }
        LOGGER.exit(methodName, component);
    }
}

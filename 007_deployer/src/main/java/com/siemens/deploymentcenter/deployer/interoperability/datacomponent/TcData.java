/*
 * Fills two properties of a data component: siteId and path. siteId is written only when it is
 * blank. It is read from a shared interoperability properties file under the root path held by
 * DeploymentStatusCache when that file exists, and from fnd0_siteID in dcProperties otherwise.
 * path is copied from fnd0_blserverTcDataPath whenever that key is present.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

public class TcData extends DataComponent
{
    
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(TcData.class.getName());
    
    public static final String SITE_ID = "siteId";
    public static final String FND0_SITE_ID = "fnd0_siteID";
    private static final String BLSERVER_TC_DATA_PATH = "fnd0_blserverTcDataPath";
    private static final String PATH = "path";
    
    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
            final Component component)
    {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);
        // The file location is resolved once, before the loop, relative to the root path cached by
        // DeploymentStatusCache.
        final File interoprabilityFile = new File(DeploymentStatusCache.getCacheInstance().getTcRootPath(),
                "install/interoprability_shared_values.properties");
        
        for (final Property property : component.getProperty())
        {
            // A siteId that already has a non-blank value is never overwritten, so an earlier
            // value takes priority over both sources.
            if (SITE_ID.equalsIgnoreCase(property.getName()) && isPropertyValueNullOrEmpty(property.getValue()))
            {
                // When the file exists it is the only source, and dcProperties is not consulted
                // even if the file lacks siteId.
                if (interoprabilityFile.exists())
                {
                    try
                    {
                        final Properties properties = FileUtils.loadPropeties(
                                interoprabilityFile.getParentFile().getAbsolutePath(), interoprabilityFile.getName());
                        // Properties.getProperty returns null when the file has no siteId key, so
                        // the property is then set to null.
                        property.setValue(properties.getProperty(SITE_ID));
                    }
                    catch (final IOException e)
                    {
                        // A read failure is only logged; siteId stays blank and there is no
                        // fallback to dcProperties.
                        LOGGER.error(e.getMessage());
                    }
                }
                else
                {
                    if (dcProperties.containsKey(FND0_SITE_ID))
                    {
                        property.setValue(dcProperties.get(FND0_SITE_ID));
                    }
                }
            }
            else
            {
                // This branch runs for every property that is not a blank siteId, including
                // properties with other names. Each such property is logged with its own value.
                LOGGER.info("siteId is already set to " + property.getValue());
            }
            
            if (PATH.equalsIgnoreCase(property.getName()) && dcProperties.containsKey(BLSERVER_TC_DATA_PATH))
            {
                property.setValue(dcProperties.get(BLSERVER_TC_DATA_PATH));
            }
        }
        LOGGER.exit(methodName, component);
    }
    
    /**
     * Treats null, empty and whitespace-only values alike as unset.
     */
    private boolean isPropertyValueNullOrEmpty(final String propertyValue)
    {
        return propertyValue == null || propertyValue.trim().isEmpty();
    }
}

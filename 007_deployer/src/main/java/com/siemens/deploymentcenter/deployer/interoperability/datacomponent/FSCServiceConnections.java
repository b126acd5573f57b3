/*
 * Derives the component's "connections" property from the fnd0_fscURL entry in dcProperties,
 * keeping only the URL's protocol and port in the form "protocol,port,;". The property is left
 * unchanged when the key is absent or the URL cannot be parsed.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class FSCServiceConnections extends DataComponent
{
    private static final String FND0_FSC_URL = "fnd0_fscURL";
    private static final String CONNECTIONS = "connections";
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(FSCServiceConnections.class.getName());

    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
                                   final Component component)
    {
        final String methodName = "populateAttributes()";

        LOGGER.entry(methodName, new Object[] { dcProperties, dcRefProperties, component });

        for (final Property property : component.getProperty())
        {
            // Properties with other names, or a missing fnd0_fscURL key, are skipped rather than
            // ending the loop.
            if (!CONNECTIONS.equalsIgnoreCase(property.getName()) || !dcProperties.containsKey(FND0_FSC_URL))
            {
                continue;
            }

            try
            {
                URL fscUrl = new URL(dcProperties.get(FND0_FSC_URL));
                property.setValue(fscUrl.getProtocol() + "," + fscUrl.getPort() + "," + ";");
                // The loop ends only after a successful write; on failure it goes on to the next
                // property.
                break;
            }
            catch (MalformedURLException e)
            {
                // Only the message is logged and the exception is not rethrown, so a malformed URL
                // leaves the component as it was and the caller continues.
                LOGGER.error(e.getMessage());
            }
        }

        LOGGER.exit(methodName, component);
    }
}

/*
 * Writes the servers property as "dataPath,connectionName," from dcProperties. It prefers the
 * shared-client pair and otherwise falls back to fnd0_tcDataPath with fnd0_ConnectionName2Tier;
 * only the first servers property is written.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class IIOPServers extends DataComponent
{
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(IIOPServers.class.getName());
    public static final String FND0_RAC2TSHAREDCLIENT_TC_DATA_PATH = "fnd0_rac2tsharedclientTcDataPath";
    public static final String FND0_RAC2TSHARED_CONNECTION_NAME = "fnd0_rac2tsharedConnectionName";
    public static final String FND0_TC_DATA_PATH = "fnd0_tcDataPath";
    public static final String FND0_CONNECTION_NAME_2TIER = "fnd0_ConnectionName2Tier";
    public static final String SERVERS = "servers";

    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
                                   final Component component)
    {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, new Object[] { dcProperties, dcRefProperties, component });

        for (Property property : component.getProperty())
        {
            // Both shared-client keys must be present; if only one is present, the 2-tier branch
            // is tried instead.
            if (SERVERS.equalsIgnoreCase(property.getName()) && dcProperties.containsKey(FND0_RAC2TSHAREDCLIENT_TC_DATA_PATH)
                    && dcProperties.containsKey(FND0_RAC2TSHARED_CONNECTION_NAME))
            {
                property.setValue(dcProperties.get(FND0_RAC2TSHAREDCLIENT_TC_DATA_PATH) + "," + dcProperties.get(FND0_RAC2TSHARED_CONNECTION_NAME) + ",");
                break;
            }
            else if (SERVERS.equalsIgnoreCase(property.getName()) && dcProperties.containsKey(FND0_CONNECTION_NAME_2TIER))
            {
                // The trailing "" gives the same final comma as the first branch, for example
                // "/data,tc2,". Only the connection name key is checked, so a missing
                // fnd0_tcDataPath is joined as the text "null".
                property.setValue(String.join(",", dcProperties.get(FND0_TC_DATA_PATH), dcProperties.get(FND0_CONNECTION_NAME_2TIER), ""));
                break;
            }
        }
        LOGGER.exit(methodName, component);
    }
}

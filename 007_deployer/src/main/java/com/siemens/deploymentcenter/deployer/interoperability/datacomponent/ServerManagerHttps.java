package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.List;
import java.util.Map;

/**
 * This is a class for ServerManager Https DataComponent to populate attributes in serverManagerHttps TEM Component
 * class info:
 * 
 * -Population of ServerManager Https component from dcProperties
 * 
 */
public class ServerManagerHttps extends DataComponent {

    // holds logger
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(ServerManagerHttps.class
            .getName());

    public static final String FND0_SERVER_MGR_CONSOLE_HTTP = "fnd0_serverMgrConsoleHttp";

    public static final String FND0_SERVER_MGR_CONSOLE_HTTPS = "fnd0_serverMgrConsoleHttps";

    public static final String FND0_SERVER_MGR_CONSOLE_COMMUNICATION_SETTING = "fnd0_serverMgrConsoleCommunicationSetting";

    public static final String ENABLE_SSL = "enableSSL";

    /**
     * This method populates ServerManagerHttps attributes from dc properties from Data component XML
     * to serverManagerHttps component in TEM
     * 
     * @param dcProperties
     *            DC properties
     * @param dcRefProperties
     *            DC reference properties
     * @param component
     *            Component instance
     * 
     */
    @Override
    public void populateAttributes(Map<String, String> dcProperties, Map<String, String> dcRefProperties,
            Component component) {

        final String METHOD_NAME = "populateAttributes()";
        LOGGER.entry(METHOD_NAME, new Object[] { dcProperties, dcRefProperties, component });

        List<Property> properties = component.getProperty();
        for (Property property : properties) {
            // Only the exact communication setting names map to a boolean; any other value leaves
            // enableSSL untouched.
            if (ENABLE_SSL.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(FND0_SERVER_MGR_CONSOLE_COMMUNICATION_SETTING)) {
                // The dc value is compared to the constant strings themselves, so
                // fnd0_serverMgrConsoleHttp means plain HTTP.
                if (FND0_SERVER_MGR_CONSOLE_HTTP
                        .equalsIgnoreCase(dcProperties.get(FND0_SERVER_MGR_CONSOLE_COMMUNICATION_SETTING))) {
                    property.setValue(Boolean.FALSE.toString());
                }
                if (FND0_SERVER_MGR_CONSOLE_HTTPS
                        .equalsIgnoreCase(dcProperties.get(FND0_SERVER_MGR_CONSOLE_COMMUNICATION_SETTING))) {
                    property.setValue(Boolean.TRUE.toString());
                }
            }

        }

        LOGGER.exit(METHOD_NAME, component);
    }

}

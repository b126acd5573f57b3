/*
 * Sets three properties of a TEM component for a .NET server pool from the data component
 * properties. hostSelected and eventNotify become true or false, and poolPort is copied. Unlike
 * the SSL and LDAP handlers, the two flags are always written once their source key exists, so any
 * value other than the expected one gives false. The reference properties are only logged.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.List;
import java.util.Map;

/**
 * This is a class for ServerManager DotNet DataComponent to populate attributes in serverManagerDotNet TEM Component
 * class info:
 * 
 * -Population of ServerManager DotNet component from dcProperties
 * 
 */
public class ServerManagerDotNet extends DataComponent {

    // holds logger
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(ServerManagerDotNet.class
            .getName());

    public static final String TEM_PROP_HOST_SELECTED = "hostSelected";

    /**
     * Source key for hostSelected. Only the value specifyHost, in any case, means true.
     */
    public static final String DC_PROP_SPECIFY_HOST = "fnd0_dotnet_serverpool_specifyServerHost";

    public static final String SPECIFY_HOST = "specifyHost";

    public static final String TEM_PROP_EVENT_NOTIFY = "eventNotify";

    public static final String DC_PROP_CRITICAL_EVENTS_NOTIFICATION = "fnd0_dotnet_serverpool_criticalSystemEventsNotification";

    public static final String CRITICAL_NOTIFICATION_VALUE = "criticalSystemNotification";

    /**
     * String forms of Boolean true and false, written as property values.
     */
    public static final String TRUE = Boolean.TRUE.toString();

    public static final String FALSE = Boolean.FALSE.toString();

    /**
     * Source key whose value is copied into poolPort.
     */
    public static final String SERVER_MANAGER_PORT = "fnd0_dotnet_serverpool_Port";

    public static final String TEM_PROPERTY_POOL_PORT = "poolPort";

    /**
     * This method populates ServerManagerDotNet attributes from dc properties from Data component XML
     * to serverManagerDotNet component in TEM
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
            // Example: specifyHost or SPECIFYHOST gives true, while an empty string, any other
            // text or null under the key gives false. Without the key, the property keeps its
            // current value.
            if (TEM_PROP_HOST_SELECTED.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(DC_PROP_SPECIFY_HOST)) {

                if (SPECIFY_HOST.equalsIgnoreCase(dcProperties.get(DC_PROP_SPECIFY_HOST))) {
                    property.setValue(TRUE);
                }
                else {
                    property.setValue(FALSE);
                }

            }

            // Same rule for eventNotify: only criticalSystemNotification, ignoring case, yields
            // true.
            if (TEM_PROP_EVENT_NOTIFY.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(DC_PROP_CRITICAL_EVENTS_NOTIFICATION)) {
                if (CRITICAL_NOTIFICATION_VALUE
                        .equalsIgnoreCase(dcProperties.get(DC_PROP_CRITICAL_EVENTS_NOTIFICATION))) {
                    property.setValue(TRUE);
                }
                else {
                    property.setValue(FALSE);
                }
            }

            // The port text is copied as given, with no numeric check. A key mapped to null sets
            // the value to null.
            if (TEM_PROPERTY_POOL_PORT.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(SERVER_MANAGER_PORT)) {
                property.setValue(dcProperties.get(SERVER_MANAGER_PORT));
            }
        }

        LOGGER.exit(METHOD_NAME, component);
    }

}

/*
 * Turns web-tier data-component settings into a component's checkbox, website and server-manager
 * property values. populateAttributes loops once over the component's properties and runs
 * independent name checks on each. Four checkbox properties become "true" when their source
 * setting equals a fixed option value ignoring case, and "false" otherwise. The existing-site
 * property is read from a JVM system property, and the smgr property is built from host and port
 * strings. A property whose source key is absent keeps its value. Cluster, website and app-pool
 * settings come from dcProperties, while event notification and the server-manager host and port
 * come from dcRefProperties.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class WebTierDotNet extends DataComponent {

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
            .getLogger(WebTierDotNet.class.getName());

    /**
     * TEM_PROP_ names are component property names, DC_PROP_ names are data-component keys, and
     * the plain value constants are the option values that make a checkbox "true".
     */
    public static final String TEM_PROP_CLUSTER_DEPLOYMENT = "clusterCheckBox";
    public static final String DC_PROP_CLUSTER_DEPLOYMENT = "fnd0_dotnet_tcwebtier_clusterDeployment";
    public static final String CLUSTER_DEPLOYMENT = "clusterDeployment";
    public static final String TEM_PROP_EVENT_NOTIFY_CHECKBOX = "eventNotifyCheckBox";
    public static final String DC_PROP_CRITICAL_EVENTS_NOTIFICATION = "fnd0_dotnet_serverpool_criticalSystemEventsNotification";
    public static final String CRITICAL_NOTIFICATION_VALUE = "criticalSystemNotification";

    public static final String DC_PROP_CREATE_WEBSITE = "fnd0_dotnet_tcwebtier_websiteOption";
    public static final String TEM_PROP_CREATE_WEBSITE = "createWebSite";
    public static final String DC_PROP_CREATE_APPPOOL = "fnd0_dotnet_tcwebtier_applicationPoolOptions";
    public static final String CREATE_NEW_SITE = "createNewSite";
    public static final String TEM_PROP_CREATE_APPPOOL = "createAppPool";
    public static final String CREATE_APP_POOL = "createNewPool";
    public static final String TEM_PROP_EXISTING_WEB_SITE = "existWebSiteID";
    public static final String WEB_SITE_DETAILS = "webSiteDetails";

    /**
     * Server-manager host and port keys; their values may be comma-separated lists.
     */
    public static final String TEM_PROPERTY_SERVER_MANAGER = "smgr";
    public static final String SERVER_MANAGER_HOST = "fnd0_dotnet_serverpool.dc0_machine_name";
    public static final String SERVER_MANAGER_PORT = "fnd0_dotnet_serverpool_Port";

    /**
     * String forms "true" and "false" written into checkbox properties.
     */
    public static final String TRUE = Boolean.TRUE.toString();
    public static final String FALSE = Boolean.FALSE.toString();

    @Override
    public void populateAttributes(final Map<String, String> dcProperties,
            final Map<String, String> dcRefProperties, final Component component) {
        String methodName = "populateAttributes()";
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);

        for (final Property property : component.getProperty()) {
            if (TEM_PROP_CLUSTER_DEPLOYMENT.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(DC_PROP_CLUSTER_DEPLOYMENT)) {
                // For example, a setting of "ClusterDeployment" gives "true", and any other value,
                // such as an empty one, gives "false".
                if (CLUSTER_DEPLOYMENT.equalsIgnoreCase(dcProperties.get(DC_PROP_CLUSTER_DEPLOYMENT))) {
                    property.setValue(TRUE);
                } else {
                    property.setValue(FALSE);
                }
            }
            // The event checkbox reads dcRefProperties; "criticalSystemNotification" in any case
            // gives "true".
            if (TEM_PROP_EVENT_NOTIFY_CHECKBOX.equalsIgnoreCase(property.getName())
                    && dcRefProperties.containsKey(DC_PROP_CRITICAL_EVENTS_NOTIFICATION)) {
                if (CRITICAL_NOTIFICATION_VALUE.equalsIgnoreCase(dcRefProperties.get(DC_PROP_CRITICAL_EVENTS_NOTIFICATION))) {
                    property.setValue(TRUE);
                } else {
                    property.setValue(FALSE);
                }
            }
            if (TEM_PROP_CREATE_WEBSITE.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(DC_PROP_CREATE_WEBSITE)) {
                if (CREATE_NEW_SITE.equalsIgnoreCase(dcProperties.get(DC_PROP_CREATE_WEBSITE))) {
                    property.setValue(TRUE);
                } else {
                    property.setValue(FALSE);
                }
            }
            if (TEM_PROP_CREATE_APPPOOL.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(DC_PROP_CREATE_APPPOOL)) {
                if (CREATE_APP_POOL.equalsIgnoreCase(dcProperties.get(DC_PROP_CREATE_APPPOOL))) {
                    property.setValue(TRUE);
                } else {
                    property.setValue(FALSE);
                }
            }
            // Filled only when a website option exists and it is not createNewSite; with no
            // option, or when a new site is requested, the property keeps its value.
            if (TEM_PROP_EXISTING_WEB_SITE.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(DC_PROP_CREATE_WEBSITE)
                    && !CREATE_NEW_SITE.equalsIgnoreCase(dcProperties.get(DC_PROP_CREATE_WEBSITE))) {
                // The value is read from the system property "_DC_DATA_STORE.webSiteDetails"; if
                // it is unset the property stays as it was.
                final String propertyValue = System.getProperty("_DC_DATA_STORE.".concat(WEB_SITE_DETAILS));
                if (propertyValue != null) {
                    property.setValue(propertyValue);
                }
            }
            // Both are read from dcRefProperties on each pass; smgr is set only when both are
            // non-null.
            final String strServerManagerHost = dcRefProperties.get(SERVER_MANAGER_HOST);
            final String strServerManagerPort = dcRefProperties.get(SERVER_MANAGER_PORT);
            if (TEM_PROPERTY_SERVER_MANAGER.equalsIgnoreCase(property.getName())
                    && strServerManagerHost != null && strServerManagerPort != null) {
                // Lists are used only when both host and port contain commas; hosts "a,b" with
                // ports "1,2" give "a, 1], [b, 2". Entries without a counterpart on the other side
                // are ignored.
                if (strServerManagerHost.contains(",") && strServerManagerPort.contains(",")) {
                    String value = "";
                    final String[] serverManagerHosts = strServerManagerHost.split(",");
                    final String[] serverManagerPorts = strServerManagerPort.split(",");
                    for (int i = 0; i < Math.min(serverManagerHosts.length, serverManagerPorts.length); i++) {
                        value = new StringBuilder().append(value).append(serverManagerHosts[i]).append(",")
                                .append(" ").append(serverManagerPorts[i]).append("], [").toString();
                    }
                    // drop the trailing "], [" separator
                    value = value.substring(0, value.length() - 4);
                    property.setValue(value);
                } else {
                    // Used when either side lacks a comma: host "h" and port "7" give "h, 7", and
                    // host "a,b" with port "7" gives "a,b, 7".
                    property.setValue(new StringBuilder().append(strServerManagerHost).append(",").append(" ")
                            .append(strServerManagerPort).toString());
                }
            }
        }

        LOGGER.exit(methodName, component);
    }
}

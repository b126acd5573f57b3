/*
 * Fills two URL properties of a TEM component, urlToWar and urlToServiceWar, from the data
 * component properties. The fnd0_tcss_ConOptions entry decides whether the direct URLs or the
 * load-balancer URLs are copied. Each component property is checked against both names in a single
 * pass, and the reference properties are only logged. Nothing changes unless the connection option
 * key is present and its value matches one of the two known options.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.List;
import java.util.Map;

/**
 * This is a class for security Services to populate attributes in securityServices TEM Component class info:
 * 
 * -Population of securityServices component from dcProperties and dcReferenceProperties
 * 
 */
public class SecurityServices extends DataComponent {

    public static final String URL_TO_WAR = "urlToWar";

    public static final String URL_TO_SERVICE_WAR = "urlToServiceWar";

    public static final String FND0_TCSS_LOGIN_URL = "fnd0_tcSSLoginURL";

    public static final String FND0_TCSS_SERVICE_URL = "fnd0_tcSSServiceURL";

    /**
     * Key whose value selects the URL pair to copy. It is compared, ignoring case, against
     * DIRECT_CONNECTION_TO_TCSS and CONNECTION_THROUGH_LOAD_BALANCER.
     */
    public static final String TCSS_CONNECTION_OPTION = "fnd0_tcss_ConOptions";

    public static final String FND0_TCSS_LOGIN_LB_URL = "fnd0_tcss_login_lb_URL";

    public static final String FND0_TCSS_SERVICE_LB_URL = "fnd0_tcss_service_lb_URL";

    public static final String DIRECT_CONNECTION_TO_TCSS = "directConnectionToTcSS";

    public static final String CONNECTION_THROUGH_LOAD_BALANCER = "connectionThroughLoadBalancer";

    // holds logger
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(SecurityServices.class
            .getName());

    /**
     * This method populates securityServices attributes from ref properties and dc properties from Data component XML
     * to securityservices component in TEM
     * 
     * @param dcProperties DC properties
     * @param dcRefProperties DC reference properties
     * @param component Component instance
     * 
     */
    @Override
    public void populateAttributes(Map<String, String> dcProperties, Map<String, String> dcRefProperties,
            Component component) {

        String methodName = "populateAttributes()";
        LOGGER.entry(methodName, new Object[] { dcProperties, dcRefProperties, component });

        List<Property> properties = component.getProperty();
        for (Property property : properties) {
            if (URL_TO_WAR.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(TCSS_CONNECTION_OPTION)) {

                // Example: directConnectionToTcSS copies fnd0_tcSSLoginURL into urlToWar, while
                // connectionThroughLoadBalancer copies fnd0_tcss_login_lb_URL instead. Any other
                // option value leaves urlToWar unchanged. The chosen URL is copied as it is, so an
                // absent URL key sets the property to null.
                if (DIRECT_CONNECTION_TO_TCSS.equalsIgnoreCase(dcProperties.get(TCSS_CONNECTION_OPTION))) {
                    property.setValue(dcProperties.get(FND0_TCSS_LOGIN_URL));
                }
                else if (CONNECTION_THROUGH_LOAD_BALANCER.equalsIgnoreCase(dcProperties.get(TCSS_CONNECTION_OPTION))) {
                    property.setValue(dcProperties.get(FND0_TCSS_LOGIN_LB_URL));
                }
            }

            // Same selection for urlToServiceWar, using the service URL keys. A property has only
            // one name, so at most one of the two blocks applies to it.
            if (URL_TO_SERVICE_WAR.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(TCSS_CONNECTION_OPTION)) {

                if (DIRECT_CONNECTION_TO_TCSS.equalsIgnoreCase(dcProperties.get(TCSS_CONNECTION_OPTION))) {
                    property.setValue(dcProperties.get(FND0_TCSS_SERVICE_URL));
                }
                else if (CONNECTION_THROUGH_LOAD_BALANCER.equalsIgnoreCase(dcProperties.get(TCSS_CONNECTION_OPTION))) {
                    property.setValue(dcProperties.get(FND0_TCSS_SERVICE_LB_URL));
                }

            }
        }

        LOGGER.exit(methodName, component);
    }

}

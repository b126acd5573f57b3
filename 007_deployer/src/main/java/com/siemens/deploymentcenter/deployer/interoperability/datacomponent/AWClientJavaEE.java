/*
 * Sets two properties of a component from connection settings. tcSSOURL gets a login URL chosen by
 * the fnd0_tcss_ConOptions value in dcRefProperties, and fourTierUrl gets a URL chosen by the
 * aws2_j2ee_Tc4TierConOptions value in dcProperties. DataComponentFactory creates this class by
 * reflection for one registered GUID and calls populateAttributes, which changes the component's
 * Property objects in place and returns nothing.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.interoperability.InteroperabilityConstants;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

/**
 * Class to handle datacomponent AwcJ2eeClientComponent for 4taier and TCSSOacess
 */
public class AWClientJavaEE extends DataComponent {

    public static final String AWS2_J2EE_TC4TIER_CONNECTION_OPTION = "aws2_j2ee_Tc4TierConOptions";

    public static final String FND0_J2EE_4TIER_URL = "fnd0_j2ee_4tierURI";

    public static final String AWS2_J2EE_LB_TC4TIER_URL = "aws2_j2ee_lb_Tc4tierURL";

    public static final String TCSS_CONNECTION_OPTION = "fnd0_tcss_ConOptions";

    public static final String FND0_TCSS_LOGIN_URL = "fnd0_tcSSLoginURL";

    public static final String FND0_TCSS_LOGIN_LB_URL = "fnd0_tcss_login_lb_URL";

    /**
     * These three option values are compared with equalsIgnoreCase, so an input of
     * connectionthroughloadbalancer also selects the load-balancer branch.
     */
    public static final String DIRECT_CONNECTION_TO_TCSS = "directConnectionToTcSS";

    public static final String CONNECTION_THROUGH_LOAD_BALANCER = "connectionThroughLoadBalancer";

    public static final String DIRECT_CONNECTION_TO_WEBTIER = "directConnectionToWebtier";

    public static final String FOUR_TIER_URL = "fourTierUrl";

    public static final String TCSSO_URL = "tcSSOURL";

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(AWClientJavaEE.class
            .getName());

    @Override
    public void populateAttributes(final Map<String, String> dcProperties,
            final Map<String, String> dcRefProperties, final Component component) {

        final String methodName = "populateAttributes()"; //$NON-NLS-1$
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);
        for (Property property : component.getProperty()) {

            // The name test uses equalsIgnoreCase, so a property with a null name simply fails it.
            // When the option matches neither value, tcSSOURL keeps whatever value it already had.
            if (TCSSO_URL.equalsIgnoreCase(property.getName())
                    && dcRefProperties.containsKey(TCSS_CONNECTION_OPTION)) {
                if (DIRECT_CONNECTION_TO_TCSS.equalsIgnoreCase(dcRefProperties
                        .get(TCSS_CONNECTION_OPTION))) {
                    // Map.get yields null when fnd0_tcSSLoginURL is absent from dcRefProperties,
                    // and that null is what gets passed to setValue.
                    property.setValue(dcRefProperties
                            .get(FND0_TCSS_LOGIN_URL));
                } else if (CONNECTION_THROUGH_LOAD_BALANCER
                        .equalsIgnoreCase(dcRefProperties
                                .get(TCSS_CONNECTION_OPTION))) {
                    property.setValue(dcRefProperties
                            .get(FND0_TCSS_LOGIN_LB_URL));
                }
            }

            // Both checks run for every property in the list, and a property changes only when
            // both its name and the option value match.
            if (FOUR_TIER_URL.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(AWS2_J2EE_TC4TIER_CONNECTION_OPTION)) {
                if (DIRECT_CONNECTION_TO_WEBTIER.equalsIgnoreCase(dcProperties
                        .get(AWS2_J2EE_TC4TIER_CONNECTION_OPTION))) {
                    // The direct case reads its URL from dcRefProperties under
                    // 4tier_j2ee_URI_4aws, while the load-balancer case below reads from
                    // dcProperties. For example, the option connectionThroughLoadBalancer sets
                    // fourTierUrl to the aws2_j2ee_lb_Tc4tierURL value taken from dcProperties.
                    property.setValue(dcRefProperties
                            .get(InteroperabilityConstants._4TIER_J2EE_URI_4AWS));
                } else if (CONNECTION_THROUGH_LOAD_BALANCER
                        .equalsIgnoreCase(dcProperties
                                .get(AWS2_J2EE_TC4TIER_CONNECTION_OPTION))) {
                    property.setValue(dcProperties
                            .get(AWS2_J2EE_LB_TC4TIER_URL));
                }
            }
        }
        LOGGER.exit(methodName, component);
    }
}

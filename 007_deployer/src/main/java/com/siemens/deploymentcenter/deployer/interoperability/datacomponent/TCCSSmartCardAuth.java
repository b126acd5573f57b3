/*
 * Turns the SSL and key-store selections held in dcProperties into boolean string properties on a
 * component. The single choice in fnd0_tccsSSLOptions drives three flags, matched by property name
 * ignoring case: use the IE certificate store, disable SSL, and manual certificate-store
 * configuration. At most one of them can end up "true". A separate key,
 * fnd0_tccsConfigureSSLKeyStore, drives the useKeyStore flag. The SSL choice is read once before
 * the loop, and each property is then checked against all four names.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class TCCSSmartCardAuth extends DataComponent
{

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
            .getLogger(TCCSSmartCardAuth.class.getName());
    /**
     * TEM_PROP_USE_KEY_STORE is the property name and USE_KEY_STORE is the expected value of
     * fnd0_tccsConfigureSSLKeyStore; both hold the same text but play different roles.
     */
    private static final String TEM_PROP_USE_KEY_STORE = "useKeyStore";
    private static final String DC_PROP_COFIGURE_KEY_STORE = "fnd0_tccsConfigureSSLKeyStore";
    private static final String DC_PROP_TCSSL_OPTIONS = "fnd0_tccsSSLOptions";
    private static final String USE_KEY_STORE = "useKeyStore";
    private static final String TCCS_SSL_IE = "useIECertificateStore";
    private static final String TCCS_SSL_DISABLE = "disableSSL";
    private static final String TCCS_SSL_MANUAL_CONFIGURATION = "configureCertificateStoreManually";

    /**
     * TEM_* are the component property names. The IE and disable names equal their option values,
     * but the manual flag is named manualCertStoreCfg while its option value is
     * configureCertificateStoreManually.
     */
    private static final String TEM_USE_IE_STORE = "useIECertificateStore";
    private static final String TEM_DISABLE_SSL = "disableSSL";
    private static final String TEM_MANUAL_SSL = "manualCertStoreCfg";

    private static final String TRUE = Boolean.TRUE.toString();
    private static final String FALSE = Boolean.FALSE.toString();

    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
            final Component component)
    {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);
        // Stays null when the option key is absent. Because equalsIgnoreCase(null) is false, all
        // three SSL flags are then set to "false" rather than left untouched.
        String sslSelectedOption = null;
        if (dcProperties.containsKey(DC_PROP_TCSSL_OPTIONS))
        {
            sslSelectedOption = dcProperties.get(DC_PROP_TCSSL_OPTIONS);
        }
        for (final Property property : component.getProperty())
        {
            // Example: fnd0_tccsSSLOptions=disableSSL sets disableSSL to "true" and both
            // useIECertificateStore and manualCertStoreCfg to "false".
            if (TEM_USE_IE_STORE.equalsIgnoreCase(property.getName()))
            {
                if (TCCS_SSL_IE.equalsIgnoreCase(sslSelectedOption))
                {
                    property.setValue(TRUE);
                }
                else
                {
                    property.setValue(FALSE);
                }
            }
            if (TEM_DISABLE_SSL.equalsIgnoreCase(property.getName()))
            {
                if (TCCS_SSL_DISABLE.equalsIgnoreCase(sslSelectedOption))
                {
                    property.setValue(TRUE);
                }
                else
                {
                    property.setValue(FALSE);
                }
            }
            if (TEM_MANUAL_SSL.equalsIgnoreCase(property.getName()))
            {
                if (TCCS_SSL_MANUAL_CONFIGURATION.equalsIgnoreCase(sslSelectedOption))
                {
                    property.setValue(TRUE);
                }
                else
                {
                    property.setValue(FALSE);
                }
            }
            // Unlike the three SSL flags, useKeyStore changes only when its key is present; any
            // value other than useKeyStore, ignoring case, gives "false".
            if (TEM_PROP_USE_KEY_STORE.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(DC_PROP_COFIGURE_KEY_STORE))
            {
                if (USE_KEY_STORE.equalsIgnoreCase(dcProperties.get(DC_PROP_COFIGURE_KEY_STORE)))
                {
                    property.setValue(TRUE);
                }
                else
                {
                    property.setValue(FALSE);
                }
            }
        }
        LOGGER.exit(methodName, component);
    }
}

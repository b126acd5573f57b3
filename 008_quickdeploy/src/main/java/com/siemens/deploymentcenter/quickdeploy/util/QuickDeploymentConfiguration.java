package com.siemens.deploymentcenter.quickdeploy.util;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the quick deploy utility, read once from the quickdeploy.properties file shipped on
 * its class path.
 */
public class QuickDeploymentConfiguration {
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(QuickDeploymentConfiguration.class.getName());

    private static final String CONFIGURATION_FILE = "quickdeploy.properties";

    /**
     * The properties are loaded on the first call, under the class lock that getProperty holds.
     */
    private static Properties properties = null;

    private QuickDeploymentConfiguration() {
    }

    /**
     * Returns the value of the key, or null when the key is absent (or the file cannot be read).
     */
    public static synchronized String getProperty(String key) {
        if (properties == null) {
            // The object is assigned before loading, so a missing or unreadable file is never
            // retried. Later calls then answer null, or whatever had loaded before the error.
            properties = new Properties();
            try (InputStream in = QuickDeploymentConfiguration.class.getClassLoader().getResourceAsStream(CONFIGURATION_FILE)) {
                if (in != null) {
                    properties.load(in);
                } else {
                    LOGGER.error(CONFIGURATION_FILE + " is not on the class path");
                }
            } catch (IOException e) {
                LOGGER.error("Unable to read " + CONFIGURATION_FILE, e);
            }
        }
        return properties.getProperty(key);
    }
}

package com.siemens.deploymentcenter.scanner.util;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Gives the scanner settings (file and directory name patterns of a kit, service paths) read once
 * from the <code>scanner.properties</code> file shipped on the class path.
 */
public class ScannerConfiguration {

    private static final String SCANNER_PROPERTIES = "scanner.properties";

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(ScannerConfiguration.class.getName());

    private static Properties scannerProperties;

    private ScannerConfiguration() {
    }

    /**
     * @param key the setting name, as in {@link MediaScannerConstants}
     * @return the value of the setting, or null if it is not set
     */
    public static synchronized String getProperty(String key) {
        // The Properties object is created before loading, so when loading fails the empty set
        // stays cached and every later call returns null without reading the file again. The
        // method is synchronized so only one thread loads it.
        if (scannerProperties == null) {
            scannerProperties = new Properties();
            try (InputStream inputStream = FileUtils.getInputStreamFromClassPath(SCANNER_PROPERTIES, ScannerConfiguration.class.getClassLoader())) {
                scannerProperties.load(inputStream);
            } catch (IOException e) {
                LOGGER.error("Failed to load " + SCANNER_PROPERTIES + ", reason: [" + e.getLocalizedMessage() + "]");
            }
        }
        return scannerProperties.getProperty(key);
    }
}

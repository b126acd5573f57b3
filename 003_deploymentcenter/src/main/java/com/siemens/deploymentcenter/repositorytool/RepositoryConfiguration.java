/*
 * Turns a Properties object into typed repository tool settings: the constructor trims each value,
 * parses numbers and falls back to a built-in default when a number is missing or unparsable. The
 * software, contributions and quick-deploy configuration paths are derived from the required
 * repoRootLocation, with extra software directories appended from a comma-separated list. The
 * parsed host, port, context root and credentials feed both getServerURL and buildMediaUploader,
 * which decrypts the stored password on each call. Values are fixed after construction except
 * maxBatchSize and maxPreserveTimeInHours, the only two with setters.
 */
package com.siemens.deploymentcenter.repositorytool;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.common.util.StringFormatter;
import com.siemens.deploymentcenter.crypto.DeploymentCenterCryptoException;
import com.siemens.deploymentcenter.crypto.DeploymentCenterEncryptionUtil;
import com.siemens.deploymentcenter.restclient.RestServiceClient;
import com.siemens.deploymentcenter.uploader.MediaUploader;
import com.siemens.deploymentcenter.uploader.MediaUploaderImpl;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Represents the internal Repository configurations of Repository Tool <br/>
 */
public class RepositoryConfiguration {
    private File repoRootLocation;
    private List<String> repoSoftwareLocation;
    private String repoContributionsLocation;
    private File repoQDConfigurationLocation;
    /**
     * These initial values are the fallbacks the constructor passes to getNumericProperty, or
     * keeps when a string property is absent.
     */
    private int checksumTimeInterval = 5;
    private int activityTimeInterval = 5;

    /**
     * Resolved from the local machine when the object is built, and replaced only if a hostName
     * property is present.
     */
    private String hostName = PlatformUtils.getLocalHostMachineName();
    private int portNumber = 8080;
    private String userName;
    /**
     * Holds the property value as read; it is decrypted only inside getDecryptedPassword.
     */
    private String password;
    private String contextRoot = "deploymentcenter";
    private int partitionSize = 3;
    private int partitionThreshold = 5;
    private boolean debugMode;

    private Properties repoToolConfiguration;

    /**
     * These have no initial values; the constructor sets them from properties with its own
     * defaults.
     */
    private long eventListeningScheduledInterval;
    private long heartBeatStartDelay;
    private long heartBeatScheduledInterval;
    private int maxWaitTime;
    private int maxBatchSize;
    private int maxPreserveTimeInHours;

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(RepositoryConfiguration.class.getName());

    /**
     * construct a Repository Configuration instance from the given properties
     * 
     * @param repoToolConfiguration
     *            the repository tool properties
     */
    public RepositoryConfiguration(Properties repoToolConfiguration) {
        this.repoToolConfiguration = repoToolConfiguration;

        // repoRootLocation must be set: with no value getStringProperty returns null and the File
        // constructor throws NullPointerException, so construction fails before anything else is
        // read.
        repoRootLocation = new File(getStringProperty("repoRootLocation"));
        // A missing key also lands on the default, because Integer.valueOf(null) throws
        // NumberFormatException, which getNumericProperty catches and logs as a warning.
        checksumTimeInterval = getNumericProperty("checksumTimeInterval", checksumTimeInterval);
        activityTimeInterval = getNumericProperty("activityTimeInterval", activityTimeInterval);
        // A present but blank value trims to an empty string, which is non-null and therefore
        // replaces the machine-name default.
        hostName = getStringProperty("hostName") != null ? getStringProperty("hostName") : hostName;
        portNumber = getNumericProperty("portNumber", portNumber);
        userName = getStringProperty("userName");
        password = getStringProperty("password");
        contextRoot = getStringProperty("contextRoot") != null ? getStringProperty("contextRoot") : contextRoot;
        // Boolean.valueOf is true only for "true" in any letter case; a missing key gives false.
        debugMode = Boolean.valueOf(getStringProperty("debugMode"));

        partitionSize = getNumericProperty("partitionSize", partitionSize);
        partitionThreshold = getNumericProperty("partitionThreshold", partitionThreshold);

        repoSoftwareLocation = new ArrayList<String>();
        // The root's software subfolder is always the first entry, ahead of any extra directories.
        repoSoftwareLocation.add(new File(repoRootLocation, "software").getPath());
        // e.g. extraSoftwareDir "D:/a,D:/b" gives the list [root/software, D:/a, D:/b].
        populateSoftwareLocations(getStringProperty("extraSoftwareDir"));

        repoContributionsLocation = new File(repoRootLocation, "dc_contributions").getPath();
        repoQDConfigurationLocation = new File(repoRootLocation, "quick_deploy_config");

        // Unlike the int settings, these three are parsed as long through getLongValue, with the
        // same warn-and-default handling.
        eventListeningScheduledInterval = getLongValue("eventListeningScheduledInterval", 5L);
        heartBeatScheduledInterval = getLongValue("heartBeatScheduledInterval", 3L);
        heartBeatStartDelay = getLongValue("heartBeatStartDelay", 1L);
        // Falls back to 30 here; this value is separate from the 45 that RepositoryCache starts
        // with.
        maxWaitTime = getNumericProperty("maxWaitTime", 30);
        maxBatchSize = getNumericProperty("maxBatchSize", 20);
        maxPreserveTimeInHours = getNumericProperty("maxPreserveTimeInHours", 3);
    }

    private void populateSoftwareLocations(String sharedLocations) {
        if (sharedLocations != null && !sharedLocations.isEmpty()) {
            // Pieces are added exactly as split, without trimming, so a space after a comma stays
            // part of the path; String.split drops trailing empty pieces, so "D:/a," adds only
            // D:/a.
            String[] locationsArray = sharedLocations.split("\\,");
            for (String sharedLocation : locationsArray) {
                repoSoftwareLocation.add(sharedLocation);
            }
        }
    }

    /**
     * @return the trimmed property value, or null if it is not set
     */
    private String getStringProperty(String property) {
        String propertyValue = repoToolConfiguration.getProperty(property);
        if (propertyValue != null) {
            propertyValue = propertyValue.trim();
        }
        return propertyValue;
    }

    private int getNumericProperty(String property, int defaultValue) {

        try {
            // The property text is already trimmed, so " 8080 " parses as 8080.
            return Integer.valueOf(getStringProperty(property));
        } catch (NumberFormatException e) {
            LOGGER.warn("Invalid Configuration for property " + property + " " + e.getLocalizedMessage());
            return defaultValue;
        }
    }

    private long getLongValue(String property, long defaultValue) {

        try {
            return Long.valueOf(getStringProperty(property));
        } catch (NumberFormatException e) {
            LOGGER.warn("Invalid Configuration for property " + property + " " + e.getLocalizedMessage());
            return defaultValue;
        }
    }

    public String getServerURL() throws MalformedURLException {
        return new URL("http", hostName, portNumber, "/" + contextRoot).toString();
    }

    public MediaUploader buildMediaUploader() {
        // Builds a new REST client and uploader on every call, decrypting the password each time;
        // a decryption failure surfaces here as a RuntimeException.
        return new MediaUploaderImpl(new RestServiceClient(hostName, portNumber, contextRoot, userName, getDecryptedPassword()));
    }

    private char[] getDecryptedPassword() {
        try {
            // Returned as a char array, the form handed on to the RestServiceClient constructor.
            return DeploymentCenterEncryptionUtil.getInstance().decrypt(password).toCharArray();
        } catch (DeploymentCenterCryptoException e) {
            String message = "Unable to decrypt password configured for Deployment Center Repository service. Reason :" + e.getLocalizedMessage();
            LOGGER.error(message, e);
            // The checked crypto exception is logged with its stack trace and rethrown unchecked,
            // so callers of buildMediaUploader need no throws clause but receive no uploader.
            throw new RuntimeException(message, e);
        }
    }

    /**
     * @return the repoContributionsLocation
     */
    public String getRepoContributionsLocation() {
        return repoContributionsLocation;
    }

    /**
     * @return the repoQDConfigurationLocation
     */
    public File getRepoQDConfigurationLocation() {
        return repoQDConfigurationLocation;
    }

    /**
     * @return the activityTimeInterval
     */
    public long getActivityTimeInterval() {
        // Widened from the int field to long.
        return activityTimeInterval;
    }

    /**
     * @return the partitionSize
     */
    public int getPartitionSize() {
        return partitionSize;
    }

    public int getMaxWaitTime() {
        return maxWaitTime;
    }

    /**
     * @return the checksumTimeInterval
     */
    public long getChecksumTimeInterval() {
        return checksumTimeInterval;
    }

    /**
     * @return the partitionThreshold
     */
    public int getPartitionThreshold() {
        return partitionThreshold;
    }

    /**
     * @return the repoSoftwareLocation
     */
    public List<String> getRepoSoftwareLocation() {
        return repoSoftwareLocation;
    }

    /**
     * @return the repoRootLocation
     */
    public File getRepoRootLocation() {
        return repoRootLocation;
    }

    public long getEventListeningScheduledInterval() {
        return eventListeningScheduledInterval;
    }

    public long getHeartBeatStartDelay() {
        return heartBeatStartDelay;
    }

    public long getHeartBeatScheduledInterval() {
        return heartBeatScheduledInterval;
    }

    public int getMaxBatchSize() {
        return maxBatchSize;
    }

    public void setMaxBatchSize(int maxBatchSize) {
        this.maxBatchSize = maxBatchSize;
    }

    /**
     * @return the maxPreserveTimeInHours
     */
    public int getMaxPreserveTimeInHours() {
        return maxPreserveTimeInHours;
    }

    /**
     * @param maxPreserveTimeInHours
     *            the maxPreserveTimeInHours to set
     */
    public void setMaxPreserveTimeInHours(int maxPreserveTimeInHours) {
        this.maxPreserveTimeInHours = maxPreserveTimeInHours;
    }

    /**
     * prints the repository configuration details
     */
    public void printConfigurationDetails() {
        StringFormatter formatter = StringFormatter.getInstance();
        LOGGER.info(formatter.getLine());
        LOGGER.info(formatter.format("Repository Tool Configuration"));
        LOGGER.info(formatter.getLine());
        // The password and context root are not logged.
        LOGGER.info("rootLocation : " + repoRootLocation);
        LOGGER.info("hostName : " + hostName);
        LOGGER.info("portNumber : " + portNumber);
        LOGGER.info("userName : " + userName);
        LOGGER.info("checksumTimeInterval : " + checksumTimeInterval);
        LOGGER.info("activityTimeInterval : " + activityTimeInterval);
        LOGGER.info("debugMode : " + debugMode);
        // These three lines log the raw property text rather than the parsed fields, so a missing
        // key prints null even though a default was applied.
        LOGGER.info("extraSoftwareDir : " + getStringProperty("extraSoftwareDir"));
        LOGGER.info("eventListeningScheduledInterval : " + getStringProperty("eventListeningScheduledInterval"));
        LOGGER.info("heartBeatScheduledInterval : " + getStringProperty("heartBeatScheduledInterval"));
        LOGGER.info("partitionSize : " + partitionSize);
        LOGGER.info("maxBatchSize : " + maxBatchSize);
        LOGGER.info("maxPreserveTimeInHours : " + maxPreserveTimeInHours);
        LOGGER.info(formatter.getLine() + System.lineSeparator());
    }

    /**
     * Lists locations, host, port, context root and user name; the password is left out, as are
     * the interval and batch settings.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RepositoryConfiguration [repoRootLocation=");
        builder.append(repoRootLocation);
        builder.append(", repoSoftwareLocation=");
        builder.append(repoSoftwareLocation);
        builder.append(", repoContributionsLocation=");
        builder.append(repoContributionsLocation);
        builder.append(", repoQDConfigurationLocation=");
        builder.append(repoQDConfigurationLocation);
        builder.append(", hostName=");
        builder.append(hostName);
        builder.append(", portNumber=");
        builder.append(portNumber);
        builder.append(", contextRoot=");
        builder.append(contextRoot);
        builder.append(", userName=");
        builder.append(userName);
        builder.append("]");
        return builder.toString();
    }

}

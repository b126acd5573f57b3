/*
 * Holds the repository tool's shared, in-memory state as a single lazily created instance: maps of
 * media, paths and scan timestamps, upload timing, connection and load flags, and a file-system
 * watcher. getInstance hands out the one object, and every collection getter returns the field
 * itself, so all callers read and mutate the same maps and lists rather than copies. The
 * constructor fills every collection with an empty one, seeds the change-log map and then tries to
 * open a watch service. Upload pacing is derived from lastUploadTime plus maxWaitTime seconds,
 * which getNextUploadRequestTime and hasMaxWaitTimeExpired compute the same way.
 */
package com.siemens.deploymentcenter.repositorytool;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb.QuickDeployXmlConfiguration;
import com.siemens.deploymentcenter.repository.watcher.RepositoryWatcher;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describes the Repository Tool Cache
 */
public class RepositoryCache {
    private Map<String, String> softwareLocationMap;
    private Map<String, String> manifestToSoftwareIdentifierMap;
    /**
     * From construction this map holds the keys "enabled" and "skipped", each with an empty list,
     * so callers can fetch either list without a null check.
     */
    private Map<String, List<String>> changeLogEnablementMap;
    private List<String> versionLocalLookUpList;
    private Map<String, Media> availableContributionsMap;
    private Map<String, Media> repositorySoftwaresMap;
    private Map<String, Media> changedMediaMap;
    private Map<String, QuickDeployXmlConfiguration> quickDeployChangedMediaMap;
    private Map<String, QuickDeployXmlConfiguration> quickDeployConfigurationMap;
    private List<Path> softwareDirectoriesToScan;
    private LocalDateTime lastUploadTime;
    /**
     * Both flags are volatile, so a value written by one thread becomes visible to readers on
     * other threads without locking.
     */
    private volatile boolean isDCServerConnected;
    private volatile boolean isCacheLoaded;
    private Map<String, Media> unsupportedMediaMap;
    private Map<String, Media> availableSupportedContributionsPaths;
    private Map<String, LocalDateTime> mediaPathLastScannedDateMap;
    private Map<String, FailedMediaState> failedMediaStateMap;
    private Map<String, Media> deepCopiedRepositorySoftwaresMap;
    private String quickDeployRootDirectory;
    private Map<String, Media> availableScannedMap;
    /**
     * Keyed by Path rather than String, unlike the media maps above, with each path paired to a
     * LocalDateTime.
     */
    private Map<Path, LocalDateTime> deletedPathsMap;
    private Map<Path, LocalDateTime> pathsSentForScanEvaluationMap;

    /**
     * Read as seconds by the two timing methods; 45 holds until setMaxWaitTime replaces it.
     */
    private int maxWaitTime = 45;
    /**
     * Stays 0 until setMaxBatchSize is called.
     */
    private int maxBatchSize;
    /**
     * Left null when the watch service cannot be opened, so getRepositoryWatcher can return null.
     */
    private RepositoryWatcher repoWatcher;

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(RepositoryCache.class.getName());

    /**
     * Private so that the holder class is the only creator; all fields are filled before the two
     * initializers run, and initializeChangeLogEnablementMap needs changeLogEnablementMap to exist
     * already.
     */
    private RepositoryCache() {
        softwareLocationMap = new HashMap<String, String>();
        quickDeployConfigurationMap = new HashMap<>();
        quickDeployRootDirectory = new String();
        manifestToSoftwareIdentifierMap = new HashMap<String, String>();
        changeLogEnablementMap = new HashMap<String, List<String>>();
        availableContributionsMap = new HashMap<String, Media>();
        repositorySoftwaresMap = new HashMap<String, Media>();
        versionLocalLookUpList = new ArrayList<String>();
        changedMediaMap = new HashMap<String, Media>();
        quickDeployChangedMediaMap = new HashMap<String, QuickDeployXmlConfiguration>();
        softwareDirectoriesToScan = new ArrayList<Path>();
        unsupportedMediaMap = new HashMap<String, Media>();
        availableSupportedContributionsPaths = new HashMap<String, Media>();
        mediaPathLastScannedDateMap = new HashMap<String, LocalDateTime>();
        failedMediaStateMap = new HashMap<String, FailedMediaState>();
        availableScannedMap = new HashMap<String, Media>();
        deepCopiedRepositorySoftwaresMap = new HashMap<String, Media>();
        deletedPathsMap = new HashMap<Path, LocalDateTime>();
        pathsSentForScanEvaluationMap = new HashMap<>();

        initializeChangeLogEnablementMap();
        // A failure here is only logged, so construction still completes and the singleton exists
        // without a watcher.
        initializeWatchService();
    }

    private void initializeWatchService() {
        try {
            // Uses the default file system's WatchService; an IOException from opening it is
            // caught below.
            repoWatcher = new RepositoryWatcher(FileSystems.getDefault().newWatchService());
        } catch (IOException e) {
            // Logs the deepest cause's message rather than the top-level one, via
            // getExceptionCause.
            LOGGER.error("Failed to initialize Event listener, reason: [" + getExceptionCause(e) + "]");
        }
    }

    private void initializeChangeLogEnablementMap() {
        changeLogEnablementMap.put("enabled", new ArrayList<String>());
        changeLogEnablementMap.put("skipped", new ArrayList<String>());
    }

    public LocalDateTime getLastUploadTime() {
        return lastUploadTime;
    }

    public void setLastUploadTime(LocalDateTime lastUploadTime) {
        this.lastUploadTime = lastUploadTime;
    }

    public boolean isCacheLoaded() {
        return isCacheLoaded;
    }

    public void setCacheLoaded(boolean isCacheLoaded) {
        this.isCacheLoaded = isCacheLoaded;
    }

    public List<Path> getSoftwareDirectoriesToScan() {
        return softwareDirectoriesToScan;
    }

    public Map<String, String> getSoftwareLocationMap() {
        return softwareLocationMap;
    }

    public Map<String, String> getManifestToSoftwareIdentifierMap() {
        return manifestToSoftwareIdentifierMap;
    }

    public Map<String, List<String>> getChangeLogEnablementMap() {
        return changeLogEnablementMap;
    }

    public List<String> getVersionLocalLookUpList() {
        return versionLocalLookUpList;
    }

    public Map<String, Media> getAvailableContributionsMap() {
        return availableContributionsMap;
    }

    public Map<String, Media> getRepositorySoftwaresMap() {
        return repositorySoftwaresMap;
    }

    public Map<String, Media> getChangedMediaMap() {
        return changedMediaMap;
    }

    /**
     * Class-holder idiom: RepositoryCacheProvider is initialized, and the constructor run, only on
     * the first call, and JVM class initialization yields one instance even when several threads
     * make that first call at once.
     */
    public static RepositoryCache getInstance() {
        return RepositoryCacheProvider.INSTANCE;
    }

    /**
     * Before any upload is recorded this returns the current time; afterwards it returns
     * lastUploadTime plus maxWaitTime seconds, e.g. an upload at 10:00:00 with the default 45
     * yields 10:00:45.
     */
    public LocalDateTime getNextUploadRequestTime() {
        return lastUploadTime == null ? LocalDateTime.now()
                : lastUploadTime.plus(Duration.of(maxWaitTime, ChronoUnit.SECONDS));
    }

    /**
     * True when no upload has been recorded or the clock is strictly past lastUploadTime plus
     * maxWaitTime seconds; with an upload at 10:00:00 and 45 seconds, 10:00:45 still gives false
     * and 10:00:46 gives true.
     */
    public boolean hasMaxWaitTimeExpired() {
        return lastUploadTime == null || LocalDateTime.now().isAfter(lastUploadTime.plus(Duration.of(maxWaitTime, ChronoUnit.SECONDS)));
    }

    public Map<String, Media> getUnsupportedMediaMap() {
        return unsupportedMediaMap;
    }

    public boolean isDCServerConnected() {
        return isDCServerConnected;
    }

    public void setDCServerConnected(boolean isDCServerConnected) {
        this.isDCServerConnected = isDCServerConnected;
    }

    public Map<String, Media> getAvailableSupportedContributionsPaths() {
        return availableSupportedContributionsPaths;
    }

    public Map<String, LocalDateTime> getMediaPathLastScannedDateMap() {
        return mediaPathLastScannedDateMap;
    }

    public int getMaxBatchSize() {
        return maxBatchSize;
    }

    public void setMaxBatchSize(int maxBatchSize) {
        this.maxBatchSize = maxBatchSize;
    }

    public int getMaxWaitTime() {
        return maxWaitTime;
    }

    public void setMaxWaitTime(int maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
    }

    public String getQuickDeployRootDirectory() {
        return quickDeployRootDirectory;
    }

    public void setQuickDeployRootDirectory(String quickDeployRootDirectory) {
        this.quickDeployRootDirectory = quickDeployRootDirectory;
    }

    public Map<String, QuickDeployXmlConfiguration> getQuickDeployChangedMediaMap() {
        return quickDeployChangedMediaMap;
    }

    public Map<String, QuickDeployXmlConfiguration> getQuickDeployConfigurationMap() {
        return quickDeployConfigurationMap;
    }

    public Map<String, FailedMediaState> getFailedMediaStateMap() {
        return failedMediaStateMap;
    }

    public Map<String, Media> getDeepCopiedRepositorySoftwaresMap() {
        return deepCopiedRepositorySoftwaresMap;
    }

    public Map<String, Media> getAvailableScannedMap() {
        return availableScannedMap;
    }

    public RepositoryWatcher getRepositoryWatcher() {
        return repoWatcher;
    }

    public Map<Path, LocalDateTime> getDeletedPathsMap() {
        return deletedPathsMap;
    }

    public Map<Path, LocalDateTime> getPathsSentForScanEvaluationMap() {
        return pathsSentForScanEvaluationMap;
    }

    /* Mini Helper Classes */
    private static class RepositoryCacheProvider {
        /**
         * Created when this nested class is first touched, which happens only through getInstance.
         */
        private static final RepositoryCache INSTANCE = new RepositoryCache();
    }

    /**
     * Follows getCause until it reaches a throwable with no cause and returns that throwable's
     * localized message, which may be null.
     */
    private String getExceptionCause(Exception exception) {
        Throwable t = exception;
        while (t.getCause() != null) {
            t = t.getCause();
        }
        return t.getLocalizedMessage();
    }

    /**
     * Prints the scalar settings and most collections; the quick-deploy maps, the scanned,
     * deep-copied, deleted and scan-evaluation maps and the watcher are not included.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RepositoryCache [softwareLocationMap=");
        builder.append(softwareLocationMap);
        builder.append(", manifestToSoftwareIdentifierMap=");
        builder.append(manifestToSoftwareIdentifierMap);
        builder.append(", changeLogEnablementMap=");
        builder.append(changeLogEnablementMap);
        builder.append(", versionLocalLookUpList=");
        builder.append(versionLocalLookUpList);
        builder.append(", availableContributionsMap=");
        builder.append(availableContributionsMap);
        builder.append(", repositorySoftwaresMap=");
        builder.append(repositorySoftwaresMap);
        builder.append(", changedMediaMap=");
        builder.append(changedMediaMap);
        builder.append(", softwareDirectoriesToScan=");
        builder.append(softwareDirectoriesToScan);
        builder.append(", lastUploadTime=");
        builder.append(lastUploadTime);
        builder.append(", isDCServerConnected=");
        builder.append(isDCServerConnected);
        builder.append(", isCacheLoaded=");
        builder.append(isCacheLoaded);
        builder.append(", unsupportedMediaMap=");
        builder.append(unsupportedMediaMap);
        builder.append(", availableSupportedContributionsPaths=");
        builder.append(availableSupportedContributionsPaths);
        builder.append(", mediaPathLastScannedDateMap=");
        builder.append(mediaPathLastScannedDateMap);
        builder.append(", failedMediaStateMap=");
        builder.append(failedMediaStateMap);
        builder.append(", maxWaitTime=");
        builder.append(maxWaitTime);
        builder.append(", maxBatchSize=");
        builder.append(maxBatchSize);
        builder.append(", quickDeployRootDirectory=");
        builder.append(quickDeployRootDirectory);
        builder.append("]");
        return builder.toString();
    }
}

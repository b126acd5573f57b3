package com.siemens.deploymentcenter.repositorytool;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.mediamanager.MediaManager;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.quickdeployconfigmanager.QDConfigManager;
import com.siemens.deploymentcenter.repository.watcher.RepositoryEventMonitoringService;
import com.siemens.deploymentcenter.restclient.RestServiceClient;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;
import com.siemens.deploymentcenter.scanner.util.MediaScannerConstants;
import com.siemens.deploymentcenter.scanner.util.MediaScannerUtil;
import com.siemens.deploymentcenter.threads.DCThreadFactory;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Starts the Repository Tool from the working directory, which holds <code>repository.properties</code> and the scan
 * history <code>lastScannedMedia.json</code>: loads the {@link RepositoryCache}, checks the server connection at the
 * heart beat interval, uploads the media not scanned yet, then scans the quick deploy configurations and watches the
 * repository for changes.
 */
public class RepositoryTool {

    public static void main(String[] args) throws IOException, DeploymentCenterRestClientException, InterruptedException {

        CacheLoader cacheLoader = new CacheLoader();
        RepositoryConfiguration configuration = cacheLoader.getRepositoryConfiguration();
        // The history lives in the working directory. On a first run it is absent, the map is
        // empty, and every media counts as not scanned.
        File scannedHistoryFile = new File(MediaScannerUtil.getCurrentDirectory(), MediaScannerConstants.LAST_SCANNED_RECORDS_FILE_NAME);
        cacheLoader.loadRepositoryCache(scannedHistoryFile.exists() ? new ObjectMapper().readValue(scannedHistoryFile, new TypeReference<Map<String, Date>>() {
        }) : new HashMap<>());
        RepositoryCache cache = RepositoryCache.getInstance();

        // Heart beat: the quick deploy scan waits for the connection it reports.
        String serverURL = configuration.getServerURL();
        // Seconds to milliseconds, e.g. 30 s gives 30000. The timeout equals the interval.
        int heartBeatTimeout = (int) TimeUnit.SECONDS.toMillis(configuration.getHeartBeatScheduledInterval());
        // With a fixed delay, a slow check delays the next one instead of overlapping it. An
        // exception thrown by the task stops further heartbeats.
        Executors.newSingleThreadScheduledExecutor(new DCThreadFactory(DCConstants.REPOTOOL)).scheduleWithFixedDelay(
            () -> cache.setDCServerConnected(RestServiceClient.isDcServerStarted(serverURL, heartBeatTimeout)),
            configuration.getHeartBeatStartDelay(), configuration.getHeartBeatScheduledInterval(), TimeUnit.SECONDS);

        // Initial scan: every media not recorded in the scan history
        ScanResultsUploadHandler uploadHandler = new ScanResultsUploadHandler(new MediaManager(), configuration);
        // A copy, so removing the scanned keys leaves the cache maps untouched. Where a path is in
        // both maps, the unsupported entry wins through putAll.
        Map<String, Media> notScannedMediaMap = new HashMap<>(cache.getRepositorySoftwaresMap());
        notScannedMediaMap.putAll(cache.getUnsupportedMediaMap());
        notScannedMediaMap.keySet().removeAll(cache.getMediaPathLastScannedDateMap().keySet());
        if (!notScannedMediaMap.isEmpty()) {
            uploadHandler.uploadSoftware(notScannedMediaMap, cache.getRepositorySoftwaresMap(), "[" + Thread.currentThread().getName() + "] ");
        }

        RepositoryEventMonitoringService monitoringService = RepositoryEventMonitoringService.getInstance();
        // The flag is set only after the initial upload has returned, and before the service is
        // scheduled.
        monitoringService.setInitialScanningComplete(true);
        monitoringService.setUploadHandler(uploadHandler);
        monitoringService.setEventListeningScheduledInterval(configuration.getEventListeningScheduledInterval());
        monitoringService.setMaxPreserveTimeInHours(configuration.getMaxPreserveTimeInHours());

        // A thread of its own, because the quick deploy scan waits for the heartbeat's connection
        // and must not hold up starting the monitor.
        new DCThreadFactory("quickDeployScanner").newThread(new QuickDeployScanInitializer(new QuickDeployUploadHandler(new QDConfigManager(), configuration),
            cache.getRepositoryWatcher(), configuration.getRepoQDConfigurationLocation().toPath())).start();

        // The monitoring service returns when none of its directories is left (or it could not start); it is run again then.
        // An unchecked exception escaping it would end these runs.
        Executors.newSingleThreadScheduledExecutor(new DCThreadFactory("repositoryMonitor")).scheduleWithFixedDelay(monitoringService, 0,
            configuration.getEventListeningScheduledInterval(), TimeUnit.SECONDS);
    }
}

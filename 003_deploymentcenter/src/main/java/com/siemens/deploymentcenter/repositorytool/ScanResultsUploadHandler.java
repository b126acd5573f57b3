/*
 * Uploads the media that a repository scan found changed through a MediaManager, records each
 * outcome in the shared RepositoryCache singleton, and writes that cache out with
 * ScannedDataJsonWriter after each processed response. uploadSoftware splits the changed media
 * into unsupported and supported lists. Unsupported media go up in one upload on the calling
 * thread. Supported media go up in one upload or, once their count reaches the partition
 * threshold, as fixed-size partitions run in parallel by MediaWorker tasks. Responses pass through
 * processResponse, while failed uploads and failed media in a response go to
 * addFailedMediaPathToCache, which gives a failing path a budget of seven re-scan attempts.
 */
package com.siemens.deploymentcenter.repositorytool;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.DCStringUtils;
import com.siemens.deploymentcenter.mediamanager.MediaManager;
import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.common.Message;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;
import com.siemens.deploymentcenter.scanner.util.MessageBuilderUtil;
import com.siemens.deploymentcenter.threads.DCThreadFactory;
import com.siemens.deploymentcenter.uploader.MediaUploader;
import com.siemens.deploymentcenter.uploader.ScannedDataJsonWriter;

import java.io.File;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Holds the configuration, media manager and root location used by both the sequential uploads and
 * every MediaWorker created from this instance.
 */
public class ScanResultsUploadHandler {

    private RepositoryConfiguration repositoryConfiguration;
    private MediaManager mediaManager;
    /**
     * Read once in the constructor, so every upload made by this handler uses the root location
     * the configuration had at construction time.
     */
    private File repoRootLocationFile;
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(ScanResultsUploadHandler.class.getName());

    /**
     * The configuration must be non-null, because its root location is read here.
     */
    public ScanResultsUploadHandler(MediaManager mediaManager, RepositoryConfiguration repositoryConfiguration) {
        this.repositoryConfiguration = repositoryConfiguration;
        this.mediaManager = mediaManager;
        this.repoRootLocationFile = repositoryConfiguration.getRepoRootLocation();
    }

    public RepositoryConfiguration getRepositoryConfiguration() {
        return repositoryConfiguration;
    }

    /**
     * Both maps are keyed by media path, and the size of repositorySoftwaresMap is sent as the
     * "repoContents" parameter. Upload and response failures are caught further down and recorded
     * in the cache rather than thrown, but an interrupt during invokeAll leaves changedMediaMap
     * uncleared.
     */
    public void uploadSoftware(Map<String, Media> changedMediaMap, Map<String, Media> repositorySoftwaresMap, String currentThreadName)
            throws DeploymentCenterScannerException, DeploymentCenterRestClientException, InterruptedException {

        MediaUploader uploader = repositoryConfiguration.buildMediaUploader();
        // The pool is created on every call and is used only when the supported media are split
        // into partitions.
        ExecutorService executorService = Executors.newCachedThreadPool(new DCThreadFactory("mediaScanner"));

        List<Media> changedMediaList = changedMediaMap.values().stream().collect(Collectors.toCollection(ArrayList::new));
        // Unsupported media are always sent as a single upload, whatever their number, and before
        // any supported media.
        List<Media> unsupportedMediaList = changedMediaList.stream().filter(media -> media.isNotSupported()).collect(Collectors.toList());
        if (!unsupportedMediaList.isEmpty()) {
            invokeUploader(repositorySoftwaresMap, currentThreadName, uploader, unsupportedMediaList);
        }

        List<Media> supportedMediaList = changedMediaList.stream().filter(media -> !media.isNotSupported()).collect(Collectors.toList());
        if (!supportedMediaList.isEmpty()) {
            // With a threshold of 50, a list of 49 supported media goes up as one upload on this
            // thread, while 50 or more are split into partitions.
            if(supportedMediaList.size()<repositoryConfiguration.getPartitionThreshold()) {
                invokeUploader(repositorySoftwaresMap, currentThreadName, uploader, supportedMediaList);
            } else {
                List<Callable<Void>> mediaPartitions = buildMediaListPartitions(repositorySoftwaresMap, supportedMediaList, uploader);
                // invokeAll blocks until every partition worker has returned, so this method only
                // finishes after all uploads are done; each worker catches its own exceptions.
                executorService.invokeAll(mediaPartitions);
            }
        }
        // Cleared only after all uploads have finished, so the caller starts its next round with
        // an empty map; failures are tracked in the cache instead.
        changedMediaMap.clear();
    }

    /**
     * Sequential counterpart of MediaWorker.call: it uploads the whole list in one request on the
     * caller's thread and, on a scanner or REST client exception, counts every media path in the
     * list as one failure.
     */
    private void invokeUploader(Map<String, Media> repositorySoftwaresMap, String currentThreadName, MediaUploader uploader, List<Media> changedMediaList) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("repoContents", String.valueOf(repositorySoftwaresMap.size()));
        List<String> mediaListToScan = getChangedMediaListIdentifier(changedMediaList);
        LOGGER.info((currentThreadName+"Scanning media list: ") + System.lineSeparator() + System.lineSeparator() + String.join(System.lineSeparator(), mediaListToScan)+ System.lineSeparator());
        try {
            BaseResponse response = mediaManager.uploadComponents(parameters, changedMediaList, repoRootLocationFile, uploader);
            this.processResponse(currentThreadName, repositorySoftwaresMap, response, changedMediaList);
        } catch (DeploymentCenterScannerException | DeploymentCenterRestClientException e) {
            List<String> mediaListResponseIdentifier = getChangedMediaListResponseIdentifier(changedMediaList, "Scanning Failed");
            LOGGER.error("Failed to upload scanned media list " + System.lineSeparator() + System.lineSeparator() +
                    String.join(System.lineSeparator(), mediaListResponseIdentifier) + System.lineSeparator()
                    + (DCConstants.TAB_CHARACTER.toString() + "Reason: [" + e.getLocalizedMessage() + "]" + System.lineSeparator()));
            // Only the media path is counted here, even for media that carry a comma-separated
            // clubbed path.
            changedMediaList.forEach(media -> addFailedMediaPathToCache(media.getMediaPath(), RepositoryCache.getInstance()));
        }
    }

    /**
     * Status "000" means success, "Partial Failure" (any letter case) means some media failed, and
     * any other status fails the whole list. The cache is written to file at the end in every
     * case.
     */
    private void processResponse(String partitionName,
            Map<String, Media> scannedSoftwareMap,
            BaseResponse response, List<Media> changedMediaList) throws DeploymentCenterScannerException {
        LOGGER.info("Processing response for partition : " + partitionName);
        RepositoryCache cache = RepositoryCache.getInstance();
        // Success stamps every media of this upload with the current time and drops it from the
        // failed-media map.
        if ("000".equals(response.getHeader().getStatus())) {
            List<String> mediaScanResponseList = getChangedMediaListResponseIdentifier(changedMediaList, "Successfully scanned");
            recordScannedMedia(changedMediaList, cache);
            LOGGER.info(partitionName+"Scanning complete, Response Status : " + response.getHeader().getStatus() + ", Detailed Results: " + System.lineSeparator() + System.lineSeparator() + String.join(System.lineSeparator(), mediaScanResponseList) + System.lineSeparator());
        } else {
            // check if it is a partial failure. If yes, just remove the failed media and keep the records of the remaining medias.
            StringBuilder consolidatedMessage = new StringBuilder();
            // In a partial failure, each message with a non-null key names the path of a media
            // that failed; messages without a key are treated as successes.
            if ("Partial Failure".equalsIgnoreCase(response.getHeader().getStatus())) {
                List<Media> scanningFailedMediaList = new ArrayList<>();
                for (Message message : response.getHeader().getMessages()) {
                    if (null != message.getKey()) {
                        LOGGER.warn(partitionName+"Removing the Media failed during parsing : " + message.getKey());
                        addErrorToConsolidatedMessage(consolidatedMessage, message);
                        // this software failed to scan, so it goes to the failed media cache
                        addFailedMediaPathToCache(message.getKey(), cache);
                        // The lookup uses scannedSoftwareMap, which is the full repository map on
                        // the sequential path and the partition's own map inside a MediaWorker.
                        scanningFailedMediaList.add(scannedSoftwareMap.get(message.getKey()));
                    } else {
                        LOGGER.debug("Message " + message + " seems to be of success.. So adding it to scanned records..");
                    }
                }
                // The kits of this upload that no message names are recorded as scanned.
                recordScannedMedia(changedMediaList.stream().filter(media -> response.getHeader().getMessages().stream()
                        .noneMatch(message -> media.getMediaPath().equals(message.getKey()))).collect(Collectors.toList()), cache);
                // Only builds the combined log line; the cache has already been updated above.
                processPartialFailureResponse(partitionName, scannedSoftwareMap, response, scanningFailedMediaList);
            } else {
                // Any other status: every message goes into the error text and the whole list
                // counts as failed.
                for(Message message : response.getHeader().getMessages()) {
                    addErrorToConsolidatedMessage(consolidatedMessage, message);
                }
                LOGGER.info(partitionName+"Scanning complete, Response Status : " + response.getHeader().getStatus()
                        + ", Detailed Results: "+ System.lineSeparator() + System.lineSeparator()
                        + String.join(System.lineSeparator(), getChangedMediaListResponseIdentifier(changedMediaList, "Scanning Failed"))
                        + System.lineSeparator());
                changedMediaList.stream().map(Media::getMediaPath).forEach(key -> {
                    // A path that already has a last-scanned date is not added to the failed-media
                    // map, so an earlier success is not counted again as a failure.
                    if (!cache.getMediaPathLastScannedDateMap().containsKey(key)) {
                        addFailedMediaPathToCache(key, cache);
                    } else {
                        LOGGER.info("The software " + key + " is already recorded as successfully scanned. Skipping this from adding to the failed media cache.");
                    }
                });

            }
            LOGGER.error(partitionName+"Media scanning failed with following reason : ");
            LOGGER.error(consolidatedMessage + System.lineSeparator());
        }
        // Runs for success, partial failure and full failure alike, but not on the exception
        // paths, which only update the in-memory cache.
        ScannedDataJsonWriter.writeScannedDataToFile(cache);
    }

    private void processPartialFailureResponse(String partitionName, Map<String, Media> scannedSoftwareMap, BaseResponse response,
            List<Media> scanningFailedMediaList) {
        // Successes are derived from the whole scannedSoftwareMap minus the failed list, compared
        // with Media.equals, not from the uploaded list.
        List<Media> filteredSuccesMediaList = scannedSoftwareMap.entrySet().stream()
                .filter(entry -> !scanningFailedMediaList.contains(entry.getValue()))
                .map(entry -> entry.getValue())
                .collect(Collectors.toList());
        List<String> clubbedResponseMediaList = new ArrayList<>();
        clubbedResponseMediaList.addAll(getChangedMediaListResponseIdentifier(filteredSuccesMediaList, "Successfully Scanned"));
        clubbedResponseMediaList.addAll(getChangedMediaListResponseIdentifier(scanningFailedMediaList, "Scanning Failed"));

        LOGGER.info(partitionName+"Scanning complete, Response Status : " + response.getHeader().getStatus() + ", Detailed Results: " + System.lineSeparator() + System.lineSeparator() + String.join(System.lineSeparator(), clubbedResponseMediaList) + System.lineSeparator());
        LOGGER.debug("Saving results for partition : "+ partitionName + System.lineSeparator() + 
                String.join("|", scannedSoftwareMap.keySet()));
    }

    /**
     * A media with a clubbed path has each comma-separated path stamped, e.g. "a,b" records both
     * "a" and "b" and clears both from the failed-media map; otherwise only the media path is
     * recorded. Each path gets its own LocalDateTime.now() value.
     */
    private void recordScannedMedia(List<Media> scannedMediaList, RepositoryCache cache) {
        scannedMediaList.forEach(media -> {
            if (DCStringUtils.isNotNullOrEmpty(media.getClubbedMediaPath())) {
                Arrays.stream(media.getClubbedMediaPath().split(",")).forEach(path -> {
                    cache.getMediaPathLastScannedDateMap().put(path, LocalDateTime.now());
                    cache.getFailedMediaStateMap().remove(path);
                });
            } else {
                cache.getMediaPathLastScannedDateMap().put(media.getMediaPath(), LocalDateTime.now());
                cache.getFailedMediaStateMap().remove(media.getMediaPath());
            }
        });
    }

    /**
     * A first failure stores seven remaining attempts, and each later failure takes one away: 7,
     * 6, and so on down to 0, where the limit message is logged. Once the count is 0, further
     * failures leave the entry untouched. scanInProgress is reset to false whenever the entry is
     * written.
     */
    private void addFailedMediaPathToCache(String mediaPath, RepositoryCache cache) {
        if (cache.getFailedMediaStateMap().containsKey(mediaPath)) {
            FailedMediaState failedMedia = cache.getFailedMediaStateMap().get(mediaPath);
            int remainingAttemptCount = failedMedia.getRemainingAttemptCount();
            // Entries already at zero or below are skipped, so the count never goes negative.
            if (remainingAttemptCount > 0) {
                int toBeUpdatedRemainingAttempts = remainingAttemptCount - 1;
                if (toBeUpdatedRemainingAttempts > 0) {
                    LOGGER.info("Updating entry for " + mediaPath + " in cache for rescanning. No of re-attempts left: " + toBeUpdatedRemainingAttempts);
                } else {
                    LOGGER.info("Number of re-scans for " + mediaPath + " has exceeded the maximum limit of 7 re-attempts."
                            + System.lineSeparator() + DCConstants.TAB_CHARACTER.toString() + " Auto-scanning will not be attempted for this software unless an event is detected for this path.");
                }
                failedMedia.setRemainingAttemptCount(toBeUpdatedRemainingAttempts);
                failedMedia.setScanInProgress(false);
                cache.getFailedMediaStateMap().put(mediaPath, failedMedia);
            }
        } else {
            FailedMediaState failedMedia = new FailedMediaState();
            failedMedia.setRemainingAttemptCount(7);
            failedMedia.setScanInProgress(false);
            cache.getFailedMediaStateMap().put(mediaPath, failedMedia);
            LOGGER.info("Added " + mediaPath + " to cache for rescanning. Auto-scan will be attempted 7 more times for this path.");
        }
    }

    /**
     * Formats each media with MessageBuilderUtil.getMediaInfo for the log lines that list what is
     * about to be scanned.
     */
    private List<String> getChangedMediaListIdentifier(List<Media> changedMediaList) {
        return changedMediaList.stream()
                                    .map(media -> MessageBuilderUtil.getMediaInfo(media))
                                    .collect(Collectors.toList());
    }

    /**
     * Same as above, but each entry also carries the given status text, such as "Scanning Failed".
     */
    private List<String> getChangedMediaListResponseIdentifier(List<Media> changedMediaList, String message) {
        return changedMediaList.stream()
                    .map(media -> MessageBuilderUtil.getMediaInfoWithStatus(media, message))
                    .collect(Collectors.toList());
    }

    /**
     * Each message is written with its toString form on its own line, and the result is logged as
     * a single error entry.
     */
    private void addErrorToConsolidatedMessage(StringBuilder consolidatedMessage, Message message) {
        consolidatedMessage.append(message.toString());
        consolidatedMessage.append(System.lineSeparator());
    }

    /**
     * Cuts the list into consecutive slices of the configured partition size. For example, 25
     * media with size 10 give slices [0,10), [10,20) and [20,25), named "[Partition 01] " to
     * "[Partition 03] ". The partition size must be positive, or i never advances.
     */
    public List<Callable<Void>> buildMediaListPartitions(Map<String, Media> repositorySoftwaresMap, List<Media> changedMediaList, MediaUploader uploader) {
        LOGGER.info("Creating Partitions for changed and newly added media");
        List<Callable<Void>> mediaWorkers = new ArrayList<>();
        for (int i = 0, partitionNumber = 1; i < changedMediaList.size(); partitionNumber++) {
            Map<String, Media> partitionSpecificMediaMap = new HashMap<>();
            List<Media> partition = getMediaPartition(changedMediaList, i);
            String partitionName = String.format("[Partition %02d] ", partitionNumber);
            for (Media media : partition) {
                // Map values come from repositorySoftwaresMap by path, not from the partition list
                // itself.
                partitionSpecificMediaMap.put(media.getMediaPath(), repositorySoftwaresMap.get(media.getMediaPath()));
            }
            mediaWorkers.add(new MediaWorker(partitionSpecificMediaMap, partition, uploader, partitionName, repositorySoftwaresMap.size()));
            i = i + repositoryConfiguration.getPartitionSize();
        }
        return mediaWorkers;
    }

    private List<Media> getMediaPartition(List<Media> changedMediaList, int i) {
        // subList returns a view backed by the supported list. That list is not modified after
        // partitioning, so the workers only read it concurrently.
        return changedMediaList.subList(i, Math.min(i + repositoryConfiguration.getPartitionSize(), changedMediaList.size()));
    }

    /**
     * Non-static inner class, so each worker shares the outer handler's media manager, root
     * location, cache helpers and processResponse.
     */
    class MediaWorker implements Callable<Void> {

        private List<Media> changedMediaList;
        private MediaUploader uploader = null;
        private int totalMediaInRepository;
        private String partitionName;
        private Map<String, Media> changedMediaSpecificMediaMap = null;
        /**
         * A per-instance logger named after the worker class, shadowing the outer static LOGGER.
         */
        private DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(MediaWorker.class.getCanonicalName());
        
        public MediaWorker(Map<String, Media> changedMediaSpecificMediaMap, List<Media> changedMediaList, MediaUploader uploader, String partitionName, int totalMediaInRepository) {
            this.changedMediaList = changedMediaList;
            this.uploader = uploader;
            this.partitionName = partitionName;
            this.totalMediaInRepository = totalMediaInRepository;
            this.changedMediaSpecificMediaMap = changedMediaSpecificMediaMap;
        }

        @Override
        public Void call() {
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("repoContents", String.valueOf(totalMediaInRepository));
            LOGGER.info("The following set of media will be scanned within the partition : " + partitionName + System.lineSeparator()
                    + System.lineSeparator()
                    + String.join(System.lineSeparator(), getChangedMediaListIdentifier(changedMediaList))
                    + System.lineSeparator());
            try {
                BaseResponse response = mediaManager.uploadComponents(parameters, changedMediaList, repoRootLocationFile, uploader);
                processResponse(partitionName, changedMediaSpecificMediaMap, response, changedMediaList);
            } catch(Exception ex) {
                LOGGER.error("Failed to scan changed media list " + String.join(System.lineSeparator(), getChangedMediaListIdentifier(changedMediaList))
                + System.lineSeparator() + " Reason: [" + ex.getLocalizedMessage() +"]");
                changedMediaList.forEach(media -> addFailedMediaPathToCache(media.getMediaPath(), RepositoryCache.getInstance()));
            }
            // Void tasks must return null.
            return null;
        }
    }
}

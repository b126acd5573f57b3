/*
 * Watches the repository software directories and their contribution folders for file-system
 * events and turns them into scan and upload work. One instance, run on its own thread, registers
 * the directories and then loops on the shared watch service. Each event goes to a router chosen
 * by file name. Each poll that times out with no event runs queued work instead: it clears
 * deletion records, re-walks the repositories after an event overflow, expires stale entries,
 * passes pending paths to the file-drop handler and asks the upload handler to scan changed or
 * failed media. Pending paths and their first-seen times live in addedPathsMap, which the
 * repository routers share, and the loop ends normally only when no valid watch key is left.
 */
package com.siemens.deploymentcenter.repository.watcher;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.eventhandler.EventHandlerUtil;
import com.siemens.deploymentcenter.eventhandler.EventRouteContext;
import com.siemens.deploymentcenter.eventhandler.FileDropEventHandler;
import com.siemens.deploymentcenter.eventhandler.PathUtil;
import com.siemens.deploymentcenter.eventhandler.QuickDeployEventRouter;
import com.siemens.deploymentcenter.eventhandler.RepositoryEventRouter;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.repositorytool.QuickDeployUploadHandler;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;
import com.siemens.deploymentcenter.repositorytool.ScanResultsUploadHandler;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;
import com.siemens.deploymentcenter.scanner.util.MediaScannerUtil;
import com.siemens.deploymentcenter.scanner.util.MessageBuilderUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Runnable so it can be handed to a thread, where run starts the monitoring loop; the constructor
 * is private, so the instance comes from getInstance.
 */
public class RepositoryEventMonitoringService implements Runnable
{
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(RepositoryEventMonitoringService.class.getName());
    private RepositoryWatcher repoWatcher ;
    private boolean isInitialScanningComplete ;
    private ScanResultsUploadHandler uploadHandler ;
    /**
     * Poll timeout in seconds; a quiet period this long triggers the queued-work step.
     */
    private long eventListeningScheduledInterval ;
    private QuickDeployUploadHandler quickDeployUploadHandler ;
    /**
     * Paths waiting to be handled, mapped to the time they were added; the repository routers and
     * overflow recovery fill it, and processHistoricalJobsInQueueIfAny drains it.
     */
    private Map<Path ,LocalDateTime> addedPathsMap = new HashMap<>() ;
    /**
     * Set when the watch service reported OVERFLOW, meaning events were dropped; cleared only
     * after the repositories have been re-walked.
     */
    private boolean eventOverflowDetected ;
    /**
     * Age limit for entries in both history maps; with 24, an entry added at 10:00 is dropped on
     * the first idle pass after 10:00 the next day.
     */
    private int maxPreserveTimeInHours ;
    private static final String MAX_UNPROCESSED_IDLE_TIME_BASED_CLEANUP_MSG = "unprocessed and still pending in the lobby" ;
    private static final String MAX_PROCESSED_IDLE_TIME_BASED_CLEANUP_MSG = "processed earlier but preserved for tracking" ;
    /**
     * True while the loop runs; set false just before the loop ends because no watch key is left.
     */
    private boolean isMonitoringServiceStarted ;

    /**
     * Runs on the calling thread and does not return until no watched directory is valid; the
     * thread name is captured once and passed to the uploader.
     */
    public void startMonitoringRepositoryChanges() throws MalformedURLException, DeploymentCenterRestClientException, IOException, InterruptedException
    {
        final RepositoryCache cache = RepositoryCache.getInstance();
        final String currentThreadName = "["+Thread.currentThread().getName()+"] ";
        setMonitoringServiceStarted(true);
        LOGGER.info("Started Repository Monitoring Service");
        // Registration has to happen before the first poll, or events in the repositories would
        // not reach this watch service.
        registerAvailableMediaPathForEvents(cache) ;

        while(true)
        {

            // poll waits up to the interval and returns null if no key was signalled, which sends
            // control to the idle branch below.
            WatchKey key = repoWatcher.getWatchService().poll(getEventListeningScheduledInterval(),TimeUnit.SECONDS) ;
            WatchEvent.Kind<?> eventType ;
            Path eventPath ;
            Path directory;

            if(key!=null)
            {
                for(WatchEvent<?> watchEvent : key.pollEvents())
                {
                    eventType = watchEvent.kind();
                    eventPath = (Path) watchEvent.context();
                    // The event context is relative to the directory of its key, so it is resolved
                    // against that directory to get a full path.
                    directory = (Path) key.watchable() ;

                    // OVERFLOW carries no usable path; the flag makes the next idle pass rescan
                    // the repositories for anything missed.
                    if(StandardWatchEventKinds.OVERFLOW==eventType)
                    {
                        setEventOverflowDetected(true);
                        continue;
                    }

                    Path mediaPath = directory.resolve(eventPath);
                    LOGGER.debug("New event of type "+eventType+" for path: "+mediaPath+", source Dir: "+directory);

                    // Each event gets a fresh context; routing runs first so the router has
                    // collected its data before that data is handed to the uploader.
                    final EventRouteContext context = getContext(mediaPath,cache,eventType,key);
                    context.routeEvent();
                    context.routeScannedDataToUploader();
                }

                // reset has to follow the draining of events, or the key is not queued again;
                // false means the directory can no longer be watched.
                boolean valid =  key.reset();
                if(!valid)
                {
                    getRepoWatcher().getWatchKeyToPathMap().remove(key);
                    // With the last key gone there is nothing left to poll, so the loop exits and
                    // run returns.
                    if(getRepoWatcher().getWatchKeyToPathMap().isEmpty())
                    {
                        LOGGER.info("None of the directories are accessible.. Hence terminating.. Listener should get restarted in a moment ..");
                        setMonitoringServiceStarted(false);
                        break;
                    }
                }
            }
            else
            {
                // Queued work is handled only when a whole interval passes with no event, so a
                // burst of events is finished before scanning starts.
                processHistoricalJobsInQueueIfAny(cache, currentThreadName);
            }
        }

    }




    /**
     * Registers each repository root, then the dc_contributions folder of each known software when
     * that folder exists on disk.
     */
    private void registerAvailableMediaPathForEvents(final RepositoryCache cache) throws IOException
    {
        for(final Path directory: cache.getSoftwareDirectoriesToScan())
        {
            getRepoWatcher().registerPath(directory.toAbsolutePath());
            LOGGER.info("The event listener will now be listening to the events from "+directory.toAbsolutePath()+" and its sub-directories.");
        }

        for(final String mediaPath : cache.getRepositorySoftwaresMap().keySet())
        {
            final Path contributionsDirectory = Paths.get(cache.getRepositorySoftwaresMap().get(mediaPath).getContributionsPath(),"dc_contributions")  ;
            if(Files.exists(contributionsDirectory))
            {
                // A contributions folder whose path string contains the media path is not
                // registered again; only folders outside it get their own registration, though the
                // log line is written in both cases.
                if(!contributionsDirectory.toString().contains(mediaPath))
                {
                    getRepoWatcher().registerPath(contributionsDirectory);
                }
                LOGGER.info("The event listener will now be listening to the events from "+contributionsDirectory.toAbsolutePath()+" and its sub-directories.");
            }
        }
    }


    /**
     * Compares the media found on disk with those last scanned: for each repository root, media
     * with no last-scan date in the cache count as missed and are merged into addedPathsMap. The
     * overflow flag is cleared afterwards even if reading a repository failed.
     */
    private void revisitMediaPathsToAccountForOverflowEvents(final Map<Path,LocalDateTime> addedPathsMap,final RepositoryCache cache)
    {

        final Set<Path> pathsIncludedForScan = addedPathsMap.keySet() ;
        // Keys of the last-scanned map are strings, so they are turned into Path values for the
        // contains checks below.
        final List<Path>  lastScannedMediaPaths = cache.getMediaPathLastScannedDateMap().keySet().stream()
                .map(path -> Paths.get(path))
                .collect(Collectors.toList());

        cache.getSoftwareDirectoriesToScan().forEach(directory -> {

            try {
                Map<String,Media> mediaPathsMap =  MediaScannerUtil.getMediaPathMediaMap(cache.getVersionLocalLookUpList(),
                        directory.toString(), cache.getAvailableContributionsMap()) ;

                final Set<Path> mediaPaths = mediaPathsMap.keySet().stream().map(path -> Paths.get(path)).collect(Collectors.toSet());

                // When the helper reports a path as referenced up to its platform directory, its
                // parent is tracked instead, so one entry covers that media.
                final Set<Path> missedPaths = mediaPaths.stream().filter(path -> ! lastScannedMediaPaths.contains(path))
                        .map(path -> (PathUtil.isMediaPathReferencedUptoPlatformDirectory(path)) ? path.getParent() : path).collect(Collectors.toSet());

                // skip missed paths whose parent is already included for scan
                final Set<Path> filteredMissedPaths = missedPaths.stream().filter(path -> ! pathsIncludedForScan.contains(path.getParent())).collect(Collectors.toSet());


                LOGGER.debug("Paths already considered (addedPathsSet) " + System.lineSeparator() +
                        MessageBuilderUtil.getMediaPathsSeparatedByNewLine(pathsIncludedForScan));
                LOGGER.debug("Paths missed (filteredMissedPaths) - [excluding any parent path which is already considered] : " + System.lineSeparator() +
                        MessageBuilderUtil.getMediaPathsSeparatedByNewLine(filteredMissedPaths));

                if(! filteredMissedPaths.isEmpty())
                {
                    filterPathsAlreadyincludedForScanning(addedPathsMap, filteredMissedPaths);
                }
                else
                {
                    LOGGER.info("No event listener misses were detected on repository: [" + directory + "]");
                }

            } catch (IOException e) {
                // A failure on one repository is logged and the remaining repositories are still
                // checked.
                LOGGER.error("Failed to re-evaulate the software repository paths for missed events, reason: ["+e.getLocalizedMessage() + "]");
            }
        });
        setEventOverflowDetected(false);

    }

    /**
     * Drops from filteredMissedPaths any path already pending, then adds the rest with the current
     * time unless their parent is pending. Example: with /repo/A pending, a missed /repo/A and a
     * missed /repo/A/x are both skipped, while /repo/B is added.
     */
    private void filterPathsAlreadyincludedForScanning(Map<Path, LocalDateTime> addedPathsMap, Set<Path> filteredMissedPaths) {

        addedPathsMap.keySet().forEach(path -> {
            if (filteredMissedPaths.contains(path))
                filteredMissedPaths.remove(path);
        });

        if(! filteredMissedPaths.isEmpty()) {
            LOGGER.info("The following media paths were probably missed due to events getting overflown. These are being sent in for scanning in the current run" + System.lineSeparator() + System.lineSeparator() +
                    MessageBuilderUtil.getMediaPathsSeparatedByNewLine(filteredMissedPaths)) ;

            filteredMissedPaths.forEach(path -> {
                if (! addedPathsMap.keySet().contains(path.getParent())) {
                    addedPathsMap.put(path, LocalDateTime.now());
                }
            });
        }
    }

    /**
     * Idle-time work in a fixed order: discard deletion records, recover from overflow, expire
     * stale pending entries, hand pending paths to the file-drop handler, expire processed
     * history, then upload changed media once the cache's wait time has passed.
     */
    private void processHistoricalJobsInQueueIfAny(final RepositoryCache cache,final String currentThreadName) throws DeploymentCenterRestClientException, InterruptedException
    {
        final Map<String,Media> changedMediaMap = cache.getChangedMediaMap();

        // Deletion records only serve to ignore the MODIFY events a delete causes on the parent,
        // so they are dropped once a quiet interval passes.
        if(!cache.getDeletedPathsMap().isEmpty())
        {
            cache.getDeletedPathsMap().clear();
            LOGGER.info("Few files/directories were deleted from the file system, but we do not support the reverse flow of deleting the same from the Deployment Center yet."
                    + " However, the events were captured to avoid any false alarms because a 'DELETE' event on a file triggers a 'MODIFY' event on its parent directory. Since it looks like the Deletion is now complete, "
                    + "cleared out the captured entries from the cache.");
        }

        // Overflow recovery runs before the pending check, so any paths it adds are handled in
        // this same pass.
        if(isEventOverflowDetected())
        {
            LOGGER.info("One or more OVERFLOW events were detected during the copy/move operation. Checking for any media paths missed during event listening.");
            revisitMediaPathsToAccountForOverflowEvents(addedPathsMap,cache);
        }

        if(!addedPathsMap.isEmpty())
        {
            // Stale pending entries are removed first; entries sitting directly under a repository
            // root come back as unsupported media in changedMediaMap.
            validateDirectoryPathsInHistoryThatHaveCrossedMaximumExpirationTime(addedPathsMap,MAX_UNPROCESSED_IDLE_TIME_BASED_CLEANUP_MSG,changedMediaMap,true);

            final List<Path> mediaPathsToClear = new ArrayList<>();
            // The handler gets a copy of the keys and not addedPathsMap itself; it reports
            // finished paths through mediaPathsToClear.
            final Set<Path> deepCopySet = new HashSet<>();
            deepCopySet.addAll(addedPathsMap.keySet());

            FileDropEventHandler.getInstance().processEventOnFileDrop(changedMediaMap, deepCopySet, getRepoWatcher(),mediaPathsToClear);

            // Finished paths move from pending to the processed history with a fresh timestamp,
            // which starts their expiry clock anew.
            mediaPathsToClear.forEach(path->{
                LOGGER.info("Adding processed media path "+path+" to history for tracking.");
                addedPathsMap.remove(path);
                cache.getPathsSentForScanEvaluationMap().put(path,LocalDateTime.now());
            });

            // Processed history is expired without the unsupported-media check, and only on passes
            // where something was pending.
            validateDirectoryPathsInHistoryThatHaveCrossedMaximumExpirationTime(cache.getPathsSentForScanEvaluationMap(),MAX_PROCESSED_IDLE_TIME_BASED_CLEANUP_MSG,changedMediaMap,false);
        }

        // check for the failed media here
        if((!changedMediaMap.isEmpty()||!cache.getFailedMediaStateMap().isEmpty()) && cache.hasMaxWaitTimeExpired())
        {
            // The helper sees both changedMediaMap and the cache, so changedMediaMap is checked
            // for emptiness again before any upload is requested.
            EventHandlerUtil.validateFailedMediaToRescan(cache,changedMediaMap);

            if(!changedMediaMap.isEmpty())
            {
                LOGGER.info("Initiating a scan request for the following software media in existing queue: "+System.lineSeparator() + System.lineSeparator() +
                        String.join(System.lineSeparator(), EventHandlerUtil.getChangedMediaMapIdentifier(changedMediaMap)) + System.lineSeparator()) ;
                // The whole changed map is sent together with the known softwares map and the
                // thread name captured at start.
                uploadHandler.uploadSoftware(changedMediaMap,cache.getRepositorySoftwaresMap(),currentThreadName);
                LOGGER.info("Scan request initiated successfully.");
            }
        }
    }


    /**
     * Files whose name contains quick_deploy_config go to the quick-deploy router with the cache's
     * quick-deploy map. All others go to the repository router, which gets a new empty map of its
     * own and shares addedPathsMap and the poll interval with this service.
     */
    private EventRouteContext getContext(final Path mediaPath, final RepositoryCache cache, WatchEvent.Kind<?> eventType, WatchKey key)
    {
        EventRouteContext context = null ;
        if(mediaPath.getFileName().toString().contains("quick_deploy_config"))
        {
            context = new EventRouteContext(new QuickDeployEventRouter(cache.getQuickDeployChangedMediaMap(),eventType,repoWatcher,quickDeployUploadHandler,mediaPath));
        }
        else
        {
            context = new EventRouteContext(new RepositoryEventRouter(new HashMap<>(),eventType,mediaPath,uploadHandler,addedPathsMap,repoWatcher,eventListeningScheduledInterval));
        }
        return context ;
    }


    /*
     * method to clear the addedPathsMap and pathsSentForScanEvaluationMap periodically. This enables to track only the recent activity to help reduce event capture overhead.
     */
    private void validateDirectoryPathsInHistoryThatHaveCrossedMaximumExpirationTime(final Map<Path,LocalDateTime> inputMap,final String  cleanupTypeMsg,Map<String, Media> changedMediaMap,
                                                                                     boolean enableUnsupportedMediaValidation)
    {
        // Entries are removed through the iterator because the map is changed while it is walked;
        // an entry expires only when now is strictly after its time plus maxPreserveTimeInHours.
        final Iterator<Map.Entry<Path,LocalDateTime>>  mapIterator =   inputMap.entrySet().iterator();

        while(mapIterator.hasNext())
        {
            final Map.Entry<Path,LocalDateTime> entry = mapIterator.next();

            if(LocalDateTime.now().isAfter(entry.getValue().plus(Duration.of(maxPreserveTimeInHours, ChronoUnit.HOURS))))
            {
                LOGGER.info("The directory "+entry.getKey()+ " will be removed from the repository scanner history [ "+cleanupTypeMsg+" ] as it has crossed its maximum idle time of "+maxPreserveTimeInHours+"hours.");
                mapIterator.remove();

                // an expired entry directly under a repository directory is reported as unsupported media
                if(enableUnsupportedMediaValidation) {

                    // Path.compareTo compares paths lexically, so a root stored in another form,
                    // such as relative against absolute, does not match the parent.
                    if(RepositoryCache.getInstance().getSoftwareDirectoriesToScan().stream().anyMatch(directory -> directory.compareTo(entry.getKey().getParent()) == 0)) {

                        // The entry goes into changedMediaMap, so it can be uploaded later in the
                        // same pass once the wait time has passed, and also into the cache's
                        // unsupported map.
                        Media unsupportedMedia = MediaScannerUtil.buildUnsupportedMedia(entry.getKey().toString(), StandardWatchEventKinds.ENTRY_CREATE.name());
                        changedMediaMap.put(entry.getKey().toString(), unsupportedMedia);
                        RepositoryCache.getInstance().getUnsupportedMediaMap().put(entry.getKey().toString(), unsupportedMedia);
                    }
                }
            }
        }
    }




    public RepositoryWatcher getRepoWatcher() {
        return repoWatcher;
    }

    public boolean isMonitoringServiceStarted() {
        return isMonitoringServiceStarted;
    }

    public void setMonitoringServiceStarted(boolean isMonitoringServiceStarted) {
        this.isMonitoringServiceStarted = isMonitoringServiceStarted;
    }

    public ScanResultsUploadHandler getUploadHandler()
    {
        return uploadHandler;
    }

    public void setUploadHandler(ScanResultsUploadHandler uploadHandler)
    {
        this.uploadHandler = uploadHandler;
    }

    public void setEventListeningScheduledInterval(long eventListeningScheduledInterval)
    {
        this.eventListeningScheduledInterval = eventListeningScheduledInterval;
    }

    public long getEventListeningScheduledInterval()
    {
        return eventListeningScheduledInterval;
    }

    /**
     * The watcher is fetched from the cache once, so the cache has to hold it when getInstance is
     * first called.
     */
    private RepositoryEventMonitoringService()
    {
        repoWatcher = RepositoryCache.getInstance().getRepositoryWatcher();
    }

    /**
     * Holder class: INSTANCE is created on first access, and class initialization runs that
     * creation exactly once.
     */
    private static class InstanceProvider
    {
        private static final RepositoryEventMonitoringService INSTANCE = new RepositoryEventMonitoringService();
    }

    public QuickDeployUploadHandler getQuickDeployUploadHandler()
    {
        return quickDeployUploadHandler;
    }

    public void setQuickDeployUploadHandler(QuickDeployUploadHandler quickDeployUploadHandler)
    {
        this.quickDeployUploadHandler = quickDeployUploadHandler;
    }

    public boolean isEventOverflowDetected()
    {
        return eventOverflowDetected;
    }

    public void setEventOverflowDetected(boolean eventOverflowDetected)
    {
        this.eventOverflowDetected = eventOverflowDetected;
    }

    public boolean isInitialScanningComplete()
    {
        return isInitialScanningComplete;
    }

    public void setInitialScanningComplete(boolean isInitialScanningComplete)
    {
        this.isInitialScanningComplete = isInitialScanningComplete;
    }


    public int getMaxPreserveTimeInHours() {
        return maxPreserveTimeInHours;
    }

    public void setMaxPreserveTimeInHours(int maxPreserveTimeInHours) {
        this.maxPreserveTimeInHours = maxPreserveTimeInHours;
    }


    public static RepositoryEventMonitoringService getInstance()
    {
        return InstanceProvider.INSTANCE;
    }

    @Override
    public void run()
    {
        // Only the checked exceptions of the loop are caught and logged, after which the thread
        // ends.
        try
        {
            startMonitoringRepositoryChanges();
        } catch (DeploymentCenterRestClientException | IOException | InterruptedException e)
        {
            LOGGER.error("Failed to start event monitoring service, reason : ["+e.getLocalizedMessage() + "]");
        }
    }
}

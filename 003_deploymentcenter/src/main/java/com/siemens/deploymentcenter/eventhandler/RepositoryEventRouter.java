/*
 * Picks the create, modify or delete handler for one file system event and runs it against a
 * shared changed-media map, then decides whether the gathered changes go to scanning.
 * routeScannedDataToUploader promotes paths in addedPathsMap that have been quiet for waitInterval
 * seconds. It skips any candidate matched against a directory already sent for evaluation and
 * hands the rest to FileDropEventHandler. When changes exist, a single-thread executor uploads the
 * batch if the wait time expired, the batch is full or the event was a create; otherwise the
 * changes are queued in RepositoryCache.
 */
package com.siemens.deploymentcenter.eventhandler;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.repository.watcher.RepositoryWatcher;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;
import com.siemens.deploymentcenter.repositorytool.ScanResultsUploadHandler;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;
import com.siemens.deploymentcenter.scanner.util.MessageBuilderUtil;

import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * One router is built per event, and its fields are fixed at construction except eventHandler,
 * which routeEvent assigns.
 */
public class RepositoryEventRouter extends EventRouter {
	private Map<String, Media> changedMediaMap;
	private WatchEvent.Kind<?> eventType;
	private Path mediaPath;
	private EventHandler<Media> eventHandler;
	private ScanResultsUploadHandler uploadHandler;
	private Map<Path, LocalDateTime> addedPathsMap;
	private RepositoryWatcher repoWatcher;
	private long waitInterval;
	
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(RepositoryEventRouter.class.getName());


	
	public RepositoryEventRouter(Map<String, Media> changedMediaMap, WatchEvent.Kind<?> eventType, Path mediaPath, ScanResultsUploadHandler uploadHandler, Map<Path, LocalDateTime> addedPathsMap, RepositoryWatcher repoWatcher, long waitInterval) {
		this.changedMediaMap = changedMediaMap;
		this.eventType = eventType;
		this.mediaPath = mediaPath;
		this.uploadHandler = uploadHandler;
		this.addedPathsMap = addedPathsMap;
		this.repoWatcher = repoWatcher;
		this.waitInterval = waitInterval;
	}

	@Override
	public void routeEvent() {
		// Event kinds are compared by reference, which works because StandardWatchEventKinds
		// exposes single constant instances.
		if(StandardWatchEventKinds.ENTRY_CREATE == eventType) {
			eventHandler = new RepositoryCreateEventHandler(mediaPath, addedPathsMap);
		} else if(StandardWatchEventKinds.ENTRY_MODIFY == eventType) {
			eventHandler = new RepositoryModifyEventHandler(mediaPath, addedPathsMap);
		} else if(StandardWatchEventKinds.ENTRY_DELETE == eventType) {
			eventHandler = new RepositoryDeleteEventHandler(mediaPath);
		}

		// Only the three entry kinds assign a handler; any other kind leaves eventHandler as it
		// was, which is null on a fresh router.
		eventHandler.handleEvent(changedMediaMap);
	}
	
	public EventHandler<Media> getEventHandler(){
		return eventHandler;
	}

	@Override
	public void routeScannedDataToUploader() {
		RepositoryCache cache = RepositoryCache.getInstance();
		// The label is captured on the calling thread, so the upload, which runs on a separate
		// executor thread, is tagged with the thread that routed the event.
		String currentThreadName = "[" + Thread.currentThread().getName() + "] ";
		
		// Auto-Full Repository Scan Handling
		List<Path> mediaPathsToClear = new ArrayList<>();
		if (!addedPathsMap.isEmpty()) {
			// if addedPathsMap contains paths that no longer appear since the last "waitInterval" seconds,
			// we will mark it as a copy completion and trigger full scan
			Set<Path> pathsWithNoEventsSinceThresholdTime = addedPathsMap.entrySet().stream()
					.filter( entry -> LocalDateTime.now().isAfter(entry.getValue().plus(Duration.of(waitInterval, ChronoUnit.SECONDS)))).map(entry -> entry.getKey()).collect(Collectors.toSet());
			// A path qualifies only when now is strictly after its last event time plus
			// waitInterval; with waitInterval 30, a path last touched at time T qualifies once
			// more than 30 seconds have passed since T.
			if(!pathsWithNoEventsSinceThresholdTime.isEmpty()) {
				// validate if a path has been processed previously
				List<Path> redundantPaths = new ArrayList<>();
				pathsWithNoEventsSinceThresholdTime.forEach(candidatePath -> {
					
					// check if any of the processed dirs in cache is a parent directory of candidatePath
					Optional<Path> previouslyProcessedSearchKey = cache.getPathsSentForScanEvaluationMap().keySet().stream().filter(path -> {
						return PathUtil.getInstance().isPathSubDirectory(candidatePath, path);
					}).findAny();
					
					if(previouslyProcessedSearchKey.isPresent()) {
						// this is previously processed, hence mark this as redundant for cleanup, supress execution
						redundantPaths.add(candidatePath);
						
						// Re-build path if it was previously found
						Path pathToReprocess = previouslyProcessedSearchKey.get();
						LOGGER.info(MessageBuilderUtil.getDirectoryTreeAlreadyProcessedMessage(candidatePath, pathToReprocess));
						
						// signal thread to rescan
						addedPathsMap.put(previouslyProcessedSearchKey.get(), LocalDateTime.now());
						addedPathsMap.remove(candidatePath);
					}
				});
				
				// What remains are quiet paths that matched no previously processed directory.
				pathsWithNoEventsSinceThresholdTime.removeAll(redundantPaths);
				
				if(!pathsWithNoEventsSinceThresholdTime.isEmpty()) {
					LOGGER.info("No events were detected in the following media paths since the last " + waitInterval + " seconds,"
							+ " which implies that the copy operation might have got completed." + System.lineSeparator() + System.lineSeparator() + MessageBuilderUtil.getMediaPathsSeparatedByNewLine(pathsWithNoEventsSinceThresholdTime));
	
					// mediaPathsToClear is still empty before this call, and it is read below only
					// when changedMediaMap ends up non-empty.
					FileDropEventHandler.getInstance().processEventOnFileDrop(changedMediaMap, pathsWithNoEventsSinceThresholdTime, repoWatcher, mediaPathsToClear);
				    LOGGER.debug("Media paths to be scanned: " + changedMediaMap.keySet());
				}
			}
			
		}
		
	    // check if we have an entry in changedMediaMap
		if (!changedMediaMap.isEmpty()) {
			// perform failed media evaluation
			EventHandlerUtil.validateFailedMediaToRescan(cache, changedMediaMap)  ;
    		LOGGER.debug("Evaluation for failed media complete ...");

        	//  Offload Scan Job delegation to new thread
        	ExecutorService executorServce = Executors.newSingleThreadExecutor();
	        
	        // The task reads and may clear changedMediaMap, which this router shares, on the
	        // executor thread after this method has returned.
	        Runnable task = () -> {
				try {
					invokeScanDataUploader(cache, cache.getRepositorySoftwaresMap(), currentThreadName);				
				} catch (DeploymentCenterRestClientException | InterruptedException e) {
					LOGGER.error("Failed to execute Scan request, reason: [" + e.getLocalizedMessage() + "]");
				}			
			};
			
			executorServce.submit(task);
			// shutdown lets the submitted task finish but accepts no more tasks, so each call
			// creates and retires its own executor, and this method does not wait for the upload.
			executorServce.shutdown();
			
	        // History is recorded right after submission, whether or not the asynchronous upload
	        // succeeds. Later candidates matched against these paths count as redundant.
	        mediaPathsToClear.forEach(path -> {
	        	LOGGER.info("Adding processed media path " + path + " to history for tracking.");
	        	addedPathsMap.remove(path);
	        	cache.getPathsSentForScanEvaluationMap().put(path, LocalDateTime.now());
	        });
		}	
	}

	private void invokeScanDataUploader(RepositoryCache cache, Map<String, Media> repositorySoftwaresMap, String currentThreadName) throws DeploymentCenterRestClientException, InterruptedException {		
		// evaluate scan request eligibility
	    boolean hasMaxWaitTimeExpired = cache.hasMaxWaitTimeExpired();
		// This is exact equality, so with a max batch size of 10, a map of 10 entries counts as
		// full but a map of 11 does not.
		boolean isBatchSizeMaximum = changedMediaMap.size() == cache.getMaxBatchSize();
		// ENTRY_CREATE events bypass batching and upload at once.
		if(hasMaxWaitTimeExpired || isBatchSizeMaximum || StandardWatchEventKinds.ENTRY_CREATE == eventType) { // TODO: should we check for max queue size condition as well?
			// send webservice request using Rest client
			LocalDateTime currentTime = LocalDateTime.now();
			cache.setLastUploadTime(currentTime);
						
			Map<String, Media> toBeScannedMap = new HashMap<>();
			// The copy is needed because changedMediaMap is cleared before uploadSoftware runs,
			// letting the shared map collect the next batch.
			toBeScannedMap.putAll(changedMediaMap);	

			// print message with list of all files
			printScanningInitiatedInfo(cache, changedMediaMap, hasMaxWaitTimeExpired, isBatchSizeMaximum);

			// reinitialize the changed map to all for next batch processing
			changedMediaMap.clear();
			// Exceptions from uploadSoftware propagate to the task, which only logs them; the
			// cleared entries are not put back into changedMediaMap.
			this.uploadHandler.uploadSoftware(toBeScannedMap,
					repositorySoftwaresMap, currentThreadName);
		} else {
			// Deferred entries are copied into the cache's changed-media map, and changedMediaMap
			// itself is not cleared on this branch.
			cache.getChangedMediaMap().putAll(changedMediaMap);
			LOGGER.debug("Queueing Job for batch execution with size " + changedMediaMap.size() + " for : " + System.lineSeparator() + 
			                    String.join(System.lineSeparator(), EventHandlerUtil.getChangedMediaMapIdentifier(changedMediaMap)) + 
			                    System.lineSeparator() + ". Last upload was triggered on " + cache.getLastUploadTime() + " next upload request is "
			                    +"scheduled to be sent on " + cache.getNextUploadRequestTime());
		}
		
	}
	

	/**
	 * This is called after setLastUploadTime, so both the "last scan was requested" and "sent
	 * successfully" lines show the current upload time. Both lines are logged before
	 * uploadSoftware actually runs.
	 */
	private void printScanningInitiatedInfo(RepositoryCache cache, Map<String, Media> changedMediaMap, boolean hasMaxWaitTimeExpired,
			boolean isBatchSizeMaximum) {
		LOGGER.info("Sending queued software media for scanning. " 
									  +"Current queue size: " + changedMediaMap.size() 	
									  +", last scan was requested on: " +  cache.getLastUploadTime() + System.lineSeparator());
		LOGGER.info("List of software media: " + System.lineSeparator() + System.lineSeparator() + 
									String.join(System.lineSeparator(), EventHandlerUtil.getChangedMediaMapIdentifier(changedMediaMap)) 
									+ System.lineSeparator());
		LOGGER.debug("Scan Eligibility Criteria: [ max wait time expired: " + hasMaxWaitTimeExpired
									 +", batch size full: " + isBatchSizeMaximum);
		LOGGER.info("Scan Request sent successfully on " + cache.getLastUploadTime());
	}

}

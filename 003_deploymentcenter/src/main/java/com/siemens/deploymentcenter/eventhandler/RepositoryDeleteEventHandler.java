/*
 * Handles a delete event for one media path by recording the path with the current time in the
 * shared RepositoryCache deleted-paths map. If the path was also cached as unsupported media, it
 * is evicted from that cache, and an unsupported-media entry tagged ENTRY_DELETE is put into the
 * caller's changed-media map so a later step can clear the earlier marking. The map passed in is
 * changed in place and nothing is returned.
 */
package com.siemens.deploymentcenter.eventhandler;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;
import com.siemens.deploymentcenter.scanner.util.MediaScannerUtil;

import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.time.LocalDateTime;
import java.util.Map;

public class RepositoryDeleteEventHandler implements EventHandler<Media> {
	private Path mediaPath;

	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(RepositoryDeleteEventHandler.class.getName());
	
	public RepositoryDeleteEventHandler(Path mediaPath) {
		this.mediaPath = mediaPath;
	}
	
	@Override
	public void handleEvent(Map<String, Media> changedMediaMap) {
		String methodName = "handleEvent()";
	    LOGGER.entry(methodName, changedMediaMap);
		// The timestamp is taken when the handler runs, not when the file system event occurred.
		RepositoryCache.getInstance().getDeletedPathsMap().put(mediaPath, LocalDateTime.now());
		LOGGER.debug("DELETE entry added to cache : " + mediaPath);
		
		// evict deleted entry from unsupported cache if it exists, and add an entry to changedMediaMap for deleting any previous marking.
		String mediaPathAsString = mediaPath.toString();
		if(RepositoryCache.getInstance().getUnsupportedMediaMap().containsKey(mediaPathAsString)) {
			changedMediaMap.put(mediaPathAsString,  MediaScannerUtil.buildUnsupportedMedia(mediaPathAsString, StandardWatchEventKinds.ENTRY_DELETE.name()));
			RepositoryCache.getInstance().getUnsupportedMediaMap().remove(mediaPathAsString);
		}
		
		LOGGER.exit(methodName, void.class);
	}

}

package com.siemens.deploymentcenter.eventhandler;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.time.LocalDateTime;
import java.util.Map;

public class RepositoryModifyEventHandler implements EventHandler<Media> {
	private Path mediaPath;
	private boolean skipExecution;
	private Map<Path, LocalDateTime> addedPathsMap;

	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(RepositoryModifyEventHandler.class.getName());

	public RepositoryModifyEventHandler(Path mediaPath, Map<Path, LocalDateTime> addedPathsMap) {
		this.mediaPath = mediaPath;
		this.addedPathsMap = addedPathsMap;
	}

	@Override
	public void handleEvent(Map<String, Media> changedMediaMap) {
		RepositoryCache cache = RepositoryCache.getInstance();
		
		// check if MODIFY was triggered due to CREATE or DELETE
		if (isModifyTriggeredOnCreate() || isModifyTriggredOnDelete(cache)) {
			LOGGER.debug("Skipping MODIFY event as it was raised due to " + mediaPath + " getting deleted or created.");
			// The skip flag is only recorded here; acting on it is up to whoever reads
			// isSkipExecution.
			setSkipExecution(true);
		} else {		
			// TODO: need to ignore symlink Dirs, add validation for ignoring symlink files, leads to duplicates
			if (Files.exists(mediaPath) && !Files.isDirectory(mediaPath)) {
				EventHandlerUtil.isDeltaChangeUpdatedForFile(mediaPath, changedMediaMap, cache,
						StandardWatchEventKinds.ENTRY_MODIFY);
			}
		}
	}

	private boolean isModifyTriggredOnDelete(RepositoryCache cache) {
		// Uses lexicographic Path ordering: any deleted key ordered at or after mediaPath skips
		// the event, which includes the path itself and names sorting after it.
		return cache.getDeletedPathsMap().keySet().stream().anyMatch(key -> key.compareTo(mediaPath) >= 0);
	}

	private boolean isModifyTriggeredOnCreate() {
		// check if MODIFY was triggered due to CREATE
		return addedPathsMap.keySet().stream().anyMatch(key -> mediaPath.compareTo(key) >= 0);
	}
	

	public boolean isSkipExecution() {
		return skipExecution;
	}

	public void setSkipExecution(boolean skipExecution) {
		this.skipExecution = skipExecution;
	} 
}

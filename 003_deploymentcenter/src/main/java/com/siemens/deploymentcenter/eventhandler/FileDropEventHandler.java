/*
 * Processes a batch of dropped paths from the repository watcher, sorting each one into a rescan,
 * a directory walk or an unsupported-file entry in changedMediaMap. A directory must lie below a
 * registered software directory. The watcher then re-registers that directory, and the new
 * directory either marks its enclosing known software for rescan or is walked by the watcher to
 * discover new media. A file first goes through EventHandlerUtil.isDeltaChangeUpdatedForFile; if
 * that finds no media, the file is recorded as unsupported in both changedMediaMap and the cache.
 * Processed paths are appended to mediaPathsToClear for the caller, and shared state lives in the
 * RepositoryCache singleton.
 */
package com.siemens.deploymentcenter.eventhandler;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.UniqueIdGenerator;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.repository.watcher.RepositoryWatcher;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;
import com.siemens.deploymentcenter.scanner.util.MediaScannerUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class FileDropEventHandler {
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(FileDropEventHandler.class.getName());

    /**
     * changedMediaMap and mediaPathsToClear belong to the caller and are mutated;
     * mediaPathsToProcess is only read.
     */
    public void processEventOnFileDrop(final Map<String, Media> changedMediaMap, final Set<Path> mediaPathsToProcess, final RepositoryWatcher repoWatcher, final List<Path> mediaPathsToClear) {
        String methodName = "processEventOnFileDrop()";
        LOGGER.entry(methodName, mediaPathsToProcess);

        final PathUtil pathEvaluator = PathUtil.getInstance();

        final RepositoryCache cache = RepositoryCache.getInstance();

        // Files.isDirectory returns false for a path that no longer exists, so a vanished
        // directory falls into the file branch and may be reported as unsupported.
        mediaPathsToProcess.forEach(mediaPath -> {
            // Directories are matched against the registered software repositories
            if (Files.isDirectory(mediaPath)) {
                // Check if the path is added to one of the Software repositories
                Optional<Path> searchedPath = cache.getSoftwareDirectoriesToScan().stream().filter(path -> pathEvaluator.isPathSubDirectory(mediaPath, path)).findAny();
                // isPathSubDirectory excludes identical paths, so a dropped registered repository
                // root itself ends in the warning branch.
                if (searchedPath.isPresent()) {
                    // Found new directory that shall be monitored
                    Path pathToRegister = searchedPath.get();
                    // The matched repository root is re-registered, not the new directory.
                    repoWatcher.reRegisterPath(pathToRegister);
                    LOGGER.debug("The path " + pathToRegister + " has been re-registered for events successfully.");

                    // Matching a software key means the new directory sits inside known media,
                    // e.g. /repo/appA/v1/newdir under key /repo/appA/v1. In that case only that
                    // media is rescanned and the directory is not walked.
                    Optional<String> searchKey = cache.getRepositorySoftwaresMap().keySet().stream().filter(path -> pathEvaluator.isPathSubDirectory(mediaPath, Paths.get(path)))
                            .findAny();
                    boolean skipClearingMediaPath = false;
                    if (searchKey.isPresent()) {
                        // Path is sub directory
                        String subDir = searchKey.get();
                        LOGGER.info("Detected a new directory " + mediaPath + " that was added to " + subDir + ". The corresponding media needs to be rescanned.");

                        // Queue the media for rescan
                        Media mediaToRescan = cache.getRepositorySoftwaresMap().get(subDir);
                        // A key mapped to null is skipped rather than queued.
                        if (mediaToRescan != null) {
                            String mediaUniqueKey = UniqueIdGenerator.getMediaUniqueKey(mediaToRescan);
                            changedMediaMap.put(mediaUniqueKey, mediaToRescan);
                        }
                    } else {
                        // Iterate the given path, monitor & use cache to store data
                        try {
                            // The walk reports whether this path must stay out of
                            // mediaPathsToClear. On IOException the flag stays false, so the path
                            // is cleared anyway.
                            skipClearingMediaPath = repoWatcher.walkDirectoryAndClear(mediaPath, changedMediaMap, cache.getRepositorySoftwaresMap(), cache.getVersionLocalLookUpList(),
                                    cache.getAvailableContributionsMap(), cache.getAvailableScannedMap());
                        } catch (IOException e) {
                            LOGGER.error("Failed to register " + mediaPath + " to event listener, reason: [" + e.getLocalizedMessage() + "]");
                        }
                    }

                    if (!skipClearingMediaPath) {
                        // Paths the directory walk asked to keep are not cleared
                        mediaPathsToClear.add(mediaPath);
                    }
                } else {
                    // Unmatched directories are neither queued nor added to mediaPathsToClear.
                    LOGGER.warn("Could not confirm that " + mediaPath + " is a part of any registered software repository path. Ignoring any further action");
                } // end of check if directory is sub-path
            } else {
                // Not a directory: check whether the file belongs to a known contribution
                boolean isChangeProcessedForFile = EventHandlerUtil.isDeltaChangeUpdatedForFile(mediaPath, changedMediaMap, cache, StandardWatchEventKinds.ENTRY_CREATE);
                // A media could not be identified either
                if (!isChangeProcessedForFile) {
                    LOGGER.info("Detected a new file " + mediaPath
                            + " added to the repository which seems to be in an unsupported format. This will be forwarded to be scanned as an unnsupported file.");
                    Media unsupportedMedia = MediaScannerUtil.buildUnsupportedMedia(mediaPath.toString(), StandardWatchEventKinds.ENTRY_CREATE.name());
                    // The unsupported media is keyed by its plain path string in both maps, not by
                    // a unique media key.
                    changedMediaMap.put(mediaPath.toString(), unsupportedMedia);
                    RepositoryCache.getInstance().getUnsupportedMediaMap().put(mediaPath.toString(), unsupportedMedia);
                }
                // Files are cleared whether or not they matched a known media.
                mediaPathsToClear.add(mediaPath);
            }
        });
    }

    /**
     * Holder idiom: the instance is created on the first call, and the JVM's class initialization
     * makes that creation happen once across threads.
     */
    public static FileDropEventHandler getInstance() {
        return InstanceProvider.INSTANCE;
    }

    private static class InstanceProvider {
        private static final FileDropEventHandler INSTANCE = new FileDropEventHandler();
    }

}

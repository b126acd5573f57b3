package com.siemens.deploymentcenter.eventhandler;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;
import com.siemens.deploymentcenter.scanner.util.MediaScannerUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.Optional;

/**
 * Actual implementation of event handler when Repository Watcher encounters any other media with format other than manifest.xml (e.g
 * "6215.zip") 
 *
 *<li>New directories are remembered with the time they were detected; files directly in a repository root are forwarded as
 * unsupported media
 *
 */
public class RepositoryCreateEventHandler implements EventHandler<Media> {
   /** {@link Path} media file on which change was triggered */
   private Path mediaPath;

   /**
    * A {@link Map} objects which holds the cache referring to all paths which have been recently added, with the time they were last
    * detected
    */
   private Map<Path, LocalDateTime> addedPathsMap;

   /** Initializing logger. */
   private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(RepositoryCreateEventHandler.class.getName());


   /**
    * Parametrized Constructor to initialize {@link Path} media path and {@link Map} add added paths map
    *
    * @param mediaPath
    *           {@link Path} media file path
    * @param addedPathsMap
    *           {@link Map} contains path and the {@link LocalDateTime}: its a cache containing all previous paths which were added
    */
   public RepositoryCreateEventHandler(final Path mediaPath, final Map<Path, LocalDateTime> addedPathsMap) {
      this.mediaPath = mediaPath;
      this.addedPathsMap = addedPathsMap;
   }


   @Override
   public void handleEvent(final Map<String, Media> changedMediaMap) {

      // A path under an already detected directory only refreshes that parent's timestamp. Events
      // for a new tree's contents are therefore collapsed into the first directory event.
      final Optional<Path> previouslyAddedParentPath = addedPathsMap.keySet().stream()
            .filter(path -> PathUtil.getInstance().isPathSubDirectory(mediaPath, path)).findFirst();
      LOGGER.debug("[CREATE EVENT] - Previously detected paths : " + addedPathsMap);
      if (previouslyAddedParentPath.isPresent()) {
         LOGGER.debug("[CREATE EVENT] - Duplicate event for a subdirectory / file " + mediaPath.toAbsolutePath() + " of "
               + previouslyAddedParentPath.get() + ". Updating timestamp in cache.");
         // Update local timestamp in cache for this parent path
         addedPathsMap.put(previouslyAddedParentPath.get(), LocalDateTime.now());
      } else if (Files.isDirectory(mediaPath)) {
         addedPathsMap.put(mediaPath, LocalDateTime.now());
         LOGGER.info("Detected a new directory: " + mediaPath.toAbsolutePath());
      } else if (!Files.isDirectory(mediaPath)
            && RepositoryCache.getInstance().getSoftwareDirectoriesToScan().stream()
                  .anyMatch(directory -> directory.compareTo(mediaPath.getParent()) == 0)) {
         // Not a directory and located directly in a repository root
         LOGGER.info("Detected a new file " + mediaPath
               + " added to the repository which seems to be in an unsupported format. This will be forwarded to be scanned as an unnsupported file.");
         // Build an unsupported media and return
         final Media unsupportedMedia = MediaScannerUtil.buildUnsupportedMedia(mediaPath.toString(),
               StandardWatchEventKinds.ENTRY_CREATE.name());
         // Unsupported media are keyed by path string, while supported media use their unique key.
         changedMediaMap.put(mediaPath.toString(), unsupportedMedia);
         // Add to the unsupported media map
         RepositoryCache.getInstance().getUnsupportedMediaMap().put(mediaPath.toString(), unsupportedMedia);
      } else {
         LOGGER.debug("Entry " + mediaPath.toAbsolutePath() + " is not in the repo root. Searched in "
               + RepositoryCache.getInstance().getSoftwareDirectoriesToScan() + ". Skip reading this entry ...");
      }
   }
}

/*
 * Static helpers that turn file-system watch events into entries of a changed-media map for
 * rescanning. isDeltaChangeUpdatedForFile maps a changed file to the cached contribution directory
 * it lies under and queues that media. validateFailedMediaToRescan re-queues entries of the
 * failed-media state map that still have attempts left. validateDirectoryStructure walks a
 * directory, collecting manifest-like files and unsupported paths, and
 * getChangedMediaMapIdentifier turns a filled map into media info strings. The class keeps no
 * state beyond its logger; every change lands in the RepositoryCache or in the maps and lists the
 * caller passes in.
 */
package com.siemens.deploymentcenter.eventhandler;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.UniqueIdGenerator;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.repositorytool.FailedMediaState;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;
import com.siemens.deploymentcenter.scanner.util.MediaScannerUtil;
import com.siemens.deploymentcenter.scanner.util.MessageBuilderUtil;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Utility class for all event handling related actions.
 * 
 *
 */
public class EventHandlerUtil
{
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(EventHandlerUtil.class.getName());

	/**
	 * Returns true only when filePath lies strictly below a cached contribution path that still
	 * exists on disk. In that case the media is refreshed in the scanned map, and the refreshed
	 * entry is put into changedMediaMap under its unique key. The event kind only selects the log
	 * message; any other kind still queues the media, just without logging.
	 */
	public static boolean isDeltaChangeUpdatedForFile(Path filePath, Map<String, Media> changedMediaMap, RepositoryCache cache,
			WatchEvent.Kind<?> kind)
	{
		boolean isDeltaChangeUpdatedForFile = false;
		// findAny picks an arbitrary match when contribution paths are nested, e.g. both /repo/a
		// and /repo/a/b contain /repo/a/b/x.xml. A file path equal to a key never matches, because
		// isPathSubDirectory rejects identical paths.
		Optional<Map.Entry<String, Media>> optional = cache.getAvailableSupportedContributionsPaths().entrySet().stream()
				.filter(entry -> PathUtil.getInstance().isPathSubDirectory(filePath, Paths.get(entry.getKey()))).findAny();
		if (optional.isPresent())
		{
			Map.Entry<String, Media> optRet = optional.get();
			// A matched contribution directory that no longer exists yields false, so the caller
			// treats the file as unidentified.
			if (Files.exists(Paths.get(optRet.getKey())))
			{
				Media retreivedMedia = optRet.getValue();
				String mediaUniqueKey = UniqueIdGenerator.getMediaUniqueKey(retreivedMedia);
				// The scanned map is updated before the get below, so changedMediaMap receives
				// whatever the scanned map holds for the key after this update, not the cached
				// contribution value.
				MediaScannerUtil.updateMediaMapBasedOnOS(cache.getAvailableScannedMap(), retreivedMedia);
				changedMediaMap.put(mediaUniqueKey, cache.getAvailableScannedMap().get(mediaUniqueKey));
				isDeltaChangeUpdatedForFile = true;
				String softwareMediaIdentifier = String.join("|", retreivedMedia.getProductId(), retreivedMedia.getApplicationId(),
						retreivedMedia.getVersion(), retreivedMedia.getPlatform());
				if (StandardWatchEventKinds.ENTRY_MODIFY.equals(kind))
				{
					LOGGER.info("A recent change was " + "detected in the file " + filePath + ". The software media "
							+ softwareMediaIdentifier + " will be rescanned.");
				}
				else if (StandardWatchEventKinds.ENTRY_CREATE.equals(kind))
				{
					LOGGER.info("A recent addition was " + "detected at " + filePath + ". The software media " + softwareMediaIdentifier
							+ " will be rescanned.");
				}
				else if (StandardWatchEventKinds.ENTRY_DELETE.equals(kind))
				{
					LOGGER.info("The file " + filePath + " was recently deleted. The software media "
							+ softwareMediaIdentifier + " will be rescanned.");
				}
			}
		}
		return isDeltaChangeUpdatedForFile;
	}

	/**
	 * Only entries with a remaining attempt count above zero and no scan in progress are queued.
	 * Setting scanInProgress afterwards keeps the next call from queuing the same failure again.
	 * The attempt count itself is not decremented here.
	 */
	public static void validateFailedMediaToRescan(RepositoryCache cache, Map<String, Media> changedMediaMap)
	{
		Map<String, FailedMediaState> failedMediaMap = cache.getFailedMediaStateMap();
		failedMediaMap.entrySet().forEach(mediaPath -> {
			FailedMediaState failedMedia = mediaPath.getValue();
			int remainingAttemptCount = failedMedia.getRemainingAttemptCount();
			if (remainingAttemptCount > 0 && !failedMedia.isScanInProgress())
			{
				String retrievedMediaPath = null;
				// A failed path matches known software when the absolute form of a software key
				// starts with it, i.e. the software sits at or below the failed path. Otherwise
				// the failed path is queued as unsupported media, keyed by the path itself and
				// marked as a create event.
				Optional<String> matchedMediaPath = cache.getRepositorySoftwaresMap().keySet().stream()
						.filter(key -> Paths.get(key).toAbsolutePath().startsWith(mediaPath.getKey())).findAny();
				if (matchedMediaPath.isPresent())
				{
					retrievedMediaPath = matchedMediaPath.get();
					Media media = cache.getRepositorySoftwaresMap().get(retrievedMediaPath);
					changedMediaMap.put(UniqueIdGenerator.getMediaUniqueKey(media), media);

				}
				else
				{
					retrievedMediaPath = mediaPath.getKey();
					changedMediaMap.put(retrievedMediaPath, MediaScannerUtil.buildUnsupportedMedia(mediaPath.getKey(),
							StandardWatchEventKinds.ENTRY_CREATE.name()));
				}
				LOGGER.info(
						"A previously failed media was detected on path " + retrievedMediaPath + ". Will be included for rescan.");
				failedMedia.setScanInProgress(true);
			}
		});
	}

	/**
	 * Walks directoryPath depth-first, appending manifest matches to mediaFileList and excluded
	 * paths to unsupportedFileList. Both lists belong to the caller and are mutated, and the
	 * returned list is the same mediaFileList instance.
	 */
	public static List<String> validateDirectoryStructure(final Path directoryPath, final List<String> unsupportedFileList, final List<String> mediaFileList) throws IOException{
		final String fileNamePattern = ScannerConfiguration.getProperty("MANIFEST_FILE_NAME_PATTERN");
		Files.walkFileTree(directoryPath, new SimpleFileVisitor<Path>() {
          @Override
          public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
              String dirName = dir.getFileName().toString().toLowerCase();
              // Directories named extensions or output are recorded as unsupported. Returning
              // SKIP_SIBLINGS from preVisitDirectory skips both that directory's entries and its
              // remaining siblings.
              if ("extensions".equalsIgnoreCase(dirName) || "output".equalsIgnoreCase(dirName)) {
            	  unsupportedFileList.add(dir.toString());
                  return FileVisitResult.SKIP_SIBLINGS;
              }
              return FileVisitResult.CONTINUE;
          }

          @Override
          public FileVisitResult visitFile(Path filePath, BasicFileAttributes attrs) throws IOException {
              // A file can be added to both lists, since this check does not return early.
              if (filePath.toFile().getName().matches(fileNamePattern)) {
            	  mediaFileList.add(filePath.toString());
              }
              // A .project or projectinfo.xml file stops the visit of the remaining entries in its
              // directory, so files visited after it there are not collected; that visit order
              // depends on the file system.
              if (filePath.toFile().getName().endsWith(".project") || filePath.toFile().getName().toLowerCase().equalsIgnoreCase("projectinfo.xml")) {
            	  unsupportedFileList.add(filePath.toString());
                  return FileVisitResult.SKIP_SIBLINGS;
              }
              return FileVisitResult.CONTINUE;
          }
      });
		return mediaFileList;
	}
	/**
	 * This method gets new media map and builds the media info of every media in the map, which is used by
	 * request builder to send changemedia details in request object.
	 * @param changedMediaMap
	 * @return list of media info of the changed media.
	 */
	public static List<String> getChangedMediaMapIdentifier(Map<String, Media> changedMediaMap)
	{
		// The result follows the map's iteration order; an empty map gives an empty list.
		return changedMediaMap.entrySet().stream().map((media) -> MessageBuilderUtil.getMediaInfo(media.getValue()))
				.collect(Collectors.toList());
	}

	/**
	 * Private so that the class is used only through its static methods.
	 */
	private EventHandlerUtil()
	{

	}


}

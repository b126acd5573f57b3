package com.siemens.deploymentcenter.repository.watcher;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.UniqueIdGenerator;
import com.siemens.deploymentcenter.eventhandler.EventHandlerUtil;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;
import com.siemens.deploymentcenter.scanner.util.MediaScannerUtil;
import com.siemens.deploymentcenter.scanner.util.MessageBuilderUtil;
import com.sun.nio.file.ExtendedWatchEventModifier;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Tracks which directory each watch key watches so events and re-registrations can be mapped back
 * to a path. Keys are only added here, and cancelled keys stay in the map.
 */
public class RepositoryWatcher {

    /** WatchService object */
    private WatchService watchService;

    /**
     * Filled by registerPath; reRegisterPath looks entries up by path value, so one directory can
     * end up with several keys over time.
     */
    private Map<WatchKey, Path> watchKeyToPathMap = new HashMap<>();

    /**
     * @return the watchKeyToPathMap
     */
    public Map<WatchKey, Path> getWatchKeyToPathMap() {
        // Returns the live map rather than a copy, so callers that change it change the watcher's
        // state.
        return watchKeyToPathMap;
    }

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(RepositoryWatcher.class
        .getName());

    /**
     * The method to create a watch key over the supplied directory path and its sub-directories.
     * 
     * @param directory
     * @throws IOException
     */
    public void registerPath(Path directory) throws IOException {

        /*
         * The watchkey to monitor the entire directory tree of the supplied directory.
         */
        WatchKey key = null;
        WatchEvent.Kind<?>[] eventKinds = new WatchEvent.Kind[] { StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_DELETE, StandardWatchEventKinds.ENTRY_MODIFY, StandardWatchEventKinds.OVERFLOW };
        // FILE_TREE is a JDK-specific modifier that makes one key cover the whole subtree. Where
        // it is rejected (Linux), each directory below gets a key of its own in the same map.
        Map<WatchKey, Path> subDirectoryKeys = new HashMap<>();
        try {
            key = directory.register(watchService, eventKinds, ExtendedWatchEventModifier.FILE_TREE);
        } catch (UnsupportedOperationException e) {
            try (Stream<Path> paths = Files.walk(directory)) {
                for (Path subDirectory : paths.skip(1).filter(Files::isDirectory).toArray(Path[]::new)) {
                    subDirectoryKeys.put(subDirectory.register(watchService, eventKinds), subDirectory);
                }
            }
            key = directory.register(watchService, eventKinds);
        }
        // Added only after every register succeeds, so a failed registration leaves no stale entry.
        getWatchKeyToPathMap().putAll(subDirectoryKeys);
        getWatchKeyToPathMap().put(key, directory);
        LOGGER.debug("The event listener will now be listening to the events from " + directory.toAbsolutePath() + " and its sub-directories.");
    }

    /**
     * The method re-register the already registered path when the deleted directory is recreated.
     * 
     * @param directory
     */
    public void reRegisterPath(Path directory) {

        // search for the key that points to the given directory path
        Optional<Map.Entry<WatchKey, Path>> searchedKey = getWatchKeyToPathMap().entrySet()
            .stream()
            .filter(entry -> directory.compareTo(entry.getValue()) == 0)
            .findAny();

        // If search returned any result cancel existing key
        if (searchedKey.isPresent()) {
            // findAny picks an arbitrary match, so if several keys map to the same path only one
            // of them is cancelled here.
            WatchKey key = searchedKey.get().getKey();
            LOGGER.debug("Cancelling the previously registered key that was watching over : " + key.watchable());
            // The cancelled key's map entry is not removed, so the map keeps pointing at a key
            // that no longer delivers events.
            key.cancel();
        }

        // re-create And Register the Directory to the watch service.
        try {
            // Registration is attempted even when no earlier key was found, so this also works as
            // a first registration.
            registerPath(directory);
        } catch (IOException e) {
            // The failure is logged without the exception, and the directory stays unwatched until
            // the next re-registration.
            LOGGER.error("Failed to register directory tree for " + directory);
        }

    }

    /**
     * Constructor to inititalize the class with {@link WatchService}
     * 
     * @param watchService
     */
    public RepositoryWatcher(WatchService watchService) {

        this.watchService = watchService;
    }

    /**
     * Collects all the dc_contributions folder present in the given directory.
     * 
     * @param directory
     * @return
     * @throws IOException
     */
    private List<String> getDcContributionOccurances(Path directory) throws IOException {

        // Directory names are matched without regard to case, so "DC_Contributions" counts as
        // well.
        List<String> dcContributionsList = new ArrayList<>();
        Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {

            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {

                // getFileName is null only for a root path. The walk starts at a media directory,
                // so this relies on that directory not being a filesystem root.
                if ("dc_contributions".equalsIgnoreCase(dir.getFileName().toString())) {
                    dcContributionsList.add(dir.toString());
                }
                // CONTINUE also descends into a matching folder, so nested dc_contributions
                // folders are counted too.
                return FileVisitResult.CONTINUE;
            }
        });

        return dcContributionsList;
    }

    /**
     * Validates the supplied directory and adds the media found in it to the repository, or records it as unsupported.
     * 
     * @param regdirectory
     * @param changedMediaMap
     * @return <code>true</code> if the directory should be rescanned later, <code>false</code> otherwise.
     * @throws IOException
     */
    public boolean walkDirectoryAndClear(Path regdirectory, Map<String, Media> changedMediaMap, Map<String, Media> repositorySoftwaresMap, List<String> versionLocalLookUpList, Map<String, Media> availableContributionsMap, Map<String, Media> availableScannedMap) throws IOException {

        // Returns true when the caller should keep the directory for another pass. That happens
        // when no manifest is found yet or no media with an existing dc_contributions folder was
        // added.
        List<String> unsupportedFileList = new ArrayList<>();
        List<String> mediaManifestList = new ArrayList<>();
        EventHandlerUtil.validateDirectoryStructure(regdirectory, unsupportedFileList, mediaManifestList);

        boolean skipClearingMediaPath = false;
        List<String> dcContributionsList = getDcContributionOccurances(regdirectory);

        if (!unsupportedFileList.isEmpty()) {
            LOGGER.info(MessageBuilderUtil.getunsupportedDirectoryStructureMessage(regdirectory, unsupportedFileList));
            // An unsupported structure takes precedence over the other checks and returns false,
            // so the directory is not rescanned.
            createUnsupportedMediaEntry(regdirectory, changedMediaMap);
        } else if (mediaManifestList.isEmpty()) {
            LOGGER.info("Could not detect a media manifest file in the directory " + regdirectory + ". Probably the folder is still being copied or its incomplete. Will rescan this directory on the next timeout. ");
            // Set "skipClearingMediaPath" to true to indicate that the media directory should not be
            // removed from watchstructure to rescan for changes in the next iteration.
            skipClearingMediaPath = true;
        } else {
                      
            // More than one folder is only logged; all the packages are still processed below.
            if (dcContributionsList.size() > 1) {
                LOGGER.info("We detected more than one occurances of dc_contributions directory in the path: " + regdirectory
                    + ". An ideal software package is expected to have one media manifest and one dc_contributions directory. Probably this directory " + regdirectory + " contains more than one software packages.");
            }

            // The list is reused as an output parameter: AddSoftwareIfMediaExists appends the key
            // of each media whose contributions folder exists.
            dcContributionsList.clear();
            AddSoftwareIfMediaExists(regdirectory, changedMediaMap, repositorySoftwaresMap, versionLocalLookUpList, availableContributionsMap, dcContributionsList, availableScannedMap);

            // Empty means no media under this directory had a dc_contributions folder on disk yet.
            if (dcContributionsList.isEmpty()) {
                LOGGER.info("Could not detect dc_contributions in the directory " + regdirectory + ". Probably the folder is still being copied or its incomplete. Will rescan this directory on the next timeout. ");
                // Set "skipClearingMediaPath" to true to indicate that the media directory should not be
                // removed from watchstructure to rescan for changes in the next iteration.
                skipClearingMediaPath = true;
            }
        }

        // With several media present, one completed package is enough to return false, even if
        // others are still incomplete.
        return skipClearingMediaPath;

    }

    /**
     * @param regdirectory
     * @param changedMediaMap
     */
    private void createUnsupportedMediaEntry(Path regdirectory, Map<String, Media> changedMediaMap) {

        // The event kind is fixed to ENTRY_CREATE whatever event triggered the scan.
        Media unsupportedMedia = MediaScannerUtil.buildUnsupportedMedia(regdirectory.toString(), StandardWatchEventKinds.ENTRY_CREATE.name());
        RepositoryCache.getInstance().getUnsupportedMediaMap().put(regdirectory.toString(), unsupportedMedia);
        // The entry is written both to the shared cache and to the caller's change set, keyed by
        // directory path.
        changedMediaMap.put(regdirectory.toString(), unsupportedMedia);
    }

      /**
     * This method checks if a new media with dc_contributions folder is added it to repositorySoftwareMap.
     * 
     * @param directory
     * @param changedMediaMap
     * @param repositorySoftwaresMap
     * @param dcContributionsList
     * @throws IOException
     */
    private void AddSoftwareIfMediaExists(Path directory, Map<String, Media> changedMediaMap, Map<String, Media> repositorySoftwaresMap, List<String> versionLocalLookUpList, Map<String, Media> availableContributionsMap, List<String> dcContributionsList, Map<String, Media> availableScannedMap) throws IOException {

        /**
         * The new media added to the repository
         */
        final Map<String, Media> mediaPathToMediaMap = MediaScannerUtil.getMediaPathMediaMap(versionLocalLookUpList, directory.toString(), availableContributionsMap);

        // Scanned media are merged into the caller's map and the cache's deep-copied map, so later
        // lookups by path key see them.
        repositorySoftwaresMap.putAll(mediaPathToMediaMap);

        RepositoryCache cache = RepositoryCache.getInstance();

        cache.getDeepCopiedRepositorySoftwaresMap().putAll(mediaPathToMediaMap);

        // Keyed by contributions path; a media sharing a contributions path overwrites the earlier
        // entry.
        mediaPathToMediaMap.entrySet().forEach(entry -> cache.getAvailableSupportedContributionsPaths().put(entry.getValue().getContributionsPath(), entry.getValue()));

        // The match compares whole path elements of absolute paths, so "/repo/a" does not match
        // keys under "/repo/ab". Previously known media under the directory are processed again as well.
        final Set<String> repositoryPaths = repositorySoftwaresMap.keySet()
            .stream()
            .filter(key -> Paths.get(key).toAbsolutePath().startsWith(directory.toAbsolutePath()))
            .collect(Collectors.toSet());

        repositoryPaths.forEach(keyPath -> {

            // The media's contributions path must contain a dc_contributions child for the media
            // to count as complete.
            final Path path = Paths.get(repositorySoftwaresMap.get(keyPath).getContributionsPath(), "dc_contributions").toAbsolutePath();

            if (Files.exists(path)) {

                try {

                    // Only register contributions paths that lie outside the supplied directory
                    if (!path.toString().contains(directory.toString())) {
                        // Each re-scan registers the path again and adds another key to the map.
                        registerPath(path);
                        LOGGER.info("The event listener will now be listening to the events from " + path + " and its sub-directories.");
                    }

                } catch (IOException e) {
                    LOGGER.error("Failed to register path " + path + " for events, reason: [" + e.getLocalizedMessage() + "]");
                }

                final Media media = repositorySoftwaresMap.get(keyPath);

                // A media is only reported as changed when its contributions folder exists on
                // disk.
                if (media != null) {

                    final String mediaUniqueKey = UniqueIdGenerator.getMediaUniqueKey(media);
                    MediaScannerUtil.updateMediaMapBasedOnOS(availableScannedMap, media);
                    // If updateMediaMapBasedOnOS leaves no entry for this key, a null value is
                    // stored in the change set.
                    changedMediaMap.put(mediaUniqueKey, availableScannedMap.get(mediaUniqueKey));
                    LOGGER.debug("Updated Changed Media keys : " + changedMediaMap.keySet());
                    dcContributionsList.add(keyPath);
                }

            }

        });

    }

    /**
     * Get the current {@link WatchService}
     * 
     * @return
     */
    public WatchService getWatchService() {

        return watchService;
    }

}

package com.siemens.deploymentcenter.repositorytool;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.common.util.StringFormatter;
import com.siemens.deploymentcenter.eventhandler.EventHandlerUtil;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.scanner.util.MediaScannerUtil;
import com.siemens.deploymentcenter.scanner.util.MessageBuilderUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * This class is responsible for loading the {@link RepositoryCache} that keeps track of all the available contributions
 * and all the softwares present in the repository.
 *
 */
public class CacheLoader {

    /**
     * The configuration is loaded during field initialisation, before the constructor body runs. A
     * missing properties file leaves it null, and the constructor then fails with a
     * NullPointerException.
     */
    private RepositoryCache repositoryCache = RepositoryCache.getInstance();

    private RepositoryConfiguration repositoryConfiguration = loadRepositoryConfiguration();

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(CacheLoader.class
        .getName());

    public CacheLoader() {

        // The batch limits are copied into the singleton cache, so creating a second loader
        // overwrites them.
        repositoryCache.setMaxWaitTime(repositoryConfiguration.getMaxWaitTime());
        repositoryCache.setMaxBatchSize(repositoryConfiguration.getMaxBatchSize());
    }

    /**
     * This Method load the {@link RepositoryCache}
     * 
     * @param scannedHistoryMap
     */
    public void loadRepositoryCache( Map<String, Date> scannedHistoryMap) {

        // Get the version lookup paths
        List<String> versionLocalLookUpList = populateVersionLookupList(repositoryConfiguration);

        // Creating string formatter
        StringFormatter formatter = StringFormatter.getInstance();

        // Header creation for logs
        createHeader(formatter, "Checking the Contributions shipped with Deployment Center");

        // Populate Contributions map
        Map<String, Media> availableContributionsMap = populateAvailableContributionsMap(repositoryConfiguration, versionLocalLookUpList, formatter);

        // Header creation for logs
        createHeader(formatter, "Checking the Softwares present in the Repository");

        /* Populate the Softwares Map */
        Map<String, Media> repositorySoftwaresMap = new HashMap<>();
        // The cache is filled in order: contributions first, then the media scan (which needs
        // them), and the loaded flag last.
        for (String softwareLocation : repositoryConfiguration.getRepoSoftwareLocation()) {
            // Skip locations starting or ending with '$'
            if (softwareLocation.startsWith("$") || softwareLocation.endsWith("$")) {
                // Entries beginning or ending with '$' are skipped, so no directory is scanned or
                // watched for them.
                continue;
            }
            // Populate repositorySoftwaresMap
            populateRepositorySoftwaresMap(repositorySoftwaresMap, versionLocalLookUpList, availableContributionsMap, softwareLocation);

            // Populate availableSupportedContributionsMap
            populateAvailableSupportedContributionsMap(repositorySoftwaresMap);
            //Populate directories to scan
            repositoryCache.getSoftwareDirectoriesToScan().add(Paths.get(softwareLocation));

            // Must run after populateRepositorySoftwaresMap, because the check reads the cache's
            // software map to recognise known media.
            populateUnsupportedMediaList(softwareLocation);
        }

        /* Deep Copy of existing media present in repository */
        populateDeepCopyOfExistingSoftwaresInRepository(repositorySoftwaresMap);

        /* Add entries in media path ScannedHistoryMap */
        populateScannedHistoryMap(scannedHistoryMap);

        /* Add quick-deploy root directory */
        repositoryCache.setQuickDeployRootDirectory(repositoryConfiguration.getRepoQDConfigurationLocation().toString());
        
        // Set only after every map is filled, so readers waiting on this flag never see a partial
        // cache.
        repositoryCache.setCacheLoaded(true);

        LOGGER.info("Repository Cache loaded successfully");
    }

    /**
     * @param repositoryConfiguration
     * @param versionLocalLookUpList
     * @param formatter
     * @return
     */
    private Map<String, Media> populateAvailableContributionsMap(RepositoryConfiguration repositoryConfiguration, List<String> versionLocalLookUpList, StringFormatter formatter) {

        // The version lookup list must already be built, since media parsing depends on it.
        Map<String, Media> availableContributionsMap = MediaScannerUtil.getMediaMap(versionLocalLookUpList, repositoryConfiguration.getRepoContributionsLocation());
        repositoryCache.getAvailableContributionsMap().putAll(availableContributionsMap);
        LOGGER.debug(formatter.getLine());
        LOGGER.debug("For below listed media, DC Contributions will be scanned from  " + repositoryConfiguration.getRepoContributionsLocation());
        LOGGER.debug(availableContributionsMap.keySet());

        return availableContributionsMap;
    }

    /**
     * @param repositoryConfiguration
     * @return
     */
    private List<String> populateVersionLookupList(RepositoryConfiguration repositoryConfiguration) {

        // The contributions location doubles as the source of the version lookup entries.
        List<String> versionLocalLookUpList = MediaScannerUtil.getVersionLocalLookupList(repositoryConfiguration.getRepoContributionsLocation());

        LOGGER.debug("Version Lookup is required for - " + versionLocalLookUpList);

        // Populate VersionLookupList
        repositoryCache.getVersionLocalLookUpList().addAll(versionLocalLookUpList);

        return versionLocalLookUpList;
    }

    /**
     * @param scannedHistoryMap
     */
    private void populateScannedHistoryMap(Map<String, Date> scannedHistoryMap) {

        if (!scannedHistoryMap.isEmpty()) {

            // Dates are converted in the JVM's default time zone, so the same history can load as
            // different local times on different hosts.
            repositoryCache.getMediaPathLastScannedDateMap()
                .putAll(scannedHistoryMap.entrySet()
                    .stream()
                    .collect(Collectors.toMap(entry -> entry.getKey(), entry -> LocalDateTime.ofInstant(entry.getValue().toInstant(), ZoneId.systemDefault()))));
        }
    }

    /**
     * @param repositorySoftwaresMap
     */
    private void populateDeepCopyOfExistingSoftwaresInRepository(Map<String, Media> repositorySoftwaresMap) {

        // Skipping the empty case avoids no work of note; putAll of an empty map would have the
        // same effect.
        if (!repositorySoftwaresMap.isEmpty()) {
            repositoryCache.getDeepCopiedRepositorySoftwaresMap().putAll(repositorySoftwaresMap);
        }
    }

    /**
     * Populates the repository softwares map based on the supplied arguements. An {@link IOException} during the scan
     * is logged.
     * 
     * @param repositorySoftwaresMap to be populated.
     * @param versionLocalLookUpList the list of lookup locations
     * @param availableContributionsMap the map of available contributions
     * @param softwareLocation the directory to be scanned
     */
    private void populateRepositorySoftwaresMap(Map<String, Media> repositorySoftwaresMap, List<String> versionLocalLookUpList, Map<String, Media> availableContributionsMap, String softwareLocation) {

        try {

            // populate repositorySoftwaresMap
            repositorySoftwaresMap.putAll(MediaScannerUtil.getMediaPathMediaMap(versionLocalLookUpList, softwareLocation, availableContributionsMap));

            // The whole accumulated map is copied each time, including media from locations
            // handled earlier, so earlier entries are written again.
            repositoryCache.getRepositorySoftwaresMap().putAll(repositorySoftwaresMap);

        } catch (IOException e) {
            // An IOException drops only this location. Earlier locations and the rest of the load
            // continue.
            LOGGER.error("Failed to populate repositorySoftwaresMap, reason: [" + e.getLocalizedMessage() + "]");
        }

    }

    /**
     * Populates the availableSupportedContributionsMap. The contribution path of the media will act as the key.
     * 
     * @param repositorySoftwaresMap used to populate the availableSupportedContributionsMap
     */
    private void populateAvailableSupportedContributionsMap(Map<String, Media> repositorySoftwaresMap) {

        // Recomputed over the whole accumulated map for every location; entries with the same
        // contributions path overwrite each other.
        for (Map.Entry<String, Media> entry : repositorySoftwaresMap.entrySet()) {
            repositoryCache.getAvailableSupportedContributionsPaths().put(entry.getValue().getContributionsPath(), entry.getValue());
        }

    }

    /**
     * Builds the log message header.
     * 
     * @param formatter to pass the header
     * @param header string to be build in header
     */
    private void createHeader(StringFormatter formatter, String header) {

        LOGGER.debug(formatter.getLine());
        LOGGER.debug(formatter.format(header));
        LOGGER.debug(formatter.getLine());
    }

    /**
     * Populates the unsupportedMediaMap with the paths in the software location that are not directories or are not
     * recognized as populated media directories.
     * 
     * @param softwareLocation to fetch the path of the medias
     */
    private void populateUnsupportedMediaList(String softwareLocation) {

        List<Path> unsupportedMediaList = new ArrayList<>();
        Path repoPath = Paths.get(softwareLocation).toAbsolutePath();

        // Only the immediate children of the location are inspected, not deeper levels.
        try (Stream<Path> mediaPaths = Files.list(repoPath)) {

            unsupportedMediaList.addAll(mediaPaths
                .filter(path -> !Files.isDirectory(path.toAbsolutePath()) || !isContributionsPathPopulated(path.toAbsolutePath()))
                .collect(Collectors.toList()));

            // Keys are the paths as listed, which are absolute because repoPath was made absolute.
            unsupportedMediaList.forEach(path -> repositoryCache.getUnsupportedMediaMap()
                .put(path.toString(), MediaScannerUtil.buildUnsupportedMedia(path.toString(), StandardWatchEventKinds.ENTRY_CREATE.name())));

        } catch (IOException e) {
            LOGGER.error("Failed to parse media path list into Stream, reason: [" + e.getLocalizedMessage() + "]");
        }
    }

    /**
     * Checks whether the supplied directory contains a media manifest and is known in the repository softwares map.
     * 
     * @param directory to check
     * @return <code>true</code> if a media manifest exists and the directory holds a known media, <code>false</code> otherwise.
     */
    private boolean isContributionsPathPopulated(Path directory) {

        boolean isContributionsPathPopulated = false;
        List<String> unsupportedFileList = new ArrayList<>();
        List<String> mediaManifestList = new ArrayList<>();

        try {

            EventHandlerUtil.validateDirectoryStructure(directory, unsupportedFileList, mediaManifestList);

            if (!mediaManifestList.isEmpty() && repositoryCache.getRepositorySoftwaresMap()
                .keySet()
                .stream()
                .anyMatch(key -> Paths.get(key).toAbsolutePath().startsWith(directory.toAbsolutePath()))) {

                isContributionsPathPopulated = true;

            } else if (!unsupportedFileList.isEmpty()) {
                LOGGER.info(MessageBuilderUtil.getunsupportedDirectoryStructureMessage(directory, unsupportedFileList));
            }

        } catch (IOException e) {
            // On an IOException the directory is treated as unsupported.
            LOGGER.error("Failed to determine the existence of media manifest file in directory : " + directory  + ", reason: [" + e.getLocalizedMessage() + "]");
        }

        return isContributionsPathPopulated;
    }

    /**
     * Loads the {@link RepositoryConfiguration} from the <code>repository.properties</code> file.
     * 
     * @return the configuration details
     */
    public RepositoryConfiguration loadRepositoryConfiguration() {

        // Stays null when the properties file cannot be read; callers dereference it without a
        // check.
        RepositoryConfiguration repositoryConfiguration = null;

        // Load properties
        Properties repoToolConfiguration;

        try {

            repoToolConfiguration = FileUtils.loadPropeties(MediaScannerUtil.getCurrentDirectory(), "repository.properties");
            repositoryConfiguration = new RepositoryConfiguration(repoToolConfiguration);
            repositoryConfiguration.printConfigurationDetails();

        } catch (IOException ex) {
            LOGGER.warn("Could not find repository.properties repositoryConfiguration" + ex.getLocalizedMessage(), ex);
        }

        // Return repository configurations
        return repositoryConfiguration;
    }

    /**
     * Get the {@link RepositoryConfiguration} object
     * 
     * @return
     */
    public RepositoryConfiguration getRepositoryConfiguration() {

        return repositoryConfiguration;
    }
}

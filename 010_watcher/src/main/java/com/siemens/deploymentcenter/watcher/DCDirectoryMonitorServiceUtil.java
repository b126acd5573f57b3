package com.siemens.deploymentcenter.watcher;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Provides helper methods required to trigger {@link DCDirectoryMonitorService}
 */
public class DCDirectoryMonitorServiceUtil {


    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DCDirectoryMonitorServiceUtil
            .class.getName());

    /**
     * @return true if the directory watcher service is enabled
     */
    public static boolean isWatcherServiceEnabled() {
        final String methodName = "isWatcherServiceEnabled()";
        LOGGER.entry(methodName, void.class);

        boolean enableWatcher = false;

        DCDirectoryMonitorServiceCache cacheInstance = DCDirectoryMonitorServiceCache.getInstance();

        // If diagnostic checks only option is enabled, the service will not be enabled
        if (!cacheInstance.getDirectoriesToWatch().isEmpty() && !cacheInstance.isDiagnosticChecksOnly()) {
            enableWatcher = true;
            LOGGER.info("Deployment Center Directory Monitoring service is enabled");
        }
        else {
            LOGGER.info("Deployment Center Directory Monitoring service is disabled");
        }


        LOGGER.exit(methodName, enableWatcher);

        return enableWatcher;
    }

    /**
     * Triggers directory monitoring service.
     * 
     * @param cacheInstance
     * @param cleanup
     */
    public static void triggerDCDirectoryMonitoringService(DCDirectoryMonitorServiceCache cacheInstance,
            Boolean cleanup) {
        final String methodName = "triggerDCDirectoryMonitoringService()";
        Path tempOutputDirectory = cacheInstance.getTempWatcherOutputDirectory();
        LOGGER.entry(methodName, tempOutputDirectory);

        try {
            // The cleanup flag is set before the service starts, so the running service always
            // sees the value for this run.
            cacheInstance.setTempDirectoryCleanupEnabled(cleanup);
            // Single Threaded Thread pool used
            ExecutorService executorService = Executors.newFixedThreadPool(1);
            // Instantiate Watcher Service
            DCDirectoryMonitorService watcherService = new DCDirectoryMonitorService(cacheInstance.getDirectoriesToWatch(),
                    tempOutputDirectory);
            cacheInstance.setWatcherService(watcherService);
            executorService.submit(watcherService);
            executorService.shutdown();

            // Marked as started once the task is queued, whether or not it has begun to run; a
            // failing constructor leaves the flag untouched.
            cacheInstance.setWatchServiceStarted(true);
            LOGGER.info("Started directory monitor service successfully");
        }

        catch (IOException e) {
            LOGGER.error("Failed to initialize watcher service, reason: [" + e.getLocalizedMessage() + "]");
        }
        LOGGER.exit(methodName, void.class);
    }


    /**
     * Overloaded processDeltaChanges method to support recursive copying through file walk
     * 
     * @param sourceFolder
     * @param destinationFolder
     * @param rootPathMap
     * @throws IOException
     */
    public static void processDeltaChangesWithHierarchy(File sourceFolder, File destinationFolder,
            Map<Path, Path> rootPathMap) throws IOException {
        processDeltaChangesWithHierarchy(sourceFolder, destinationFolder, rootPathMap, null);
    }


    /**
     * Handles changes in delta format
     * 
     * @param sourceFolder
     * @param destinationFolder
     * @param rootPathMap
     * @param filter
     * @throws IOException
     */
    public static void processDeltaChangesWithHierarchy(File sourceFolder, File destinationFolder,
            Map<Path, Path> rootPathMap, FilenameFilter filter) throws IOException {

        final String methodName = "processDeltaChangesWithHierarchy()";
        LOGGER.entry(methodName, sourceFolder, destinationFolder, rootPathMap);

        // Type One - For directories
        if (sourceFolder.isDirectory()) {
            // Instantiate the source root for this directory
            Path relativePath = rootPathMap.get(sourceFolder.toPath()).relativize(sourceFolder.toPath());
            LOGGER.debug("Relative Path : " + relativePath);
            // Compute destination folder
            Path destFolder = null;
            // Avoid adding already existing directories to path
            if (!destinationFolder.toPath().endsWith(relativePath)) {
                // Create a new path by adding relative path of sub-directory
                destFolder = Paths.get(destinationFolder.getPath(), relativePath.toString());
            }
            else {
                destFolder = destinationFolder.toPath();
                LOGGER.debug("Path already exists, No computation required");
            }
            LOGGER.debug("Computed destination folder : " + destFolder);


            // Create this destination directory if it doesn't exist
            if (Files.notExists(destFolder)) {
                // Check other recursive parent folders, if non-existent
                validateAndCreateDestinationFolder(destFolder);
                LOGGER.debug("Directory created :: " + destFolder);
            }
            else {
                LOGGER.debug("Skipping directory creation for already existing directory : " + destFolder);
            }

            // Recursively handle directory
            // Get new files using filter
            String[] files;
            if (filter != null) {
                files = sourceFolder.list(filter);
            }
            else {
                files = sourceFolder.list();
            }
            // Iterate through list of files to find new directories
            for (String file : files) {
                LOGGER.debug("Found file : " + file + " recursive call to follow");
                // Create file objects to pass as arguments
                File srcFile = new File(sourceFolder, file);
                File destFile = new File(destFolder.toFile(), file);
                // Recursive call with computed source root
                processDeltaChangesWithHierarchy(srcFile, destFile, rootPathMap);
            }
        }

        // Type Two - For files
        else {
            // Source path points to a file, add filename to dest path, if required
            LOGGER.debug("Copying file from " + sourceFolder.getPath() + " to " + destinationFolder.getPath());
            // If filename needs to be added to destination path for a file
            if (!destinationFolder.toPath().endsWith(sourceFolder.getName())) {
                // A file whose parent directory is registered keeps its path relative to that
                // root, e.g. root /w with source /w/a/b.txt gives destination plus a/b.txt.
                if (rootPathMap.containsKey(sourceFolder.toPath().getParent())) {
                    // Get relative path using parent of source path
                    Path relativePath = rootPathMap.get(sourceFolder.toPath().getParent()).relativize(
                            sourceFolder.toPath());
                    LOGGER.debug("Relative Path from root for file : " + relativePath);
                    destinationFolder = Paths.get(destinationFolder.getPath(), relativePath.toString()).toFile();
                    LOGGER.debug("Re-computed destination for file : " + destinationFolder.getPath());
                    // Once re-computed, check if parent directory exists in this path.
                    if (Files.notExists(Paths.get(destinationFolder.getParent()))) {
                        // Handle missing parent directory
                        validateAndCreateDestinationFolder(Paths.get(destinationFolder.getParent()));
                    }
                }
                // Do not worry about missing directory if it is the base path
                else {
                    destinationFolder = Paths.get(destinationFolder.getPath(), sourceFolder.getName()).toFile();
                }
            }

            // Transfer this path
            LOGGER.debug("Starting transfer of delta " + sourceFolder.getPath() + " to " + destinationFolder.toPath());
            // Copy failures are only logged, so one bad file never stops the rest of the walk.
            transferDelta(sourceFolder, destinationFolder.toPath());
        }

        LOGGER.exit(methodName, destinationFolder.toPath());
    }


    /**
     * Copy source to destination using built-in API
     * 
     * @param sourceFolder
     * @param destinationPath
     */
    private static void transferDelta(File sourceFolder, Path destinationPath) {
        final String methodName = "transferDelta()";
        LOGGER.entry(methodName, sourceFolder, destinationPath);

        try {
            Files.copy(sourceFolder.toPath(), destinationPath, StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException ex) {
            LOGGER.error("Error while copying " + sourceFolder.toPath() + " to " + destinationPath +
                    ", reason: [" + ex.getLocalizedMessage() + "]");
        }

        LOGGER.exit(methodName, void.class);
    }


    /**
     * Take a recursive call to resolve parent
     * 
     * @param destinationFolderPath
     */
    private static void validateAndCreateDestinationFolder(Path destinationFolderPath) {
        // Creates ancestors first, because createDirectory fails when the parent is missing;
        // recursion stops at the first ancestor that exists.
        if (Files.notExists(destinationFolderPath.getParent())) {
            LOGGER.debug("Parent directory for destination folder " + destinationFolderPath +
                    " is missing. Validating recursively..");
            validateAndCreateDestinationFolder(destinationFolderPath.getParent());
        }
        LOGGER.debug("Creating missing directory " + destinationFolderPath);
        try {
            Files.createDirectory(destinationFolderPath);
        }
        catch (IOException ex) {
            LOGGER
                    .error("Failed to create directory : " +
                            destinationFolderPath + ", reason: [" + ex.getLocalizedMessage() +
                            "], This will be re-attempted when the next change is detected for this directory.");
        }
    }


    /**
     * Used to delete files traversed by directory monitor for the last iteration
     * 
     * @param tempWatchFolderToDelete
     */
    public static void deleteWatcherTempDirectory(Path tempWatchFolderToDelete) {

        final String methodName = "deleteWatcherTempDirectory()";
        LOGGER.entry(methodName, tempWatchFolderToDelete);
        
        // Null or non-directory input is skipped quietly, so calling this twice is harmless.
        if (tempWatchFolderToDelete != null &&
                Files.isDirectory(tempWatchFolderToDelete)) {

            try {
                // walkFileTree visits all children before postVisitDirectory, so each directory is
                // already empty when it is deleted.
                Files.walkFileTree(tempWatchFolderToDelete, new SimpleFileVisitor<Path>() {
                    // Delete file once it is visited
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                        Files.delete(file);
                        return FileVisitResult.CONTINUE;
                    }

                    // The exc argument is ignored; if a child could not be read, the delete of
                    // this directory throws and the walk stops with a warning.
                    @Override
                    public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                        // Delete directories using post visit
                        Files.delete(dir);
                        return FileVisitResult.CONTINUE;
                    }
                });
            }
            catch (IOException ex) {
                LOGGER.warn("Could not delete directory " + tempWatchFolderToDelete +
                        ", reason: [" + ex.getLocalizedMessage() +
                        "], Please delete this directory manually before initiating a new deployment");
            }
        }

        LOGGER.exit(methodName, void.class);
    }

    public static void initiateDeltaChangeProcessing() {

        final String methodName = "initiateDeltaChangeProcessing()";
        LOGGER.entry(methodName, void.class);

        LOGGER.info("Initiating Delta Change Migration activity");
        // Invoke processDeltaChanges() method to populate delta to destination paths.
        Map<Path, Path> rootPathMap = DCDirectoryMonitorServiceCache.getInstance().getRootPathMap();
        // Uses the current root map, so it should already be filled by populateRootPathMap for
        // every watched tree.
        for (Map.Entry<String, DCDeltaTransferObject> deltaObjectEntry : DCDirectoryMonitorServiceCache.getInstance()
                .getDeltaChangesMapper().entrySet()) {
            DCDeltaTransferObject deltaObject = deltaObjectEntry.getValue();
            // Null entries in the delta map are skipped, and a failure on one entry is logged
            // without stopping the others.
            if (deltaObject != null) {
                try {
                    processDeltaChangesWithHierarchy(new File(deltaObject.getSourcePath()),
                            new File(deltaObject.getDestinationPath()), rootPathMap);
                }
                catch (IOException e) {
                    LOGGER.warn(
                            "Failed to process delta changes for " + deltaObject.getSourcePath() +
                                    ", reason : [" + e.getLocalizedMessage() + "]");
                }
            }
        }
        LOGGER.info("Completed Delta Change Migration activity");
        LOGGER.exit(methodName, void.class);
    }


    /**
     * @return a file instance of new or existing file
     */
    private static File getSerializedFileInstance() {
        // Create a file instance in the user's home directory, where no other user can place it
        return new File(System.getProperty(DCDirectoryMonitorServiceConstants.USER_HOME_DIR),
                DCDirectoryMonitorServiceConstants.SERIALIZED_FILE_NAME);
    }

    /**
     * Serialize current delta changes as a {@link DCDeltaTransferCache} instance to disk
     */
    public static void serializeDcDirectoryMonitoringCacheInstance() {
        final String methodName = "serializeDcDirectoryMonitoringCacheInstance()";
        LOGGER.entry(methodName, void.class);

        File fileToSerialize = getSerializedFileInstance();

        try (FileOutputStream fileOutputStream = new FileOutputStream(fileToSerialize);
                ObjectOutputStream outputStream = new ObjectOutputStream(fileOutputStream)) {

            DCDeltaTransferCache deltaCacheInstance = new DCDeltaTransferCache();
            // Write delta transfer cache object to deltaTransferCache object
            if (!DCDirectoryMonitorServiceCache.getInstance().getDeltaChangesMapper().isEmpty()) {
                deltaCacheInstance.getDeltaTransferObjectMap().putAll(
                        DCDirectoryMonitorServiceCache.getInstance().getDeltaChangesMapper());
            }
            // Set other fields of deltaTransferCache
            deltaCacheInstance.setStartTimeThreshold(DCDirectoryMonitorServiceCache.getInstance()
                    .getStartTimeThreshold());
            deltaCacheInstance.setEndTimeThreshold(DCDirectoryMonitorServiceCache.getInstance().getEndTimeThreshold());

            // Serialize deltaTransferCache
            outputStream.writeObject(deltaCacheInstance);

            LOGGER.info("Serialized current delta transfer records to " + fileToSerialize.getPath() + " successfully");

        }
        catch (IOException e) {
            LOGGER.error("Failed to serialize DCDirectoryMonitoringCache instance. Current delta changes " +
                    "will not be traceable, reason : [" + e.getLocalizedMessage() + "]");
        }

        LOGGER.exit(methodName, void.class);
    }


    /**
     * Deserialize previously saved {@link DCDeltaTransferCache} instance
     */
    public static DCDeltaTransferCache deserializeDcDirectoryMonitoringCacheInstance() {
        final String methodName = "deserializeDcDirectoryMonitoringCacheInstance()";
        LOGGER.entry(methodName, void.class);

        File fileToDeserialize = getSerializedFileInstance();
        DCDeltaTransferCache cacheInstance = null;

        // Deserialize cache instance, if found
        if (fileToDeserialize.exists()) {

            try (FileInputStream fileInputStream = new FileInputStream(fileToDeserialize);
                    ObjectInputStream inputStream = createCacheInputStream(fileInputStream);) {

                // Set serialized cache instance
                cacheInstance = (DCDeltaTransferCache) inputStream.readObject();
                LOGGER.info("Deserialized delta transfer object records successfully");
            }
            catch (IOException | ClassNotFoundException e) {
                LOGGER.error("Failed to deserialize DCDirectoryMonitoringCache instance. Previously tracked delta " +
                                "changes will not be loaded, reason : [" + e.getLocalizedMessage() + "]");
            }
        }
        else {
            LOGGER.warn("No Serialized cache instance found in " +
                    fileToDeserialize.getPath() + ". DC Directory Monitoring Service will pick up the current " +
                    "deployment changes only.");
        }

        LOGGER.exit(methodName, void.class);

        return cacheInstance;
    }


    /**
     * Creates an object input stream that only resolves JDK classes and classes of the watcher package
     * 
     * @param in
     * @return object input stream for the serialized cache
     * @throws IOException
     */
    private static ObjectInputStream createCacheInputStream(InputStream in) throws IOException {
        final String cacheClassName = DCDeltaTransferCache.class.getName();
        // Keeps the trailing dot, so the prefix matches only this package and its subpackages, not
        // a sibling package whose name merely starts the same way.
        final String packagePrefix = cacheClassName.substring(0, cacheClassName.lastIndexOf('.') + 1);
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String elementName = desc.getName();
                // Strips every leading array marker, so "[[Ljava.lang.String;" leaves
                // "Ljava.lang.String;" and a two-level int array leaves just "I".
                while (elementName.startsWith("[")) {
                    elementName = elementName.substring(1);
                }
                // Unwraps the object element type of an array, so "Ljava.lang.String;" becomes
                // "java.lang.String" and can be matched against the allowed prefixes.
                if (elementName.startsWith("L") && elementName.endsWith(";")) {
                    elementName = elementName.substring(1, elementName.length() - 1);
                }
                // A single letter left over only counts as a primitive element when the original
                // name was an array; a plain class named with one letter is still rejected.
                boolean primitiveArray = elementName.length() == 1 && desc.getName().startsWith("[");
                // Only classes under "java." or in the same package as DCDeltaTransferCache are
                // resolved; anything else fails before any of its code is loaded.
                if (!primitiveArray && !elementName.startsWith("java.") && !elementName.startsWith(packagePrefix)) {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in serialized cache");
                }
                return super.resolveClass(desc);
            }
        };
    }


    /**
     * Deletes the serialized cache file, if present
     */
    public static void deleteSerializedCacheInstance() {
        final String methodName = "deleteSerializedCacheInstance()";
        LOGGER.entry(methodName, void.class);

        Path serializedFilePath = getSerializedFileInstance().toPath();

        try {
            // Delete the file if it was found
            if (Files.deleteIfExists(serializedFilePath)) {
                LOGGER.info("Deleted previously serialized cache instance " + serializedFilePath
                        + " successfully");
            }
        }
        catch (IOException e) {
            LOGGER.warn(" Failed to delete serialized cache instance " + serializedFilePath +
                    ", reason : [" + e.getLocalizedMessage() + "]");
        }

        LOGGER.exit(methodName, void.class);
    }


    /**
     * @param start
     * @param cacheInstance
     * @throws IOException
     */
    public static void populateRootPathMap(final Path start, final DCDirectoryMonitorServiceCache cacheInstance)
            throws IOException {

        Files.walkFileTree(start, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult preVisitDirectory(Path path, BasicFileAttributes basicFileAttributes)
                    throws IOException {

                LOGGER.debug("Registering directory " + path);

                // Do not override existing directories
                if (!cacheInstance.getRootPathMap().containsKey(path)) {
                    // If parent key exists, add that using parent's define key
                    if (cacheInstance.getRootPathMap().containsKey(path.getParent())) {
                        LOGGER.debug("Adding " + path.getParent() + " to existing key " + path);
                        cacheInstance.getRootPathMap().put(path, cacheInstance.getRootPathMap().get(path.getParent()));
                    }
                    else {
                        LOGGER.debug("Adding a new key [start] to root path " + path);
                        cacheInstance.getRootPathMap().put(path, start);
                    }
                }
                return FileVisitResult.CONTINUE;
            }
        });
    }
}

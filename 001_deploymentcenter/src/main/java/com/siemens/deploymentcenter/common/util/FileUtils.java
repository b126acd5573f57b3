package com.siemens.deploymentcenter.common.util;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.DosFileAttributeView;
import java.nio.file.attribute.DosFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.utils.IOUtils;

/**
 * This class is used to provide generic utility around java.io.File class
 *
 */
public class FileUtils {

    /** Exception Message constants */
    private static final String FILE_PATH_CAN_NOT_BE_NULL = "File/Directory Path Can not be Null";

    /** Buffer size constant */
    private static final int BUFFER = 2048;

    /** UTF-8 BOM. */
    public static final String UTF8_BOM = "\uFEFF";

    /** Regex used to resolve the Windows platform based input-path. */
    public static final String REGEX_WIN_ROOT = "^[A-Za-z]:.?";

    /** The Constant LOGGER. */
    private static DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(FileUtils.class.getName());

    /**
     * Contains file List.
     *
     * @param baseDirectory
     *            the base directory
     * @param fileNamePattern
     *            the file name pattern
     * @return true, if successful
     */
    public static boolean containsFile(File baseDirectory, String fileNamePattern) {
        final String method = "containsFile()";
        LOGGER.debugEntry(method, baseDirectory, fileNamePattern);
        boolean found = false;
        if (baseDirectory != null) {
            boolean filesOnly = false;
            File[] files = baseDirectory.listFiles(new CustomFileFilter(fileNamePattern, filesOnly));
            // Exactly one match is required here, whereas containsFiles accepts any positive
            // count. A pattern that matches two entries therefore returns false.
            if (files != null && files.length == 1) {
                found = true;
            }
        }
        LOGGER.debugExit(method, found);
        return found;
    }

    /**
     * Contains files List.
     *
     * @param baseDirectory
     *            the base directory
     * @param fileNamePattern
     *            the file name pattern
     * @return true, if successful
     */
    public static boolean containsFiles(File baseDirectory, String fileNamePattern) {
        final String method = "containsFiles()";
        LOGGER.debugEntry(method, baseDirectory, fileNamePattern);
        boolean found = false;
        if (baseDirectory != null) {
            boolean filesOnly = false;
            File[] files = baseDirectory.listFiles(new CustomFileFilter(fileNamePattern, filesOnly));
            // Any non-empty match counts. A directory that cannot be listed, where listFiles
            // returns null, counts as no match.
            if (files != null && files.length > 0) {
                found = true;
            }
        }
        LOGGER.debugExit(method, found);
        return found;
    }

    /**
     * Contains directory.
     *
     * @param baseDirectory
     *            the base directory
     * @param directoryNamePattern
     *            the directory name pattern
     * @return true, if successful
     */
    public static boolean containsDirectory(File baseDirectory, String directoryNamePattern) {
        final String method = "containsDirectory()";
        LOGGER.debugEntry(method, baseDirectory, directoryNamePattern);
        boolean found = false;
        if (baseDirectory != null) {
            boolean directoriesOnly = true;
            File[] files = baseDirectory.listFiles(new CustomFileFilter(directoryNamePattern, directoriesOnly));
            if (files != null && files.length > 0) {
                found = true;
            }
        }
        LOGGER.debugExit(method, found);
        return found;
    }

    /**
     * Get All directories under base directory.
     *
     * @param baseDirectory
     *            the base directory
     * @param directoryNamePattern
     *            the directory name pattern
     * @return the directories
     * @throws IllegalArgumentException
     *             the illegal argument exception
     */
    public static File[] getDirectories(File baseDirectory, String directoryNamePattern) throws IllegalArgumentException {
        final String method = "getDirectories()";
        LOGGER.debugEntry(method, baseDirectory, directoryNamePattern);
        File[] directories = null;
        if (baseDirectory != null) {
            boolean directoryFilter = true;
            // The result may be null when the directory does not exist or cannot be read. Callers
            // must check for null as well as for an empty array.
            directories = baseDirectory.listFiles(new CustomFileFilter(directoryNamePattern, directoryFilter));
            LOGGER.debugExit(method, directories);
            return directories;
        } else {
            throw new IllegalArgumentException(FILE_PATH_CAN_NOT_BE_NULL);
        }
    }

    /**
     * Get All files under base directory.
     *
     * @param baseDirectory
     *            the base directory
     * @param fileNamePattern
     *            the file name pattern
     * @return the files
     * @throws IllegalArgumentException
     *             the illegal argument exception
     */
    public static File[] getFiles(File baseDirectory, String fileNamePattern) throws IllegalArgumentException {
        final String method = "getFiles()";
        LOGGER.debugEntry(method, baseDirectory, fileNamePattern);
        File[] files = null;
        if (baseDirectory != null) {
            boolean directoryFilter = false;
            // As with getDirectories, the result can be null for an unreadable or missing
            // directory.
            files = baseDirectory.listFiles(new CustomFileFilter(fileNamePattern, directoryFilter));
            LOGGER.debugExit(method, files);
            return files;
        } else {
            throw new IllegalArgumentException(FILE_PATH_CAN_NOT_BE_NULL);
        }
    }

    /**
     * Creates the XML file.
     *
     * @param jaxbElement
     *            the jaxb element
     * @param file
     *            the file
     * @throws IOException
     */
    public static void createXMLFile(Object jaxbElement, File file) throws IOException {
        createXMLFile(jaxbElement, file, null);
    }

    public static String getJAXBObjectAsString(Object jaxbElement) throws IOException {
        final String methodName = "getJAXBObjectAsString()";
        LOGGER.debugEntry(methodName, jaxbElement);
        String output = null;
        // The temporary file is created under a random UUID name in the current working directory,
        // so that concurrent calls do not collide.
        final File file = new File(UUID.randomUUID().toString());
        createXMLFile(jaxbElement, file);
        try (final FileInputStream fis = new FileInputStream(file)) {
            output = convertInputStreamToString(fis);
            // The file is deleted only after a successful read. If marshalling or reading fails,
            // it is left in the working directory.
            if (file.exists()) {
                file.delete();
            }
            LOGGER.debugExit(methodName, output);
        } catch (FileNotFoundException ex) {
            final String message = "Failed to load file " + file.getAbsolutePath() + ", reason: [" + ex.getLocalizedMessage()
                    + "]";
            throw new IOException(message);
        }
        return output;
    }

    public static void createXMLFile(Object jaxbElement, File file, String schemaLocation) throws IOException {
        final String methodName = "createXMLFile()";
        LOGGER.debugEntry(methodName, jaxbElement, file);
        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(jaxbElement.getClass());
            Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

            // output pretty printed
            jaxbMarshaller.setProperty("jaxb.encoding", StandardCharsets.UTF_8.name());
            jaxbMarshaller.setProperty("jaxb.formatted.output", true);
            jaxbMarshaller.setProperty("jaxb.fragment", false);
            // A blank schema location is ignored, so the output root carries no xsi:schemaLocation
            // attribute.
            if (schemaLocation != null && !schemaLocation.trim().isEmpty()) {
                jaxbMarshaller.setProperty("jaxb.schemaLocation", schemaLocation);
            }
            jaxbMarshaller.marshal(jaxbElement, file);
        } catch (JAXBException e) {
            final String message = "Unable to create the configurations file +'" + file.getPath() + "'..." + jaxbElement.getClass()
                    + "..." + e.getLocalizedMessage();
            LOGGER.error(message, e);
            throw new IOException(message, e);
        }

        LOGGER.debugExit(methodName, void.class);
    }

    /**
     * Read xml configuration.
     *
     * @param <T>
     *            the generic type
     * @param filePath
     *            the file path
     * @param metaClass
     *            the meta class
     * @return the t
     * @throws IOException
     *             the i/o exception
     * @throws JAXBException
     *             the jaxb exception
     * @throws IllegalArgumentException
     *             the illegal argument exception
     */
    @SuppressWarnings("unchecked")
    public static <T> T readXMLConfiguration(String filePath, Class<T> metaClass)
            throws IOException, JAXBException, IllegalArgumentException {
        final String method = "readXMLConfiguration()";
        LOGGER.entry(method, filePath, metaClass);
        T response = null;
        if (filePath != null) {
            // Resolves the path as a classpath resource, not as a file system path. A missing
            // resource surfaces as FileNotFoundException from getInputStreamFromClassPath.
            try (InputStream resourceInputStream = getInputStreamFromClassPath(filePath, getClassLoader());) {
                response = parseFile(metaClass, resourceInputStream);
            }

            LOGGER.exit(method, response);
            return response;
        } else {
            throw new IllegalArgumentException(FILE_PATH_CAN_NOT_BE_NULL);
        }
    }

    /**
     * Gets the input stream from class path.
     *
     * @param filePath
     *            the file path
     * @param classLoader
     *            the class loader
     * @return the input stream from class path
     * @throws FileNotFoundException
     *             the file not found exception
     */
    public static InputStream getInputStreamFromClassPath(String filePath, ClassLoader classLoader)
            throws FileNotFoundException {
        final String method = "getInputStreamFromClassPath()";
        LOGGER.entry(method, filePath, classLoader);
        InputStream inputStream = null;
        if (classLoader != null) {
            inputStream = classLoader.getResourceAsStream(filePath);
        } else {
            inputStream = ClassLoader.getSystemResourceAsStream(filePath);
        }

        // Both getResourceAsStream variants return null for a missing resource. This turns that
        // null into an exception so callers never receive a null stream.
        if (inputStream == null) {
            throw new FileNotFoundException(filePath + " cannot be opened because it does not exist");
        }

        LOGGER.exit(method, inputStream);
        return inputStream;
    }

    private static ClassLoader getClassLoader() {
        ClassLoader classLoader = null;
        try {
            // Prefers the thread context loader so resources visible to the calling application
            // are found, then falls back to this class's loader and finally to the system loader.
            // The result may still be null, in which case getInputStreamFromClassPath uses the
            // system resource lookup.
            classLoader = Thread.currentThread().getContextClassLoader();
        } catch (Throwable ex) {
            // fall back to the class' own loader below
        }
        if (classLoader == null) {
            classLoader = FileUtils.class.getClassLoader();
            if (classLoader == null) {
                try {
                    classLoader = ClassLoader.getSystemClassLoader();
                } catch (Throwable ex) {
                    // no class loader available
                }
            }
        }
        return classLoader;
    }

    /**
     * Read xml configuration.
     *
     * @param <T>
     *            the generic type
     * @param file
     *            the file
     * @param metaClass
     *            the meta class
     * @return the t
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     * @throws JAXBException
     *             the jAXB exception
     * @throws IllegalArgumentException
     *             the illegal argument exception
     */
    @SuppressWarnings("unchecked")
    public static <T> T readXMLConfiguration(File file, Class<T> metaClass) throws IOException, JAXBException, IllegalArgumentException {
        final String method = "readXMLConfiguration()";
        LOGGER.entry(method, file, metaClass);
        T response = null;
        if (file != null) {
            try (InputStream resourceInputStream = new FileInputStream(file);) {
                response = parseFile(metaClass, resourceInputStream);
            }
            LOGGER.exit(method, response);
            return response;
        } else {
            throw new IllegalArgumentException(FILE_PATH_CAN_NOT_BE_NULL);
        }
    }

    /**
     * Parses the file.
     *
     * @param <T>
     *            the generic type
     * @param metaClass
     *            the meta class
     * @param resourceInputStream
     *            the resource input stream
     * @return the t
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     * @throws JAXBException
     *             the jaxb exception
     */
    @SuppressWarnings("unchecked")
    private static <T> T parseFile(Class<T> metaClass, InputStream resourceInputStream) throws IOException, JAXBException {
        final String method = "parseFile()";
        LOGGER.entry(method, resourceInputStream);
        // The whole stream is read into memory first, with the BOM stripped. This lets the StAX
        // reader below be built over a String with DTD support turned off.
        final String xmlText = convertInputStreamToString(resourceInputStream);

        JAXBContext jaxbContext = JAXBContext.newInstance(metaClass);
        Unmarshaller um = jaxbContext.createUnmarshaller();

        // Disallow DTDs and external entities while parsing
        XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
        // These two properties must be set before the reader is created. They stop DOCTYPE
        // declarations and external entities from being processed during unmarshalling.
        xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        Object response;
        try {
            XMLStreamReader xmlStreamReader = xmlInputFactory.createXMLStreamReader(new StringReader(xmlText));
            response = um.unmarshal(xmlStreamReader);
        } catch (XMLStreamException e) {
            // Parser setup errors are rethrown as JAXBException so callers deal with a single
            // exception type.
            throw new JAXBException(e);
        }

        LOGGER.exit(method, response);
        return metaClass.cast(response);
    }

    /**
     * This method converts the input stream data to string format.
     *
     * @param inputStream
     *            the input stream
     * @return String.
     */
    public static String convertInputStreamToString(InputStream inputStream) throws IOException {
        final String method = "convertInputStreamToString()";
        LOGGER.entry(method, void.class);
        final String lineSeparator = System.lineSeparator();

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        boolean firstLine = true;
        StringBuilder stringBuilder = new StringBuilder();
        String line = null;
        // readLine drops the original line endings, and each line is re-terminated with the
        // platform separator. As a result, the output always ends with a separator, CRLF input
        // becomes LF on Unix, and an empty stream gives "".
        while ((line = reader.readLine()) != null) {
            if (firstLine) {
                // Only the first line can carry a BOM. Removing it keeps JAXB from seeing a stray
                // character before the XML declaration.
                line = removeUTF8BOM(line);
                firstLine = false;
            }
            stringBuilder.append(line);
            stringBuilder.append(lineSeparator);
        }
        // The reader is closed only on success, which also closes the caller's stream. An
        // IOException from readLine leaves it open.
        reader.close();
        LOGGER.exit(method, void.class);
        return stringBuilder.toString();
    }

    /**
     * Removes the UTF8 BOM.
     *
     * @param utf8String
     *            the utf8 string.
     * @return the string.
     */
    private static String removeUTF8BOM(String utf8String) {
        if (utf8String.startsWith(UTF8_BOM)) {
            utf8String = utf8String.substring(1);
        }
        return utf8String;
    }

    /**
     * Build zip file.
     *
     * @param targetZipFileName
     *            the target zip file name
     * @param filePaths
     *            the file paths
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static void buildZipFile(String targetZipFileName, List<String> filePaths) throws IOException {
        final String method = "buildZipFile()";
        LOGGER.entry(method, targetZipFileName, filePaths);

        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(targetZipFileName)));

        out.setMethod(ZipOutputStream.DEFLATED);
        byte[] data = new byte[BUFFER];
        BufferedInputStream origin = null;
        File file = null;
        // Ziping the given file
        for (String filePath : filePaths) {
            file = new File(filePath);
            // Directories are skipped with a warning rather than recursed into, so only the files
            // named directly in the list are archived.
            if (!file.isDirectory()) {
                origin = new BufferedInputStream(new FileInputStream(filePath), BUFFER);

                // Entries use only the base name, so two input paths ending in the same file name
                // produce duplicate entry names. ZipOutputStream rejects a duplicate entry name
                // with a ZipException.
                ZipEntry entry = new ZipEntry(file.getName());

                out.putNextEntry(entry);
                int count;

                // Copies in blocks of at most BUFFER (2048) bytes. read returns -1 at end of file.
                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            } else {
                LOGGER.warn("Could not archieve file. File " + file + " is a directory");
            }

        }

        out.close();
        LOGGER.exit(method, void.class);
    }

    /**
     * Prepare string for folder name. This method will remove all the invalid characters from the input string.
     *
     * @param folderName
     *            the folder name
     * @return the string
     */
    public static String prepareStringForFolderName(String folderName) {
        final String method = "prepareStringForFolderName()";
        LOGGER.entry(method, folderName);
        // Replace all invalid character,if present
        String updatedFolderName = folderName.replaceAll("[^a-zA-Z0-9@_#!%^~`,.$\\-+=&(){}\\[\\];']", "");
        LOGGER.exit(method, updatedFolderName);
        return updatedFolderName;
    }

    /**
     * Recursively copy files & folders from sourceFolder to destinationFolder.
     *
     * @param sourceFolder
     *            the source folder
     * @param targetFolder
     *            the target folder
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static void copy(String sourceFolder, String targetFolder, boolean stopProcessingIfNotFound, FileFilter fileFilter)
            throws IOException {
        final String method = "copy()";
        LOGGER.entry(method, sourceFolder, targetFolder);

        File sourceDir = new File(sourceFolder);

        // The filter is applied to each directory, including the root and every sub-directory, but
        // never to plain files. A rejected sub-directory, or a missing one, only logs a warning
        // unless stopProcessingIfNotFound is set.
        if (sourceDir.exists() && fileFilter.accept(sourceDir)) {
            File destDir = new File(targetFolder);
            destDir.mkdirs();
            final Path destPath = destDir.toPath();

            // listFiles can return null for an unreadable directory, and that would throw a
            // NullPointerException here.
            for (File sourceFile : sourceDir.listFiles()) {

                if (sourceFile.isDirectory()) {
                    // Copy sub-directory
                    copy(sourceFile.getAbsolutePath(), targetFolder + File.separator + sourceFile.getName(),
                            stopProcessingIfNotFound, fileFilter);
                } else {
                    final Path sourcePath = sourceFile.toPath();
                    // An existing target file is overwritten. Despite its name, copyRecursively
                    // copies a single path; recursion happens in copy.
                    copyRecursively(sourcePath, destPath.resolve(sourcePath.getFileName()));
                }
            }
        } else {
            if (stopProcessingIfNotFound) {
                final String errorMessage = "Couldn't locate source directory " + sourceFolder
                        + " for copy operation. Verfiy if this location exists.";
                LOGGER.warn(errorMessage);
                // This is an unchecked exception rather than the declared IOException. The
                // no-filter overload always passes true, so a missing source directory throws.
                throw new IllegalArgumentException(errorMessage);
            } else {
                final String errorMessage = "The directory either not present or excluded for the copy operation:  " + sourceFolder;
                LOGGER.warn(errorMessage);
            }
        }
        LOGGER.exit(method, void.class);
    }

    /**
     * Recursively copy files & folders from sourceFolder to destinationFolder.
     *
     * @param sourceFolder
     *            the source folder
     * @param targetFolder
     *            the target folder
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static void copy(String sourceFolder, String targetFolder) throws IOException {
        final String method = "copy()";
        LOGGER.entry(method, sourceFolder, targetFolder);

        boolean stopProcessingIfDirNotFound = true;
        copy(sourceFolder, targetFolder, stopProcessingIfDirNotFound, new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                return true;
            }
        });

        LOGGER.exit(method, void.class);
    }

    /**
     * Copy files & folders from sourceFolder to destinationFolder.
     *
     * @param source
     *            the source
     * @param destination
     *            the destination
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static void copyRecursively(Path source, Path destination) throws IOException {
        Files.copy(source, destination, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Adds the file to zip.
     *
     * @param folderToBeZipped
     *            the folder to be zipped
     * @param zipFile
     *            the zip file
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static void addFileToZip(File folderToBeZipped, File zipFile) throws IOException {
        final String method = "addFileToZip()";
        LOGGER.entry(method, folderToBeZipped, zipFile);

        List<File> fileList = new ArrayList<File>();
        addFolderFilesToList(folderToBeZipped, fileList);
        addToZipFile(folderToBeZipped, fileList, zipFile);

        LOGGER.exit(method, void.class);
    }

    /**
     * Adds the folder files to file list.
     *
     * @param file
     *            the file
     * @param fileList
     *            the file list
     */
    private static void addFolderFilesToList(File file, List<File> fileList) {
        if (file.isDirectory()) {
            File[] subFiles = file.listFiles();
            // listFiles returns null when the directory cannot be read, which would cause a
            // NullPointerException in this loop. Sub-directories are added to the list before
            // their own contents.
            for (File subFile : subFiles) {
                fileList.add(subFile);
                if (subFile.isDirectory()) {
                    addFolderFilesToList(subFile, fileList);
                }
            }
        } else {
            fileList.add(file);
        }
    }

    /**
     * Adds the to zip file.
     *
     * @param fileToBeZipped
     *            the file to be zipped
     * @param constituentFilesList
     *            the file list
     * @param zipFile
     *            the zip file
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    private static void addToZipFile(File fileToBeZipped, List<File> constituentFilesList, File zipFile) throws IOException {
        final String methodName = "addToZipFile()";
        LOGGER.entry(methodName, fileToBeZipped, zipFile);
        ArchiveOutputStream zipArchiveStream = null;
        try {
            zipArchiveStream = new ArchiveStreamFactory().createArchiveOutputStream(ArchiveStreamFactory.ZIP,
                    new FileOutputStream(zipFile));
            if (zipArchiveStream != null) {
                for (File constituentFile : constituentFilesList) {
                    // Directories appear in the list, but only regular files become entries. Empty
                    // folders therefore do not appear in the archive.
                    if (!constituentFile.isDirectory()) {
                        FileInputStream fInputStream = new FileInputStream(constituentFile);
                        String relFilePathInZip = null;
                        // When a single file is zipped, the list holds only that file, so it is
                        // stored under its bare name instead of a relative path.
                        if (constituentFile.equals(fileToBeZipped)) {
                            relFilePathInZip = constituentFile.getName();
                        } else {
                            // Takes the part of the absolute path after the root folder and its
                            // separator. For example, root "/a/b" with file "/a/b/c/d.txt" gives
                            // "c/d.txt". This relies on every listed file lying under
                            // fileToBeZipped.
                            relFilePathInZip = constituentFile.getAbsolutePath().substring(
                                    fileToBeZipped.getAbsolutePath().length() + 1, constituentFile.getAbsolutePath().length());
                        }

                        ZipArchiveEntry zipEntry = new ZipArchiveEntry(relFilePathInZip);

                        try {
                            // The size is set before putArchiveEntry so the entry header carries
                            // it up front.
                            zipEntry.setSize(constituentFile.length());

                            if (constituentFile.getName().endsWith(".sh")
                                    || constituentFile.getName().endsWith(".properties")) {
                                // 356 decimal is octal 0544, which is r-xr--r--. Shell scripts and
                                // property files are stored owner-executable so that unpacking on
                                // Unix keeps them runnable.
                                zipEntry.setUnixMode(DCConstants.UNIX_EXECUTE_PERMISSION_SET);
                            }
                            zipArchiveStream.putArchiveEntry(zipEntry);
                            IOUtils.copy(fInputStream, zipArchiveStream);
                            zipArchiveStream.closeArchiveEntry();
                        } finally {
                            IOUtils.closeQuietly(fInputStream);
                        }
                    }
                }
            }
        } catch (ArchiveException ex) {
            final String errorMessage = "Error: Unable to generate zip file. Creation of Archive Stream failed.";
            LOGGER.error(errorMessage, ex);
            throw new IOException(errorMessage);
        } finally {
            if (zipArchiveStream != null) {
                // finish writes the zip central directory. Without it the archive would be
                // unreadable, so it runs even when an entry copy has failed.
                zipArchiveStream.finish();
            }
            IOUtils.closeQuietly(zipArchiveStream);
        }
        LOGGER.exit(methodName, void.class);
    }

    /**
     * Delete.
     *
     * @param file
     *            the file
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static void delete(File file) throws IOException {
        final String method = "delete()";
        LOGGER.entry(method, file);
        if (file.isDirectory()) {
            // directory is not empty, delete its contents first
            if (file.list().length > 0) {
                String[] files = file.list();
                for (String temp : files) {
                    // construct the file structure
                    File fileDelete = new File(file, temp);
                    // recursive delete
                    delete(fileDelete);
                }
                // check the directory again, if empty then delete it
                if (file.list().length == 0) {
                    file.delete();
                }
            } else {
                // if directory is empty, delete it
                file.delete();
            }
        } else {
            // if file, delete it
            file.delete();
        }
        LOGGER.exit(method, void.class);
    }

    /**
     * Read property file based on specified file name from the neighbour directory.
     *
     * @param neighbourDirectory
     *            the neighbour directory
     * @param fileName
     *            the file
     * @return the properties
     * @throws IOException
     *             the i/o exception
     */
    public static Properties readPropertyFile(String neighbourDirectory, String fileName) throws IOException {
        final String method = "readPropertyFile()";
        LOGGER.entry(method, neighbourDirectory, fileName);
        Properties properties = null;

        if (neighbourDirectory != null) {
            // Despite the parameter's name, the file is read from the parent of the given path,
            // which is a sibling location. For example, "/opt/app/bin" with "x.properties" loads
            // "/opt/app/x.properties". A path with no parent passes null and fails the check
            // below.
            properties = loadPropeties(new File(neighbourDirectory).getParent(), fileName);
            LOGGER.exit(method, properties);
            return properties;
        } else {
            final String errorMessage = "input file name is either null or empty";
            LOGGER.warn(errorMessage);
            throw new IOException(errorMessage);
        }

    }

    /**
     * Loads the property file based on directory and property file name.
     *
     * @param sourceDir
     *            the source directory
     * @param fileName
     *            the file name
     * @return the properties
     * @throws IOException
     *             the i/o exception
     */
    public static Properties loadPropeties(String sourceDir, String fileName) throws IOException {
        final String method = "loadPropeties()";
        LOGGER.entry(method, sourceDir, fileName);
        Properties properties = new Properties();

        if (sourceDir != null && fileName != null && !fileName.trim().isEmpty()) {
            File deployerDir = new File(sourceDir);
            // The file name is trimmed before use, matching the blank check above. A missing file
            // throws FileNotFoundException.
            File propertyFile = new File(deployerDir, fileName.trim());
            InputStream propInputStream = new FileInputStream(propertyFile);
            InputStreamReader reader = new InputStreamReader(propInputStream, StandardCharsets.UTF_8);
            // Properties are read as UTF-8 rather than the ISO-8859-1 default of
            // Properties.load(InputStream).
            properties.load(reader);
            propInputStream.close();
            reader.close();
            LOGGER.exit(method, properties);
            return properties;
        } else {
            final String errorMessage = "input file name is either null or empty";
            LOGGER.warn(errorMessage);
            throw new IOException(errorMessage);
        }

    }

    /**
     * Gets the windows eight dot three short path.
     *
     * @param actualFileSystemPath
     *            the actual file system path
     * @return the windows eight dot three short path
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static String getWindowsEightDotThreeShortPath(String actualFileSystemPath) throws IOException {
        final String method = "getWindowsEightDotThreeShortPath()";
        LOGGER.entry(method, actualFileSystemPath);
        final int byteToRead = 98304;
        String shortPath = actualFileSystemPath;
        // On non-Windows hosts, or for null, blank or nonexistent paths, the input is returned
        // unchanged.
        if (actualFileSystemPath != null && !actualFileSystemPath.trim().isEmpty()
                && PlatformUtils.isWindows(PlatformUtils.getLocalHostPlatform())) {
            File fileUnderCheck = new File(actualFileSystemPath);
            if (fileUnderCheck.exists()) {
                try {
                    LOGGER.debug("Invoking " + fileUnderCheck.getAbsolutePath());
                    // The path is placed inside double quotes in the for-loop, so paths containing
                    // spaces stay a single argument. The %~fsI modifier asks cmd for the full 8.3
                    // short path of that argument.
                    Process process = Runtime.getRuntime()
                            .exec("cmd /c for %I in (\"" + fileUnderCheck.getAbsolutePath() + "\") do @echo %~fsI");
                    // A non-zero exit from cmd is reported as short names being disabled on the
                    // drive. This IllegalArgumentException is unchecked and passes straight
                    // through the IOException/InterruptedException catch below.
                    if (process.waitFor() != 0) {
                        throw new IllegalArgumentException(
                                String.format("The \"%s\" directory has white spaces and Windows short path is disabled on \"%s\" drive. Either enable Windows short path on \"%s\" drive or choose a directory without spaces to continue.",
                                        fileUnderCheck.getAbsolutePath(), fileUnderCheck.toPath().getRoot(),
                                        fileUnderCheck.toPath().getRoot()));
                    }
                    LOGGER.debug("Invokation Successful for " + fileUnderCheck.getAbsolutePath());
                    byte[] data = new byte[byteToRead];
                    // A single read returns whatever bytes are available at that moment, up to
                    // 98304, not necessarily the whole output. If the stream is already at end,
                    // size is -1 and the String constructor throws.
                    final int size = process.getInputStream().read(data);
                    // The command echoes the short form of the path followed by CRLF, and the
                    // replaceAll strips that line ending. For example, "C:\Program Files\x"
                    // becomes something like "C:\PROGRA~1\x".
                    shortPath = new String(data, 0, size).replaceAll("\\r\\n", "");

                } catch (IOException | InterruptedException e) {
                    LOGGER.warn(e.getLocalizedMessage());
                    throw new IOException(e.getLocalizedMessage(), e);
                }
            }
        }
        LOGGER.exit(method, shortPath);
        return shortPath;
    }

    /**
     * Extract zip file.
     *
     * @param zipFileName
     *            the zip file name
     * @param targetDirectoryPath
     *            the target directory
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static void extractZipFile(String zipFileName, String targetDirectoryPath) throws IOException {
        final String method = "extractZipFile()";
        LOGGER.entry(method, zipFileName, targetDirectoryPath);
        byte[] buffer = new byte[1024];
        File targetDirectory = new File(targetDirectoryPath);
        if (!targetDirectory.exists()) {
            targetDirectory.mkdirs();
        }

        ZipEntry zipEntry = null;
        final ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFileName));
        while ((zipEntry = zis.getNextEntry()) != null) {
            LOGGER.debug("Extracting '" + zipEntry.getName() + "' to " + targetDirectory);

            // Builds the target from the raw entry name, so a name such as "../x" or an absolute
            // path could point outside the target directory. The canonical-path check that follows
            // must stay between this line and any file creation.
            final File outputFile = new File(targetDirectory, zipEntry.getName());
            // Reject entries that would resolve outside the target directory.
            if (!outputFile.getCanonicalFile().toPath().startsWith(targetDirectory.getCanonicalFile().toPath())) {
                // Closes the archive before throwing, because the end-of-method close is never
                // reached on this path. Entries already written before the rejected one stay on
                // disk.
                zis.close();
                throw new IOException("Could not extract '" + zipEntry.getName() + "', it is outside of " + targetDirectory);
            }
            if (!zipEntry.isDirectory()) {
                // File is physical file.
                // Delete existing file.
                if (outputFile.exists()) {
                    outputFile.delete();
                }

                // Create parent directory if not exists.
                final File parentDir = Paths.get(outputFile.getAbsolutePath()).getParent().toFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }

                outputFile.createNewFile();
                final OutputStream outputStream = new FileOutputStream(outputFile);

                try {
                    int length = 0;
                    // ZipInputStream.read returns -1 at the end of the current entry, so the loop
                    // stops at each entry boundary rather than at the end of the archive. A read
                    // of 0 would also end the loop, which only happens for a zero-length buffer.
                    while ((length = zis.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                } catch (Throwable ioe) {
                    // Any failure while copying an entry is wrapped in an IOException naming that
                    // entry. The output stream is still closed by the finally block, but the
                    // ZipInputStream is not closed on this path.
                    final String message = "Could not extract '" + zipEntry.getName() + "'";
                    LOGGER.error(message, ioe);
                    ioe.printStackTrace();
                    throw new IOException(message, ioe);
                } finally {
                    outputStream.close();
                }
            } else {
                // File is virtual directory.
                outputFile.mkdirs();
            }
        }

        zis.close();
        LOGGER.exit(method, void.class);
    }

    /**
     * Checks if disk space is available for the given location.
     *
     * @param dirPath
     *            the dirPath {@link String}
     * @param sizeRequired
     *            the required size in megabytes
     * @return boolean
     * @throws IOException
     */
    public static boolean isDiskSpaceAvailable(String dirPath, long sizeRequired) throws IOException {
        final String method = "isDiskSpaceAvailable()";
        LOGGER.entry(method, dirPath, sizeRequired);
        boolean spaceAvailable = true;

        if (DCStringUtils.isNotNullOrEmpty(dirPath)) {
            Path directoryPath = Paths.get(dirPath);

            // Walks up the path until an existing ancestor is found, so free space can be checked
            // for a directory that is still to be created. If nothing exists, even the root, the
            // result stays true.
            while (directoryPath != null) {
                if (!Files.exists(directoryPath)) {
                    directoryPath = directoryPath.getParent();
                } else {
                    break;
                }
            }
            if (directoryPath != null) {
                // Usable bytes are converted to whole megabytes and rounded down. For example,
                // 1,572,864,000 bytes gives 1500, so a request for 1500 passes and 1501 fails.
                final long usableSpace = (Files.getFileStore(directoryPath)).getUsableSpace() / (1024 * 1024);
                if (usableSpace < sizeRequired) {
                    spaceAvailable = false;
                }
            }
        }
        LOGGER.exit(method, spaceAvailable);
        return spaceAvailable;
    }

    /**
     * Sets the file permissions to owner read & execute and group/others read.
     *
     * @param interoperabilityUtilityLinux
     *            the interoperability utility linux.
     * @throws IOException
     */
    public static void setExecutablePermissions(File interoperabilityUtilityLinux) throws IOException {
        final String method = "setExecutablePermissions()";
        LOGGER.entry(method, interoperabilityUtilityLinux);

        // Permissions are changed only for an existing, not-yet-executable file on a non-Windows
        // host; otherwise the method does nothing. When it does apply, the set replaces all
        // existing bits with r-x r-- r--, which is 0544.
        if (canSetPosixPermissions(interoperabilityUtilityLinux)) {
            Set<PosixFilePermission> filePermissionSet = new HashSet<>();
            filePermissionSet.add(PosixFilePermission.OWNER_EXECUTE);
            filePermissionSet.add(PosixFilePermission.OWNER_READ);
            filePermissionSet.add(PosixFilePermission.GROUP_READ);
            filePermissionSet.add(PosixFilePermission.OTHERS_READ);
            try {
                LOGGER.info("Setting Excecutable permissions to file " + interoperabilityUtilityLinux.getAbsolutePath());
                Files.setPosixFilePermissions(interoperabilityUtilityLinux.toPath(), filePermissionSet);
            } catch (UnsupportedOperationException e) {
                final String message = "Unable to set executable permissions to '" + interoperabilityUtilityLinux.getAbsolutePath()
                        + "', reason : " + e.getLocalizedMessage();
                LOGGER.warn(message);
                throw new IOException(message);
            }
        }
        LOGGER.exit(method, void.class);
    }

    /**
     * Checks if posix permissions can be set on the file: it exists, is not yet executable and the platform is not
     * Windows.
     *
     * @param interoperabilityUtilityLinux
     * @return true, if the permissions can be set
     */
    private static boolean canSetPosixPermissions(File interoperabilityUtilityLinux) {
        return (interoperabilityUtilityLinux != null && interoperabilityUtilityLinux.exists())
                && !interoperabilityUtilityLinux.canExecute() && !PlatformUtils.isWindows(PlatformUtils.getLocalHostPlatform());
    }

    /**
     * This method is used to check if a user has the write access to an existing directory, by creating a temporary file in the
     * directory.
     *
     * @param directory
     *            the directory {@link File}
     * @return boolean
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static boolean canWriteToExistingDirectory(File directory) throws IOException {
        final String method = "canWriteToExistingDirectory()";
        LOGGER.entry(method, directory);

        // createTempFile throws IOException when the directory cannot be written to, so the method
        // returns true or throws and never returns false. The else branch is only reached if the
        // file vanishes right after creation.
        final File temp = File.createTempFile("dctemp", ".tmp", directory);
        if (temp.exists()) {
            if (!temp.delete()) {
                final String message = "Could not delete the temp file created for checking the write access at the path "
                        + directory;
                LOGGER.warn(message);
            }
        } else {
            final String message = "Write access denied for the directory " + directory;
            throw new IOException(message);
        }

        LOGGER.exit(method, true);
        return true;
    }

    /**
     * This method is used to return a boolean value to determine the write access to a new directory based on the user's access
     * to the parent directory.
     *
     * @param inputDirName
     *            the inputDirName {@link String}
     * @return boolean
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static boolean canWriteToNonExistingDirectory(String inputDirName) throws IOException {
        final String method = "canWriteToNonExistingDirectory()";
        LOGGER.entry(method, inputDirName);

        boolean canWriteToNonExistingDirectory = false;
        final File inputDirectory = new File(inputDirName);
        if (inputDirectory.exists()) {
            canWriteToNonExistingDirectory = canWriteToExistingDirectory(inputDirectory);
        } else {
            // For a path that does not exist, write access is judged on its deepest existing
            // ancestor, the place where mkdirs would start creating.
            final File alreadyExistingDirectory = getAlreadyExistingPath(inputDirectory);
            canWriteToNonExistingDirectory = canWriteToExistingDirectory(alreadyExistingDirectory);
        }

        LOGGER.exit(method, canWriteToNonExistingDirectory);
        return canWriteToNonExistingDirectory;
    }

    /**
     * This method is used to check if the input path matches the syntax for the platform it is being run.
     *
     * @param inputPath
     *            the inputPath {@link String}
     * @return boolean
     */
    public static boolean isPlatformPathSyntaxValid(String inputPath) {
        final String method = "isPlatformPathSyntaxValid()";
        LOGGER.entry(method, inputPath);

        boolean isValid = false;
        if (PlatformUtils.isWindows(PlatformUtils.getLocalHostPlatform())) {
            // On Windows an optional drive letter is accepted, followed by one or more
            // backslash-separated components that contain none of the listed characters, with an
            // optional trailing backslash. Forward slashes and relative paths are therefore
            // rejected.
            isValid = inputPath.matches("([a-zA-Z]:)?(\\\\[^:#?<>|/()*&^%]+)+\\\\?");
        } else {
            // On other platforms only absolute paths are valid. Components may not contain "/",
            // "^", "\" or a space, and one trailing slash is allowed. "/" alone does not match.
            isValid = inputPath.matches("^(/[^/^\\\\ ]+)+/?$");
        }
        LOGGER.exit(method, isValid);
        return isValid;
    }

    /**
     * This method is used to return the parent directory that already exists in an input path which may or may not exist on the
     * file system.
     *
     * @param inputDirectory
     *            the inputDirectory {@link File}
     * @return {@link File}
     * @throws IOException
     */
    public static File getAlreadyExistingPath(File inputDirectory) throws IOException {
        final String method = "getAlreadyExistingPath()";
        LOGGER.entry(method, inputDirectory);

        // Absolute paths beginning with the separator start at the file system root
        File existingPath = inputDirectory.getAbsolutePath().startsWith(File.separator) ? new File(File.separator) : null;
        final StringTokenizer pathDirectories = new StringTokenizer(inputDirectory.getAbsolutePath(), File.separator);
        while (pathDirectories.hasMoreTokens()) {
            existingPath = new File(existingPath, pathDirectories.nextToken());
            // Stops at the first component that is not a directory and returns its parent. A
            // regular file in the middle of the path therefore also ends the walk.
            if (!existingPath.isDirectory()) {
                existingPath = existingPath.getParentFile();
                break;
            }
        }

        LOGGER.exit(method, existingPath);
        return existingPath;
    }

    /**
     * This method is used to determine if the input path has a Windows drive letter root.
     *
     * @param inputPath
     *            the inputPath {@link String}
     * @return boolean
     */
    public static boolean isPathOSWindows(String inputPath) {
        final String methodName = "isPathOSWindows()";
        LOGGER.entry(methodName, inputPath);
        boolean isPathOSWindows = false;

        if ((inputPath != null) && (!inputPath.trim().isEmpty())) {
            // Paths.get uses the local file system, so a drive root such as "C:\" is only
            // recognized on Windows hosts; elsewhere getRoot is null for "C:\x". It also throws
            // InvalidPathException for input the platform cannot parse.
            final Path path = Paths.get(inputPath);

            if (path != null) {
                final Path pathRoot = path.getRoot();
                if (pathRoot != null) {
                    final String resolvedPathRoot = pathRoot.toString();
                    // REGEX_WIN_ROOT matches a drive letter and colon, optionally followed by one
                    // more character, such as "C:" or "C:\". UNC roots like "\\server\share\" do
                    // not match.
                    if (resolvedPathRoot.matches(REGEX_WIN_ROOT)) {
                        isPathOSWindows = true;
                    }
                } else {
                    LOGGER.warn("pathRoot is null for input path : " + inputPath);
                }
            } else {
                LOGGER.warn("Resolved path is not resolved (null) , inputPath : " + inputPath);
            }
        }
        LOGGER.exit(methodName, isPathOSWindows);
        return isPathOSWindows;
    }

    /**
     * This method checks the directory is empty or not
     *
     * @return true, if the directory has no entries
     */
    public static boolean isDirectoryEmpty(String path) {

        boolean isDirEmpty = false;
        final File file = new File(path);
        // File.list returns null for a path that does not exist or is not a directory, which would
        // throw a NullPointerException here.
        if (file.list().length > 0) {
            isDirEmpty = false;
        } else {
            isDirEmpty = true;
        }

        return isDirEmpty;
    }

    /**
     * This method checks the file is exist or not
     *
     * @return true, if the file exists
     */
    public static boolean isFileExist(String path) {
        final File file = new File(path);
        return file.exists();
    }

    /**
     * This method returns the canonical path of input os specific path.
     *
     * @param path
     * @return the canonical path, or the input path if it cannot be resolved
     */
    public static String getCanonicalFilePath(String path) {
        String canonicalPath = path;
        try {
            // Falls back to returning the input unchanged when the canonical path cannot be
            // resolved, so callers cannot tell from the result whether resolution succeeded.
            canonicalPath = Paths.get(path).toFile().getCanonicalPath();
        } catch (IOException e) {
            LOGGER.warn("Unable to fetch the canonical path for " + path + ", reason: " + e.getLocalizedMessage());
        }

        return canonicalPath;
    }

    /**
     * This method is used to check the given path is a system drive or not.
     *
     * @param root
     * @throws IOException
     */
    public static boolean isWindowsSystemDrive(Path root) throws IOException {
        // getFileAttributeView returns null on file systems without DOS attributes, which makes
        // the next line throw a NullPointerException. Calls are therefore meant for Windows paths.
        final DosFileAttributeView dosFileAttributeView = Files.getFileAttributeView(root, DosFileAttributeView.class);
        final DosFileAttributes dosFileAttributes = dosFileAttributeView.readAttributes();
        return dosFileAttributes.isSystem();
    }

    /**
     * Checks if the given path is a Windows UNC path.
     *
     * @param path
     * @return true, if the path starts with two backslashes
     */
    public static boolean isWindowsUNCPath(String path) {
        if (path.startsWith("\\\\")) {
            return true;
        }
        return false;
    }

    public static void deleteFileIfExists(Path filePath) {
        try {
            // Deletion failures, including on a non-empty directory, are logged and swallowed. A
            // path that is already missing does nothing.
            if (Files.deleteIfExists(filePath)) {
                LOGGER.info("Deleted " + filePath + " successfully.");
            }
        } catch (IOException e) {
            LOGGER.warn("Failed to delete " + filePath + ", reason: [" + e.getLocalizedMessage() + "]");
        }
    }

    /**
     * Private constructor
     */
    private FileUtils() {

    }

}

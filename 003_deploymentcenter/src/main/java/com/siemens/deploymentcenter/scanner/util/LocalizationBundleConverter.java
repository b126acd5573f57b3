package com.siemens.deploymentcenter.scanner.util;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.CustomFileFilter;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.scanner.jaxb.Localization;
import com.siemens.deploymentcenter.model.scanner.jaxb.Property;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.xml.bind.JAXBException;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Writes one temporary properties file per locale subdirectory from the XML localization bundles
 * found there.
 */
public class LocalizationBundleConverter {

    private File localizationDir = null;
    private String localizationFilePattern = null;
    private static final String PROPERTIES_EXTENSION = ".properties";
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
            .getLogger(LocalizationBundleConverter.class.getCanonicalName());

    
    /**
     * Instantiates a new localization model bundle converter.
     *
     * @param localizationDir the localization directory
     * @param localizationFilePattern the localization file pattern
     * @throws DeploymentCenterScannerException the deployment center scanner exception
     */
    public LocalizationBundleConverter(final File localizationDir, final String localizationFilePattern)
            throws DeploymentCenterScannerException {
        String method = "LocalizationBundleConverter()";
        LOGGER.entry(method, localizationDir, localizationFilePattern);
        this.localizationDir = localizationDir;
        this.localizationFilePattern = localizationFilePattern;
        LOGGER.exit(method, localizationDir);
    }

    
    /**
     * Convert resource bundle to properties.
     *
     * @param propertiesFileName the properties file name
     * @param locale the locale
     * @return the file
     * @throws DeploymentCenterScannerException the deployment center scanner exception
     */
    public File convertResourceBundleToProperties(final String propertiesFileName, final String locale)
            throws DeploymentCenterScannerException {
        String method = "convertResourceBundleToProperties()";
        LOGGER.entry(method, propertiesFileName);
        File propertiesFile = null;

        // Every locale directory is converted, not only the requested one; only the requested
        // locale's file is returned. listFiles() returns null if localizationDir is not a readable
        // directory, which makes this loop throw.
        for (File localeDir : localizationDir.listFiles()) {
            if (localeDir.isDirectory()) {
                // Matching ignores case, so "EN" and "en" both select the en directory; with no
                // match the result is null.
                if(localeDir.getName().equalsIgnoreCase(locale)) {
                    propertiesFile=createPropertiesFileForLocale(localeDir, propertiesFileName);
                } else {
                    createPropertiesFileForLocale(localeDir, propertiesFileName);
                }
            }
        }
        LOGGER.exit(method, propertiesFile);
        return propertiesFile;
    }

    
    /**
     * Creates the properties file for locale.
     *
     * @param localeDir the locale dir
     * @param propertiesFileName the properties file name
     * @return the file
     */
    private File createPropertiesFileForLocale(File localeDir, String propertiesFileName) {
        String method = "createPropertiesFileForLocale()";
        LOGGER.entry(method, localeDir, propertiesFileName);
        boolean onlyDirectories = false;
        // Only files whose names match localizationFilePattern are read; directories are excluded.
        File[] localizationFiles = localeDir.listFiles(new CustomFileFilter(localizationFilePattern, onlyDirectories));
        File propertiesFile = null;
        
        // An empty match still creates an empty properties file; only a null listing skips the
        // locale.
        if (localizationFiles != null) {
            propertiesFile = getPropertiesFile(propertiesFileName,localeDir.getName());
            
            // Autoflush is on, but write() does not trigger it; the data reaches disk when
            // try-with-resources closes the writer.
            try (PrintWriter writer = new PrintWriter(new FileOutputStream(propertiesFile), true)) {
                for (File localizationFile : localizationFiles) {
                    parseLocalizationBundle(writer, localizationFile);
                }
            } catch (FileNotFoundException fnfe) {
                String message = "Could not find File (" + propertiesFileName + "), reason :" + fnfe.getLocalizedMessage();
                LOGGER.error(message);
            }
        }
        LOGGER.exit(method, propertiesFile);
        return propertiesFile;
    }

    /**
     * Gets the properties file.
     *
     * @param propertiesFileName the properties file name
     * @param currentLocale the current locale
     * @return the properties file
     */
    private File getPropertiesFile(final String propertiesFileName, final String currentLocale) {
        String method = "getPropertiesFile()";
        LOGGER.entry(method, propertiesFileName, currentLocale);
        // Files go to the JVM temp directory and are not deleted here; callers own their cleanup.
        File tempDir = new File(System.getProperty("java.io.tmpdir"));

        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        File propertiesFile = null;
        try {
            // createTempFile inserts a random part between prefix and suffix, e.g. "pkg_" + random
            // + "_en.properties". It needs a prefix of at least three characters, so a name of one
            // character plus "_" fails with an IllegalArgumentException that is not caught here.
            propertiesFile = File.createTempFile(getTempFileNamePrefix(propertiesFileName), getTempFileNameSuffix(currentLocale),
                    tempDir);
        } catch (IOException e) {
            LOGGER.error("Failed to create temporary localization file for " + propertiesFileName);
            // The IOException is rethrown unchecked, which aborts conversion of the remaining
            // locales.
            throw new DeploymentCenterScannerException(e.getLocalizedMessage(), e);
        }
        LOGGER.exit(method, propertiesFile);
        return propertiesFile;
    }

    /**
     * Gets the temp file name suffix.
     *
     * @param currentLocale the current locale
     * @return the temp file name suffix
     */
    private String getTempFileNameSuffix(final String currentLocale) {
        return new StringBuilder().append("_")
                                  .append(currentLocale)
                                  .append(PROPERTIES_EXTENSION)
                                  .toString();
    }

    /**
     * Gets the temp file name prefix.
     *
     * @param propertiesFileName the properties file name
     * @return the temp file name prefix
     */
    private String getTempFileNamePrefix(final String propertiesFileName) {
        return new StringBuilder().append(propertiesFileName)
                                  .append("_")
                                  .toString();
    }

    /**
     * Parses the localization bundle.
     *
     * @param writer the writer
     * @param inputXML the input xml
     */
    private void parseLocalizationBundle(PrintWriter writer, File inputXML) {
        String method = "parseLocalizationBundle()";
        LOGGER.entry(method, writer, inputXML);

        // A bundle that fails to parse is logged and skipped, so the remaining bundles still go
        // into the same file.
        try {
            Localization localization = FileUtils.readXMLConfiguration(inputXML, Localization.class);
            writeProperties(writer, localization);
        } catch (IllegalArgumentException | IOException | JAXBException e) {
            String message = "Unable to parse Localization File (" + inputXML.getName() + "), reason :" + e.getLocalizedMessage();
            LOGGER.warn(message);
        }
        LOGGER.exit(method, inputXML);

    }
    
    /**
     * Write properties.
     *
     * @param writer the writer
     * @param localization the localization
     */
    private void writeProperties(PrintWriter writer, Localization localization) {
        String method = "writeProperties()";
        LOGGER.entry(method, writer, localization);

        String prefix = localization.getName();
        for (Property property : localization.getProperty()) {
            // Keys are qualified by the bundle name, e.g. bundle "pkg" with property "title" gives
            // "pkg.title=value". Backslashes, line breaks and non-ASCII characters in values are
            // written as escapes that Properties.load reads back, so the file does not depend on
            // the platform charset.
            writer.write(prefix + "." + property.getName() + "=" + StringEscapeUtils.escapeJava(property.getValue()));
            writer.write(System.lineSeparator());

        }
        LOGGER.exit(method, void.class);
    }
}

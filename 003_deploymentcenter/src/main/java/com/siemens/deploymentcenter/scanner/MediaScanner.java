package com.siemens.deploymentcenter.scanner;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.CustomFileFilter;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;
import com.siemens.deploymentcenter.scanner.util.KitValidator;
import com.siemens.deploymentcenter.scanner.util.LocalizationBundleConverter;
import com.siemens.deploymentcenter.scanner.util.MediaScannerUtil;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

import javax.xml.bind.JAXBException;

/**
 * MediaScanner - generic interface which needs to be implemented by all
 * scanners.
 */
public abstract class MediaScanner<T extends ScannableComponent> {
	/**
	 * Represents the software kit
	 */
	protected File kitRoot = null;
	/**
	 * Represents the DC contributions directory inside the kit
	 */
	protected File dcContributionsDirectory = null;
	/**
	 * Represents the Manifest file.
	 */
	protected File manifestFile = null;
	/**
	 * Represents the file version.local.xml file
	 */
	protected File versionLocalXMLFile = null;
	
	private static final String en_US="en_US";
	
	private static final String locale="locale";

	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(MediaScanner.class.getName());

	/**
	 * Implementation should return the list of supported Scannable Components.
	 * 
	 * @return - List of supported Scananble components.
	 * @throws DeploymentCenterScannerException
	 *             - Exception.
	 */
	public abstract List<T> scanComponent() throws DeploymentCenterScannerException;

	/**
	 * Constructor.
	 * 
	 * @param kitRoot
	 *            - Path to the un-zipped or un-tared software, Can't be null.
	 * @throws DeploymentCenterScannerException
	 *             - Exception.
	 */
	public MediaScanner(File kitRoot) throws DeploymentCenterScannerException {
		String method = "MediaScanner()";
		LOGGER.entry(method, kitRoot);

		// A null kit root is rejected here, so every instance built through this constructor has a
		// non-null kitRoot.
		if (kitRoot != null) {
			this.kitRoot = kitRoot;
			// Validation runs before any file lookup, so an invalid kit fails with an exception
			// and leaves manifestFile, dcContributionsDirectory and versionLocalXMLFile unset.
			if (isValidKitDirectory()) {
				String manifestFileNamePattern = ScannerConfiguration.getProperty("MANIFEST_FILE_NAME_PATTERN");
				// A kit has either a manifest layout or a version.local.xml layout; the other
				// branch sets only versionLocalXMLFile, leaving manifestFile and
				// dcContributionsDirectory null.
				if(FileUtils.containsFile(kitRoot, manifestFileNamePattern)) {
					// When several files match the pattern, only the first one returned is used as
					// the manifest.
					this.manifestFile = FileUtils.getFiles(kitRoot, manifestFileNamePattern)[0];
					
					String dcContribDirNamePattern = ScannerConfiguration.getProperty("DC_CONTRIBUTIONS_DIR_NAME_PATTERN");

					File dcContribDirFiles[] = FileUtils.getDirectories(kitRoot, dcContribDirNamePattern);
					
					// The contributions directory is optional here; if none matches,
					// dcContributionsDirectory stays null and subclasses that read it must cope
					// with that.
					if (dcContribDirFiles != null && dcContribDirFiles.length > 0)
					{
						this.dcContributionsDirectory = FileUtils.getDirectories(kitRoot, dcContribDirNamePattern)[0];
					}
				}
				else {
					this.versionLocalXMLFile = MediaScannerUtil.getVersionLocalXMLFilePathInKit(kitRoot).toFile();
				}
				LOGGER.exit(method, kitRoot);
			} else {
				String message = "Invalid kit [" + kitRoot.getPath()
						+ "], Verify that the kit contains the manifest file and dc_contributions directory.";
				LOGGER.warn(message);
				throw new DeploymentCenterScannerException(message);
			}
		} else {
			String message = "Kit Root can not be null";
			LOGGER.warn(message);
			throw new DeploymentCenterScannerException(message);
		}
	}

	/**
	 * Constructor without a kit.
	 */
	public MediaScanner() {
	}

	/**
	 * Delegates to KitValidator using the kitRoot already assigned, so it must only be called
	 * after kitRoot is set.
	 */
	private boolean isValidKitDirectory() {
		String method = "isValidKitDirectory()";
		LOGGER.entry(method, void.class);
		KitValidator validator = new KitValidator();
		boolean isValidKitDirectory = validator.validate(kitRoot);
		LOGGER.exit(method, isValidKitDirectory);
		return isValidKitDirectory;
	}

	/**
	 * Method to return a list of all files, which matches the Regex retrieved
	 * from properties.
	 * 
	 * @param baseDirectory
	 *            - Base directory
	 * @param fileNamePatternKey
	 *            - The name of the pattern to be used.
	 * @return File[] - List of all files.
	 */
	protected File[] getSelectedFiles(File baseDirectory, String fileNamePatternKey) {
		String method = "getSelectedFiles()";
		
		LOGGER.entry(method, baseDirectory, fileNamePatternKey);

		String fileNamePattern = ScannerConfiguration.getProperty(fileNamePatternKey);
		File[] files = FileUtils.getFiles(baseDirectory, fileNamePattern);

		LOGGER.exit(method, files);
		return files;
	}

	/**
	 * This method should be used by all scanner implementations to parse Xml
	 * files into their respective java beans.
	 * 
	 * @param <E>
	 *            - Type casting you similar to return type.
	 * @param file
	 *            - The xml file to be parsed.
	 * @param metaClass
	 *            - Pass a class "Type" that needs to be returned.
	 * @return - return parsed java bean created from XML.
	 * @throws DeploymentCenterScannerException
	 *             - Exception
	 */
	protected <E> E readXMLConfiguration(File file, Class<E> metaClass) throws DeploymentCenterScannerException {
		String method = "readXMLConfiguration()";
		LOGGER.entry(method, file, metaClass);
		Object result = null;
		try {
			result = FileUtils.readXMLConfiguration(file, metaClass);
		} catch (IllegalArgumentException | IOException | JAXBException e) {
			// The root cause message is appended so the log shows the underlying parser or I/O
			// reason instead of only the outer wrapper.
			String message = "Unable to parse File +'" + file.getPath() + "'..." + getSimplifiedMessage(e);
			LOGGER.warn(message, e);
			throw new DeploymentCenterScannerException(message, e);
		}
		LOGGER.exit(method, result);
		// The cast checks the parsed result against metaClass, so a bean of the wrong type fails
		// here with a ClassCastException; a null result passes through as null.
		return metaClass.cast(result);
	}

	/**
	 * Find root cause exception and returns its error message.
	 * 
	 * @param e
	 *            - input exception
	 * @return returns the error message of root cause exception
	 */
	private String getSimplifiedMessage(Throwable e) {
		// Walks to the innermost cause; the loop ends because each step moves one level down a
		// finite cause chain.
		Throwable ex = e;
		while (ex.getCause() != null) {
			ex = ex.getCause();
		}
		return ex.getLocalizedMessage();
	}

	/**
	 * Helper to traverse file names and log their status.
	 * 
	 * @param directoryPath
	 *            - The name of the directory which is scanned.
	 */
	protected void logFileNameInformation(String directoryPath) {
		LOGGER.info("Scanning files under " + directoryPath + "...");
	}

	/**
	 * Gets localization properties from localization
	 * files(locale_en_US.properties or en_US.properties) in kit and returns
	 * properties object.If no such files are available function will return null
	 * 
	 * @param targetDirectory
	 *            - Directory from which localization file has to be identified
	 *            and loaded
	 * @return Properties object with contents from locale_en_US.properties or
	 *         en_US.properties file, null if no such file.
	 * @throws DeploymentCenterScannerException
	 *             - Exception.
	 */
	protected Properties getLocalizationProperties(File targetDirectory) throws DeploymentCenterScannerException {
		String method = "getLocalizationProperties()";
		LOGGER.entry(method, targetDirectory);

		String localizationDirNamePattern = ScannerConfiguration.getProperty("LOCALIZATION_DIR_NAME_PATTERN");
		boolean hasLocalizationDir = FileUtils.containsDirectory(targetDirectory, localizationDirNamePattern);
		Properties properties = null;
		if (hasLocalizationDir) {
			// Only the first localization directory that matches is searched.
			File localizationDir = FileUtils.getDirectories(targetDirectory, localizationDirNamePattern)[0];
			File[] propertiesFiles = getSelectedFiles(localizationDir, "PROPERTY_FILE_NAME_PATTERN");
			if (propertiesFiles != null) {
				for (File propertiesFile : propertiesFiles) {
					/*
					 * Look for properties files of type locale_en_US.properties
					 * or en_US.properties.
					 */
					if (propertiesFile.getName().contains(en_US)
							|| propertiesFile.getName().contains(locale + "_" + en_US)) {
						try {
							properties = FileUtils.loadPropeties(propertiesFile.getParent(), propertiesFile.getName());
						} catch (IOException e) {
							String message = "Could not load localization properties from file" + propertiesFile;
							LOGGER.error(message, e);
							throw new DeploymentCenterScannerException(message, e);
						}
						// Stops after the first loaded file; later matching files are never merged
						// in.
						break;
					}
				}
			}
		}
		LOGGER.exit(method, properties);
		return properties;
	}

	/**
	 * Handles transformation of localization resource bundle files located in the
	 * given directory into a normalized {@link Properties} object.
	 * 
	 * <p>
	 * It locates the localization directory within the given directory and
	 * converts the {@code en_US} resource bundle found there into a
	 * {@code .properties} file for internal processing.
	 * </p>
	 *
	 * <h3>Processing Flow:</h3>
	 * <ul>
	 * <li>Validates existence of a localization directory
	 * (e.g. {@code LOCALIZATION_DIR_NAME_PATTERN})</li>
	 * <li>Selects a resource bundle matching a specified pattern</li>
	 * <li>Converts the bundle to a {@code .properties} file using
	 * {@link LocalizationBundleConverter}</li>
	 * <li>Loads the generated properties file into a {@link Properties} object</li>
	 * </ul>
	 *
	 * <h3>Failure Scenario:</h3> If no matching localization directory is
	 * found, the method returns {@code null} instead of throwing an
	 * exception.
	 *
	 * @param propertiesFileName      the name of the {@code .properties} file to be
	 *                                generated.
	 * @param directoryName           the base directory, having localization configuration to scanned
	 * @param localizationBundelNamePattern the key of the localization bundle name pattern.
	 * @return a {@link Properties} object loaded from the converted resource
	 *         bundle, or {@code null} if no localization directory is found
	 * @throws DeploymentCenterScannerException if an I/O error occurs during
	 *                                          bundle conversion or properties
	 *                                          loading, or the localization
	 *                                          directory cannot be listed
	 */
	protected Properties generateAggregatedLocalizationFiles(String propertiesFileName, File directoryName,
			String localizationBundelNamePattern) throws DeploymentCenterScannerException {
		String method = "generateAggregatedLocalizationFiles()";

		LOGGER.entry(method, void.class);
		String localizationDirNamePattern = ScannerConfiguration.getProperty("LOCALIZATION_DIR_NAME_PATTERN");
		File localizationDir;
		Properties properties = null;
		try {
			// Returns null with only a warning when no localization directory exists, so callers
			// must handle a null result.
			if (FileUtils.containsDirectory(directoryName, localizationDirNamePattern)) {
				localizationDir = directoryName
						.listFiles(new CustomFileFilter(localizationDirNamePattern, true))[0];
				LocalizationBundleConverter converter = new LocalizationBundleConverter(localizationDir,
						ScannerConfiguration.getProperty(localizationBundelNamePattern));
				File file = converter.convertResourceBundleToProperties(propertiesFileName, en_US);
				properties = FileUtils.loadPropeties(file.getParent(), file.getName());
			} else {
				LOGGER.warn("Unable to Locate Localization Directory");
			}
		} catch (ArrayIndexOutOfBoundsException | IOException e) {
			String message = "Unable to Localize Contents";
			LOGGER.error(message, e);
			throw new DeploymentCenterScannerException(message, e);
		}
		LOGGER.exit(method, properties);
		return properties;
	}

	/**
	 * Returns default value of the given Property, in case no localized values
	 * exists, else returns localized value.
	 * 
	 * @param properties
	 *            - Localized Properties Object.
	 * @param contributionName
	 *            - Property ID
	 * @param value
	 *            - Default or non localized value.
	 * @param maxLength
	 *            - The max length of the string to be returned.
	 * @return - Resolved property value
	 */
	protected String getResolvedPropertyValue(Properties properties, String contributionName, String value, int maxLength, String idPlaceholder) {
		String method = "getResolvedPropertyValue()";
		LOGGER.entry(method, contributionName, value);
		String resolvedPropValue = value;

		// Only values beginning with "$" are treated as localization keys; all other values pass
		// through unchanged and are only truncated.
		if (properties != null && value != null && contributionName != null && value.startsWith("$")) {
			// The feature placeholder is replaced by the contribution name to build the key. For
			// example, with a placeholder "FID", the value "$FID.title" and the contribution
			// "pkgA", the key becomes "$pkgA.title".
			String resolvedKey = value.replace(idPlaceholder, contributionName);
			// A missing key falls back to the substituted key itself, not to the original value.
			resolvedPropValue = properties.getProperty(resolvedKey, resolvedKey);
		} else {
			LOGGER.debug(String.join(" ", "No localization detected for property :", resolvedPropValue, ",", " contributionName : ", contributionName));
		}
		String truncatedString = truncate(resolvedPropValue, maxLength);
		LOGGER.exit(method, truncatedString);
		return truncatedString;
	}

	/**
	 * Returns truncated string, if the passed resolved property value content exceeds
	 * maximum length allowed.
	 * 
	 * @param resolvedPropValue - resolvedPropValue
	 * @param maxLength - maxLength
	 * 
	 * @return Returns truncated string
	 */
	protected String truncate(String resolvedPropValue, int maxLength) {
		String method = "truncate()";
		LOGGER.entry(method, resolvedPropValue);

		String truncatedString = resolvedPropValue;
		if (resolvedPropValue != null && resolvedPropValue.length() > maxLength) {
			// The result is maxLength - 2 characters long, because five characters are cut and
			// three dots are added. For example, a 30-character value with maxLength 20 becomes 15
			// characters plus "...", 18 in all. A maxLength below 5 makes substring throw.
			truncatedString = resolvedPropValue.substring(0, maxLength - 5) + "...";
		}
		LOGGER.exit(method, truncatedString);

		return truncatedString;
	}

	@Override
	public String toString() {
		// With the no-argument constructor kitRoot stays null, so this call throws
		// NullPointerException for such instances.
		return this.kitRoot.getName();
	}

}

package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb.QuickDeployXmlConfiguration;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.util.QuickDeployMessageBuilderUtil;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Scans QD XML files , reads their content and converts them to instance of {@link QuickDeployXmlConfiguration}
 *
 * <B>Class Invariant :</B> This class defines scanner to scan quick deploy xml files.
 */
public class QuickDeployMediaScanner extends MediaScanner<QuickDeployXmlConfiguration> {	
	
	private File quickDeployDirectory = null;	
	private Path quickDeployConfigPath = null;
	private static final int QUICK_DEPLOY_DESC_LENGTH = 500;
	private static final int QUICK_DEPLOY_NAME_LENGTH = 128;
	
	

	/**
	 *  Properties loaded from the quick deploy mapping file
	 */
	private Properties quickDeployProperties=null;
	
	
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(QuickDeployMediaScanner.class
			.getName());
	
	/**
	 * Constructor to accept a file or directory path to scan
	 * @param quickDeployConfigPath
	 * @throws DeploymentCenterScannerException
	 */
	
	
	public QuickDeployMediaScanner(Path quickDeployConfigPath) throws DeploymentCenterScannerException {
		final String method = "QuickDeployMediaScanner()";
		LOGGER.entry(method, new Object[]{quickDeployConfigPath});
		
		this.quickDeployConfigPath = quickDeployConfigPath;	
		
			
		LOGGER.exit(method, void.class);
	}

	/**
	 * Scans all files recursively under the input paths and generated configurations for the configuration files.
	 * @return returns a map with the key as the path of the configuration file and the corresponding configuration
	 * @throws DeploymentCenterScannerException
	 * @throws IOException
	 */
	public Map<String, QuickDeployXmlConfiguration> scanConfiguration() throws DeploymentCenterScannerException, IOException {

		final String method = "scanConfiguration()";
		Set<Path> setOfPath = new HashSet<Path>();
		LOGGER.entry(method, new Object[]{Void.TYPE});
		
		// Store all deploy configurations found in input path
		Map<String, QuickDeployXmlConfiguration> deployConfigurations = new HashMap<String, QuickDeployXmlConfiguration>();
		
		// A directory input is walked recursively and every directory, the root included, goes
		// into the set; files are listed per directory later, so only directories are collected
		// here.
		if (Files.isDirectory(quickDeployConfigPath)) {
			
			Files.walkFileTree(quickDeployConfigPath, new SimpleFileVisitor<Path>() {
				@Override
				public FileVisitResult preVisitDirectory(final Path dir, final BasicFileAttributes attrs) throws IOException {

					setOfPath.add(dir);
					return FileVisitResult.CONTINUE;

				}

			});

		} else {
			
			// A plain file is kept as the only entry, and the name check against the file pattern
			// happens later in getQuickDeployConfigurations.
			setOfPath.add(quickDeployConfigPath);
		}

		// Any failure while reading the configurations is logged and swallowed, so the caller then
		// gets an empty map instead of an exception.
		try {
			deployConfigurations = getQuickDeployConfigurations(setOfPath);
		} catch (Exception e) {
			LOGGER.error("Unable to parse files :" + setOfPath + ",reason : " + e.getLocalizedMessage());
		}
		LOGGER.exit(method, deployConfigurations);
		return deployConfigurations;
	}
	
	
	/**
	 * @param quickDeployConfigurationPaths Set of paths to scan
	 * @return map of file path to deploy configuration
	 */
	private Map<String, QuickDeployXmlConfiguration> getQuickDeployConfigurations(Set<Path> quickDeployConfigurationPaths) {
		String quickDeployFilePattern = ScannerConfiguration.getProperty(
				"QUICK_DEPLOY_FILE_NAME_PATTERN");
		// Store all deploy configurations found in input path
		Map<String, QuickDeployXmlConfiguration> deployConfigurations = new HashMap<String, QuickDeployXmlConfiguration>();

		for (Path quickDeployConfigurationPath : quickDeployConfigurationPaths) {

			// The localization bundle is built separately for each path in the set, so each
			// directory resolves names only against its own property files.
			String quickDeployLocalizationFileNamePattern = ScannerConfiguration.getProperty("QUICK_DEPLOY_LOCALIZATION_PROPERTY_FILE_NAME");
			// Get files for localizing Display name and Description.
			Properties properties = generateAggregatedLocalizationFiles(quickDeployLocalizationFileNamePattern,
					quickDeployConfigurationPath.toFile(), "QUICK_DEPLOY__LOCALIZATION_BUNDLE_NAME_PATTERN");

			// This null check comes after the path has already been dereferenced for localization,
			// so it never guards that earlier call.
			if (quickDeployConfigurationPath != null) {
				File[] quickDeployFiles = null;
				
				// The branch tests the constructor's root path, not the current loop path, so
				// every entry of a directory walk takes the directory branch.
				if (Files.isDirectory(quickDeployConfigPath)) {

					LOGGER.info("Scanning folder : " + quickDeployConfigPath);

					// In case of folders get all xml files
					quickDeployFiles = getSelectedFiles(quickDeployConfigurationPath.toFile(),
							"QUICK_DEPLOY_FILE_NAME_PATTERN");
				} else {
					// The array always has one slot, and it stays null when the name does not
					// match the pattern; the loop below then gets a null file.
					quickDeployFiles = new File[1];
					LOGGER.info("File detected  : " + quickDeployConfigPath + "Scanning file : " + quickDeployConfigPath
							+ " for quick deploy configuration.");

					// In case of file directly add to list if it matches quickDeployFilePattern
					if (quickDeployConfigurationPath.toFile().getName().matches(quickDeployFilePattern)) {
						quickDeployFiles[0] = quickDeployConfigurationPath.toFile();
					} else {
						LOGGER.warn("File:  " + quickDeployConfigurationPath
								+ " do not match Quick Deploy configuration file naming convention. "
								+ "eg: for Quick deploy configuration 'quick_deploy_configuration' should be a part of configuration file name.");
					}
				}
				// The try block only covers parsing; a null entry here throws from the logging
				// calls, and that exception is caught in scanConfiguration.
				for (File quickDeployFile : quickDeployFiles) {
					LOGGER.info("Scannig file : " + quickDeployFile);

					logFileNameInformation(quickDeployFile.getPath());

					try {

						// Read xml file and convert to {@link QuickDeployXmlConfiguration} instance
						QuickDeployXmlConfiguration quickDeployConfig = readXMLConfiguration(quickDeployFile, QuickDeployXmlConfiguration.class);
						// File name and media path are set before localization and insertion, so
						// every stored configuration carries its source location.
						quickDeployConfig.setFilename(quickDeployFile.getName());
						quickDeployConfig.setMediaPath(quickDeployFile.getPath());

						LOGGER.info("Quick Deploy Configuration detected : "
								+ QuickDeployMessageBuilderUtil.getQuickDeployConfigurationInfo(quickDeployConfig, quickDeployFile.toString()));
						
						resolveLocalizedPropertyValues(properties, quickDeployConfig);
						// The map is keyed by file path, so a file reached twice is stored only
						// once, and the later read replaces the earlier one.
						deployConfigurations.put(quickDeployFile.getPath(), quickDeployConfig);
					} catch (Exception e) {
						// A scanner exception gets an extra log line with its reason; every
						// failure, scanner or otherwise, also gets the generic invalid-file
						// message.
						if (e instanceof DeploymentCenterScannerException) {
							final DeploymentCenterScannerException ex = (DeploymentCenterScannerException) e;
							LOGGER.error("Unable to parse files :" + quickDeployFile.getName() + " reason :" + ex.getLocalizedMessage());

						}
						LOGGER.error("Invalid file :" + quickDeployFile.getName()
								+ ".Ensure that the configuration file is of the supported format and its contents are syntactically correct ");
					}

				}

			}
		}
		
		return deployConfigurations;
	}

	/**
	 * Resolves localized display name and description of the quick deploy configuration.
	 * @param properties
	 * @param quickDeployConfig
	 */
	private void resolveLocalizedPropertyValues(Properties properties,QuickDeployXmlConfiguration quickDeployConfig) {
		final String method = "resolveLocalizedPropertyValues()";
		LOGGER.entry(method, new Object[]{quickDeployConfig,properties});
		
		
		//read config name for bundle key
		
		final String quickDeployConfigName=quickDeployConfig.getConfigName();
		
		// Resolve Localized name and description of quick deploy configuration if present
		// In case of no bundle key existence fall back to default display name
		quickDeployConfig.getDisplayName().setValue(
				getResolvedPropertyValue(properties, quickDeployConfigName, quickDeployConfig.getDisplayName().getValue(), QUICK_DEPLOY_NAME_LENGTH,"${configName}"));
		
		
		// Descriptions use the same key and fallback as the display name, but
		// QUICK_DEPLOY_DESC_LENGTH (500) is the limit.
		quickDeployConfig.getDescription().setValue(
				getResolvedPropertyValue(properties, quickDeployConfigName, quickDeployConfig.getDescription().getValue(),QUICK_DEPLOY_DESC_LENGTH,"${configName}"));
		
		
		LOGGER.exit(method, quickDeployConfig);
	}
	
	
	/**
	 * <p>Creates an instance of QuickDeployMediaScanner for the given software kit.
	 * Sets the quick deploy directory location for further scanning, if present.</p>
	 * <p>The quick deploy directory is optional; its absence is only logged.</p>
	 *
	 * @param kitRoot the software kit root
	 */


	public QuickDeployMediaScanner(final File kitRoot) throws DeploymentCenterScannerException {
		super(kitRoot);
		final String method = "QuickDeployMediaScanner()";
		LOGGER.entry(method, new Object[]{kitRoot});

		// The properties object is created here so that the scan methods and getMappingFile never
		// return null from a kit-based scanner.
		quickDeployProperties=new Properties();
		
		final String quickDeployDirNamePattern = ScannerConfiguration.getProperty("QUICK_DEPLOY_DIR_NAME_PATTERN");
		final boolean hasQuickDeployDir = FileUtils.containsDirectory(dcContributionsDirectory, quickDeployDirNamePattern);
		
		if (hasQuickDeployDir) {
			
      // Only the first matching directory is used when several match the pattern.
      quickDeployDirectory = FileUtils.getDirectories(dcContributionsDirectory, quickDeployDirNamePattern)[0];
			
		} else {
			// A missing quickdeploy directory is only logged; the scan methods then return empty
			// results.
			final String message = "Unable to locate dc_contribitions/quickdeploy directory in software kit [" + kitRoot.getPath()
					+ "]. It is optional to have property file inside location dc_contribitions/quickdeploy.";
			LOGGER.warn(message);
			
		}
		
		LOGGER.exit(method, void.class);
	}
	
	/**Method : scanForPropertyMappingFile
	 * scans for quick deploy properties in dc_contributions/quickdeploy inside software repo.
	 * 
	 * @return load properties with properties inside quick deploy property file	 
	 * @throws DeploymentCenterScannerException
	 */
	
	public Properties scanForPropertyMappingFile() throws DeploymentCenterScannerException
	{
		final String method = "scanForPropertyMappingFile()";
		LOGGER.entry(method, new Object[]{Void.TYPE});

		//Scan only if quick deploy directories are present
		if(quickDeployDirectory!=null)
		{
			final String mappingFileNamePattern = ScannerConfiguration.getProperty("QUICK_DEPLOY_MAPPING_FILE_NAME_PATTERN");
			final boolean hasMappingsFile = FileUtils.containsFile(quickDeployDirectory, mappingFileNamePattern);
			if(hasMappingsFile)
			{
				// Only the first file that matches the mapping pattern is loaded.
				final File quickDeployMapFile =getSelectedFiles(quickDeployDirectory, "QUICK_DEPLOY_MAPPING_FILE_NAME_PATTERN")[0];
				
				//load properties

				try(InputStream input = new FileInputStream(quickDeployMapFile))
				{			
					// Loading into the shared properties object merges keys, and a later load
					// overwrites values with the same key.
					quickDeployProperties.load(input);
				}catch(IOException e)
				{
					// A read failure is only logged, so the caller gets whatever was loaded
					// before.
					LOGGER.error(e.getMessage());
				}
			}
		}
		LOGGER.exit(method, Void.TYPE);
		return quickDeployProperties;
	}
	
	/**Method : getMappingFile
	 * 
	 * @return returns quickdeploy property mapping file
	 */
	public Properties getMappingFile()
	{
		return quickDeployProperties;
	}
	
	/**
	 * This loads the same mapping file as scanForPropertyMappingFile but always returns an empty
	 * list; its result is the side effect on quickDeployProperties.
	 */
	@Override
	public List<QuickDeployXmlConfiguration> scanComponent() throws DeploymentCenterScannerException {

		final String method = "scanComponent()";
		LOGGER.entry(method, new Object[]{Void.TYPE});
		// Store all deployable software files found in input path
		final List<QuickDeployXmlConfiguration> deployConfigurations = new ArrayList<QuickDeployXmlConfiguration>();
		
		//Scan only if quick deploy directories are present
		if(quickDeployDirectory!=null)
		{
			final String mappingFileNamePattern = ScannerConfiguration.getProperty("QUICK_DEPLOY_MAPPING_FILE_NAME_PATTERN");
			final boolean hasMappingsFile = FileUtils.containsFile(quickDeployDirectory, mappingFileNamePattern);
			if(hasMappingsFile)
			{
				final File quickDeployMapFile =getSelectedFiles(quickDeployDirectory, "QUICK_DEPLOY_MAPPING_FILE_NAME_PATTERN")[0];
				
				//load properties

				try(InputStream input = new FileInputStream(quickDeployMapFile))
				{			
					quickDeployProperties.load(input);
				}catch(IOException e)
				{
					LOGGER.error(e.getMessage());
				}
			}
		}

		
		LOGGER.exit(method, deployConfigurations);
		return deployConfigurations;

	}	
}

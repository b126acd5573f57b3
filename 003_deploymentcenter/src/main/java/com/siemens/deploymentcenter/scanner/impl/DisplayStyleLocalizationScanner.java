/*
 * Collects a kit's display style localization bundles into one DCLocaleMapper keyed by locale. The
 * constructor finds the display style directory once, the same way the display style scanner does.
 * scanComponent then looks inside it for the localization subdirectory and loads every file there
 * as a Properties bundle, taking the locale key from each file name. On success the result is a
 * one-element list, which holds an empty mapper when no localization directory exists. Any
 * IOException while loading aborts the scan with a DeploymentCenterScannerException.
 */
package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.CustomFileFilter;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.common.jaxb.DCLocaleMapper;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * This class scans the display style localization bundle files from the deployment center contributions directory.
 */
public class DisplayStyleLocalizationScanner extends MediaScanner<DCLocaleMapper> {
	/*
	 * a directory containing the component display style files and their localizations
	 */
	private File displayStyleDirectory = null;

	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DisplayStyleLocalizationScanner.class.getName());
	
	
	/**
	 * Constructor
	 * @param kitRoot
	 * @throws DeploymentCenterScannerException 
	 */
	public DisplayStyleLocalizationScanner(File kitRoot) throws DeploymentCenterScannerException {
		super(kitRoot);
		final String method ="DisplayStyleLocalizationScanner()";
		LOGGER.entry(method, kitRoot);
		String displayStyleDirNamePattern = ScannerConfiguration.getProperty("DISPLAYSTYLE_DIR_NAME_PATTERN");
		boolean hasDisplayStyleDIrectory = FileUtils.containsDirectory(dcContributionsDirectory, displayStyleDirNamePattern);
		if(hasDisplayStyleDIrectory) {
			displayStyleDirectory = FileUtils.getDirectories(dcContributionsDirectory, displayStyleDirNamePattern)[0];
		} else {
			String message = "Could not locate dc_contribitions/displaystyle directory in software kit ["+kitRoot.getPath()+"]. Perhaps there is no display style associated with this software.";
			LOGGER.warn(message);
		}
		LOGGER.exit(method, void.class);
	}

	/* (non-Javadoc)
	 * @see com.siemens.deploymentcenter.scanner.MediaScanner#scanComponent()
	 */
	@Override
	public List<DCLocaleMapper> scanComponent() throws DeploymentCenterScannerException {
		String localizationDirNamePattern = ScannerConfiguration
				.getProperty("LOCALIZATION_DIR_NAME_PATTERN");
		// Only this prefix's length is used: file names are cut at that position and not checked
		// against the prefix text.
		String componentDisplayStylePrefix = "componentDisplayStyleDCBundle_";
		DCLocaleMapper dcLocaleMapper = new DCLocaleMapper();
		if (FileUtils.containsDirectory(displayStyleDirectory,
				localizationDirNamePattern)) {
			// Only the first entry the filter accepts is taken as the localization directory.
			File localizationDir = displayStyleDirectory
					.listFiles(new CustomFileFilter(localizationDirNamePattern, true))[0];
			// Every file in the localization directory is loaded, with no further filtering by
			// name.
			File[] files = localizationDir.listFiles();
			for (File localeFile : files) {
				try {
					// the locale is the part of the file name between the bundle prefix and the extension
					String fileNameWithoutType = localeFile.getName().substring(0,
							localeFile.getName().lastIndexOf('.'));
					// For componentDisplayStyleDCBundle_de_DE.properties, the name without its
					// extension is componentDisplayStyleDCBundle_de_DE, and the locale key is
					// de_DE.
					String locale = fileNameWithoutType.substring(componentDisplayStylePrefix.length());
					Properties localeProperties = FileUtils.loadPropeties(localeFile.getParent(),
							localeFile.getName());
					// A later file that yields the same locale key replaces the earlier bundle in
					// the map.
					dcLocaleMapper.getLocaleMap().put(locale, localeProperties);
				} catch (IOException e) {
					LOGGER.warn(e.getLocalizedMessage());
					// The first file that fails stops the loop, so files after it are not loaded.
					throw new DeploymentCenterScannerException(e.getLocalizedMessage());
				}
			}
		} else {
			LOGGER.warn("Could not locate displaystyle"+File.separator+"lang directory in software kit ["+kitRoot.getPath()+"]. Hence localizations for components won't be processed.");
		}
		List<DCLocaleMapper> dcLocaleMapperList = new ArrayList<DCLocaleMapper>();
		dcLocaleMapperList.add(dcLocaleMapper);
		return dcLocaleMapperList;
	}

}

/*
 * Locates the display style directory nested inside the kit's deployable software option directory
 * and parses each matching XML file there into a DisplayStyle. The constructor does the lookup
 * once and stores the directory. scanComponent then reads from the stored directory, returning an
 * empty list when the kit has no software option directory.
 */
package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.common.jaxb.DisplayStyle;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Scans all software options displaysytle files and converts them to instances of {@link DisplayStyle}.
 */
public class SoftwareOptionsDisplayStyleMediaScanner extends MediaScanner<DisplayStyle> {

	
	/**The directory which contains software options display style files	 */
	private File softwareOptionsdisplayStyleDirectory = null;
	
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(SoftwareOptionsDisplayStyleMediaScanner.class
			.getName());

	/**
	 * A kit without a software option directory is accepted and leaves the display style directory
	 * null, but a kit that has one without a display style subdirectory makes construction fail
	 * with a DeploymentCenterScannerException.
	 */
	public SoftwareOptionsDisplayStyleMediaScanner(final File kitRoot) throws DeploymentCenterScannerException {
		super(kitRoot);
		
		final String method = "SoftwareOptionsDisplayStyleMedisScanner()";
		LOGGER.entry(method, new Object[]{kitRoot});

		final String softwareOptionsDirNamePattern = ScannerConfiguration.getProperty("DEPLOYABLE_SOFT_OPTION_DIR_NAME_PATTERN");
		final String displayStyleDirNamePattern = ScannerConfiguration.getProperty("DISPLAYSTYLE_DIR_NAME_PATTERN");
		final boolean hasDeployableSoftwareOptionDir = FileUtils.containsDirectory(dcContributionsDirectory, softwareOptionsDirNamePattern);
		if (hasDeployableSoftwareOptionDir) {
			// Index 0 is safe because containsDirectory just reported a match; only the first
			// matching directory is searched.
			final File softwareOptionsDirectory = FileUtils.getDirectories(dcContributionsDirectory, softwareOptionsDirNamePattern)[0];
			final boolean hasSoftwareOptionDisplayStyleDir = FileUtils.containsDirectory(softwareOptionsDirectory, displayStyleDirNamePattern);			
			if (!hasSoftwareOptionDisplayStyleDir){
				final String message = "Failed to locate dc_contribitions/softwareconfig/displaystyle directory in software kit ["
						+ kitRoot.getPath() + "]. Check if you have valid software media for execution.";
				LOGGER.warn(message);
				throw new DeploymentCenterScannerException(message);
			}
			
			// Same guard applies here: the check above has already thrown when no subdirectory
			// matched.
			softwareOptionsdisplayStyleDirectory = FileUtils.getDirectories(softwareOptionsDirectory, displayStyleDirNamePattern)[0];
		} else {
			LOGGER.info("DC Contributions Directory [" + kitRoot.getPath() + "] doesn't contain Deployable Software Options.");
		}

	
		LOGGER.exit(method, void.class);
		
	}

	@Override
	public List<DisplayStyle> scanComponent() throws DeploymentCenterScannerException {

		final String method = "scanComponent()";
		LOGGER.entry(method, new Object[]{Void.TYPE});
		final List<DisplayStyle> displayStyles = new ArrayList<DisplayStyle>();

		// Null only when the software option directory was missing, so the scan then yields an
		// empty list.
		if (softwareOptionsdisplayStyleDirectory != null ) {

			final File[] displayStyleFiles = getSelectedFiles(softwareOptionsdisplayStyleDirectory, "SOFTWARE_DISPLAYSTYLE_FILE_NAME");
			logFileNameInformation(softwareOptionsdisplayStyleDirectory.getPath());
			for (final File displayStyle : displayStyleFiles) {
				DisplayStyle displayStyleInstance = readXMLConfiguration(displayStyle, DisplayStyle.class);			
				// A file that fails to parse is logged and skipped, so fewer styles than files may
				// be returned.
				if (displayStyleInstance != null) {					
					displayStyles.add(displayStyleInstance);
				} else {
					LOGGER.warn("Failed to parse " + displayStyle.getAbsolutePath() + " to an instance of DisplayStyle.");
				}

			}
		}
		
		
		LOGGER.exit(method, displayStyles);
		return displayStyles;
	}

}

/*
 * Finds the display style directory under the kit's contributions directory once, when the scanner
 * is built, and later parses each matching XML file in it into a DisplayStyle. The constructor
 * reads the directory name pattern from ScannerConfiguration and stores the first matching
 * directory in a field. If no directory matches, it only logs a warning and leaves the field null.
 * scanComponent depends on that field: when it is null it returns an empty list, and otherwise it
 * returns one entry per file selected through the DISPLAYSTYLE_FILE_NAME_PATTERN key, in the order
 * getSelectedFiles returns them.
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
 * This class parses the component display style XML files from the deployment center contributions directory.
 */
public class ComponentDisplayStyleMediaScanner extends MediaScanner<DisplayStyle> {
	/*
	 * a directory containing the component display style files
	 */
	private File displayStyleDirectory = null;

	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(ComponentDisplayStyleMediaScanner.class.getName());
	
	/**
	 * Constructor
	 * @param kitRoot
	 * @throws DeploymentCenterScannerException 
	 */
	public ComponentDisplayStyleMediaScanner(File kitRoot) throws DeploymentCenterScannerException {
		super(kitRoot);
		final String method ="ComponentDisplayStyleMediaScanner()";
		LOGGER.entry(method, kitRoot);
		String displayStyleDirNamePattern = ScannerConfiguration.getProperty("DISPLAYSTYLE_DIR_NAME_PATTERN");
		// The existence check comes first so that the first-element lookup below only runs when a
		// matching directory exists.
		boolean hasDisplayStyleDirectory = FileUtils.containsDirectory(dcContributionsDirectory, displayStyleDirNamePattern);
		if(hasDisplayStyleDirectory) {
			// When several directories fit the pattern, only the first match is used.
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
	public List<DisplayStyle> scanComponent() throws DeploymentCenterScannerException {
		final String method ="scanComponent()";
		LOGGER.entry(method, void.class);
		List<DisplayStyle> displayStyles = new ArrayList<DisplayStyle>();
		// A null field here means the constructor found no display style directory, so an empty,
		// non-null list is returned.
		if(displayStyleDirectory != null) {
			// A configuration key name is passed here, whereas the constructor looked its pattern
			// up itself.
			File displayStyleFiles[] = getSelectedFiles(displayStyleDirectory,
					"DISPLAYSTYLE_FILE_NAME_PATTERN");

			logFileNameInformation(displayStyleDirectory.getPath());
			for (File displayStyle : displayStyleFiles) {
				// Results of readXMLConfiguration are added without a null check, unlike the
				// deployable component scanner, which skips null results.
				displayStyles.add(readXMLConfiguration(displayStyle, DisplayStyle.class));
			}
		}
		LOGGER.exit(method, displayStyles);
		return displayStyles;
	}
}

/*
 * Reads artifact definitions out of a software kit. The constructor first runs the base kit setup,
 * then finds the packages directory under the DC contributions directory that the base set, and
 * throws if there is none. scanComponent then lists the files in that directory that match the
 * configured artifact file pattern. It parses each file into an Artifact and returns the ones that
 * parse to a non-null bean.
 */
package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifact;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Scanner implementation for artifact XMLs under the Kit Root/dc_contributions/packages folder.
 * 
 */
public class ArtifactMediaScanner extends MediaScanner<Artifact> {

	/**
	 * Set only by the constructor; scanComponent reads from it.
	 */
	private File packagesDirectory = null;
	private static final DeploymentCenterLogger LOGGER =
			DeploymentCenterLogger.getLogger(ArtifactMediaScanner.class.getName());

	/**
	 * Constructor.
	 * 
	 * @param kitRoot
	 *            - Path to the un-zipped or un-tared software, Can't be null.
	 * @throws DeploymentCenterScannerException - Exception.
	 */
	public ArtifactMediaScanner(File kitRoot) throws DeploymentCenterScannerException {
		// Must come first: the base constructor rejects a null or invalid kit and sets
		// dcContributionsDirectory, which the next lines search.
		super(kitRoot);
		String method = "ArtifactMediaScanner()";
		LOGGER.entry(method, kitRoot);

		String packagesDirNamePattern = ScannerConfiguration.getProperty("PACKAGES_DIR_NAME_PATTERN");
		boolean hasPackagesDir = FileUtils.containsDirectory(dcContributionsDirectory, packagesDirNamePattern);
		if (hasPackagesDir) {
			// If several directories match the pattern, the first one returned is used.
			packagesDirectory = FileUtils.getDirectories(dcContributionsDirectory, packagesDirNamePattern)[0];
			LOGGER.exit(method, void.class);
		} else {
			String message = "Failed to locate dc_contribitions/packages directory in software kit [" + kitRoot.getPath()
					+ "]. Check if you have valid software media for execution.";
			LOGGER.warn(message);
			throw new DeploymentCenterScannerException(message);
		}
	}

	@Override
	public List<Artifact> scanComponent() throws DeploymentCenterScannerException {
		String method = "scanComponent()";
		LOGGER.entry(method, void.class);

		List<Artifact> artifacts = new ArrayList<>();
		File[] artifactFiles = getSelectedFiles(this.packagesDirectory, "ARTIFACTS_FILE_NAME_PATTERN");

		logFileNameInformation(this.packagesDirectory.getPath());

		for (File artifactFile : artifactFiles) {
			// A file that fails to parse throws, which stops the whole scan instead of skipping
			// that file.
			Artifact artifact = readXMLConfiguration(artifactFile, Artifact.class);
			if (artifact != null) {
				artifacts.add(artifact);
			} else {
				LOGGER.warn("Failed to parse " + artifactFile.getAbsolutePath() + " to an instance of artifact.");
			}
		}
		
		LOGGER.exit(method, artifacts);
		return artifacts;
	}

	

}

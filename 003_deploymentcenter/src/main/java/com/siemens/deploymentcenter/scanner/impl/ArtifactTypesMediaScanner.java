package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifact;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifacts;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Scanner implementation for artifactTypes XMls under the Kit Root/dc_contributions/Artifact Types folder.
 *
 */
public class ArtifactTypesMediaScanner extends MediaScanner<Artifacts> {
	
	private File artifactTypesDirectory = null;

	private static final DeploymentCenterLogger LOGGER =
			DeploymentCenterLogger.getLogger(ArtifactTypesMediaScanner.class.getName());

	/**
	 * Constructor.
	 * 
	 * @param kitRoot
	 *            - Path to the un-zipped or un-tared software, Can't be null.
	 * @throws DeploymentCenterScannerException - Exception.
	 */
	public ArtifactTypesMediaScanner(File kitRoot) throws DeploymentCenterScannerException {
		super(kitRoot);
		
		String method = "ArtifactTypesMediaScanner()";
		LOGGER.entry(method, kitRoot);

		String artifactTypesDirNamePattern = ScannerConfiguration.getProperty("ARTIFACT_TYPES_DIR_NAME_PATTERN");
		boolean hasArtifactTypesDir = FileUtils.containsDirectory(dcContributionsDirectory, artifactTypesDirNamePattern);
		// The artifact types directory is optional; when it is missing, the field stays null and
		// scanComponent returns an empty list.
		if (hasArtifactTypesDir) {
			artifactTypesDirectory = FileUtils.getDirectories(dcContributionsDirectory, artifactTypesDirNamePattern)[0];
		} else {
			LOGGER.info("DC Contributions Directory [" + kitRoot.getPath() + "] doesn't contain Artifact Types");
		}
		LOGGER.exit(method, void.class);
		
	}

	@Override
	public List<Artifacts> scanComponent() throws DeploymentCenterScannerException {
		String method = "scanComponent()";
		LOGGER.entry(method, void.class);
		
		List<Artifacts> artifactTypes = new ArrayList<>();
		if (artifactTypesDirectory != null) {
			
			/*
			 * Load properties from localization directory
			 */
			Properties properties = getLocalizationProperties(artifactTypesDirectory);
			/*
			 * Get artifact Types XML file
			 */
			File[] artifactTypeFiles = getSelectedFiles(this.artifactTypesDirectory, "ARTIFACT_TYPES_FILE_NAME_PATTERN");
			
			logFileNameInformation(this.artifactTypesDirectory.getPath());
			
			
			/*
			 * Process XML file with loaded properties.
			 */
			Artifacts scannedArtifactType;
			for (File artifactTypeFile : artifactTypeFiles) {
				scannedArtifactType = readXMLConfiguration(artifactTypeFile, Artifacts.class);
				if (scannedArtifactType != null) {
					// Localization must happen before the object is added, because the display
					// names are changed in place.
					resolveLocalizedArtifactTypesPropertyValues(scannedArtifactType, properties);
					artifactTypes.add(scannedArtifactType);
				} else {
					LOGGER.warn("Failed to parse " + artifactTypeFile.getAbsolutePath()
							+ " to an instance of artifact type.");
				}
			}
			
		}
		LOGGER.exit(method, artifactTypes);
		return artifactTypes;

	}
	
	/**
	 * Method to read and accordingly assign the values of the properties that are localized.
	 * 
	 * @param scannedArtifactType - the artifactType in which we have to assign the localized values.
	 * @param properties - contains the map of non-localized to localized values of specific properties.
	 */
	private void resolveLocalizedArtifactTypesPropertyValues(Artifacts scannedArtifactType, Properties properties) {
		String method = "resolveLocalizedArtifactTypesPropertyValues()";
		LOGGER.entry(method, scannedArtifactType, properties);
		
		if (properties != null && scannedArtifactType!=null && scannedArtifactType.getArtifact() != null) {
			for (Artifact artifact : scannedArtifactType.getArtifact()) {
				if (artifact.getDisplayName() != null) {
					// The display name itself is used as the lookup key, and when no entry exists
					// the original name is kept.
					artifact.setDisplayName(properties.getProperty(artifact.getDisplayName(), artifact.getDisplayName()));
				}
			}
		}
		LOGGER.exit(method, scannedArtifactType);
	}

}

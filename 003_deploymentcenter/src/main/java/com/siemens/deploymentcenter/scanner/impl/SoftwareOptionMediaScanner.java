/*
 * Finds the deployable software option directory inside the kit's contributions directory, parses
 * each matching XML file in it into a SoftwareOption with localized property texts, and marks the
 * kit's software identifier in the repository cache. The constructor locates the directory once
 * and leaves the field null when it is absent. scanComponent then either reads the files or, for a
 * null directory, records the identifier under the skipped entry and returns an empty list.
 */
package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.scanner.jaxb.Property;
import com.siemens.deploymentcenter.model.scanner.jaxb.SoftwareOption;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Properties;

/**
 * This class implements scanner for Software Option configuration files.
 */
public class SoftwareOptionMediaScanner extends MediaScanner<SoftwareOption> {

	/**
	 * Null when the kit has no deployable software option directory; scanComponent uses this to
	 * choose between scanning files and recording the kit as skipped.
	 */
	private File softwareOptionsDirectory = null;


	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(SoftwareOptionMediaScanner.class
			.getName());

	/**
	 * Creates an instance of SoftwareOptionMediaScanner to scan deployable software option files.
	 * Sets software options location for further scanning, if present.
	 * 
	 * @param kitRoot the software kit root
	 */

	public SoftwareOptionMediaScanner(final File kitRoot) throws DeploymentCenterScannerException {

		super(kitRoot);

		final String method = "SoftwareOptionMediaScanner()";
		LOGGER.entry(method, new Object[]{kitRoot});

		final String softwareOptionsDirNamePattern = ScannerConfiguration.getProperty("DEPLOYABLE_SOFT_OPTION_DIR_NAME_PATTERN");
		final boolean hasDeployableSoftwareOptionDir = FileUtils.containsDirectory(dcContributionsDirectory, softwareOptionsDirNamePattern);
		if (hasDeployableSoftwareOptionDir) {
			// Only reached after containsDirectory found a match, so index 0 exists; if several
			// directories match the pattern, only the first one returned is scanned.
			softwareOptionsDirectory = FileUtils.getDirectories(dcContributionsDirectory, softwareOptionsDirNamePattern)[0];
		} else {
			LOGGER.info("DC Contributions Directory [" + kitRoot.getPath() + "] doesn't contain Deployable Software Options.");
		}

		LOGGER.exit(method, void.class);
	}

	/*
	 * (non-Javadoc)
	 * scans deployable software option files in software repo.
	 * 
	 * @see com.siemens.deploymentcenter.scanner.MediaScanner#scanComponent()
	 */
	@Override
	public List<SoftwareOption> scanComponent() throws DeploymentCenterScannerException {

		final String method = "scanComponent()";
		LOGGER.entry(method, new Object[]{Void.TYPE});
		final List<SoftwareOption> softwareOptions = new ArrayList<SoftwareOption>();
		final RepositoryCache cacheInstance = RepositoryCache.getInstance();

		if (softwareOptionsDirectory != null) {
			// Loaded once from the option directory and shared by every file below; the resolver
			// leaves texts as written if this is null.
			final Properties properties = getLocalizationProperties(softwareOptionsDirectory);
			final File[] softwareOptionFiles = getSelectedFiles(softwareOptionsDirectory, "DEPLOYABLE_SOFT_OPTION_FILE_NAME_PATTERN");
			logFileNameInformation(softwareOptionsDirectory.getPath());
			for (final File softwareOptionFile : softwareOptionFiles) {
				final SoftwareOption scannedSoftwareOption = readXMLConfiguration(softwareOptionFile,SoftwareOption.class);
				if (scannedSoftwareOption != null) {
					// Looks for a property named supportedInstallTypes, ignoring case; any single
					// match is enough.
					final Optional <Property> softwareOptionSupportingInstall= scannedSoftwareOption.getProperty().stream().filter(property -> "supportedInstallTypes".equalsIgnoreCase(property.getName())).findAny();
          // Substring test on the value, so for example "install,upgrade" qualifies; the kit's
          // identifier, looked up by the manifest file path, is then added to the enabled entry,
          // with add called once per qualifying file.
          if (softwareOptionSupportingInstall.isPresent() && softwareOptionSupportingInstall.get().getValue().contains("install")) {
					cacheInstance.getChangeLogEnablementMap().get("enabled").add(cacheInstance.getManifestToSoftwareIdentifierMap().get(manifestFile.getPath()));
          }
					resolveLocalizedDeployableSofwareOptionPropertyValues(scannedSoftwareOption, properties);
					softwareOptions.add(scannedSoftwareOption);
				} else {
					// A file that does not parse is logged and left out, so the list can hold
					// fewer entries than there are files.
					LOGGER.warn("Failed to parse " + softwareOptionFile.getAbsolutePath() + " to an instance of SoftwareOptions.");
				}

			}

		} else {

			
			// With no option directory nothing is read and the returned list is empty; the
			// identifier goes to the skipped entry instead.
			cacheInstance.getChangeLogEnablementMap().get("skipped").add(cacheInstance.getManifestToSoftwareIdentifierMap().get(manifestFile.getPath()));
		}
		LOGGER.exit(method, softwareOptions);
		return softwareOptions;
	}

	/**Method : resolveLocalizedDeployableSofwareOptionPropertyValues
	 * 
	 * resolves localization properties of display name and description.
	 * @param scannedSoftwareOption
	 * @param properties
	 */

	private void resolveLocalizedDeployableSofwareOptionPropertyValues(SoftwareOption scannedSoftwareOption,Properties properties) {
		final String method = "resolveLocalizedDeployableComponenntPropertyValues()";
		LOGGER.entry(method, new Object[]{scannedSoftwareOption, properties});

		// A null bundle leaves every display name and description as written in the XML.
		if(properties!=null){
			// iterate over all properties and resolve their values
			for(final Property property: scannedSoftwareOption.getProperty()){
				if(property.getDisplayName()!=null) {
					// The current text serves as the lookup key and as its own fallback: with
					// display.name=Install Mode in the bundle, "display.name" becomes "Install
					// Mode", while a text missing from the bundle is kept unchanged.
					property.setDisplayName(properties.getProperty(property.getDisplayName(), property.getDisplayName()));
				}
				if(property.getDescription()!=null) {
					property.setDescription(properties.getProperty(property.getDescription(),property.getDescription()));
				}
			}
		}

		LOGGER.exit(method, scannedSoftwareOption);
	}
}

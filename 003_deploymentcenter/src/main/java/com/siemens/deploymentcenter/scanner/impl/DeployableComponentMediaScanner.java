/*
 * Loads deployable component definitions from XML files in the kit's deployable components
 * directory and replaces their user-visible texts with localized strings. The constructor finds
 * the directory once. scanComponent then loads that directory's localization properties and parses
 * each selected file into a Component. It drops files that parse to null and passes the rest
 * through resolveLocalizedDeployableComponenntPropertyValues before adding them. That step treats
 * each display name and description as a key into the properties and keeps the original text when
 * no entry exists. With no directory the list is empty; with null localization properties the
 * components keep their texts unchanged.
 */
package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.scanner.jaxb.Component;
import com.siemens.deploymentcenter.model.scanner.jaxb.Property;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class DeployableComponentMediaScanner extends MediaScanner<Component>{

	/*
	 * a directory which contains the deployable component files
	 */
	private File deployableComponentsDirectory = null;
	
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DeployableComponentMediaScanner.class.getName());

	/**
	 * Constructor.
	 *  
	 * @param kitRoot
	 * @throws DeploymentCenterScannerException 
	 */
	public DeployableComponentMediaScanner(File kitRoot) throws DeploymentCenterScannerException {
		super(kitRoot);
		final String method = "DeployableComponentMediaScanner()";
		LOGGER.entry(method, kitRoot);
		String deployableComponentsDirNamePattern = ScannerConfiguration.getProperty("DEPLOYABLE_COMP_DIR_NAME_PATTERN");
		boolean hasDeployableComponentsDir = FileUtils.containsDirectory(dcContributionsDirectory, deployableComponentsDirNamePattern);
		if(hasDeployableComponentsDir) {
			// Only the first directory that matches the pattern is kept.
			deployableComponentsDirectory = FileUtils.getDirectories(dcContributionsDirectory, deployableComponentsDirNamePattern)[0];
		} else {
			LOGGER.info("DC Contributions Directory ["+kitRoot.getPath()+"] doesn't contain Deployable Components");
		}
		LOGGER.exit(method, void.class);
	}

	/* (non-Javadoc)
	 * @see com.siemens.deploymentcenter.scanner.MediaScanner#scanComponent()
	 */
	@Override
	public List<Component> scanComponent() throws DeploymentCenterScannerException {
		final String method = "scanComponent()";
		LOGGER.entry(method, void.class);
		List<Component> deployableComponents = new ArrayList<Component>();
		if(deployableComponentsDirectory != null) {
			// Loaded once per scan and shared by every component below; the localizing method
			// accepts null here and then leaves all texts unchanged.
			Properties properties = getLocalizationProperties(deployableComponentsDirectory);
			File deployableComponentFiles[] = getSelectedFiles(deployableComponentsDirectory, "DEPLOYABLE_COMP_FILE_NAME_PATTERN");

			logFileNameInformation(deployableComponentsDirectory.getPath());
			// Each successfully read file yields one list entry, in the order the selected files are
			// returned.
			for (File deployableComponentFile : Arrays.asList(deployableComponentFiles)) {
				LOGGER.info("Scanning deployable component from file: " + deployableComponentFile.getAbsolutePath());
				// A null result logs a warning and the file is skipped.
				Component scannedComponent = readXMLConfiguration(deployableComponentFile, Component.class);
				if(scannedComponent != null) {
					LOGGER.info("Deployable Component: " + scannedComponent.getName() +" scanned successfully");
				} else {
					LOGGER.warn("Unable to scan deployable component from path: " + deployableComponentFile.getAbsolutePath() +", most probably the xml read/parse was unsuccessful.");
					continue;
				}
				// Localization runs only after the null check above, because it dereferences the
				// component.
				resolveLocalizedDeployableComponenntPropertyValues(scannedComponent, properties);
				deployableComponents.add(scannedComponent);
			}
		}
		LOGGER.exit(method, deployableComponents);
		return deployableComponents;
	}

	/**
	 * Rewrites texts in place on the given component. Each text is used as a key, and getProperty
	 * with the text itself as the default leaves it unchanged when the key is missing. For
	 * example, a display name "comp.name" becomes the value stored under that key if one exists,
	 * and otherwise stays "comp.name".
	 */
	private void resolveLocalizedDeployableComponenntPropertyValues(
			Component scannedComponent, Properties properties) {
		final String method = "resolveLocalizedDeployableComponenntPropertyValues()";
		LOGGER.entry(method, scannedComponent + ", " + properties);
		if (properties != null) {
		    // localize component display name
		    if(scannedComponent.getDisplayName()!=null && scannedComponent.getDisplayName().getValue()!=null){
		    	scannedComponent.getDisplayName().setValue(
				    properties.getProperty(
					    scannedComponent.getDisplayName().getValue(),
					    scannedComponent.getDisplayName().getValue()));
		    }
		    	
		    // localize component description
		    if(scannedComponent.getDescription()!=null && scannedComponent.getDescription().getValue()!=null){
		    	scannedComponent.getDescription().setValue(
				    properties.getProperty(
					    scannedComponent.getDescription().getValue(),
					    scannedComponent.getDescription().getValue()));
		    }
			// localize Display Name & description of all properties of component 
		    if(scannedComponent.getPropertyContribution()!=null
			    && scannedComponent.getPropertyContribution().getProperty()!=null){
				for (Property property : scannedComponent
						.getPropertyContribution().getProperty()) {
					// Property display names and descriptions are plain strings, so they are
					// replaced through setters rather than through a value wrapper.
					if (property.getDisplayName() != null) {
						property.setDisplayName(properties.getProperty(
								property.getDisplayName(),
								property.getDisplayName()));
					}
					if (property.getDescription() != null) {
						property.setDescription(properties.getProperty(
								property.getDescription(),
								property.getDescription()));
					}
				}
		    }
		}
		LOGGER.exit(method, scannedComponent);
	}
}

/*
 * Reads component identification rules from a single rules XML file in the kit's deployable
 * components directory and returns them as a flat list of Rule objects. The constructor resolves
 * that directory once from a configured name pattern and keeps the first match. When the directory
 * is absent it logs at info level and leaves the field null. scanComponent returns an empty list
 * when the directory or the rules file is missing. Otherwise it unmarshals a RuleSet from the
 * first matching file and turns any read or parse failure into a DeploymentCenterScannerException.
 */
package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.scanner.jaxb.Rule;
import com.siemens.deploymentcenter.model.scanner.jaxb.RuleSet;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

public class DeployableComponentIdentificationRulesMediaScanner extends MediaScanner<Rule> {

	/*
	 * a directory which contains the component identification rules file
	 */
	private File deployableComponentsDirectory = null;
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DeployableComponentIdentificationRulesMediaScanner.class.getName());

	/**
	 * Constructor
	 * @param kitRoot
	 * @throws DeploymentCenterScannerException 
	 */
	public DeployableComponentIdentificationRulesMediaScanner(File kitRoot) throws DeploymentCenterScannerException {
		super(kitRoot);
		final String method = "DeployableComponentIdentificationRulesMediaScanner()";
		LOGGER.entry(method, kitRoot);
		String deployableComponentsDirNamePattern = ScannerConfiguration.getProperty("DEPLOYABLE_COMP_DIR_NAME_PATTERN");
		boolean hasDeployableComponentsDir = FileUtils.containsDirectory(dcContributionsDirectory, deployableComponentsDirNamePattern);
		if(hasDeployableComponentsDir) {
			// The first matching directory wins; the same lookup with the same pattern key is made
			// by the deployable component and property mapping scanners.
			deployableComponentsDirectory = FileUtils.getDirectories(dcContributionsDirectory, deployableComponentsDirNamePattern)[0];
		} else {
			LOGGER.info("DC Contributions Directory ["+kitRoot.getPath()+"] doesn't contain Deployable Component to Feature Mapping");
		}
		
		LOGGER.exit(method, void.class);
	}

	@Override
	public List<Rule> scanComponent() throws DeploymentCenterScannerException {
		final String method = "scanComponent()";
		LOGGER.entry(method, void.class);
		List<Rule> rules = new ArrayList<Rule>();
		if(deployableComponentsDirectory != null) {
			// The pattern is looked up here for the containsFile check, and the same key is passed
			// again by name to getSelectedFiles below.
			String compIdentificationRulesFile = ScannerConfiguration.getProperty("COMPONENT_IDENTIFICATION_RULES_FILE_NAME_PATTERN");
			boolean hasRulesFile = FileUtils.containsFile(deployableComponentsDirectory, compIdentificationRulesFile);
			if(hasRulesFile) {
				// Only the first matching file is read; any other matching files are ignored.
				File mappingFile = getSelectedFiles(deployableComponentsDirectory, "COMPONENT_IDENTIFICATION_RULES_FILE_NAME_PATTERN")[0];
				try {
					RuleSet ruleSet = FileUtils.readXMLConfiguration(mappingFile, RuleSet.class);
					// A null rule list is skipped so that addAll is never called with null, and
					// the result stays empty.
					if(ruleSet.getRule() != null) {
						rules.addAll(ruleSet.getRule());
					}
				} catch (IOException | IllegalArgumentException | JAXBException e) {
					String message = "Unable to read component identification rule file, "+e.getLocalizedMessage();
					LOGGER.warn(message);
					throw new DeploymentCenterScannerException(message, e);
				}
			}
		}
		LOGGER.exit(method, rules);
		return rules;
	}
}

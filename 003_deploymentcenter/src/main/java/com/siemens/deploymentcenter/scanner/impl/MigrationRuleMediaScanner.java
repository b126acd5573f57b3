/*
 * Collects the migration rules shipped in a kit's deployable-components directory by parsing each
 * file that matches a configured name pattern into a MigrationRule. The constructor looks for that
 * directory under the inherited contributions directory and remembers it, and scanComponent then
 * reads from it. A kit without the directory is not an error here: the constructor only logs it,
 * and scanComponent returns an empty list.
 */
package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.scanner.jaxb.MigrationRule;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class MigrationRuleMediaScanner extends MediaScanner<MigrationRule> {


    /**
     * Stays null when the kit has no matching directory, and scanComponent uses that null to skip
     * scanning.
     */
    private File deployableComponentsDirectory = null;
    private static final String MIGRATION_RULE_XML = "migrationRule.xml";
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(MigrationRuleMediaScanner.class.getName());


    public MigrationRuleMediaScanner(final File kitRoot) throws DeploymentCenterScannerException {
        super(kitRoot);
        final String method = "MigrationRuleMediaScanner()";
        LOGGER.entry(method, kitRoot);
        final String deployableComponentsDirNamePattern = ScannerConfiguration.getProperty("DEPLOYABLE_COMP_DIR_NAME_PATTERN");
        final boolean hasDeployableComponentsDir = FileUtils.containsDirectory(dcContributionsDirectory, deployableComponentsDirNamePattern);

        if (hasDeployableComponentsDir) {
            // containsDirectory was checked first, so index 0 exists. When several directories
            // match, only the first one returned is scanned.
            deployableComponentsDirectory = FileUtils.getDirectories(dcContributionsDirectory, deployableComponentsDirNamePattern)[0];
        } else {
            LOGGER.info("DC Contributions Directory [" + kitRoot.getPath() + "] doesn't contain Deployable Components");
        }
        LOGGER.exit(method, void.class);
    }


    @Override
    public List<MigrationRule> scanComponent() throws DeploymentCenterScannerException {
        final String method = "scanComponent()";
        LOGGER.entry(method, void.class);
        List<MigrationRule> deployableMigrationRules = new ArrayList<>();
        if (deployableComponentsDirectory != null) {
            final File[] migrationRuleFiles = getSelectedFiles(deployableComponentsDirectory, "MIGRATION_RULE_FILE_NAME_PATTERN");
            // The logged path always names migrationRule.xml under the directory, whatever files
            // the pattern actually selected.
            logFileNameInformation(Paths.get(deployableComponentsDirectory.getPath(), MIGRATION_RULE_XML).toString());
            for (final File migrationRuleFile : migrationRuleFiles) {
                final MigrationRule migrationRule = readXMLConfiguration(migrationRuleFile, MigrationRule.class);
                // A null parse result is logged and skipped, and the remaining files are still
                // read.
                if (migrationRule != null) {
                    deployableMigrationRules.add(migrationRule);
                } else {
            LOGGER.warn("Failed to parse " + migrationRuleFile.getAbsolutePath() + " to an instance of MigrationRule.");
                }
            }
        }
        LOGGER.exit(method, deployableMigrationRules);
        return deployableMigrationRules;
    }
}

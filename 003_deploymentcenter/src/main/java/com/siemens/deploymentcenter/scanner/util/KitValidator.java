/*
 * Decides whether a directory is a kit by accepting either of two layouts. The first is a
 * directory holding a file that matches the manifest pattern read from ScannerConfiguration. The
 * second is a directory holding both a version-local XML file and a foundation feature XML file,
 * whose recorded version is exactly "10.1.0". validate tries the manifest layout first and falls
 * back to the second. A null root logs a warning and yields false.
 */
package com.siemens.deploymentcenter.scanner.util;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;

import java.io.File;

public class KitValidator {

    /** The LOGGER. */
    private final static DeploymentCenterLogger LOGGER =
            DeploymentCenterLogger.getLogger(KitValidator.class.getName());

    /**
     * Checks whether the given directory is a valid kit.
     *
     * @param kitRoot the kit root
     * @return true, if successful
     */
    public boolean validate(final File kitRoot) {
        String method = "validate()";
        LOGGER.entry(method,kitRoot);
        boolean result = false;
        // Neither helper checks kitRoot for null, so this guard is what keeps them from failing on
        // a null argument.
        if (kitRoot != null) {
            String manifestFileNamePattern = ScannerConfiguration.getProperty(MediaScannerConstants.MANIFEST_FILE_NAME_PATTERN);
            // Because || short-circuits, the second check, which resolves two more kit paths, only
            // runs when the manifest check has failed.
            result = isValidKitDirectory(manifestFileNamePattern, kitRoot) || isValidFoundation1010KitDirectory(manifestFileNamePattern,
                    kitRoot);
        } else {
            LOGGER.warn("Kit Root can not be null");
        }
        LOGGER.exit(method, result);
        return result;
    }

    private boolean isValidKitDirectory(final String manifestFileNamePattern, final File kitRoot) {
        String method = "isValidKitDirectory()";
        LOGGER.entry(method, manifestFileNamePattern);
        boolean isValidKitDirectory = false;
        boolean hasManifestFile = FileUtils.containsFile(kitRoot, manifestFileNamePattern);

        // The manifest result counts only together with isDirectory, so a plain file never passes
        // even if containsFile reports a match.
        if (kitRoot.isDirectory() && hasManifestFile) {
            isValidKitDirectory = true;
        }
        LOGGER.exit(method, isValidKitDirectory);
        return isValidKitDirectory;
    }
    
    private boolean isValidFoundation1010KitDirectory(final String manifestFileNamePattern, final File kitRoot) {
        String method = "isValidFoundation1010KitDirectory()";
        LOGGER.entry(method, manifestFileNamePattern,kitRoot);
        boolean isValidKitDirectory = false;
        File versionLocalXMLFile = MediaScannerUtil.getVersionLocalXMLFilePathInKit(kitRoot).toFile();
        File featureFoundationXMLFile = new File(MediaScannerUtil.getFoundationFeatureFilePath(kitRoot));
        // The version is only looked up once both XML files are known to exist.
        if (kitRoot.isDirectory() && versionLocalXMLFile.exists() && featureFoundationXMLFile.exists()) {
            // Calling equals on the literal makes a null version give false instead of throwing,
            // and the match is exact, so "10.1" or "10.1.1" is rejected.
            if("10.1.0".equals(MediaScannerUtil.getVersionFromVersionLocalFileInKit(kitRoot))){ 
                isValidKitDirectory = true;
            }   
        }
        LOGGER.exit(method, isValidKitDirectory);
        return isValidKitDirectory;
    }

}

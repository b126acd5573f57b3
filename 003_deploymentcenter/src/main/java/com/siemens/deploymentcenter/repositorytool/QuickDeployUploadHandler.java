/*
 * Uploads a batch of changed quick deploy configurations to the server and logs the outcome. The
 * caller passes a map from file path to parsed configuration. QDConfigManager.uploadComponents
 * sends them with a MediaUploader that is built anew from RepositoryConfiguration on each call.
 * They are placed against the repository root and the quick deploy configuration location. The
 * response status only picks which log line is written.
 */
package com.siemens.deploymentcenter.repositorytool;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb.QuickDeployXmlConfiguration;
import com.siemens.deploymentcenter.quickdeployconfigmanager.QDConfigManager;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;
import com.siemens.deploymentcenter.uploader.MediaUploader;

import java.util.Map;

/**
 * Uploads scanned quick deploy configurations to the Deployment Center server, as
 * {@link ScanResultsUploadHandler} does for software media.
 */
public class QuickDeployUploadHandler {

    private RepositoryConfiguration repositoryConfiguration;
    private QDConfigManager qdConfigManager;
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(QuickDeployUploadHandler.class.getName());

    public QuickDeployUploadHandler(QDConfigManager qdConfigManager, RepositoryConfiguration repositoryConfiguration) {
        this.repositoryConfiguration = repositoryConfiguration;
        this.qdConfigManager = qdConfigManager;
    }

    /**
     * Uploads the configurations, keyed by file path, and empties the map once the server has
     * answered; on a failure the map keeps them for the next upload.
     */
    public void uploadQDConfig(Map<String, QuickDeployXmlConfiguration> changedQDConfigMap, String currentThreadName)
            throws DeploymentCenterRestClientException, InterruptedException {

        MediaUploader uploader = repositoryConfiguration.buildMediaUploader();
        // currentThreadName is a prefix such as "[main] " and is prepended with no separator; the
        // map keys are listed one per line.
        LOGGER.info(currentThreadName + "Uploading Quick Deploy Configurations: " + System.lineSeparator() + System.lineSeparator()
                + String.join(System.lineSeparator(), changedQDConfigMap.keySet()) + System.lineSeparator());
        BaseResponse response = qdConfigManager.uploadComponents(changedQDConfigMap, repositoryConfiguration.getRepoRootLocation(),
                repositoryConfiguration.getRepoQDConfigurationLocation(), uploader);
        // Only status "000" counts as success. Any other status logs the header messages, but no
        // exception is thrown.
        if ("000".equals(response.getHeader().getStatus())) {
            LOGGER.info(currentThreadName + "Quick Deploy Configuration upload complete, Response Status : " + response.getHeader().getStatus());
        } else {
            LOGGER.error(currentThreadName + "Quick Deploy Configuration upload failed, Response Status : " + response.getHeader().getStatus()
                    + ", messages : " + response.getHeader().getMessages());
        }
        // Runs after any answer, success or not, so a failed status still drops the entries; only
        // an exception from uploadComponents skips this and leaves them in the map.
        changedQDConfigMap.clear();
    }
}

package com.siemens.deploymentcenter.quickdeployconfigmanager;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.dto.QuickDeployDTO;
import com.siemens.deploymentcenter.model.hibernate.AbstractBean;
import com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb.QuickDeployXmlConfiguration;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;
import com.siemens.deploymentcenter.uploader.MediaUploader;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class is responsible for uploading the quick deploy configuration metadata to the Deployment Center server.
 * 
 *
 */
public class QDConfigManager {

	public static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(QDConfigManager.class.getName());

	/**
	 * Will upload the available quick deploy configurations to Deployment Center server and return the result of the operation.
	 * 
	 * @param availableQDConfig
	 *            - the scanned quick deploy configurations that will be uploaded to the Deployment Center server.
	 * @param rootDirectory
	 *            - the path to the software repository on local filesystem
	 * @param qDConfigRootLocationFile
	 *            - the path of the directory where the quick deploy configuration file(s) resides.
	 * @param mediaUploader
	 *            - The media uploaded which will use the Deployment Center REST API to upload the quick deploy configuration metadata.
	 * @return The result of the upload. This should have a header with the response code and message and optional metadata with the number of quick deploy
	 *         configuration componenents found/added/upated in the DB depending on the operation that is being called for.
	 * @throws DeploymentCenterRestClientException if there is a connectivity or a service processing error.
	 * @throws DeploymentCenterScannerException if there is an error reading the quick deploy configuration.
	 */
	public BaseResponse uploadComponents(Map<String, QuickDeployXmlConfiguration> availableQDConfig, File rootDirectory, File qDConfigRootLocationFile,
			MediaUploader mediaUploader) throws DeploymentCenterRestClientException, DeploymentCenterScannerException {

		final String method = "uploadComponents()";
		LOGGER.entry(method, new Object[] { void.class });
		final BaseResponse uploadResponse;

		Map<String, Object> repositories = new HashMap<String, Object>();
		// A null configuration map yields an empty set, so the upload still runs with no quick
		// deploy entries.
		Set<QuickDeployDTO> parsedQuickDeployConfiguration = scanQDConfig(availableQDConfig);
		// An empty repository cache sends an empty string rather than "0"; otherwise the entry
		// count, e.g. 3 entries give "3".
		String contents = RepositoryCache.getInstance().getRepositorySoftwaresMap().isEmpty() ? "" : String.valueOf(RepositoryCache.getInstance()
				.getRepositorySoftwaresMap().size());
		repositories.put("repoContents", contents);
		repositories.put("repoRoot", rootDirectory.getAbsolutePath());
		repositories.put("quick_deploy_dto", parsedQuickDeployConfiguration);
		repositories.put("quick_deploy_config", qDConfigRootLocationFile.getAbsolutePath());
		final Set<AbstractBean> scannedComponents = new HashSet<AbstractBean>(1);
		scannedComponents.add(PlatformUtils.getLocalHostDetails());
		// Only the local host details are sent as components; configurations, paths and cache
		// count travel in the repositories map.
		uploadResponse = mediaUploader.uploadMediaContents("quickDeployConfig", scannedComponents, repositories);
		LOGGER.exit(method, uploadResponse);
		return uploadResponse;
	}
	
	/**
	 * Each map key is stored as the DTO file path and its value as the configuration; duplicates
	 * collapse only as far as QuickDeployDTO equality allows.
	 */
	private Set<QuickDeployDTO> scanQDConfig(Map<String, QuickDeployXmlConfiguration> qdConfigMap) {
		final String method = "scanQDConfig()";
		LOGGER.debugEntry(method, new Object[] { qdConfigMap });
		if (qdConfigMap == null) {
			return new HashSet<QuickDeployDTO>(0);
		}
		final Set<QuickDeployDTO> quickdeployDTOs = new HashSet<>();
		for (Map.Entry<String, QuickDeployXmlConfiguration> entry : qdConfigMap.entrySet()) {
			final QuickDeployDTO quickdeployDTO = new QuickDeployDTO();
			quickdeployDTO.setQuickDeployXmlConfiguration(entry.getValue());
			quickdeployDTO.setFilePath(entry.getKey());
			quickdeployDTOs.add(quickdeployDTO);
		}
		LOGGER.debugExit(method, quickdeployDTOs);
		return quickdeployDTOs;
	}

}

package com.siemens.deploymentcenter.repositorytool;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb.QuickDeployXmlConfiguration;
import com.siemens.deploymentcenter.repository.watcher.RepositoryEventMonitoringService;
import com.siemens.deploymentcenter.repository.watcher.RepositoryWatcher;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;
import com.siemens.deploymentcenter.scanner.impl.QuickDeployMediaScanner;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs once: it registers the quick-deploy directory for events, waits for the server connection,
 * then performs one full scan and upload.
 */
public class QuickDeployScanInitializer implements Runnable {

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(QuickDeployScanInitializer.class
        .getName());

    private QuickDeployUploadHandler quickDeployUploadHandler;

    private RepositoryWatcher repoWatcher;

    private Path quickDeployConfigPath;

    /**
     * Constructor that creates the {@link QuickDeployScanInitializer} with the supplied arguements.
     * 
     * @param quickDeployUploadHandler that initiates the scanner and sends the configurations over REST
     * @param repoWatcher {@link RepositoryWatcher} instance that listens to the changes in the directory
     * @param quickDeployConfigPath Path of the directory to be watched (quickdeploy)
     */
    public QuickDeployScanInitializer(QuickDeployUploadHandler quickDeployUploadHandler, RepositoryWatcher repoWatcher, Path quickDeployConfigPath) {

        this.quickDeployUploadHandler = quickDeployUploadHandler;
        this.repoWatcher = repoWatcher;
        this.quickDeployConfigPath = quickDeployConfigPath;

        // Shares the upload handler with the event monitoring singleton, so later file events
        // upload through the same handler.
        RepositoryEventMonitoringService.getInstance()
            .setQuickDeployUploadHandler(this.quickDeployUploadHandler);
    }

    @Override
    public void run() {

        // Registering before waiting means changes made during the wait are still captured as
        // events.
        try {

            /* Register the quickdeploy directory to the watch service */
            repoWatcher.registerPath(quickDeployConfigPath);

            RepositoryCache repositoryCache = RepositoryCache.getInstance();

            // Polls every 3 seconds with no time limit, so the thread blocks until the cache
            // reports a connected server or the thread is interrupted.
            while (!repositoryCache.isDCServerConnected()) {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException ex) {
                    // The interrupt flag is restored and the run ends, since the thread has been
                    // asked to stop.
                    Thread.currentThread().interrupt();
                    return;
                }
            }

            // initAndUploadQuickDeployConfig declares InterruptedException, which is caught
            // together with the other failures below.
            initAndUploadQuickDeployConfig(repositoryCache);

        } catch (DeploymentCenterScannerException | IOException | DeploymentCenterRestClientException | InterruptedException e) {
            // Every failure, including a failed watch registration, ends this run after logging;
            // there is no retry.
            LOGGER.error("Could not perform Quick Deploy Configuration scanning.");
            LOGGER.error(e.getLocalizedMessage());
        }
    }

    /**
     * @param repositoryCache
     * @throws IOException
     * @throws DeploymentCenterRestClientException
     * @throws DeploymentCenterScannerException
     * @throws InterruptedException
     */
    private void initAndUploadQuickDeployConfig(RepositoryCache repositoryCache) throws IOException, DeploymentCenterScannerException, DeploymentCenterRestClientException, InterruptedException {

        Map<String, QuickDeployXmlConfiguration> changedQDConfigMap = new HashMap<>();

        final String currentThreadName = "["+Thread.currentThread().getName()+"]";

        // A null root directory, as happens when the cache was never loaded, would throw a
        // NullPointerException here, and that exception is not caught.
        final Path quickDeployPath = Paths.get(repositoryCache.getQuickDeployRootDirectory());

        if (quickDeployPath.toFile().exists()) {

            LOGGER.info("Scanning " + quickDeployPath + " for Quick Deploy Configurations. \n");

            QuickDeployMediaScanner scanner = new QuickDeployMediaScanner(quickDeployPath);

            // Scan Quick Deploy configuration
            changedQDConfigMap.putAll(scanner.scanConfiguration());

            // The upload time is recorded even when nothing changed and before the upload itself,
            // so a failed upload still moves the timestamp forward.
            LocalDateTime currentTime = LocalDateTime.now();

            repositoryCache.setLastUploadTime(currentTime);
            LOGGER.info("Last upload time set to " + currentTime);

            // If there are changed qd-configs upload them.
            if (!changedQDConfigMap.isEmpty()) {
                quickDeployUploadHandler.uploadQDConfig(changedQDConfigMap, currentThreadName);
            }

        } else {
            // The warning names the parent, because the missing path is the quick_deploy_config
            // folder itself.
            LOGGER.warn("Unable to locate quick_deploy_config directory in location [" + quickDeployPath.getParent() + "].");
        }
    }
    
    /**
     * @return the quickDeployUploadHandler
     */
    public QuickDeployUploadHandler getQuickDeployUploadHandler() {
    
        return quickDeployUploadHandler;
    }
    
    
    /**
     * @param quickDeployUploadHandler the quickDeployUploadHandler to set
     */
    public void setQuickDeployUploadHandler(QuickDeployUploadHandler quickDeployUploadHandler) {
    
        this.quickDeployUploadHandler = quickDeployUploadHandler;
    }

    
    
}

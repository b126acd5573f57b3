package com.siemens.deploymentcenter.eventhandler;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb.QuickDeployXmlConfiguration;
import com.siemens.deploymentcenter.repository.watcher.RepositoryWatcher;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;
import com.siemens.deploymentcenter.scanner.impl.QuickDeployMediaScanner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.Map;

/**
 * Event handler implementation for handling scenarios when Quick Deploy configurations are being scanned.
 * 
 */
public class QuickDeployEventHandler implements EventHandler<QuickDeployXmlConfiguration> {
   private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(QuickDeployEventHandler.class.getName());

   /** base path where the Quick Deploy configuration was detected */
   private Path mediaPath;

   /** Repository watcher */
   private RepositoryWatcher repoWatcher;


   /**
    * parameterized consructor of {@link QuickDeployEventHandler} initialized with {@link Path}, and {@link RepositoryWatcher}
    * 
    * @param mediaPath
    *           {@link Path} path of where the Quick Deploy configuration was detected in file system
    * @param repoWatcher
    *           {@link RepositoryWatcher} watcher used for watching for file system changes
    */
   public QuickDeployEventHandler(final Path mediaPath, final RepositoryWatcher repoWatcher) {
      this.mediaPath = mediaPath;
      this.repoWatcher = repoWatcher;
   }


   /**
    * Registers the path for watching if it is a directory, scans it for Quick Deploy configurations and records the last upload
    * time.
    */
   @Override
   public void handleEvent(final Map<String, QuickDeployXmlConfiguration> changedMediaMap) {

      final RepositoryCache repositoryCache = RepositoryCache.getInstance();


      LOGGER.info("Scanning " + mediaPath + " for Quick Deploy Configurations. \n");

      final QuickDeployMediaScanner scanner = new QuickDeployMediaScanner(mediaPath);
      try {
         // Only directories are registered for watching; a file is scanned without registration.
         if (Files.isDirectory(mediaPath)) {
            repoWatcher.registerPath(mediaPath);
         }
         // Scanner errors are logged and swallowed, so partial results already put stay in the
         // map.
         changedMediaMap.putAll(scanner.scanConfiguration());
      } catch (DeploymentCenterScannerException | IOException e) {
         LOGGER.error("Could not process the request due to error. " + e.getLocalizedMessage());
      }

      // The upload time is set even when scanning fails.
      final LocalDateTime currentTime = LocalDateTime.now();
      repositoryCache.setLastUploadTime(currentTime);
      LOGGER.info("Last upload time set to " + currentTime);
   }
}

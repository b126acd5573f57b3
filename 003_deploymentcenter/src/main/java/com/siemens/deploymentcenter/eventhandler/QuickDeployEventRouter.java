package com.siemens.deploymentcenter.eventhandler;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb.QuickDeployXmlConfiguration;
import com.siemens.deploymentcenter.repository.watcher.RepositoryWatcher;
import com.siemens.deploymentcenter.repositorytool.QuickDeployUploadHandler;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;

import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.util.Map;

/**
 * Router class to route the events to {@link QuickDeployEventHandler} when a Quick Deploy configuration is changed. And to route the
 * scanned data to QuickDeployUploadHandler service for upload flow.
 */
public class QuickDeployEventRouter extends EventRouter {
   /** hold quickDeploy XMl Configurations. */
   private Map<String, QuickDeployXmlConfiguration> quickDeployConfigMap;

   /** {@link WatchEvent.Kind} passed from {@link RepositoryWatcher} when an event is triggered */
   private WatchEvent.Kind<?> eventType;

   /** {@link RepositoryWatcher} watcher used to watch events in file system */
   private RepositoryWatcher repoWatcher;

   /** {@link Path} the path of fileSystem where the Quick Deploy configuration is modified */
   private Path mediaPath;

   /** {@link EventHandler} Handler where the event is being invoked by the router */
   private EventHandler<QuickDeployXmlConfiguration> eventHandler;

   /**
    * Handler used to upload the scanned Quick Deploy configurations.
    */
   private QuickDeployUploadHandler quickDeployUploadHandler;

   private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(QuickDeployEventRouter.class.getName());


   public QuickDeployEventRouter(final Map<String, QuickDeployXmlConfiguration> quickDeployConfigMap, final WatchEvent.Kind<?> eventType,
         final RepositoryWatcher repoWatcher, final QuickDeployUploadHandler quickDeployUploadHandler, final Path mediaPath) {
      this.quickDeployConfigMap = quickDeployConfigMap;
      this.eventType = eventType;
      this.repoWatcher = repoWatcher;
      this.quickDeployUploadHandler = quickDeployUploadHandler;
      this.mediaPath = mediaPath;
   }


   /**
    * {@inheritDoc}
    */
   @Override
   public void routeEvent() {
      // Kinds are compared by identity, which holds because they are the StandardWatchEventKinds
      // constants. Delete events only log, and other kinds do nothing.
      if (StandardWatchEventKinds.ENTRY_CREATE == eventType || StandardWatchEventKinds.ENTRY_MODIFY == eventType) {
         eventHandler = new QuickDeployEventHandler(mediaPath, repoWatcher);
         eventHandler.handleEvent(quickDeployConfigMap);
      } else if (StandardWatchEventKinds.ENTRY_DELETE == eventType) {
         LOGGER.info("===== No action on Deletion of Quick Deploy Configuration  yet. This will be implemented in future =====");
      }
   }


   @Override
   public boolean isEventToBeSkipped() {
      return false;
   }


   @Override
   public void routeScannedDataToUploader() {
      // An empty map, for example after a delete event or a failed scan, sends no upload request.
      if (!quickDeployConfigMap.isEmpty()) {
         try {
            quickDeployUploadHandler.uploadQDConfig(quickDeployConfigMap, Thread.currentThread().getName());
         } catch (DeploymentCenterRestClientException | InterruptedException e) {
            LOGGER.error("Failed to execute Scan Quick Deploy Configuration request, reason: [" + e.getLocalizedMessage() + "]");
         }
      }

   }
}

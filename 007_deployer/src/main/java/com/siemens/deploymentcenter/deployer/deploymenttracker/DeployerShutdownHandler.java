package com.siemens.deploymentcenter.deployer.deploymenttracker;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.DateUtils;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.deployer.deploymenttracker.metrics.ExecutionMetricsBuilder;
import com.siemens.deploymentcenter.deployer.deploymenttracker.metrics.ExecutionSummary;
import com.siemens.deploymentcenter.watcher.DCDirectoryMonitorServiceUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZonedDateTime;
import java.util.Calendar;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * Shutdown hook to be triggered when Deployer is exiting.
 * The cached objects are retrieved and according to the type of termination
 * status of deployment, appropriate steps are taken.
 * <br>
 * <br>
 * For a <b>Successful Deployment</b>, i.e all the Artifacts in <tt>
 * DeploymentTasks.xml</tt> mapped to targets are deployed, the deployment
 * tracker file is deleted, the previous deployment
 * configuration files are renamed and new ones are copied
 * <br>
 * In case of <b>Abnormal Termination</b>, the generated attribute objects with
 * all the deployed, failed and not attempted deployments are used to create the
 * <tt>DC_DeploymentTaskTracker.xml</tt> at runtime for deployment of the remaining
 * artifacts
 * <br>
 *
 */
public class DeployerShutdownHandler
{

    /**
     * The logger is an instance field, so it is available inside the anonymous shutdown thread
     * through the enclosing instance.
     */
    private final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DeployerShutdownHandler.class
            .getCanonicalName());
    private DeploymentStatusCache cacheInstance;
    /**
     * Defaults to false, so the shutdown hook treats the run as partial unless
     * setDeploymentSuccessful(true) was called before the JVM began exiting.
     */
    private boolean isDeploymentSuccessful = false;

    public static DeployerShutdownHandler getInstance()
    {
        return InstanceProvider.INSTANCE;
    }

    public void addShutdownHook(final Path dataDirectory)
    {
        // The hook runs on JVM exit, including after an unhandled failure. Every step below must
        // cope with a cache that was only partly filled.
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            @Override
            public void run()
            {

                LOGGER.info("Initiating Shutdown");
                // The cache is read when the hook runs, not when the hook is registered, so it
                // reflects state at exit time.
                cacheInstance = DeploymentStatusCache.getCacheInstance();
                // If deployment never started, no metrics, tracker or watcher files are touched. A
                // successful flag still triggers the config copy further down.
                if (cacheInstance.isDeploymentStarted())
                {
                    // persist the deployment metrics to output directory
                    writeDeploymentMetricsData();
                    // deployer has partial completion status
                    // Do this only for Deploy call
                    if (!cacheInstance.isDiagnosticChecksOnly() && !isDeploymentSuccessful)
                    {
                        // 1) Write the data to deployment tracker file
                        writeTrackedDataToFile();
                        // 2) Deal with the Watcher Serialized file
                        if (DCDirectoryMonitorServiceUtil.isWatcherServiceEnabled())
                        {
                            // Serializing the watcher cache keeps monitoring state for the
                            // corrective run. On a successful deploy or a diagnostics-only run it
                            // is deleted instead.
                            DCDirectoryMonitorServiceUtil.serializeDcDirectoryMonitoringCacheInstance();
                        }

                    }
                    else if (DCDirectoryMonitorServiceUtil.isWatcherServiceEnabled())
                    {
                        // the deployment was a successful deployment, we can safely
                        // delete the previous serialized cached instance of watcher
                        // utility
                        DCDirectoryMonitorServiceUtil.deleteSerializedCacheInstance();
                    }
                }

                // deployment successful- copy the Configurations.xml file to <tcroot>\dc
                // directory for the next run
                if (isDeploymentSuccessful)
                {
                    // Each copy first renames the existing file in <tcroot>\dc, because Files.copy
                    // without REPLACE_EXISTING fails when the target already exists.
                    boolean configFileCopyStatus = copyDCConfigFileToTcRoot(dataDirectory, cacheInstance
                            .getTcRootPath());
                    boolean deploymentTaskFileCopyStatus = copyDeploymentTaskFileToTcRoot(dataDirectory, cacheInstance
                            .getTcRootPath(), cacheInstance.getDeploymentTasksFileName());
                    // After a successful run no tracker file should remain, so the next run starts
                    // fresh instead of resuming.
                    boolean deletionStatus = deleteOldDeploymentTrackerFile(cacheInstance);
                    LOGGER.info("Successful deployment detected- DC_DeploymentTaskTracker.xml deleted? "
                            + deletionStatus + ", " + "Configurations.xml" + " copied? "
                            + configFileCopyStatus + " and " + cacheInstance.getDeploymentTasksFileName()
                            + " copied? " + deploymentTaskFileCopyStatus);
                }

                // This message must be logged before log4j2 is shut down, or it would be lost.
                LOGGER.info("Shutdown complete.");
                // Shut down log4j2
                if (LogManager.getContext() instanceof LoggerContext)
                {
                    // Shutting down log4j2 explicitly flushes appenders. This stays the last step
                    // because nothing can be logged after it.
                    Configurator.shutdown((LoggerContext) LogManager.getContext());
                }
            }
        });
    }

    /**
     * Returns false when the copy throws IOException, for example when the source is missing or
     * the target still exists because the rename failed.
     */
    private boolean copyDCConfigFileToTcRoot(Path dataDirectory, String tcRootPath)
    {

        LOGGER.info("Copying the Configurations.xml to <tcroot>\\dc");
        boolean fileCopied = false;
        // This rename has to come before the copy. Otherwise an existing Configurations.xml makes
        // Files.copy throw FileAlreadyExistsException.
        renameMostRecentDCConfigFileInTcRoot(tcRootPath);
        File sourceFile = Paths.get(dataDirectory.toFile().getAbsolutePath(), "Configurations.xml")
                .toFile();
        // The target path uses cacheInstance.getTcRootPath() rather than the tcRootPath parameter.
        // Both are the same value at the one caller.
        File targetFile = Paths.get(cacheInstance.getTcRootPath(), "dc", "Configurations.xml").toFile();
        try
        {
            Files.copy(sourceFile.toPath(), targetFile.toPath());
            fileCopied = true;
        }
        catch (IOException e)
        {
            LOGGER.error("Copying of " + "Configurations.xml" + " from: " + sourceFile.getAbsolutePath()
                    + " into " + targetFile.getAbsolutePath() + " failed: " + e.getLocalizedMessage(), e);
        }
        return fileCopied;

    }

    private void renameMostRecentDeploymentTaskFileInTcRoot(String tcRootPath)
    {
        Path tcrootDcDir = Paths.get(tcRootPath, "dc");
        // listFiles returns null when the dc directory does not exist. Any of the three known task
        // file names counts as the previous task file.
        File[] deploymentTaskFileToRename = tcrootDcDir.toFile().listFiles((dir, name) ->
            {
                return "DeploymentTasks.xml".equals(name)
                        || "DeploymentTasksInstall.xml".equals(name)
                        || "DeploymentTasksUpdate.xml".equals(name);
        });

        // keep the previous deployment task file by appending a timestamp to its name
        if (deploymentTaskFileToRename != null && deploymentTaskFileToRename.length > 0)
        {
            // Example: DeploymentTasks.xml becomes DeploymentTasks_2024_03_05_14-07-09.xml. The
            // cut keeps everything before ".xml". Pattern letters follow whatever DateUtils
            // applies, and with SimpleDateFormat "YYYY" is the week-based year.
            String timeStampToAppend = DateUtils.getFormattedDate(Calendar.getInstance().getTime(),
                    "_YYYY_MM_dd_HH-mm-ss");
            File renamedDeploymentTaskFile = Paths.get(tcrootDcDir.toString(), deploymentTaskFileToRename[0].getName()
                    .substring(0, deploymentTaskFileToRename[0].getName().indexOf("xml") - 1)
                    + timeStampToAppend + "." + "xml").toFile();
            // Only the first match is renamed. If several task files exist, the others stay and
            // may block a copy that uses the same name.
            if (deploymentTaskFileToRename[0].renameTo(renamedDeploymentTaskFile))
            {
                LOGGER.info("Successfully renamed " + deploymentTaskFileToRename[0].getAbsolutePath() + " to: "
                        + renamedDeploymentTaskFile.getAbsolutePath());
            }
            else
            {
                LOGGER.info("Failed to rename " + deploymentTaskFileToRename[0].getAbsolutePath() + " to: "
                        + renamedDeploymentTaskFile.getAbsolutePath());
            }
        }
        else
        {
            // Creates <tcroot>\dc when it is missing or holds no task file, so the copy that
            // follows has a parent directory. This only creates one level.
            tcrootDcDir.toFile().mkdir();
        }
    }

    private boolean copyDeploymentTaskFileToTcRoot(Path dataDirectory, String tcRootPath,
            String deploymentTaskFileName)
    {

        LOGGER.info("Copying the " + deploymentTaskFileName + " to <tcroot>\\dc");
        boolean fileCopied = false;
        // This rename has to come before the copy, for the same reason as Configurations.xml:
        // Files.copy does not overwrite.
        renameMostRecentDeploymentTaskFileInTcRoot(tcRootPath);
        File srcFile = new File(dataDirectory.toAbsolutePath() + File.separator + deploymentTaskFileName);
        File targetFile = new File(cacheInstance.getTcRootPath() + File.separator + "dc" + File.separator
                + deploymentTaskFileName);
        try
        {
            Files.copy(srcFile.toPath(), targetFile.toPath());
            fileCopied = true;
        }
        catch (IOException e)
        {
            LOGGER.error("Copying of " + deploymentTaskFileName + " from: " + srcFile.getAbsolutePath() + " into "
                    + targetFile.getAbsolutePath() + " failed: " + e.getLocalizedMessage(), e);
        }
        return fileCopied;

    }

    private void renameMostRecentDCConfigFileInTcRoot(String tcRootPath)
    {
        Path tcrootDcDir = Paths.get(tcRootPath, "dc");
        File[] configFileToRename = tcrootDcDir.toFile().listFiles((dir, name) ->
            {
                return "Configurations.xml".equals(name);
        });

        if (configFileToRename != null && configFileToRename.length > 0)
        {
            String timeStampToAppend = DateUtils.getFormattedDate(Calendar.getInstance().getTime(),
                    "_YYYY_MM_dd_HH-mm-ss");
            // Example: Configurations.xml becomes Configurations_2024_03_05_14-07-09.xml. Second
            // precision means two renames within the same second would collide and the rename
            // would fail.
            File newConfigNameFile = new File(tcrootDcDir.toString() + File.separator + "Configurations"
                    + timeStampToAppend + "." + "xml");
            if (configFileToRename[0].renameTo(newConfigNameFile))
            {
                LOGGER.info("Successfully renamed " + configFileToRename[0].getAbsolutePath() + " to: "
                        + newConfigNameFile.getAbsolutePath());
            }
            else
            {
                LOGGER.info("Failed to rename " + configFileToRename[0].getAbsolutePath() + " to: "
                        + newConfigNameFile.getAbsolutePath());
            }
        }
        else
        {
            // Creates <tcroot>\dc when no Configurations.xml exists, so the copy's target
            // directory exists.
            tcrootDcDir.toFile().mkdir();
        }
    }

    private void writeTrackedDataToFile()
    {
        Path path = null;
        // A blank or whitespace-only TC_ROOT is treated like a missing one, and the tracker falls
        // back to the Java temp directory.
        if (cacheInstance.getTcRootPath() != null && !cacheInstance.getTcRootPath().trim().isEmpty())
        {
            // XML file should be created irrespective of Deployment Status
            path = Paths.get(cacheInstance.getTcRootPath(), "DC_DeploymentTaskTracker.xml");
        }
        else
        {
            LOGGER.warn("TC_ROOT property is not set. Tracker file will be created in Java Temp directory");
            path = Paths.get(cacheInstance.getJavaTempDir(), "DC_DeploymentTaskTracker.xml");
        }

        DeploymentTrackerProviderUtil trackerUtil = DeploymentTrackerProviderUtil.getInstance();
        // Environment variables are filled from system properties only if nothing populated them
        // earlier, so values already set are not overwritten.
        if (!trackerUtil.isEnvironmentVariablesInitialized())
        {
            // there could be a chance that execution failed so badly, that the cache is not
            // updated via the Ant Listener, in such cases add them directly to this cache
            // through their holder class
            trackerUtil.setEnvironmentVariablesToCache(cacheInstance);
        }
        trackerUtil.addEnvironmentAttributestoTracker(cacheInstance);
        // When no artifact failed on execution, the exit was abnormal. Every not-yet-executed
        // artifact must then be written as pending so the next run resumes them.
        if (!cacheInstance.isDeploymentFailedOnArtifactExecution())
        {
            // we detected abnormal termination - all the remaining
            // mapped artifacts and targets have still to be executed
            // in the next run
            LOGGER.info("Abnormal termination detected. Building pending tag for tracker file explicitly");
            // Pending is built only once. A second call would append duplicate pending entries.
            if (cacheInstance.getExecutionTask().getPending() == null)
            {
                trackerUtil.buildExecutionTaskForPending(cacheInstance);
            }
        }

        // remove the tracker file of the previous run
        deleteOldDeploymentTrackerFile(cacheInstance);
        // create the new deployment tracker file
        createNewDeploymentTrackerFile(path);
    }

    private void createNewDeploymentTrackerFile(Path path)
    {
        try
        {
            // On IOException no tracker is written and the failure is only logged as a warning.
            // The shutdown continues.
            FileUtils.createXMLFile(cacheInstance.getExecutionTask(), path.toFile());
            LOGGER.info("Data written to deployment tracker file successfully");
        }
        catch (IOException e)
        {
            // can't help much, but log error stating that the tracker file
            // was not built
            LOGGER.warn("Failed to create deployment tracker file, reason :" + e.getLocalizedMessage());
        }
    }

    private boolean deleteOldDeploymentTrackerFile(DeploymentStatusCache cacheInstance)
    {
        // Without TC_ROOT there is no tracker path to delete, so this reports false instead of
        // failing on Paths.get.
        if (cacheInstance.getTcRootPath() == null)
        {
            return false;
        }
        final Path filePath = Paths.get(cacheInstance.getTcRootPath(), "DC_DeploymentTaskTracker.xml");
        boolean fileDeleted = false;
        try
        {
            // Returns false when the file was already absent, which is normal for a first run.
            fileDeleted = Files.deleteIfExists(filePath);
        }
        catch (IOException ex)
        {
            LOGGER.error("Failed to delete deployment tracker file " + filePath, ex);
        }
        return fileDeleted;
    }

    private void writeDeploymentMetricsData()
    {
        final String methodName = "writeDeploymentMetricsData()";
        LOGGER.entry(methodName, void.class);

        ExecutionSummary summaryInstance = ExecutionSummary.getInstance();
        ExecutionMetricsBuilder metricsBuilderInstance = ExecutionMetricsBuilder.getInstance();

        summaryInstance.setEndTime(ZonedDateTime.now());
        // Total steps is the number of recorded step executions, so 0 when nothing ran.
        summaryInstance.setTotalSteps(metricsBuilderInstance.getStepExecutionList().size());
        try
        {
            metricsBuilderInstance.writeDeploymentMetrics();
        }
        catch (IOException e)
        {
            LOGGER.warn("Could not write deploy metrics data, reason: [" + e.getLocalizedMessage()
                    + "], deploy metrics cannot be generated.");
        }
        LOGGER.exit(methodName, void.class);
    }

    /**
     * Holder idiom: the singleton is created lazily, and thread-safely, on first getInstance().
     */
    private static class InstanceProvider
    {

        /**
         * One shared instance means isDeploymentSuccessful set by the deployer is the value the
         * shutdown hook reads.
         */
        private static final DeployerShutdownHandler INSTANCE = new DeployerShutdownHandler();
    }

    private DeployerShutdownHandler()
    {

    }

    public boolean isDeploymentSuccessful()
    {
        return isDeploymentSuccessful;
    }

    public void setDeploymentSuccessful(boolean isDeploymentSuccessful)
    {
        this.isDeploymentSuccessful = isDeploymentSuccessful;
    }
}

/*
 * Process-wide singleton holding the watcher's shared state: the directories to watch, the
 * temporary output directory, the service instance, run flags, the time window used to filter
 * files and two maps. DCDirectoryMonitorService adds one delta entry per source path, and the root
 * path map is handed to DCDirectoryMonitorServiceUtil.populateRootPathMap. The collections are
 * built in the private constructor and returned directly by their getters, so callers change them
 * in place. No synchronization is done here.
 */
package com.siemens.deploymentcenter.watcher;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DCDirectoryMonitorServiceCache
{

    private List<Path> directoriesToWatch;
    private Path tempWatcherOutputDirectory;
    private DCDirectoryMonitorService watcherService;
    private boolean isWatchServiceStarted;
    private boolean diagnosticChecksOnly;
    /**
     * Keyed by source path string; DCDirectoryMonitorService only adds a key that is not yet
     * present.
     */
    private Map<String, DCDeltaTransferObject> deltaChangesMapper;
    /**
     * Epoch milliseconds; the default of 0 is read by the file walker as no bound.
     */
    private long startTimeThreshold;
    private long endTimeThreshold;
    private boolean tempDirectoryCleanupEnabled;
    /**
     * Final and built once, so getRootPathMap returns the same map for the life of the process.
     */
    private final Map<Path, Path> rootPathMap;

    /**
     * Private, so the only instance is the one held by InstanceProvider.
     */
    private DCDirectoryMonitorServiceCache()
    {
        this.directoriesToWatch = new ArrayList<>();
        this.deltaChangesMapper = new HashMap<>();
        this.rootPathMap = new HashMap<>();
    }

    /**
     * Each call returns the same object; JVM class initialization runs once, even when the first
     * calls arrive at the same time.
     */
    public static DCDirectoryMonitorServiceCache getInstance()
    {
        return InstanceProvider.INSTANCE;
    }

    public boolean isDiagnosticChecksOnly()
    {
        return diagnosticChecksOnly;
    }

    public void setDiagnosticChecksOnly(boolean diagnosticChecksOnly)
    {
        this.diagnosticChecksOnly = diagnosticChecksOnly;
    }

    public Path getTempWatcherOutputDirectory()
    {
        return tempWatcherOutputDirectory;
    }

    public void setTempWatcherOutputDirectory(Path tempWatcherOutputDirectory)
    {
        this.tempWatcherOutputDirectory = tempWatcherOutputDirectory;
    }

    public DCDirectoryMonitorService getWatcherService()
    {
        return watcherService;
    }

    public void setWatcherService(DCDirectoryMonitorService watcherService)
    {
        this.watcherService = watcherService;
    }

    public boolean isWatchServiceStarted()
    {
        return isWatchServiceStarted;
    }

    public void setWatchServiceStarted(boolean isWatchServiceStarted)
    {
        this.isWatchServiceStarted = isWatchServiceStarted;
    }

    public List<Path> getDirectoriesToWatch()
    {
        return directoriesToWatch;
    }

    public Map<String, DCDeltaTransferObject> getDeltaChangesMapper()
    {
        return deltaChangesMapper;
    }

    public Map<Path, Path> getRootPathMap()
    {
        return rootPathMap;
    }

    public long getStartTimeThreshold()
    {
        return startTimeThreshold;
    }

    public void setStartTimeThreshold(long startTimeThreshold)
    {
        this.startTimeThreshold = startTimeThreshold;
    }

    public long getEndTimeThreshold()
    {
        return endTimeThreshold;
    }

    public void setEndTimeThreshold(long endTimeThreshold)
    {
        this.endTimeThreshold = endTimeThreshold;
    }

    public boolean isTempDirectoryCleanupEnabled()
    {
        return tempDirectoryCleanupEnabled;
    }

    public void setTempDirectoryCleanupEnabled(boolean tempDirectoryCleanupEnabled)
    {
        this.tempDirectoryCleanupEnabled = tempDirectoryCleanupEnabled;
    }

    /**
     * Provides a singleton instance using lazy-loading
     */
    private static class InstanceProvider
    {
        private static final DCDirectoryMonitorServiceCache INSTANCE = new DCDirectoryMonitorServiceCache();
    }

}

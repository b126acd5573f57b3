/*
 * An Ant task that, for the task value "transfer", starts the directory monitoring service through
 * DCDirectoryMonitorServiceUtil. It does so only when the watcher is enabled and the shared cache
 * singleton does not report it as started; otherwise it only logs. A blank task value fails in
 * validateTask, and any other value fails the build in execute.
 */
package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.watcher.DCDirectoryMonitorServiceCache;
import com.siemens.deploymentcenter.watcher.DCDirectoryMonitorServiceUtil;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class WatcherServiceExecutor extends Task
{
    private String task;
    /**
     * This defaults to true and is passed unchanged to the trigger call.
     */
    private boolean cleanUp = true;

    @Override
    public void execute() throws BuildException
    {
        validateTask();
        DCDirectoryMonitorServiceCache cacheInstance = DCDirectoryMonitorServiceCache.getInstance();

        if ("transfer".equalsIgnoreCase(task))
        {
            if (DCDirectoryMonitorServiceUtil.isWatcherServiceEnabled())
            {
                // The started state is read from the process-wide cache, so a later execution in
                // the same JVM skips triggering while that cache reports the service as started.
                if (!cacheInstance.isWatchServiceStarted())
                {
                    // Trigger directory monitoring service to detect and migrate change artifacts
                    DCDirectoryMonitorServiceUtil.triggerDCDirectoryMonitoringService(cacheInstance, cleanUp);
                }
                else
                {
                    log("Skip triggering delta change migration, reason: [the service is already running].");
                }
            }
            else
            {
                log("Cannot start watcher service, reason: [watcher service is not enabled]");
            }
        }
        else
        {
            // Any value other than "transfer", compared ignoring case, reaches this branch.
            throw new BuildException("Invalid value '" + task + "' found for attribute 'task' in element <watcher>. The only permissible values are : 'start' / 'stop'");
        }

    }

    private void validateTask()
    {
        if (task == null || task.trim().isEmpty())
        {
            throw new BuildException("'task' attribute cannot be empty or null");
        }
    }

    public String getTask()
    {
        return task;
    }

    /**
     * Sets the task to be executed.
     * 
     * @param task
     *            the task; the only value acted upon is <code>transfer</code>
     */
    public void setTask(String task)
    {
        this.task = task;
    }

    public boolean isCleanUp()
    {
        return cleanUp;
    }

    /**
     * Clean-up flag passed on to the directory monitoring service when it is triggered.
     */
    public void setCleanUp(boolean cleanUp)
    {
        this.cleanUp = cleanUp;
    }
}

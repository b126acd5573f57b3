/*
 * Walks a directory tree and collects the string paths of regular files whose last-modified time
 * lies inside an inclusive window and whose file name fully matches an optional regex. visitFile
 * runs three checks on each entry, appends matches to one list that this instance keeps for its
 * whole life, logs the result and continues. Entries that cannot be visited are logged and
 * skipped, so one failure does not stop the walk. A threshold of 0 removes that bound, and a null
 * or blank pattern accepts every name.
 */
package com.siemens.deploymentcenter.watcher;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DCDirectoryMonitorFileWalker extends SimpleFileVisitor<Path>
{
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DCDirectoryMonitorFileWalker.class.getName());

    private long startTimeThreshold;
    private long endTimeThreshold;
    private String fileSearchPattern;
    /**
     * Created once in the constructor and never cleared, so walking several trees with the same
     * instance gathers the paths of all of them into this list.
     */
    private List<String> fileList;

    @Override
    public FileVisitResult visitFile(Path path, BasicFileAttributes basicFileAttributes)
    {
        String methodName = "visitFile()";
        LOGGER.entry(methodName, new Object[]
        { path });
        // All three checks run before the isRegularFile test, so the modification time is read
        // even for non-regular entries; the values are kept for the log line below.
        boolean isFileModifiedAfterStartTimeThreshold = isFileModifiedAfterStartTimeThreshold(path);
        boolean isFileModifiedBeforeEndTimeThreshold = isFileModifiedBeforeEndTimeThreshold(path);
        boolean isFileTypeToBeSearched = isFileTypeToBeSearched(path);
        if (basicFileAttributes.isRegularFile() && isFileModifiedAfterStartTimeThreshold && isFileModifiedBeforeEndTimeThreshold && isFileTypeToBeSearched)
        {
            fileList.add(path.toString());
        }

        LOGGER.info("File scanning status for " + path + " between startTimeThreshold=" + new Date(startTimeThreshold) + " and " + "endTimeThreshold=" + new Date(endTimeThreshold) + ": " + "[isRegularFile="
                + basicFileAttributes.isRegularFile() + ", " + "file modified after start time threshold =" + isFileModifiedAfterStartTimeThreshold + ", " + "file modified before end time threshold ="
                + isFileModifiedBeforeEndTimeThreshold + ", " + "file to be searched = " + isFileTypeToBeSearched);
        LOGGER.exit(methodName, FileVisitResult.CONTINUE);
        return FileVisitResult.CONTINUE;
    }

    private boolean isFileTypeToBeSearched(Path path)
    {
        boolean isFileTypeToBeSearched = false;
        // String.matches needs the whole name to match, e.g. pattern .*xml accepts a.xml but not
        // a.xml.bak; only the file name is tested, not its parent directories.
        if (fileSearchPattern == null || fileSearchPattern.trim().isEmpty() || path.toFile().getName().matches(fileSearchPattern))
        {
            isFileTypeToBeSearched = true;
        }
        return isFileTypeToBeSearched;
    }

    private boolean isFileModifiedAfterStartTimeThreshold(Path path)
    {
        boolean isFileModifiedAfterStartTimeThreshold = false;
        // Zero means no lower bound. File.lastModified returns 0 when the time cannot be read, and
        // such a file fails any non-zero start threshold.
        if (startTimeThreshold == 0)
        {
            isFileModifiedAfterStartTimeThreshold = true;
        }
        else
        {
            Date thresholdTime = new Date(startTimeThreshold);
            Date modifiedTime = new Date(path.toFile().lastModified());
            LOGGER.info("Path " + path + " was last modified on " + modifiedTime);
            // Equal or after makes the bound inclusive: with a threshold of 1000 ms, a file
            // modified at 1000 ms is kept and one at 999 ms is not.
            isFileModifiedAfterStartTimeThreshold = modifiedTime.equals(thresholdTime) || modifiedTime.after(thresholdTime);
        }

        return isFileModifiedAfterStartTimeThreshold;
    }

    private boolean isFileModifiedBeforeEndTimeThreshold(Path path)
    {
        boolean isFileModifiedBeforeEndTimeThreshold = false;
        // Zero means no upper bound; otherwise a file modified exactly at the end threshold is
        // still kept.
        if (endTimeThreshold == 0)
        {
            isFileModifiedBeforeEndTimeThreshold = true;
        }
        else
        {
            Date thresholdTime = new Date(endTimeThreshold);
            Date modifiedTime = new Date(path.toFile().lastModified());
            isFileModifiedBeforeEndTimeThreshold = modifiedTime.equals(thresholdTime) || modifiedTime.before(thresholdTime);
        }

        return isFileModifiedBeforeEndTimeThreshold;
    }

    @Override
    public FileVisitResult postVisitDirectory(Path path, IOException ioException)
    {
        LOGGER.debug("Visited " + path + " successfully");
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult visitFileFailed(Path path, IOException ioException)
    {
        // Returning CONTINUE goes on with the walk; the failed entry is never added to the list.
        LOGGER.error("Failed to visit " + path.toString() + ", reason: [ " + ioException.getMessage() + " ]");
        return FileVisitResult.CONTINUE;
    }

    /**
     * The pattern is a Java regex applied to the file name, and both thresholds are epoch
     * milliseconds.
     */
    public DCDirectoryMonitorFileWalker(long startTimeThreshold, long endTimeThreshold, String fileSearchPattern)
    {
        this.fileSearchPattern = fileSearchPattern;
        this.startTimeThreshold = startTimeThreshold;
        this.endTimeThreshold = endTimeThreshold;
        this.fileList = new ArrayList<>();
    }

    /**
     * Passes a null pattern, so only the time window filters files.
     */
    public DCDirectoryMonitorFileWalker(long startTimeThreshold, long endTimeThreshold)
    {
        this(startTimeThreshold, endTimeThreshold, null);
    }

    /**
     * Returns the live list rather than a copy, so later visits still change what the caller
     * holds.
     */
    public List<String> getFileList()
    {
        return this.fileList;
    }
}

/*
 * Runs one scan pass as a Callable. It makes sure the temporary output directory exists, walks
 * each watched directory with one file walker bounded by the thresholds read from the shared
 * singleton cache, and records every matching file in that cache's delta map. After the last
 * directory it calls DCDirectoryMonitorServiceUtil.initiateDeltaChangeProcessing and returns
 * "success". The thresholds are read when call runs, so they must be set on the cache before then.
 */
package com.siemens.deploymentcenter.watcher;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.watcher.exception.DeploymentCenterWatcherException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class DCDirectoryMonitorService implements Callable<String>
{
	private List<Path> directoriesToWatch;
	private Path tempOutputDirectory;
	private DCDirectoryMonitorServiceCache cacheInstance;

	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DCDirectoryMonitorService.class.getName());

	public DCDirectoryMonitorService(List<Path> directoriesToWatch, Path tempOutputDirectory) throws IOException
	{
		this.directoriesToWatch = directoriesToWatch;
		this.tempOutputDirectory = tempOutputDirectory;
		this.cacheInstance = DCDirectoryMonitorServiceCache.getInstance();
	}

	public List<Path> getDirectoriesToWatch()
	{
		return this.directoriesToWatch;
	}

	public Path getTempOutputDirectory()
	{
		return this.tempOutputDirectory;
	}

	@Override
	public String call() throws DeploymentCenterWatcherException
	{
		String methodName = "call()";
		LOGGER.entry(methodName, new Object[]
		{ void.class });
		if (!Files.exists(tempOutputDirectory))
		{
			try
			{
				// createDirectory makes only one level; if a parent is missing it throws, which
				// becomes DeploymentCenterWatcherException and ends the pass before any walk.
				Files.createDirectory(tempOutputDirectory);
			}
			catch (IOException ex)
			{
				String message = "Failed to create the output temp directory " + tempOutputDirectory + ", reason: [" + ex.getMessage() + "]";
				LOGGER.error(message);
				throw new DeploymentCenterWatcherException(message);
			}
		}

		LOGGER.info("Database Update start time : " + new Date(cacheInstance.getStartTimeThreshold()));
		LOGGER.info("Database update end time : " + new Date(cacheInstance.getEndTimeThreshold()));

		// One walker serves every directory and its list is not reset, so after the second
		// directory getFileList also yields the first directory's files; addDeltaChangesToCache
		// skips paths it already holds.
		DCDirectoryMonitorFileWalker fileWalker = new DCDirectoryMonitorFileWalker(cacheInstance.getStartTimeThreshold(), cacheInstance.getEndTimeThreshold());
		for (Path directory : directoriesToWatch)
		{
			try
			{
				DCDirectoryMonitorServiceUtil.populateRootPathMap(directory, this.cacheInstance);
				Files.walkFileTree(directory, fileWalker);
				List<String> filesToMigrate = fileWalker.getFileList();
				for (String sourcePath : filesToMigrate)
				{
					addDeltaChangesToCache(sourcePath, tempOutputDirectory.toString());
					LOGGER.debug("Added " + sourcePath + " to cache for migration..");
				}
			}
			catch (IOException ex)
			{
				// A failure here only skips this directory; entries from earlier directories stay
				// in the cache and processing is still started below.
				LOGGER.error("Failed to register " + directory + " to watcher service, reason: [" + ex.getMessage() + "]");
			}

		}
		DCDirectoryMonitorServiceUtil.initiateDeltaChangeProcessing();
		LOGGER.exit(methodName, void.class);
		return "success";
	}

	public void addDeltaChangesToCache(String source, String destination)
	{
		// The first record for a source wins, so a later call with another destination leaves the
		// existing entry unchanged; the destination passed from call is the output directory
		// itself, not a per-file path.
		if (!cacheInstance.getDeltaChangesMapper().containsKey(source))
		{
			DCDeltaTransferObject deltaObject = new DCDeltaTransferObject();
			deltaObject.setSourcePath(source);
			deltaObject.setDestinationPath(destination);
			cacheInstance.getDeltaChangesMapper().put(source, deltaObject);
		}
	}
}

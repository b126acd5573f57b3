/*
 * Runs the post-deployment log diagnosis. It parses the error catalog found next to the source
 * directory, then collects the log files under <tcRoot>/logs that match a name pattern and changed
 * after the deployment start. Each file gets one reader and one consumer task, linked by a shared
 * bounded queue. Consumer results are gathered into a comma list of matching files, which is
 * handed to the printer. The instance is a singleton whose two fields are shared with the consumer
 * threads: the catalog collection must be set before consumers run, and the matched catalog is
 * filled in by them.
 */
package com.siemens.deploymentcenter.deployer.logmonitoring;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.deployer.logmonitoring.catalog.CatalogParser;
import com.siemens.deploymentcenter.deployer.logmonitoring.catalog.ErrorCatalog;
import com.siemens.deploymentcenter.deployer.logmonitoring.catalog.ErrorCatalogCollection;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class LogMonitoringEngine {

	// logger
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
			.getLogger(LogMonitoringEngine.class.getName());

	/**
	 * Set by initiateLogScan before any task is submitted; every consumer reads it.
	 */
	private ErrorCatalogCollection catalogCollection;

	/**
	 * Written by the first consumer that matches while this is still null; read afterwards for the
	 * issue id and remedies.
	 */
	private ErrorCatalog matchedErrorCatalog;

	/**
	 * 
	 * initiate log scan for deployment error analysis/diagnosis
	 * 
	 * @param Path
	 *            sourceDirectory
	 * @param String
	 *            tcRootPath
	 * @param Properties
	 *            properties
	 */
	public void initiateLogScan(Path sourceDirectory, String tcRootPath, Properties properties) {
		final String methodName = "initiateLogScan()";
		LOGGER.entry(methodName, new Object[] { sourceDirectory, tcRootPath });
		try {
			// The catalog is looked up in the parent of sourceDirectory. A parse failure skips the
			// whole scan, because scanErrorLogs sits in the same try block.
			setCatalogCollection(CatalogParser.parseCatalog(sourceDirectory.getParent().toString()));
			scanErrorLogs(tcRootPath, sourceDirectory.toString(), properties);
		} catch (IOException ex) {
			LOGGER.error("Failed to fetch registered error entries from catalog, Reason: [ " + ex.getMessage());
		}
		LOGGER.exit(methodName, void.class);
	}

	private void scanErrorLogs(String tcRootPath, String dataDirectory, Properties properties) {
		final String methodName = "scanErrorLogs()";
		LOGGER.entry(methodName, new Object[] { tcRootPath });
		if (null != properties) {
			try {
				String fileSearchPattern = LogMonitoringUtil.getFileSearchPattern(properties);
				if (null != fileSearchPattern && !fileSearchPattern.trim().isEmpty()) {
					// Only files modified strictly after the deployment start time qualify, so
					// logs from earlier runs are ignored.
					long timeThreshold = DeploymentStatusCache.getCacheInstance().getDeploymentStartTimeInMillis();
					LogMonitoringFileWalker fileWalker = new LogMonitoringFileWalker(timeThreshold, fileSearchPattern);
					Files.walkFileTree(Paths.get(tcRootPath, LogMonitoringConstants.LOGS), fileWalker);
					List<String> fileList = fileWalker.getFileList();
					// Orders the files newest first by comparing the second file's modification
					// time with the first's; tasks are submitted in that order.
					Collections.sort(fileList, new Comparator<String>() {
						@Override
						public int compare(String firstFileName, String secondFileName) {
							return Long.valueOf(new File(secondFileName).lastModified())
									.compareTo(Long.valueOf(new File(firstFileName).lastModified()));
						}
					});
					scheduleLogCapture(fileList, tcRootPath, properties);
				} else {
					LOGGER.error("Could not fetch file search pattern property from deployer.properties");
				}
			} catch (IOException ex) {
				LOGGER.error("Failed to fetch file list, Reason: [ " + ex.getMessage());
			}
		}
		LOGGER.exit(methodName, void.class);
	}

	private void scheduleLogCapture(List<String> fileList, String tcRootPath, Properties properties) {
		final String methodName = "scheduleLogCapture()";
		LOGGER.entry(methodName, new Object[] { fileList });
		if (!fileList.isEmpty()) {
			// Capacity 100 bounds the number of file snapshots held at once; a reader's put blocks
			// while the queue is full.
			BlockingQueue<DataStore> queue = new ArrayBlockingQueue<DataStore>(100);
			// A cached pool starts a thread for every task that has no idle thread, so consumers
			// blocked in take cannot stop readers from running.
			ExecutorService executorService = Executors.newCachedThreadPool();
			ExecutorCompletionService<String> completionService = new ExecutorCompletionService<>(executorService);
			// Each file contributes one reader and one consumer, so 3 files give 6 futures to
			// collect.
			int totalSubmittedTasks = (fileList.size() * 2);
			for (String file : fileList) {
				LogMonitoringReaderService readTaskWorker = new LogMonitoringReaderService(new File(file), queue);
				LogMonitoringConsumerService consumer = new LogMonitoringConsumerService(queue, properties);
				completionService.submit(readTaskWorker);
				completionService.submit(consumer);
			}

			// No new tasks are accepted from here on, but the submitted ones still run to
			// completion.
			executorService.shutdown();
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < totalSubmittedTasks; i++) {
				try {
					Future<String> taskStatus = completionService.take();
					// take returns futures in completion order and already finished, so the
					// 30-second limit rarely applies; get still raises ExecutionException if a
					// task threw.
					String responseData = taskStatus.get(30, TimeUnit.SECONDS);
					LOGGER.debug("Completion Service Queue Response : " + responseData);
					if (responseData.startsWith(LogMonitoringConstants.CONSUMER)) {
						// Reader results carry the producer prefix and are ignored.
						// "Consumer_/a.log," splits into an empty string and "/a.log,", while a
						// bare "Consumer_" gives at most one part and adds nothing.
						String[] splitData = responseData.split(LogMonitoringConstants.CONSUMER);
						if (splitData.length > 1) {
							LOGGER.debug("Error scan result: " + splitData[1]);
							builder.append(splitData[1]);
						}
					}

				} catch (InterruptedException | ExecutionException | TimeoutException ex) {
					if (ex instanceof InterruptedException) {
						Thread.currentThread().interrupt();
					}
					LOGGER.error("Failed to fetch Future entry from completion service queue, reason: ["
							+ ex.getMessage() + " ]");
					// Stops collecting at the first failure, so results not yet taken are left out
					// of the analysis.
					break;
				}
			}

			LOGGER.debug(" Sending request to print failure analysis to logs");
			// An empty builder means no consumer matched, and the printer gets the no-match signal
			// instead.
			if (builder.toString().isEmpty()) {
				builder.append(LogMonitoringConstants.NO_MATCH_FOUND);
			}
			// Example: "/a.log,/b.log," loses its final comma and is printed as "/a.log,/b.log".
			if (builder.toString().endsWith(",")) {
				LogMonitoringUtil.printErrorDiagnosticsResult(
						builder.substring(0, builder.length() - 1).toString(), tcRootPath);
			} else {
				LogMonitoringUtil.printErrorDiagnosticsResult(builder.toString(), tcRootPath);
			}
		} else {
			LOGGER.debug(
					"Could not find any recently modified Teamcenter logs to scan for errors. Skipping Error Analysis");
		}
		LOGGER.exit(methodName, void.class);
	}

	/*
	 * Instance Provider (Initialization On Demand using holder idiom)
	 */
	public static LogMonitoringEngine getInstance() {
		return InstanceProvider.INSTANCE;
	}

	/**
	 * The holder class is initialised only on the first getInstance call, and JVM class
	 * initialisation makes that creation happen exactly once.
	 */
	private static class InstanceProvider {
		public static final LogMonitoringEngine INSTANCE = new LogMonitoringEngine();
	}

	private LogMonitoringEngine() {
		// singleton, use getInstance()
	}

	public ErrorCatalog getErrorCatalog() {
		return matchedErrorCatalog;
	}

	public void setErrorCatalog(ErrorCatalog matchedErrorCatalog) {
		this.matchedErrorCatalog = matchedErrorCatalog;
	}

	public ErrorCatalogCollection getCatalogCollection() {
		return catalogCollection;
	}

	public void setCatalogCollection(ErrorCatalogCollection catalogCollection) {
		this.catalogCollection = catalogCollection;
	}

}

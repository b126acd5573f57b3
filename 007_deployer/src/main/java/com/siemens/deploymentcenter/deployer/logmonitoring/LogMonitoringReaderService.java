/*
 * Producer task that reads one log file and puts its content onto the shared queue as a DataStore
 * for a consumer to scan. The lines are deduplicated into a set and joined with the platform line
 * separator, so line order is not kept. A snapshot is always queued, empty if the read failed, so
 * a paired consumer is not left waiting; the returned status tells success from read error.
 */
package com.siemens.deploymentcenter.deployer.logmonitoring;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

public class LogMonitoringReaderService implements Callable<String> {

	// Input File
	private File fileToReadDataFrom;

	// logger
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
			.getLogger(LogMonitoringReaderService.class.getName());

	// Blocking queue to consume data
	private final BlockingQueue<DataStore> dataStorageQueue;

	private final String currentThreadName;

	public LogMonitoringReaderService(File fileToReadDataFrom, BlockingQueue<DataStore> dataStorageQueue) {
		this.fileToReadDataFrom = fileToReadDataFrom;
		this.dataStorageQueue = dataStorageQueue;
		this.currentThreadName = Thread.currentThread().getName();
	}

	@Override
	public String call() {
		String result = null;
		LOGGER.debug("[Producer] - Sending content from " + fileToReadDataFrom + " to queue");
		String filePath = fileToReadDataFrom.getAbsolutePath();
		// A HashSet drops repeated lines, so the content a consumer sees is unordered and each
		// distinct line appears once.
		Set<String> fileContent = new HashSet<>();
		try {
			LOGGER.debug("Reading data from : " + filePath);
			fileContent.addAll(readAllLines(Paths.get(filePath)));
			result = LogMonitoringConstants.PRODUCER + LogMonitoringConstants.SIGNAL_COMPLETE;
		} catch (IOException ex) {
			LOGGER.error("Failed to read data from " + filePath + ", reason: [ " + ex.getMessage() + " ]");
			result = LogMonitoringConstants.PRODUCER + LogMonitoringConstants.SIGNAL_ERROR;
		}

		try {
			// Runs after both outcomes of the read; on an IOException it queues empty content,
			// which findMatch rejects as blank. put blocks while the queue holds 100 entries.
			dataStorageQueue.put(setDataStore(filePath, String.join(System.lineSeparator(), fileContent)));
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
		return result;
	}

	private DataStore setDataStore(String sourceFileName, String fileContent) {
		DataStore dataStore = new DataStore();
		dataStore.setSourceFileName(sourceFileName);
		dataStore.setFileContent(fileContent);
		return dataStore;
	}

	private Set<String> readAllLines(Path path) throws IOException {
		final String methodName = "readAllLines()";
		LOGGER.entry(methodName, new Object[] { path });
		// ISO-8859-1 maps every byte to a character, so files with mixed encodings still decode
		// without malformed-input errors.
		List<String> linesRead = Files.readAllLines(path, StandardCharsets.ISO_8859_1);
		LOGGER.exit(methodName, void.class);
		return linesRead.stream().collect(Collectors.toSet());
	}

	@Override
	public String toString() {
		return "LogMonitoringReaderService [fileToReadDataFrom=" + fileToReadDataFrom + ", currentThreadName="
				+ currentThreadName + "]";
	}

}

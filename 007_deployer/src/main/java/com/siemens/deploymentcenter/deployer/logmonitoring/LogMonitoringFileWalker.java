/*
 * File-tree visitor that collects the paths of log files to scan. A file is kept only if it is a
 * regular file, its modification time is after the threshold, and its name fully matches the
 * search regex. Errors on single entries are logged and the walk continues; the caller reads the
 * collected list once Files.walkFileTree returns.
 */
package com.siemens.deploymentcenter.deployer.logmonitoring;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogMonitoringFileWalker extends SimpleFileVisitor<Path> {

	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
			.getLogger(LogMonitoringFileWalker.class.getName());

	private long timeThreshold;
	private String fileSearchPattern;
	private List<String> fileList;

	@Override
	public FileVisitResult visitFile(Path path, BasicFileAttributes basicFileAttributes) {
		String methodName = "visitFile()";
		LOGGER.entry(methodName, new Object[] { path });
		boolean isFileModifiedAfterThreshold = isFileModifiedAfterThreshold(path);
		boolean isFileTypeToBeSearched = isFileTypeToBeSearched(path);
		if (basicFileAttributes.isRegularFile() && isFileModifiedAfterThreshold && isFileTypeToBeSearched) {
			fileList.add(path.toString());
		}
		LOGGER.debug("File scanning status: [isRegularFile=" + basicFileAttributes.isRegularFile()
				+ ", file modified after threshold =" + isFileModifiedAfterThreshold + ", file to be searched = "
				+ isFileTypeToBeSearched);
		LOGGER.exit(methodName, FileVisitResult.CONTINUE);
		return FileVisitResult.CONTINUE;
	}

	private boolean isFileTypeToBeSearched(Path path) {
		// Only the bare file name is matched, not the directory, and String.matches needs the
		// whole name to fit the pattern.
		return path.toFile().getName().matches(fileSearchPattern);
	}

	/**
	 * Strictly after: a file modified at exactly the threshold millisecond is excluded.
	 * File.lastModified gives 0 when the time cannot be read, which a positive threshold rejects.
	 */
	private boolean isFileModifiedAfterThreshold(Path path) {
		Date thresholdTime = new Date(timeThreshold);
		Date modifiedTime = new Date(path.toFile().lastModified());
		return modifiedTime.after(thresholdTime);
	}

	@Override
	public FileVisitResult postVisitDirectory(Path path, IOException ioException) {
		LOGGER.debug("Visited " + path + " successfully");
		return FileVisitResult.CONTINUE;
	}

	@Override
	public FileVisitResult visitFileFailed(Path path, IOException ioException) {
		LOGGER.error("Failed to visit " + path.toString() + ", reason: [ " + ioException.getMessage() + " ]");
		return FileVisitResult.CONTINUE;
	}

	public LogMonitoringFileWalker(long timeThreshold, String fileSearchPattern) {
		this.fileSearchPattern = fileSearchPattern;
		this.timeThreshold = timeThreshold;
		fileList = new ArrayList<>();
	}

	/**
	 * @return the fileList
	 */
	public List<String> getFileList() {
		return fileList;
	}

}

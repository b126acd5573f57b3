package com.siemens.deploymentcenter.mediamanager;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.CustomFileFilter;
import com.siemens.deploymentcenter.scanner.util.KitValidator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Library to detect the installation media that exists within a given root directory.
 * 
 *
 */
public class MediaDetector {

	private static final String FILE_NAME_PATTERN = "(.*)";
	private KitValidator validator = new KitValidator();
	/**
	 * Results accumulate across calls on the same instance; a second getAvailableMedia call
	 * appends to the list returned by the first.
	 */
	private List<File> mediaRoots = new ArrayList<>();
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(MediaDetector.class.getName());

	/**
	 * Will scan the server for installation media and will return a list containing the location of all directories that contain the found installation
	 * media.
	 * 
	 * @param repositoryRoot
	 *            - the repository root location that will be searched for media
	 * @return The list of media that is available to be uploaded to the Deployment Center server.
	 */
	public List<File> getAvailableMedia(File repositoryRoot) {

		final String method = "getAvailableMedia()";
		LOGGER.entry(method, new Object[] { repositoryRoot });
		// A missing or non-directory root only logs a warning and returns whatever the list
		// already holds, empty on first use.
		if (repositoryRoot == null || !repositoryRoot.isDirectory()) {
			LOGGER.warn("Unable to access the directory: " + repositoryRoot);
		} else {
			findMediaRecursively(repositoryRoot);
		}
		LOGGER.exit(method, mediaRoots);
		return mediaRoots;
	}

	private void findMediaRecursively(File currentDirectory) {
		final String method = "findMediaRecursively()";
		LOGGER.entry(method, new Object[] { currentDirectory });
		// A directory accepted by the validator is recorded and not descended into, so media
		// nested inside a found media root is never reported separately.
		if (validator.validate(currentDirectory)) {
			mediaRoots.add(currentDirectory);
		} else {
			File[] children = currentDirectory.listFiles(new CustomFileFilter(FILE_NAME_PATTERN, true));
			for (File child : children == null ? new File[] { null } : children) {
				// A null element ends the whole scan with an exception rather than skipping the
				// unreadable entry.
				if (null == child) {
					final String message = "An I/O error occured while reading " + currentDirectory
							+ ", verify if the directory & files inside directory are accessible.";
					LOGGER.error(message);
					throw new DeploymentCenterScannerException(message);
				}
				findMediaRecursively(child);
			}
		}
		LOGGER.exit(method, void.class);
	}
}

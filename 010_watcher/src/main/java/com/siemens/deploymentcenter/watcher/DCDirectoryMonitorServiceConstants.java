/*
 * Holds names used by the watcher: system property keys, a serialized cache file name, a temporary
 * directory name, a cleanup flag key and two update phase names.
 */
package com.siemens.deploymentcenter.watcher;

public class DCDirectoryMonitorServiceConstants {
	/**
	 * System property name whose value is the JVM's default temporary directory.
	 */
	public static final String JAVA_TEMP_DIR = "java.io.tmpdir";
	/**
	 * System property name; its value gives the user's home directory.
	 */
	public static final String USER_HOME_DIR = "user.home";
	public static final String SERIALIZED_FILE_NAME = "dcDirectoryMonitoringCache.ser";
	public static final String WATCHER_TEMP_DIR = "watcher_temp";
	public static final String TEMP_WATCHER_DIR_CLEANUP_ENABLED = "TEMP_WATCHER_DIR_CLEANUP_ENABLED";
	public static final String DATABASE_UPDATE = "databaseUpdate";
	public static final String POST_DATABASE_UPDATE = "postDatabaseUpdate";
	private DCDirectoryMonitorServiceConstants() {
		
	}
}

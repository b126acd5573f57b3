/*
 * Holds the thread-pool names and the thread-name prefix that the thread factory joins into thread
 * names; the private constructor keeps the class from being instantiated.
 */
package com.siemens.deploymentcenter.threads;

public class DCThreadConstants {
	
	private DCThreadConstants() {
		
	}

	public static final String EVENT_LISTENER_THREADPOOL_NAME = "repoMonitoringService";
	
	public static final String BOOTSTRAP_SCAN_THREADPOOL_NAME = "repoConsumer-initialScan";
	
	public static final String MEDIASCANNER_THREADPOOL_NAME = "mediaScanner";
	
	public static final String THREAD_NAME_PREFIX = "Thread";
	
}

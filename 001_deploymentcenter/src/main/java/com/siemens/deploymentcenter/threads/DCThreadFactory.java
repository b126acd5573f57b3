/*
 * Creates plain threads named "<poolName>-Thread-<n>", where n counts up from 1 for each factory
 * instance.
 */
package com.siemens.deploymentcenter.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DCThreadFactory implements ThreadFactory {

	private String poolName;
	/**
	 * Each factory has its own counter, and incrementAndGet keeps numbers unique under concurrent
	 * calls, so the first thread of pool "mediaScanner" is named "mediaScanner-Thread-1".
	 */
	AtomicInteger threadNo = new AtomicInteger(0);
	
	public DCThreadFactory(String poolName) {
		this.poolName = poolName;
	}
    @Override
	public Thread newThread(Runnable runnable) {
		final String threadName = String.join("-", this.poolName, DCThreadConstants.THREAD_NAME_PREFIX,
				String.valueOf(threadNo.incrementAndGet()));
		Thread thread = new Thread(runnable, threadName);
		return thread;
	}
}

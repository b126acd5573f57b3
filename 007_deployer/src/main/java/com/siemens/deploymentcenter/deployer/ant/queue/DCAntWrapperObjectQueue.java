package com.siemens.deploymentcenter.deployer.ant.queue;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Queue for each component and package vs target. Producer needs to
 * use it across different thread. So use the singleton. This is synchronized
 * queue.
 */
public class DCAntWrapperObjectQueue extends LinkedBlockingQueue<DCAntWrapperObject> {

    /**
	 * The serialVersionUID value.
	 */
	private static final long serialVersionUID = 9215019978491321852L;
	/**
	 * Volatile is required for the double-checked locking in getInstance. Without it, another
	 * thread could see a non-null reference before construction has finished.
	 */
	private static volatile DCAntWrapperObjectQueue instance = null;

    /*- Singleton instance
     * prevents calling from outside this class 
     */
    private DCAntWrapperObjectQueue() {
    }

    /**
     * The queue uses LinkedBlockingQueue's default capacity of Integer.MAX_VALUE, so offer
     * effectively never rejects an element for lack of space.
     */
    public static DCAntWrapperObjectQueue getInstance() {
	// The first check avoids taking the lock once the instance exists. The second check, inside
	// the lock, stops two racing threads from each creating a queue.
	if (instance == null) {
	    synchronized (DCAntWrapperObjectQueue.class) {
		if (instance == null) {
		    instance = new DCAntWrapperObjectQueue();
		}
	    }
	}
	return instance;
    }
}

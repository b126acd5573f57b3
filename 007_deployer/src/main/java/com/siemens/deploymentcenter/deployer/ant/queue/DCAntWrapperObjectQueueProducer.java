package com.siemens.deploymentcenter.deployer.ant.queue;

import java.util.concurrent.BlockingQueue;

/**
 * Adds entries to the queue that DCAntWrapperObjectQueueConsumer takes from.
 */
public class DCAntWrapperObjectQueueProducer {
    private BlockingQueue<DCAntWrapperObject> queue = null;

    /**
     * Constructor.
     * @param queue
     */
    public DCAntWrapperObjectQueueProducer(final BlockingQueue<DCAntWrapperObject> queue) {
        this.queue = queue;
    }

    /**
     * Add item to the synchronized Blocking Queue and return the status. False - indicates not added to the queue.
     * 
     * @param object the object to produce
     * @return true if the element was added to this queue, else false
     */
    public boolean produce(final DCAntWrapperObject object) {
        // A null queue passed to the constructor falls back to the shared singleton queue, which
        // is then used for all later calls.
        if (this.queue == null) {
            queue = DCAntWrapperObjectQueue.getInstance();
        }
        // offer does not block. It returns false when the queue is full, and it throws
        // NullPointerException for a null object.
        return queue.offer(object);
    }
}

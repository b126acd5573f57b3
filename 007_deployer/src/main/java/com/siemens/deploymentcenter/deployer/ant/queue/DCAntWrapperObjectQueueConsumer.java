/*
 * Runs Ant for one queued target per call. Each call takes one entry from the blocking queue,
 * waiting until an entry is available. It then records the target's start metric and stamps the
 * directory monitor's start or end threshold the first time a matching target arrives. Next it
 * reads the status-cache counts and launches Ant. Only on success does it update the cache and
 * record the end metric. A caller that wants the next entry processed must submit or call the
 * consumer again.
 */
package com.siemens.deploymentcenter.deployer.ant.queue;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.ArtifactExecutionProcessor;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.deployer.ant.exception.AntExecutionException;
import com.siemens.deploymentcenter.deployer.ant.exception.AntInvocationException;
import com.siemens.deploymentcenter.deployer.ant.wrapper.AntLauncher;
import com.siemens.deploymentcenter.deployer.deploymenttracker.metrics.ExecutionMetricsBuilder;
import com.siemens.deploymentcenter.watcher.DCDirectoryMonitorServiceCache;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;

/**
 * Consumer - Invoke the Ant for the specific Target, artifact and its
 * underlying Package/Component. Instantiate the Ant for the corresponding Target's Package/Component
 */
public class DCAntWrapperObjectQueueConsumer implements Callable<Boolean>{

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DCAntWrapperObjectQueueConsumer.class.getName());
    
    /**
     * Set only by the constructor. Unlike the producer, this class does not fall back to the
     * singleton queue, so a null queue throws NullPointerException at take.
     */
    private BlockingQueue<DCAntWrapperObject> queue = null;

    /**
     * Constructor.
     *
     * @param queue
     */
    public DCAntWrapperObjectQueueConsumer(final BlockingQueue<DCAntWrapperObject> queue) {
        this.queue = queue;
    }

    /**
     * Consumer
     * This will invoke the Ant Launcher to execute the Target.
     *
     * @return
     * @throws AntExecutionException 
     * @throws InterruptedException
     *             - if the current thread was interrupted while waiting
     */
    @Override
    public Boolean call() throws AntExecutionException, InterruptedException {
	final DeploymentStatusCache cache = DeploymentStatusCache.getCacheInstance();
        try {
            // Blocks until an entry is available. If the thread is interrupted,
            // InterruptedException leaves call before anything has been recorded.
            final DCAntWrapperObject queueHead = queue.take();
            // Recorded before Ant runs, so a failed run still leaves a start time but no end time.
            updateMetricsStartTimeForTarget(queueHead, cache);
            
            // A threshold is set only while it is still 0. The first databaseUpdate target fixes
            // the start time, and later ones leave it unchanged. Names match case-insensitively,
            // so "DatabaseUpdate" also counts.
            if ("databaseUpdate".equalsIgnoreCase(queueHead.getTargetName()) && DCDirectoryMonitorServiceCache.getInstance().getStartTimeThreshold() == 0) { 
        	    DCDirectoryMonitorServiceCache.getInstance().setStartTimeThreshold(System.currentTimeMillis());
            } else if ("postDatabaseUpdate".equalsIgnoreCase(queueHead.getTargetName()) && DCDirectoryMonitorServiceCache.getInstance().getEndTimeThreshold() == 0) { 
        	    DCDirectoryMonitorServiceCache.getInstance().setEndTimeThreshold(System.currentTimeMillis());
            }
            
            // For example, type "pkg", guid "g1", name "core" and operation "install" give the key
            // "pkg|g1|core|install". A null field is joined as "null".
            final String cacheArtifactKey = String.join("|", queueHead.getArtifactType(), 
                    queueHead.getArtifactGuid(), queueHead.getArtifactName(), queueHead.getOperationType());
            
            // A missing entry counts as 0. The package and component counts are the sizes of the
            // lists stored under artifactId. All three counts are read before Ant runs, so they
            // reflect the cache as it was before this run.
            int countArtifactType =  cache.getArtifactVsTargetMap().get(cacheArtifactKey) == null ? 0 : cache.getArtifactVsTargetMap().get(cacheArtifactKey);
            int countPkg = cache.getArtifactsForPkgMap().get(queueHead.getArtifactId()) == null ? 0 : cache.getArtifactsForPkgMap().get(queueHead.getArtifactId()).size(); 
            int countComponents =  cache.getArtifactsForComponentsMap().get(queueHead.getArtifactId()) == null ? 0 : cache.getArtifactsForComponentsMap().get(queueHead.getArtifactId()).size();
            
            LOGGER.debug("Queue entry : " +  queueHead.getArtifactId() + "|" + queueHead.getArtifactGuid() + "|" +  queueHead.getArtifactName() + "|" + queueHead.getArtifactType() + "|"+ queueHead.getTargetName());
            final AntLauncher launcher = new AntLauncher();
            // A fresh launcher is used for each entry. A false result skips the cache and
            // end-metric updates and is returned as is.
            boolean result = launcher.invokeAntLauncher(queueHead);
            
            if (result) {
        	ArtifactExecutionProcessor.getInstance(DeploymentStatusCache.getCacheInstance()).updateCacheEntries(countArtifactType, countPkg, countComponents, 
                    cacheArtifactKey, queueHead);
    		updateMetricEndTimeForTarget(queueHead, cache);
		}

            return result;
        } catch (AntInvocationException e) {
            throw new AntExecutionException(e);
        }
    }

	/**
	 * @param queueHead
	 * @param cache
	 */
	private void updateMetricsStartTimeForTarget(final DCAntWrapperObject queueHead, final DeploymentStatusCache cache) {
		// An artifact whose name is in the null-package list is treated as a component, and any
		// other artifact as a package. The end-time method applies the same test, so a target's
		// start and end times go to the same kind of metric.
		if ( cache.getNullPackageList().contains(queueHead.getArtifactName())) {
			//Component being processed..
			ExecutionMetricsBuilder.getInstance().updateTargetStartTimeForComponent(queueHead.getArtifactName(), queueHead.getTargetName(),
					queueHead.getArtifactType(),queueHead.getArtifactGuid());
		} else {
			//Package
			ExecutionMetricsBuilder.getInstance().updateTargetStartTimeForPackage(queueHead.getArtifactName(), queueHead.getTargetName(),
					queueHead.getArtifactType(),queueHead.getArtifactGuid());
		}
	}
	
	/**
	 * @param queueHead
	 * @param cache
	 */
	private void updateMetricEndTimeForTarget(final DCAntWrapperObject queueHead, final DeploymentStatusCache cache) {
		if ( cache.getNullPackageList().contains(queueHead.getArtifactName())) {
			//Component being processed..
			ExecutionMetricsBuilder.getInstance().updateTargetEndTimeForComponent(queueHead.getArtifactName(), queueHead.getTargetName(),
					queueHead.getArtifactType(),queueHead.getArtifactGuid());
		} else {
			//Package
			ExecutionMetricsBuilder.getInstance().updateTargetEndTimeForPackage(queueHead.getArtifactName(), queueHead.getTargetName(),
					queueHead.getArtifactType(),queueHead.getArtifactGuid());
		}
	}
}

/*
 * Runs one batch of Ant work. process first copies the caller's AntExecutorObject queue into this
 * singleton's own queue. It then turns those entries into DCAntWrapperObject items on a
 * DCAntWrapperObjectQueue, in the target order named by the EXECUTION_SEQUENCE property. Last, it
 * drains that queue with consumers that run one at a time. The steps must run in this order:
 * production reads what submission stored, and consumption sizes itself from what production
 * added.
 */
package com.siemens.deploymentcenter.deployer.ant.executionmanager;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.common.util.StringFormatter;
import com.siemens.deploymentcenter.deployer.ant.exception.AntExecutionException;
import com.siemens.deploymentcenter.deployer.ant.queue.DCAntWrapperObjectQueue;
import com.siemens.deploymentcenter.deployer.ant.queue.DCAntWrapperObjectQueueConsumer;
import com.siemens.deploymentcenter.deployer.ant.queue.DCAntWrapperObjectQueueProducer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Queue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AntExecutionManager
{
	/**
	 * Holds the batch that produceTargets expands; only submitToExecutionManager fills it.
	 */
	private Queue<AntExecutorObject> antExecutorObjectQueue = null;
	private Properties deployerProperties = null;
	/**
	 * Property key whose value is the comma-separated list of target names, in execution order.
	 */
	private String executionSequence = "EXECUTION_SEQUENCE";
	/**
	 * Marked volatile so the double-checked locking in getInstance hands other threads a fully
	 * built instance.
	 */
	private static volatile AntExecutionManager instance = null;
	private final Class<?> clazz = AntExecutionManager.class;
	private final Logger logger = LogManager.getLogger(clazz.getCanonicalName());

	private AntExecutionManager(Properties deployerProperties)
	{
		antExecutorObjectQueue = new LinkedList<>();
		this.deployerProperties = deployerProperties;
	}

	/**
	 * Only the properties from the first call are kept; later arguments are ignored.
	 */
	public static AntExecutionManager getInstance(Properties deployerProperties)
	{
		if (instance == null)
		{
			synchronized (AntExecutionManager.class)
			{
				if (instance == null) instance = new AntExecutionManager(deployerProperties);
			}
		}

		return instance;
	}

	private void submitToExecutionManager(Queue<AntExecutorObject> antExecutorObjectQueue)
	{
		final String methodName = "submitToExecutionManager";

		logger.debug(methodName);
		logger.info(DCConstants.NEW_LINE);
		logger.info(DCConstants.NEW_LINE);
		logger.info(StringFormatter.getInstance().getLine());
		// peek reads the head without removing it, so the first entry's operation names the whole
		// batch in the log.
		logger.info("Clearing the existing queue to suppport fresh entry for operation " + antExecutorObjectQueue.peek().getDcOperation());
		logger.info(StringFormatter.getInstance().getLine());
		// Clearing before addAll leaves exactly the caller's entries, with nothing left over from
		// an earlier batch.
		this.antExecutorObjectQueue.clear();
		this.antExecutorObjectQueue.addAll(antExecutorObjectQueue);

		logger.debug(methodName);
	}

	private void produceTargets(DCAntWrapperObjectQueue queue) throws AntExecutionException
	{
		final String methodName = "produceTargets";
		logger.debug(methodName);
		// Missing properties or a missing key stop the batch before anything is produced.
		if (deployerProperties != null && deployerProperties.containsKey(executionSequence))
		{
			// A key whose value is not a string gives an empty string. That splits to one empty
			// name, which matches no target and is only logged.
			String executionSquenceValue = deployerProperties.getProperty(executionSequence) != null ? deployerProperties.getProperty(executionSequence).trim() : "";
			String[] execSequence = executionSquenceValue.split(",");
			DCAntWrapperObjectQueueProducer producer = new DCAntWrapperObjectQueueProducer(queue);
			// Target names form the outer loop and objects the inner one, so the queue is grouped
			// by target. With "deploy,configure" and objects A and B, the order is A-deploy,
			// B-deploy, A-configure, B-configure.
			for (String sequence : execSequence)
			{
				logger.info("Adding " + sequence.trim() + " target for execution.");
				for (AntExecutorObject executorObject : antExecutorObjectQueue)
				{
					if (executorObject.getTargetActionMap().containsKey(sequence.trim()))
					{
						executorObject.getTargetActionMap().get(sequence.trim()).forEach(antWrapperObject -> {
							producer.produce(antWrapperObject);
						});
					} else
					{
						logger.debug(sequence.trim() + " target is not present for artifact type '" + executorObject.getArtifactType() + "'. "
								+ "Skipping this target from execution sequence of " + executorObject.getArtifactType() + " artifact.");
					}
				}
			}
		} else
		{
			String errorMessage = "Either deployer.properties is empty or " + executionSequence + " is not present in it.";
			logger.warn(errorMessage);
			throw new AntExecutionException(errorMessage);
		}
	}

	private boolean consumeTargets(DCAntWrapperObjectQueue queue) throws AntExecutionException
	{
		final String methodName = "consumeTargets";
		logger.debug(methodName);
		// The consumer count is fixed from queue.size() after production, so an empty queue
		// creates no consumers and the method returns true.
		List<DCAntWrapperObjectQueueConsumer> consumerList = new ArrayList<>();
		// One consumer per queued entry
		for (int i = 0; i < queue.size(); i++)
			consumerList.add(new DCAntWrapperObjectQueueConsumer(queue));
		// There is one worker thread, and each Future is awaited before the next submit, so
		// consumers run strictly one after another.
		ExecutorService consumerExecutorService = new ScheduledThreadPoolExecutor(1);

		Future<Boolean> consumerExecutionResult = null;
		for (DCAntWrapperObjectQueueConsumer consumer : consumerList)
		{
			consumerExecutionResult = consumerExecutorService.submit(consumer);
			try
			{
				// get blocks until the consumer ends and rethrows its failure as
				// ExecutionException. The first failure shuts the executor down, so later
				// consumers never run.
				consumerExecutionResult.get();
			} catch (InterruptedException | ExecutionException e)
			{
				logger.warn(e.getLocalizedMessage());
				consumerExecutorService.shutdown();
				throw new AntExecutionException(e);
			}
		}
		consumerExecutorService.shutdown();
		return true;
	}

	/**
	 * The incoming queue must be non-empty, because submission reads its head for logging.
	 */
	public void process(Queue<AntExecutorObject> antExecutorObjectQueue, String loggingData) throws AntExecutionException
	{
		logger.info(loggingData);
		submitToExecutionManager(antExecutorObjectQueue);
		DCAntWrapperObjectQueue queue = DCAntWrapperObjectQueue.getInstance();
		produceTargets(queue);
		consumeTargets(queue);
	}
}

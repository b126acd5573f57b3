/*
 * Holder that pairs a queue of AntExecutorObject entries with an integer priority and an operation
 * type. It has no setters, so the three references are fixed at construction, but the queue they
 * point to can still change.
 */
package com.siemens.deploymentcenter.deployer.ant.executionmanager;

import java.util.Queue;

public class ExecutionPriority
{
	private String operationType;
	private Queue<AntExecutorObject> queueInstance;
	/**
	 * Boxed Integer, so it holds null if the caller passes null.
	 */
	private Integer priority;

	public ExecutionPriority(Queue<AntExecutorObject> queue, Integer priority, String operationType)
	{
		this.queueInstance = queue;
		this.priority = priority;
		this.operationType = operationType;
	}

	public Queue<AntExecutorObject> getQueueInstance()
	{
		return queueInstance;
	}

	public String getOperationType()
	{
		return operationType;
	}

	public Integer getPriority()
	{
		return priority;
	}

	@Override
	public String toString()
	{
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("ExecutionPriority [ operationType=");
		stringBuilder.append(operationType);
		stringBuilder.append(", queueInstance=");
		stringBuilder.append(queueInstance);
		stringBuilder.append(", priority=");
		stringBuilder.append(priority);
		stringBuilder.append("]");
		return stringBuilder.toString();
	}
}

/*
 * Checked exception for failures while preparing or running Ant targets. AntExecutionManager
 * throws it when the execution sequence is missing, and when a queue consumer fails it throws it
 * wrapping that failure.
 */
package com.siemens.deploymentcenter.deployer.ant.exception;

public class AntExecutionException extends Exception
{
	private static final long serialVersionUID = 885006096252768208L;

	public AntExecutionException()
	{
		super();
	}

	public AntExecutionException(String message)
	{
		super(message);
	}

	public AntExecutionException(Throwable cause)
	{
		super(cause);
	}

	public AntExecutionException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public AntExecutionException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace)
	{
		super(message, cause, enableSuppression, writableStackTrace);
	}

}

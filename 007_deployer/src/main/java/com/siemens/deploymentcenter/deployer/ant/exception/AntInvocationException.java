/*
 * Checked exception that carries a message, a cause or both. Each of its five constructors passes
 * its arguments unchanged to the matching Exception constructor, including the suppression and
 * stack-trace flags.
 */
package com.siemens.deploymentcenter.deployer.ant.exception;

public class AntInvocationException extends Exception 
{
	private static final long serialVersionUID = 6596026110193208482L;

	public AntInvocationException()
	{
		super();
	}

	public AntInvocationException(String message)
	{
		super(message);
	}

	public AntInvocationException(Throwable cause)
	{
		super(cause);
	}

	public AntInvocationException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public AntInvocationException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace)
	{
		super(message, cause, enableSuppression, writableStackTrace);
	}

}

/*
 * Checked exception that only wraps another exception as its cause, keeping the original
 * available.
 */
package com.siemens.deploymentcenter.deployer.interoperability.exception;

public class DCTEMInteroperabilityException extends Exception {

	/**
	 * Serial id
	 */
	private static final long serialVersionUID = 3505992507007192915L;

	public DCTEMInteroperabilityException(Exception ex) {
		super(ex);
	}
}

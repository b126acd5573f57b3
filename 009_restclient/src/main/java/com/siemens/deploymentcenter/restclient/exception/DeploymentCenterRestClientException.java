/*
 * Checked exception that carries a message and, through the two-argument constructor, an
 * underlying cause, so callers must catch or declare it.
 */
package com.siemens.deploymentcenter.restclient.exception;

public class DeploymentCenterRestClientException extends Exception {
    private static final long serialVersionUID = 9066589395629932806L;

    public DeploymentCenterRestClientException(String s) {
        super( s );
    }

    public DeploymentCenterRestClientException(String s, Throwable t) {
        super( s, t );
    }
}

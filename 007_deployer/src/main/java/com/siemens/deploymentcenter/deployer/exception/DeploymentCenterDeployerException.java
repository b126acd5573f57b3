package com.siemens.deploymentcenter.deployer.exception;

/**
 * This is a custom exception class for Deployment Center
 */
public class DeploymentCenterDeployerException extends Exception {
    /**
     * Fixed serial version so serialized instances stay compatible; changing it breaks
     * deserialization of previously written objects.
     */
    private static final long serialVersionUID = -5978183939828081028L;

    /**
     * Constructor for the exception used if a deployment center Deployer exception is encountered.
     *
     * @param message - The error message.
     */
    public DeploymentCenterDeployerException(String message) {
        super(message);
    }

    /**
     * Constructor for exception used if a deployment center Deployer Exception with exception cause is encountered.
     *
     * @param message - The error message.
     * @param cause   - The throwable originating the error.
     */
    public DeploymentCenterDeployerException(String message, Throwable cause) {
        // Keeps the cause so the original stack trace is reported along with this message.
        super(message, cause);
    }
}

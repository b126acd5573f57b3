package com.siemens.deploymentcenter.deployer.exception;

/**
 * Custom exception class for the environment validation, objects of which are thrown when an operation such as Install
 * or Modify environment validation fails for the given environment as per the file specified
 */
public class DeploymentCenterEnvironmentValidationException extends Exception {
    /**
     * Fixed serial version so serialized instances stay compatible across builds; changing it
     * makes older serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1603134770955079965L;

    /**
     * Constructor for the exception used if a deployment center environment validation failed.
     *
     * @param message - The error message.
     */
    public DeploymentCenterEnvironmentValidationException(String message) {
        super(message);
    }

    /**
     * Constructor for exception used if a deployment center environment validation failed exception cause is
     * encountered.
     *
     * @param message - The error message.
     * @param cause   - The throwable originating the error.
     */
    public DeploymentCenterEnvironmentValidationException(String message, Throwable cause) {
        // The cause is chained so callers can see which underlying failure made the validation
        // fail.
        super(message, cause);
    }
}

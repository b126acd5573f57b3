package com.siemens.deploymentcenter.common.exception;

/**
 * Unchecked exception for failures while scanning or reading media and configurations.
 */
public class DeploymentCenterScannerException extends RuntimeException {

    /**
     * Changing this value makes instances serialized with the current value fail to deserialize.
     */
    private static final long serialVersionUID = 4619472738325417653L;

    /**
     * @param message - The error message.
     */
    public DeploymentCenterScannerException(String message) {
        super(message);
    }

    /**
     * @param message - The error message.
     * @param cause   - The throwable originating the error.
     */
    public DeploymentCenterScannerException(String message, Throwable cause) {
        super(message, cause);
    }
}

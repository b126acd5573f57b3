package com.siemens.deploymentcenter.crypto;

/**
 * Unchecked exception for text that cannot be encrypted or decrypted.
 */
public class DeploymentCenterCryptoException extends RuntimeException {

    private static final long serialVersionUID = -8474632179215603916L;

    /**
     * @param message - The error message.
     * @param cause   - The throwable originating the error.
     */
    public DeploymentCenterCryptoException(String message, Throwable cause) {
        // The cause keeps the underlying security or Base64 error. The tests expect it to be
        // non-null.
        super(message, cause);
    }
}

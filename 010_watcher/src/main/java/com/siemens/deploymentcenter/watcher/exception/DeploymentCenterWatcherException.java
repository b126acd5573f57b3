package com.siemens.deploymentcenter.watcher.exception;

/**
 * Raised by the directory monitor service when it cannot run, e.g. when its output directory
 * cannot be created.
 */
public class DeploymentCenterWatcherException extends Exception {
    /**
     * Changing this value breaks deserializing instances written before the change.
     */
    private static final long serialVersionUID = 3172608356409861265L;

    public DeploymentCenterWatcherException(String s) {
        super( s );
    }
}

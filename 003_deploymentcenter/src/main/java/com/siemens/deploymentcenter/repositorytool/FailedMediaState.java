package com.siemens.deploymentcenter.repositorytool;

/**
 * This is a model class used to represent the state of a media file whose scan has failed.
 * The class holds the remaining scan attempts and whether a scan of the media is in progress.
 */
public class FailedMediaState {

    /** The remaining number of scan attempts for the media */
    private int remainingAttemptCount;

    /** Represents whether a scan of the failed media is in progress */
    private boolean isScanInProgress;

    
    /**
     * @return the remainingAttemptCount
     */
    public int getRemainingAttemptCount() {
    
        return remainingAttemptCount;
    }

    
    /**
     * @param remainingAttemptCount the remainingAttemptCount to set
     */
    public void setRemainingAttemptCount(int remainingAttemptCount) {
    
        this.remainingAttemptCount = remainingAttemptCount;
    }

    
    /**
     * @return the isScanInProgress
     */
    public boolean isScanInProgress() {
    
        return isScanInProgress;
    }

    
    /**
     * @param isScanInProgress the isScanInProgress to set
     */
    public void setScanInProgress(boolean isScanInProgress) {
    
        this.isScanInProgress = isScanInProgress;
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("FailedMediaState [remainingAttemptCount=");
        builder.append(remainingAttemptCount);
        builder.append(", isScanInProgress=");
        builder.append(isScanInProgress);
        builder.append("]");
        return builder.toString();
    }

}

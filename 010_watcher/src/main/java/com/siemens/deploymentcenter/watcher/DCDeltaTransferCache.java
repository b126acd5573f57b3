/*
 * Holds a serializable snapshot of transfer entries keyed by string, plus a start and an end time
 * threshold stored as long values. The map is created on first access through its getter, so a new
 * or deserialized instance with a null map still hands out a usable one.
 */
package com.siemens.deploymentcenter.watcher;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DCDeltaTransferCache implements Serializable
{

    private static final long serialVersionUID = -5665075061374190018L;
    private Map<String, DCDeltaTransferObject> deltaTransferObjectMap;
    private long startTimeThreshold;
    private long endTimeThreshold;

    public long getStartTimeThreshold()
    {
        return startTimeThreshold;
    }

    public void setStartTimeThreshold(long startTimeThreshold)
    {
        this.startTimeThreshold = startTimeThreshold;
    }

    public long getEndTimeThreshold()
    {
        return endTimeThreshold;
    }

    public void setEndTimeThreshold(long endTimeThreshold)
    {
        this.endTimeThreshold = endTimeThreshold;
    }

    public Map<String, DCDeltaTransferObject> getDeltaTransferObjectMap()
    {
        // Because creation is deferred to here, toString called before any getter call prints the
        // map as null.
        if (deltaTransferObjectMap == null)
        {
            deltaTransferObjectMap = new HashMap<>();
        }
        return deltaTransferObjectMap;
    }

    @Override
    public String toString()
    {
        return "DCDeltaTransferCache [deltaTransferObjectMap=" + deltaTransferObjectMap + ", startTimeThreshold=" + startTimeThreshold + ", endTimeThreshold="
                + endTimeThreshold + "]";
    }

}

package com.siemens.deploymentcenter.watcher;

import java.io.Serializable;

/**
 * One changed file found by the directory monitor: its source path and the directory it is copied
 * to. Serialized with {@link DCDeltaTransferCache}, so it holds only java.* field types.
 */
public class DCDeltaTransferObject implements Serializable
{

    /**
     * Cache files are read back with this class. Changing the value makes cache files written
     * before the change fail to deserialize.
     */
    private static final long serialVersionUID = 2287436146905316742L;
    private String sourcePath;
    private String destinationPath;

    public String getSourcePath()
    {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath)
    {
        this.sourcePath = sourcePath;
    }

    public String getDestinationPath()
    {
        return destinationPath;
    }

    public void setDestinationPath(String destinationPath)
    {
        this.destinationPath = destinationPath;
    }

    @Override
    public String toString()
    {
        return "DCDeltaTransferObject [sourcePath=" + sourcePath + ", destinationPath=" + destinationPath + "]";
    }

}

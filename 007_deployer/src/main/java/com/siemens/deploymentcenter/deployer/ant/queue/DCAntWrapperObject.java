/*
 * Holds the details of one queued Ant run: the artifact's guid, name and id, the target name and
 * action, the artifact type and the operation type. The constructor sets all seven fields, and the
 * getters return them unchanged. Only artifactType can be replaced later, through its setter. The
 * queue consumer joins the type, guid, name and operation type into its status-cache key. toString
 * lists every field except artifactType, for log output.
 */
package com.siemens.deploymentcenter.deployer.ant.queue;

/**
 * Wrapper Object to hold Cache Objects Key.
 *
 */
public final class DCAntWrapperObject {

    private final String artifactGuid;
    private final String artifactName;
    private final Long artifactId;
    private final String targetName;
    private final String targetAction;
    /**
     * Not final, so that setArtifactType can replace it after construction.
     */
    private String artifactType;
    private String operationType;
    
    /**
     * Constructor.
     * 
     * @param artifactGuid
     * @param artifactName
     * @param targetName
     * @param targetAction
     * @param artifactType
     * @param artifactId
     * @param operationType
     */
    public DCAntWrapperObject(final String artifactGuid,
            final String artifactName, final String targetName, 
            final String targetAction, final String artifactType, final Long artifactId, final String operationType) {
        // The parameter order differs from the field order: artifactType comes fifth and
        // artifactId sixth. Callers must pass them in that order, because swapped string arguments
        // would still compile.
        super();
        this.artifactGuid = artifactGuid;
        this.artifactName = artifactName;
        this.targetName = targetName;
        this.targetAction = targetAction;
        this.artifactType = artifactType;
        this.artifactId = artifactId;
        this.operationType = operationType;
    }

    /**
     * @return the artifactGuid
     */
    public final String getArtifactGuid() {
        return artifactGuid;
    }
    
    /**
     * @return the artifactId
     */
    public final Long getArtifactId() {
	return artifactId;
    }

    /**
     * @return the artifactName
     */
    public final String getArtifactName() {
        return artifactName;
    }

    /**
     * @return the targetName
     */
    public final String getTargetName() {
        return targetName;
    }
    
    /**
     * @return the targetAction
     */
    public final String getTargetAction() {
	return targetAction;
    }

    /**
     * @return the artifactType
     */
    public final String getArtifactType() {
        return artifactType;
    }

    /**
     * @param artifactType
     *            the artifactType to set
     */
    public final void setArtifactType(final String artifactType) {
        // artifactType is part of the cache key that the consumer builds when it takes this entry.
        // Changing it after the entry is queued therefore changes which cache counters are read
        // and updated.
        this.artifactType = artifactType;
    }

    /**
     * @return the operationType
     */
    public String getOperationType() {
        return operationType;
    }

    /*- (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Produces output such as "DCAntWrapperObject [artifactGuid=g1, artifactName=core,
        // artifactId=7, targetName=deploy, targetAction=run, operationType=install]". Null fields
        // print as "null".
        final StringBuffer strBuf = new StringBuffer();
        
        strBuf.append("DCAntWrapperObject [artifactGuid=");
        strBuf.append(artifactGuid);
        strBuf.append(", artifactName=");
        strBuf.append(artifactName);
        strBuf.append(", artifactId=");
        strBuf.append(artifactId);
        strBuf.append(", targetName=");
        strBuf.append(targetName);
        strBuf.append(", targetAction=");
        strBuf.append(targetAction);
        strBuf.append(", operationType=");
        strBuf.append(operationType);
        strBuf.append("]");
        
        return strBuf.toString();
    }
}

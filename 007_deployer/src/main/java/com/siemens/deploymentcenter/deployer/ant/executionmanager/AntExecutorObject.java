/*
 * Describes one feature's work for a single operation: identity fields, plus a map from Ant target
 * name to the DCAntWrapperObject list to run for that target. AntExecutionManager.produceTargets
 * looks up this map using the trimmed names from its execution sequence, so keys must match those
 * names exactly. A target with no key is skipped for this object.
 */
package com.siemens.deploymentcenter.deployer.ant.executionmanager;

import com.siemens.deploymentcenter.deployer.ant.queue.DCAntWrapperObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AntExecutorObject
{
	private String featureName;
	private String featureGuid;
	private String dcOperation;
	private String artifactType;
	
	/**
	 * Values are queued in list order when their target's turn comes.
	 */
	private Map<String, List<DCAntWrapperObject>> targetActionMap;
	
	/**
	 * The shorter constructors chain to the four-argument one and leave the omitted fields null.
	 */
	public AntExecutorObject(final String dcOperation)
	{
		this(null, null, dcOperation, null);
	}
	
	public AntExecutorObject(final String featureGuid, final String featureName, final String dcOperation)
	{
		this(featureGuid, featureName, dcOperation, null);
	}

	public AntExecutorObject(final String featureGuid, final String featureName, final String dcOperation, final String artifactType)
	{
		this.featureGuid = featureGuid;
		this.dcOperation = dcOperation;
		this.featureName = featureName;
		this.artifactType = artifactType;
		
		// The map always starts empty. Capacity 4 is only a sizing hint, and the map grows as
		// needed.
		targetActionMap = new HashMap<>(4);
	}

	public final String getFeatureName()
	{
		return featureName;
	}

	public final void setFeatureName(String featureName)
	{
		this.featureName = featureName;
	}

	public final String getDcOperation()
	{
		return dcOperation;
	}

	public final void setDcOperation(String dcOperation)
	{
		this.dcOperation = dcOperation;
	}

	public final String getArtifactType()
	{
		return artifactType;
	}

	public final void setArtifactType(String artifactType)
	{
		this.artifactType = artifactType;
	}

	/**
	 * Returns the live map, not a copy, so callers add targets by putting into it directly.
	 */
	public final Map<String, List<DCAntWrapperObject>> getTargetActionMap()
	{
		return targetActionMap;
	}

	public String getFeatureGuid()
	{
		return featureGuid;
	}

	public void setFeatureGuid(String featureGuid)
	{
		this.featureGuid = featureGuid;
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("AntExecutorObject [");
		buffer.append("featureName=");
		buffer.append(featureName);
		buffer.append(", featureGuid=");
		buffer.append(featureGuid);
		buffer.append(", dcOperation=");
		buffer.append(dcOperation);
		buffer.append(", artifactType=");
		buffer.append(artifactType);
		buffer.append(", targetActionMap=");
		// The nested map and its lists print through their own toString.
		buffer.append(targetActionMap);
		buffer.append("]");
		return buffer.toString();
	}
}

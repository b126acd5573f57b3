/*
 * Holds the figures for one deployment-script run: deploy types, source and target releases,
 * deployed component names and display names, component and step counts, start and end times, and
 * status. It is a singleton, so every caller of getInstance reads and writes the same object. The
 * collections are created empty once in the constructor and have getters but no setters, so
 * callers fill them in place. Scalar values go through setters. getDuration derives elapsed time
 * from the two timestamps, so both must be set before it is called.
 */
package com.siemens.deploymentcenter.deployer.deploymenttracker.metrics;

import java.io.Serializable;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.time.DurationFormatUtils;

public class ExecutionSummary implements Serializable {
	
	
	private static final long serialVersionUID = -1833851442325092601L;
	private Set<String> deployType;
	private Set<String> sourceReleases;
	private Set<String> targetReleases;
	/**
	 * Set separately from deployedComponentNames, and nothing here keeps it equal to that set's
	 * size.
	 */
	private int totalComponents;
	private Set<String> deployedComponentNames;
	private Map<String, String> deployedComponentDisplayNamesMap;
	private int totalSteps;
	private ZonedDateTime startTime;
	private ZonedDateTime endTime;
	private String deployStatus;

	public Set<String> getDeployType() {
		return deployType;
	}
	public int getTotalComponents() {
		return totalComponents;
	}
	public void setTotalComponents(final int totalComponents) {
		this.totalComponents = totalComponents;
	}
	public Set<String> getDeployedComponentNames() {
		return deployedComponentNames;
	}
	public Map<String, String> getDeployedComponentDisplayNamesMap() {
		return deployedComponentDisplayNamesMap;
	}
	public int getTotalSteps() {
		return totalSteps;
	}
	public void setTotalSteps(final int totalSteps) {
		this.totalSteps = totalSteps;
	}
	public ZonedDateTime getStartTime() {
		return startTime;
	}
	public void setStartTime(final ZonedDateTime startTime) {
		this.startTime = startTime;
	}
	public ZonedDateTime getEndTime() {
		return endTime;
	}
	public void setEndTime(final ZonedDateTime endTime) {
		this.endTime = endTime;
	}
	public Set<String> getSourceReleases() {
		return sourceReleases;
	}
	public Set<String> getTargetReleases() {
		return targetReleases;
	}
	public String getDuration() {
		// Converting to instants compares absolute moments, so differing zone offsets on start and
		// end do not skew the result; an unset start or end throws NullPointerException here.
		final Duration duration = Duration.between(startTime.toInstant(),endTime.toInstant());
		// With no day token in the pattern, hours are not wrapped at 24. For example, start
		// 10:00:00 and end 11:02:05 give "01:02:05", and 26 hours give "26:00:00".
		return DurationFormatUtils.formatDuration(duration.toMillis(),"HH:mm:ss");
	}
	public String getDeployStatus() {
		return deployStatus;
	}
	public void setDeployStatus(final String deployStatus) {
		this.deployStatus = deployStatus;
	} 
	
	/**
	 * Every call returns the same instance, so data added during a run stays visible to later
	 * readers in the same JVM until overwritten.
	 */
	public static ExecutionSummary getInstance() {
		return InstanceProvider.INSTANCE;
	}

	private ExecutionSummary() {
		this.sourceReleases = new HashSet<>();
		this.deployedComponentNames = new HashSet<>();
		this.deployedComponentDisplayNamesMap = new HashMap<>();
		this.targetReleases = new HashSet<>();
		// LinkedHashSet keeps deploy types in the order they were added, while the HashSets above
		// give no defined iteration or print order.
		this.deployType = new LinkedHashSet<>();
	}
	@SuppressWarnings("PMD.AvoidStringBufferField")
	private static class InstanceProvider{
		/**
		 * The holder idiom creates the instance lazily, on the first getInstance call, and class
		 * initialisation makes that creation happen once even across threads.
		 */
		private static final ExecutionSummary INSTANCE = new ExecutionSummary();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ExecutionSummary [deployType=");
		builder.append(deployType);
		builder.append(", sourceReleases=");
		builder.append(sourceReleases);
		builder.append(", targetReleases=");
		builder.append(targetReleases);
		builder.append(", totalComponents=");
		builder.append(totalComponents);
		builder.append(", deployedComponentNames=");
		builder.append(deployedComponentNames);
		builder.append(", deployedComponentDisplayNamesMap=");
		builder.append(deployedComponentDisplayNamesMap);
		builder.append(", totalSteps=");
		builder.append(totalSteps);
		builder.append(", startTime=");
		builder.append(startTime);
		builder.append(", endTime=");
		builder.append(endTime);
		builder.append(", deployStatus=");
		builder.append(deployStatus);
		builder.append("]");
		return builder.toString();
	}
	

	
	
	
}

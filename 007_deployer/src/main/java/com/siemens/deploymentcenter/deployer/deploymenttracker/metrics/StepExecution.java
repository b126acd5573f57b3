/*
 * Records one deployment step on one target. An InstanceBuilder fixes the identifying fields (id,
 * name, type, guids, artifact type, target, timezone) at build time. The start time, end time,
 * duration and status start unset and are filled by setters as the step runs. The timezone is
 * taken from the JVM default when the builder is created and gives the zone context for the
 * zone-less LocalDateTime timestamps.
 */
package com.siemens.deploymentcenter.deployer.deploymenttracker.metrics;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.TimeZone;

public class StepExecution implements Serializable {
	private static final long serialVersionUID = -6771034460511960393L;

	private String id;
	private String name;
	private String type;
	private String guid;
	private String artifactType;
	private String artifactGuid;
	private String targetName;
	private LocalDateTime targetStartTime;
	private LocalDateTime targetEndTime;
	private TimeZone timezone;
	private float duration;
	private String status;

	/**
	 * Copies only the builder's fields. Start and end times and status start as null, and duration
	 * as 0.0, until their setters are called.
	 */
	private StepExecution(final InstanceBuilder instanceBuilder) {
		this.id = instanceBuilder.id;
		this.name = instanceBuilder.name;
		this.guid = instanceBuilder.guid;
		this.type = instanceBuilder.type;
		this.artifactType = instanceBuilder.artifactType;
		this.artifactGuid = instanceBuilder.artifactGuid;
		this.targetName = instanceBuilder.targetName;
		this.timezone = instanceBuilder.timezone;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the guid
	 */
	public String getGuid() {
		return guid;
	}

	/**
	 * @return the artifactType
	 */
	public String getArtifactType() {
		return artifactType;
	}

	/**
	 * @return the artifactGuid
	 */
	public String getArtifactGuid() {
		return artifactGuid;
	}

	/**
	 * @return the targetName
	 */
	public String getTargetName() {
		return targetName;
	}

	/**
	 * @return the targetStartTime
	 */
	public LocalDateTime getTargetStartTime() {
		return targetStartTime;
	}

	/**
	 * @param targetStartTime the targetStartTime to set
	 */
	public void setTargetStartTime(final LocalDateTime targetStartTime) {
		this.targetStartTime = targetStartTime;
	}

	/**
	 * @return the targetEndTime
	 */
	public LocalDateTime getTargetEndTime() {
		return targetEndTime;
	}

	/**
	 * @param targetEndTime the targetEndTime to set
	 */
	public void setTargetEndTime(final LocalDateTime targetEndTime) {
		this.targetEndTime = targetEndTime;
	}

	/**
	 * @return the duration
	 */
	public float getDuration() {
		return duration;
	}

	/**
	 * @param duration the duration to set
	 */
	public void setDuration(final float duration) {
		this.duration = duration;
	}

	/**
	 * @return the timezone
	 */
	public TimeZone getTimezone() {
		return timezone;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(final String status) {
		this.status = status;
	}

	public String getType() {
		return this.type;
	}

	/**
	 * Overwrites the type given to the builder, so a step's type can change after it is built.
	 */
	public void setAppOrCmp(final String type) {
		this.type = type;
	}

	/**
	 * id and name are required through the constructor; every other field is optional and stays
	 * null if its method is not called. Each method returns the builder, so calls chain, and build
	 * makes a new StepExecution each time from the builder's current values.
	 */
	public static class InstanceBuilder {
		private String id;
		private String type;
		private String name;
		private String guid;
		private String artifactType;
		private String artifactGuid;
		private String targetName;
		private TimeZone timezone;

		public InstanceBuilder(final String id, final String name) {
			this.id = id;
			this.name = name;
			// The default zone is read when the builder is created, not in build, so a later
			// change to the JVM default does not affect it.
			this.timezone = TimeZone.getDefault();
		}

		public InstanceBuilder guid(final String guid) {
			this.guid = guid;
			return this;
		}

		public InstanceBuilder type(final String type) {
			this.type = type;
			return this;
		}

		public InstanceBuilder artifactType(final String artifactType) {
			this.artifactType = artifactType;
			return this;
		}

		public InstanceBuilder artifactGuid(final String artifactGuid) {
			this.artifactGuid = artifactGuid;
			return this;
		}

		public InstanceBuilder targetName(final String targetName) {
			this.targetName = targetName;
			return this;
		}

		public StepExecution build() {
			StepExecution instance = new StepExecution(this);
			return instance;
		}

	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Timestamps print without a zone, and the timezone prints through TimeZone's own
		// toString, so the zone appears only in that field.
		StringBuilder builder = new StringBuilder();
		builder.append("StepExecution [id=");
		builder.append(id);
		builder.append(", type=");
		builder.append(type);
		builder.append(", name=");
		builder.append(name);
		builder.append(", guid=");
		builder.append(guid);
		builder.append(", artifactType=");
		builder.append(artifactType);
		builder.append(", artifactGuid=");
		builder.append(artifactGuid);
		builder.append(", targetName=");
		builder.append(targetName);
		builder.append(", targetStartTime=");
		builder.append(targetStartTime);
		builder.append(", targetEndTime=");
		builder.append(targetEndTime);
		builder.append(", timezone=");
		builder.append(timezone);
		builder.append(", duration=");
		builder.append(duration);
		builder.append(", status=");
		builder.append(status);
		builder.append("]");
		return builder.toString();
	}
}

/*
 * Persists dc_event rows as objects holding only their identity-generated EVENT_ID.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Deployment center event, registered with the session factory.
 */
@Entity
@Table(name = "dc_event", catalog = "deploy_center")
public class DCEvent extends AbstractBean {

	private static final long serialVersionUID = -7366094220511378441L;

	private Long eventId;

	public DCEvent() {
		super();
	}

	/**
	 * EVENT_ID is set by the database when the row is inserted, so new events carry null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "EVENT_ID", unique = true, nullable = false)
	public Long getEventId() {
		return this.eventId;
	}

	public void setEventId(Long eventId) {
		this.eventId = eventId;
	}

	@Override
	public String toString() {
		// Output is the prefix plus the id, for example DCEvent :{eventId:7}.
		StringBuilder builder = new StringBuilder();
		builder.append("DCEvent :{eventId:");
		builder.append(eventId);
		builder.append("}");
		return builder.toString();
	}
}

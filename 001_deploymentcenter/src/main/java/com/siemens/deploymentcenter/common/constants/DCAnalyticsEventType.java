package com.siemens.deploymentcenter.common.constants;

public enum DCAnalyticsEventType {
	
	/**
	 * Add target environment event
	 */
	ADD("Add Environment"),
	
	/**
	 * Edit target environment event
	 */
	EDIT("Edit Environment"),
	
	/**
	 * Delete target environment event
	 */
	DELETE("Delete Environment");
	
	private final String value;
	private DCAnalyticsEventType(String v) {
		value = v;
	}
	public String value() { return value; }
	
	/**
	 * Matching is exact and case-sensitive on the display text; any unknown or null value throws
	 * IllegalArgumentException carrying that value.
	 */
	public static DCAnalyticsEventType fromValue(String v) {
		for (DCAnalyticsEventType c: DCAnalyticsEventType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}

/*
 * Maps the single and distributed environment kinds to their string values, with a reverse lookup.
 */
package com.siemens.deploymentcenter.common.constants;

public enum DCEnvironmentTypes {
	
	/**
	 * Single Environment
	 */
	SINGLE("singleEnvironment"),
	
	/**
	 * Distributed Environment
	 */
	DISTRIBUTED("distributedEnvironment");
	
	private final String value;

	private DCEnvironmentTypes(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive match; unknown or null input throws IllegalArgumentException.
	 */
	public static DCEnvironmentTypes fromValue(String v) {
		for (DCEnvironmentTypes c: DCEnvironmentTypes.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}

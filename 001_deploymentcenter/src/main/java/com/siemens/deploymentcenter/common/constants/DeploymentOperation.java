/*
 * Maps deployment operations to their string values; the UNINSTALL value is "unInstall" and the
 * lookup is case-sensitive, so "uninstall" throws IllegalArgumentException.
 */
package com.siemens.deploymentcenter.common.constants;

public enum DeploymentOperation {

	INSTALL("install"),
	UPDATE("update"),
	UNINSTALL("unInstall"),
	MAINTENANCE("maintenance");
	
	private final String value;

	private DeploymentOperation(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static DeploymentOperation fromValue(String v) {
		for (DeploymentOperation c: DeploymentOperation.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}

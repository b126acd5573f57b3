/*
 * Maps the kinds of machine name to their string codes.
 */
package com.siemens.deploymentcenter.common.constants;

public enum MachineNameType {

	LOCAL_NAME("LocalName"),
	ALIAS("Alias"),
	IP_EXTERNAL_ADDRESS("IP_EXTERNAL"),
	IP_INTERNAL_ADDRESS("IP_INTERNAL"),
	FULL_NAME("FullName");
	
	private String machineNameType;

	private MachineNameType(String machineNameType) {
		this.machineNameType = machineNameType;
	}

	public String getMachineNameType() {
		return machineNameType;
	}
	
	/**
	 * The match ignores case, so "localname" gives LOCAL_NAME; unknown or null input returns null
	 * instead of throwing.
	 */
	public static MachineNameType fromValue(String machineNameType) {
		for (MachineNameType value : MachineNameType.values()) {
			if (value.getMachineNameType().equalsIgnoreCase(machineNameType)) {
				return value;
			}
		}
		return null;
	}
}

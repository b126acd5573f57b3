/*
 * Names where a DC event came from, each with a display string.
 */
package com.siemens.deploymentcenter.common.constants;

public enum DCEventSource {

	DC_UI("DC UI"),
	QUICK_DEPLOY("Quick Deploy"),
	SEND_CONFIG_TO_DC("Send Configuration To DC");
	
	
	private final String value;
	private DCEventSource(String v) {
         value = v;
    }
    public String value() { return value; }

    /**
     * Exact, case-sensitive match; for example "dc ui" or null throws IllegalArgumentException.
     */
    public static DCEventSource fromValue(String v) {
        for (DCEventSource c: DCEventSource.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}

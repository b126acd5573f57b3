/*
 * Lists the preference keys used by DC. Each constant's string equals its own name, so the reverse
 * lookup below returns the same constant valueOf would for those names.
 */
package com.siemens.deploymentcenter.common.constants;

/**
 * List of preferences that are used by DC
 */
public enum DCPreferences {

	REPO_ROOT_DIR("REPO_ROOT_DIR"),
	DC_REPO_PORT("DC_REPO_PORT"),
	REPO_SUBSCRIBER_PORT("REPO_SUBSCRIBER_PORT"),
	REPO_PUBLISHER_PORT("REPO_PUBLISHER_PORT"),
	REPO_SERVICE_NAME("REPO_SERVICE_NAME"),
	DC_SERVER_DIR("DC_SERVER_DIR"),
	DC_SERVICE_NAME("DC_SERVICE_NAME"),
	DC_SERVICE_DISPLAY_NAME("DC_SERVICE_DISPLAY_NAME"),
	REPO_SERVICE_DISPLAY_NAME("REPO_SERVICE_DISPLAY_NAME"),
	DC_SERVER_PORT("DC_SERVER_PORT"),
	REPO_INSTALL_DIR("REPO_INSTALL_DIR"),
	ADDTIONAL_SOFTWARE_DIR("ADDTIONAL_SOFTWARE_DIR"),
	DC_VERSION("DC_VERSION"),
	DC_SCRIPT_DIR("DC_SCRIPT_DIR"),
	DC_HTTPS_ENABLED("DC_HTTPS_ENABLED"),
	DC_KEYSTORE_PATH("DC_KEYSTORE_PATH"),
	DC_KEYSTORE_PASSWORD("DC_KEYSTORE_PASSWORD"),
	DC_TRUSTSTORE_PATH("DC_TRUSTSTORE_PATH"),
	DC_TRUSTSTORE_PASSWORD("DC_TRUSTSTORE_PASSWORD"),
	DC_CERTIFICATE_TYPE("DC_CERTIFICATE_TYPE");

	String preferenceValue = null;

	DCPreferences(String preferenceValue) {
		this.preferenceValue = preferenceValue;
	}

	public String getPreferenceValue() {
		return preferenceValue;
	}

	/**
	 * Static reverse lookup, not the instance getter above. It matches exactly and
	 * case-sensitively. Unknown or null input throws IllegalArgumentException with a message such
	 * as "FOO is not a valid DCPreferences value."
	 */
	public static DCPreferences getPreferenceValue(String preferenceValue) {
		for (DCPreferences value : DCPreferences.values()) {
			if (value.getPreferenceValue().equals(preferenceValue)) {
				return value;
			}
		}
		throw new IllegalArgumentException(preferenceValue + " is not a valid DCPreferences value.");
	}
}

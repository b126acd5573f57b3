/*
 * Holds fixed quick deploy strings: two deployment tier values, the export file name and version,
 * display texts, a password placeholder, a property prefix and a full-export marker.
 */
package com.siemens.deploymentcenter.common.constants;

public class QuickDeployConstants {
	
	private QuickDeployConstants() {
		// private constructor to avoid object creation
	}
	
	/**
	 * The tiers are the strings "1" and "2", so compare them with equals on text, not as numbers.
	 */
	public static final String SINGLE_BOX_DEPLOYMENT_TIER = "1";
	
	public static final String DISTRIBUTED_DEPLOYMENT_TIER = "2";
	
	public static final String EXPORT_FILE_NAME = "quick_deploy_configuration.xml";
	
	public static final String EXPORT_FILE_VERSION = "1.0";
	
	public static final String INTERNAL_NAME = "Internal ID";
	
	public static final String MACHINE = "Machine";
	
	public static final String PROGRESS = "Progress";
	
	public static final String EXPORT_PASSWORD_PLACEHOLDER = "REPLACEME";
	
	public static final String KEYWORD_FOR_PROPERTY_PREFIX = "fnd0";
	
	public static final String DISPLAY_NAME = "Display Name";
	
	public static final String FULL_EXPORT = "Full";
}

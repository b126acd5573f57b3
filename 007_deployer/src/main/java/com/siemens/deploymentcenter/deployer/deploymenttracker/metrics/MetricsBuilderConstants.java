/*
 * Shared string constants for metrics output: the directory and file-name parts, timestamp and
 * duration patterns, and the labels and column headers written into the metrics spreadsheet or
 * CSV.
 */
package com.siemens.deploymentcenter.deployer.deploymenttracker.metrics;

public class MetricsBuilderConstants {
	
	public static final String METRICS_DIR_NAME = "deploy_metrics";
	public static final String METRICS_FILE_NAME = "DC_Deploy_Script_Metrics_";
	/**
	 * Uses hyphens and an underscore instead of colons and spaces, so a formatted timestamp can be
	 * embedded in a file name.
	 */
	public static final String METRICS_FILE_TIMESTAMP_FORMAT = "yyyy-MM-dd_HH-mm-ss";
	/**
	 * "hh" with "a" is a 12-hour clock with an AM/PM marker; this variant carries no zone, unlike
	 * the one below, which appends "z".
	 */
	public static final String DATETIME_FORMAT = "E, MMM d yyyy hh:mm:ss a";
	public static final String RFC822_DATETIME_FORMAT="E, MMM d yyyy hh:mm:ss a z";
	public static final String DURATION_FORMAT_HHMMSS="HH:mm:ss";
	public static final String METRICS_FILENAME_EXTENSION_CSV = ".csv";
	public static final String METRICS_FILE_WORKBOOK_FORMAT="METRICS_FILE_WORKBOOK_FORMAT";
	public static final String APPLICATION="Application";
	public static final String COMPONENT="Component";
	public static final String INTEROPERABILITY="Interoperability";
	public static final String NA="NA";
	
	public static final String SCRIPT_SUMMARY="Script Summary";
	public static final String STATUS="Status";
	public static final String END_TIME="End Time";
	public static final String START_TIME="Start Time";
	public static final String ARTIFACT_GUID="Artifact GUID";
	public static final String ARTIFACT_TYPE="Artifact Type";
	public static final String APPLICATION_GUID="Application GUID";
	public static final String APPLICATION_ID="Application ID";
	public static final String DURATION="Duration";
	public static final String SECONDS="seconds";
	public static final String MINUTES="minutes";
	public static final String DEPLOY_SUMMARY_TITLE = "Deploy Script Execution Summary";
	public static final String DEPLOY_END_TIME = "Deploy Script End Time";
	/**
	 * Fixes the column order for step rows; there are 14 headers, and DURATION + " (sec)" yields
	 * "Duration (sec)".
	 */
	public static final String STEP_EXECUTION_HEADERS[] = {"Step", "Type", "Name", APPLICATION_ID, APPLICATION_GUID,
			ARTIFACT_TYPE, ARTIFACT_GUID, "Target", START_TIME, END_TIME, "Timezone", DURATION + " (sec)",
			DURATION + " (min)", STATUS };
	public static final String SUCCESS = "Success";
	public static final String FAILED = "Failed";
	public static final String XSSF_METRICS_FILENAME_EXTENSION=".xlsx";
	
	
	/**
	 * A private constructor keeps this holder of constants from being instantiated.
	 */
	private MetricsBuilderConstants() {
		// empty constructor
	}

}

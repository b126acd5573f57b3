/*
 * Collects status values as strings: three-digit numeric codes, one 401 value, and plain words and
 * phrases, all public static final.
 */
package com.siemens.deploymentcenter.common.constants;

public class StatusConstants {
    public static final String UNAUTHORIZED = "401";
    /**
     * These codes are strings, so "000" and "0" differ; compare them with equals.
     */
    public static final String SUCCESS = "000";
    public static final String WARNING = "004";
    public static final String ERROR = "008";
    public static final String FULL_SCREEN_ERROR = "007";
    public static final String VALIDATION_WARNING = "012";
    public static final String FATAL = "016";
    public static final String PARTIAL_FAILURE = "Partial Failure";
    public static final String REST_CALL_FAILURE = "Error: Rest Call Failed";
    public static final String SUCCESS_MESSAGE = "Success";
    public static final String ERROR_MESSAGE = "Error";
    public static final String WARNING_MESSAGE = "Warning";
    public static final String FATAL_MESSAGE = "Fatal";
    /**
     * Holds "20", unlike the MessageCodes constant of the same name, which holds DCSC0015.
     */
    public static final String MISSING_SOFTWARE_WARNING = "20";
}

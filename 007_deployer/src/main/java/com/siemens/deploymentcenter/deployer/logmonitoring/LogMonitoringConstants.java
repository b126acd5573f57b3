package com.siemens.deploymentcenter.deployer.logmonitoring;

public class LogMonitoringConstants {
	public static final String LOG_FILE_SEARCH_PATTERN = "LOG_FILE_SEARCH_PATTERN";
	public static final String CATALOG_FILE_NAME = "errorCatalog.json";
	public static final String SINGLE_DASH = "---------------------------";
	public static final String MATCH_FOUND = "matchFound";
	public static final String NO_MATCH_FOUND = "noMatchFound";
	public static final String SIGNAL_PRODUCTION_COMPLETE = "productionComplete";
	public static final String LOGS = "logs";

	/** Summary section **/
	public static final String ISSUE_ID = "Issue Id" + getSuffix();
	public static final String TITLE = "Title" + getSuffix();

	/** Error Detail Section **/
	public static final String ERROR_MESSAGE = "Error Message" + getSuffix();
	public static final String ERROR_SOURCE = "Error Source" + getSuffix();
	public static final String ERROR_DESCRIPTION = "Description" + getSuffix();

	/** Remedial Actions **/
	public static final String POSSIBLE_REMEDIES = "Possible Remedies" + getSuffix();
	/**
	 * Unlike the neighbouring labels, this one and FAILURE_ANALYSIS carry no suffix.
	 */
	public static final String RESOLUTION = "Resolution";
	public static final String DIAGNOSIS = "Diagnosis" + getSuffix();
	public static final String FAILURE_ANALYSIS = "Failure Analysis";

	/** Task handling **/
	public static final String SIGNAL_COMPLETE = "completed";
	public static final String SIGNAL_SKIP = "skippedDataRead";
	public static final String SIGNAL_INTERRUPT = "interrupted";
	public static final String SIGNAL_ERROR = "readError";
	public static final String SIGNAL_ALL_FILES_SCANNED = "allFilesScanned";

	/** Regex Metachars **/
	public static final String REGEX_ERROR_SEARCH_START = "REGEX_ERROR_SEARCH_START_PATTERN";
	public static final String REGEX_ERROR_SEARCH_END = "REGEX_ERROR_SEARCH_END_PATTERN";

	/** Producer & Consumer **/
	public static final String PRODUCER = "Producer_";
	/**
	 * Consumer results start with this prefix; the engine splits on it to recover the matched file
	 * names.
	 */
	public static final String CONSUMER = "Consumer_";

	/**
	 * This and the REGEX_* values are property keys looked up in the deployer properties, not
	 * patterns.
	 */
	public static final String REGEX_URL_SEARCH_PATTERN = "REGEX_URL_SEARCH_PATTERN";

	/**
	 * Token in the remedies of the catalog (for error code DCDPE002). After the
	 * error catalog has been matched, the <fscBootStrapUrl> token is replaced by
	 * the regex search results on the error string.
	 */
	public static final String FSC_BOOTSTRAP_URL_TO_REPLACE = "<fscBootStrapUrl>";

	public static final String FSC_ISSUE_ID = "DCDPE002";

	public static final String POSSIBILITY = "Possibility";
	
	public static final String NEW_TAB="\t";

	/**
	 * Label constants append this at class init, e.g. "Issue Id" becomes "Issue Id: ".
	 */
	public static String getSuffix() {
		return ": ";
	}

	private LogMonitoringConstants() {
		// no instance
	}
}

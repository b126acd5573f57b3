/*
 * Holds the codes that identify success and failure cases, one public static final String each,
 * grouped by comment headings from success codes through container registry errors. Every value is
 * a literal that starts with DC, followed by a letter tag and a number. The tag does not always
 * match the heading a constant sits under, so callers should compare against the constant itself
 * rather than read meaning from the tag. Nothing is computed or mutable, and no two constants here
 * share a value. A new code should be checked against every section for a clash.
 */
package com.siemens.deploymentcenter.common.constants;

/**
 * Defines message-codes for Dco product usecases
 */
public class MessageCodes {

	/**
	 * Because this is the only constructor and it is private, code outside the class can neither
	 * instantiate nor extend it, so every member is reached through its static name.
	 */
	private MessageCodes() {
		// private constructor to avoid object creation
	}

	// Success Codes
	public static final String SUCCESS_CODE = "DCSUCCESS";

	// Technical Failure Codes

	public static final String NOT_IMPLEMENTED_CODE = "DCDBE004";

	/**
	 * Uses the DCDBE tag of the database section below. Its numbers, 004 and 005, stay clear of
	 * the 000 and 1xx to 4xx values used there.
	 */
	public static final String INVALID_INPUT_CODE = "DCDBE005";

	/**
	 * DCXXE is used by this constant alone, so any check for the tag matches only this case.
	 */
	public static final String TECHNICAL_ERROR_CODE = "DCXXE000";

	/**
	 * At seven characters this value is shorter than the eight-character DCDBE codes, and
	 * DCSUCCESS has nine, so nothing should assume a fixed code length.
	 */
	public static final String TECHNICAL_FAILURE_BYINVALIDARGUMENT_CODE = "DCTE001";

	/**
	 * The only value here ending in two digits; like the others it is matched as a whole string.
	 */
	public static final String INVALID_REQUEST = "DCCSRF01";

	// Database Exception Codes

	public static final String DATABSE_SAVE_FAILURE_CODE = "DCDBE100";

	/**
	 * The database codes use hundreds bands (1xx, 2xx, 3xx, 4xx) under the DCDBE tag; within the
	 * 2xx band the assigned numbers run 200 to 206.
	 */
	public static final String DATABSE_READ_FAILURE_CODE = "DCDBE200";

	public static final String DATABSE_READ_FAILURE_BYCOLUMN_CODE = "DCDBE201";

	public static final String DATABSE_READ_FAILURE_BYID_CODE = "DCDBE202";

	public static final String DATABSE_READ_FAILURE_BYCOUNT_CODE = "DCDBE203";

	/**
	 * Declared before DCDBE204 and DCDBE205 further down, so declaration order is not numeric
	 * order; search by value before taking a number.
	 */
	public static final String DATABSE_DELETE_MISSING_FAILURE = "DCDBE206";

	public static final String DATABSE_UPDATE_FAILURE_CODE = "DCDBE300";

	public static final String DATABSE_CONSTRAINT_VIOLATION_CODE = "DCDBE301";

	public static final String DATABSE_DELETE_FAILURE_CODE = "DCDBE400";

	public static final String DATABSE_DELETE_FAILURE_ALL_CODE = "DCDBE401";

	/**
	 * Together with DCDBE205 on the next constant, fills the gap between 203 and 206 in the 2xx
	 * band.
	 */
	public static final String DATABSE_NO_RECORD_FOUND = "DCDBE204";

	public static final String DATABASE_INCONSISTENT_DISK_RECORDS = "DCDBE205";

	/**
	 * DCDBE000 is the lowest DCDBE value and differs from the 004 and 005 codes kept under the
	 * technical heading.
	 */
	public static final String DATABASE_GENERIC_FAILURE = "DCDBE000";

	// Bean Loading Exception Codes

	public static final String ERROR_SETTING_FIELD_VALUE_CODE = "DCBLE100";

	/**
	 * The bean loading codes run without a gap from DCBLE100 to DCBLE127 through this section.
	 * DCBLE201 is taken under the service provider heading, so the run has room to grow only from
	 * 128 up to 200.
	 */
	public static final String FIELD_NOT_FOUND_ERROR_CODE = "DCBLE101";

	public static final String NEW_INSTANCE_CREATION_ERROR_CODE = "DCBLE102";

	public static final String INVOKING_TYPED_METHOD_ERROR_CODE = "DCBLE103";

	public static final String TYPE_INVALID_OR_METHOD_MISSING_ERROR_CODE = "DCBLE104";

	public static final String NULL_INPUT_ERROR_CODE = "DCBLE105";

	public static final String CLASS_LOADING_ERROR_CODE = "DCBLE106";

	public static final String INVALID_UPDATE_USECASE_ERROR_CODE = "DCBLE107";

	public static final String INVALID_DOWNGRADE_USECASE_ERROR_CODE = "DCBLE108";

	public static final String INVALID_GENERATOR_BEAN_NAME = "DCBLE109";

	public static final String INVALID_INSTALL_USECASE_ERROR_CODE = "DCBLE110";
	
	public static final String INVALID_PLATFORM_SELECTION_USECASE_ERROR_CODE = "DCBLE111";

	public static final String INVALID_COMPONENT_FOR_SINGLE_BOX_PROCESSING_ERROR_CODE = "DCBLE112";
	
	public static final String INVALID_INSTALL_PARENT_DEPENDENCY_ERROR_CODE ="DCBLE113";

	public static final String INVALID_REMOVE_SOFTWARE_ERROR_CODE = "DCBLE114";

	public static final String INVALID_UPGRADE_USECASE_TGT_APP_NOT_SUPPORTED_ERROR_CODE = "DCBLE115";

	public static final String INVALID_UPGRADE_USECASE_TGT_APP_DEPRECATED_ERROR_CODE = "DCBLE116";

	public static final String INVALID_UPGRADE_USECASE_ALL_SOFTWARE_NOT_SELECTED_ERROR_CODE = "DCBLE117";

	public static final String INVALID_UPGRADE_USECASE_APP_NOT_EXIST_IN_TARGET_ERROR_CODE = "DCBLE118";

	public static final String INVALID_UPGRADE_USECASE_APP_DEPENDENCY_NOT_EXIST_IN_TARGET_ERROR_CODE = "DCBLE119";

	public static final String INVALID_UPGRADE_USECASE_APP_DEPENDENCY_NOT_SUPPORTED_IN_TARGET_ERROR_CODE = "DCBLE120";

	public static final String INVALID_UPGRADE_USECASE_INCOMPATIBLE_SOFTWARE_LIST_SELECTED_ERROR_CODE = "DCBLE121";

	/**
	 * From here to DCBLE127 the names cover REST endpoints, reports and install checks, yet they
	 * keep the DCBLE tag of this section.
	 */
	public static final String DELETION_REST_API_NOT_AVAILABLE = "DCBLE122";
	
	public static final String SOFTWARE_REPORT_GENERATION_REST_ENDPOINT_NOT_AVAILABLE = "DCBLE123";
	
	public static final String REPORT_GENERATION_FAILURE = "DCBLE124";
	
	public static final String REPORT_DOWNLOAD_FAILURE = "DCBLE125";

	public static final String INCOMPATIBLE_SOFTWARE_SELECTED_FOR_INSTALL_ERROR_CODE = "DCBLE126";

	public static final String INVALID_PLATFORM_USECASE_ERROR_CODE = "DCBLE127";

	// Resource Loading Exception Codes

	public static final String RESOURCE_HANDLER_MISSING_ERROR_CODE = "DCRSE100";

	/**
	 * The resource codes run from DCRSE100 to DCRSE104 with no gap.
	 */
	public static final String GATEWAY_FILE_MISSING_ERROR_CODE = "DCRSE101";

	public static final String DEPLOY_INSTRUCTION_CREATION_FAILURE_CODE = "DCRSE102";

	public static final String COMMAND_CONFIGURATION_MISSING_ERROR_CODE = "DCRSE103";

	public static final String DISPLAY_STYLE_MISSING_ERROR_CODE = "DCRSE104";

	
	// Service Provider Exception Codes

	public static final String LOCATION_ID_INVAID_ERROR_CODE = "DCSV0006";

	/**
	 * DCSV values are spread over this heading and the Error Messages heading, and they are not
	 * assigned in declaration order. For example, 0006 to 0008 sit here, 0010, 0011 and 0043 sit
	 * further down, and the highest, 0086, closes this section.
	 */
	public static final String SUBLOCATION_ID_INVAID_ERROR_CODE = "DCSV0007";

	public static final String TAB_ID_INVAID_ERROR_CODE = "DCSV0008";

	/**
	 * DCVF0001 and DCVF0002 are kept here, while DCVF0003 to DCVF0011 sit under the form writer
	 * heading. Taken together the two groups use 0001 to 0011 with no gap.
	 */
	public static final String INVALID_CONFIG_FILE_CODE = "DCVF0001";

	public static final String CONFIG_FILE_READ_ERROR_CODE = "DCVF0002";

	/**
	 * Reuses the bean loading tag but falls outside that section's 100 to 127 run.
	 */
	public static final String INPUT_PARAM_NULL_EMPTY = "DCBLE201";

	public static final String LOCATION_ID_NOT_FOUND = "DCSV0033";
	
	public static final String CONFLICTS_WITH_EXISTING_COMPONENT_ERROR_CODE = "DCSV0048";
	
	public static final String CANNOT_ADD_CONFLICTING_COMPONENTS_ERROR_CODE = "DCSV0049";
	
	public static final String COMPONENTS_NOT_CONFIGURED_ERROR_CODE = "DCSV0069";
	
	public static final String COMPONENTS_NOT_REMOVABLE_DUE_TO_DEPENDENCY_ERROR_CODE = "DCSV0070";
	
	/**
	 * Despite the _MESSAGE suffix, this holds a DCSV code like its neighbours. A separate quick
	 * deploy constant with a similar name holds DCQD032, so the two are not interchangeable.
	 */
	public static final String INVALID_CONNECTION_PRIORITY_ERROR_MESSAGE= "DCSV0086";

	// Compliance
	
	public static final String EMPTY_USERNAME_OR_PASSWORD = "DCAE100";
	
	/**
	 * The compliance codes run from DCAE100 to DCAE103.
	 */
	public static final String INVALID_USERNAME_OR_PASSWORD = "DCAE101";
	
	public static final String DATABASE_CALL_FAILED = "DCAE102";
	
	public static final String DC_CRYPTO_UTIL_FAILED = "DCAE103";
	
	// DCO Form writer
	public static final String VIEW_SECTION_TYPE_NOT_SUPPORTED = "DCVF0003";
	
	/**
	 * The form writer codes continue the DCVF numbering begun under the service provider heading
	 * and end at DCVF0011.
	 */
	public static final String DISPLAY_CONFIGURATION_ERROR_CODE = "DCVF0004";

	public static final String TAB_ID_CONFIGURATION_ERROR_CODE = "DCVF0005";
	
	public static final String INVALID_TABLE_DISPLAY_CONFIG = "DCVF0006";
	
	public static final String VIEW_SECTION_IDENTIFIER_NOT_FOUND = "DCVF0007";
	
	public static final String INVALID_DISPLAY_TYPE_IN_REQUEST = "DCVF0008";
	
	public static final String BO_MODEL_ATTRIBUTE_NOT_FOUND = "DCVF0009";
	
	public static final String INVALID_REFERENCED_ATTRIBUTE_TYPE = "DCVF0010";

	public static final String OPTIONS_ELEMENT_MISSING = "DCVF0011";

	// Error Messages

	public static final String VALIDATION_ERROR = "DCSV0010";

	/**
	 * Differs from VALIDATION_ERROR only by the trailing S of its name, but its value is DCSV0011
	 * rather than DCSV0010, so picking the wrong constant reports a different code.
	 */
	public static final String VALIDATION_ERRORS = "DCSV0011";

	public static final String INCORRECT_INSTANCE_FOR_MASSCLIENT_COMPONENT = "DCSV0064";

	public static final String INCORRECT_MACHINE_FOR_NON_MASSCLIENT_COMPONENT = "DCSV0065";
	
	public static final String INCORRECT_ENV_TYPE_FOR_MASSCLIENT_COMPONENT = "DCSV0066";
	
	/**
	 * DCSV0043 and DCSV0044 are declared after DCSV0064 to DCSV0066, so neighbouring lines do not
	 * show the next free number.
	 */
	public static final String INCOMPATIBLE_SAME_COMPONENT_ERROR_CODE = "DCSV0043";
	
	public static final String INCOMPATIBLE_SUBSTITUTE_COMPONENT_ERROR_CODE = "DCSV0044";

	/**
	 * The file codes use their own DCFC tag with two values, 0001 and 0002.
	 */
	public static final String FILE_CREATION_FAILURE = "DCFC0001";

	public static final String SYSTEM_FOLDER_NOT_FOUND_ERROR = "DCFC0002";

	/**
	 * The DCSC numbers start here at 0001 and rise by one in declaration order until DCSC0017.
	 */
	public static final String MEDIA_MAPPING_FAILURE_CODE = "DCSC0001";

	public static final String ENVIRONMENT_CREATION_FAILURE_CODE = "DCSC0002";

	public static final String CREATE_OR_SAVE_SCANNED_OBJECT_SVC_FAILURE_CODE = "DCSC0003";

	public static final String READ_SCANNED_OBJECT_SVC_FAILURE_CODE = "DCSC0004";

	public static final String REPOSITORY_NOT_FOUND_ERROR = "DCSC0005";

	public static final String EMPTY_SCANNED_PRODUCTS_LIST = "DCSC0006";

	public static final String INVALID_ENVIRONMENT = "DCSC0007";

	public static final String INVALID_CARDINALITY = "DCSC0008";

	public static final String INVALID_COMPUTE_PROPERTY_ERROR = "DCSC0009";

	public static final String COMPONENT_NOT_FOUND_ERROR = "DCSC0010";
	
	public static final String INVALID_ENVIRONMENT_SITE_ID = "DCSC0011";
	
	public static final String UNSUPPORTED_PROPERTY = "DCSC0012";

	public static final String MEDIA_PARSE_ERROR = "DCSC0013";

	public static final String ENVIRONMENT_UPDATE_ERROR = "DCSC0014";
	
	public static final String MISSING_SOFTWARE_WARNING = "DCSC0015";
	
	public static final String INVALID_SCRIPT_DIRECTORY = "DCSC0016";
	
	public static final String INVALID_HOST_NAME_IN_CONFIGURATION = "DCSC0017";
	
	/**
	 * After DCSC0017 the numbering jumps to 0020; DCSC0018 and DCSC0019 are not used here.
	 */
	public static final String UNRESOLVED_CONNECTIONS_WARNING1 = "DCSC0020";
	public static final String UNRESOLVED_CONNECTIONS_WARNING2 = "DCSC0021";
	
	public static final String INVALID_SCRIPT_DIRECTORY_KEY = "DCSC0022";
	
	public static final String MISSING_FEATURE_WARNING = "DCSC0023";
	
	public static final String INVALID_PROPERTY_VALUE_WARNING = "DCSC0024";

	/**
	 * DCSC0025 is the highest DCSC value.
	 */
	public static final String SITE_ID_GENERATION_FAILURE = "DCSC0025";
	
	// Quick Deploy Error Codes
	
	public static final String QUICK_DEPLOY_INCOMPLETE_COMPONENT_WARNING = "DCQD001";
	
	public static final String QUICK_DEPLOY_ENVIRONMENT_EXIST_WARNING = "DCQD002";
	
	public static final String QUICK_DEPLOY_MODIFICATION_NOT_ALLOWED_WARNING = "DCQD003";
	
	public static final String QUICK_DEPLOY_MISSING_SPFTWARE_XML_WARNING = "DCQD004";
	
	public static final String QUICK_DEPLOY_ENVIRONMENT_INSTALL_IN_PROGRESS_ERROR = "DCQD005";
	
	public static final String QUICK_DEPLOY_INVALID_SOFTWARE_REQUEST = "DCQD006";
	
	public static final String QUICK_DEPLOY_INVALID_INPUT = "DCQD007";

	public static final String QUICK_DEPLOY_XML_PARSING_ERROR = "DCQD008";

	public static final String QUICK_DEPLOY_WRITE_PERMISSION_ERROR = "DCQD009";
	
	public static final String QUICK_DEPLOY_MULTIPART_FILE_MISSING = "DCQD010";

	public static final String QUICK_DEPLOY_INVALID_SOFTWARE_INPUT = "DCQD011";
	
	public static final String QUICK_DEPLOY_CONFIGURATION_NOT_AVAIALBE = "DCQD012";
	
	/**
	 * DCQD013 is not used; the numbering goes from 012 straight to 014.
	 */
	public static final String QUICK_DEPLOY_INPUT_PROPERTY_VALUE_MISSING = "DCQD014";
	
	public static final String QUICK_DEPLOY_LOWER_SOFTWARE_VERSION_FOR_PATCH = "DCQD015";
	
	public static final String QUICK_DEPLOY_CREATE_ENVIRONMENT_FAILURE_CODE = "DCQD016";
	
	public static final String QUICK_DEPLOY_ENVIRONMENT_NOT_EXIST = "DCQD017";

	public static final String QUICK_DEPLOY_COPONENT_VALIDATION_ERROR = "DCQD018";

	public static final String QUICK_DEPLOY_EXPORT_FAILURE = "DCQD020";
	
	public static final String QUICK_DEPLOY_CONFIG_FILE_HAVING_MEANINGLESS_TEXT = "DCQD021";
	
	public static final String QUICK_DEPLOY_HIDDEN_PACKGE_ERROR_MESSAGE = "DCQD022";

	public static final String QUICK_DEPLOY_INVALID_PACKGE_ERROR_MESSAGE = "DCQD023";
	
	/**
	 * Declared after DCQD023 although its number is 019, which fills the gap between 018 and 020.
	 */
	public static final String QUICK_DEPLOY_CONFIG_ENVIRONMENT_NOT_EXIST = "DCQD019";
	
	public static final String QUICK_DEPLOY_ENVIRONMENT_VALIDATION_ERROR = "DCQD024";
	
	public static final String QUICK_DEPLOY_INVALID_ARCH_TYPE_COMPONENT = "DCQD025";
	
	public static final String QUICK_DEPLOY_COMPONENT_NOT_HONORING_CARDINALITY_ERROR = "DCQD026";
	
	public static final String QUICK_DEPLOY_COMPONENT_NOT_DEFINING_CORRECT_CONNECTION_ERROR = "DCQD027";
	
	public static final String QUICK_DEPLOY_INCORRECT_REFACTORED_COMPONENT = "DCQD028";
	
	public static final String QUICK_DEPLOY_TRANSLATOR_ERROR_MESSAGE = "DCQD029";
	
	public static final String QUICK_DEPLOY_APPLICATION_ERROR_MESSAGE = "DCQD030";
	
	public static final String QUICK_DEPLOY_INVALID_TRANSLATOR_ERROR_MESSAGE = "DCQD031";
	
	public static final String QUICK_DEPLOY_INVALID_CONNECTION_PRIORITY_ERROR_MESSAGE = "DCQD032";
	
	public static final String QUICK_DEPLOY_COMPONENT_NOT_DEFINING_CORRECT_CONDITIONAL_CONNECTION_ERROR = "DCQD033";
	
	public static final String QUICK_DEPLOY_INVALID_PLATFORM_TYPE_COMPONENT = "DCQD034";

	// Container Registry Error Codes
	
	public static final String CONTAINERREGISTRY_EMPTY_ERROR = "DCCTR001";
	
	public static final String CONTAINERREGISTRY_NOT_REGISTERED_ERROR = "DCCTR002";
	public static final String CONTAINER_ERROR = "DCCTR003";
	public static final String CONTAINEMANAGER_NOT_SUPPORTED_ERROR = "DCCTR004";
}

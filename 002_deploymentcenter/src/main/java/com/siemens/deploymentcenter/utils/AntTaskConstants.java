/*
 * Central string constants for the deployment tasks: shell executables, script suffixes and
 * environment-variable syntax for Windows and Unix, property and environment names, command words,
 * response markers and encoding names. The class holds only public static final values and cannot
 * be instantiated. ProcessBuilderUtil uses READ_ALL_AT_ONCE_DELIMITER, EMPTY_STRING, COMMA, PIPE,
 * SUCCESS and FAILED to read process output and build its tagged response.
 */
package com.siemens.deploymentcenter.utils;

/**
 * The Class AntTaskConstants.
 * 
 *         All constants required for the ant tasks can be defined here
 */
public class AntTaskConstants {

    /**
     * MS Windows specific constants.
     */
    public static final String WIN_EXECUTABLE = "cmd";
    /**
     * Passed to cmd so it runs the following command string and then exits.
     */
    public static final String WIN_COMMAND_OPTION = "/c";
    public static final String WIN_SCRIPT_SUFFIX = ".bat";
    /**
     * Windows wraps a variable name on both sides, as in %PATH%, so one value serves as both
     * prefix and suffix.
     */
    public static final String WIN_ENV_VARIABLE_PREFIX_SUFIX = "%"; 
    /**
     * Prepended to the profile-variables script so cmd runs it and then returns to the calling
     * script instead of ending there.
     */
    public static final String WIN_PROFILEVARS_PREFIX = "call ";
    public static final String WIN_SHEBANG = "@echo off";
    /**
     * Template whose KEY and VALUE placeholders match the KEY and VALUE constants below, to be
     * replaced with a real name and value.
     */
    public static final String WIN_SET_ENV_VARIABLE = "SET KEY=VALUE";
    
    /**
     * Linux/Unix specific constants.
     */
    public static final String UNIX_EXECUTABLE = "sh";
    public static final String UNIX_SCRIPT_SUFFIX = ".sh";
    public static final String UNIX_ENV_VARIABLE_PREFIX = "$";
    /**
     * The dollar sign is escaped because in a regular expression it would anchor to the end of
     * input.
     */
    public static final String UNIX_ENV_VARIABLE_PREFIX_REGEX = "\\$";
    /**
     * A dot followed by a space sources the script into the current shell, so its variables stay
     * set afterwards.
     */
    public static final String UNIX_PROFILEVARS_PREFIX = ". ";
    public static final String UNIX_SHEBANG = "#!/bin/ksh";
    /**
     * Uses the same KEY and VALUE placeholders as the Windows template; the export makes the
     * variable visible to child processes.
     */
    public static final String UNIX_SET_ENV_VARIABLE = "KEY=VALUE; export KEY";
    public static final String BASH_SH = "BASH_SH";
    
    
    /**
     * Constants related to shell scripts.
     */
    public static final String ARG_BEGIN = "${";
    /**
     * ARG_BEGIN and ARG_END wrap a name into the ${name} form.
     */
    public static final String ARG_END = "}";
    public static final String COMMA_REGEX = "\\,";
    /**
     * A regular expression for one whitespace character of any kind, such as space, tab or
     * newline.
     */
    public static final String SPACE_SEPARATOR = "\\s";
    /**
     * The \A pattern matches only at the start of input, so a Scanner with this delimiter returns
     * the whole stream as one token; ProcessBuilderUtil reads process output this way.
     */
    public static final String READ_ALL_AT_ONCE_DELIMITER = "\\A";



    /**
     * Property constants.
     */
    public static final String KEY = "KEY";
    /**
     * KEY and VALUE also serve as the placeholders in the two set-variable templates above.
     */
    public static final String VALUE = "VALUE";
    public static final String FSC_ISMASTER = "fnd0_isMasters";
    public static final String MS_TYPES = "fnd0_msTypeS";
    public static final String FSC_MASTER_URL = "fnd0_fscMasterURL";
    public static final String TEMPLATE_PROP_NAME_INSTALLED = "_DC_templates_to_be_installed";
    public static final String TEMPLATE_PROP_NAME_UPDATED = "_DC_templates_to_be_updated";
    public static final String ENV_VARIABLE_PREFIX = "env."; 
    public static final String PLATFORMS = "dc0_machine_common_platform";


    /**
     * IMAN specific constants.
     */
    public static final String IMAN_ROOT = "IMAN_ROOT";
    public static final String IMAN_DATA = "IMAN_DATA";
    public static final String IMAN_TMP_DIR = "IMAN_TMP_DIR";
    public static final String IMAN_KEEP_SYSTEM_LOG = "IMAN_KEEP_SYSTEM_LOG";
    public static final String TC_USE_METADATA_SHARED_MEMORY = "TC_USE_METADATA_SHARED_MEMORY";
    public static final String IMAN_BYPASS_CANNED_METHODS = "IMAN_BYPASS_CANNED_METHODS";
    public static final String MSF_SERVICE_REGISTRY_URLS = "fnd0_msfServiceRegistryURLS";
    public static final String MSF_SERVICE_DISPATCHER_URLS = "alias_fnd0_microservice_url";
    public static final String MSF_RUN_SERVICE_REGISTRY_CHECKS = "fnd0_msfRunServiceRegistryS";
    public static final String MSF_RUN_SERVICE_DISPATCHER_CHECKS = "fnd0_msfRunDispatcherS";
    public static final String NR_BYPASS = "NR_BYPASS";
    public static final String BMF_BYPASS_ALL_EXTENSION_RULES = "BMF_BYPASS_ALL_EXTENSION_RULES";
    public static final String BYPASS_RULES = "BYPASS_RULES";
    public static final String TEAMCENTER_ROOT_PATH = "Teamcenter_root_path";
    public static final String TEAMCENTER_DATA_PATH = "fnd0_tcDataPath";

    
    /**
     * General constants.
     */
    public static final String WINDOWS_1252 = "windows-1252";
    /**
     * Oracle query whose single result is the database character set.
     */
    public static final String ORACLE_SQL_ENCODING = "select value from v$nls_parameters where parameter='NLS_CHARACTERSET'";     
    /**
     * Read once at class load from the running platform, so it is CRLF on Windows and LF on Unix.
     */
    public static final String NEW_LINE = System.lineSeparator();    
    public static final String DC_DEPLOYMENT_NOTES = "_DC_DEPLOYMENT_NOTES"; 
    public static final String LD_LIBRARY_PATH = "LD_LIBRARY_PATH";
    /**
     * LD_LIBRARY_PATH, LD_LIBRARY_PATH_64 and LIBPATH are the library search-path variables on
     * different Unix systems.
     */
    public static final String LD_LIBRARY_PATH_64 = "LD_LIBRARY_PATH_64";
    public static final String LIBPATH = "LIBPATH";
    public static final String PATH = "PATH";
    public static final String SPACE = " ";
    public static final String COLON = ":";
    /**
     * COMMA separates the standard-output and error text in ProcessBuilderUtil's response.
     */
    public static final String COMMA = ",";
    public static final String PIPE = "|";
    /**
     * EQUALS, COLON and SPACE are single-character separators; COLON is the Unix path-list
     * separator for variables such as PATH and LD_LIBRARY_PATH.
     */
    public static final String EQUALS = "=";
    public static final String TNS_ADMIN = "TNS_ADMIN";
    public static final String LOGON_CHECK_LIB_NAME = "LogonCheck";
    public static final String LSA_GRANT_PRIVILEGE = "LSAGrantPrivilege";
    /**
     * XML declaration naming ISO-8859-1, so text written after it has to use that encoding to
     * match.
     */
    public static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>";
    public static final String Oracle = "Oracle";
    public static final String POSTGRESQL = "PostgreSQL";
    /**
     * Output property key for an XSLT Transformer that sets the number of indent spaces.
     */
    public static final String HTTP_XML_APACHE_ORG_XSLT_INDENT_AMOUNT = "{http://xml.apache.org/xslt}indent-amount";
    public static final String DLL_EXTENSION = ".dll";
    /**
     * No leading dot here, unlike DLL_EXTENSION and the script suffixes.
     */
    public static final String EXE_SUFFIX = "exe";
    /**
     * Returned by ProcessBuilderUtil when a stream yields no text.
     */
    public static final String EMPTY_STRING = "";
    public static final String LANGID = "LANGID";
    public static final String DATA_DIR = "data";
    public static final String RUNNING = "RUNNING";
    public static final String STOPPED = "STOPPED";
    /**
     * STATE and SERVICE_NAME include their double quotes in the value.
     */
    public static final String STATE = "\"STATE\"";
    public static final String SERVICE_NAME = "\"SERVICE_NAME\"";
    public static final String ERROR = "Error";
    public static final String FATAL = "Fatal";
    public static final String PASSED = "Passed";
    public static final String ALL = "ALL";
    public static final String WARNING = "Warning";
    public static final String MODEL_DIR = "model";
    public static final String INSTALL_IN_PROGRESS_MODE = "INSTALL_IN_PROGRESS_MODE";
    public static final String ON = "ON";
    /**
     * Ends with a dot, ready to have a key appended.
     */
    public static final String DC_DATA_STORE = "_DC_DATA_STORE.";
    public static final String LOGS = "logs";
    public static final String UTF = "utf";
    public static final String NO_RESPONSE = "No Response";
    public static final String EN = "EN";
    public static final String WARN_RESPONSE = "Warn";
    public static final String SUPPORTED_LANGUAGE_SPANISH = "SPANSIH"; 
    public static final String BIN = "bin"; 
    public static final String LIB = "lib";
    /**
     * Digits kept as strings for text comparison and concatenation.
     */
    public static final String _0 = "0";
    public static final String _1 = "1";
    public static final String _2 = "2";
    public static final String _3 = "3";
    public static final String _4 = "4";
    /**
     * Given to a shell, -c makes it run the next argument as a command string.
     */
    public static final String  C = "-c";
    public static final String  DC_COMMAND_PREFIX = "dcCommand";

    /**
     * DEPLOYER specific Constants
     */
	public static final String DEPLOYER_DIR = "DEPLOYER_DIR";

	/**
	 * DEPLOYER_DC_UTIL_DIR specific Constants
	 */
	public static final String DEPLOYER_DC_UTIL_DIR = "dc_util";	

	
    /**
     * File and folder names
     */
    public static final String EMPTY_DIR = "emptydir";
    public static final String NOT_EMPTY_DIR = "notemptydir";
    
    
    /**
     * Response status constants
     */
    public static final String FAILED = "FAILED";
    /**
     * ProcessBuilderUtil puts SUCCESS or FAILED before the output, joined with PIPE, as in
     * SUCCESS|text; SUCCESS is added only when the upper-cased output lacks it.
     */
    public static final String SUCCESS = "SUCCESS";
    public static final String YES = "yes";
    
    
    /**
     * Quote character constant
     */
    public static final String ESCAPE_DOUBLE_QUOTES = "\"";

    
    /**
     * Constants for ANT execution.
     */
    public static final String FIND = "find";
    public static final String ECHO_LOWERCASE = "echo";
    public static final String QUERY = "query";
    /**
     * START_SERVICE, STOP_SERVICE and DELETE_SERVICE hold only the bare verb, so a service name
     * has to be appended to form a command.
     */
    public static final String START_SERVICE = "start";
    public static final String INSTALL = "install";
    public static final String STOP_SERVICE = "stop";
    public static final String DELETE_SERVICE = "delete";
    public static final String TRANSFER_DELTA_CHANGES = "transfer";
    public static final String RUN_REGISTRY_CHECKS = "runServiceRegistrySettings";
    public static final String RUN_DISPATCHER_CHECKS = "runDispatcherSettings";
    
    /**
     * All file related constants
     */
    public static final String TC_DATA_MODEL = "TC_DATA_MODEL";
    /**
     * These TC_ names share their suffixes with the IMAN_ names above for root, data, temporary
     * directory and keep-system-log settings.
     */
    public static final String TC_DATA = "TC_DATA";
    public static final String TC_TMP_DIR = "TC_TMP_DIR";
    public static final String TC_ROOT = "TC_ROOT";
    public static final String TC_INSTALL_DIR = "TC_INSTALL_DIR";
    public static final String TC_PROFILEVARS = "tc_profilevars";
    public static final String TC_KEEP_SYSTEM_LOG = "TC_KEEP_SYSTEM_LOG";
    public static final String PLATFORM_MATCH = "platformmatch";
    public static final String EXIST = "exist";
    public static final String NOT_EXIST = "notexist";
    public static final String RETURNCODE = "returncode";
    /**
     * Unix command that prints the current locale's character encoding name.
     */
    public static final String LOCALE_CHARMAP = "locale charmap";
    public static final String COMMAND_STATUS = "status";
    public static final String COMMAND_SERVICE = "service";	
    public static final String COMMAND_NET = "net";    
    public static final String COMMAND_SC = "sc.exe";   
    /**
     * TASKKILL option that ends the process forcibly.
     */
    public static final String RUN_BY_FORCE = "/F";
    /**
     * The caret escapes the pipe for cmd, so it is passed on as a literal character instead of
     * splitting the command at this level.
     */
    public static final String COMMAND_TASKLIST_FILTER_STRING = "tasklist /fo table ^| findstr /i";
    /**
     * The same piped findstr filter as the tasklist string, without the tasklist part, for use
     * after another command.
     */
    public static final String COMMAND_FILTER_PIPED_FINDSTR = "^| findstr /i";
    /**
     * A process id is appended after this prefix.
     */
    public static final String COMMAND_TASKKILL_PID = "TASKKILL /PID";
    public static final String OPEN_SERVICE_FAILED = "OpenService FAILED";
    public static final String CONTROL_SERVICE_FAILED = "ControlService FAILED";
    public static final String DC_EXEC_ENV_VARIABLE = "DEPLOYMENT_CENTER_EXEC"; 
    public static final String DC_DIAGNOSTICS_XML = "dc_diagnostics.xml";
    
    
    /**
     * Supported encoding prefixes.
     */
    public static final String CP1250 = "Cp1250";
    public static final String CP1251 = "Cp1251";
    public static final String CP1252 = "Cp1252";
    /**
     * ENCODING_CP1252 repeats the value of CP1252, and WINDOWS_1252 above equals
     * ENCODING_WINDOWS_12152, so either name may be used.
     */
    public static final String ENCODING_CP1252 = "Cp1252";
    public static final String ENCODING_ISO8859_1 = "ISO8859_1";
    /**
     * Java-style underscore names and hyphenated standard names are both listed for several
     * character sets.
     */
    public static final String ENCODING_ISO88591 = "ISO-8859-1";
    public static final String ENCODING_WINDOWS_12152 = "windows-1252";
    public static final String WINDOWS_1250 = "windows-1250";
    public static final String WINDOWS_1251 = "windows-1251";
    public static final String ISO_8859_2 = "ISO-8859-2";
    public static final String ISO_8859_8 = "ISO-8859-8";
    public static final String ISO8859_2 = "ISO8859_2";
    public static final String ISO8859_5 = "ISO8859_5";
    public static final String ISO8859_8 = "ISO8859_8";
    public static final String MS932 = "MS932";
    public static final String MS936 = "MS936";
    public static final String MS949 = "MS949";
    public static final String SJIS = "SJIS";
    public static final String SHIFT_JIS = "Shift_JIS";
    public static final String JIS = "jis";
    public static final String GB2312 = "GB2312";
    public static final String BIG5 = "Big5";
    public static final String EUC_CN = "EUC_CN";
    public static final String EUCJP = " EUC_JP";
    public static final String EUC_JP = " EUC-JP";
    public static final String EUCKR = " EUC_KR";
    public static final String EUC_KR = "EUC-KR";
    public static final String UTF_8 = "UTF-8";
    public static final String UTF8 = "utf8";

    
    /**
     * Private constructor for the utility class.
     */
    private AntTaskConstants() {
        /* Nothing here. */
    }

}

/*
 * Holds the shared literals that the rest of the program reads: map and request keys, file and
 * folder names, regular expressions, path fragments, grid template paths, status words and a few
 * fixed messages, so every caller uses one spelling of each. Fields of String or primitive type
 * that are static final with a literal initializer are compile-time constants, so javac copies
 * their values into each class that reads them, and changing a value here takes effect in those
 * classes only once they are recompiled too. Six fields are static but not final: the three
 * quick-deploy names, the software folder key, the line separator and the readme file name. These,
 * together with the boxed Character and the Object-typed progress sign, are read from this class
 * at run time, so a reassignment is seen by every later reader. Many different field names hold
 * identical text, and the private constructor keeps the class from being instantiated.
 */
package com.siemens.deploymentcenter.common.constants;

public class DCConstants {
  /**
   * A lone dollar sign as plain text. In a regular expression a bare dollar is the end-of-input
   * anchor, so pattern-based calls such as split, replaceAll or matches need the escaped form
   * below rather than this one.
   */
  public static final String                    $_PREFIX                                                    =
      "$";
  /**
   * The Java literal is backslash-dollar, which as a regex matches one literal dollar sign. For
   * example, "a$b".split($_REGEX) gives a and b, while splitting on $_PREFIX would treat the
   * dollar as an anchor and leave the string whole.
   */
  public static final String                    $_REGEX                                                     =
      "\\$";
  public static final String                    ACADGMO                                                     =
      "acadgmo";
  public static final String                    ACTIVE_CONTENTS_TAB_ID                                      =
      "activeContents";
  public static final String                    ACTIVE_SELECTED_SOFTWARES                                   =
      "activeSelectedSoftwares";
  public static final String                    AWS2_CLIENT_GATEWAY_WEBTIER_COMPONENT                       =
      "aws2_client_gateway_webtier";
  public static final String                    ADD_NEW_AFTER_INSTALL                                       =
      "addNewAfterInstall";
  /**
   * Begins with a hyphen, unlike the camel-case keys around it, so it has the shape of a
   * command-line option name; REMOVE_SCRIPTS_DIR has the same shape, and the two differ only in
   * the verb.
   */
  public static final String                    ADD_SCRIPTS_DIR                                             =
      "-addScriptsDir";
  public static final String                    ADD_SOFTWARE_DIR                                            =
      "addSoftwareDir";
  public static final String                    ADDITIONAL_TOOLS                                            =
      "additional_tools";
  /**
   * The token is wrapped in a dollar sign at each end. Splitting it with $_REGEX yields an empty
   * first element and then softwareDirs, because String.split keeps a leading empty string but
   * drops trailing ones; String.replace swaps the whole token as plain text with no escaping
   * needed.
   */
  public static final String                    ADDTIONAL_REPO_SOFTWARE_DIR                                 =
      "$softwareDirs$";
  public static final String                    ALL                                                         =
      "all";
  public static final String                    ALLOWABLE_ORPHAN_ARTIFACT_TYPES                             =
      "allowableOrphanArtifactTypes";
  public static final String                    ANALYSE_DIAGNOSTIC                                          =
      "analyseDiagnostic";
  /**
   * The field name is lower case, unlike its neighbours, and its text is analyseDiagnostic
   * followed by Checks, so it never equals ANALYSE_DIAGNOSTIC; lookups that use one key will not
   * find entries stored under the other.
   */
  public static final String                    analyseDiagnostics                                          =
      "analyseDiagnosticChecks";
  /**
   * Carries one space on each side so it can be placed straight between two words, as in a, b and
   * c. It is not equal to JOIN_TYPE_AND or DISPLAY_STYLE_CONDITION_OPERATOR_AND, which are the
   * bare word and are equal to each other.
   */
  public static final String                    AND                                                         =
      " and ";
  public static final String                    APP_LIST_SUPPORTED                                          =
      "appListSupported";
  /**
   * All grid template paths in this class share the relative prefix partials/templates/dc-grid/
   * with forward slashes and no leading slash, and each ends in the same text as HTML; moving that
   * folder means editing every one of them.
   */
  public static final String                    APPLICATION_INSIDE_COMP_TEMPLATE                            =
      "partials/templates/dc-grid/app-in-component.html";
  public static final String                    APPLICATION_OF_PACKAZE                                      =
      "application";
  public static final String                    APPLICATION_STOP_MODE                                       =
      "stop";
  /**
   * Upper camel case like APPLICATION_TYPE below; String.equals is case-sensitive, so these type
   * names only match text spelled with the same capitals.
   */
  public static final String                    APPLICATION_SUPPORTED_LIST_TYPE                              =
      "ApplicationSupportedList";
  public static final String                    APPLICATION_TYPE                                             =
      "Application";
  public static final String                    ARCHITECTURE_TYPE                                            =
      "Architecture Type";
  /**
   * Paired with ARRAY_INDEX_TERMINATOR: concatenating a name, this, an index and the terminator
   * gives text such as values[2]. Both brackets are regex metacharacters, so pattern-based calls
   * have to escape them or use Pattern.quote.
   */
  public static final String                    ARRAY_INDEX_BEGINING                                        =
      "[";
  public static final String                    ARRAY_INDEX_TERMINATOR                                      =
      "]";
  /**
   * Upper case, and distinct from IS_ARRAY_COLUMN and from DEPLOYABLE_COMPO_PROP_IS_ARRAY, which
   * is the lower-case word array; a case-sensitive comparison treats all three as different.
   */
  public static final String                    ARRAY_COLUMN                                                =
      "ARRAY";
  /**
   * Group 1 greedily captures everything before the last _artifact.xml. For
   * fnd0_server_artifact.xml, matches() succeeds and group(1) is fnd0_server. A name ending in
   * upper-case .XML fails, because the pattern is case-sensitive unless it is compiled with
   * CASE_INSENSITIVE.
   */
  public static final String                    ARTIFACT_NAME_PATTERN                                       =
      "(.*)_artifact.xml$";
  public static final String                    ASTERISK                                                    =
      "*";
  /**
   * Backslash-asterisk matches a literal asterisk; a bare asterisk at the start of a pattern has
   * nothing to repeat, so Pattern.compile(ASTERISK) throws PatternSyntaxException.
   */
  public static final String                    ASTERISK_REGEX                                              =
      "\\*";
  /**
   * Same text as DEPLOYED_COMP_PROP_VALUE and DEPLOYED_REF_PROP_OVERRIDE_PROP_VALUE. Two of these
   * cannot both label cases of one String switch, since equal constant labels are a compile error.
   */
  public static final String                    ATTRIBUTE_NAME                                              =
      "propertyValue";
  /**
   * Display text in English with a colon inside, not a camel-case key like most messages in this
   * class, so it can be shown as it stands.
   */
  public static final String                    AUTH_FAIL_WITH_INVALID_CREDENTIALS                           =
      "Authentication Failed : Invalid username or password";
  public static final String                    AUTH_SUCCESS                                                =
      "Authentication Successful";
  /**
   * Like many entries here, the text repeats the field name in upper case, so it works as a key
   * rather than as the setting itself; renaming the field changes nothing at run time, but editing
   * the text changes which entry a lookup finds.
   */
  public static final String                    AUTHENTICATION_SERVICE_URL                                  =
      "AUTHENTICATION_SERVICE_URL";
  public static final String                    AUTO_START_SERVICE                                          =
      "AUTO_START_SERVICE";
  public static final String                    AUTOMATION                                                  =
      "automation";
  public static final String                    AVAILABLE_PRODUCT_FEATURES                                  =
      "availableSoftwarePackazes";
  public static final String                    AWS2                                                        =
      "aws2";
  public static final String                    AWS2_CLIENT                                                 =
      "aws2_client";
  public static final String                    BACKUP_DIR_NAME                                             =
      "BACKUP_DIR_NAME";
  /**
   * One character, a single backslash; the Java literal doubles it. Passed as a regex it is an
   * incomplete escape and Pattern throws PatternSyntaxException, so splitting a path on it needs
   * ESCAPED_WINDOWS_PATH_SEPARATOR or Pattern.quote.
   */
  public static final String                    BACKWARD_SLASH                                              =
      "\\";
  /**
   * Three characters: a backslash and two periods. FORWARD_SLASH_WITH_PERIOD is the same step with
   * a forward slash, so a contains test on mixed paths needs both.
   */
  public static final String                    BACKWARD_SLASH_WITH_PERIOD                                  =
      "\\..";
  public static final String                    BL_SERVER                                                   =
      "fnd0_blserver";
  public static final String                    BMIDE_TEMPLATES_ARTIFACT_TYPE                                =
      "fnd0_bmideTemplatesArtifact";
  public static final String                    BOMODEL                                                     =
      "boModel";
  /**
   * Lower-case type word, as are DATE_TYPE, STRING_TYPE and URL_PROPERTY_TYPE;
   * DATABASE_BOOLEAN_TYPE is a different, upper-case column type with a size in parentheses.
   */
  public static final String                    BOOLEAN_TYPE                                                =
      "boolean";
  public static final String                    BOTTOM                                                      =
      "bottom";
  /**
   * Differs from COMPONENT and DEPLOYABLE_COMPONENT only in its capital C, so equals tells them
   * apart while equalsIgnoreCase does not.
   */
  public static final String                    C_OMPONENT                                                   =
      "Component";
  /**
   * A lone carriage return. Text with Windows line endings has it before each line feed, whereas
   * NEW_LINE is whatever separator the running platform uses, so the two only coincide partly on
   * Windows.
   */
  public static final String                    CARRIAGE_RETURN                                             =
      "\r";
  /**
   * Starts with an underscore so that it can be appended directly to another name to form a
   * derived key, as in a name followed by _canonical_path.
   */
  public static final String                    CANONICAL_PATH                                              =
      "_canonical_path";
  public static final String                    CHANGELOG_FILE_NAME                                         =
      "CHANGELOG_FILE_NAME";
  public static final String                    CLASSPATH                                                   =
      "classpath";
  public static final String                    CLOSING_ANGULAR_BRACE                                       =
      ">";
  public static final String                    CLOSING_CURLEY_BRACE                                        =
      "}";
  public static final String                    CLOSING_PARENTHESIS                                         =
      ")";
  /**
   * Mixed case with an underscore, the same shape as PRILIMINARY_OPERATION; comparisons must use
   * exactly this spelling and capitalisation.
   */
  public static final String                    CLUBBED_OPERATION                                           =
      "Clubbed_Operation";
  /**
   * Same text as WINDOWS_EXECUTABLE. Followed by FORWARD_SLASH_C as the next argument it forms the
   * cmd /c form, in which the Windows shell runs the rest of the arguments as one command and then
   * exits.
   */
  public static final String                    CMD                                                         =
      "cmd";
  public static final String                    COLON                                                       =
      ":";
  /**
   * Joins a scheme to a host: HTTP_PROTOCOL or HTTPS_PROTOCOL, then this, then a host name, then
   * COLON and a port number, in that order, builds an address with an explicit port.
   */
  public static final String                    COLON_DOUBLE_FORWARD_SLASH                                  =
      "://";
  public static final String                    COMMA                                                       =
      ",";
  /**
   * A comma and one space, for joining display lists; splitting such text on COMMA alone leaves a
   * leading space on every element after the first.
   */
  public static final String                    COMMA_AND_SPACE                                             =
      ", ";
  /**
   * Backslash-comma matches a plain comma; the comma is not a regex metacharacter, so
   * "a,b".split(COMMA_REGEX) gives the same a and b as splitting on COMMA.
   */
  public static final String                    COMMA_REGEX                                                 =
      "\\,";
  /**
   * Text is modifiableAfterInstall, while MODIFIABLE_AFTER_INSTALL further down is
   * isModifiableAfterInstall; the two keys are not equal and cannot be swapped.
   */
  public static final String                    COMP_PROP_MODIFIABLE_AFTER_INSTALL                          =
      "modifiableAfterInstall";
  public static final String                    COMPONENT                                                   =
      "component";
  /**
   * Ends in DCBundle, unlike the DISPLAY_STYLE_ values, which all end in DisplayType apart from
   * DISPLAY_STYLE_SOFTWARE_OPTIONS with its lower-case first letter.
   */
  public static final String                    COMPONENT_DISPLAY_STYLE                                     =
      "componentDisplayStyleDCBundle";
  public static final String                    COMPONENT_FEATURES_CLUBBED_OPERATION                         =
      "COMPONENT_FEATURES_CLUBBED_OPERATION";
  public static final String                    COMPONENT_FEATURES_MAINTENANCE                               =
      "COMPONENT_FEATURES_MAINTENANCE";
  public static final String                    COMPONENT_ICON                                              =
      "typeGenericSoftwareComponent48.svg";
  public static final String                    COMPONENT_NOT_CONNECTED_HAVING_CARDINALITY                    =
      "componentNotConnectedHavingCardinality";
  public static final String                    COMPONENT_NOT_DEFINING_CORRECT_CONNECTION                      =
      "componentNotDefiningValidConnections";
  /**
   * Value and field name share the same letter order, and lookups are exact, so the text must
   * match the place the key is defined character for character.
   */
  public static final String                    COMPONENT_NOT_DEFINING_CORRECT_CONDITIOANL_CONNECTION          =
      "componentNotDefiningValidConditioanlConnections";
  public static final String                    COMPONENT_NOT_HONORING_CARDINALITY                            =
      "componentNotHonoringCardinality";
  /**
   * Upper case with an underscore, the same style as ARRAY_COLUMN and IS_ARRAY_COLUMN.
   */
  public static final String                    COMPONENT_PROPERTY_TABLE                                     =
      "COMPONENT_PROPERTY";
  public static final String                    COMPONENT_TABLE_SELECT_ROW_ID                                =
      "selectedRowId";
  public static final String                    COMPONENTS                                                  =
      "components";
  /**
   * The field name says dependency but the text is composition; code that searches for the literal
   * word must use the text, not the name.
   */
  public static final String                    COMPOSITE_DEPENDENCY                                        =
      "composition";
  /**
   * A prefix, so a test for it uses startsWith; the at sign has no special meaning in Java regex,
   * so it may also appear unescaped in a pattern.
   */
  public static final String                    COMPUTE_PROPERTY_PREFIX                                     =
      "@compute";
  public static final String                    COMPUTED_SOFTWARE_UNIQUE_KEY                                 =
      "computedSoftwareUniqueKey";
  /**
   * Each skip flag below follows the form skip, then an area, then Diagnostics; the one for the AM
   * read manager shortens its area to DbdAmReadMgr, so it has to be searched for by its text
   * rather than rebuilt from the field name.
   */
  public static final String                    CONDITIONAL_DIAGNOSTICS_SKIP_DB                             =
      "skipDatabaseDiagnostics";
  public static final String                    CONDITIONAL_DIAGNOSTICS_SKIP_DBDAEMON                       =
      "skipDBDaemonDiagnostics";
  public static final String                    CONDITIONAL_DIAGNOSTICS_SKIP_DBDAEMON_AM_READ_EXP_MGR       =
      "skipDbdAmReadMgrDiagnostics";
  public static final String                    CONDITIONAL_DIAGNOSTICS_SKIP_DOTNET_SERVERPOOL              =
      "skipDotNetServerPoolDiagnostics";
  public static final String                    CONDITIONAL_DIAGNOSTICS_SKIP_FSC                            =
      "skipFscDiagnostics";
  public static final String                    CONDITIONAL_DIAGNOSTICS_SKIP_IDSM                           =
      "skipIdsmDiagnostics";
  public static final String                    CONDITIONAL_DIAGNOSTICS_SKIP_J2EE_SERVERPOOL                =
      "skipJ2eeServerPoolDiagnostics";
  public static final String                    CONDITIONAL_DIAGNOSTICS_SKIP_LIS_WEBSERVICES                  =
      "skipLisWebServicesDiagnostics";
  public static final String                    CONDITIONAL_DIAGNOSTICS_SKIP_ODS                            =
      "skipOdsDiagnostics";
  public static final String                    CONDITIONAL_DIAGNOSTICS_SKIP_SERVERARTIFACT                  =
      "skipServerArtifactDiagnostics";
  public static final String                    CONDITIONAL_DIAGNOSTICS_SKIP_SERVERPOOL                      =
      "skipServerPoolDiagnostics";
  public static final String                    CONDITIONAL_DIAGNOSTICS_SKIP_TC_DATA                        =
      "skipTcDataDiagnostics";
  public static final String                    CONFIGURATION                                               =
      "configuration";
  public static final String                    CONFIGURATION_MODELING                                       =
      "configurationModeling";
  public static final String                    CONFIGURATION_MODELING_RESULTS                               =
      "configurationModelingResults";
  /**
   * Equal to CONFIGURATIONS_FILE_NAME_WITHOUT_EXT, then PERIOD, then the text of XML_SUFFIX with a
   * capital removed, so a rename of the file has to touch both fields.
   */
  public static final String                    CONFIGURATIONS_FILE_NAME                                    =
      "Configurations.xml";
  public static final String                    CONFIGURATIONS_FILE_NAME_WITHOUT_EXT                         =
      "Configurations";
  /**
   * Message keys in this group are camel case and long; they are exact keys, so a change in any
   * letter detaches the key from the text it stands for.
   */
  public static final String                    CONNECTED_COMPONENTS_CARDINALITY_CRITERIA_SATISFIED_MESSAGE   =
      "connectedComponentsCardinalityCriteriaSatisfiedMessage";
  public static final String                    CONNECTION_INFO                                             =
      "connection_info";
  /**
   * Uses the abbreviation Comp in its text while CONNECTION_INFO just above is snake case; the two
   * are unrelated keys despite the shared name.
   */
  public static final String                    CONNECTION_INFO_FOR_DEPLOYED_COMPONENT                       =
      "connectionInfosForDeployedComp";
  /**
   * Display words with a space and capitals, like CONNECTION_VALUE, TARGET_COMPONENT and
   * CREATION_SOURCE; they are shown text, not camel-case keys.
   */
  public static final String                    CONNECTION_PROPERTY                                          =
      "Connection Property";
  public static final String                    CONNECTION_VALUE                                             =
      "Connection Value";
  /**
   * Option text as a user sees it, capitalised and, for the other option below, containing a
   * space; case-sensitive equals only matches these exact spellings.
   */
  public static final String                    CONTAINER_MANAGER_KUBERNETES_OPTION                          =
      "Kubernetes";
  public static final String                    CONTAINER_MANAGER_SWARM_OPTION                               =
      "Docker Swarm";
  public static final String                    CONTEXT_ROOT                                                =
      "CONTEXT_ROOT";
  public static final String                    CONTRIBUTED_PROPERTY_INSTALLED_PACKAZE_PER_COMPONENT_MAP      =
      "contributedPropertyToInstallPackazePerComponentMap";
  /**
   * Distinct from DC_CONTRIBUTIONS_VERSION_FILE below, which holds only version.properties; the
   * two are separate file names.
   */
  public static final String                    CONTRIBUTIONS_VERSIONS_FILE                                 =
      "contributions_version.properties";
  public static final String                    COPY                                                        =
      "copy";
  /**
   * Plain text, not a regex: an opening angle bracket and an element name with no closing bracket,
   * so a startsWith or contains test also accepts longer element names that begin with copy, such
   * as copydir.
   */
  public static final String                    COPY_START_PATTERN                                          =
      "<copy";
  public static final String                    CORPORATE_SERVER                                            =
      "fnd0_corporateserver";
  public static final String                    CREATION_SOURCE                                              =
      "Creation Source";
  public static final String                    CUSTOM_REPO_NAME                                            =
      "repoName";
  public static final String                    DATA_DIR                                                    =
      "data";
  /**
   * Upper-case column type with a size of one in parentheses; parentheses are regex
   * metacharacters, so a pattern-based match on it needs escaping.
   */
  public static final String                    DATABASE_BOOLEAN_TYPE                                        =
      "BOOLEAN(1)";
  /**
   * Equals DATABASE_SERVER_COMPONENT, then PERIOD, then DC0_MACHINE_NAME, written out as one
   * literal; if either part changes, this text has to be changed by hand to keep the three in
   * step.
   */
  public static final String                    DATABASE_MACHINE                                            =
      "fnd0_tcdbserver.dc0_machine_name";
  public static final String                    DATABASE_SERVER_COMPONENT                                   =
      "fnd0_tcdbserver";
  public static final String                    DATA_MODEL_IMPACTED_SOFTWARE_OPTION                          =
      "dataModelImpacted";
  public static final String                    DATE_TYPE                                                   =
      "date";
  public static final String                    DATA_MODEL                                                  =
      "Data Model";
  /**
   * Differs from SERVER_MANAGER_DB_ALREADY_EXISTS only by that key's serverManager prefix, and
   * likewise DB_CREATE_NEW differs from SERVER_MANAGER_CREATE_DB_INSTANCE; each pair holds
   * separate options.
   */
  public static final String                    DB_ALREADY_EXISTS                                           =
      "dbAlreadyExist";
  public static final String                    DB_BACKUP_FILE                                              =
      "DB_BACKUP_FILE";
  public static final String                    DB_CREATE_NEW                                               =
      "createDBInstance";
  public static final String                    DB_DRIVER                                                   =
      "DB_DRIVER";
  public static final String                    DB_FILE                                                     =
      "DB_FILE";
  /**
   * Despite the word REGEX, the text is the key DB_FILE_EXTN_REGEX itself rather than a pattern;
   * compiled directly, it would only match that literal word.
   */
  public static final String                    DB_FILE_EXTN_REGEX                                           =
      "DB_FILE_EXTN_REGEX";
  public static final String                    DB_NAME                                                     =
      "DB_NAME";
  public static final String                    DB_PASSWORD                                                 =
      "DB_PASSWORD";
  /**
   * The fnd0_ options keys here and SERVER_MANAGER_DBSTATE_OPTIONS follow one form, a prefix then
   * camel case ending in Options.
   */
  public static final String                    DB_STATE_OPTIONS                                            =
      "fnd0_dbStateOptions";
  public static final String                    DB_TEMP_FILE                                                =
      "deploy_center.lock.db";
  public static final String                    DB_URL_PREFIX                                               =
      "DB_URL_PREFIX";
  public static final String                    DB_USER                                                     =
      "DB_USER";
  /**
   * Mixed case in its text, DBH2File_ZIP_NAME, so it is not the field name in upper case; lookups
   * must use this exact spelling.
   */
  public static final String                    DBH2_FILE_ZIP_NAME                                          =
      "DBH2File_ZIP_NAME";
  public static final String                    DBSERVER_INSTALL_LOCATION_REL_PATH                           =
      "DBSERVER_INSTALL_LOCATION_REL_PATH";
  public static final String                    DBSERVER_UPGRADE_LOCATION_REL_PATH                           =
      "DBSERVER_UPGRADE_LOCATION_REL_PATH";
  public static final String                    DBSERVER_ZIP_KIT_REL_PATH                                   =
      "DBSERVER_ZIP_KIT_REL_PATH";
  /**
   * Lower-case short word; DC_HOST_XML_TAG and DC_INSTALL_APPLICATIONS_APPLICATION_PATH use the
   * same letters followed by a colon as an XML namespace prefix.
   */
  public static final String                    DC                                                          =
      "dc";
  /**
   * The three application keys are XML attribute or element names; NAME, REPO_NAME,
   * SOURCE_PROPERTY and several DEPLOYABLE_ fields share this exact text.
   */
  public static final String                    DC_APPLICATION_APPLICATION_NAME                               =
      "name";
  public static final String                    DC_APPLICATION_PRODUCT_NAME                                 =
      "product";
  public static final String                    DC_APPLICATION_VERSION_ATTRIBUTE                              =
      "version";
  public static final String                    DC_BAT                                                      =
      "dc.bat";
  /**
   * The three breadcrumb values are hyphenated class-style names that differ only in their last
   * word, so a switch over them compares the full strings.
   */
  public static final String                    DC_BREADCRUMB_DISABLED                                      =
      "dc-breadcrumb-disabled";
  public static final String                    DC_BREADCRUMB_ENABLED                                       =
      "dc-breadcrumb-enabled";
  public static final String                    DC_BREADCRUMB_SELECTED                                       =
      "dc-breadcrumb-selected";
  public static final String                    DC_CERTIFICATE_TYPE                                         =
      "DC_CERTIFICATE_TYPE";
  public static final String                    DC_CERTS_DIR                                                =
      "certs";
  public static final String                    DC_CONTRIBUTIONS_BUILD_ATTRIBUTE                             =
      "dc_contributions_build";
  public static final String                    DC_CONTRIBUTIONS_DIR                                         =
      "dc_contributions";
  /**
   * Equals DC_CONTRIBUTIONS_DIR followed by ZIP; DC_CONTRIBUTIONS_ZIP_FILE is a different name
   * without the dc_ start, so the two refer to separate files.
   */
  public static final String                    DC_CONTRIBUTIONS_DOT_ZIP                                     =
      "dc_contributions.zip";
  public static final String                    DC_CONTRIBUTIONS_VERSION_FILE                                =
      "version.properties";
  public static final String                    DC_CONTRIBUTIONS_ZIP_FILE                                   =
      "contributions.zip";
  /**
   * Begins with an underscore and ends with a period, so appending a key directly after it yields
   * a dotted name, such as _DC_DATA_STORE.key for a key named key.
   */
  public static final String                    DC_DATA_STORE                                                =
      "_DC_DATA_STORE.";
  public static final String                    DC_DEPLOYER_FOLDER_NAME                                      =
      "DC_DEPLOYER_FOLDER_NAME";
  public static final String                    DC_DEPLOYER_ZIP_NAME                                        =
      "DC_DEPLOYER_ZIP_NAME";
  public static final String                    DC_EVENTS                                                   =
      "dcEvents";
  public static final String                    DC_HOST_NAME_ATTRIBUTE                                      =
      "name";
  /**
   * A qualified name of prefix, colon and local name; a parser that is not namespace-aware sees it
   * as one element name with a colon in it.
   */
  public static final String                    DC_HOST_XML_TAG                                             =
      "dc:host";
  public static final String                    DC_HTTPS_ENABLED                                            =
      "DC_HTTPS_ENABLED";
  public static final String                    DC_INPUT_FILE                                               =
      "dcInputFile";
  /**
   * Holds only a file name, with no folder, despite LOCATION in the field name; callers join it to
   * a directory themselves.
   */
  public static final String                    DC_INPUT_FILE_LOCATION                                        =
      "install_config.properties";
  /**
   * A dot-separated chain of three qualified names. Splitting it with PERIOD_REGEX gives
   * dc:install, dc:applications and dc:application; splitting on PERIOD as a regex would match
   * every character instead.
   */
  public static final String                    DC_INSTALL_APPLICATIONS_APPLICATION_PATH                      =
      "dc:install.dc:applications.dc:application";
  /**
   * The text is the conventional name of the environment variable that points at a Java
   * installation, suitable for System.getenv.
   */
  public static final String                    DC_JAVA_HOME                                                 =
      "JAVA_HOME";
  /**
   * The three key and trust store password keys hold key names only, so the values they look up
   * still have to be read from wherever those keys are defined.
   */
  public static final String                    DC_KEYMANAGER_PASSWORD                                      =
      "DC_KEYMANAGER_PASSWORD";
  public static final String                    DC_KEYSTORE_PASSWORD                                        =
      "DC_KEYSTORE_PASSWORD";
  public static final String                    DC_KEYSTORE_PATH                                           =
      "DC_KEYSTORE_PATH";
  public static final String                    DC_KIT_DIR                                                  =
      "dcKitDir";
  public static final String                    DC_ONE_STEP_DIR                                             =
      "dcOneStepDir";
  public static final String                    DC_ONE_STEP_FOLDER_NAME                                      =
      "dc_one_step_install";
  public static final String                    DC_OPERATION_DEFINITION_ID                                  =
      "dcOperationDefinition";
  /**
   * The package name of this class begins with this text, so
   * Class.getName().startsWith(DC_PACKAGE_PREFIX) is true for this class and every other class
   * under that root.
   */
  public static final String                    DC_PACKAGE_PREFIX                                           =
      "com.siemens.deploymentcenter";
  /**
   * Eleven asterisks, the same length whatever secret it is shown in place of, so the masked
   * output says nothing about the real length.
   */
  public static final String                    DC_PASSWORD_MOCK_STRING                                      =
      "***********";
  /**
   * Not final, so it is no compile-time constant: it is read from this class at run time and may
   * be reassigned, and every later reader sees the new value.
   */
  public static String                          DC_QUICK_DEPLOY_CONFIGURATION_FILE_FOLDER                    =
      "dc_quick_deploy";
  /**
   * Also a mutable static field, unlike the final DC_SYSTEM_FOLDER_NAME and
   * DC_DEPLOYER_FOLDER_NAME keys of the same form.
   */
  public static String                          DC_QUICK_DEPLOY_FOLDER_NAME                                  =
      "DC_QUICK_DEPLOY_FOLDER_NAME";
  /**
   * Mutable like the two fields above; a file name that ends in the same text as ZIP.
   */
  public static String                          DC_QUICK_DEPLOY_MECHATRONICS_CONFIGURATION_FILE              =
      "mechatronics.zip";
  public static final String                    DC_REPO_PORT                                                =
      "DC_REPO_PORT";
  public static final String                    DC_SCRIPT_DIRECTORY                                          =
      "dcScriptDirectory";
  /**
   * The same word as DEPLOYMENT_CONTEXT without that field's leading slash; use this one where a
   * bare name is wanted and DEPLOYMENT_CONTEXT where a path segment is.
   */
  public static final String                    DC_SERVER_CONTEXT_ROOT                                      =
      "deploymentcenter";
  public static final String                    DC_SERVER_DIR                                               =
      "DC_SERVER_DIR";
  public static final String                    DC_SERVER_PORT                                              =
      "DC_SERVER_PORT";
  public static final String                    DC_SERVICE_DISPLAY_NAME                                      =
      "DC_SERVICE_DISPLAY_NAME";
  public static final String                    DC_SERVICE_NAME                                             =
      "DC_SERVICE_NAME";
  public static final String                    DC_SERVICE_STOP_PORT                                        =
      "DC_SERVICE_STOP_PORT";
  /**
   * Shares its base name with DC_BAT; the extensions match SUFFIX_SH and SUFFIX_BAT, so DC then
   * PERIOD then a suffix would give the same text.
   */
  public static final String                    DC_SH                                                       =
      "dc.sh";
  /**
   * Mutable static field, while the similar DC_SYSTEM_FOLDER_NAME below is final; a reassignment
   * here is visible to every later reader.
   */
  public static String                          DC_SOFTWARE_FOLDER_NAME                                      =
      "DC_SOFTWARE_FOLDER_NAME";
  public static final String                    DC_SYSTEM_FOLDER_NAME                                        =
      "DC_SYSTEM_FOLDER_NAME";
  public static final String                    DC_TRUSTSTORE_PASSWORD                                       =
      "DC_TRUSTSTORE_PASSWORD";
  public static final String                    DC_TRUSTSTORE_PATH                                          =
      "DC_TRUSTSTORE_PATH";
  public static final String                    DC_UNZIPPED_SCRIPT_DIRECTORY                                 =
      "dcUnzippedScriptDirectory";
  /**
   * All lower case, unlike most keys; case-sensitive lookups need this exact spelling.
   */
  public static final String                    DC_URL                                                      =
      "dcurl";
  public static final String                    DC_VERSION                                                  =
      "dcVersion";
  public static final String                    DC_VERSION_VALUE                                            =
      "dcVersionValue";
  public static final String                    DC_WAR_NAME                                                 =
      "DC_WAR_NAME";
  /**
   * The three dc0_ names are joined after a component name with PERIOD to form dotted property
   * names, as DATABASE_MACHINE shows with DC0_MACHINE_NAME.
   */
  public static final String                    DC0_MACHINE                                                 =
      "dc0_machine";
  public static final String                    DC0_MACHINE_NAME                                            =
      "dc0_machine_name";
  public static final String                    DC0_MACHINE_PLATFORM                                        =
      "dc0_machine_platform";
  public static final String                    DCCONTEXT                                                   =
      "DCContext";
  public static final String                    DCDB_URL                                                    =
      "DCDB_URL";
  /**
   * The two deletion modes are camel case and differ in their capital letters, so comparisons must
   * keep the exact case of unInstall.
   */
  public static final String                    DELETION_MODE_REMOVE_FROM_DB                                 =
      "removeFromDb";
  public static final String                    DELETION_MODE_UNINSTALL                                      =
      "unInstall";
  public static final String                    DEFAULT_ENVIRONMENT_STATUS                                  =
      "DEFAULT_ENVIRONMENT_STATUS";
  /**
   * Fixed English display text; unlike message keys, it is shown as written.
   */
  public static final String                    DEFAULT_ERROR_MESSAGE                                        =
      "Something went wrong on server.";
  public static final String                    DEFAULT_REPO_PUBLISHER_PORT                                 =
      "DEFAULT_REPO_PUBLISHER_PORT";
  public static final String                    DEFAULT_REPO_SUBSCRIBER_PORT                                =
      "DEFAULT_REPO_SUBSCRIBER_PORT";
  /**
   * A long literal with the L suffix, so it can be assigned to long ids or compared with them
   * without widening from int.
   */
  public static final long                      DEFAULT_REPOSITORY_ID                                       =
      1L;
  public static final String                    DEFAULT_SCHEMA                                               =
      "DEFAULT_SCHEMA";
  public static final String                    DELETE_SERVICE_TEMPLATE_NAME                                  =
      "DELETE_SERVICE_TEMPLATE_NAME";
  /**
   * Starts with a slash as a request path does;
   * GENERATE_SOFTWARE_CONFIGURATION_REPORT_REQUEST_MAPPPING has the same form.
   */
  public static final String                    DELETE_SOFTWARE_REQUEST_MAPPPING                              =
      "/deleteSoftware";
  /**
   * Minus one, below zero and every positive value, so in a comparison of priorities it sorts
   * ahead of any non-negative priority in ascending order.
   */
  public static final int                       DELINKED_COMPONENT_PRIORITY                                 =
      -1;
  public static final String                    DEPENDENCIES_SCANNED_STATUS                                 =
      "dependenciesScannedStatus";
  public static final String                    DEPENDENCY_CHECK_TYPE                                       =
      "dependencyCheckType";
  public static final String                    DEPENDENCY_COMP_NAME                                         =
      "dependencyCompName";
  public static final String                    DEPENDENCY_MIN_VERSIONS                                      =
      "dependencyMinVersion";
  /**
   * The three dependency type words are lower case, and requires and requiredBy share a prefix, so
   * a startsWith test on requires also matches requiredBy.
   */
  public static final String                    DEPENDENCY_TYPE_MISSING                                      =
      "missing";
  public static final String                    DEPENDENCY_TYPE_REQUIRED_BY                                  =
      "requiredBy";
  public static final String                    DEPENDENCY_TYPE_REQUIRES                                     =
      "requires";
  public static final String                    DEPLOY                                                      =
      "deploy";
  public static final String                    DEPLOY_INSTRUCTION                                           =
      "deploymentInstruction";
  public static final String                    DEPLOY_INSTRUCTION_TITLE                                     =
      "deploymentInstructionTitle";
  public static final String                    DEPLOY_INSTRUCTIONS                                         =
      "deployInstruction";
  public static final String                    DEPLOY_ORDER_SEQUENCE_AFTER                                  =
      "after";
  /**
   * Upper case with underscores, unlike INSTALLED_STATUS, which is the capitalised word Installed;
   * the two do not compare equal.
   */
  public static final String                    DEPLOY_ORDER_STATUS_INSTALLED                                =
      "INSTALLED";
  public static final String                    DEPLOY_ORDER_STATUS_NOT_INSTALLED                            =
      "NOT_INSTALLED";
  /**
   * Same text as DEPLOY; both are interned literals, but two equal constants cannot both label
   * cases of one String switch.
   */
  public static final String                    DEPLOY_PREFIX                                               =
      "deploy";
  public static final String                    DEPLOY_SCRIPT_ORDER_CHECK_URL                               =
      "DEPLOY_SCRIPT_ORDER_CHECK_URL";
  public static final String                    DEPLOY_SCRIPTS_DIR_NAME                                     =
      "deploy_scripts";
  public static final String                    DEPLOY_SCRIPTS_GENERATED                                    =
      "scripts generated";
  /**
   * With SimpleDateFormat or DateTimeFormatter this gives fourteen digits, most significant first:
   * capital MM is the month, lower-case mm the minute and HH the 24-hour clock. A time of 9:05:03
   * PM ends the text with 210503, and since every field is fixed width, sorting the strings sorts
   * them in time order.
   */
  public static final String                    DEPLOY_SCRIPTS_VERSIONID_DATEFORMAT_PATTERN                  =
      "yyyyMMddHHmmss";
  public static final String                    DEPLOY_SOFTWARE                                             =
      "deploySoftware";
  public static final String                    DEPLOY_TABLE_DATA                                           =
      "deployTableData";
  /**
   * The DEPLOYABLE_ keys below are XML or map names, and several repeat each other: name four
   * times, displayName and description twice, and defaultValue twice; equal values are
   * interchangeable in lookups.
   */
  public static final String                    DEPLOYABLE_COMP_DEPENDENCY                                  =
      "componentDependency";
  public static final String                    DEPLOYABLE_COMP_DESC                                        =
      "description";
  public static final String                    DEPLOYABLE_COMP_DISP_NAME                                    =
      "displayName";
  public static final String                    DEPLOYABLE_COMP_ICON                                        =
      "icon";
  public static final String                    DEPLOYABLE_COMP_NAME                                        =
      "name";
  public static final String                    DEPLOYABLE_COMP_OPTIONAL                                     =
      "optional";
  public static final String                    DEPLOYABLE_COMP_PROP_DEFAULT_VALUE                           =
      "defaultValue";
  public static final String                    DEPLOYABLE_COMP_PROP_DISPLAY_NAME                             =
      "displayName";
  public static final String                    DEPLOYABLE_COMP_PROP_NAME                                     =
      "name";
  public static final String                    DEPLOYABLE_COMP_PROP_RENAME                                  =
      "rename";
  public static final String                    DEPLOYABLE_COMP_PROP_RENEWABLE                                =
      "renewable";
  public static final String                    DEPLOYABLE_COMP_PROP_TYPE                                     =
      "type";
  public static final String                    DEPLOYABLE_COMPO_PROP_DESCRIPTION                             =
      "description";
  /**
   * The field name abbreviates to COMPO while its neighbours use COMP; the text is the lower-case
   * word array, not the IS_ARRAY column name.
   */
  public static final String                    DEPLOYABLE_COMPO_PROP_IS_ARRAY                                =
      "array";
  public static final String                    DEPLOYABLE_COMPO_PROP_IS_EDITABLE                             =
      "editable";
  public static final String                    DEPLOYABLE_COMPONENT                                        =
      "component";
  public static final String                    DEPLOYABLE_COMPONENT_DEFAULT_VALUE                            =
      "defaultValue";
  public static final String                    DEPLOYABLE_COMPONENT_NAME                                   =
      "name";
  public static final String                    DEPLOYABLE_COMPONENT_PROPERTY                               =
      "componentProperty";
  public static final String                    DEPLOYABLE_COMPONENT_PROPERTY_NAME                           =
      "name";
  public static final String                    DEPLOYABLE_COMPONENT_REF_CONTRIBUTION                        =
      "connectionContribution";
  /**
   * Camel case, and distinct from REFERENCE_OVERRIDDABLE_CELL further down, whose text ends in
   * Cell; the two keys do not match each other.
   */
  public static final String                    DEPLOYABLE_COMPONENT_REF_OVERRIDABLE                          =
      "referenceOverridable";
  public static final String                    DEPLOYABLE_COMPONENT_REF_PROPERTY                           =
      "connectionProperty";
  public static final String                    DEPLOYED_COMP_EDITED                                         =
      "deployedComponentEdited";
  public static final String                    DEPLOYED_COMP_PROP_IS_MODIFIABLE                              =
      "modifiable";
  public static final String                    DEPLOYED_COMP_PROP_VALUE                                     =
      "propertyValue";
  public static final String                    DEPLOYED_COMPONENT                                          =
      "deployedComponent";
  /**
   * The text spells deployedcomponent with a lower-case c after deployed, so it does not match
   * keys built from DEPLOYED_COMPONENT followed by a capitalised word.
   */
  public static final String                    DEPLOYED_COMPONENT_ATTRRIBUTE                                =
      "deployedcomponentAttributeDisplayName";
  public static final String                    DEPLOYED_COMPONENT_CONFIGURATION_PROGRESS                     =
      "configurationProgress";
  /**
   * Percent strings: this one is the full text 100 plus a percent sign, so an equals test against
   * it recognises only completion written exactly that way.
   */
  public static final String                    DEPLOYED_COMPONENT_CONFIGURATION_PROGRESS_100_PERCENT_COMPLETE_STRING =
      "100%";
  /**
   * Typed Object, not String, so it is not a compile-time constant and assigning it to a String
   * variable needs a cast or String.valueOf; concatenation with + works directly.
   */
  public static final Object                    DEPLOYED_COMPONENT_CONFIGURATION_PROGRESS_PERCENT_COMPLETE_STRING =
      "%";
  public static final String                    DEPLOYED_COMPONENT_CONFIGURATION_PROGRESS_START_STRING         =
      "Start";
  public static final String                    DEPLOYED_COMPONENT_CONNECTION_PROPERTIES                       =
      "connectionProperties";
  public static final String                    DEPLOYED_COMPONENT_CONTRIBUTED_PROPERTIES                      =
      "contributedProperties";
  public static final String                    DEPLOYED_COMPONENT_ID                                         =
      "deployedComponentId";
  public static final String                    DEPLOYED_COMPONENT_MAP                                        =
      "deployedComponentMap";
  public static final String                    DEPLOYED_COMPONENT_OLD_PROPERTY                               =
      "deployedComponentOldProperty";
  public static final String                    DEPLOYED_COMPONENT_PROPERTIES                                 =
      "deployedComponentProperties";
  public static final String                    DEPLOYED_COMPONENT_PROPERTIES_MAP                             =
      "deployedComponentPropertiesMap";
  public static final String                    DEPLOYED_COMPONENT_PROPERTY                                  =
      "deployedComponentProperty";
  public static final String                    DEPLOYED_COMPONENT_PROPERTY_ID                                =
      "deployedCompPropId";
  /**
   * Same text as DEPLOYMENT_STATUS further down; lookups with either field reach the same entry.
   */
  public static final String                    DEPLOYED_COMPONENT_STATUS                                     =
      "deploymentStatus";
  public static final String                    DEPLOYED_COMPONENT_UNIQUE_KEY                                 =
      "deployedComponentUniqueKey";
  /**
   * Kept as text, so any numeric use must parse it, for example Integer.parseInt gives 50. With
   * the int start value below, a sequence stepping by 50 runs 1000000, 1000050, 1000100 and so on.
   */
  public static final String                    DEPLOYED_ENTITY_SEQ_INCREMENT_BY                             =
      "50";
  /**
   * An int of one million; stepping by the 50 above stays within int range for about 42.9 million
   * steps, since the int maximum is 2147483647.
   */
  public static final int                       DEPLOYED_ENTITY_SEQ_START_VALUE                               =
      1000000;
  public static final String                    DEPLOYED_MICROSERVICE                                               =
      "deployedMicroservice";
  public static final String                    DEPLOYED_MICROSERVICE_PROPERTIES                                    =
      "deployedMicroserviceProperties";
  public static final String                    DEPLOYED_MICROSERVICE_PROPERTIES_MAP                                =
      "deployedMicroservicePropertiesMap";
  public static final String                    DEPLOYED_REF_PROP_OVERRIDE                                   =
      "deployedReferencePropertyOverride";
  public static final String                    DEPLOYED_REF_PROP_OVERRIDE_PROP_NAME                          =
      "propertyName";
  public static final String                    DEPLOYED_REF_PROP_OVERRIDE_PROP_VALUE                         =
      "propertyValue";
  public static final String                    DEPLOYER_DIR                                                =
      "deployer";
  public static final String                    DEPLOYER_DEBUG_FILE                                         =
      "deployer_debug";
  /**
   * Ends in the same text as PROPERTIES_FILE_EXTENSION; the base name is the text of DEPLOYER_DIR.
   */
  public static final String                    DEPLOYER_PROPERTIES_FILE                                     =
      "deployer.properties";
  public static final String                    DEPLOYMENT_CENTER_LOCALE                                     =
      "deploymentCenterLocale";
  /**
   * Leading slash and the same word as DC_SERVER_CONTEXT_ROOT, so it reads as a context path;
   * concatenating LOGIN_API after it gives a full path under that context.
   */
  public static final String                    DEPLOYMENT_CONTEXT                                          =
      "/deploymentcenter";
  public static final String                    DEPLOYMENT_STATUS                                           =
      "deploymentStatus";
  public static final String                    DEPLOYMENT_STATUS_TEMPLATE_PATH                              =
      "partials/templates/dc-grid/dc-status-icon.html";
  /**
   * The three task file names share the DeploymentTasks stem and the .xml ending; Install and
   * Update variants insert the word before the extension.
   */
  public static final String                    DEPLOYMENT_TASKS_FILE_NAME                                    =
      "DeploymentTasks.xml";
  /**
   * A key whose text names the property holding a task file name, not a file name itself.
   */
  public static final String                    DEPLOYMENT_TASKS_FILE_NAME_PROP_KEY                          =
      "DeploymentTasksFileNamePropertyKey";
  public static final String                    DEPLOYMENT_TASKS_INSTALL_FILE_NAME                            =
      "DeploymentTasksInstall.xml";
  public static final String                    DEPLOYMENT_TASKS_UPDATE_FILE_NAME                             =
      "DeploymentTasksUpdate.xml";
  /**
   * A file name with an underscore after its upper-case prefix, unlike the other task files.
   */
  public static final String                    DEPLOYMENT_TRACKER_FILE                                       =
      "DC_DeploymentTaskTracker.xml";
  public static final String                    DEPRECATED_DATAMODEL_FEATURE_IN_TARGET_VERSION               =
      "datamodelFeatureDeprecatedInTarget";
  public static final String                    DEPRECATED_FEATURE_IN_TARGET_VERSION                         =
      "nonDatamodelFeatureDeprecatedInTarget";
  public static final String                    DESCRIPTION_CONST                                            =
      "desc";
  public static final String                    DESELECT                                                    =
      "Deselect";
  /**
   * An upper-case schema name joined by an underscore, unlike the DEFAULT_SCHEMA key, whose text
   * is its own field name.
   */
  public static final String                    DEPLOYMENT_CENTER_SCHEMA                                      =
      "DEPLOY_CENTER";
  public static final String                    DIAGNOSTIC_CHECKS                                           =
      "diagnosticChecks";
  /**
   * Capitalised word Directory, while INSTALL_DIR and STRING_DIR hold other camel-case words; the
   * three are separate keys.
   */
  public static final String                    DIR                                                         =
      "Directory";
  public static final String                    DISK_CAPACITY                                               =
      "diskCapacity";
  public static final String                    DISK_FREE                                                   =
      "diskFree";
  public static final String                    DISK_USED                                                   =
      "diskUsed";
  /**
   * Same text as DATE_TYPE; lookups with either reach the same entry.
   */
  public static final String                    DISPLAY_FORMAT_DATE                                         =
      "date";
  public static final String                    DISPLAY_NAME                                                =
      "DisplayName";
  public static final String                    DISPLAY_SECTION                                              =
      "displaySection";
  public static final String                    DISPLAY_STYLE                                               =
      "DisplayStyle";
  /**
   * The DISPLAY_STYLE_ names are case-sensitive type names; most end in DisplayType, but
   * DISPLAY_STYLE_COMPONENTS_HEADER and DISPLAY_STYLE_COMPONENTS_PROPERTIES use singular Component
   * and Property.
   */
  public static final String                    DISPLAY_STYLE_BASIC_TABLE                                    =
      "BasicTableDisplayType";
  public static final String                    DISPLAY_STYLE_BREADCRUMB                                    =
      "BreadcrumbDisplayType";
  public static final String                    DISPLAY_STYLE_COLLAPSIBLE                                    =
      "CollapsibleDisplayType";
  public static final String                    DISPLAY_STYLE_COMPONENTS                                    =
      "ComponentsDisplayType";
  public static final String                    DISPLAY_STYLE_COMPONENTS_HEADER                               =
      "ComponentHeaderDisplayType";
  public static final String                    DISPLAY_STYLE_COMPONENTS_PROPERTIES                           =
      "ComponentPropertyDisplayType";
  /**
   * A prefix ending in an underscore, so appending an id gives names such as ConditionId_3;
   * stripping it back uses substring of this text's length, which is twelve.
   */
  public static final String                    DISPLAY_STYLE_CONDITION_ID_PREFIX                             =
      "ConditionId_";
  /**
   * The condition operators and, not and or are lower case; and and or equal JOIN_TYPE_AND and
   * JOIN_TYPE_OR.
   */
  public static final String                    DISPLAY_STYLE_CONDITION_OPERATOR_AND                         =
      "and";
  public static final String                    DISPLAY_STYLE_CONDITION_OPERATOR_NOT                         =
      "not";
  public static final String                    DISPLAY_STYLE_CONDITION_OPERATOR_OR                          =
      "or";
  public static final String                    DISPLAY_STYLE_DEPLOY_INSTRUCTION                              =
      "DeployInstructionDisplayType";
  public static final String                    DISPLAY_STYLE_EDIT_BUTTON                                    =
      "EditButtonDisplayType";
  public static final String                    DISPLAY_STYLE_GRAPHS                                        =
      "GraphDisplayType";
  /**
   * The text is InformationDisplayType spelled normally, so lookups use that text even though the
   * field name differs.
   */
  public static final String                    DISPLAY_STYLE_INFORMAATION                                   =
      "InformationDisplayType";
  public static final String                    DISPLAY_STYLE_NAVIGATION_BUTTON                               =
      "NavigationButtonDisplayType";
  public static final String                    DISPLAY_STYLE_PROPERTIES                                     =
      "PropertyDisplayType";
  /**
   * The only display style whose text starts with a lower-case letter, so comparisons must keep
   * that s lower case.
   */
  public static final String                    DISPLAY_STYLE_SOFTWARE_OPTIONS                                =
      "softwareOptionDisplayType";
  public static final String                    DISPLAY_STYLE_TABLE                                         =
      "TableDisplayType";
  public static final String                    DISPLAY_STYLE_TREE                                          =
      "TreeDisplayType";
  public static final String                    DISPLAY_STYLE_WARNING                                        =
      "WarningDisplayType";
  public static final String                    DISPLAY_VERSION                                             =
      "DisplayVersion";
  public static final String                    DISTRIBUTED_ENVIRONMENT                                     =
      "distributedEnvironment";
  /**
   * Appending it to a two-part version gives three parts, for example 10.1 becomes 10.1.0, the
   * same shape as FOUNDATION_VERSION_10_1_0.
   */
  public static final String                    DOT_ZERO_SUFFIX                                             =
      ".0";
  /**
   * Starts with a period so it is appended to a prefix to form a dotted key, such as name.zipName;
   * GROUPNAME has the same leading period.
   */
  public static final String                    DOT_ZIP_NAME                                                =
      ".zipName";
  /**
   * Two backslash characters. As literal text it is a UNC prefix, the same text as
   * WINDOWS_UNC_PATH_PREFIX; as a regex it matches a single backslash, which is how
   * ESCAPED_WINDOWS_PATH_SEPARATOR uses the same text.
   */
  public static final String                    DOUBLE_BACKWARD_SLASH                                        =
      "\\\\";
  /**
   * Two periods. As a regex each period matches any character, so a pattern-based call with it
   * matches any two characters; plain contains or equals treats it literally.
   */
  public static final String                    DOUBLE_PERIOD                                               =
      "..";
  public static final String                    DOUBLE_QUOTE                                                =
      "\"";

  /**
   * The Java literal yields the regex caret-quote or quote-dollar, matching a double quote only at
   * the very start or very end. replaceAll with an empty replacement strips one quote from each
   * end of a quoted path and leaves quotes inside the text untouched; a path with no outer quotes
   * passes through unchanged.
   */
  public static final String                    DOUBLE_QUOTE_REGEX_IN_PATH                                   =
      "^\\\"|\\\"$";

  /**
   * Tab, then this arrow, is the text of SINGLE_TABBED_ARROW_HEAD, so that field equals
   * TAB_CHARACTER followed by this one.
   */
  public static final String                    ARROW_HEAD                                                   =
      "-->";
  public static final String                    DROP_DOWN_EDIT_TEMPLATE_PATH                                 =
      "partials/templates/dc-grid/dc-drop-down-editor.html";
  /**
   * In cmd, echo followed directly by an opening parenthesis prints the text after it, here the
   * letter Y, and also behaves when that text is empty.
   */
  public static final String                    ECHO_YES                                                    =
      "echo(Y";
  public static final String                    EDIT_MODE                                                   =
      "edit";
  public static final String                    EDIT_SELECTED_COMPONENTS                                    =
      "editSelectedComponents";
  /**
   * Holds a space character, since a char always has some value and cannot be empty.
   */
  public static final char                      EMPTY_CHAR                                                  =
      ' ';
  public static final String                    EMPTY_STRING                                                =
      "";
  public static final String                    ENV_CONFIG                                                  =
      "config";
  public static final String                    ENV_CONFIG_ID                                               =
      "id";
  public static final String                    ENV_ID                                                      =
      "Env ID";
  /**
   * These six keys are the standard JSSE system property names for key store and trust store path,
   * type and password, readable through System.getProperty and settable with System.setProperty.
   */
  public static final String                    ENV_JAVA_KEYSTORE_PASSWORD_VAR                               =
      "javax.net.ssl.keyStorePassword";
  public static final String                    ENV_JAVA_KEYSTORE_TYPE                                       =
      "javax.net.ssl.keyStoreType";
  public static final String                    ENV_JAVA_KEYSTORE_VAR                                       =
      "javax.net.ssl.keyStore";
  public static final String                    ENV_JAVA_TRUSTSTORE_PASSWORD_VAR                              =
      "javax.net.ssl.trustStorePassword";
  public static final String                    ENV_JAVA_TRUSTSTORE_TYPE                                     =
      "javax.net.ssl.trustStoreType";
  public static final String                    ENV_JAVA_TRUSTSTORE_VAR                                     =
      "javax.net.ssl.trustStore";
  public static final String                    ENV_PASSWORD                                                =
      "ENV_PASSWORD";
  public static final String                    ENV_PRODUCT_TO_INSTALL                                       =
      "envSoftwareToInstall";
  public static final String                    ENV_SETTINGS                                                =
      "envSettings";
  /**
   * These server.ssl. keys and the require-ssl key are property names in the form used by Spring
   * Boot configuration; they hold the names only, and their values come from wherever the
   * properties are set.
   */
  public static final String                    ENV_SPRINGBOOT_ENABLE_SSL                                    =
      "security.require-ssl";
  public static final String                    ENV_SPRINGBOOT_KEYSTORE_PASSWORD_VAR                          =
      "server.ssl.key-store-password";
  public static final String                    ENV_SPRINGBOOT_KEYSTORE_TYPE                                 =
      "server.ssl.key-store-type";
  public static final String                    ENV_SPRINGBOOT_KEYSTORE_VAR                                 =
      "server.ssl.key-store";
  public static final String                    ENV_SPRINGBOOT_TRUSTSTORE_PASSWORD_VAR                        =
      "server.ssl.trust-store-password";
  public static final String                    ENV_SPRINGBOOT_TRUSTSTORE_TYPE                               =
      "server.ssl.trust-store-type";
  public static final String                    ENV_SPRINGBOOT_TRUSTSTORE_VAR                               =
      "server.ssl.trust-store";
  public static final String                    ENV_TYPE                                                    =
      "Env Type";
  /**
   * Upper-case names such as CURRENT_DIR and DEPLOYER_DIR, suited to System.getenv or to script
   * variables of the same name.
   */
  public static final String                    ENV_VAR_CURRENT_DIR                                         =
      "CURRENT_DIR";
  public static final String                    ENV_VAR_DEPLOYER_DIR                                        =
      "DEPLOYER_DIR";
  public static final String                    ENVIRONMENT                                                 =
      "environment";
  public static final String                    ENVIRONMENT_NAME                                            =
      "name";
  public static final String                    ENVS_IN_USE                                                 =
      "environmentsInUse";
  /**
   * A single equals sign, the separator in key=value lines; split with a limit of 2 keeps any
   * further equals signs inside the value.
   */
  public static final String                    EQUALS                                                      =
      "=";
  public static final String                    ERROR_RESOURCE_KEY                                          =
      "error";
  /**
   * Same text as DOUBLE_BACKWARD_SLASH; used as a regex it matches one backslash, so "C:\\a".split
   * on it gives C: and a.
   */
  public static final String                    ESCAPED_WINDOWS_PATH_SEPARATOR                               =
      "\\\\";
  public static final String                    EXTRA_SOFTWARE_DIR                                          =
      "extraSoftwareDir";
  /**
   * Failed in title case; FAILED_UPPERCASE holds the all-caps form, so one equals test never
   * matches both.
   */
  public static final String                    FAILED_STATUS                                               =
      "Failed";
  public static final String                    FAILED_UPPERCASE                                            =
      "FAILED";
  public static final String                    FALSE                                                       =
      "false";
  public static final String                    FEATURE                                                     =
      "feature";
  /**
   * Both spell Packaze with a z, as do many keys here; searches for the usual spelling will not
   * find them.
   */
  public static final String                    FEATURE_GROUP_TYPE                                          =
      "PackazeGroup";
  public static final String                    FEATURE_TYPE                                                =
      "Packaze";
  public static final String                    FEATURES                                                    =
      "features";
  /**
   * The file scheme with its colon; appending an absolute path such as /opt/x gives file:/opt/x.
   */
  public static final String                    FILE                                                        =
      "file:";
  public static final String                    FILE_ATTRIBUTE                                               =
      "file";
  /**
   * Greedy: it matches from file to the last double quote on the input. In a line holding
   * file="a.txt" followed by todir="b", the match spans both attributes, unlike the lazy
   * FORCE_REGEX.
   */
  public static final String                    FILE_ATTRIBUTE_PATTERN                                        =
      "file.*\"";
  public static final String                    FND0_AM_READ_EXPMGR_ARTIFACT                                 =
      "fnd0_dbdamreadexprmgrArtifact";
  public static final String                    FND0_BLDATA_MODEL_ARTIFACT                                   =
      "fnd0_bldataModelArtifact";
  public static final String                    FND0_DATA_ARTIFACT                                          =
      "fnd0_dataArtifact";
  public static final String                    FND0_DATA_MODEL_ARTIFACT                                     =
      "fnd0_dataModelArtifact";
  public static final String                    FND0_DB_ARTIFACT                                            =
      "fnd0_dbArtifact";
  public static final String                    FND0_DBDAEMON                                                =
      "fnd0_dbdaemon";
  public static final String                    FND0_DBDAEMON_ARTIFACT                                       =
      "fnd0_dbDaemonArtifact";
  public static final String                    FND0_DOTNET_SERVERPOOL_ARTIFACT                               =
      "fnd0_dotnetServerPoolArtifact";
  public static final String                    FND0_FOUNDATION                                              =
      "fnd0_foundation";
  public static final String                    FND0_FSC                                                 =
      "fnd0_fsc";
  public static final String                    FND0_FSC_ARTIFACT                                         =
      "fnd0_fscArtifact";
  public static final String                    FND0_J2EE_SERVERPOOL_ARTIFACT                                =
      "fnd0_j2eeServerPoolArtifact";
  public static final String                    FND0_LISWEBSERVICES_ARTIFACT                                 =
      "fnd0_liswebserviceArtifact";
  public static final String                    FND0_MULTISITE_IDSM_ARTIFACT                                 =
      "fnd0_multisiteIDSMArtifact";
  public static final String                    FND0_MULTISITE_ODS_ARTIFACT                                 =
      "fnd0_multisiteODSArtifact";
  public static final String                    FND0_SERVER_ARTIFACT                                         =
      "fnd0_serverArtifact";
  public static final String                    FND0_SERVERMANAGER_ARTIFACT                                    =
      "fnd0_serverManagerArtifact";
  public static final String                    FND0_VCREDIST_ARTIFACT                                       =
      "fnd0_vcredistArtifact";
  /**
   * The question mark makes the star lazy, so the match ends at the first e followed by a double
   * quote; for force="true" it covers exactly force="true", and for force="false" it covers
   * force="false".
   */
  public static final String                    FORCE_REGEX                                                 =
      "force.*?e\"";
  public static final String                    FORWARD_SLASH                                               =
      "/";
  /**
   * Same text as WINDOWS_COMMAND; see CMD for the cmd /c form.
   */
  public static final String                    FORWARD_SLASH_C                                             =
      "/c";
  /**
   * Forward-slash form of the parent step; see BACKWARD_SLASH_WITH_PERIOD for the backslash form.
   */
  public static final String                    FORWARD_SLASH_WITH_PERIOD                                    =
      "/..";
  public static final String                    FOUNDATION                                                  =
      "Foundation";
  /**
   * Compared as text, versions sort by character, so 10.1.0 comes before 9.0.0 because the
   * character 1 is less than 9; a correct ordering needs the parts parsed as numbers.
   */
  public static final String                    FOUNDATION_VERSION_10_1_0                                    =
      "10.1.0";
  /**
   * Ten to the fourth minus one, the largest value with four decimal digits; 9999 + 1 needs five.
   */
  public static final int                       FOUR_DIGIT_HIGHEST_INT                                       =
      9999;
  public static final String                    FREE_SPACE                                                  =
      "freeSpace";
  public static final String                    GENERATE_SITE_ID_EXE                                        =
      "generate_site_id.exe";
  public static final String                    GENERATE_SOFTWARE_CONFIGURATION_REPORT_REQUEST_MAPPPING      =
      "/generateSoftwareConfigurationReport";
  /**
   * Paramter without the e, as in QUICK_INSTALL_PARAMTER; the text spells Parameter fully, so the
   * field name and value differ.
   */
  public static final String                    GLOBAL_INSTANCE_PARAMTER                                     =
      "globalInstanceParameter";
  /**
   * Leading period for appending, like DOT_ZIP_NAME, giving keys such as name.groupName.
   */
  public static final String                    GROUPNAME                                                   =
      ".groupName";
  public static final String                    GUID                                                        =
      "guid";
  public static final String                    GZIP                                                        =
      ".gzip";
  public static final String                    HASH                                                        =
      "#";
  /**
   * Upper-case keys like SALT below; they hold names only, not any hashed data.
   */
  public static final String                    HASHED_PASSWORD                                             =
      "HASHED_PASSWORD";
  public static final String                    HELPER_COMPONENT                                            =
      "helper";
  public static final String                    HOST                                                        =
      "host";
  public static final String                    HOST_NAME                                                   =
      "hostName";
  public static final String                    HOSTNAME                                                    =
      "HOSTNAME";
  /**
   * The grid template paths all end in this same text, so a check with endsWith(HTML) accepts each
   * of them.
   */
  public static final String                    HTML                                                        =
      ".html";
  /**
   * Lower-case schemes, without the :// that COLON_DOUBLE_FORWARD_SLASH adds.
   */
  public static final String                    HTTP_PROTOCOL                                               =
      "http";
  public static final String                    HTTPS_PROTOCOL                                              =
      "https";
  public static final String                    HYPHEN                                                      =
      "-";
  public static final String                    IDENTIFIER                                                   =
      "identifier";
  public static final String                    IGNORE_DIAGNOSTICS                                          =
      "ignoreDiagnostics";
  public static final String                    IMPACTED_DEPLOYED_COMPONENTS                                 =
      "impactedDeployedComponents";
  public static final String                    IMPACTED_MACHINES                                           =
      "impactedMachines";
  /**
   * Contains a hyphen, unlike the camel-case keys around it, so the key must be written exactly
   * this way.
   */
  public static final String                    IN_MEMORY_BUNDLE_TYPE                                        =
      "in-memory";
  public static final String                    IN_PLACE                                                    =
      "inplace";
  /**
   * Contains a space; the status words In Progress, Installed, Failed and Success are capitalised
   * display words.
   */
  public static final String                    IN_PROGRESS_STATUS                                          =
      "In Progress";
  public static final String                    INFORMATION_SECTION_ICON_TITLE_MAP                           =
      "iconNameTitleMap";
  public static final String                    INPUT_OBJECT                                                =
      "inputObject";
  public static final String                    INSTALL                                                     =
      "install";
  /**
   * These template name keys end in TEMPLATE_NAME and hold their own field names as text.
   */
  public static final String                    INSTALL_AND_RUN_PUBLISHER_SERVICE_TEMPLATE_NAME              =
      "INSTALL_AND_RUN_PUBLISHER_SERVICE_TEMPLATE_NAME";
  public static final String                    INSTALL_AND_RUN_REPO_SERVICE_TEMPLATE_NAME                   =
      "INSTALL_AND_RUN_REPO_SERVICE_TEMPLATE_NAME";
  public static final String                    INSTALL_AND_RUN_SERVICE_TEMPLATE_NAME                        =
      "INSTALL_AND_RUN_SERVICE_TEMPLATE_NAME";
  public static final String                    INSTALL_AND_RUN_SUBSCRIBER_SERVICE_TEMPLATE_NAME             =
      "INSTALL_AND_RUN_SUBSCRIBER_SERVICE_TEMPLATE_NAME";
  public static final String                    INSTALL_DIR                                                 =
      "InstallDirectory";
  /**
   * A dot-separated key path root, settings, installDir rather than slash-separated XPath syntax;
   * ROOT_SETTINGS_ABOUT_FULL_VERSION shares its first two levels.
   */
  public static final String                    INSTALL_DIRECTORY_XPATH                                    =
      "root.settings.installDir";
  public static final String                    INSTALL_PATH_SUFFIX                                          =
      "installPathSuffix";
  public static final String                    INSTALL_REPO_SERVICE_TEMPLATE_NAME                           =
      "INSTALL_REPO_SERVICE_TEMPLATE_NAME";
  public static final String                    INSTALLATION_PATH                                            =
      "InstallationPath";
  /**
   * The text is packaze, spelled with a z like FEATURE_TYPE but in lower case.
   */
  public static final String                    INSTALLED_FEATUREID_ID                                        =
      "packaze";
  public static final String                    INSTALLED_PACKAZE_PER_COMPONENT                               =
      "installedPackazePerComponent";
  public static final String                    INSTALLED_PACKAZE_PER_COMPONENT_MAP                          =
      "installedPackazePerComponentMap";
  public static final String                    INSTALLED_PRODUCT                                            =
      "installedSoftware";
  public static final String                    INSTALLED_STATUS                                             =
      "Installed";
  public static final String                    INSTANCE_DISPLAY_TEMPLATE_PATH                               =
      "partials/templates/dc-grid/microservice-instances-display.html";
  public static final String                    INSTANCE_EDIT_TEMPLATE_PATH                                  =
      "partials/templates/dc-grid/microservice-edit-instances.html";
  /**
   * Same text as MACHINE_INSTANCE; both are the lower-case word, while
   * MICROSERVICE_INSTANCE_PROPERTY_NAME is capitalised.
   */
  public static final String                    INSTANCE_TYPE                                                =
      "instance";
  public static final String                    INTERNAL_COMPONENT                                          =
      "internal";
  public static final String                    INTERNAL_FILES_DIR                                          =
      "internalfiles";
  public static final String                    INVALID_CONNECTED_COMPONENT                                   =
      "invalidConnectedComponent";
  public static final String                    INVALID_DEPLOYED_COMPONENT_ERROR_ICON                        =
      "indicatorContainsChange16.svg";
  public static final String                    INVALID_DEPLOYED_COMPONENT_ERROR_MESSAGE                     =
      "invalidDeployedComponentErrorMessage";
  public static final String                    INVALID_DEPLOYED_COMPONENT_PRESENT                           =
      "invalidDeployedComponentPresent";
  /**
   * Ends in a colon and a space so the offending text can be appended straight after it;
   * LINE_NUMBER_TEXT has the same form.
   */
  public static final String                    INVALID_TEXT                                                =
      "Invalid text: ";
  public static final String                    INVALID_USER_INPUT                                           =
      "Input user input.";
  /**
   * Upper case like ARRAY_COLUMN, and distinct from the IS_ property keys below, which are camel
   * case.
   */
  public static final String                    IS_ARRAY_COLUMN                                             =
      "IS_ARRAY";
  public static final String                    IS_DEPLOYED_COMPONENT_DELETE_SUPPORTED                        =
      "isDeleteSupported";
  public static final String                    IS_DEPLOYMENT_INSTRUCTION_REQUIRED                           =
      "isDeploymentInstructionRequired";
  public static final String                    IS_DISABLED                                                  =
      "isDisabled";
  public static final String                    IS_INSTALLED_ON_ENV                                          =
      "isInstalledOnEnv";
  public static final String                    IS_INSTANCE                                                  =
      "isInstance";
  public static final String                    IS_MASS_DEPLOYMENT_INSTRUCTION_REQUIRED                        =
      "isMassDeploymentInstructionRequired";
  /**
   * Same text as QUICK_INSTALL_PARAMTER; the two fields are interchangeable in lookups but cannot
   * both label cases of one String switch.
   */
  public static final String                    IS_QUICK_INSTALL_PARAMETER                                    =
      "quickInstallParameter";
  public static final String                    IS_SINGLE_BOX_ENVIRONMENT                                   =
      "isSingleBoxEnvironment";
  public static final String                    IS_VISIBLE                                                   =
      "isVisible";
  public static final String                    IS_WINDOWS_BASED_MACHINE                                     =
      "IsWindowsBasedMachine";
  public static final String                    JAR_DIR                                                     =
      "jar";
  /**
   * The standard system property for the JVM temporary directory; System.getProperty with it
   * returns that folder's path.
   */
  public static final String                    JAVA_TEMP_DIR                                               =
      "java.io.tmpdir";
  public static final String                    JETTY_HOME                                                  =
      "JETTY_HOME";
  public static final String                    JOIN_TYPE_AND                                               =
      "and";
  public static final String                    JOIN_TYPE_OR                                                 =
      "or";
  /**
   * The three resource keys, uiLabels, error and validation, are lower or camel case and name
   * separate bundles or groups.
   */
  public static final String                    LABEL_RESOURCE_KEY                                          =
      "uiLabels";
  public static final String                    LANG                                                        =
      "lang";
  /**
   * Matches the last comma and everything after it, because the class excludes further commas and
   * the dollar anchors at the end. In a, b, c group 1 is a space followed by c, so replaceAll with
   * AND and a group reference turns it into a, b and  c, with two spaces, since the group keeps
   * its leading space.
   */
  public static final String                    LAST_INSTANCE_OF_COMMA_IN_STRING_REGEX                      =
      ",([^,]+)$";
  public static final String                    LAST_MODFY_USER                                             =
      "lastModfyUser";
  public static final String                    LAST_REPORT_TIME                                            =
      "lastReportTime";
  /**
   * A JSON file name; MEDIA_JSON holds the matching media type.
   */
  public static final String                    LAST_SCANNED_RECORDS_FILE_NAME                                =
      "lastScannedMedia.json";
  public static final String                    LATEST_CONFIGURATION_MODELING                                 =
      "latestConfigurationModeling";
  public static final String                    LEFT                                                        =
      "left";
  /**
   * Heading level names H1 and H2 in upper case.
   */
  public static final String                    LEVEL1_GROUP                                                =
      "H1";
  public static final String                    LEVEL2_GROUP                                                =
      "H2";
  public static final String                    LICENSING_FILE_PATH                                          =
      "licenseFilePath";
  public static final String                    LICENSING_SERVER_STEP                                         =
      "SetupLicensingServer";
  public static final String                    LICENSING_SERVER_ID                                          =
      "fnd0_licensingserver";
  public static final String                    LINE_NUMBER_TEXT                                            =
      "Line number: ";
  /**
   * An absolute path two levels under /usr; WINDOWS_PATH_PREFIX is the counterpart under the
   * Program Files folder of drive C.
   */
  public static final String                    LINUX_PATH_PREFIX                                            =
      "/usr/Siemens";
  public static final String                    LINUX_PATH_SEPARATOR                                        =
      "/";
  public static final String                    LINUX_PLATFORM_64_STRING                                    =
      "lnx64";
  /**
   * The class excludes slash, caret, backslash and space, and the group needs at least one
   * character per segment. So /opt/app and /opt/app/ match, while a bare slash, a double slash and
   * any path with a space fail.
   */
  public static final String                    LNX_PLATFORM_PATH_SYNTAX_REGEX                              =
      "^(/[^/^\\\\ ]+)+/?$";
  public static final String                    LOCAL_TIME_ZONE                                             =
      "localTimeZone";
  public static final String                    LOCALE                                                      =
      "locale";
  public static final String                    LOCALHOST                                                   =
      "localhost";
  /**
   * The IPv4 loopback address; LOCALHOST is its host name form.
   */
  public static final String                    LOCALHOST_IP                                                =
      "127.0.0.1";
  /**
   * The default name Log4j 2 searches for on the classpath when no other configuration is set.
   */
  public static final String                    LOG4J2_XML_FILE_NAME                                         =
      "log4j2.xml";
  /**
   * A path with a leading slash, suitable for appending after DEPLOYMENT_CONTEXT.
   */
  public static final String                    LOGIN_API                                                   =
      "/rest/isLoggedIn";
  public static final String                    MACHINE                                                     =
      "Machine";
  public static final String                    MACHINE_INSTANCE                                             =
      "instance";
  public static final String                    MACHINE_IP_ADDRESS                                           =
      "ipAddress";
  public static final String                    MACHINE_KEY                                                 =
      "machine";
  public static final String                    MACHINE_NAME                                                =
      "machineName";
  public static final String                    MACHINE_OS                                                  =
      "os";
  /**
   * Equal to MACHINE_KEY, then PERIOD, then MACHINE_OS, written as one literal, so changes to
   * either part have to be repeated here.
   */
  public static final String                    MACHINE_OS_NAME                                              =
      "machine.os";
  public static final String                    MACHINE_PLATFORM                                             =
      "platform";
  public static final String                    MAINTENANCE                                                  =
      "maintenance";
  public static final String                    MANDATORY_APP_DEPENDENCIES_MISSING_IN_ENVIRONMENT               =
      "mandatoryAppDependenciesMissingInEnv";
  public static final String                    MANIFEST                                                    =
      "MANIFEST";
  public static final String                    MASS_CLIENT                                                 =
      "massClient";
  /**
   * Contains a space; MASS_CLIENT_NA_STATUS has parentheses and a slash, which are regex
   * metacharacters, so pattern-based calls need Pattern.quote for it.
   */
  public static final String                    MASS_CLIENT_STATUS_PREFIX                                    =
      "Mass Client";
  public static final String                    MASS_CLIENT_NA_STATUS                                        =
      "(n/a)";
  /**
   * The text is mass_client in snake case, while MASS_CLIENT is massClient; the two keys do not
   * match each other.
   */
  public static final String                    MASS_DEPLOY                                                  =
      "mass_client";
  public static final String                    MASS_DEPLOY_CHECK                                           =
      "massDeployCheck";
  public static final String                    MASTER_NODE                                                 =
      "master";
  /**
   * The top of the unsigned 16-bit range, two to the sixteenth minus one, which bounds TCP and UDP
   * port numbers; with MIN_ALLOWED_PORT the inclusive range is 0 to 65535.
   */
  public static final int                       MAX_ALLOWED_PORT                                            =
      65535;
  public static final String                    MEDIA                                                       =
      "media";
  /**
   * The standard JSON media type, usable in Content-Type and Accept headers.
   */
  public static final String                    MEDIA_JSON                                                     =
      "application/json";
  public static final String                    MEDIA_LIST                                                  =
      "mediaList";
  public static final String                    MEDIA_PATH_ARGS_PATH_STRING                                    =
      "path";
  public static final String                    MESSAGE_KEY                                                 =
      "messageKey";
  public static final String                    MESSAGING_JAR_DIR                                           =
      "MESSAGING_JAR_DIR";
  public static final String                    MICROSERVICE_CONTENT_TYPE                                   =
      "microservice";
  public static final String                    MICROSERVICE_DEPLOYMENT_STATUS_TEMPLATE_PATH                   =
      "partials/templates/dc-grid/microservice-deployment-status-icon.html";
  public static final String                    MICROSERVICE_FRAMEWORK                                      =
      "MicroServiceFramework";
  /**
   * Capitalised Instance, unlike INSTANCE_TYPE and MACHINE_INSTANCE; equals distinguishes them.
   */
  public static final String                    MICROSERVICE_INSTANCE_PROPERTY_NAME                           =
      "Instance";
  /**
   * The microservice node names share the fnd0_ prefix, and MICROSERVICE_NODE_CONTAINER is this
   * text followed by _container.
   */
  public static final String                    MICROSERVICE_NODE                                           =
      "fnd0_microservice";
  public static final String                    MICROSERVICE_NODE_TYPE                                        =
      "fnd0_msType";
  public static final String                    MICROSERVICE_CONTAINER_MANAGER                              =
      "fnd0_containerManager";
  public static final String                    MICROSERVICE_PROPERTIES                                     =
      "microserviceProperties";
  public static final String                    MIDDLE                                                      =
      "middle";
  /**
   * Zero, the lower end of the port range that pairs with MAX_ALLOWED_PORT; a range test that
   * includes both ends accepts 0 and 65535.
   */
  public static final int                       MIN_ALLOWED_PORT                                            =
      0;
  public static final String                    MIN_VERSION_DEPENDENCY_CHECK                                  =
      "minVersionDependencyCheck";
  public static final String                    MINIMUM_SUPPORTED_RELEASE                                    =
      "minSupportedReleaseForApplication";
  public static final String                    MINIMUM_VERSION_DEPENDENCY                                   =
      "minVersionDependency";
  public static final String                    MOCKED                                                      =
      "mocked";
  public static final String                    MOCKED_SOFTWARE_PRESENT                                       =
      "mockedSoftwarePresent";
  public static final String                    MODIFIABLE                                                   =
      "modifiable";
  /**
   * The is-prefixed form of COMP_PROP_MODIFIABLE_AFTER_INSTALL; the two keys are not equal.
   */
  public static final String                    MODIFIABLE_AFTER_INSTALL                                     =
      "isModifiableAfterInstall";
  public static final String                    MODIFIABLE_DURING_UPGRADE                                     =
      "modifiableDuringUpgrade";
  public static final String                    MULTI_CHOICE_OPTIONS                                         =
      "MultiChoiceOptions";
  public static final String                    NAME                                                        =
      "name";
  /**
   * Not final and set from System.lineSeparator when the class loads: carriage return plus line
   * feed on Windows and a single line feed on other common platforms; any reassignment is seen by
   * every later reader.
   */
  public static String                          NEW_LINE                                                    =
      System.lineSeparator();
  public static final String                    NEXT_COMPONENT_TO_CONFIGURE                                   =
      "nextComponentToConfigure";
  public static final String                    NO_EMPTY_FIELD_VALIDATOR                                     =
      "noEmptyFieldValidator";
  public static final String                    NON_SELECTED_APPS                                            =
      "nonSelectedApps";
  public static final String                    NONE                                                        =
      "none";
  /**
   * Two upper-case letters; a case-sensitive test will not match n/a or na.
   */
  public static final String                    NOT_AVAILABLE                                               =
      "NA";
  public static final String                    NOW                                                         =
      "now";
  public static final String                    OBSOLETE_CONTENTS_TAB_ID                                      =
      "obsoleteContents";
  /**
   * Upper case like UPDATE and UPGRADE, while the tab id OBSOLETE_CONTENTS_TAB_ID holds camel-case
   * text.
   */
  public static final String                    OBSOLETED                                                   =
      "OBSOLETED";
  /**
   * Appended to a directory name to form a sibling, as in deployer then _old.
   */
  public static final String                    OLD_DIR_SUFFIX                                              =
      "_old";
  /**
   * A relative folder with a trailing slash, so a file name can be appended directly.
   */
  public static final String                    ONE_STEP_CONFIG_FILE_LOCATION                                =
      "configs/";
  public static final String                    ONE_STEP_ENVIRONMENT_NAME                                    =
      "environmentName";
  public static final String                    ONE_STEP_INSTALL_BAT                                         =
      "dc_one_step_installer.bat";
  /**
   * Nineteen characters with dashes, a space and colons; unlike the deploy-script pattern it reads
   * easily but still sorts in time order, since every field is fixed width.
   */
  public static final String                    ONE_STEP_INSTALL_DATE_PATTERN                                =
      "yyyy-MM-dd HH:mm:ss";
  public static final String                    ONE_STEP_INSTALL_DEPLOY_SCRIPT_STEP_NAME                       =
      "RunDeployScript";
  public static final String                    ONE_STEP_INSTALL_QUICK_DEPLOY_STEP_NAME                        =
      "RunQuickDeploy";
  /**
   * Three groups: the escaped dollar and brace, a lazy body, and the closing brace. For ${a}-${b},
   * find() first yields group 2 a and then b; a greedy body would instead run from the first ${ to
   * the last }.
   */
  public static final String                    ONE_STEP_REPLACE_PATTERN                                     =
      "(\\$\\{)(.*?)(\\})";
  public static final String                    ONE_VALUE_STRING                                            =
      "1";
  /**
   * Two characters that open the placeholder matched by ONE_STEP_REPLACE_PATTERN; as a regex the
   * dollar and brace would both need escaping.
   */
  public static final String                    OPENING_$CURLEY_BRACE                                        =
      "${";
  public static final String                    OPENING_ANGULAR_BRACE                                        =
      "<";
  public static final String                    OPENING_CURLEY_BRACE                                         =
      "{";
  public static final String                    OPENING_PARENTHESIS                                          =
      "(";
  public static final String                    OPERATION_MODE                                              =
      "operationMode";
  public static final String                    OPERATION_TYPE                                              =
      "operationType";
  /**
   * Dotted option keys of the form option, name, name; OPTION_DEPLOYMENT_TYPE has the same shape,
   * while OPTION_CONTAINERREGISTRY and OPTION_CONTAINERMANAGER stop after two parts.
   */
  public static final String                    OPTION_ARCH_TYPE                                             =
      "option.archType.name";
  public static final String                    OPTION_ENV_TYPE                                              =
      "option.envType.name";
  public static final String                    OPTIONAL_DEPLOYABLE_COMPONENTS                               =
      "optionalComponents";
  public static final String                    OVERVIEW                                                    =
      "overview";
  public static final String                    OVERWRITE                                                   =
      "overwrite";
  /**
   * Lazy like FORCE_REGEX, so the match ends at the first e followed by a double quote, covering
   * overwrite="true" or overwrite="false".
   */
  public static final String                    OVERWRITE_REGEX                                             =
      "overwrite.*?e\"";
  public static final String                    OWNER                                                       =
      "owner";
  /**
   * No leading period, unlike ZIP and HTML, so endsWith(P12_EXTENSION) also accepts names with no
   * dot before p12.
   */
  public static final String                    P12_EXTENSION                                                =
      "p12";
  public static final String                    PACKAGES                                                    =
      "packages";
  public static final String                    PARENT_DEPENDENCIES                                           =
      "softwareDependencies";
  public static final String                    PARENT_KIT_DEPENDENCY_CHECK                                    =
      "parentKitDependencyCheck";
  public static final String                    PARENT_KIT_EXECUTION_SEQUENCE                                  =
      "PARENT_KIT_EXECUTION_SEQUENCE";
  public static final String                    PASSWORD                                                    =
      "password";
  /**
   * The PATTERN_ values mix cases, INHERIT and NO_OVERWRITE in upper case and migrate and same in
   * lower case, so each must be compared in its exact form.
   */
  public static final String                    PATTERN_INHERIT                                             =
      "INHERIT";
  public static final String                    PATTERN_MIGRATE                                             =
      "migrate";
  public static final String                    PATTERN_MIGRATE_COMPONENT                                    =
      "MIGRATE_COMPONENT";
  public static final String                    PATTERN_MIGRATE_TO_COMPONENT                                  =
      "migrateToComponent";
  public static final String                    PATTERN_NO_OVERWRITE                                         =
      "NO_OVERWRITE";
  public static final String                    PATTERN_SAME                                                =
      "same";
  public static final String                    PERIOD                                                      =
      ".";
  /**
   * Backslash-period matches a literal period; "a.b".split(PERIOD_REGEX) gives a and b, while
   * split(PERIOD) returns an empty array, since every character is a delimiter and trailing empty
   * strings are dropped.
   */
  public static final String                    PERIOD_REGEX                                                 =
      "\\.";
  /**
   * Backslash-pipe matches a literal pipe; an unescaped pipe is an empty alternation that matches
   * everywhere, so split(PIPE_SEPARATOR) breaks a string into single characters.
   */
  public static final String                    PIPE_REGEX                                                  =
      "\\|";
  public static final String                    PIPE_SEPARATOR                                              =
      "|";
  /**
   * Upper case, while MACHINE_PLATFORM holds the lower-case word platform; the two are separate
   * keys.
   */
  public static final String                    PLATFORM                                                    =
      "PLATFORM";
  /**
   * Same text as ALL.
   */
  public static final String                    PLATFORM_ALL                                                =
      "all";
  public static final String                    PLATFORM_SELECTION_LIST                                       =
      "PlatformSelectionList";
  public static final String                    PLM                                                         =
      "PLM";
  public static final String                    POST_ENV_SETTINGS                                            =
      "postEnvSettings";
  public static final String                    PREFERENCES                                                 =
      "preferences";
  public static final String                    PRILIMINARY_OPERATION                                       =
      "Priliminary_Operation";
  public static final String                    PRIORITY                                                    =
      "priority";
  public static final String                    PROCEED_SCRIPT_EXECUTION                                     =
      "PROCEED_SCRIPT_EXECUTION";
  public static final String                    PROCESS_TEMPLATES_LIST_VAR                                  =
      "processTemplatesListVar";
  public static final String                    PROCESSED                                                   =
      "processed";
  /**
   * The text is the capitalised word Software, not a product term, and it differs from the
   * lower-case SOFTWARE key.
   */
  public static final String                    PRODUCT_TYPE                                                 =
      "Software";
  public static final String                    PRODUCTION_STATUS                                             =
      "Production";
  /**
   * Leading period, so a base name plus this gives names such as repository.properties.
   */
  public static final String                    PROPERTIES_FILE_EXTENSION                                    =
      ".properties";
  public static final String                    PROPERTY_ID                                                 =
      "id";
  /**
   * Same text as COMMA; ids joined with it can be split back with COMMA_REGEX or COMMA.
   */
  public static final String                    PROPERTY_IDS_VALUE_SEPARATOR                                 =
      ",";
  public static final String                    PROPERTY_LIST                                               =
      "propertyList";
  public static final String                    PROPERTY_LIST_INPUT_TEMPLATE_PATH                             =
      "partials/templates/dc-grid/dc-property-list-input.html";
  public static final String                    PROPERTY_SITE_ID                                            =
      "fnd0_siteID";
  public static final String                    PROTOCOL                                                    =
      "PROTOCOL";
  public static final String                    PRUN_SRV_EXE                                                =
      "prunsrv.exe";
  public static final String                    PSEUDO_SUFFIX                                               =
      "pseudo";
  public static final String                    PUBLISHER_LOG4J2_DIR_NAME                                    =
      "publisherLog4j2";
  /**
   * Appended to a base service name to form a related name, for example Repo becomes
   * Repo_Publisher; SUBSCRIBER_SERVICE_NAME_SUFFIX works the same way.
   */
  public static final String                    PUBLISHER_SERVICE_NAME_SUFFIX                                 =
      "_Publisher";
  public static final String                    QD_COMPONENT_IS_DEPRECATED_WARNING                            =
      "qdComponentIsDeprecatedWarning";
  public static final String                    QD_COMPONENT_MISSING_PACKAZE_WARNING                          =
      "qdComponentMissingPackazeWarning";
  public static final String                    QD_COMPONENT_DEPRECATION_CORRECTION_MESSAGE                    =
      "qdComponentDeprecationCorrectionMessage";
  public static final String                    QD_COMPONENT_NOT_CONNECTED_HAVING_CARDINALITY                  =
      "qdComponentNotConnectedHavingCardinality";
  public static final String                    QD_COMPONENT_NOT_HONORING_CARDINALITY                            =
      "qdComponentNotHonoringCardinality";
  public static final String                    QD_COMPONENT_PROPERTY_CONDITIONALLY_HIDDEN                     =
      "qdComponentPropertyConditionallyHidden";
  /**
   * Although the field starts with QD_, its text has no qd prefix, as with
   * QD_COMPONENT_DEFAULT_MACHINE_ALLOCATED_WARNING and QD_DEPRECATED_PACKAGES_MESSAGE; search by
   * text, not by the prefix.
   */
  public static final String                    QD_COMPONENT_PROPERTY_NOT_MODIFIABLE_AFTER_INSTALL               =
      "componentPropertyNotModifiableAfterInstall";
  public static final String                    QD_COMPONENT_DEFAULT_MACHINE_ALLOCATED_WARNING                 =
      "componentDefaultMachineAllocatedWarning";
  public static final String                    QD_DEPRECATED_PACKAGES_MESSAGE                                 =
      "deprecatedPackagesQDMessage";
  public static final String                    QD_INPUT_FILE                                               =
      "qdInputFile";
  public static final String                    QD_MIGRATED_PROPERTIES_TO_COMPONENT_WARNING                  =
      "qdMigratedPropertiesToComponentWarning";
  public static final String                    QD_ZERO_COMPONENT_CONNECTED_HAVING_CARDINALITY               =
      "qdZeroComponentConnectedHavingCardinality";
  public static final String                    QUICK_DEPLOY_CONFIG                                         =
      "quickDeployConfig";
  public static final String                    QUICK_DEPLOY_CONFIG_DIR                                     =
      "quick_deploy_config";
  public static final String                    QUICK_DEPLOY_DTO                                            =
      "quick_deploy_dto";
  public static final String                    QUICK_DEPLOY_INPUT                                           =
      "quick_deploy_input";
  public static final String                    QUICK_DEPLOY_INPUT_FILE                                       =
      "inputFile";
  /**
   * Equals QUICK_DEPLOY_INPUT followed by a period and the text of XML_SUFFIX, written as one
   * literal.
   */
  public static final String                    QUICK_DEPLOY_INPUT_FILE_NAME                                  =
      "quick_deploy_input.xml";
  /**
   * Same text as IS_QUICK_INSTALL_PARAMETER; see that field for the switch rule.
   */
  public static final String                    QUICK_INSTALL_PARAMTER                                        =
      "quickInstallParameter";
  public static final String                    QUICK_VIEW                                                   =
      "quickView";
  public static final String                    R_0_G_70_B_100                                               =
      "R:0, G:70, B:100";
  public static final String                    R_60_G_145_B_175                                             =
      "R:60, G:145, B:175";
  /**
   * Backslash-A is the beginning-of-input anchor; as a Scanner delimiter the only boundary is the
   * start, so next() returns the rest of the input as one token, and on empty input hasNext() is
   * false.
   */
  public static final String                    READ_ALL_AT_ONCE_DELIMITER                                   =
      "\\A";
  public static final String                    README                                                      =
      "README";
  /**
   * Not final, so it is read at run time and can be reassigned; README is the same stem without
   * the extension.
   */
  public static String                          README_FILE                                                 =
      "README.txt";
  public static final String                    REF_PROPERTY_TARGET_COMPONENT                                =
      "refPropertyTargetComponent";
  public static final String                    REFACTORED_COMPONENT                                           =
      "REFACTORED_COMPONENT";
  public static final String                    REFACTORING_DETAILS_MAP                                       =
      "REFACTORING_DETAILS_MAP";
  public static final String                    REFERENCE_CONNECTION_CELL_TEMPLATE_PATH                      =
      "partials/templates/dc-grid/dc-reference-connection-cell.html";
  public static final String                    REFERENCE_LINK_ICON                                         =
      "cmdCreateTraceLink24.svg";
  public static final String                    REFERENCE_OVERRIDDABLE_CELL                                   =
      "referenceOverridableCell";
  public static final String                    REFERENCED_DEPLOYED_COMP_ID                                  =
      "referencedDeployedComponentId";
  /**
   * Matches any one character that is not an underscore, ASCII letter, digit or asterisk.
   * replaceAll with an empty replacement turns my-svc 1 into mysvc1; letters outside ASCII are
   * removed too.
   */
  public static final String                    REGEX_SERVICE_ID                                             =
      "[^_A-Za-z0-9*]";
  /**
   * Hyphen-prefixed like ADD_SCRIPTS_DIR, the same option shape with a different verb.
   */
  public static final String                    REMOVE_SCRIPTS_DIR                                           =
      "-removeScriptsDir";
  public static final String                    REPO_CONTENTS                                               =
      "repoContents";
  public static final String                    REPO_CREATION_TIME                                          =
      "creationTime";
  public static final String                    REPO_DIR                                                    =
      "repoDir";
  public static final String                    REPO_DIRECTORY                                              =
      "repoDirectory";
  public static final String                    REPO_INSTALL_DIR                                             =
      "REPO_INSTALL_DIR";
  public static final String                    REPO_LOCAL_TIME                                             =
      "repoLocalTime";
  /**
   * Same text as NAME and the other name keys.
   */
  public static final String                    REPO_NAME                                                   =
      "name";
  public static final String                    REPO_PUBLISHER_PORT                                         =
      "REPO_PUBLISHER_PORT";
  public static final String                    REPO_ROOT                                                   =
      "repoRoot";
  public static final String                    REPO_ROOT_DIR                                                =
      "REPO_ROOT_DIR";
  public static final String                    REPO_SERVICE_DISPLAY_NAME                                     =
      "REPO_SERVICE_DISPLAY_NAME";
  public static final String                    REPO_SERVICE_NAME                                            =
      "REPO_SERVICE_NAME";
  public static final String                    REPO_SUBSCRIBER_PORT                                         =
      "REPO_SUBSCRIBER_PORT";
  public static final String                    REPORT                                                      =
      "report";
  public static final String                    REPOSITORY_CHECKSUM_FILE                                     =
      "repository_checksum.xml";
  public static final String                    REPOSITORY_PROPERTIES                                        =
      "repository.properties";
  public static final String                    REPOTOOL                                                    =
      "repotool";
  public static final String                    RESOURCES_DIR                                                =
      "resources";
  public static final String                    RESPECTIVELY                                                =
      "respectively";
  public static final String                    RICH_CLIENT_2_TIER                                           =
      "fnd0_2tierrichclient";
  public static final String                    RICH_CLIENT_4_TIER                                           =
      "fnd0_4tierrichclient";
  public static final String                    RIGHT                                                       =
      "right";
  public static final String                    ROLE_USER                                                    =
      "ROLE_USER";
  public static final String                    ROOT                                                        =
      "root";
  /**
   * The two longer root.config.data keys start with this text followed by a period, so a
   * startsWith test on this prefix accepts both.
   */
  public static final String                    ROOT_CONFIG_DATA                                             =
      "root.config.data";
  public static final String                    ROOT_CONFIG_DATA_TCDATA_SERVER_HOST_LOCATION                  =
      "root.config.data.tcdata.serverHostLocation";
  public static final String                    ROOT_CONFIG_DATA_TCDATA_SITE_ID                               =
      "root.config.data.tcdata.siteId";
  /**
   * A sibling of ROOT_CONFIG_DATA under root.config, three dotted levels below root.
   */
  public static final String                    ROOT_CONFIG_FEATURES_INSTALLED                                =
      "root.config.features.installed";
  public static final String                    ROOT_PATH                                                   =
      "root_path";
  public static final String                    ROOT_SETTINGS_ABOUT_FULL_VERSION                               =
      "root.settings.aboutFullVersion";
  public static final String                    RUNTIME_SERVER                                              =
      "Runtime Server";
  public static final String                    SA_INITIALIZED                                              =
      "Software Analytics is successfully initialized";
  public static final String                    SA_UNINITIALIZED                                            =
      "Software Analytics is successfully uninitialized";
  /**
   * Holds only a key name; no salt value is stored here.
   */
  public static final String                    SALT                                                        =
      "SALT";
  public static final String                    SAME_VERSION_UPDATE                                           =
      "SameVersionUpdate";
  public static final String                    SCRIPT_GENERATION_DATE                                       =
      "scriptGenerationDate";
  public static final String                    SCRIPT_ORDER_CHECK                                           =
      "SCRIPT_ORDER_CHECK";
  public static final String                    SCRIPTS_DIR                                                 =
      "scriptsDir";
  public static final String                    SECONDARY                                                   =
      "secondary";
  public static final String                    SELECT                                                      =
      "Select";
  public static final String                    SELECT_COMPONENT                                            =
      "select_component";
  public static final String                    SELECTABLE_SOFTWARES                                        =
      "selectableSoftwares";
  public static final String                    SELECTED                                                    =
      "selected";
  public static final String                    SELECTED_APPS                                               =
      "selectedApps";
  public static final String                    SELECTED_SOFTWARE                                            =
      "Selected_Softwares";
  public static final String                    SELECTED_SOFTWARE_OPTION                                    =
      "selectedSoftwareOption";
  public static final String                    SELECTED_SOFTWARE_PACKAGES                                   =
      "selectedSoftwarePackazes";
  public static final String                    SELECTED_SOFTWARES                                           =
      "selectedSoftwares";
  public static final String                    SELECTION_TEMPLATE_PATH                                      =
      "partials/templates/dc-grid/select-microservice-checkbox.html";
  public static final String                    SELECTION_TYPE                                              =
      "selection";
  public static final String                    SEMI_COLON                                                  =
      ";";
  /**
   * The exact field name Java serialization looks up by reflection; the text must keep this case
   * to name that field.
   */
  public static final String                    SERIAL_VERSION_UID                                          =
      "serialVersionUID";
  public static final String                    SERVER_CONNECTION_TIMEOUT                                    =
      "SERVER_CONNECTION_TIMEOUT";
  public static final String                    SERVER_DIR                                                   =
      "serverDir";
  public static final String                    SERVER_MANAGER_CREATE_DB_INSTANCE                               =
      "serverManagerCreateDBInstance";
  /**
   * Uses the same fnd0_ prefix as the component names; SERVER_MANAGER_DBSTATE_OPTIONS is the
   * options key in the same family.
   */
  public static final String                    SERVER_MANAGER_DB                                               =
      "fnd0_serverpool_DBConfig";
  public static final String                    SERVER_MANAGER_DB_ALREADY_EXISTS                                =
      "serverManagerDBAlreadyExist";
  public static final String                    SERVER_MANAGER_DBSTATE_OPTIONS                                   =
      "fnd0_serverManagerDBStateOptions";
  public static final String                    SERVER_PORT                                                  =
      "serverPort";
  /**
   * A properties file name ending in the same text as PROPERTIES_FILE_EXTENSION.
   */
  public static final String                    SERVER_PROPERTIES                                            =
      "dcserver.properties";
  public static final String                    SERVICE                                                     =
      "Service";
  public static final String                    SERVICE_NAME                                                =
      "serviceName";
  public static final String                    SIGNER_AUTH_GENERATOR                                        =
      "SignerAuthGenerator";
  public static final String                    SIGNER_CONFIG_DIR                                           =
      "signer_config";
  /**
   * The signer names end in zip and p12 forms, matching ZIP and P12_EXTENSION; the validator names
   * further down have the same structure.
   */
  public static final String                    SIGNER_CONFIG_ZIP                                           =
      "signerConfig.zip";
  public static final String                    SIGNER_KEYSTORE_P12                                           =
      "signer_keystore.p12";
  public static final String                    SINGLE_CHOICE_LIST                                           =
      "SingleChoiceList";
  public static final String                    SINGLE_CHOICE_OPTIONS                                       =
      "SingleChoiceOptions";
  /**
   * Equal to TAB_CHARACTER followed by ARROW_HEAD, written as one literal.
   */
  public static final String                    SINGLE_TABBED_ARROW_HEAD                                      =
      "\t-->";
  public static final String                    SIZE_MULTIPLIER                                              =
      "SIZE_MULTIPLIER";
  /**
   * Both SIZE keys hold their own names; the sizes themselves are looked up through them.
   */
  public static final String                    SIZE_REQUIRED_IN_MEGA_BYTES                                   =
      "SIZE_REQUIRED_IN_MEGA_BYTES";
  public static final String                    SKIP                                                        =
      "skip";
  public static final String                    SKIP_CREATE_MOCK_SOFTWARE                                     =
      "SKIP_CREATE_MOCK_SOFTWARE";
  public static final String                    SOFTWARE                                                    =
      "software";
  public static final String                    SOFTWARE_DTO                                                =
      "software_dto";
  public static final String                    SOFTWARE_NEEDED_TO_INSTALL                                    =
      "softwareNeededToInstall";
  public static final String                    SOFTWARE_OPTION                                              =
      "softwareOption";
  public static final String                    SOFTWARE_OPTION_MAP                                           =
      "softwareOptionsMap";
  public static final String                    SOFTWARE_TO_BE_INSTALLED                                      =
      "softwareToBeInstalled";
  public static final String                    SOFTWARE_TO_BE_INSTALLED_DISPLAYED                            =
      "softwareToBeInstalledDisplayed";
  public static final String                    SOURCE_PROPERTY                                              =
      "name";
  public static final String                    SPACE                                                       =
      " ";
  /**
   * Matches any Unicode space separator, category Zs, such as the ordinary space and the no-break
   * space, but not tabs or line breaks, which are control characters; WHITE_SPACE covers those.
   */
  public static final String                    SPACE_REGEX_ALL_CHARSET                                      =
      "\\p{Zs}";
  public static final String                    SRC                                                         =
      "src";
  public static final String                    STAGING_DIR_TARGET_PATH                                       =
      "STAGING_DIR_TARGET_PATH";
  public static final String                    START_SERVICE_TEMPLATE_NAME                                  =
      "START_SERVICE_TEMPLATE_NAME";
  public static final String                    STATUS                                                      =
      "status";
  public static final String                    STOP_SERVICE_TEMPLATE_NAME                                    =
      "STOP_SERVICE_TEMPLATE_NAME";
  public static final String                    STORAGE_UNIT                                                =
      "storageUnit";
  public static final String                    STRING_DIR                                                  =
      "stringDirectory";
  public static final String                    STRING_TYPE                                                 =
      "string";
  public static final String                    SUBSCRIBER_SERVICE_NAME_SUFFIX                                =
      "_Subscriber";
  public static final String                    SUCCESS                                                     =
      "Success";
  public static final String                    SUCCESS_UPPERCASE                                            =
      "SUCCESS";
  public static final String                    SUFFIX                                                      =
      "suffix";
  public static final String                    SUFFIX_BAT                                                  =
      ".bat";
  public static final String                    SUFFIX_SH                                                   =
      ".sh";
  public static final String                    SUPPORTED_INSTALL_TYPES                                      =
      "supportedInstallTypes";
  public static final String                    SYSTEM_CONNECTIONINFO_PRIORITY_PROPERTY                        =
      "fnd0_fscParentsPriority";
  public static final String                    SYSTEM_DIR                                                   =
      "system";
  /**
   * A boxed Character, so it is not a compile-time constant; comparing it with == to a char
   * unboxes it, but comparing two Character objects with == tests identity.
   */
  public static final Character                 TAB_CHARACTER                                                =
      '\t';
  /**
   * The table option keys are camel-case grid property names and are matched exactly.
   */
  public static final String                    TABLE_PROPERTIES_ENABLE_COLUMN_MENUS                           =
      "enableColumnMenus";
  public static final String                    TABLE_PROPERTIES_ENABLE_ROW_HEADER_SELECTION                  =
      "enableRowHeaderSelection";
  public static final String                    TABLE_PROPERTIES_ENABLE_ROW_SELECTION                          =
      "enableRowSelection";
  public static final String                    TABLE_PROPERTIES_ENABLE_SORTING                                =
      "enableSorting";
  public static final String                    TABLE_PROPERTIES_MULTI_SELECT                                  =
      "multiSelect";
  public static final String                    TARGET_COMPONENT                                              =
      "Target Component";
  /**
   * The target names are camel case, and TARGET_PREDATABASEUPDATE is TARGET_DATABASEUPDATE with
   * pre in front and the d capitalised.
   */
  public static final String                    TARGET_DATABASEUPDATE                                         =
      "databaseUpdate";
  public static final String                    TARGET_FILEPROCESSING                                         =
      "fileProcessing";
  public static final String                    TARGET_INSTALL_DBSERVICES                                     =
      "installDBServices";
  public static final String                    TARGET_OBJECT_TYPE                                            =
      "targetObjectType";
  /**
   * Capitalised Environment, unlike the lower-case ENVIRONMENT key.
   */
  public static final String                    TARGET_OBJECT_TYPE_VALUE_ENVIRONMENT                           =
      "Environment";
  public static final String                    TARGET_PREDATABASEUPDATE                                      =
      "preDatabaseUpdate";
  public static final String                    TCCS_COMPONENT                                               =
      "fnd0_tccs";
  public static final String                    TCCS_FCC_OPTIONS                                            =
      "fnd0_tccsFccOptions";
  /**
   * The two option values, installFCC and useExistingFCC, are the choices under the
   * fnd0_tccsFccOptions key above.
   */
  public static final String                    TCCS_INSTALL_FCC                                            =
      "installFCC";
  public static final String                    TCCS_USE_EXISTING_FCC                                       =
      "useExistingFCC";
  public static final String                    TEAMCENTER                                                  =
      "Teamcenter";
  /**
   * These four path and version keys share one stem and differ only in their endings, and
   * TEAMCENTER_ROOT_PATH_OLD is the root path key followed by _old, the text of OLD_DIR_SUFFIX.
   */
  public static final String                    TEAMCENTER_FOUNDATION_PARENT_PATH                            =
      "Teamcenter_Foundation_Parent_path";
  public static final String                    TEAMCENTER_FOUNDATION_PATH                                    =
      "Teamcenter_Foundation_path";
  public static final String                    TEAMCENTER_FOUNDATION_VERSION                                 =
      "Teamcenter_Foundation_version";
  public static final String                    TEAMCENTER_ROOT_PATH                                          =
      "Teamcenter_root_path";
  public static final String                    TEAMCENTER_ROOT_PATH_OLD                                      =
      "Teamcenter_root_path_old";
  public static final String                    TEMPLATE_DIR                                                =
      "template";
  public static final String                    TEXT_EDIT_TEMPLATE_PATH                                      =
      "partials/templates/dc-grid/dc-edit-text.html";
  public static final String                    TOBE_BACKEDUP_DIR_REGEX                                      =
      "TOBE_BACKEDUP_DIR_REGEX";
  public static final String                    TOP                                                         =
      "top";
  public static final String                    TRANSLATOR_CONTENT_TYPE                                      =
      "translatorContent";
  /**
   * Lower-case true; Boolean.parseBoolean accepts it in any case, but equals matches only this
   * exact spelling, and the same holds for FALSE.
   */
  public static final String                    TRUE                                                        =
      "true";
  public static final String                    UNDERSCORE                                                  =
      "_";
  public static final String                    UNINSTALL_CANDIDATES                                         =
      "uninstallCandidates";
  public static final String                    UNINSTALL_INFO_AVAILABLE                                     =
      "isUninstallInfoAvailable";
  public static final String                    UNIQUE_KEY                                                   =
      "uniqueKey";
  public static final String                    UNIQUE_SOFTWARE_IDS_FOR_ENVIRONMENT                           =
      "uniqueSoftwareIdsForEnvironmentSet";
  /**
   * The decimal int 356 equals octal 544, since 5 times 64 plus 4 times 8 plus 4 is 356; read as a
   * Unix mode it is the same number written 0544.
   */
  public static final int                       UNIX_EXECUTE_PERMISSION_SET                                    =
      356;
  public static final String                    UNIX_SCRIPT_EXTENSION                                        =
      ".sh";
  /**
   * Ends in a question mark, which is a regex metacharacter, so pattern-based matching on it needs
   * escaping.
   */
  public static final String                    UNKNOWN_HOST                                                 =
      "unknown host?";
  public static final String                    UNZIP                                                       =
      "unzip";
  /**
   * Greedy like FILE_ATTRIBUTE_PATTERN: from dest to the last double quote, so on a line with
   * several quoted attributes after dest it covers all of them.
   */
  public static final String                    UNZIP_DEST_REGEX                                             =
      "dest.*\"";
  /**
   * Plain prefix text like COPY_START_PATTERN, so a startsWith test also accepts longer element
   * names beginning with unzip.
   */
  public static final String                    UNZIP_START_PATTERN                                          =
      "<unzip";
  /**
   * Upper case like UPGRADE and OBSOLETED, while DELETE near the end is lower case; equals needs
   * the exact case.
   */
  public static final String                    UPDATE                                                      =
      "UPDATE";
  public static final String                    UPDATE_AND_RUN_DC_SERVICE_TEMPLATE_NAME                        =
      "UPDATE_AND_RUN_DC_SERVICE_TEMPLATE_NAME";
  public static final String                    UPDATE_AND_RUN_REPO_SERVICE_TEMPLATE_NAME                     =
      "UPDATE_AND_RUN_REPO_SERVICE_TEMPLATE_NAME";
  /**
   * A display phrase with spaces, distinct from UPDATE_DEPLOYED_STATUS_URL, whose text is its own
   * field name.
   */
  public static final String                    UPDATE_DEPLOYED_STATUS_LOCATION_ID                           =
      "Update Deployed Status";
  public static final String                    UPDATE_DEPLOYED_STATUS_URL                                    =
      "UPDATE_DEPLOYED_STATUS_URL";
  public static final String                    UPDATE_SELECTED_COMPONENTS                                   =
      "updateSelectedComponents";
  public static final String                    UPGRADE                                                     =
      "UPGRADE";
  public static final String                    URL_PROPERTY_TYPE                                             =
      "url";
  public static final String                    USE_ADDITIONAL_SEARCHENGINEURLS                               =
      "useAdditionalSearchEngineUrls";
  public static final String                    USED_SPACE                                                  =
      "usedSpace";
  public static final String                    USER                                                        =
      "user";
  public static final String                    USER_DETAILS                                                 =
      "userdetails";
  public static final String                    USER_NAME                                                   =
      "userName";
  public static final String                    USERDOMAIN                                                   =
      "USERDOMAIN";
  public static final String                    UTILITY_DIR                                                  =
      "UTILITY_DIR";
  public static final String                    VALIDATION_ERROR_TOOLTIP_TITLE                                 =
      "validationTooltip";
  public static final String                    VALIDATION_FAILED                                            =
      "Validation Failed";
  /**
   * Lower case, next to the capitalised display phrase VALIDATION_FAILED; the two serve different
   * roles and do not compare equal.
   */
  public static final String                    VALIDATION_RESOURCE_KEY                                      =
      "validation";
  public static final String                    VALIDATOR_CONFIG_DIR                                        =
      "validator_config";
  public static final String                    VALIDATOR_CONFIG_ZIP                                        =
      "validatorConfig.zip";
  /**
   * Same form as SIGNER_KEYSTORE_P12, ending in the text of P12_EXTENSION after a period.
   */
  public static final String                    VALIDATOR_KEYSTORE_P12                                        =
      "validator_keystore.p12";
  public static final String                    VALUE                                                       =
      "value";
  public static final String                    VERSION_LOCAL_LOOKUP_NEEDED_FOR                                =
      "versionLocalLookupNeededFor";
  public static final String                    VIEW_MODE                                                    =
      "view";
  public static final String                    WARNING_ICON                                                =
      "homeChanges64.svg";
  /**
   * The field name has a lower-case l in TITlE; the text is missingSoftwareWarning and is what
   * lookups use.
   */
  public static final String                    WARNING_MISSING_SOFTWARE_TITlE_KEY                             =
      "missingSoftwareWarning";
  /**
   * Fixed English display text, shown as written rather than through a message key.
   */
  public static final String                    WARNING_MSG_FOR_INVALID_CONTENT_IN_CONFIG_FILE                 =
      "Warning while parsing the Quick Deploy configuration file. Some unwanted text was found in the file";
  public static final String                    WEB_SERVER_LOCATION                                          =
      "WEB_SERVER_LOCATION";
  public static final String                    WEB_SERVER_START_SCRIPT_TEMPLATE                               =
      "WEB_SERVER_START_SCRIPT_TEMPLATE";
  public static final String                    WEBAPPS_DIR_LOCATION                                         =
      "WEBAPPS_DIR_LOCATION";
  public static final String                    WEBSERVER_INSTALL_LOCATION_NAME                                  =
      "WEBSERVER_INSTALL_LOCATION_NAME";
  public static final String                    WEBSERVER_INSTALL_LOCATION_REL_PATH                           =
      "WEBSERVER_INSTALL_LOCATION_REL_PATH";
  public static final String                    WEBSERVER_ZIP_KIT_REL_PATH                                   =
      "WEBSERVER_ZIP_KIT_REL_PATH";
  public static final String                    WEBSERVER_ZIP_NAME                                           =
      "WEBSERVER_ZIP_NAME";
  /**
   * Backslash-s matches one ASCII whitespace character: space, tab, line feed, vertical tab, form
   * feed or carriage return; replaceAll with a plus after it collapses runs, while this form
   * treats each character on its own.
   */
  public static final String                    WHITE_SPACE                                                 =
      "\\s";
  /**
   * Duplicates CMD and FORWARD_SLASH_C respectively, together with WINDOWS_COMMAND below; either
   * pair builds the same cmd /c arguments.
   */
  public static final String                    WINDOWS_EXECUTABLE                                               =
      "cmd";
  public static final String                    WINDOWS_COMMAND                                               =
      "/c";
  /**
   * The Java literal doubles each backslash, so the text holds single backslashes between drive,
   * Program Files and the next folder.
   */
  public static final String                    WINDOWS_PATH_PREFIX                                         =
      "C:\\Program Files\\Siemens";
  public static final String                    WINDOWS_PATH_SEPARATOR                                       =
      "\\";
  public static final String                    WINDOWS_PLATFORM_64_STRING                                    =
      "wntx64";
  /**
   * Optional drive letter and colon, then one or more segments each starting with a backslash and
   * followed by characters other than the listed ones, then an optional trailing backslash. With
   * matches() C:\Program Files\app passes while C: alone and C:/x fail; the class does not exclude
   * backslash, so a segment can absorb further backslashes, as in a UNC path.
   */
  public static final String                    WINDOWS_PLATFORM_PATH_SYNTAX_REGEX                             =
      "([a-zA-Z]:)?(\\\\[^:#?<>|/()*&^%]+)+\\\\?";
  /**
   * Same text as DOUBLE_BACKWARD_SLASH; startsWith on it detects paths that begin with two
   * backslashes.
   */
  public static final String                    WINDOWS_UNC_PATH_PREFIX                                      =
      "\\\\";
  public static final String                    WORKER_NODE                                                    =
      "worker";
  /**
   * XSRF-TOKEN is the cookie name and X-XSRF-TOKEN the header name of the common double-submit
   * form, in which a client copies the cookie's value into the header of the same name with X- in
   * front.
   */
  public static final String                    X_XSRF_TOKEN                                                =
      "X-XSRF-TOKEN";
  /**
   * No leading period, unlike ZIP and HTML, so building a file name from it needs PERIOD added
   * between.
   */
  public static final String                    XML_SUFFIX                                                  =
      "xml";
  public static final String                    XSRF_TOKEN                                                  =
      "XSRF-TOKEN";
  public static final String                    ZERO_COMPONENT_CONNECTED_HAVING_CARDINALITY                    =
      "zeroComponentConnectedHavingCardinality";
  /**
   * Zero as int and, below, as the text 0; they do not compare equal to each other without
   * conversion.
   */
  public static final int                       ZERO_VALUE                                                  =
      0;
  public static final String                    ZERO_VALUE_STRING                                           =
      "0";
  /**
   * With a leading period, so a base name plus this gives a file name such as contributions.zip.
   */
  public static final String                    ZIP                                                         =
      ".zip";
  public static final String                    ZIP_NAME                                                    =
      "zipName";
  public static final String                    ZIPPED_SOFTWARE_DIR                                          =
      "zippedSoftwareDir";
  /**
   * Dotted option key in the same form as OPTION_ARCH_TYPE and OPTION_ENV_TYPE.
   */
  public static final String                    OPTION_DEPLOYMENT_TYPE                                        =
      "option.deploymentType.name";
  public static final String                    OPTION_CONTAINERREGISTRY                                        =
      "option.containerregistry";
  public static final String                    OPTION_CONTAINERMANAGER                                        =
      "option.containermanager";
  /**
   * Display labels with capitals and spaces, like ARCHITECTURE_TYPE; equals matches only these
   * exact spellings.
   */
  public static final String                    CONTAINER                                        =
      "Container";
  public static final String                    DEPLOYMENT_TYPE                                        =
      "Deployment Type";
  public static final String                    CONTAINER_REGISTRY                                        =
      "Container Registry";
  public static final String                    CONTAINER_MANAGER                                        =
      "Container Manager";
  /**
   * Lower case, while UPDATE and UPGRADE are upper case; comparisons must keep each word's case.
   */
  public static final String                    DELETE                                        =
      "delete";
  /**
   * Equals MICROSERVICE_NODE followed by _container, written as one literal.
   */
  public static final String                    MICROSERVICE_NODE_CONTAINER                                        =
      "fnd0_microservice_container";
  public static final String                    SOFTWARE_NAME                                        =
      "softwareName";
  public static final String                    SOFTWARE_VERSION                                        =
      "softwareVersion";
  public static final String                    INSTANCES                                        =
      "instances";
  /**
   * The text is its own field name, while DC_HOST_NAME_ATTRIBUTE holds the attribute name name;
   * the two are not interchangeable.
   */
  public static final String                    DC_HOST_NAME                                        =
      "DC_HOST_NAME";

  /**
   * The only constructor is private, so no other class can create an instance or extend this one;
   * all members are reached statically.
   */
  private DCConstants() {

    // Prevent initialization of constants class
  }
}

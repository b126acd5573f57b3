package com.siemens.deploymentcenter.deployer.cli;

/**
 * Constants declared for Deployer Utility Class.
 */
public class DeployerUtilityUserInputConstants {

  /**
   * Holds only static values, so no instances are made.
   */
  private DeployerUtilityUserInputConstants() {
    // private constructor
  }

  /**
   * The "RESPONSE_TYPE_HELP" definition
   */
  public static final String       RESPONSE_TYPE_HELP                               = "helpResponse";

  /**
   * The "SOFTWARE_LOCATION_OR_MAPPING_NOT_FOUND_ERR_RESPONSE" definition
   */
  public static final String       SOFTWARE_LOCATION_OR_MAPPING_NOT_FOUND_ERR_RESPONSE = "softwareLocationNotFoundError";

  /**
   * The "NUMBER_OF_REQUIRED_PARAM" definition
   */
  public static int                NUMBER_OF_REQUIRED_PARAM                         = 1;

  /**
   * The "NUMBER_OF_OPTIONAL_PARAM" definition
   */
  public static int                NUMBER_OF_OPTIONAL_PARAM                         = 7;

  /**
   * The "SOFTWARE_LOCATION" definition
   */
  public static String             SOFTWARE_LOCATION                                = "-softwareLocation";
  
  /**
   * The "REUSE_DEPLOY_SCRIPT" definition
   */
  public static final String             REUSE_DEPLOY_SCRIPT                          = "-reuseDeployScript";
  
  /**
   * The "DATA_DIR" definition
   */
  public static String             DATA_DIR                                         = "-dataDir";

  /**
   * The "CONTRIBUTIONS_DIR" definition
   */
  public static String             CONTRIBUTIONS_DIR                                = "-contributionsDir";

  /**
   * The "HELP" definition
   */
  public static String             HELP                                             = "-help";

  /**
   * The "SOFTWARE_DEFAULT_LOCATION" definition
   */
  public static String             SOFTWARE_DEFAULT_LOCATION                        = "M:\\";

  /**
   * The "NEW_LINE" definition
   */
  public static String             NEW_LINE                                         = System.lineSeparator();

  /**
   * The "SKIP_UPDATE_DC" definition
   */
  public static final String       SKIP_UPDATE_DC                                   = "-skipUpdateDC";

  /**
   * The "DEFAULT" component name definition
   */
  public static final String       DEFAULT                                          = "default";

  /**
   * The "DC_USERNAME" command line argument definition
   */
  public static final String       DC_USERNAME                                      = "-dcusername";

  /**
   * The "DC_PASSWORD" command line argument definition
   */
  public static final String       DC_PASSWORD                                      = "-dcpassword";

  /**
   * The "WHITE_SPACE" definition
   */
  public static final String       WHITE_SPACE                                      = " ";

  /**
   * The "GENERATE_SOFTWARE_ID" definition
   */
  public static final String       GENERATE_SOFTWARE_ID                             = "-generateSoftwareId";

  /**
   * The "DIAGNOSTICS_ONLY" definition
   */
  public static String             DIAGNOSTICS_ONLY                                 = "-diagnosticChecks";
  
  /**
   * The "IGNORE_DIAGNOSTICS" definition
   */
  public static String             IGNORE_DIAGNOSTICS                                 = "-ignoreDiagnostics";

  /**
   * The "ALLOWABLE_ARGS" definition
   */
  public static final String[]     ALLOWABLE_ARGS                                   = { DATA_DIR, CONTRIBUTIONS_DIR, SOFTWARE_LOCATION, SKIP_UPDATE_DC, DC_USERNAME,
      DC_PASSWORD, GENERATE_SOFTWARE_ID, DIAGNOSTICS_ONLY, REUSE_DEPLOY_SCRIPT };

  /**
   * The "WINDOWS_UNC_PATH_PREFIX" definition
   */
  public static final String       WINDOWS_UNC_PATH_PREFIX                          = "\\\\";

  /**
   * The "UNIX_UNC_PATH_PREFIX" definition
   */
  public static final String       UNIX_UNC_PATH_PREFIX                             = "//";

}

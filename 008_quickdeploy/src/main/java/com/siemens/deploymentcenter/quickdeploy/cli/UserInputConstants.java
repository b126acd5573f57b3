package com.siemens.deploymentcenter.quickdeploy.cli;

import java.util.HashMap;
import java.util.Map;

/**
 * This class holds constants required for parsing and validation of user inputs.
 */
public class UserInputConstants {
    private UserInputConstants() {
    }

    /**
     * These counts are public and not final, so any code can reassign them at run time.
     */
    public static int NUMBER_OF_REQUIRED_PARAM = 5;
    public static int NUMBER_OF_OPTIONAL_PARAM = 6;

    /**
     * Command-line argument names, matched as the user types them, including the leading dash.
     */
    public static String userName = "-dcusername";
    public static String userPassword = "-dcpassword";
    public static String userPasswordFile = "-dcpasswordfile";
    public static String dcUrl = "-dcurl";
    public static String environment = "-environment";
    public static String config = "-config";
    public static String INPUT_FILE = "-inputfile";
    public static String CONFIG_FILE = "-configfile";

    /** Map key for storing DC context root in userInputMap */
    public static String dcContextRoot = "dcContextRoot";
    /** Map key for storing DC port in userInputMap */
    public static String dcPort = "dcport";
    /** Map key for storing DC hostName in userInputMap */
    public static String dcHostName = "dchostname";
    /** Map key for storing DC protocol name in userInputMap */
    public static String protocol = "protocol";

    public static String NEW_LINE = System.lineSeparator();

    public static final String MACHINE_INPUT_ARG = "-machine";
    public static final String PLATFORM_INPUT_ARG = "-platform";
    public static final String SCRIPT_DIR_NAME = "-scriptdirectoryname";
    public static final String SCRIPT_DIR_PATH = "-scriptsdir";
    public static final String ENCRYPT = "-encrypt";
    public static final String HELP = "-help";
    public static final String MODE = "-mode";
    public static final String exportFile = "-exportfile";
    public static final String export = "export";
    public static final String importQD = "import";
    public static final String full = "full";
    public static final String lean = "lean";
    public static final String exportType = "-exporttype";


    /**
     * -machine and -platform are allowed here, but UserInput has no field read from them, so they
     * end up in the additional parameters, where getLocalhostDetails looks them up.
     */
    public static final String[] ALLOWABLE_ARGS = new String[] { dcUrl, environment, userName, userPassword,
            userPasswordFile, INPUT_FILE, MACHINE_INPUT_ARG, PLATFORM_INPUT_ARG, SCRIPT_DIR_NAME, ENCRYPT, HELP, MODE, exportFile, exportType,SCRIPT_DIR_PATH};
    /**
     * Both -dcpassword and -dcpasswordfile are listed as required, although MUTUAL_EXCLUSIVE_ARGS
     * forbids using them together.
     */
    public static final String[] REQUIRED_IMPORT_ARGS = new String[] { dcUrl, environment, userName, userPassword,
            userPasswordFile, INPUT_FILE };

    public static final String[] REQUIRED_EXPORT_ARGS = new String[] { dcUrl, environment, userName, userPassword,
            userPasswordFile, exportFile, exportType };
    public static final String[] ALLOWABLE_MODE = new String[] { importQD, export };
    public static final String[] ALLOWABL_EXPORT_TYPE = new String[] { full, lean };

    // To store mutual exclusive arguments, ex: -dcpassword and -dcpasswordfile shouldn't be processed together
    public static final Map<String, String> MUTUAL_EXCLUSIVE_ARGS = new HashMap<String, String>() {
    	private static final long serialVersionUID = 7572828184987609896L;

		{
	        put(userPassword, userPasswordFile);
	        put(userPasswordFile, userPassword);
	    }
    };
}

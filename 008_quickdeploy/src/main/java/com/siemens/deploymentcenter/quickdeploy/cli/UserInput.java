package com.siemens.deploymentcenter.quickdeploy.cli;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class holds all user inputs collected from command line arguments.
 * 
 *
 */
public class UserInput implements Serializable {
    private static final long   serialVersionUID         = 6325988343736328210L;
    private String              dcContextRoot            = null;
    private String              hostName                 = null;
    private String              protocol                 = null;
    private int                 port                     = 0;
    private String              userName                 = null;
    private String              userPassword             = null;
    private String              environment              = null;
    private String              config                   = null;
    private Map<String, String> additionalParams         = null;
    private String              machine                  = null;
    private String              platform                 = null;
    private String              inputFile                = null;
    private String              configfile               = null;
    private String              scriptdirectoryname      = null;
    private String              scriptdirectoryPreferanceName = null;
    private String              mode                     = null;
    private String              exportType               = null;
    private String              exportFile               = null;

    /**
     * Initializes user inputs from command line arguments
     * 
     * @param userInputMap Map containing all user provided input arguments and its values
     */
    public UserInput(Map<String, String> userInputMap) {

        // Each known argument is removed from the map as it is read, so the map passed in is
        // changed and only unrecognised keys are left in it at the end; a key that is absent
        // leaves its field null.
        this.protocol = userInputMap.remove(UserInputConstants.protocol);
        this.hostName = userInputMap.remove(UserInputConstants.dcHostName);
        this.userName = userInputMap.remove(UserInputConstants.userName);
        this.environment = userInputMap.remove(UserInputConstants.environment);
        this.config = userInputMap.remove(UserInputConstants.config);
        this.configfile = userInputMap.remove(UserInputConstants.CONFIG_FILE);
        this.inputFile = userInputMap.remove(UserInputConstants.INPUT_FILE);
        this.scriptdirectoryname = userInputMap.remove(UserInputConstants.SCRIPT_DIR_NAME);
        this.scriptdirectoryPreferanceName = userInputMap.remove(UserInputConstants.SCRIPT_DIR_PATH);
        this.userPassword = userInputMap.remove(UserInputConstants.userPassword);
        this.mode = userInputMap.remove(UserInputConstants.MODE);
        this.exportFile = userInputMap.remove(UserInputConstants.exportFile);
        this.exportType = userInputMap.remove(UserInputConstants.exportType);
        // The context root and port are read after the plain string fields and, like them, removed
        // from the map before the leftovers are copied into the additional parameters.
        setSanitizedDCContext(userInputMap);
        setNumericDCServerPort(userInputMap);
        // Must stay the last step: any key still present here is treated as an additional
        // parameter, so a known argument read after this call would show up twice.
        populateAdditionalParameters(userInputMap); // populate last, after all known arguments were removed
    }

    /**
     * Sets the port only when the key is present; otherwise it stays 0. A value that is not a
     * whole number makes Integer.valueOf throw NumberFormatException out of the constructor.
     */
    private void setNumericDCServerPort(Map<String, String> userInputMap) {
        if (userInputMap.containsKey(UserInputConstants.dcPort)) {
            // The value is unboxed into the int field, so a null value mapped under this key
            // throws NullPointerException.
            this.port = Integer.valueOf(userInputMap.remove(UserInputConstants.dcPort));
        }
    }

    /**
     * Removes one trailing slash or backslash, so "/dc/" becomes "/dc" and "\dc\" becomes "\dc".
     * Only a single trailing character is stripped, so "/dc//" becomes "/dc/".
     */
    private void setSanitizedDCContext(Map<String, String> userInputMap) {
        String dcContext = userInputMap.remove(UserInputConstants.dcContextRoot);
        // A null or all-blank value is stored unchanged; the trim is used only for the blank
        // check, and the stored value keeps any spaces.
        if (dcContext != null && !dcContext.trim().isEmpty() && (dcContext.endsWith("/") || dcContext.endsWith("\\"))) {
            dcContext = dcContext.substring(0, dcContext.length() - 1);
        }
        this.dcContextRoot = dcContext;
    }

    /**
     * Copies the leftover arguments into a new HashMap, so later changes to the caller's map do
     * not reach this object. The result is never null, but it may be empty.
     */
    private void populateAdditionalParameters(Map<String, String> userInputMap) {
        this.additionalParams = new HashMap<>();
        for (Map.Entry<String, String> param : userInputMap.entrySet()) {
            this.additionalParams.put(param.getKey(), param.getValue());
        }
    }

    /**
     * @return the message protocol provided by user, possible values are http/https
     */
    public String getProtocol() {
        return protocol;
    }

    /**
     * @param protocol the protocol to set
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Returns deployment center context root provided by user
     * 
     * @return deployment center context root
     */
    public String getDcContextRoot() {
        return dcContextRoot;
    }

    /**
     * Returns username provided by user
     * 
     * @return
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Returns password provided by user
     * 
     * @return
     */
    public String getUserPassword() {
        return userPassword;
    }

    /**
     * Returns the name of host machine where deployment center is running
     * 
     * @return hostname of deployment center machine
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * Returns port number where deployment center rest service is running
     * 
     * @return port number
     */
    public int getPort() {
        return port;
    }

    /**
     * Returns environment name provided by user
     * 
     * @return
     */
    public String getEnvironment() {
        return environment;
    }

    /**
     * Returns configuration name provided by user
     * 
     * @return
     */
    public String getConfig() {
        return config;
    }

    /**
     * Returns additional parameters provided by user
     * 
     * @return
     */
    public Map<String, String> getAdditionalParams() {
        // Callers get a read-only view; any attempt to put or remove through it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(additionalParams);
    }

    /**
     * Returns logical machine name
     * 
     * @return
     */
    public String getMachine() {
        return machine;
    }

    /**
     * Sets logical machine name
     * 
     * @param machine
     */
    public void setMachine(String machine) {
        this.machine = machine;
    }

    /**
     * Returns the operating system of the machine
     * 
     * @return operating system name
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * Sets the operating system of the machine
     * 
     * @param platform operating system name
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Returns the config file path provided by user
     * 
     * @return
     */
    public String getConfigfile() {
        return configfile;
    }

    /**
     * Returns QuickDeploy template file path
     * 
     * @return
     */
    public String getInputFile() {
        return inputFile;
    }

    /**
     * Returns script file directory name user has provided in file path
     * 
     * @return
     */
    public String getScriptDirectoryName() {
        return scriptdirectoryname;
    }

	/**
	 * @return the scriptdirectoryPreferanceName
	 */
	public String getScriptdirectoryPreferanceName() {
		return scriptdirectoryPreferanceName;
	}

	/**
	 * @param scriptdirectoryPreferanceName the scriptdirectoryPreferanceName to set
	 */
	public void setScriptdirectoryPreferanceName(String scriptdirectoryPreferanceName) {
		this.scriptdirectoryPreferanceName = scriptdirectoryPreferanceName;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getExportType() {
		return exportType;
	}

	public void setExportType(String exportType) {
		this.exportType = exportType;
	}

	public String getExportFile() {
		return exportFile;
	}

	public void setExportFile(String exportFile) {
		this.exportFile = exportFile;
	}

    /**
     * The password is left out of this text so that logging the object, as requestUserInput does
     * on entry, does not write it.
     */
    @Override
    /**
     * Method return the toString of user entered details.
     */
    public String toString() {
    	StringBuilder builder = new StringBuilder();
		builder.append("UserInput [protocol=");
		builder.append(protocol);
		builder.append(", hostName=");
		builder.append(hostName);
		builder.append(", port=");
		builder.append(port);
		builder.append(", dcContextRoot=");
		builder.append(dcContextRoot);
		builder.append(", userName=");
		builder.append(userName);
		builder.append(", environment=");
		builder.append(environment);
		builder.append(", config=");
		builder.append(config);
		builder.append(", additionalParams=");
		builder.append(additionalParams);
		builder.append(", machine=");
		builder.append(machine);
		builder.append(", platform=");
		builder.append(platform);
		builder.append(", inputFile=");
		builder.append(inputFile);
		builder.append(", mode=");
		builder.append(mode);
		builder.append(", exportType=");
		builder.append(exportType);
		builder.append(", exportFile=");
		builder.append(exportFile+"]");
		return builder.toString();
    }

}

package com.siemens.deploymentcenter.deployer.cli;

import java.io.Serializable;

/**
 * Deploy environment related input POJO.
 * 
 */
public class DeployerUtilityUserInput implements Serializable {

  /**
   * The "serialVersionUID" field
   */
  private static final long serialVersionUID = 2513388234665049710L;

  /**
   * The "softwareLocation" field
   */
  private String            softwareLocation    = null;

  /**
   * The "dataDir" field
   */
  private String            dataDir             = null;

  /**
   * The "contributionsDir" field
   */
  private String            contributionsDir    = null;

  /**
   * The "dcUrl" field
   */
  private String            dcUrl               = null;

  /**
   * The "protocol" field
   */
  private String            protocol            = null;

  /**
   * The "dcContextRoot" field
   */
  private String            dcContextRoot       = null;

  /**
   * The "hostName" field
   */
  private String            hostName            = null;

  /**
   * The "port" field
   */
  private int               port                = 0;
  
  /**
   * The "userName" field
   */
  private String            userName            = null;

  /**
   * The "userPassword" field
   */
  private char[]            userPassword        = null;

  /**
   * The "skipUpdateDC" field
   */
  private boolean           skipUpdateDC        = false;

  /**
   * The "generateSoftwareId" field
   */
  private boolean           generateSoftwareId  = false;

  /**
   * The "reuseDeployScript" field
   */
  private boolean           reuseDeployScript   = false;
  
  /**
   * The "ignoreDiagnostics" field
   */
  private boolean           ignoreDiagnostics   = false;

  

  /**
   * Gets the "skipUpdateDC" field
   * 
   * @return the skipUpdateDC
   */
  public boolean isSkipUpdateDC() {

	// Reads the flag as set; false unless a caller has set it, because the field starts false.
	return skipUpdateDC;
  }


  /**
   * Sets the "skipUpdateDC" field
   * 
   * @param skipUpdateDC the skipUpdateDC to set
   */
  public void setSkipUpdateDC(boolean skipUpdateDC) {

		// Stores the flag as given; nothing here checks it against the other input fields.
		this.skipUpdateDC = skipUpdateDC;
  }


  /**
   * Gets the "protocol" field
   * 
   * @return the protocol
   */
  public String getProtocol() {

    // Returned as stored, possibly null; toString joins it in front of "://" when building the
    // dcUrl text.
    return protocol;
  }

  /**
   * Sets the "protocol" field
   * 
   * @param protocol the protocol to set
   */
  public void setProtocol(String protocol) {

    this.protocol = protocol;
  }

  /**
   * Gets the "dcContextRoot" field
   * 
   * @return the dcContextRoot
   */
  public String getDcContextRoot() {

    return dcContextRoot;
  }

  /**
   * Sets the "dcContextRoot" field
   * 
   * @param dcContextRoot the dcContextRoot to set
   */
  public void setDcContextRoot(String dcContextRoot) {

    this.dcContextRoot = dcContextRoot;
  }

  /**
   * Gets the "hostName" field
   * 
   * @return the hostName
   */
  public String getHostName() {

    return hostName;
  }

  /**
   * Sets the "hostName" field
   * 
   * @param hostName the hostName to set
   */
  public void setHostName(String hostName) {

    // Stored without trimming or checks; toString places it between "://" and ":".
    this.hostName = hostName;
  }

  /**
   * Gets the "port" field
   * 
   * @return the port
   */
  public int getPort() {

    return port;
  }

  /**
   * Sets the "port" field
   * 
   * @param port the port to set
   */
  public void setPort(int port) {

    // No range check is made here; 0 stays the value until a caller sets one, and toString prints
    // it as given.
    this.port = port;
  }

  /**
   * Gets the "userName" field
   * 
   * @return the userName
   */
  public String getUserName() {

    return userName;
  }

  /**
   * Sets the "userName" field
   * 
   * @param userName the userName to set
   */
  public void setUserName(String userName) {

    this.userName = userName;
  }


  /**
   * Gets the "userPassword" field
   * 
   * @return the userPassword
   */
  public char[] getUserPassword() {

    // Returns the same array that was stored, not a copy, so changes made by the caller to its
    // contents show up here too.
    return userPassword;
  }


  /**
   * Sets the "userPassword" field
   * 
   * @param userPassword the userPassword to set
   */
  public void setUserPassword(char[] userPassword) {

    // Keeps a reference to the caller's array; clearing that array afterwards also clears the
    // password held here.
    this.userPassword = userPassword;
  }

  
  /**
   * Gets the "softwareLocation" field
   * 
   * @return the softwareLocation
   */
  public String getSoftwareLocation() {

    return softwareLocation;
  }

  /**
   * Sets the "softwareLocation" field
   * 
   * @param softwareLocation the softwareLocation to set
   */
  public void setSoftwareLocation(String softwareLocation) {

    this.softwareLocation = softwareLocation;
  }

  /**
   * Gets the "dataDir" field
   * 
   * @return the dataDir
   */
  public String getDataDir() {

    return dataDir;
  }

  /**
   * Sets the "dataDir" field
   * 
   * @param dataDir the dataDir to set
   */
  public void setDataDir(String dataDir) {

    this.dataDir = dataDir;
  }

  /**
   * Gets the "contributionsDir" field
   * 
   * @return the contributionsDir
   */
  public String getContributionsDir() {

    return contributionsDir;
  }

  /**
   * Sets the "contributionsDir" field
   * 
   * @param contributionsDir the contributionsDir to set
   */
  public void setContributionsDir(String contributionsDir) {

    this.contributionsDir = contributionsDir;
  }

  /**
   * Gets the "dcUrl" field
   * 
   * @return the dcUrl
   */
  public String getDcUrl() {

    // Returns the stored dcUrl field; toString does not use it but rebuilds a dcUrl from protocol,
    // hostName, port and dcContextRoot.
    return dcUrl;
  }

  /**
   * Sets the "dcUrl" field
   * 
   * @param dcUrl the dcUrl to set
   */
  public void setDcUrl(String dcUrl) {

    this.dcUrl = dcUrl;
  }

  /**
   * Gets the "generateSoftwareId" field
   * 
   * @return the generateSoftwareId
   */
  public boolean isGenerateSoftwareId() {

    return generateSoftwareId;
  }

  /**
   * Sets the "generateSoftwareId" field
   * 
   * @param generateSoftwareId the generateSoftwareId to set
   */
  public void setGenerateSoftwareId(boolean generateSoftwareId) {

    this.generateSoftwareId = generateSoftwareId;
  }

  /**
   * Gets the "reuseDeployScript" flag
   * 
   * @return the reuseDeployScript
   */
  public boolean isReuseDeployScript() {

    return reuseDeployScript;
  }

  /**
   * Sets the "reuseDeployScript" flag
   * 
   * @param reuseDeployScript the reuseDeployScript to set
   */
  public void setReuseDeployScript(boolean reuseDeployScript) {

    this.reuseDeployScript = reuseDeployScript;
  }

  
  
  public boolean isIgnoreDiagnostics() {
	// Reads the flag as set; false by default, like the other boolean options.
	return ignoreDiagnostics;
	}


  public void setIgnoreDiagnostics(boolean ignoreDiagnostics) {
	this.ignoreDiagnostics = ignoreDiagnostics;
	}


  /**
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {

    StringBuilder strBuilder = new StringBuilder();
    strBuilder.append("DeployerUtilityUserInput [softwareLocation=");
    strBuilder.append(softwareLocation);
    strBuilder.append(", dataDir=");
    strBuilder.append(dataDir);
    strBuilder.append(", ignoreDiagnostics=");
    strBuilder.append(ignoreDiagnostics);
    strBuilder.append(", contributionsDir=");
    strBuilder.append(contributionsDir);
    strBuilder.append(", dcUrl=")
        .append(protocol).append("://").append(hostName).append(":")
        .append(port).append("/").append(dcContextRoot);
    strBuilder.append("]");
    return strBuilder.toString();
  }
}

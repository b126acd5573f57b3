package com.siemens.deploymentcenter.scanner.util;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb.QuickDeployXmlConfiguration;

/**
 * QuickDeployMessageBuilderUtil Utility Class for Quick Deploy Messages Builders used in Scanners
 *
 */

public class QuickDeployMessageBuilderUtil {	
	
	private QuickDeployMessageBuilderUtil() {
		//Empty constructor
	}
	
	/**
	  * @param quickDeployXmlConfiguration
	  * @param path
	  * @return the Message with Quick Deploy Information 
	  */
	public static String getQuickDeployConfigurationInfo(QuickDeployXmlConfiguration quickDeployXmlConfiguration, String path) {
		// The path and the configuration details go on two tab-indented lines.
		return String.join("",DCConstants.TAB_CHARACTER.toString(), "File path: "+path, System.lineSeparator(), DCConstants.TAB_CHARACTER.toString(), "Configuration : "+quickDeployXmlConfiguration.getConfigName(), ", Version : "+quickDeployXmlConfiguration.getVersion()  );		
	}
	
	
	/**
	 * @param quickDeployXmlConfiguration
	 * @param path
	 * @return the Failed quick deploy configuration Message
	 */
	public static String getFailedQuickDeployConfigurationMessage(QuickDeployXmlConfiguration quickDeployXmlConfiguration, String path) {
		// Unlike getQuickDeployConfigurationInfo, everything stays on one line, and no
		// separator is placed between the status bracket and "Configuration".
		return String.join("",DCConstants.TAB_CHARACTER.toString(), "File path: "+path, ", Status: [ Error: Scanning Failed, reason: Unsupported File ]", "Configuration : "+quickDeployXmlConfiguration.getConfigName(), ", Version : "+quickDeployXmlConfiguration.getVersion());
	}


	/**
	 * 
	 * @param newQuickDeployConfiguration
	 * @param oldQuickDeployConfiguration
	 * @return the message for duplicate configuration scanned
	 */
	public static String getDuplicateConfigurationScannedWarning(QuickDeployXmlConfiguration newQuickDeployConfiguration, QuickDeployXmlConfiguration oldQuickDeployConfiguration) {
		// Names the configuration and version, then the file and location of the new copy, then
		// the file and location already scanned.
		return String.join("",DCConstants.TAB_CHARACTER.toString(), "New Configuration file detected for Configuration : "+newQuickDeployConfiguration.getConfigName(),", Version : "+newQuickDeployConfiguration.getVersion()+" in configuration file "+newQuickDeployConfiguration.getFilename()+" at location :"+newQuickDeployConfiguration.getMediaPath()+" which is already scanned in file "+oldQuickDeployConfiguration.getFilename()+" at location :"+oldQuickDeployConfiguration.getMediaPath());
	}
}

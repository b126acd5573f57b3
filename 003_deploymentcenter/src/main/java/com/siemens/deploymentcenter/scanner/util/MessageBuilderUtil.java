/*
 * Builds human-readable scanner report text from paths and Media records. Most lines are prefixed
 * with DCConstants.TAB_CHARACTER and broken with the platform line separator. Each method is a
 * pure string builder and keeps no shared state.
 */
package com.siemens.deploymentcenter.scanner.util;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

/**
 * MessageBuilderUtil Utility Class for Messages Builders used in Scanners
 *
 */

public class MessageBuilderUtil {	
	
	private MessageBuilderUtil() {
		//Empty constructor
	}
	
	   /**
	    * The current directory path and the unsupported files
		* @return the unsupported Directory Structure Message
		*/
		
		public static String getunsupportedDirectoryStructureMessage(Path directory,
				List<String> unsupportedFileList) {
			// Layout: a header line, a blank line, one tab-indented line per unsupported entry in
			// list order, a blank line, then two tab-indented advice lines that each end in a line
			// separator. An empty list still produces the header and the advice.
			StringBuilder builder = new StringBuilder();
			builder.append("The path " + directory + " was detected with the following unsupported files/directories: ");
			builder.append(System.lineSeparator());
			builder.append(System.lineSeparator());
			unsupportedFileList.forEach(
					file -> builder.append(DCConstants.TAB_CHARACTER.toString()).append(file).append(System.lineSeparator()));
			builder.append(System.lineSeparator());
			builder.append(DCConstants.TAB_CHARACTER.toString());
			builder.append(
					"This directory structure resembles a BMIDE project/source code directory and not a valid software package. ");
			builder.append("The path " + directory + " will be reported as an unsupported file.");
			builder.append(System.lineSeparator());
			builder.append(DCConstants.TAB_CHARACTER.toString());
			builder.append("Please remove the " + directory
					+ " directory and use the BMIDE to generate a Software Package. Then copy the software package to the repository.");
			builder.append(System.lineSeparator());

			return builder.toString();
		}
		
		  /**
		    * The current directory path
			* @return the media manifest error  Message
			*/
			
		public static String getMediaManifestErrorMessage(Path directory) {
			// Unlike the other builders, this message is not tab-prefixed and has no trailing line
			// separator. Only the break after the first sentence is inserted.
			StringBuilder builder = new StringBuilder();
			builder.append("The given directory: " + directory + " is missing a media manifest file. ");
			builder.append(System.lineSeparator());
			builder.append(
					"An ideal software package is expected to have one media manifest and one dc_contributions directory. ");
			builder.append("This path will be reported as unsupported file.");
			return builder.toString();
		}
	
	  /**
		* @param media
		* @return the Message with Media Information with Status
		*/
	public static String getMediaInfoWithStatus(Media media,String message) {
		
		// For unsupported media, the message argument is ignored and a fixed error status is
		// printed, because those records carry only a path.
		if (media.isNotSupported()) {
			return String.join("",DCConstants.TAB_CHARACTER.toString(), "File path: "+media.getMediaPath()+", Status: [ Error: Scanning Failed, reason: Unsupported File ]");
		}
		
		else {		
			return String.join("",DCConstants.TAB_CHARACTER.toString(), "Product: "+media.getProductId(), ", Software: "+media.getApplicationId(), ", Version: "+media.getVersion(), ", Platform: "+media.getPlatform(),", Status: [ "+message+" ]" );		
	   }
	}
	
	/**
	  * @param media
	  * @return the Message with Media Information 
	  */
	public static String getMediaInfo(Media media) {
		
		// Unsupported media print only their path, since their product and version fields are
		// unset.
		if (media.isNotSupported()) {
			return String.join("",DCConstants.TAB_CHARACTER.toString(), "File path: "+media.getMediaPath());
		}
		
		else {		
			return String.join("",DCConstants.TAB_CHARACTER.toString(), "Product: "+media.getProductId(), ", Software: "+media.getApplicationId(), ", Version: "+media.getVersion(), ", Platform: "+media.getPlatform()  );		

		}
	}
	
	  /**
		* @param paths
		* @return the Message with list of Media Paths Separated By NewLine
		*/
	public static String getMediaPathsSeparatedByNewLine(Collection<Path> paths) {
		// An empty collection yields an empty string. Otherwise each path gets its own
		// tab-indented line, including the last.
		StringBuilder builder = new StringBuilder();
		paths.forEach(path-> builder.append(DCConstants.TAB_CHARACTER.toString()).append("Media Path: "+ path).append(System.lineSeparator()));
		
		return builder.toString();
	}
	
	public static String getDirectoryTreeAlreadyProcessedMessage(Path candidatePath, Path pathToReprocess) {

		// The second sentence is moved to a new line and indented with two tabs under the first.
		StringBuilder builder = new StringBuilder();

		builder.append("We detected that the directory [" + candidatePath + " ] ")
				.append("belongs to a subtree from the already processed path [ " + pathToReprocess + " ]")
				.append(System.lineSeparator()).append(DCConstants.TAB_CHARACTER).append(DCConstants.TAB_CHARACTER)
				.append("[ " + candidatePath + " ] will hence be treated as redundant and [" + pathToReprocess)
				.append(" ] will be reprocessed instead.");

		builder.append(System.lineSeparator());

		return builder.toString();

	}
}

package com.siemens.deploymentcenter.deployer.logmonitoring;

/**
 * Holds the content of one scanned log file, passed from a reader to a consumer through the
 * shared queue.
 */
public class DataStore {

	// Absolute path of the file that was read
	private String sourceFileName;

	// De-duplicated lines of the file joined by line separators
	private String fileContent;

	public String getSourceFileName() {
		return sourceFileName;
	}

	public void setSourceFileName(String sourceFileName) {
		this.sourceFileName = sourceFileName;
	}

	public String getFileContent() {
		return fileContent;
	}

	public void setFileContent(String fileContent) {
		this.fileContent = fileContent;
	}

	@Override
	public String toString() {
		// Prints only the file name, so logging a queued item never dumps the whole file content.
		return "DataStore [sourceFileName=" + sourceFileName + "]";
	}

}

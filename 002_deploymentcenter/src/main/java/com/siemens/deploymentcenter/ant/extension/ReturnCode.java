package com.siemens.deploymentcenter.ant.extension;

/**
 * Represents a returncode element nested in the Diagnostic Ant task: the exit code of the check,
 * its result type (e.g. PASSED, FAILED) and the message recorded for it.
 */
public class ReturnCode {

	/**
	 * All three keep the strings given in the build file. The code is not parsed as a number here.
	 */
	private String code;
	private String type;
	private String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}

package com.siemens.deploymentcenter.ant.extension;

import java.io.File;

import org.apache.tools.ant.taskdefs.Expand;

/**
 * Ant's unzip task with one more attribute, skipIfNotExists: when true, a missing src archive is
 * skipped instead of failing the build. The deployer adds it to unzip actions whose binaries may be
 * absent.
 */
public class Unzip extends Expand {

	/**
	 * A copy of src for the existence check in execute. setSrc keeps it in step with the value
	 * Expand gets.
	 */
	private File src;
	private boolean skipIfNotExists;

	@Override
	public void execute() {
		// With no src set, the check is skipped and Expand reports the problem itself.
		if (skipIfNotExists && src != null && !src.exists()) {
			log("Skipping unzip, " + src + " does not exist.");
			return;
		}
		super.execute();
	}

	@Override
	public void setSrc(File src) {
		this.src = src;
		// The file is still passed on, so Expand unzips the same file that was checked.
		super.setSrc(src);
	}

	public void setSkipIfNotExists(boolean skipIfNotExists) {
		this.skipIfNotExists = skipIfNotExists;
	}
}

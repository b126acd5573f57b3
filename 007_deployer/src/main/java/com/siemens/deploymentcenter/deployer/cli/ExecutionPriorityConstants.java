/*
 * Shared constants for execution priority: a name prefix, default priority 5, an environment
 * variable prefix, a resume key and a regex matching a literal pipe.
 */
package com.siemens.deploymentcenter.deployer.cli;

public class ExecutionPriorityConstants {
	
	public static final String PRIORITY_PREFIX="PRIORITY_";
	public static final int DEFAULT_PRIORITY=5;
	public static final String DC_ENV_VARIABLE_PREFIX = "_DC_";
	public static final String RESUME_ENABLED = "RESUME_ENABLED";
	public static final String PIPE_SEPARATOR_REGEX = "\\|";
	
	
}

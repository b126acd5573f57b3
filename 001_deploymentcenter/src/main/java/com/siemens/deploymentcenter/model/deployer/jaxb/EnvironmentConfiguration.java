/*
 * Lets callers read the repo, site, host and environment name alike from a DcEnvironment or a
 * DeploymentTasks object.
 */
package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

/**
 * 
 * Interface for DcEnvironment or DeploymentTasks class
 */
public interface EnvironmentConfiguration extends Serializable{

	public abstract Repo getRepo();

	public abstract Site getSite();

	public abstract Host getHost();


	public abstract String getDcEnvName();
	
	
}

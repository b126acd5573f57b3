/*
 * Checks a user name, domain and password against the Windows logon through a native helper and
 * writes a code to the Ant property named by output: 0 when the logon succeeds, 1 when it fails, 2
 * when the host is not 64-bit Windows or any exception occurs. execute checks output first, then
 * calls isValidCredentials, which loads the helper from the dc_util folder under DEPLOYER_DIR.
 */
package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.utils.NativeUtil;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

public class OSCredentialsChecker extends Task{

	private String  userName = null; 
	private String  domain = null;
	private String  password = null;
	private String  output = null;
	
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}
	
	@Override
	public void execute() {
		String propertyTobeSet = getOutput();
		// Output is checked first because every branch below writes to it; a blank name fails the
		// build instead of giving a code.
		if ((null == propertyTobeSet) || (propertyTobeSet.trim().equals(""))){
			throw new BuildException("Invalid value for 'output' attribute. The attribute is either missing or contains empty value.");
		}
		try {
			log("Checking if the target machine is wntx64..", Project.MSG_DEBUG);
			if (PlatformUtils.isWindows(PlatformUtils.getLocalHostPlatform()) 
			     && PlatformUtils.getLocalHostSystemArchitecture().contains("64")) {
				log("Validating credentials where user="+ userName + " and domain="+ domain + ".", Project.MSG_DEBUG);
				if (isValidCredentials())
				{
					log("Validating credentials passed where user="+ userName + " and domain="+ domain + ".", Project.MSG_DEBUG);
					getProject().setProperty(propertyTobeSet, "0");
				} else{
					log("Validating credentials failed where user="+ userName + " and domain="+ domain + ".", Project.MSG_DEBUG);
					getProject().setProperty(propertyTobeSet, "1");
				}
			} else {
				log("Validating credentials is not possible for the platforms other than wntx64..", Project.MSG_DEBUG);
				getProject().setProperty(propertyTobeSet, "2");
			}
		} catch (Exception e){
			log("Validating credentials ecountered an exception: "+ e.getMessage(), Project.MSG_DEBUG);
			getProject().setProperty(propertyTobeSet, "2");			
		}
	}
	
    private boolean isValidCredentials() throws Exception{
        String deployerDir = System.getenv("DEPLOYER_DIR");
        // The helper folder is resolved on each call from the environment, not stored in a field.
        Path logonDllPath = Paths.get(deployerDir, "dc_util");
        return NativeUtil.checkLogon(userName, domain, password, logonDllPath.toString());
    }	
}

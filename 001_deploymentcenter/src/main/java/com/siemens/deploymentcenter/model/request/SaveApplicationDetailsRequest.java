/*
 * Mutable request that carries the inherited context plus the model objects, XML root, files and
 * target settings used to save application details. Plain values go in through setters. The bean
 * list and the parameter map have no setters and start as null, so their getters create them on
 * demand and callers fill the returned objects in place. Two flags, both false until set, mark the
 * request as a scanner request or a quick-deploy request.
 */
package com.siemens.deploymentcenter.model.request;

import com.siemens.deploymentcenter.model.common.BaseRequest;
import com.siemens.deploymentcenter.model.hibernate.AbstractBean;
import com.siemens.deploymentcenter.model.scanner.XMLTag;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaveApplicationDetailsRequest extends BaseRequest {

    private static final long serialVersionUID = -5938379686786784490L;
    private List<AbstractBean> dataModels;
    private XMLTag rootElement;
    /**
     * Starts null on purpose; getParameters replaces it with an empty map on first use.
     */
    private Map<String,Object> parameters = null;
    private boolean scannerRequest = false;
    private boolean quickDeployRequest = false;
    private File inputFile;
    private File configFile;
    private String scriptDirectoryName;
    
    /**
     * Held independently of scriptDirectoryName; neither setter changes the other field.
     */
    private String scriptDir;
    private String environment;
    private String machine;
    private String platform;
    

    /**
     * Creates an empty ArrayList on the first call and returns that same list afterwards, so beans
     * added to it stay on the request.
     */
    public List<AbstractBean> getDataModels() {
        if(dataModels == null)
            dataModels = new ArrayList<AbstractBean>();
        return dataModels;
    }

    public XMLTag getRootElement() {
        return rootElement;
    }

    public void setRootElement(XMLTag rootElement) {
        this.rootElement = rootElement;
    }

    /**
     * Same lazy pattern as getDataModels: the HashMap is created on first call and reused, and
     * entries are added through the returned map.
     */
    public Map<String, Object> getParameters() {
    	if(parameters == null)
    		parameters = new HashMap<String, Object>();
		return parameters;
	}

    public boolean isScannerRequest() {
		return scannerRequest;
	}
    
	public boolean isQuickDeployRequest() {
		return quickDeployRequest;
	}
	
	public void setQuickDeployRequest(boolean quickDeployRequest) {
		this.quickDeployRequest = quickDeployRequest;
	}
	
	public File getConfigFile() {
		return configFile;
	}

	public void setConfigFile(File configFile) {
		this.configFile = configFile;
	}

	public File getInputFile() {
		return inputFile;
	}

	public void setInputFile(File inputFile) {
		this.inputFile = inputFile;
	}

	public String getScriptDir() {
		return scriptDir;
	}

	public void setScriptDir(String scriptDir) {
		this.scriptDir = scriptDir;
	}

	public String getScriptDirectoryName() {
		return scriptDirectoryName;
	}

	public void setScriptDirectoryName(String scriptDirectoryName) {
		this.scriptDirectoryName = scriptDirectoryName;
	}

	public String getEnvironment() {
		return environment;
	}
	public void setEnvironment(String environment) {
		this.environment = environment;
	}
	
	public String getMachine() {
		return machine;
	}
	
	public void setMachine(String machine) {
		this.machine = machine;
	}
	
	public String getPlatform() {
		return platform;
	}
	
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setScannerRequest(boolean scannerRequest) {
		this.scannerRequest = scannerRequest;
	}

	/**
	 * Prints only the context, the data models, the root element, the parameters and both flags;
	 * files, script directories, environment, machine and platform are left out. The list and map
	 * are read directly, so they print as null until their getters have run.
	 */
	@Override
    public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SaveApplicationDetailsRequest [context=");
		builder.append(getContext());
		builder.append(", dataModels=");
		builder.append(dataModels);
		builder.append(", rootElement=");
		builder.append(rootElement);
		builder.append(", parameters=");
		builder.append(parameters);
		builder.append(", scannerRequest=");
		builder.append(scannerRequest);
		builder.append(", quickDeployRequest=");
		builder.append(quickDeployRequest);
		builder.append("]");
		return builder.toString();
	}
}

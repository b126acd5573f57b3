package com.siemens.deploymentcenter.model.dto;

import com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb.QuickDeployXmlConfiguration;

import java.io.Serializable;

/**
 * A Quick Deploy Data transfer Object, holding a scanned quick deploy configuration and the path of
 * its file.
 */
public class QuickDeployDTO implements Serializable {

    /**
     * The DTO serializes only if the configuration it holds does too. Otherwise ObjectOutputStream
     * throws NotSerializableException.
     */
    private static final long serialVersionUID = -1567930297413506724L;

    /** The configuration read from the file. */
    private QuickDeployXmlConfiguration quickDeployXmlConfiguration = null;

    /** Path of the configuration file. */
    private String filePath = null;

    public QuickDeployXmlConfiguration getQuickDeployXmlConfiguration() {
        return quickDeployXmlConfiguration;
    }

    public void setQuickDeployXmlConfiguration(QuickDeployXmlConfiguration quickDeployXmlConfiguration) {
        this.quickDeployXmlConfiguration = quickDeployXmlConfiguration;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        // Either field prints as "null" until it is set. The configuration is appended through its
        // own toString.
        StringBuilder builder = new StringBuilder();
        builder.append("QuickDeployDTO [filePath=");
        builder.append(filePath);
        builder.append(", quickDeployXmlConfiguration=");
        builder.append(quickDeployXmlConfiguration);
        builder.append("]");
        return builder.toString();
    }
}

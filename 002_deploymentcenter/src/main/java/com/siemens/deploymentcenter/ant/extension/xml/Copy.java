package com.siemens.deploymentcenter.ant.extension.xml;

import org.apache.tools.ant.Task;

/**
 * Represents a Copy element in the Xml Copy Ant task.
 */
public class Copy extends Task {
    /**
     * Each Copy is evaluated by XmlCopy; the value found at xPath is set into the named property.
     */
    private String xPath = null;
    /**
     * The property named here receives the value found at xPath.
     */
    private String property = null;

    /**
     * Ant takes the attribute name from the setter name, so renaming setxPath changes the
     * attribute the build files must use.
     */
    public String getxPath() {
        return xPath;
    }

    public void setxPath(String xPath) {
        this.xPath = xPath;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}

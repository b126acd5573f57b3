/*
 * Holds one nested replace entry for XmlReplace: the XPath of the node to change, its new text,
 * and an optional gating property name.
 */
package com.siemens.deploymentcenter.ant.extension.xml;

import org.apache.tools.ant.Task;

/**
 * Represents a Replace element in the Xml Replace Ant task.
 */
public class Replace extends Task {
    private String xPath = null;
    private String withText = null;
    /**
     * When null the entry always runs; otherwise it runs only if that project property is set to a
     * non-blank value.
     */
    private String ifProperty = null;

    public String getxPath() {
        return xPath;
    }

    public void setxPath(String xPath) {
        this.xPath = xPath;
    }

    public String getWithText() {
        return withText;
    }

    public void setWithText(String withText) {
        this.withText = withText;
    }
    public String getIfProperty() {
        return ifProperty;
    }
    public void setIfProperty(String ifProperty) {
        this.ifProperty = ifProperty;
    }
}

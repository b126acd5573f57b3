/*
 * Collects one attribute from every element an XPath matches in an XML file and stores the values,
 * joined by a delimiter, in a project property. execute checks fileName, xPath, property and
 * attribute, then parses the file. It appends each element's attribute value followed by the
 * delimiter, cuts off the final delimiter and sets the property. The file is only read. When
 * nothing matches, the property is set to an empty string.
 */
package com.siemens.deploymentcenter.ant.extension.xml;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Ant task to loop through xml elements referenced using an xPath and fetch its attribute & append it with a delimiter.
 * Once fetched, its stored in a given property.
 */
public class XmlIterator extends Task {

    private String fileName = null;
    private String property = null;
    /**
     * Defaults to a comma when no delimiter attribute is given.
     */
    private String delimiter = ",";
    private String attribute = null;
    private String xPath = null;
    
    @Override
    public void execute() throws BuildException {
        validate();
        Document document = XmlUtil.INSTANCE.getDocumentByFile(getFileName());
        NodeList nodes = XmlUtil.INSTANCE.getNodeViaXpath(document, getxPath());

        StringBuilder propertyValue = new StringBuilder();
        for (int i = 0; i < nodes.getLength(); i++) {
            // Every matched node is cast to Element, so the XPath must select elements; selecting
            // attribute or text nodes fails with a ClassCastException.
            Element element = (Element) nodes.item(i);
            if (element != null) {
                // The attribute name is trimmed before lookup. An element lacking the attribute
                // gives an empty string under DOM getAttribute, so it still adds a delimiter.
                // Example: three elements with id values a, none and c, joined with ";", give
                // "a;;c;" before stripping.
                propertyValue.append(element.getAttribute(getAttribute().trim()) + getDelimiter());
            }
        }
        
        // Strip the trailing delimiter.
        if(!propertyValue.toString().trim().isEmpty()) {
            // Removes exactly the delimiter's length from the end, so "a;;c;" becomes "a;;c".
            propertyValue.setLength(propertyValue.length() - String.valueOf(getDelimiter()).length());
        }
        getProject().setProperty(getProperty(), propertyValue.toString());
    }
    
    /**
     * To validate the mandatory attributes in the build file.
     * @throws BuildException
     */
    private void validate() throws BuildException {

        if (!XmlUtil.INSTANCE.isStringNotEmpty(getFileName())) {
            String errorMessage = "Input file name attribute is either missing or empty.";
            log(errorMessage, Project.MSG_ERR);
            throw new BuildException(errorMessage);
        }

        if (!XmlUtil.INSTANCE.isStringNotEmpty(getxPath())) {
            String errorMessage = "Input xPath attribute is either missing or empty.";
            log(errorMessage, Project.MSG_ERR);
            throw new BuildException(errorMessage);
        }

        if (!XmlUtil.INSTANCE.isStringNotEmpty(getProperty())) {
            String errorMessage = "Input property attribute is either missing or empty.";
            log(errorMessage, Project.MSG_ERR);
            throw new BuildException(errorMessage);
        }

        if (!XmlUtil.INSTANCE.isStringNotEmpty(getAttribute())) {
            String errorMessage = "Input attribute property is either missing or empty.";
            log(errorMessage, Project.MSG_ERR);
            throw new BuildException(errorMessage);
        }

        if (!XmlUtil.INSTANCE.isStringNotEmpty(getDelimiter())) {
            String warningMessage = "Input delimiter attribute is either missing or empty. Default delimiter (,) will be used.";
            log(warningMessage, Project.MSG_INFO);
        }
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public String getxPath() {
        return xPath;
    }

    public void setxPath(String xPath) {
        this.xPath = xPath;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }
}

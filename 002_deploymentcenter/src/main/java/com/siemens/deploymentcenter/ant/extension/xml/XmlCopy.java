/*
 * Copies values out of an XML file into Ant project properties. Ant calls addCopy once per nested
 * copy element, then execute checks that a file name and at least one entry exist, parses the file
 * once and evaluates each entry's XPath against that same document. Only the first matching node
 * is used. An entry that matches nothing logs a warning and leaves its property unset, and the
 * file itself is never written.
 */
package com.siemens.deploymentcenter.ant.extension.xml;

import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Ant task to set, a property with the value referenced using an xPath given, from a given XML file.
 */
public class XmlCopy extends Task {
    private String fileName = null;

    /**
     * Filled by addCopy in build-file order, which is the order execute processes the entries.
     */
    private List<Copy> copyList = new ArrayList<Copy>();
    private Copy copy = null;

    @Override
    public void execute() throws BuildException {
        validate();
        Document document = XmlUtil.INSTANCE.getDocumentByFile(getFileName());

        for (Copy copy : copyList) {
            NodeList nodes = XmlUtil.INSTANCE.getNodeViaXpath(document, copy.getxPath());
            Node nodeFound = nodes.item(0);
            if(nodeFound != null) {
                // getNodeValue is the text for text and attribute nodes but null for an element
                // under DOM, so the XPath should end in text() or an attribute.
                getProject().setProperty(copy.getProperty(), nodes.item(0).getNodeValue());
            } else {
                log(getTaskName() + ":Couldn't get any node via Xpath:" + copy.getxPath() + ". " + copy.getProperty() + " will not be set.", Project.MSG_WARN);
            }
        }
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

        if (copyList.isEmpty()) {
            String errorMessage = "No copy element found. Add a nested copy element while executing this task.";
            log(errorMessage, Project.MSG_ERR);
            throw new BuildException(errorMessage);
        }

    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Copy getCopy() {
        return copy;
    }

    public void addCopy(Copy copy) {
        copyList.add(copy);
    }
}

package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.ant.extension.xml.XmlUtil;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.condition.Os;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This ant task fetches installed windows services from an XML file.
 */
public class GetInstalledServices extends org.apache.tools.ant.Task {

    private String xPath;
    private String input;
    private String property;

    @Override
    public void execute() {

        // Executes only on windows platform
        if (!Os.isFamily(Os.FAMILY_WINDOWS)) {
            // Off Windows the task returns before validating, so missing attributes are not
            // reported there and the property stays unset.
            return;
        }

        // Validation runs before any file is read, so a blank xPath, input or property stops the
        // build with a BuildException.
        validateInput();

        // Retrieving content of the input XML file
        Document document = XmlUtil.INSTANCE.getDocumentByFile(getInput());

        // Querying XML based on XPath
        NodeList nodes = XmlUtil.INSTANCE.getNodeViaXpath(document, getxPath());

        // creating a comma separated string from nodes
        String commaSeparatedNodes = getCommaSeparatedNodes(nodes);

        // adding comma separated nodes string to property
        if (commaSeparatedNodes != null && !commaSeparatedNodes.trim().isEmpty()) {
            // An empty or whitespace-only result leaves the property unset rather than set to an
            // empty string.
            getProject().setProperty(getProperty(), commaSeparatedNodes);
        }
    }

    /**
     * this method will convert node list to a comma separated string
     * @param nodes
     * @return comma separated string of nodes
     */
    private String getCommaSeparatedNodes(NodeList nodes) {

        // Stays null when the XPath matched nothing, which execute treats as "do not set the
        // property".
        String commaSeparatedNodes = null;

        if (nodes != null && nodes.getLength() > 0) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < nodes.getLength(); i++) {
                Node nodeFound = nodes.item(i);
                if (nodeFound != null) {
                    // getNodeValue returns null for element nodes, which would append the text
                    // "null". The XPath should therefore select attribute or text nodes.
                    sb.append(nodeFound.getNodeValue()).append(",");
                }
            }
            // Drops the trailing comma. For nodes with values "a" and "b", "a,b," becomes "a,b".
            // If every item was null, sb is empty, lastIndexOf returns -1, and substring throws.
            commaSeparatedNodes = sb.substring(0, sb.lastIndexOf(","));
        }

        return commaSeparatedNodes;

    }

    /**
     * this method validates task attributes
     */
    private void validateInput() {
        // validating xpath attribute
        if (xPath == null || xPath.trim().isEmpty()) {
            String errorMessage = getValidationErrorMessage("xPath");
            log(errorMessage, Project.MSG_ERR);
            throw new BuildException(errorMessage);
        }

        // validating input attribute
        if (input == null || input.trim().isEmpty()) {
            String errorMessage = getValidationErrorMessage("input");
            log(errorMessage, Project.MSG_ERR);
            throw new BuildException(errorMessage);
        }

        // validating property attribute
        if (property == null || property.trim().isEmpty()) {
            String errorMessage = getValidationErrorMessage("property");
            log(errorMessage, Project.MSG_ERR);
            throw new BuildException(errorMessage);
        }

    }

    /**
     * setters and getters to read task attributes
     */

    public String getxPath() {
        return xPath;
    }

    public void setxPath(String xPath) {
        this.xPath = xPath;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    private String getValidationErrorMessage(String property) {
        return "The '" + property + "' attribute is either null or empty";
    }

}

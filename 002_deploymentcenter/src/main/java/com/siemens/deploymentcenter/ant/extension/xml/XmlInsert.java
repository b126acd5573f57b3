/*
 * Inserts an XML fragment, given as text, as a child of the first node an XPath matches and saves
 * the file. execute first checks the optional ifProperty gate; only when it passes does it
 * validate the attributes, parse the target file and the fragment, and find the parent node. The
 * fragment's root is imported into the target document. It is skipped if an equal child already
 * exists, so repeated runs do not duplicate it; otherwise it is placed first or last as chosen by
 * first. The file is rewritten only when a node was inserted.
 */
package com.siemens.deploymentcenter.ant.extension.xml;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Ant task to insert an xml node under the node referenced using an xPath given, in a given XML file.
 */
public class XmlInsert extends Task {

	private String fileName = null;
	private String xPath = null;
	private String xmlElement = null;
	/**
	 * When true the fragment becomes the first child of the matched node; the default false
	 * appends it as the last child.
	 */
	private boolean first = false;
	private String ifProperty = null;

	@Override
	public void execute() throws BuildException {
		// The gate passes when no ifProperty is given or the named property holds a non-blank
		// value; validation sits inside it, so a skipped run never fails on missing attributes.
		if(getIfProperty() == null || XmlUtil.INSTANCE.isStringNotEmpty(getProject().getProperty(getIfProperty()))) {
			validate();
			Document currentDocument = XmlUtil.INSTANCE.getDocumentByFile(getFileName());
			Document stringConvertedXmlDocument = XmlUtil.INSTANCE.getDocumentByString(getXmlElement());
			NodeList nodes = XmlUtil.INSTANCE.getNodeViaXpath(currentDocument, getxPath());

			Node xPathNode = nodes.item(0);
			if (xPathNode == null) {
			    String errorMessage =  getTaskName() + ":Couldn't get any node via Xpath:" + getxPath();
			    log(errorMessage, Project.MSG_WARN);
				throw new BuildException(errorMessage);
			}

			// importNode with deep true copies the fragment root and all its descendants into
			// currentDocument, since a node owned by another document cannot be inserted there
			// directly.
			Node convertedNode =
					currentDocument.importNode(stringConvertedXmlDocument.getDocumentElement(), true);

			if (!XmlUtil.INSTANCE.isNodeAlreadyExists(xPathNode, convertedNode)) {
				if (isFirst()) {
					// If the matched node has no children, getFirstChild is null and insertBefore
					// with a null reference appends, giving the same result as appendChild.
					xPathNode.insertBefore(convertedNode, xPathNode.getFirstChild());
				} else {
					xPathNode.appendChild(convertedNode);
				}
				XmlUtil.INSTANCE.updateFile(currentDocument, getFileName());
			} else {
				log("Skipping XML Insert, as Element already exists in the target file", Project.MSG_INFO);
				log("Skipping Node Details: " + convertedNode, Project.MSG_DEBUG);
			}
		} else {
		    String errorMessage =  getTaskName() + ":" + getIfProperty()  + " is not set or empty.";
		    log(errorMessage, Project.MSG_WARN);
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

		if (!XmlUtil.INSTANCE.isStringNotEmpty(getxPath())) {
			String errorMessage = "Input xPath attribute is either missing or empty.";
			log(errorMessage, Project.MSG_ERR);
			throw new BuildException(errorMessage);
		}

		if (!XmlUtil.INSTANCE.isStringNotEmpty(getXmlElement())) {
			String errorMessage = "Input xmlElement attribute is either missing or empty.";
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
	public String getxPath() {
		return xPath;
	}
	public void setxPath(String xPath) {
		this.xPath = xPath;
	}
	public String getXmlElement() {
		return xmlElement;
	}
	public void setXmlElement(String xmlElement) {
		this.xmlElement = xmlElement;
	}
	public boolean isFirst() {
		return first;
	}

	public void setFirst(boolean first) {
		this.first = first;
	}

    public String getIfProperty() {
        return ifProperty;
    }

    public void setIfProperty(String ifProperty) {
        this.ifProperty = ifProperty;
    }
}

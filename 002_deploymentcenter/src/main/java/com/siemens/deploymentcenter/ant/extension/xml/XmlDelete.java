/*
 * Removes every node an XPath matches from an XML file and writes the file back. execute checks
 * that fileName and xPath are non-blank, parses the file and detaches each matched node from its
 * parent. It then rewrites the file through XmlUtil.updateFile, even when the XPath matched
 * nothing.
 */
package com.siemens.deploymentcenter.ant.extension.xml;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Ant task to remove or delete the whole xml node referenced using an xPath given, from a given XML file.
 */
public class XmlDelete extends Task {
	
	private String fileName = null;
	private String xPath = null;	

	@Override
	public void execute() throws BuildException {
		validate();
		Document document = XmlUtil.INSTANCE.getDocumentByFile(getFileName());
		NodeList nodes = XmlUtil.INSTANCE.getNodeViaXpath(document, getxPath());

		// Each matched node is removed from its own parent, so matches under different parents are
		// all deleted; an empty result skips the loop.
		for (int i = 0; i < nodes.getLength(); i++) {
			Node xPathNode = nodes.item(i);
			Node parentNode = xPathNode.getParentNode();
			parentNode.removeChild(xPathNode);
		}

		// Writing happens after all removals, so the file is written once with every deletion
		// applied.
		XmlUtil.INSTANCE.updateFile(document, getFileName());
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
}

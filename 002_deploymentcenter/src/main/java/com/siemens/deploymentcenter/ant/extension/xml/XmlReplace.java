/*
 * Sets the text of nodes in an XML file from nested replace entries and saves the result. Ant adds
 * entries through addReplace; execute checks that fileName is set and at least one entry exists,
 * parses the file once, and applies each entry in order to that same document. An entry runs only
 * if its ifProperty is absent or names a non-blank property, and it changes just the first node
 * its XPath matches.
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
 * Ant task to replace the text value referenced using an xPath with a given replacement text. Once done, 
 * its stored in the given file.
 */
public class XmlReplace extends Task {
	
	private String fileName = null;
	
	private List<Replace> replaceList = new ArrayList<Replace>();
	
	@Override
	public void execute() throws BuildException {
		validate();
		Document document = XmlUtil.INSTANCE.getDocumentByFile(getFileName());
		// Tracks whether any entry changed a node, so the file is rewritten only when at least one
		// entry matched; unmatched or gated-out entries alone leave it untouched.
		boolean isDocumentEdited = false;
		
		for (Replace replace : replaceList) {
			if(replace.getIfProperty() == null || XmlUtil.INSTANCE.isStringNotEmpty(getProject().getProperty(replace.getIfProperty()))) {
		   	  NodeList nodes = XmlUtil.INSTANCE.getNodeViaXpath(document, replace.getxPath());			  
		   	  Node xPathNode = nodes.item(0);
		   	  if (xPathNode != null) {
		   		// setNodeValue replaces the value of a text or attribute node; on an element DOM
		   		// ignores it, so the XPath should point at text() or an attribute.
		   		xPathNode.setNodeValue(replace.getWithText());
		   		isDocumentEdited = true;
		   	  } else {
		   		String errorMessage =  getTaskName() + ":Couldn't get any node via Xpath:" + replace.getxPath();
				log(errorMessage, Project.MSG_WARN);
		   	  }
			}
		}
		
		if(isDocumentEdited) {
			XmlUtil.INSTANCE.updateFile(document, getFileName());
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
		
		if (replaceList.isEmpty()) {
			String errorMessage = "No replace element found. Add a nested replace element while executing this task.";
			log(errorMessage, Project.MSG_ERR);
			throw new BuildException(errorMessage);
		}

	}
	
	public void addReplace(Replace replace) {
		replaceList.add(replace);
	}
	
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}

/*
 * Ant condition that is true when the named property appears, as either its name or its rename
 * target, on a property or refProperty element of a deployment tasks XML file under
 * DEPLOYER_DIR/data. The first eval on any instance parses that file into a static set shared by
 * all instances, and later evals only look names up in it, so the file is read at most once per
 * loaded class.
 */
package com.siemens.deploymentcenter.ant.condition;

import com.siemens.deploymentcenter.utils.XMLUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.ProjectComponent;
import org.apache.tools.ant.taskdefs.condition.Condition;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PropertyModifiedCondition extends ProjectComponent implements Condition {

	private String name;

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The file name comes from a JVM system property and is read once, when the class is
	 * initialised.
	 */
	private static final String DEPLOYMENT_TASK_FILE_NAME = System.getProperty("DeploymentTasksFileNamePropertyKey");

	private static final String NAME_ATTRIBUTE = "name";
	private static final String RENAME_ATTRIBUTE = "rename";
	private static final String PROPERTY_ELEMENT = "dc:property";
	private static final String REF_PROPERTY_ELEMENT = "dc:refProperty";
	/**
	 * Stays null until the first eval; because it is static, it is not rebuilt when a later
	 * project points DEPLOYER_DIR elsewhere.
	 */
	private static Set<String> deltaPropertiesCache = null;

	@Override
	public boolean eval() throws BuildException {

		if (deltaPropertiesCache == null) {
			populatePropertiesCache();
		}

		if (deltaPropertiesCache.contains(name)) {
			return true;
		}
		return false;
	}

	private void populatePropertiesCache() {
		// The set is assigned before the file is read, so if parsing throws, later evals see an
		// empty set and return false rather than retrying.
		deltaPropertiesCache = new HashSet<>();
		String deployerDir = getProject().getProperty("DEPLOYER_DIR");
		File deploymentTaskFile = new File(
				deployerDir + File.separator + "data" + File.separator + DEPLOYMENT_TASK_FILE_NAME);

		Document document = null;
		try {
			document = XMLUtil.getDocument(deploymentTaskFile);
		} catch (SAXException | IOException | ParserConfigurationException e) {
			throw new BuildException(e.getMessage());
		}
		if (document == null) {
			return;
		}

		NodeList list = document.getElementsByTagName(PROPERTY_ELEMENT);
		for (int i = 0; i < list.getLength(); i++) {
			addDeltaPropertyToCache(list.item(i));
		}

		// Also rename opeartion for refProperty
		NodeList refPropetiesList = document.getElementsByTagName(REF_PROPERTY_ELEMENT);
		if (refPropetiesList == null || refPropetiesList.getLength() == 0) {
			return;
		}

		for (int i = 0; i < refPropetiesList.getLength(); i++) {
			addDeltaPropertyToCache(refPropetiesList.item(i));
		}
	}

	private void addDeltaPropertyToCache(Node node) {
		if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
			// Both the old name and the rename target count as modified; DOM getAttribute yields
			// an empty string when an attribute is absent.
			deltaPropertiesCache.add(((Element) node).getAttribute(NAME_ATTRIBUTE));
			deltaPropertiesCache.add(((Element) node).getAttribute(RENAME_ATTRIBUTE));
		}
	}
}

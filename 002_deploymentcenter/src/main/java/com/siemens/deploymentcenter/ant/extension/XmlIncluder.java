package com.siemens.deploymentcenter.ant.extension;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Loads an XML file, appends xi:include elements to its root element, and writes the file back on
 * save.
 */
public class XmlIncluder {
	
	private String xmlFile = null;
	private Document xmlDoc = null;
	private boolean modified = false;
	
	/**
	 * Create the XMLIncluder object which represents the main xml file in
	 * memory
	 * 
	 * @param xmlFile
	 *            the xml file name
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public XmlIncluder(String xmlFile) throws ParserConfigurationException,
		SAXException, IOException {

	this.xmlFile = xmlFile;

	// Read main xml file into memory
	DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
	// Namespace awareness is needed so the xi: prefix in the XPath matches elements created with
	// createElementNS.
	dbFactory.setNamespaceAware(true);
	dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
	xmlDoc = dBuilder.parse(xmlFile);
	xmlDoc.getDocumentElement().normalize();

	}
	
	/**
	 * Add include file if not already included
	 * 
	 * @param includeFile
	 *            the include file path to add
	 * @throws XPathExpressionException
	 */
	public void add(String includeFile) throws XPathExpressionException, DOMException {

	// Check already included
	if (isIncluded(includeFile))
		return;

	// Add include file
	Element e = xmlDoc.createElementNS("http://www.w3.org/2001/XInclude",
			"xi:include");
	e.setAttribute("href", includeFile);
	e.setAttribute("parse", "xml");
	// The include is appended to whatever the root element is, but isIncluded only searches under
	// a textsrv root. With any other root the duplicate check never matches.
	xmlDoc.getDocumentElement().appendChild(e);

	// Document is modified
	modified = true;

	}
	
	/**
	 * Check if the given filename is already included
	 * 
	 * @param filename
	 *            the file name to look for
	 * @return true if an include for the file name exists
	 * @throws XPathExpressionException
	 */
	private boolean isIncluded(String filename) throws XPathExpressionException {

	// Unknown prefixes resolve to "", which the NamespaceContext contract requires instead of
	// null.
	XPath xPath = XPathFactory.newInstance().newXPath();
	xPath.setNamespaceContext(new NamespaceContext() {

		@Override
		public String getNamespaceURI(String prefix) {
			if (prefix == null)
				throw new NullPointerException("Null prefix");
			else if ("xi".equals(prefix))
				return "http://www.w3.org/2001/XInclude";
			else if ("xml".equals(prefix))
				return "http://www.w3.org/XML/1998/namespace";
			else
				return "";
		}

		// Dummy implementation - not used!
		@Override
		public Iterator<String> getPrefixes(String val) {
			throw new UnsupportedOperationException();
		}

		// Dummy implementation - not used!
		@Override
		public String getPrefix(String uri) {
			throw new UnsupportedOperationException();
		}
			
	});
	// file name is bound as a variable so quotes in it cannot alter the expression
	xPath.setXPathVariableResolver(name -> "href".equals(name.getLocalPart()) ? String.valueOf(filename) : null);
	// Matches only includes with parse='xml', which is also the value add() writes.
	String expression = "/textsrv/xi:include[@href=$href and @parse='xml']";

		XPathExpression expr = xPath.compile(expression);
		NodeList nodeList = (NodeList) expr.evaluate(xmlDoc,
				XPathConstants.NODESET);

		// Includes are compared by exact href text, so different spellings of the same path count
		// as different files.
		return nodeList.getLength() > 0 ? true : false;

	}
	
	/**
	 * Write the document back to its file if it was modified
	 * 
	 * @throws TransformerConfigurationException
	 * @throws TransformerException
	 */
	public void save() throws TransformerConfigurationException,
		TransformerException {

	// Modifed?
	if (modified == false)
		return;

	// Write to file
	Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();
	transformer.setOutputProperty(OutputKeys.INDENT, "yes");
	transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, "yes");
	// Setting standalone to true keeps standalone="no" out of the XML declaration.
	xmlDoc.setXmlStandalone(true);
	Result output = new StreamResult(new File(xmlFile));
	Source input = new DOMSource(xmlDoc);

	transformer.transform(input, output);
	}
	
	public static void main(String[] args) {
		
		try {
			XmlIncluder x = new XmlIncluder("C:\\Teamcenter10\\lang\\textserver\\no_translation\\tc_text.xml");
			x.add("GRMYTEXT_text2.xml");
			x.add("versionlocal.xml");
			x.add("GRMYTEXT_text3.xml");
			x.add("GRMYTEXT_text4.xml");
			x.save();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}

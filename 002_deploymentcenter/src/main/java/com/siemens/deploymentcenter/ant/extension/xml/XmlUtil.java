package com.siemens.deploymentcenter.ant.extension.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.tools.ant.BuildException;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * To perform basic DOM activities.
 */
public enum XmlUtil {

	/**
	 * Single enum constant gives one shared, stateless instance.
	 */
	INSTANCE;

	/**
	 * Gets nodes from a document using a xpath passed.
	 */
	public NodeList getNodeViaXpath(Document doc, String xPathElementToBeLooked) {

		try {
			// A new factory and compiled expression per call; an invalid expression surfaces as a
			// BuildException.
			XPathFactory xPathFactory = XPathFactory.newInstance();
			XPath xPath = xPathFactory.newXPath();
			XPathExpression xPathExpression = xPath.compile(xPathElementToBeLooked);
			NodeList nodes  =  (NodeList) xPathExpression.evaluate(doc, XPathConstants.NODESET);

			return nodes;
		} catch (XPathExpressionException e) {
			throw new BuildException(e);
		}
	}

	/**
	 * Parses the file and returns a document object.
	 */
	public Document getDocumentByFile(String fileName) {

		try {
			//DOM Tree
			DocumentBuilder builder = getDocumentBuilder();
			//Parse the file into XML dom objects by inbuilt DOM API.
			Document doc = builder.parse(fileName);
			return doc;
		} catch (SAXException | IOException | ParserConfigurationException e) {
			throw new BuildException(e);
		}
	}
	
	/**
	 * Parses the string and returns a document object.
	 */
	public Document getDocumentByString(String xmlText) {
		try {
			DocumentBuilder builder = getDocumentBuilder();
			// The text is already decoded, so it is read as characters and any encoding named in the
			// XML declaration does not apply.
			Document doc = builder.parse(new InputSource(new StringReader(xmlText)));
			return doc;
		} catch (SAXException | IOException | ParserConfigurationException e) {
			throw new BuildException(e);
		}
	}

	private DocumentBuilder getDocumentBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating( false );
		// Namespace handling is then switched off through the SAX feature, so xPath expressions
		// match prefixed names literally.
		factory.setNamespaceAware( true );
		factory.setFeature( "http://xml.org/sax/features/namespaces", false );
		factory.setFeature( "http://xml.org/sax/features/validation", false );
		// DTD loading is off, so documents with an external DOCTYPE parse without fetching it.
		factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-dtd-grammar", false );
		factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
		// Do not resolve external entities.
		factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
		factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
		DocumentBuilder builder = factory.newDocumentBuilder();
		return builder;
	}

	/**
	 * Checks that the string is neither null nor blank.
	 */
	public boolean isStringNotEmpty(final String stringToBeValidated) {

		if(null != stringToBeValidated &&
				!stringToBeValidated.trim().isEmpty()) return true;
		else return false;
	}

	/**
	 * To update the current xml modifications to the File.
	 */
	public void updateFile(Document xml, String fileName) {

		//Output writer
	    Writer out = null;
	    StreamResult streamResult = null;
	    try{
	    	try {
				//Obtain transformer from transformer factory.
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				 //set encoding
			    transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			    //set indentation
			    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			    //Apply doctype public and system ids if they are set to DocType of the document.
			    DocumentType docType = xml.getDoctype();
			    if (docType != null)
			    {
			    	if( docType.getPublicId() != null)
			    		transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC,docType.getPublicId());
			    	if( docType.getSystemId() != null)
			    		transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM,docType.getSystemId());
			    }
				// The writer encodes as UTF-8, matching the encoding named in the declaration.
				out = new OutputStreamWriter(new FileOutputStream(new File(fileName)), "UTF-8");
				streamResult = new StreamResult(out);
			    //transform to stream result.
			    transformer.transform(new DOMSource(xml), streamResult);
			}
			catch (Exception e) {
				throw new BuildException(e);
			}			
	    }finally {			
	        try {
				if (out != null) {
					out.close();
				}
				// The writer is the same object as out; closing it again is a no-op for an already
				// closed writer.
				if(streamResult != null && streamResult.getWriter() != null) {
					streamResult.getWriter().close();
				}
			} catch (IOException e) {
				throw new BuildException(e);
			}
		}
	}
	
	/**
	 * To check if the searched node already exists among the current node's children.
	 */
	public boolean isNodeAlreadyExists(Node xPathNode, Node searchNode) {
		boolean isNodeAlreadyExists = false;
		// Comparison is only against direct children, using DOM structural equality, so whitespace
		// text or attribute order differences make nodes unequal.
		if (xPathNode.getChildNodes() != null) {
				for (int k = 0; k < xPathNode.getChildNodes().getLength(); k++) {
					if (searchNode.isEqualNode(xPathNode.getChildNodes().item(k))) {
						isNodeAlreadyExists = true;
						break;
					}
				}				
			}
		return isNodeAlreadyExists;	
	}
}

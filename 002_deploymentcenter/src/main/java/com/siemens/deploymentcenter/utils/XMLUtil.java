package com.siemens.deploymentcenter.utils;

import com.siemens.deploymentcenter.common.util.FileUtils;

import java.io.File;
import java.io.IOException;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * XML helpers for the Ant tasks and conditions: DOM parsing of a file, and JAXB reading and writing
 * through {@link FileUtils}.
 */
public class XMLUtil {

	/**
	 * Parses the file into a DOM document, without namespace processing, so elements keep their
	 * prefixed names (e.g. dc:property). Returns null when the file does not exist.
	 */
	public static Document getDocument(File file) throws SAXException, IOException, ParserConfigurationException {
		// isFile is false for a directory as well, so a directory also gives null instead of a
		// parse error.
		if (!file.isFile()) {
			return null;
		}
		// A fresh factory per call, so the feature settings below never leak between callers.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Do not load external DTDs or resolve external entities.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// Malformed XML throws SAXException to the caller. There is no fallback to null.
		return factory.newDocumentBuilder().parse(file);
	}

	/**
	 * Delegates as is, so IOException and JAXBException reach the caller unchanged.
	 */
	public static <T> T readXMLConfiguration(File file, Class<T> metaClass) throws IOException, JAXBException {
		return FileUtils.readXMLConfiguration(file, metaClass);
	}

	public static void createXMLFile(Object jaxbElement, File file) throws IOException {
		FileUtils.createXMLFile(jaxbElement, file);
	}

	/**
	 * Only static helpers, so no instances.
	 */
	private XMLUtil() {
		/* Nothing here. */
	}
}

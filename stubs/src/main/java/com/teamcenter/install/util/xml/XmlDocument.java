/*
 * Stand-in for the installer host's XML document (XmlDocument), kept on JDOM. The installer host
 * that 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.util.xml;

import java.io.File;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class XmlDocument
{
	private Document document;

	public XmlDocument(File file) throws Exception
	{
		document = new SAXBuilder().build(file);
	}

	/**
	 * An empty document with the given root element; the second argument is not used by this
	 * stand-in.
	 */
	public XmlDocument(String rootName, String other)
	{
		document = new Document(new Element(rootName));
	}

	public Element getRoot()
	{
		return document.getRootElement();
	}

	public Document getDocument()
	{
		return document;
	}
}

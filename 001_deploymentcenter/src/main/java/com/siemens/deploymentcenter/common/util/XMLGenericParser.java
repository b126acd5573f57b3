package com.siemens.deploymentcenter.common.util;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.model.scanner.XMLTag;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import java.io.File;
import java.io.IOException;

/**
 * Reads any XML file into a tree of {@link XMLTag}.
 */
public class XMLGenericParser {

    /**
     * @param xmlFile the file to read
     * @return the root element of the file
     * @throws DeploymentCenterScannerException if the file cannot be read or parsed
     */
    public XMLTag parseFile(File xmlFile) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Do not load external DTDs or resolve external entities.
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Element root = factory.newDocumentBuilder().parse(xmlFile).getDocumentElement();
            return toXMLTag(root);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            throw new DeploymentCenterScannerException("Unable to read/parse '" + xmlFile + "' file", e);
        }
    }

    /**
     * The text of an element is the trimmed text directly inside it.
     */
    private XMLTag toXMLTag(Element element) {
        XMLTag xmlTag = new XMLTag(element.getTagName());
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            xmlTag.addAttribute(attribute.getNodeName(), attribute.getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        NodeList childNodes = element.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node child = childNodes.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                xmlTag.addChild(toXMLTag((Element) child));
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        xmlTag.setValue(text.toString().trim());
        return xmlTag;
    }
}

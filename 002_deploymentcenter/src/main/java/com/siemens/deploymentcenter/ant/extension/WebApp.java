/*
 * An Ant task that adds nested text to a web-app XML file at location, or creates that file when
 * it is missing. addText gathers the text with property references expanded, and getValue strips
 * leading spaces and tabs from each line. For an existing file, the text becomes a DOM text node
 * under the root element, the file is rewritten indented, and specialHandling turns the escaped
 * angle brackets back into markup. For a new file, the text is wrapped in a web-app element below
 * a fixed comment. Failures become a BuildException.
 */
package com.siemens.deploymentcenter.ant.extension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class WebApp extends Task
{
    private String location;
    /**
     * This collects the nested text across addText calls; starting from an empty string lets the
     * first call concatenate.
     */
    private String value = "";

    @Override
    public void execute() throws BuildException
    {
        validateLocation();
        validateValue();

        try
        {
            File webAppFile = new File(location);
            if (webAppFile.exists())
            {
                log("Updating existing file " + webAppFile);
                // Serializing the DOM escapes '<' and '>' in the appended text node. That is why
                // specialHandling must run after this write: it restores the escaped characters as
                // elements.
                updateExistingWebApp(webAppFile);

                // turn escaped angle brackets back into markup
                specialHandling(webAppFile);
            }
            else
            {
                log("Creating new file " + webAppFile);
                StringBuilder content = new StringBuilder();
                // On this path the value is written verbatim with no escaping, so it is already
                // markup.
                content.append("<!-- change me -->" + System.lineSeparator());
                content.append("<web-app>" + System.lineSeparator());
                content.append(getValue() + System.lineSeparator());
                content.append("</web-app>");
                createFile(webAppFile, content.toString());
                log("File creation successful - " + webAppFile);
            }
        }
        catch (Exception e)
        {
            throw new BuildException(e);
        }

    }

    private void specialHandling(File webAppFile) throws IOException
    {
        // read the file
        Path webAppFilePath = webAppFile.toPath();
        Charset charset = StandardCharsets.UTF_8;

        // Every "&lt;" and "&gt;" in the whole file is converted, including any that were in the
        // file before this append.
        String content = new String(Files.readAllBytes(webAppFilePath), charset);

        // first replace <
        content = content.replaceAll("&lt;", "<");

        // then replace >

        content = content.replaceAll("&gt;", ">");

        // write back
        Files.write(webAppFilePath, content.getBytes(charset));

    }

    /**
     * A basic utility that creates a file with given content
     * 
     * @param file
     *            the File that needs to be created
     * @param content
     *            the content to be updated
     * @throws BuildException
     */
    private void createFile(File file, String content) throws BuildException
    {

        // The false flag truncates any existing content rather than appending to it.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file, false))
        {

            // These bytes use the platform default charset, while specialHandling reads and writes
            // UTF-8.
            fileOutputStream.write(content.getBytes());

        }
        catch (IOException e)
        {
            throw new BuildException(e);
        }

    }

    /**
     * @param file
     *            the File to be used for updating content
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws TransformerFactoryConfigurationError
     * @throws TransformerConfigurationException
     * @throws TransformerException
     */
    private void updateExistingWebApp(File file) throws ParserConfigurationException, SAXException, IOException, TransformerFactoryConfigurationError, TransformerConfigurationException,
            TransformerException
    {

        // parse the file using DOM

        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        documentBuilderFactory.setValidating(false);
        // These features stop the external DTD and external entities from being loaded, so a
        // DOCTYPE reference in the file is not fetched. A parser that does not support them throws
        // ParserConfigurationException.
        documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        // A malformed file throws SAXException here, and execute wraps it in a BuildException.
        Document document = documentBuilder.parse(file);
        log("File " + file + " parsed to document object successfully..");

        // normalize the document

        document.getDocumentElement().normalize();

        // get the root element

        Node rootNode = document.getDocumentElement();

        // Append new node
        rootNode.appendChild(document.createTextNode(getValue()));

        // pretty file

        prettyPrint(document, file);

    }

    /**
     * Output the document to the file provided.
     * 
     * @param document
     *            document object
     * @param file
     *            the file to write to
     * @throws TransformerFactoryConfigurationError
     * @throws TransformerConfigurationException
     * @throws TransformerException
     */
    private void prettyPrint(Document document, File file) throws TransformerFactoryConfigurationError, TransformerConfigurationException, TransformerException
    {
        // Writing the document with pretty formatting.

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // This implementation-specific key sets the indent to two spaces; OutputKeys.INDENT alone
        // does not choose a width.
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        StreamResult result = new StreamResult(file);
        DOMSource source = new DOMSource(document);
        transformer.transform(source, result);
        log("Pretty print transform completed successfully");

    }

    public void addText(String value)
    {
        // Each call appends its text after replacing ${...} references with project property
        // values, so several nested text blocks concatenate.
        this.value = this.value + getProject().replaceProperties(value);
    }

    private boolean isNullOrBlank(String param)
    {
        return param == null || param.trim().isEmpty();
    }

    public String getValue()
    {

        // A value that is only whitespace becomes empty, so a new file gets an empty line inside
        // web-app.
        if (isNullOrBlank(value))
        {
            value = "";
        }

        char[] current = value.toCharArray();
        StringBuffer b = new StringBuffer(current.length);

        // Example: "  <a/>\n\t<b/>" becomes "<a/>\n<b/>". Both '\r' and '\n' start a new line, so
        // CRLF text is handled as well.
        boolean startOfLine = true;

        int pos = 0;

        while (pos < current.length)
        {
            char ch = current[pos++];
            if (startOfLine)
            {
                if (ch == ' ' || ch == '\t')
                {
                    /*
                     * eating whitespace at the start of lines.
                     */
                    continue;
                }
                // some other char at the start of the line.
                startOfLine = false;
            }
            b.append(ch);
            if (ch == '\n' || ch == '\r')
            {
                startOfLine = true;
            }
        }
        // The cleaned text is stored back, and calling getValue again returns the same string.
        value = b.toString();
        return value;
    }

    private void validateValue()
    {
        if (value == null)
        {
            throw new BuildException("\"value\" attribute is missing");
        }
    }

    private void validateLocation()
    {
        // Only null is rejected; a blank path reaches new File unchanged.
        if (location == null)
        {
            throw new BuildException("\"location\" attribute is missing");
        }
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

}

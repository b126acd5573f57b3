/*
 * An Ant task that builds an XML file with root rpconfig at outputPath from a criteria string.
 * execute checks outputPath, and parseCriteriaString rebuilds criteriaList from
 * reverseProxycriteriaInputs. updateReverseProxyConfigFile then writes one criteria element per
 * parsed entry, followed by a fixed criteria element holding a checkHeaders header. The list must
 * be parsed before the file is written, because the writer reads it without a null check.
 */
package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.common.util.DCStringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UpdateReverseProxyConfig extends Task
{

    /**
     * Entries are separated by ';', and each entry has the form "name,value,name,value:action".
     * For example, "a,1,b,2:/login" gives the action "/login" and the headers a=1 and b=2.
     */
    private String reverseProxycriteriaInputs;
    private String outputPath;
    /**
     * parseCriteriaString replaces this list on every call, so repeated parses do not accumulate
     * entries.
     */
    private List<Criteria> criteriaList;
    /**
     * This defaults to false, so checkHeaders is written as "true" unless the attribute is set.
     */
    private boolean skipReverseProxyCriteriaCheck;

    public void parseCriteriaString()
    {
        criteriaList = new ArrayList<>();
        // When this check fails the list stays empty, and the file holds only the default
        // checkHeaders criteria.
        if (DCStringUtils.isNotNullOrEmpty(reverseProxycriteriaInputs))
        {
            String[] criterias = reverseProxycriteriaInputs.split(";");
            for (int i = 0; i < criterias.length; i++)
            {
                Criteria criteria = new Criteria();
                String criteriaObj = criterias[i];
                // Only the text between the first and second ':' becomes the form action; any
                // further ':' parts are ignored.
                String[] criteriaArr = criteriaObj.split(":");
                if (criteriaArr.length > 1)
                {
                    criteria.setFormaction(criteriaArr[1]);
                }

                String headers = criteriaArr[0];
                String[] headerArr = headers.split(",");
                for (int k = 0; k < headerArr.length; k++)
                {
                    // Each iteration takes two tokens, because k is advanced inside the call. An
                    // odd token count makes the last value index run past the array and throw
                    // ArrayIndexOutOfBoundsException, which execute does not catch.
                    Header header = new Header(headerArr[k], headerArr[++k]);
                    criteria.getHeaders().add(header);
                }
                criteriaList.add(criteria);
            }
        }
    }

    public void updateReverseProxyConfigFile()
    {
        try
        {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.newDocument();

            Element rootElement = doc.createElement("rpconfig");
            doc.appendChild(rootElement);

            Element criteriaElement = null;

            // Insert provided settings
            for (int i = 0; i < criteriaList.size(); i++)
            {
                Criteria criteria = criteriaList.get(i);
                criteriaElement = doc.createElement("criteria");
                rootElement.appendChild(criteriaElement);

                List<Header> headers = criteria.getHeaders();

                // The form element is written only when an action was parsed, and it comes before
                // the entry's header elements.
                if (criteria.getFormaction() != null)
                {
                    Element formEle = doc.createElement("form");
                    formEle.setAttribute("action", criteria.getFormaction());
                    criteriaElement.appendChild(formEle);
                }

                for (Header header : headers)
                {
                    String key = header.getName();
                    String val = header.getValue();
                    Element headerEle1 = doc.createElement("header");
                    headerEle1.setAttribute("name", key);
                    headerEle1.setAttribute("value", val);
                    criteriaElement.appendChild(headerEle1);
                }
            }

            // Insert default checkHeaders criteria setting.
            criteriaElement = doc.createElement("criteria");
            rootElement.appendChild(criteriaElement);

            Element headerElement = doc.createElement("header");
            headerElement.setAttribute("name", "checkHeaders");

            // A true skip flag writes checkHeaders as "false"; the primitive is autoboxed for the
            // comparison.
            if (Boolean.TRUE.equals(isSkipReverseProxyCriteriaCheck()))
            {
                headerElement.setAttribute("value", "false");
            }
            else
            {
                headerElement.setAttribute("value", "true");
            }
            criteriaElement.appendChild(headerElement);

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            DOMSource source = new DOMSource(doc);
            // The file is created or overwritten in place. Any failure, including an unwritable
            // path, becomes a BuildException whose message does not carry the cause.
            StreamResult result = new StreamResult(new File(outputPath));

            transformer.transform(source, result);
        }
        catch (Exception e)
        {
            throw new BuildException("Exception Occured while creating configuration file at updateReverseProxyConfigFile");
        }
    }

    @Override
    public void execute() throws BuildException
    {
        // The argument is not used; the check reads outputPath through its getter.
        validateInput(outputPath);
        log("Value of outputpath property for reverse proxy : " + outputPath, Project.MSG_INFO);
        parseCriteriaString();
        log("parse dc done succesffully : " + outputPath, Project.MSG_INFO);
        updateReverseProxyConfigFile();
        log("XML generated in output : " + outputPath, Project.MSG_INFO);
    }

    public String getReverseProxycriteriaInputs()
    {
        return reverseProxycriteriaInputs;
    }

    public void setReverseProxycriteriaInputs(String reverseProxycriteriaInputs)
    {
        this.reverseProxycriteriaInputs = reverseProxycriteriaInputs;
    }

    public String getOutputPath()
    {
        return outputPath;
    }

    public void setOutputPath(String outputPath)
    {
        this.outputPath = outputPath;
    }

    public boolean isSkipReverseProxyCriteriaCheck()
    {
        return skipReverseProxyCriteriaCheck;
    }

    public void setSkipReverseProxyCriteriaCheck(boolean skipReverseProxyCriteriaCheck)
    {
        this.skipReverseProxyCriteriaCheck = skipReverseProxyCriteriaCheck;
    }

    private void validateInput(String outputPath)
    {
        if ((getOutputPath() == null) || (getOutputPath().trim().isEmpty()))
        {
            throw new BuildException("'outputPath' can not be null or empty.");
        }
    }
}

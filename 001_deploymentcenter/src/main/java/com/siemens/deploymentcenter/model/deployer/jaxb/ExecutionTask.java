package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java Klasse fuer anonymous complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}environmentVariables" minOccurs="0"/>
 *         &lt;element ref="{}completed"/>
 *         &lt;element ref="{}failed"/>
 *         &lt;element ref="{}pending"/>
 *       &lt;/sequence>
 *       &lt;attribute name="dcOperationType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dcEnvName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dcEnvSiteId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dcScriptVersionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dcDeploymentTasksFileName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * 
 * <pre>
 * 
 * Monitoring Task:
 * minimal with pending
 * <executionTask environmentVariables='null' completed='null' failed='null' dcDeploymentTasksFileName='..' dcOperationType='MONITOR' dcEnvName='Maintenance' dcEnvSiteId='123' dcScriptVersionId='123'>
 *   <pending>
 *     <artifacts>
 *     	 <artifact>
 *         <repo>..</repo>
 *         <name>$HOME$\hpsmartuxinstall_25.2.136.1250_linux_x64.zip</name>
 *       </artifact>
 *     </artifacts>
 *   </pending>
 * </executionTask>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "environmentVariables",
    "completed",
    "failed",
    "pending"
})
@XmlRootElement(name = "executionTask")
public class ExecutionTask  implements Serializable{
	// Changing this value breaks Java deserialization of ExecutionTask instances written under the
	// old value.
	private static final long serialVersionUID = -5751442246083783676L;
	
	// Has no XmlElement annotation, so with FIELD access it maps to an optional element named
	// environmentVariables, matching minOccurs="0".
	protected EnvironmentVariables environmentVariables;
	// The required flag affects the generated schema and validation only; JAXB still leaves the
	// field null when the element is absent, as in the monitoring example that only carries
	// pending.
	@XmlElement(required = true)
    protected Completed completed;
    @XmlElement(required = true)
    protected Failed failed;
    @XmlElement(required = true)
    protected Pending pending;
    // The five dc attributes are plain strings with no defaults; a missing attribute in the XML
    // leaves the field null.
    @XmlAttribute(name = "dcOperationType")
    protected String dcOperationType;
    @XmlAttribute(name = "dcEnvName")
    protected String dcEnvName;
    @XmlAttribute(name = "dcEnvSiteId")
    protected String dcEnvSiteId;
    @XmlAttribute(name = "dcScriptVersionId")
    protected String dcScriptVersionId;
    @XmlAttribute(name = "dcDeploymentTasksFileName")
    protected String dcDeploymentTasksFileName;

    /**
     * Ruft den Wert der environmentVariables-Eigenschaft ab.
     * 
     * @return possible object is {@link EnvironmentVariables }
     * 
     */
    public EnvironmentVariables getEnvironmentVariables() {
        // May return null, because this element is optional and no lazy creation happens here.
        return environmentVariables;
    }

    /**
     * Legt den Wert der environmentVariables-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EnvironmentVariables }
     * 
     */
    public void setEnvironmentVariables(EnvironmentVariables value) {
        this.environmentVariables = value;
    }

    /**
     * Ruft den Wert der completed-Eigenschaft ab.
     * 
     * @return possible object is {@link Completed }
     * 
     */
    public Completed getCompleted() {
        // Returns null when the completed element was absent, despite the required flag.
        return completed;
    }

    /**
     * Legt den Wert der completed-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Completed }
     * 
     */
    public void setCompleted(Completed value) {
        this.completed = value;
    }

    /**
     * Ruft den Wert der failed-Eigenschaft ab.
     * 
     * @return possible object is {@link Failed }
     * 
     */
    public Failed getFailed() {
        // Returns null when the failed element was absent, despite the required flag.
        return failed;
    }

    /**
     * Legt den Wert der failed-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Failed }
     * 
     */
    public void setFailed(Failed value) {
        this.failed = value;
    }

    /**
     * Ruft den Wert der pending-Eigenschaft ab.
     * 
     * @return possible object is {@link Pending }
     * 
     */
    public Pending getPending() {
        // Returns null when the pending element was absent, despite the required flag.
        return pending;
    }

    /**
     * Legt den Wert der pending-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Pending }
     * 
     */
    public void setPending(Pending value) {
        this.pending = value;
    }

    /**
     * Ruft den Wert der dcOperationType-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDcOperationType() {
        return dcOperationType;
    }

    /**
     * Legt den Wert der dcOperationType-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDcOperationType(String value) {
        this.dcOperationType = value;
    }

    /**
     * Ruft den Wert der dcEnvName-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDcEnvName() {
        return dcEnvName;
    }

    /**
     * Legt den Wert der dcEnvName-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDcEnvName(String value) {
        this.dcEnvName = value;
    }

    /**
     * Ruft den Wert der dcEnvSiteId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDcEnvSiteId() {
        return dcEnvSiteId;
    }
    
    /**
     * Legt den Wert der dcEnvSiteId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDcEnvSiteId(String dcEnvSiteId) {
	// Uses the parameter name dcEnvSiteId, so the field must be qualified with this to avoid
	// assigning the parameter to itself.
	this.dcEnvSiteId = dcEnvSiteId;
    }

    /**
     * Ruft den Wert der dcScriptVersionId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDcScriptVersionId() {
        return dcScriptVersionId;
    }

    /**
     * Legt den Wert der dcScriptVersionId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDcScriptVersionId(String dcScriptVersionId) {
        // Qualified with this because the parameter shadows the field of the same name.
        this.dcScriptVersionId = dcScriptVersionId;
    }

    /**
     * Ruft den Wert der dcDeploymentTasksFileName-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDcDeploymentTasksFileName() {
        return dcDeploymentTasksFileName;
    }


    /**
     * Legt den Wert der dcDeploymentTasksFileName-Eigenschaft fest.
     * 
     */
    public void setDcDeploymentTasksFileName(String value) {
        this.dcDeploymentTasksFileName = value;
    }
    
    

    @Override
	public String toString() {
	// Nested objects are appended via their own toString, and null fields appear as the text
	// "null".
	StringBuilder builder =  new StringBuilder();
	builder.append("ExecutionTask [environmentVariables=");
	builder.append(environmentVariables);
	builder.append(", completed=");
	builder.append(completed);
	builder.append(", failed=");
	builder.append(failed);
	builder.append(", pending=");
	builder.append(pending);
	builder.append(", dcOperationType=");
	builder.append(dcOperationType);
	builder.append(", dcEnvName=");
	builder.append(dcEnvName);
	builder.append(", dcEnvSiteId=");
	builder.append(dcEnvSiteId);
	builder.append(", dcScriptVersionId=");
	builder.append(dcScriptVersionId);
	builder.append(", dcDeploymentTasksFileName=");
	builder.append(dcDeploymentTasksFileName);
	builder.append("]");
	return builder.toString();
    }
    
}

package com.siemens.deploymentcenter.model.deployer.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Diese Klasse repräsentiert ein Element für eine DC Umgebung.
 * 
 * <p>
 * Das folgende Schemafragment gibt an, welcher Inhalt in dieser Klasse
 * enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="dcEnvironment">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}repo"/>
 *         &lt;element ref="{}site"/>
 *         &lt;element ref="{}host"/>
 *         &lt;element ref="{}applications"/>
 *         &lt;element ref="{}components"/>
 *       &lt;/sequence>
 *       &lt;attribute name="dcEnvName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "repo", "site", "host", "applications", "components" })
@XmlRootElement(name = "dcEnvironment")
public class DcEnvironment implements EnvironmentConfiguration {

	private static final long serialVersionUID = -2342777308616794069L;
	// Required in the schema, but unmarshalling does not reject a missing element, so getters can
	// still return null.
	@XmlElement(required = true)
	protected Repo repo;
	@XmlElement(required = true)
	protected Site site;
	@XmlElement(required = true)
	protected Host host;
	@XmlElement(required = true)
	protected Applications applications;
	// Components is an element here but is not printed by toString.
	@XmlElement(required = true)
	protected Components components;
	@XmlAttribute(name = "dcEnvName")
	protected String dcEnvName;
	@XmlAttribute(name = "dcEnvConfigId")
	protected String dcEnvConfigId;
	@XmlAttribute(name = "dcUrl")
	protected String dcUrl;
	@XmlAttribute(name = "deployScriptName")
	protected String deployScriptName;
	@XmlAttribute(name = "scriptVersionId")
	protected String scriptVersionId;
	
	@XmlAttribute(name = "operationMode")
	protected String operationMode;
	// Boxed so absence is null; read it through isMassDeploy, which treats null as false.
	@XmlAttribute(name = "massDeploy")
	protected Boolean massDeploy;
	
	@XmlAttribute(name = "dcVersion")
	protected String dcVersion;

	/**
	 * Gets the value of the repo property.
	 * 
	 * @return possible object is {@link Repo }
	 * 
	 */
	@Override
	public Repo getRepo() {
		return repo;
	}

	/**
	 * Sets the value of the repo property.
	 * 
	 * @param value
	 *            allowed object is {@link Repo }
	 * 
	 */
	public void setRepo(Repo value) {
		this.repo = value;
	}

	/**
	 * Gets the value of the site property.
	 * 
	 * @return possible object is {@link Site }
	 * 
	 */
	@Override
	public Site getSite() {
		return site;
	}

	/**
	 * Sets the value of the site property.
	 * 
	 * @param value
	 *            allowed object is {@link Site }
	 * 
	 */
	public void setSite(Site value) {
		this.site = value;
	}

	/**
	 * Gets the value of the host property.
	 * 
	 * @return possible object is {@link Host }
	 * 
	 */
	@Override
	public Host getHost() {
		return host;
	}

	/**
	 * Sets the value of the host property.
	 * 
	 * @param value
	 *            allowed object is {@link Host }
	 * 
	 */
	public void setHost(Host value) {
		this.host = value;
	}

	/**
	 * Gets the value of the applications property.
	 * 
	 * @return possible object is {@link Applications }
	 * 
	 */
	public Applications getApplications() {
		return applications;
	}

	/**
	 * Sets the value of the applications property.
	 * 
	 * @param value
	 *            allowed object is {@link Applications }
	 * 
	 */
	public void setApplications(Applications value) {
		this.applications = value;
	}

	/**
	 * Gets the value of the components property.
	 * 
	 * @return possible object is {@link Components }
	 * 
	 */
	public Components getComponents() {
		return components;
	}

	/**
	 * Sets the value of the components property.
	 * 
	 * @param value
	 *            allowed object is {@link Components }
	 * 
	 */
	public void setComponents(Components value) {
		this.components = value;
	}

	/**
	 * Gets the value of the dcEnvName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	@Override
	public String getDcEnvName() {
		return dcEnvName;
	}

	/**
	 * Sets the value of the dcEnvName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDcEnvName(String value) {
		this.dcEnvName = value;
	}

	/**
	 * @return the dcUrl
	 */
	public String getDcUrl() {
		return dcUrl;
	}

	/**
	 * @param dcUrl
	 *            the dcUrl to set
	 */
	public void setDcUrl(String dcUrl) {
		this.dcUrl = dcUrl;
	}

	/**
	 * @return the deployScriptName
	 */
	public String getDeployScriptName() {
		return deployScriptName;
	}

	/**
	 * @param deployScriptName
	 *            the deployScriptName to set
	 */
	public void setDeployScriptName(String deployScriptName) {
		this.deployScriptName = deployScriptName;
	}

	/**
	 * @return the dcEnvConfigId
	 */
	public String getDcEnvConfigId() {
		return dcEnvConfigId;
	}

	/**
	 * @param dcEnvConfigId
	 *            the dcEnvConfigId to set
	 */
	public void setDcEnvConfigId(String dcEnvConfigId) {
		this.dcEnvConfigId = dcEnvConfigId;
	}

	/**
	 * @return the scriptVersionId
	 */
	public String getScriptVersionId() {
		return scriptVersionId;
	}

	/**
	 * @param scriptVersionId
	 *            the scriptVersionId to set
	 */
	public void setScriptVersionId(String scriptVersionId) {
		this.scriptVersionId = scriptVersionId;
	}

	/**
	 * @return the operationMode
	 */
	public String getOperationMode() {
		return operationMode;
	}

	/**
	 * @param operationMode
	 *            the operationMode to set
	 */
	public void setOperationMode(String operationMode) {
		this.operationMode = operationMode;
	}

	/**
	 * Gets the value of the massDeploy property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isMassDeploy() {
		// Null and FALSE both give false, so the returned Boolean is never null even though the
		// field may be.
		return Boolean.TRUE.equals(massDeploy);
	}

	/**
	 * Sets the value of the massDeploy property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setMassDeploy(Boolean value) {
		this.massDeploy = value;
	}
	
	/**
	 * @return the dcVersion
	 */
	public String getDcVersion() {
		return dcVersion;
	}

	/**
	 * @param dcVersion  the dcVersion to set
	 */
	public void setDcVersion(String dcVersion) {
		this.dcVersion = dcVersion;
	}

	/*** (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// One line per field for logging; massDeploy prints the raw value, so a missing attribute
		// shows as null rather than false.
		builder.append("Configurations:" + System.lineSeparator());
		builder.append(" [" + System.lineSeparator());
		builder.append(" dcEnvName=");
		builder.append(dcEnvName + System.lineSeparator());
		builder.append(", dcUrl=");
		builder.append(dcUrl + System.lineSeparator());
		builder.append(", deployScriptName=");
		builder.append(deployScriptName + System.lineSeparator());
		builder.append(", massDeploy=");
		builder.append(massDeploy + System.lineSeparator());
		builder.append(", repo=");
		builder.append(repo + System.lineSeparator());
		builder.append(", site=");
		builder.append(site + System.lineSeparator());
		builder.append(", host=");
		builder.append(host + System.lineSeparator());
		builder.append(", dcEnvConfigId=");
		builder.append(dcEnvConfigId + System.lineSeparator());
		builder.append(", scriptVersionId=");
		builder.append(scriptVersionId + System.lineSeparator());
		builder.append(", operationMode=");
		builder.append(operationMode + System.lineSeparator());
		builder.append(", applications=");
		builder.append(applications + System.lineSeparator());
		builder.append(", dcVersion=");
		builder.append(dcVersion + System.lineSeparator());
		builder.append("]");
		return builder.toString();
	}
}

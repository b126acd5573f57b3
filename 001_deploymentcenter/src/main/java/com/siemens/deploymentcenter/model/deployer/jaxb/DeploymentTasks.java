package com.siemens.deploymentcenter.model.deployer.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Diese Klasse repräsentiert ein Element für Deployment tasks. Es enthält verschiedene Deployment-Vorgänge auf einer Site.
 * <br>
 * Die Elementen sind fast ähnlich zu DcEnvironment.
 *
 * <p>
 * Das folgende Schemafragment gibt an, welcher Inhalt in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="deploymentTasks">
 * 	&lt;complexContent>
 * 		&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * 			&lt;sequence>
 * 				&lt;element ref="{}repo" />
 * 				&lt;element ref="{}site" />
 * 				&lt;element ref="{}host" />
 * 				&lt;element ref="{}applications" />
 * 			&lt;/sequence>
 * 			&lt;attribute name="dcEnvName" type="{http://www.w3.org/2001/XMLSchema}string" />
 * 			&lt;attribute name="massDeploy" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 * 			&lt;attribute name="deployScriptName" type="{http://www.w3.org/2001/XMLSchema}string" />
 * 		&lt;/restriction>
 * 	&lt;/complexContent>
 * &lt;/complexType>
 *</pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "repo", "site", "host", "applications" })
@XmlRootElement(name = "deploymentTasks")
public class DeploymentTasks implements EnvironmentConfiguration {

	private static final long	serialVersionUID	= -4258500559904211849L;

	// Required in the schema but not enforced on unmarshal; the getters may return null.
	@XmlElement(required = true)
	protected Repo				repo;
	@XmlElement(required = true)
	protected Site				site;
	@XmlElement(required = true)
	protected Host				host;
	@XmlElement(required = true)
	protected Applications		applications;

	@XmlAttribute(name = "dcEnvName")
	protected String			dcEnvName;

	@XmlAttribute(name = "deployScriptName")
	protected String			deployScriptName;

	// Boxed to keep absence distinguishable; isMassDeploy maps null to false.
	@XmlAttribute(name = "massDeploy")
	protected Boolean			massDeploy;
	
	// Defaults to Boolean.FALSE when the attribute is absent, but an explicit
	// setScriptOrderCheck(null) makes the getter return null.
	@XmlAttribute(name = "scriptOrderCheck")
	protected Boolean			scriptOrderCheck = false;

	/**
	 * Gets the value of the repo property.
	 *
	 * @return possible object is {@link Repo }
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
	 */
	public void setRepo(final Repo value) {
		repo = value;
	}

	/**
	 * Gets the value of the site property.
	 *
	 * @return possible object is {@link Site }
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
	 */
	public void setSite(final Site value) {
		site = value;
	}

	/**
	 * Gets the value of the host property.
	 *
	 * @return possible object is {@link Host }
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
	 */
	public void setHost(final Host value) {
		host = value;
	}

	/**
	 * @return the applications
	 */
	public Applications getApplications() {
		return applications;
	}

	/**
	 * @param applications
	 *            the applications to set
	 */
	public void setApplications(final Applications applications) {
		this.applications = applications;
	}

	/**
	 * Gets the value of the dcEnvName property.
	 *
	 * @return possible object is {@link String }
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
	 */
	public void setDcEnvName(final String value) {
		dcEnvName = value;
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
	public void setDeployScriptName(final String deployScriptName) {
		this.deployScriptName = deployScriptName;
	}

	/**
	 * Gets the value of the massDeploy property.
	 *
	 * @return possible object is {@link Boolean }
	 */
	public Boolean isMassDeploy() {
		// Null-safe: a missing attribute yields false instead of null.
		return Boolean.TRUE.equals(massDeploy);
	}

	/**
	 * Sets the value of the massDeploy property.
	 *
	 * @param value
	 *            allowed object is {@link Boolean }
	 */
	public void setMassDeploy(final Boolean value) {
		massDeploy = value;
	}

	/**
	 * @return the scriptOrderCheck
	 */
	public Boolean getScriptOrderCheck() {
		// Unlike isMassDeploy, returns the raw field, so callers must handle null after a null was
		// set.
		return scriptOrderCheck;
	}

	/**
	 * @param scriptOrderCheck  the scriptOrderCheck to set
	 */
	public void setScriptOrderCheck(Boolean scriptOrderCheck) {
		this.scriptOrderCheck = scriptOrderCheck;
	}
	
	/*** (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Prints the raw massDeploy field, which may show null even when isMassDeploy returns
		// false.
		builder.append("DeploymentTasks: " + System.lineSeparator());
		builder.append("[" + System.lineSeparator());
		builder.append("dcEnvName=");
		builder.append(dcEnvName + System.lineSeparator());
		builder.append(", massDeploy=");
		builder.append(massDeploy +  System.lineSeparator());
		builder.append(", deployScriptName=");
		builder.append(deployScriptName +  System.lineSeparator());
		builder.append(", repo=");
		builder.append(repo +  System.lineSeparator());
		builder.append(", site=");
		builder.append(site  +  System.lineSeparator());
		builder.append(", host=");
		builder.append(host +  System.lineSeparator());
		builder.append(", applications=");
		builder.append(applications  +  System.lineSeparator());
		builder.append(", scriptOrderCheck=");
		builder.append(scriptOrderCheck  +  System.lineSeparator());
		builder.append("]");
		return builder.toString();
	}
	
}

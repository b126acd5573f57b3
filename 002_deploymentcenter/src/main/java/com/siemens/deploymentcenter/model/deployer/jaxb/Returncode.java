/*
 * JAXB bean for one returncode element of the diagnostics file; each of its three fields maps to
 * an XML attribute. AnalyseDiagnostic reads these beans to log every result and to collect the
 * names of the failed checks.
 */
package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This bean class holds one return code recorded for a diagnostic check: the exit code, its result
 * type (e.g. PASSED, FAILED) and the message, all as attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "returncode")
public class Returncode implements Serializable {

	private static final long serialVersionUID = 6059016327851637447L;

	@XmlAttribute(name = "code")
	protected String code;

	/**
	 * AnalyseDiagnostic compares this with FAILED while ignoring case; any other value, null
	 * included, counts as not failed.
	 */
	@XmlAttribute(name = "type")
	protected String type;

	/**
	 * Logged after "Corrective action: " when the type is failed, otherwise after a plain comma.
	 */
	@XmlAttribute(name = "message")
	protected String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Unset attributes print as null, e.g. Returncode [code=null, type=FAILED, message=null].
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Returncode [code=");
		builder.append(code);
		builder.append(", type=");
		builder.append(type);
		builder.append(", message=");
		builder.append(message);
		builder.append("]");
		return builder.toString();
	}

}

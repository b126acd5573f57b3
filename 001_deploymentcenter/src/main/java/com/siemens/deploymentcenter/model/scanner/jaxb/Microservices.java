/*
 * JAXB model bound to a hasMicroservices root element that holds a list of microservice children.
 * Unlike the other list holders here, the list is reached through a plain getter and setter, with
 * no lazy creation.
 */
package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains the microservice details.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "microservice" })
@XmlRootElement(name = "hasMicroservices")
public class Microservices implements Serializable {

	private static final long serialVersionUID = 1139988459876008763L;

	@XmlElement(required = true)
	protected List<Microservice> microservice;

	/**
	 * @return the microservice
	 */
	public List<Microservice> getMicroservice() {
		// Returns the stored reference as it is. This is null when no list was set or
		// unmarshalled, so callers must check before iterating or adding.
		return microservice;
	}

	/**
	 * @param microservice
	 *            the microservice to set
	 */
	public void setMicroservice(List<Microservice> microservice) {
		// Keeps the caller's list object itself, so later changes the caller makes to it show up
		// here.
		this.microservice = microservice;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PropertyContribution [microservice=");
		builder.append(microservice);
		builder.append("]");
		return builder.toString();
	}

}

package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Diese Klasse repräsentiert ein Element für die Software (Anwendungen).
 * 
 * <p>
 * Das folgende Schemafragment gibt an, welcher Inhalt in dieser Klasse
 * enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="applications">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}application" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "application" })
@XmlRootElement(name = "applications")
public class Applications implements Serializable {

	private static final long serialVersionUID = 3889466099764172548L;

	// Field stays null until first read via the getter or until unmarshalling fills it.
	protected List<Application> application;

	/**
	 * Gets the value of the application property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the application property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getApplication().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Application }
	 * 
	 * 
	 */
	public List<Application> getApplication() {
		// Lazily creates the list so callers never see null; an absent or empty application
		// sequence both yield an empty list.
		if (application == null) {
			application = new ArrayList<>();
		}
		return this.application;
	}

	
	
	/*** (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Applications [application=");
		builder.append(application);
		builder.append("]");
		return builder.toString();
	}
}

package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**

 * 
 * <p>
 * Java class for tokens complex type. The following schema fragment specifies
 * the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * <complexType name="tokens">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="token" maxOccurs="unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "token" })
@XmlRootElement(name = "tokens")
public class Tokens implements Serializable {
	private static final long serialVersionUID = -5964895324752847596L;

	// The schema wants one or more token elements, but this class accepts an empty list.
	@XmlElement(required = true)
	protected List<Token> token;

	/**
	 * Gets the value of the token property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the token property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getToken().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Token }
	 * 
	 */
	public List<Token> getToken() {
		// Callers always receive a live, non-null list and add tokens to it in place.
		if (token == null) {
			token = new ArrayList<Token>();
		}
		return this.token;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("Tokens [token=");
		// The whole list is printed with no length limit, unlike Tabs.
		builder.append(token);
		builder.append("]");
		return builder.toString();
	}

}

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
 * This class represents the root element of a host: the properties of the host's installation
 * root, such as Teamcenter_root_path.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}property" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "property"
})
@XmlRootElement(name = "root")
public class Root implements Serializable {

	private static final long serialVersionUID = 4236995417038567841L;

	// No annotation, so with FIELD access each entry maps to a repeated property element.
	protected List<Property> property;

	public List<Property> getProperty() {
		// Lazy creation gives callers a live, non-null list.
		if (property == null) {
			// Changes made through the returned list change this root directly. There is no
			// setter, so adding to this list is the only way to fill it in code.
			property = new ArrayList<Property>();
		}
		return this.property;
	}

	@Override
	public String toString() {
		// This reads the field, not getProperty(), so logging does not create the list. A root
		// with no property children prints "property=null".
		return "Root [property=" + property + "]";
	}

}

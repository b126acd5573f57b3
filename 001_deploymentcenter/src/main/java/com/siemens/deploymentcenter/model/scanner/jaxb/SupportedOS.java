package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}os" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "os" })
@XmlRootElement(name="supportedOS")
public class SupportedOS implements Serializable {

  // Keep constant so serialized instances stay readable.
  private static final long serialVersionUID = -3309107112739738746L;
	@XmlElement(required = true)
	protected List<Os> os;

	/**
	 * Gets the value of the os property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the os property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Os }
	 * 
	 * 
	 */
	public List<Os> getOs() {
		// Lazy creation gives callers a non-null, live list that they can add to.
		if (os == null) {
			os = new ArrayList<Os>();
		}
		return this.os;
	}

	@Override
  public String toString() {
	  StringBuilder builder = new StringBuilder();
	  builder.append("SupportedOS [os=");
	  // Prints "null" when the list was never created.
	  builder.append(os);
	  builder.append("]");
	  return builder.toString();
  }
	
	

}

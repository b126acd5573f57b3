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
 *         &lt;element ref="{}referenceProperty" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "referenceProperty" })
@XmlRootElement(name="referencePropertyContribution")
public class ReferencePropertyContribution implements Serializable {

	// Keep constant so serialized instances stay readable.
	private static final long serialVersionUID = 4333686265269270895L;

	// The schema requires at least one referenceProperty, but an unmarshalled document with none
	// leaves this null until the getter is called.
	@XmlElement(required = true)
	protected List<ReferenceProperty> referenceProperty;

	/**
	 * Gets the value of the referenceProperty property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the referenceProperty property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getReferenceProperty().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ReferenceProperty }
	 * 
	 * 
	 */
	public List<ReferenceProperty> getReferenceProperty() {
		// Lazy creation means callers always get a non-null list and may add to it directly; the
		// list is shared, not copied.
		if (referenceProperty == null) {
			referenceProperty = new ArrayList<ReferenceProperty>();
		}
		return this.referenceProperty;
	}

	@Override
  public String toString() {
	  StringBuilder builder = new StringBuilder();
	  builder.append("ReferencePropertyContribution [referenceProperty=");
	  // Reads the field directly, so this prints "null" when the getter has never been called.
	  builder.append(referenceProperty);
	  builder.append("]");
	  return builder.toString();
  }
	
	
	

}

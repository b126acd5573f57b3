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
 *         &lt;element ref="{}target" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "target" })
@XmlRootElement(name="update")
public class Update implements Serializable {


  // Keep constant so serialized instances stay readable.
  private static final long serialVersionUID = 6208312822238996052L;
	// Holds targets in document order; null until the getter or unmarshalling sets it.
	@XmlElement(required = true)
	protected List<Target> target;

	/**
	 * Gets the value of the target property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the target property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTarget().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Target }
	 * 
	 * 
	 */
	public List<Target> getTarget() {
		// Lazy creation means the returned list is never null and is shared with this object.
		if (target == null) {
			target = new ArrayList<Target>();
		}
		return this.target;
	}

	@Override
  public String toString() {
	  StringBuilder builder = new StringBuilder();
	  builder.append("Update [target=");
	  // Prints "null" when the list was never created.
	  builder.append(target);
	  builder.append("]");
	  return builder.toString();
  }
	
	

}

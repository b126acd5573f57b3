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
 * Java class for tabs complex type. The following schema fragment specifies
 * the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * <complexType name="tabs">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="tab" maxOccurs="unbounded"/>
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
@XmlType(name = "", propOrder = { "tab" })
@XmlRootElement(name = "tabs")
public class Tabs implements Serializable {
	private static final long serialVersionUID = -4180850917030611606L;

	// Unmarshalling fills this list in document order, and marshalling writes it back in the same
	// order.
	@XmlElement(required = true)
	protected List<Tab> tab;

	/**
	 * Gets the value of the tab property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the tab property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTab().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Tab }
	 * 
	 * 
	 */
	public List<Tab> getTab() {
		// Lazily creating the list means getTab never returns null, and callers mutate this same
		// instance.
		if (tab == null) {
			tab = new ArrayList<Tab>();
		}
		return this.tab;
	}

	@Override
	public String toString() {
		// Limits output to the first five tabs, so for eight tabs only the items at indexes 0 to 4
		// are shown.
		final int maxLen = 5;
		final StringBuilder builder = new StringBuilder();
		builder.append("Tabs [tab=");
		// subList returns a view of the list and min keeps the end index within bounds; an empty
		// list prints "[]" and a null list prints "null".
		builder.append(tab != null ? this.tab.subList(0, Math.min(tab.size(), maxLen)) : null);
		builder.append("]");
		return builder.toString();
	}

}

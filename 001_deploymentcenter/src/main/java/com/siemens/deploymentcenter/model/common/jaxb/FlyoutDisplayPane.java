/*
 * Binds a flyoutDisplayPane XML element that wraps exactly one displaySections element. JAXB reads
 * and writes it through the field, and it is exposed by a plain getter and setter.
 */
package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <xs:element name="flyoutDisplayPane">
 *        <xs:complexType>
 *             <xs:sequence>
 *                  <xs:element ref="displaySections"/>
 *             </xs:sequence>
 *        </xs:complexType>
 *   </xs:element>
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
                "displaySections"
})

@XmlRootElement(name = "flyoutDisplayPane")

public class FlyoutDisplayPane implements Serializable{
	
	private static final long serialVersionUID = 8242629162414991448L;
	// required=true marks the element as mandatory in a schema generated from this class. The
	// getter still returns null when no value was set, because nothing is created lazily here,
	// unlike the list getters in DisplayStyle.
	@XmlElement(required = true)
	protected DisplaySections displaySections;
	
	public DisplaySections getDisplaySections() {
		return displaySections;
	}
	public void setDisplaySections(DisplaySections displaySections) {
		this.displaySections = displaySections;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FlyoutDisplayPane [displaySections=");
		builder.append(displaySections);
		builder.append("]");
		return builder.toString();
	}	

}

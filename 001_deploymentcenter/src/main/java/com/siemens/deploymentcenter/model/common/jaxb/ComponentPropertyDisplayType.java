package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** class to map the componentPropertyDisplayType xml attributes
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "refObject" })
@XmlRootElement(name = "componentPropertyDisplayType")
public class ComponentPropertyDisplayType implements Serializable {

	// Changing this value makes instances serialized with the old value fail to deserialize.
	private static final long serialVersionUID = -3917530088748034859L;

	// JAXB reads and writes fields directly here (FIELD access), so the setters are not called
	// while unmarshalling.
	@XmlElement(required = true)
	protected RefObject refObject; // property object within componentPropertyDisplays
	@XmlAttribute(name = "id")
	protected String id; // property id
	// Kept as raw text, so no value is checked or converted when it is parsed.
	@XmlAttribute(name = "quickView")
	protected String quickView; //indicates whether a property is visible in the quickview or not

	/** @return the refObject */
	public RefObject getRefObject() {
		return refObject;
	}

	/** @param value the refObject to set */
	public void setRefObject(RefObject value) {
		this.refObject = value;
	}

	/** @return the id */
	public String getId() {
		return id;
	}

	/** @param value the id to set */
	public void setId(String value) {
		this.id = value;
	}

	/** @return the quickView */
	public String getQuickView() {
		return quickView;
	}

	/** @param value the quickView to set */
	public void setQuickView(String value) {
		this.quickView = value;
	}

	// Appends refObject through its own toString, so its output nests inside this one.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ComponentPropertyDisplayType [refObject=");
		builder.append(refObject);
		builder.append(", id=");
		builder.append(id);
		builder.append(", quickView=");
		builder.append(quickView);
		builder.append("]");
		return builder.toString();
	}

}

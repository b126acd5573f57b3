package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class ReferencePropertyGroup, represents the
 * referencePropertyGroup element.
 *
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "property", "referenceProperty", "propertySubGroup" })
@XmlRootElement(name = "referencePropertyGroup")
public class ReferencePropertyGroup implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -3686961851594232120L;

	/** The property. */
	protected List<Property> property;

	/** The reference property. */
	protected List<ReferenceProperty> referenceProperty;

	/** The property sub group. */
	protected List<PropertySubGroup> propertySubGroup;

	/** The id. */
	@XmlAttribute(name = "id")
	protected String id;
	
	// The displayName attribute is optional, and its getter returns null when it is absent.
	@XmlAttribute(name = "displayName")
    protected String displayName;
	
	/** The quick view. */
	@XmlAttribute(name = "quickView")
	protected String quickView;

	/** The sequence. */
	@XmlAttribute(name = "sequence")
	protected String sequence;

	// This optional attribute is stored exactly as written in the XML and has no default.
	@XmlAttribute(name = "conditionId")
	protected String conditionId;

	/**
	 * Gets the value of the property property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the property property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getProperty().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Property }
	 * 
	 * 
	 * @return the property
	 */
	public List<Property> getProperty() {
		if (property == null) {
			property = new ArrayList<>();
		}
		return this.property;
	}

	/**
	 * Gets the value of the referenceProperty property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the referenceProperty property.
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
	 * @return the reference property
	 */
	public List<ReferenceProperty> getReferenceProperty() {
		if (referenceProperty == null) {
			referenceProperty = new ArrayList<>();
		}
		return this.referenceProperty;
	}

	/**
	 * Gets the value of the propertySubGroup property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the propertySubGroup property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPropertySubGroup().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PropertySubGroup }
	 * 
	 * 
	 * @return the property sub group
	 */
	public List<PropertySubGroup> getPropertySubGroup() {
		if (propertySubGroup == null) {
			propertySubGroup = new ArrayList<>();
		}
		return this.propertySubGroup;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Gets the value of the quickView property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getQuickView() {
		return quickView;
	}

	/**
	 * Sets the value of the quickView property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setQuickView(String value) {
		this.quickView = value;
	}

	/**
	 * Gets the value of the sequence property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSequence() {
		// When no sequence is given the getter returns "2147483647", the largest int, so any sort
		// on this value puts unsequenced groups after numbered ones.
		if (sequence == null) {
			return String.valueOf(Integer.MAX_VALUE);
		}
		return sequence;
	}

	/**
	 * Sets the value of the sequence property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSequence(String value) {
		this.sequence = value;
	}

	public String getConditionId() {
		return conditionId;
	}

	public void setConditionId(String conditionId) {
		this.conditionId = conditionId;
	}

	/**
	 * Returns a string representation of the object. In general, the
	 * <code>toString</code> method returns a string that "textually represents"
	 * this object. The result should be a concise but informative representation
	 * that is easy for a person to read.
	 *
	 * @return a string representation of the object.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The output leaves out propertySubGroup, displayName and conditionId, and shows the raw
		// sequence field, which may be null, rather than the getter's default.
		builder.append("referencePropertyGroup [id=");
		builder.append(id);
		builder.append(", referenceProperty=");
		builder.append(referenceProperty);
		builder.append(", property=");
		builder.append(property);
		builder.append(", quickView=");
		builder.append(quickView);
		builder.append(", sequence=");
		builder.append(sequence);
		builder.append("]");
		return builder.toString();
	}

}

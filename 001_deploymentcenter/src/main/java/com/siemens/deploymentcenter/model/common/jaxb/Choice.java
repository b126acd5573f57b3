package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}property" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}referenceProperty" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}propertyGroup" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}propertySubGroup" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}referencePropertyGroup" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}tableSection" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.siemens.com/deploymentcenter/model/common/jaxb}treeListSection" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="conditionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"property", "referenceProperty", "propertyGroup",
		"propertySubGroup", "referencePropertyGroup", "tableSection", "treeListSection"})
@XmlRootElement(name = "choice")
public class Choice implements Serializable {

	// Changing this value makes previously serialized instances unreadable.
	private static final long serialVersionUID = -3024333600585519761L;
	// property must occur at least once per the schema, though only schema validation enforces it.
	// Under FIELD access the fields below without annotations are still mapped, each as an element
	// named after the field.
	@XmlElement(required = true)
	protected List<Property> property;
	protected List<ReferenceProperty> referenceProperty;
	protected List<PropertyGroup> propertyGroup;
	protected List<PropertySubGroup> propertySubGroup;
	protected List<ReferencePropertyGroup> referencePropertyGroup;
	protected List<TableSection> tableSection;
	// Mapped like the others and last in propOrder, so tree list sections are written after table
	// sections.
	protected List<TreeListSection> treeListSection;

	// Optional attributes, null when the document omits them.
	@XmlAttribute(name = "value")
	protected String value;

	@XmlAttribute(name = "conditionId")
	protected String conditionId;

	/**
	 * Gets the value of the property property.
	 *
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is why
	 * there is not a <CODE>set</CODE> method for the property property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getProperty().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list {@link Property }
	 *
	 *
	 */
	public List<Property> getProperty() {
		// Created on first access so callers never get null. The same lazy pattern applies to
		// every list getter in this class, and additions are kept in this object.
		if (property == null) {
			property = new ArrayList<Property>();
		}
		return this.property;
	}

	/**
	 * Gets the value of the referenceProperty property.
	 *
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is why
	 * there is not a <CODE>set</CODE> method for the referenceProperty property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getReferenceProperty().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list {@link ReferenceProperty }
	 *
	 *
	 */
	public List<ReferenceProperty> getReferenceProperty() {
		if (referenceProperty == null) {
			referenceProperty = new ArrayList<ReferenceProperty>();
		}
		return this.referenceProperty;
	}

	/**
	 * Gets the value of the propertyGroup property.
	 *
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is why
	 * there is not a <CODE>set</CODE> method for the propertyGroup property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getPropertyGroup().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list {@link PropertyGroup }
	 *
	 *
	 */
	public List<PropertyGroup> getPropertyGroup() {
		if (propertyGroup == null) {
			propertyGroup = new ArrayList<PropertyGroup>();
		}
		return this.propertyGroup;
	}

	/**
	 * Gets the value of the propertySubGroup property.
	 *
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is why
	 * there is not a <CODE>set</CODE> method for the propertySubGroup property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getPropertySubGroup().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list {@link PropertySubGroup }
	 *
	 *
	 */
	public List<PropertySubGroup> getPropertySubGroup() {
		if (propertySubGroup == null) {
			propertySubGroup = new ArrayList<PropertySubGroup>();
		}
		return this.propertySubGroup;
	}

	/**
	 * Gets the value of the referencePropertyGroup property.
	 *
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is why
	 * there is not a <CODE>set</CODE> method for the referencePropertyGroup property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getReferencePropertyGroup().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list {@link ReferencePropertyGroup }
	 *
	 *
	 */
	public List<ReferencePropertyGroup> getReferencePropertyGroup() {
		if (referencePropertyGroup == null) {
			referencePropertyGroup = new ArrayList<ReferencePropertyGroup>();
		}
		return this.referencePropertyGroup;
	}

	/**
	 * Gets the value of the tableSection property.
	 *
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is why
	 * there is not a <CODE>set</CODE> method for the tableSection property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getTableSection().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list {@link TableSection }
	 *
	 *
	 */
	public List<TableSection> getTableSection() {
		if (tableSection == null) {
			tableSection = new ArrayList<TableSection>();
		}
		return this.tableSection;
	}

	// Lazily created like the other lists and never returns null. Unlike them, it carries no
	// descriptive comment.
	public List<TreeListSection> getTreeListSection() {
		if (treeListSection == null) {
			treeListSection = new ArrayList<TreeListSection>();
		}
		return this.treeListSection;
	}

	/**
	 * Gets the value of the conditionId property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getConditionId() {
		return conditionId;
	}

	/**
	 * Sets the value of the conditionId property.
	 *
	 * @param conditionId allowed object is {@link String }
	 *
	 */
	public void setConditionId(String conditionId) {
		this.conditionId = conditionId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	// Reads fields directly, so lists never accessed print "null" and printing creates none of
	// them. The order differs from propOrder. tableSection is labelled "table", and
	// treeListSection is left out of the output.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Choice [property=");
		builder.append(property);
		builder.append(", conditionId=");
		builder.append(conditionId);
		builder.append(", value=");
		builder.append(value);
		builder.append(", referenceProperty=");
		builder.append(referenceProperty);
		builder.append(", referencePropertyGroup=");
		builder.append(referencePropertyGroup);
		builder.append(", propertyGroup=");
		builder.append(propertyGroup);
		builder.append(", propertySubGroup=");
		builder.append(propertySubGroup);
		builder.append(", table=");
		builder.append(tableSection);
		builder.append("]");
		return builder.toString();
	}
}

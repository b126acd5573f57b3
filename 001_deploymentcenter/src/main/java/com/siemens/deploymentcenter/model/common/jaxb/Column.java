package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="suffix" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="template" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="visible" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="width" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="format" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="prefix" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sortOrder" type="{http://www.w3.org/2001/XMLSchema}string" />
 * 	     &lt;attribute name="sortPriority" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"value"})
@XmlRootElement(name = "column")
public class Column implements Serializable {

	// Changing this value makes previously serialized instances unreadable.
	private static final long serialVersionUID = -6231095687251186863L;

	// The element's text content binds here. A class with an @XmlValue field may map its other
	// fields only as attributes, never as child elements.
	@XmlValue
	protected String value;
	// Attribute names default to the field names, so renaming a field renames the XML attribute.
	@XmlAttribute(required = true)
	protected String id;
	@XmlAttribute
	protected String template;
	@XmlAttribute
	protected String visible;
	@XmlAttribute
	protected String suffix;
	@XmlAttribute
	protected String format;
	@XmlAttribute
	protected String prefix;
	@XmlAttribute
	protected String sortOrder;
	@XmlAttribute
	protected String sortPriority;
	@XmlAttribute
	protected String width;
	// editable, enableColumnMenu and enableSorting are primitive booleans. An absent attribute
	// leaves them false, and marshalling always writes them.
	@XmlAttribute
	protected boolean editable;
	@XmlAttribute
	protected String cellClass;
	@XmlAttribute
	protected String cellEditableCondition;
	@XmlAttribute
	protected boolean enableColumnMenu;
	@XmlAttribute
	protected boolean enableSorting;


	/**
	 * Gets the value of the width property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWidth() {
		return width;
	}

	// Returns "" instead of null without storing it, so marshalling still omits the attribute and
	// toString shows null.
	public String getCellClass() {
		if (cellClass == null) {
			return "";
		}
		return cellClass;
	}

	/**
	 * Gets the value of the visible property, "true" when unset.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVisible() {
		// The default is not written back. The field stays null, so marshalling omits the
		// attribute and toString prints null. The value is text, so callers compare strings, e.g.
		// "true" or "false".
		if (visible == null) {
			return "true";
		} else {
			return visible;
		}
	}

	/**
	 * Gets the value of the sortOrder property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSortOrder() {
		return sortOrder;
	}

	/**
	 * Sets the value of the sortOrder property.
	 * 
	 * @param sortOrder
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * Gets the value of the sortPriority property, initializing it to "0" when unset.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSortPriority() {
		// Writing the default into the field means that after one read, marshalling emits
		// sortPriority="0" and toString shows 0 where it showed null before.
		if (sortPriority == null) {
			sortPriority = "0";
		}
		return sortPriority;
	}

	/**
	 * Sets the value of the sortPriority property.
	 * 
	 * @param sortPriority
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSortPriority(String sortPriority) {
		this.sortPriority = sortPriority;
	}

	/**
	 * Sets the value of the visible property.
	 * 
	 * @param visible
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVisible(String visible) {
		this.visible = visible;
	}

	/**
	 * Gets the value of the template property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTemplate() {
		return template;
	}

	/**
	 * Sets the value of the template property.
	 * 
	 * @param template
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTemplate(String template) {
		this.template = template;
	}

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue(String value) {
		this.value = value;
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

	/**
	 * Gets the value of the suffix property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSuffix() {
		return suffix;
	}

	/**
	 * Sets the value of the suffix property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSuffix(String value) {
		this.suffix = value;
	}

	/**
	 * Gets the value of the format property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * Sets the value of the format property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFormat(String value) {
		this.format = value;
	}

	/**
	 * Gets the value of the prefix property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * Sets the value of the prefix property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPrefix(String value) {
		this.prefix = value;
	}


	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

    public void setCellClass(String cellClass) {
        this.cellClass = cellClass;
    }

	public String getCellEditableCondition() {  
	    return cellEditableCondition;  
	}

	/**
	 * Sets the value of the cellEditableCondition property.
	 *
	 * @param cellEditableCondition
	 *			allowed object is {@link String }
	 *
	 */
	public void setCellEditableCondition(String cellEditableCondition) {
		this.cellEditableCondition = cellEditableCondition;
	}

	public boolean isEnableColumnMenu() {
		return enableColumnMenu;
	}

	public void setEnableColumnMenu(boolean enableColumnMenu) {
		this.enableColumnMenu = enableColumnMenu;
	}

	public boolean isEnableSorting() {
		return enableSorting;
	}

	public void setEnableSorting(boolean enableSorting) {
		this.enableSorting = enableSorting;
	}

	// Prints raw fields, so visible, cellClass and sortPriority may show null where their getters
	// return defaults. enableColumnMenu and enableSorting are not printed.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Column [value=");
		builder.append(value);
		builder.append(", id=");
		builder.append(id);
		builder.append(", suffix=");
		builder.append(suffix);
		builder.append(", template=");
		builder.append(template);
		builder.append(", visible=");
		builder.append(visible);
		builder.append(", width=");
		builder.append(width);
		builder.append(", format=");
		builder.append(format);
		builder.append(", prefix=");
		builder.append(prefix);
		builder.append(", sortOrder=");
		builder.append(sortOrder);
		builder.append(", sortPriority=");
		builder.append(sortPriority);
		builder.append(", editable=");
		builder.append(editable);
        builder.append(", cellClass=");
        builder.append(cellClass);
        builder.append(", cellEditableCondition=");
        builder.append(cellEditableCondition);
		builder.append("]");
		return builder.toString();
	}

}

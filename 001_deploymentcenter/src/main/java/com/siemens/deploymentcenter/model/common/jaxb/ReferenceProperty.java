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
 * The Class ReferenceProperty, represents the referenceProperty element.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "options", "choice" })
@XmlRootElement(name = "referenceProperty")
public class ReferenceProperty implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 3038865576547262382L;

	/** The options. */
	protected Options options;

	/** The choice. */
	protected List<Choice> choice;

	/** The id. */
	@XmlAttribute(name = "id", required = true)
	protected String id;

	/** The value. */
	@XmlAttribute(name = "value")
	protected String value;

	/** The suffix. */
	@XmlAttribute(name = "suffix")
	protected String suffix;

	/** The prefix. */
	@XmlAttribute(name = "prefix")
	protected String prefix;

	/** The format. */
	@XmlAttribute(name = "format")
	protected Formats format;

	/** The reacting. */
	@XmlAttribute(name = "reacting")
	protected String reacting;

	/** The max length. */
	@XmlAttribute(name = "maxLength")
	protected String maxLength;

	/** The size. */
	@XmlAttribute(name = "size")
	protected String size;

	/** The icon. */
	@XmlAttribute(name = "icon")
	protected String icon;

	/** The description. */
	@XmlAttribute(name = "description")
	protected String description;

	/**
	 * Gets the value of the options property.
	 * 
	 * @return possible object is {@link Options }
	 * 
	 */
	public Options getOptions() {
		return options;
	}

	/**
	 * Sets the value of the options property.
	 * 
	 * @param value
	 *            allowed object is {@link Options }
	 * 
	 */
	public void setOptions(Options value) {
		this.options = value;
	}

	/**
	 * Gets the value of the choice property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the choice property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getChoice().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Choice }
	 * 
	 * 
	 * @return the choice
	 */
	public List<Choice> getChoice() {
		if (choice == null) {
			choice = new ArrayList<>();
		}
		return this.choice;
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
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue() {
		// When the attribute is absent this returns the four-character text "null", not a Java
		// null. Callers cannot tell it apart from an attribute literally set to that text.
		if (value == null) {
			return "null";
		}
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

	/**
	 * Gets the value of the format property.
	 * 
	 * @return possible object is {@link Formats }
	 * 
	 */
	public Formats getFormat() {
		// When no format is given the getter falls back to TEXT, so it never returns null.
		if (format == null) {
			return Formats.TEXT;
		}
		return format;
	}

	/**
	 * Sets the value of the format property.
	 * 
	 * @param value
	 *            allowed object is {@link Formats }
	 * 
	 */
	public void setFormat(Formats value) {
		this.format = value;
	}

	/**
	 * Gets the value of the reacting property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReacting() {
		// An absent attribute reads as the text "false". Other values are returned as given, with
		// no check that they parse as a boolean.
		if (reacting == null) {
			return "false";
		}
		return reacting;
	}

	/**
	 * Sets the value of the reacting property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReacting(String value) {
		this.reacting = value;
	}

	/**
	 * Gets the value of the maxLength property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMaxLength() {
		// The length is kept as raw attribute text and never checked to be numeric.
		return maxLength;
	}

	/**
	 * Sets the value of the maxLength property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMaxLength(String value) {
		this.maxLength = value;
	}

	/**
	 * Gets the value of the size property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSize() {
		return size;
	}

	/**
	 * Sets the value of the size property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSize(String value) {
		this.size = value;
	}

	/**
	 * Gets the value of the icon property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * Sets the value of the icon property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIcon(String value) {
		this.icon = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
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
		// The label reads "Property" even though this is a ReferenceProperty, and value and
		// reacting are left out of the output.
		builder.append("Property [options=");
		builder.append(options);
		builder.append(", id=");
		builder.append(id);
		builder.append(", suffix=");
		builder.append(suffix);
		builder.append(", prefix=");
		builder.append(prefix);
		builder.append(", format=");
		builder.append(format);
		builder.append(", choice=");
		builder.append(choice);
		builder.append(", maxLength=");
		builder.append(maxLength);
		builder.append(", size=");
		builder.append(size);
		builder.append(", icon=");
		builder.append(icon);
		builder.append(", description=");
		builder.append(description);
		builder.append("]");
		return builder.toString();
	}

}

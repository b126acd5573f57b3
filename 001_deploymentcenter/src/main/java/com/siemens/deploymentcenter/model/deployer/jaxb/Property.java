package com.siemens.deploymentcenter.model.deployer.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * This class represents one property of a component or of the host root.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="alias" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="watcher" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="rename" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * <property name="Teamcenter_root_path" value="/opt/tc"/>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "property")
public class Property implements Serializable {

	private static final long serialVersionUID = -8520685555399650792L;

	/**
	 * With FIELD access, JAXB fills these fields directly. Most have no setter, so in code they
	 * are only ever set by unmarshalling.
	 */
	@XmlAttribute(name = "name")
	protected String name;
	/**
	 * Kept as the raw attribute string. value="" stays an empty string, unlike an absent
	 * attribute, which leaves null.
	 */
	@XmlAttribute(name = "value")
	protected String value;
	// Compared with "password", "Directory" and "InstallDirectory" by the deployer.
	@XmlAttribute(name = "type")
	protected String type;
	@XmlAttribute(name = "alias")
	protected String alias;
	// Boxed, so an absent attribute stays null and counts as not watched.
	@XmlAttribute(name = "watcher")
	protected Boolean watcher;
	// The former name of a renamed property; the PropertyModified Ant condition reads it from the
	// deployment tasks file.
	@XmlAttribute(name = "rename")
	protected String rename;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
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
		// value is the only attribute of this class with a setter. Name, type, alias, watcher and
		// rename change only through unmarshalling.
		this.value = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Gets the value of the alias property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * Gets the value of the watcher property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean getWatcher() {
		// This may return null. Unboxing it directly, for example in an if, throws
		// NullPointerException when the attribute is absent. Boolean.TRUE.equals(getWatcher())
		// avoids that.
		return watcher;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Property [name=");
		builder.append(name);
		builder.append(", value=");
		builder.append(value);
		builder.append(", type=");
		builder.append(type);
		builder.append(", alias=");
		builder.append(alias);
		builder.append(", watcher=");
		builder.append(watcher);
		builder.append(", rename=");
		builder.append(rename);
		builder.append("]");
		return builder.toString();
	}

}

package com.siemens.deploymentcenter.model.scanner.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly; unusedValue is the only child element and the other three values are
 * attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "unusedValue" })
@XmlRootElement(name = "packageSupportedOperation")
public class PackageSupportedOperation implements ScannableComponent {
	
	// Serial form version for Java serialization of this class.
	private static final long serialVersionUID = -1128638035428343141L;

	// The empty namespace keeps this element unqualified whatever the package default namespace
	// is; required only affects generated schema, not unmarshalling checks.
	@XmlElement(namespace = "", required = true)
    protected String unusedValue;
    // Optional attribute; null when absent from the input.
    @XmlAttribute(name = "id")
    protected Long id;
    @XmlAttribute(name = "packageName")
    protected String packageName;
    // Stored as a free string; no set of allowed values is checked here.
    @XmlAttribute(name = "operationType")
    protected String operationType;

    /**
     * Gets the value of the unusedValue property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUnusedValue() {
        return unusedValue;
    }

    /**
     * Sets the value of the unusedValue property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setUnusedValue(String value) {
        this.unusedValue = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setId(Long value) {
        this.id = value;
    }

    /**
     * Gets the value of the packageName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Sets the value of the packageName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPackageName(String value) {
        this.packageName = value;
    }

    /**
     * Gets the value of the operationType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOperationType() {
        return operationType;
    }

    /**
     * Sets the value of the operationType property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setOperationType(String value) {
        this.operationType = value;
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// operationType is not included in this output.
		StringBuilder builder = new StringBuilder();
		builder.append("PackageSupportedOperation [unusedValue=");
		builder.append(unusedValue);
		builder.append(", id=");
		builder.append(id);
		builder.append(", packageName=");
		builder.append(packageName);
		builder.append("]");
		return builder.toString();
	}

}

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
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "options", "choice", "tableSection" , "treeListSection" })
@XmlRootElement(name = "property")
public class Property implements Serializable
{
    // Fixed serial version; the field set below is its serialized form.
    private static final long   serialVersionUID  = 6787849082701699027L;
    // options, choice, tableSection and treeListSection are the child elements, marshalled in
    // propOrder order rather than declaration order.
    protected Options           options;
    protected List<Choice>      choice;
    // The only required attribute; every other attribute stays null when absent.
    @XmlAttribute(required = true)
    protected String            id;
    @XmlAttribute
    protected String            value;
    @XmlAttribute
    protected String            suffix;
    @XmlAttribute
    protected String            prefix;
    // Bound as an attribute, so Formats must map to a simple XML value.
    @XmlAttribute
    protected Formats           format;
    // Kept as text; parsing into a number is left to callers, which must handle non-numeric or
    // missing values.
    @XmlAttribute(name = "maxLength")
    protected String            maxLength;
    @XmlAttribute(name = "size")
    protected String            size;
    @XmlAttribute(name = "icon")
    protected String            icon;
    @XmlAttribute(name = "description")
    protected String            description;
    @XmlAttribute(name = "reacting")
    protected String            reacting;
    @XmlAttribute(name="overrideDisplayName")
    protected String            overrideDisplayName;
    @XmlAttribute(name="conditionId")
    protected String            conditionId;
    
    // Element fields with no annotation are bound by field access under the default element name.
    protected TreeListSection  treeListSection;
    protected TableSection tableSection;
    
    public String getReacting() {
        return reacting;
    }

    public void setReacting(final String reacting) {
        this.reacting = reacting;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }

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
    public void setOptions(final Options value) {
        options = value;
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
    public void setId(final String value) {
        id = value;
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
    public void setSuffix(final String value) {
        suffix = value;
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
    public void setPrefix(final String value) {
        prefix = value;
    }

    /**
     * Gets the value of the format property, defaulting to {@link Formats#TEXT}.
     *
     * @return possible object is {@link Formats }
     *
     */
    public Formats getFormat() {
        // An absent format reads as TEXT, and the default is stored on first call, so later
        // marshalling writes format="TEXT" even though the input had none.
        if (format == null) {
            format = Formats.TEXT;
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
    public void setFormat(final Formats value) {
        format = value;
    }

    /**
     * Gets the value of the maxLength property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMaxLength() {
        return maxLength;
    }

    /**
     * Sets the value of the maxLength property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setMaxLength(final String value) {
        maxLength = value;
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
    public void setSize(final String value) {
        size = value;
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
    public void setIcon(final String value) {
        icon = value;
    }

    /**
     * Gets the value of the choice property.
     *
     */

    public List<Choice> getChoice() {
        // Lazily creates the list and returns it live; there is no setter, so callers add to it
        // directly.
        if (choice == null) {
            choice = new ArrayList<>();
        }
        return choice;
    }

    /**
     * @return the overrideDisplayName
     */
    public String getOverrideDisplayName() {
        return overrideDisplayName;
    }

    /**
     * @param overrideDisplayName the overrideDisplayName to set
     */
    public void setOverrideDisplayName(final String overrideDisplayName) {
        this.overrideDisplayName = overrideDisplayName;
    }

    /**
     * @return the conditionId
     */
    public String getConditionId() {
        return conditionId;
    }

    /**
     * @param conditionId the conditionId to set
     */
    public void setConditionId(final String conditionId) {
        this.conditionId = conditionId;
    }

    /**
     * @return the treeListSection
     */
    public TreeListSection getTreeListSection() {
        return treeListSection;
    }

    /**
     * @param treeListSection the treeListSection to set
     */
    public void setTreeListSection(final TreeListSection treeListSection) {
        this.treeListSection = treeListSection;
    }
    
    /**
     * @return the tableSection
     */
    public TableSection getTableSection() {
        return tableSection;
    }

    /**
     * @param tableSection the tableSection to set
     */
    public void setTableSection(final TableSection tableSection) {
        this.tableSection = tableSection;
    }
    
    // Prints the raw format field, which is null until getFormat has run, and leaves out value,
    // reacting and both sections.
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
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
        builder.append(", overrideDisplayName=");
        builder.append(overrideDisplayName);
        builder.append(", conditionId=");
        builder.append(conditionId);
        builder.append("]");
        return builder.toString();
    }
}

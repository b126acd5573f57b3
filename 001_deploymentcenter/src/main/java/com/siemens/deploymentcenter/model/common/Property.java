package com.siemens.deploymentcenter.model.common;

import com.siemens.deploymentcenter.common.util.DCStringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Model for representation configuration element property
 */
public class Property implements Serializable {

    /**
     * This is the serialized form's version id. It holds the same number as the one in
     * PropertyGroup. Changing it makes earlier serialized Property objects unreadable.
     */
    private static final long serialVersionUID = -42475865496092292L;

    /**
     * Property identifier
     */
    @NotNull
    @Size(min = 2, max = 30)
    private String id = null;
    /**
     * Property label
     */
    private String label = null;
    /**
     * Property value
     */
    @NotNull
    private String value = null;

    /**
     * mapValueSupported returns true if category doesn't contain duplicate property names/ids.
     */
    private boolean mapValueSupported = false;
    /**
     * mapValue holds list of property values mapped to property name/id.
     */
    private Map<String, String> mapValue = null;

    /**
     * refValue is used to keep reference of value from Reference object Attribute
     */
    private String refValue = null;

    /**
     * refPropDefaultValue is used to keep default reference value
     */
    private String refPropDefaultValue = null;

    /**
     * icon a icon that represent property value
     */
    private String icon = null;

    /**
     * valueIcon a value that represent icon
     */
    private boolean valueIcon = false;

    /**
     * iconType a value that represent icon resource type
     */
    private String iconType = null;

    /**
     * editable indicate property value editable by user
     */
    private boolean editable = false;
    /**
     * multiLine indicate property value allows multiple lines
     */
    private boolean multiLine = false;
    /**
     * maxLength indicate property value maxLength
     */
    private int maxLength = 0;
    /**
     * size indicate property valueFiled size
     */
    private int size = 0;
    /**
     * disabled indicate property value enabled on view page
     */
    private boolean disabled = false;
    /**
     * type indicate property value type
     */
    private String type = null;

    /**
     * options holds a list of all possible configured options.
     */
    private List<Option> options = null;

    /**
     * Item Description
     */
    private String description = null;

    /**
     * refObject indicate to which referenced component view the property belongs to
     * only used when more than one referenced component views
     */
    private String refObject = null;

    /**
     * fieldName Attribute to control UI type on view page
     */
    private String fieldName = null;

    /**
     * reacting indicate if a property editable only after all chang operations are
     * done in view page
     */
    private boolean reacting = false;
    /**
     * runtimeValue keep current runtime value of property
     */
    private String runtimeValue = null;

    /**
     * Holds the hover text, if Showhover text is added to view section details else it will add from code.
     */
    private String hoverText = null;

    /**
     * modifiableDuringUpgrade indicate if a value is modifiable or not in the upgrade page.
     */
    private boolean modifiableDuringUpgrade = true;

    /**
     * Hold the value of condition id of article.
     */
    private List<String> conditionId;

    /**
     * Condition Enabler display visuals based on the dependent property value. The visibility property value decides whether the property needs to
     * be enabled or disabled.
     */
    private boolean conditionallyVisible = true;
    /**
     * Condition Enabler display visuals based on the dependent property value. The disabled property value decides whether the property needs to
     * be enabled or disabled.
     */
    private boolean conditionallyEnabled = true;
    /**
     * quickView property visible in the quick view section of the Configuration Elements Details Page.
     */
    private boolean quickView = false;

    /**
     * dependentOn use to hold list of dependent properties.
     */
    private DependentOn dependentOn = null;

    /**
     * referencedComponentViewSection this will have same values as ReferencedComponentViewSection.
     */
    private ReferencedComponentViewSection referencedComponentViewSection = null;

    /**
     * embeddedViewSection this will have same values as AbstractViewSection
     */
    private AbstractViewSection embeddedViewSection = null;
    /**
     * This attribute will decide if the property has been modified.
     */
    private boolean propertyModified = true;
   
    /**
     * referenceOverridable this property will represent whether attribute referenceAttribute is referenceOverridable or not.
     * The referenceAttribute affects the value of this attribute.
     */
    private boolean referenceOverridable = false;
    
    /**
     * referenceProperty this property will represent whether attribute referenceAttribute is modified or default.
     */
    private boolean referenceProperty = false;
    
    /**
     * overrideByClient indicate the property has been override and saved in BO
     * at client side
     */
    private boolean overrideByClient;

    /**
     * Not printed by toString. It is only read and written through its plain accessors.
     */
    private String htmlIdentifier;

    private String orignialValue;

    public Property() {
    }

    /**
     * value is copied into refValue here too. Every other field keeps its declared default, so
     * modifiableDuringUpgrade, conditionallyVisible, conditionallyEnabled and propertyModified
     * start as true.
     */
    public Property(String id, String label, String value, boolean editable, boolean multiLine, int maxLength, String type) {
        super();
        this.id = id;
        this.label = label;
        this.value = value;
        // The reference value starts equal to the given value. A later setRefValue call can make
        // the two differ.
        this.refValue = value;
        this.editable = editable;
        this.multiLine = multiLine;
        this.maxLength = maxLength;
        this.type = type;
    }

    /**
     * Method is used to get list of properties on which a property is dependent
     * Initializes the object if it is not set yet
     *
     * @return dependentOn object
     */
    public DependentOn getDependentOn() {
        // Created on first access, so this getter never returns null. There is no setter, so
        // callers fill the returned object instead of replacing it.
        if (dependentOn == null) {
            dependentOn = new DependentOn();
        }
        return dependentOn;
    }

    /**
     * Method is used to find if a property is reacting or non reacting.
     *
     * @return true if reacting else false
     */
    public boolean isReacting() {
        return reacting;
    }

    /**
     * Set reacting flag to true/false
     */
    public void setReacting(boolean reacting) {
        this.reacting = reacting;
    }

    /**
     * Method returns the reference object
     */
    public String getRefObject() {
        return refObject;
    }

    /**
     * Method sets the reference object
     */
    public void setRefObject(String refObject) {
        this.refObject = refObject;
    }

    /**
     * Method is used to retrieve the file/folder fieldName of the propety
     */
    public String getFieldName() {
        return this.fieldName;
    }

    /**
     * Method used to set file/folder fieldName to propety
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Method used to get Description value
     */
    public String getDescription() {
        return description;
    }

    /**
     * Method used to set Description value
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Method used to get icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Method used to set icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Method returns whether the property field is disabled
     */
    public boolean getDisabled() {
        // Named get rather than is, so bean tools see a "disabled" property read through
        // getDisabled.
        return disabled;
    }

    /**
     * Method will return the size of the textfield
     */
    public int getSize() {
        return size;
    }

    /**
     * Method sets the size of the texfield
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Method sets disabled to the property field
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Method get the Property Id
     */
    public String getId() {
        return id;
    }

    /**
     * Method sets the property Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Method gets the Label of the property
     */
    public String getLabel() {
        return label;
    }

    /**
     * Method sets the Label of the property
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Method returns the value of the property
     */
    public String getValue() {
        return value;
    }

    /**
     * Method returns true if mapValueSupported is supported for property
     */
    public boolean isMapValueSupported() {
        return mapValueSupported;
    }

    /**
     * set mapValueSupported for property.
     *
     * @param mapValueSupported
     */
    public void setMapValueSupported(boolean mapValueSupported) {
        this.mapValueSupported = mapValueSupported;
    }

    /**
     * Returns value of a property of all instance.
     *
     * @return mapValue
     */
    public Map<String, String> getMapValue() {
        return mapValue;
    }

    /**
     * Set value of a property of all instance.
     *
     * @param mapValue
     */
    public void setMapValue(Map<String, String> mapValue) {
        // The map is stored as given and getMapValue returns it unchanged, so changes made by the
        // caller show through. It stays null until set.
        this.mapValue = mapValue;
    }

    /**
     * Sets the value of the property
     */
    public void setValue(String value) {
        this.value = value;
        // Setting the value always resets refValue to the same value, and any earlier setRefValue
        // result is lost. If both must be set, call setRefValue after setValue.
        this.refValue = value;
    }

    /**
     * Method returns true if the property is editable
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * Method set editable flag
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Method returns true if property is multiline
     */
    public boolean isMultiLine() {
        return multiLine;
    }

    /**
     * Method sets multiline property
     */
    public void setMultiLine(boolean multiLine) {
        this.multiLine = multiLine;
    }

    /**
     * Method get max lentgh fot the property
     */
    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Method set max length for the property
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Method return reference value attribute
     */
    public String getRefValue() {
        return refValue;
    }

    /**
     * Method sets reference value attribute
     */
    public void setRefValue(String refValue) {
        // This is the only place that lets refValue differ from value. The change lasts only until
        // the next setValue call.
        this.refValue = refValue;
    }

    /**
     * Method returns type of the property value
     */
    public String getType() {
        return type;
    }

    /**
     * Method sets type of the property value
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Method gets options possible of the configuration element property value
     */
    public List<Option> getOptions() {
        // Created on first access, so this getter never returns null. There is no setter, so
        // options are added to the returned list itself.
        if (options == null) {
            options = new ArrayList<>();
        }
        return options;
    }

    /**
     * Method returns true if configuration element property should be displayed on quick view section of configuration element details page
     */
    public boolean isQuickView() {
        return quickView;
    }

    /**
     * Method sets quick view visility of configuration element property should be displayed on quick view section of configuration element details page
     */
    public void setQuickView(boolean quickView) {
        this.quickView = quickView;
    }

    /**
     * Method gets the referenced component view section bean
     */
    public ReferencedComponentViewSection getReferencedComponentViewSection() {
        return referencedComponentViewSection;
    }

    /**
     * Method sets reference componenet view section bean
     */
    public void setReferencedComponentViewSection(ReferencedComponentViewSection referencedComponentViewSection) {
        this.referencedComponentViewSection = referencedComponentViewSection;
    }

    /**
     * Method used to retrieve hover text
     *
     * @return hoverText
     */
    public String getHoverText() {
        return hoverText;
    }

    /**
     * Method used to set hover text which is used to display if hover functionality is present else it will add from code
     *
     * @param hoverText
     */
    public void setHoverText(String hoverText) {
        this.hoverText = hoverText;
    }

    public boolean isValueIcon() {
        return valueIcon;
    }

    public void setValueIcon(boolean valueIcon) {
        this.valueIcon = valueIcon;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    /**
     * This will return the value of modifiableDuringUpgrade
     * "true" or "false."
     * default value of moodifiableDuringUpgrade is "true".
     *
     * @return the modifiableDuringUpgrade
     */
    public boolean isModifiableDuringUpgrade() {
        // Defaults to true, so a property is modifiable during upgrade unless something clears the
        // flag.
        return modifiableDuringUpgrade;
    }

    /**
     * This will set the  modifiableDuringUpgrade value in bean attribute
     * "true" or "false."
     *
     * @param modifiableDuringUpgrade to set boolean
     */
    public void setModifiableDuringUpgrade(boolean modifiableDuringUpgrade) {
        this.modifiableDuringUpgrade = modifiableDuringUpgrade;
    }

    public String getRuntimeValue() {
        return runtimeValue;
    }

    public void setRuntimeValue(String runtimeValue) {
        this.runtimeValue = runtimeValue;
    }

    /**
     * @return the condition Id in article xml.
     */
    public List<String> getConditionId() {
        // Created on first access with room for two ids. It is the same list that setConditionId
        // appends to.
        if (conditionId == null) {
            conditionId = new ArrayList<>(2);
        }
        return conditionId;
    }

    /**
     * set the condition Id in article xml.
     *
     * @param conditionId the conditionId to set
     */
    public void setConditionId(String conditionId) {
        // This appends rather than replaces, so repeated calls add up and duplicates are kept. A
        // value that DCStringUtils.isNotNullOrEmpty rejects is dropped, but the list is still
        // created. For example, calls with "a", "", "b" leave [a, b].
        if (this.conditionId == null) {
            this.conditionId = new ArrayList<>(2);
        }
        if (DCStringUtils.isNotNullOrEmpty(conditionId)) {
            this.conditionId.add(conditionId);
        }
    }

    /**
     * @return the conditionallyVisible
     */
    public boolean isConditionallyVisible() {
        // Defaults to true, like conditionallyEnabled, so a property is visible unless a condition
        // turns it off.
        return conditionallyVisible;
    }

    /**
     * @param conditionallyVisible the conditionallyVisible to set
     */
    public void setConditionallyVisible(boolean conditionallyVisible) {
        this.conditionallyVisible = conditionallyVisible;
    }

    /**
     * @return the conditionallyEnabled
     */
    public boolean isConditionallyEnabled() {
        return conditionallyEnabled;
    }

    /**
     * @param conditionallyEnabled the conditionallyEnabled to set
     */
    public void setConditionallyEnabled(boolean conditionallyEnabled) {
        this.conditionallyEnabled = conditionallyEnabled;
    }

   

	public AbstractViewSection getEmbeddedViewSection() {
		return embeddedViewSection;
	}

	public void setEmbeddedViewSection(AbstractViewSection embeddedViewSection) {
		this.embeddedViewSection = embeddedViewSection;
	}

	/**
	 * @return the propertyModified
	 */
	public boolean isPropertyModified() {
		// Defaults to true, so a new Property counts as modified until the flag is cleared.
		return propertyModified;
	}

	/**
	 * @param propertyModified the propertyModified to set
	 */
	public void setPropertyModified(boolean propertyModified) {
		this.propertyModified = propertyModified;
	}

	public boolean isOverrideByClient() {
		return overrideByClient;
	}

	public void setOverrideByClient(boolean overrideByClient) {
		this.overrideByClient = overrideByClient;
	}

	/**
	 * @return the referenceProperty
	 */
	public boolean isReferenceProperty() {
		return referenceProperty;
	}

	/**
	 * @param referenceProperty the referenceProperty to set
	 */
	public void setReferenceProperty(boolean referenceProperty) {
		this.referenceProperty = referenceProperty;
	}	
	
	
	
	 /**
	   * @return the refPropDefaultValue
	   */
	  public String getRefPropDefaultValue() {
	    return refPropDefaultValue;
	  }

	  /**
	   * @param refPropDefaultValue the refPropDefaultValue to set
	   */
	  public void setRefPropDefaultValue(String refPropDefaultValue) {
	    this.refPropDefaultValue = refPropDefaultValue;
	  }

	  /**
	   * @return the referenceOverridable
	   */
	  public boolean isReferenceOverridable() {
	    return referenceOverridable;
	  }

	  /**
	   * @param referenceOverridable the referenceOverridable to set
	   */
	  public void setReferenceOverridable(boolean referenceOverridable) {
	    this.referenceOverridable = referenceOverridable;
	  }

	public String getHtmlIdentifier() {
		return htmlIdentifier;
	}

	public void setHtmlIdentifier(String htmlIdentifier) {
		this.htmlIdentifier = htmlIdentifier;
	}

	/**
	 * Method used to retrieve the orignial value
	 */
	public String getOrignialValue() {
		return orignialValue;
	}

	/**
	 * Method sets the orignial value.
	 */
	public void setOrignialValue(String orignialValue) {
		this.orignialValue = orignialValue;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// This reads the fields directly, not through the lazy getters. So options and conditionId
		// print as null if nobody has called their getter yet. mapValue, icon, runtimeValue,
		// dependentOn, embeddedViewSection, propertyModified, htmlIdentifier and orignialValue are
		// not printed.
		StringBuilder builder = new StringBuilder();
		builder.append("Property [id=");
		builder.append(id);
		builder.append(", label=");
		builder.append(label);
		builder.append(", value=");
		builder.append(value);
		builder.append(", quickView=");
		builder.append(quickView);
		builder.append(", refValue=");
		builder.append(refValue);
		builder.append(", refPropDefaultValue=");
		builder.append(refPropDefaultValue);
		builder.append(", editable=");
		builder.append(editable);
		builder.append(", multiLine=");
		builder.append(multiLine);
		builder.append(", maxLength=");
		builder.append(maxLength);
		builder.append(", type=");
		builder.append(type);
		builder.append(", options=");
		builder.append(options);
		builder.append(", size=");
		builder.append(size);
		builder.append(", disabled=");
		builder.append(disabled);
		builder.append(", description=");
		builder.append(description);
		builder.append(", refObject=");
		builder.append(refObject);
		builder.append(", fieldName=");
		builder.append(fieldName);
		builder.append(", reacting=");
		builder.append(reacting);
		builder.append(", referencedComponentViewSection=");
		builder.append(referencedComponentViewSection);
		builder.append(", hoverText = ");
		builder.append(hoverText);
		builder.append(", valueIcon = ");
		builder.append(valueIcon);
		builder.append(", iconType = ");
		builder.append(iconType);
		builder.append(", referenceOverridable = ");
		builder.append(referenceOverridable);
		builder.append(", referenceProperty = ");
		builder.append(referenceProperty);
		builder.append(", modifiableDuringUpgrade = ");
		builder.append(modifiableDuringUpgrade);
		builder.append(", conditionId = ");
		builder.append(conditionId);
		builder.append(", conditionallyVisible = ");
		builder.append(conditionallyVisible);
		builder.append(", conditionallyEnabled = ");
		builder.append(conditionallyEnabled);
		builder.append(", overrideByClient = ");
		builder.append(overrideByClient);
		builder.append("]");
		return builder.toString();
	}

}

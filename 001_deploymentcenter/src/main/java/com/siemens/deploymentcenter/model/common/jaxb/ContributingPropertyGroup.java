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
 * class maps the contributingPropertyGroup xml tag
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "property", "referenceProperty",
		"contributingPropertySubGroup" })
@XmlRootElement(name = "contributingPropertyGroup")
public class ContributingPropertyGroup implements Serializable {

	private static final long serialVersionUID = -1784104701078987708L;

	// The three lists are filled in propOrder order and have no setters; callers change the
	// returned lists in place.
	protected List<Property> property;
	protected List<ReferenceProperty> referenceProperty;
	protected List<ContributingPropertySubGroup> contributingPropertySubGroup;

	@XmlAttribute(name = "contributesTo")
	protected String contributesTo;
	@XmlAttribute(name = "id")
	protected String id;
	@XmlAttribute(name = "quickView")
	protected String quickView;
	@XmlAttribute(name = "icon")
	protected String icon;
	// Kept as text, so any sorting has to parse it; non-numeric text is not checked here.
	@XmlAttribute(name = "sequence")
	protected String sequence;

	/**
	 * @return the property */
	public List<Property> getProperty() {
		if (property == null) {
			property = new ArrayList<>();
		}
		return property;
	}

	/**
	 * @return the referenceProperty */
	public List<ReferenceProperty> getReferenceProperty() {
		if (referenceProperty == null) {
			referenceProperty = new ArrayList<>();
		}
		return referenceProperty;
	}

	/**
	 * @return the contributesTo
	 */
	public String getContributesTo() {
		return contributesTo;
	}

	/**
	 * @param value
	 *            the contributesTo to set
	 */
	public void setContributesTo(String value) {
		this.contributesTo = value;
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

	/** @return the icon */
	public String getIcon() {
		return icon;
	}

	/** @param value the icon to set  */
	public void setIcon(String value) {
		this.icon = value;
	}

	/** @return the contribution property sub group */
	public List<ContributingPropertySubGroup> getContributingPropertySubGroup() {
		if (contributingPropertySubGroup == null) {
			contributingPropertySubGroup = new ArrayList<>();
		}
		return contributingPropertySubGroup;
	}

	/**
	 * @return the sequence, or Integer.MAX_VALUE as text when none is set
	 */
	public String getSequence() {
		// A missing sequence turns into Integer.MAX_VALUE ("2147483647"), so once parsed as a
		// number such a group sorts after every numbered group. Compared as text, "10" would sort
		// before "9".
		if (sequence != null)
			return sequence;
		else
			return String.valueOf(Integer.MAX_VALUE);
	}

	// Prints the raw sequence field, so it shows null where getSequence returns "2147483647".
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ContributingPropertyGroup [property=");
		builder.append(property);
		builder.append(", contributesTo=");
		builder.append(contributesTo);
		builder.append(", id=");
		builder.append(id);
		builder.append(", quickView=");
		builder.append(quickView);
		builder.append(", icon=");
		builder.append(icon);
		builder.append(", sequence=");
		builder.append(sequence);
		builder.append(", contributingPropertySubGroup=");
		builder.append(contributingPropertySubGroup);
		builder.append("]");
		return builder.toString();
	}
}

package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This Class represents RefObject element and its underlying elements.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "refRowInstance", "propertyGroup", "tableSection", "contributingPropertyGroup",
		"referencePropertyGroup", "choice", "conditions" })
@XmlRootElement(name = "refObject")
public class RefObject implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 8775426887813804939L;

	/** The ref row instance. */
	@XmlElement(required = true)
	protected RefRowInstance refRowInstance;

	/** The property group. */
	protected List<PropertyGroup> propertyGroup;

	/** The table section. */
	protected List<TableSection> tableSection;

	/** The contributing property group. */
	protected List<ContributingPropertyGroup> contributingPropertyGroup;

	/** The reference property group. */
	protected List<ReferencePropertyGroup> referencePropertyGroup;

	/** The choice. */
	protected List<Choice> choice;

	/** The conditions. */
	protected List<Conditions> conditions;

	/** The id. */
	@XmlAttribute(name = "id")
	protected String id;

	/**
	 * Gets the value of the refRowInstance property.
	 * 
	 * @return possible object is {@link RefRowInstance }
	 * 
	 */
	public RefRowInstance getRefRowInstance() {
		return refRowInstance;
	}

	/**
	 * Sets the value of the refRowInstance property.
	 * 
	 * @param value
	 *            allowed object is {@link RefRowInstance }
	 * 
	 */
	public void setRefRowInstance(RefRowInstance value) {
		this.refRowInstance = value;
	}

	/**
	 * Gets the value of the propertyGroup property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the propertyGroup property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPropertyGroup().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PropertyGroup }
	 * 
	 * 
	 * @return the property group
	 */
	public List<PropertyGroup> getPropertyGroup() {
		// The list is created on first access, so callers never see null and additions go straight
		// into the stored list.
		if (propertyGroup == null) {
			propertyGroup = new ArrayList<>();
		}
		return this.propertyGroup;
	}

	/**
	 * Gets the contributing property group.
	 *
	 * @return the contributing property group
	 */
	public List<ContributingPropertyGroup> getContributingPropertyGroup() {
		if (contributingPropertyGroup == null) {
			contributingPropertyGroup = new ArrayList<>();
		}
		return this.contributingPropertyGroup;
	}

	/**
	 * Gets the choice.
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
	 * Gets the conditions.
	 *
	 * @return the conditions
	 */
	public List<Conditions> getConditions() {
		if (conditions == null) {
			conditions = new ArrayList<>();
		}
		return this.conditions;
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
	 * Gets the reference property group.
	 *
	 * @return the reference property group
	 */
	public List<ReferencePropertyGroup> getReferencePropertyGroup() {
		if (referencePropertyGroup == null) {
			referencePropertyGroup = new ArrayList<>();
		}
		return this.referencePropertyGroup;
	}

	/**
	 * Gets the value of the tableSection property.
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TableSection }
	 * 
	 * 
	 * @return the table section, or null if none is set
	 */
	public List<TableSection> getTableSection() {
		// Unlike the other list getters, this one may return null, so callers must check for it
		// before use.
		return tableSection;
	}

	/**
	 * Sets the table section.
	 *
	 * @param tableSection
	 *            the new table section
	 */
	public void setTableSection(List<TableSection> tableSection) {
		this.tableSection = tableSection;
	}

	/**
	 * Merge the source table sections into the table sections of the current
	 * RefObject.
	 *
	 * @param sourceTableSections
	 *            the source table sections
	 */
	private void mergeTableSections(List<TableSection> sourceTableSections) {

		// Read once through the getter, so this may be null until the setter below installs a
		// fresh list.
		List<TableSection> thisTableSections = getTableSection();

		// A null source list is swapped for an empty one, so the loop runs zero times and nothing
		// is merged.
		if (sourceTableSections == null) {
			sourceTableSections = new ArrayList<>();
		}

		// Unlike the other lists, tableSection is not created lazily by its getter, so the list is
		// built and stored here before any source section is appended.
		if (thisTableSections == null) {
			thisTableSections = new ArrayList<>();
			setTableSection(thisTableSections);
		}

		for (TableSection sourceTableSection : sourceTableSections) {

			// Two sections match only when id, row refObject and row value all agree, each
			// compared ignoring case. A null id or row on the current section throws a
			// NullPointerException, and so does a null row refObject or row value.
			Optional<TableSection> tableSection = thisTableSections.stream()
					.filter(matchedTableSection -> matchedTableSection.getId()
							.equalsIgnoreCase(sourceTableSection.getId())
							&& matchedTableSection.getRow().getRefObject()
									.equalsIgnoreCase(sourceTableSection.getRow().getRefObject())
							&& matchedTableSection.getRow().getValue()
									.equalsIgnoreCase(sourceTableSection.getRow().getValue()))
					.findAny();

			// On a match the source columns are appended to the existing row, with no check for
			// duplicates. Merging the same source twice therefore doubles those columns.
			if (tableSection.isPresent()) {

				tableSection.get().getRow().getColumn().addAll(sourceTableSection.getRow().getColumn());

			} else {

				// With no match, the source section object itself is added, not a copy, so later
				// changes to it appear in both RefObjects.
				thisTableSections.add(sourceTableSection);
			}
		}
	}

	/**
	 * Merge the source property groups into the property groups of the current
	 * RefObject.
	 *
	 * @param sourcePropertyGroups
	 *            the source property groups
	 */
	private void mergePorpertyGroups(List<PropertyGroup> sourcePropertyGroups) {

		// The getter creates the list on demand, so this is never null. The source list comes from
		// the same kind of getter, so the loop needs no null check either.
		List<PropertyGroup> thisPropertyGroups = getPropertyGroup();

		for (PropertyGroup sourcePropertyGrpoup : sourcePropertyGroups) {

			// Groups are matched by id, ignoring case. A current group with a null id throws a
			// NullPointerException. Only the first match is used, even if several share the id.
			Optional<PropertyGroup> propertyGroup = thisPropertyGroups.stream().filter(
					matchedPropertyGroup -> matchedPropertyGroup.getId().equalsIgnoreCase(sourcePropertyGrpoup.getId()))
					.findAny();

			if (propertyGroup.isPresent()) {

				// A matched group gains the source's properties, sub groups and reference
				// properties in full, and entries already present are added again.
				propertyGroup.get().getProperty().addAll(sourcePropertyGrpoup.getProperty());
				propertyGroup.get().getPropertySubGroup().addAll(sourcePropertyGrpoup.getPropertySubGroup());
				propertyGroup.get().getReferenceProperty().addAll(sourcePropertyGrpoup.getReferenceProperty());

			} else {

				// An unmatched source group is shared by reference between the source and this
				// object.
				thisPropertyGroups.add(sourcePropertyGrpoup);
			}
		}
	}

	/**
	 * Merge the source contributing property groups into the contributing
	 * property groups of the current RefObject.
	 *
	 * @param sourcePropertyGroups
	 *            the source property groups
	 */
	private void mergeContributingPropertyGroups(List<ContributingPropertyGroup> sourcePropertyGroups) {

		List<ContributingPropertyGroup> thisPropertyGroups = getContributingPropertyGroup();

		for (ContributingPropertyGroup sourcePropertyGrpoup : sourcePropertyGroups) {

			// The rule is the same as for property groups: a case-insensitive id match, then
			// append or share by reference.
			Optional<ContributingPropertyGroup> propertyGroup = thisPropertyGroups.stream().filter(
					matchedPropertyGroup -> matchedPropertyGroup.getId().equalsIgnoreCase(sourcePropertyGrpoup.getId()))
					.findAny();

			if (propertyGroup.isPresent()) {

				propertyGroup.get().getProperty().addAll(sourcePropertyGrpoup.getProperty());
				propertyGroup.get().getContributingPropertySubGroup()
						.addAll(sourcePropertyGrpoup.getContributingPropertySubGroup());
				propertyGroup.get().getReferenceProperty().addAll(sourcePropertyGrpoup.getReferenceProperty());

			} else {

				thisPropertyGroups.add(sourcePropertyGrpoup);
			}
		}
	}

	/**
	 * Merge the source reference property groups into the reference property
	 * groups of the current RefObject.
	 *
	 * @param sourcePropertyGroups
	 *            the source property groups
	 */
	private void mergeReferencePropertyGroups(List<ReferencePropertyGroup> sourcePropertyGroups) {

		List<ReferencePropertyGroup> thisPropertyGroups = getReferencePropertyGroup();

		for (ReferencePropertyGroup sourcePropertyGrpoup : sourcePropertyGroups) {

			// The rule is the same as for property groups: a case-insensitive id match, then
			// append or share by reference.
			Optional<ReferencePropertyGroup> propertyGroup = thisPropertyGroups.stream().filter(
					matchedPropertyGroup -> matchedPropertyGroup.getId().equalsIgnoreCase(sourcePropertyGrpoup.getId()))
					.findAny();

			if (propertyGroup.isPresent()) {

				propertyGroup.get().getProperty().addAll(sourcePropertyGrpoup.getProperty());
				propertyGroup.get().getPropertySubGroup().addAll(sourcePropertyGrpoup.getPropertySubGroup());
				propertyGroup.get().getReferenceProperty().addAll(sourcePropertyGrpoup.getReferenceProperty());

			} else {

				thisPropertyGroups.add(sourcePropertyGrpoup);
			}
		}
	}

	/**
	 * Merge all the necessary information in source RefObject into current
	 * RefObject.
	 *
	 * @param sourceRefObject
	 *            the source ref object
	 */
	public void mergeRefObject(RefObject sourceRefObject) {
		// Only tables and the three property group lists are merged. refRowInstance, conditions
		// and id keep this object's values, and a null sourceRefObject throws a
		// NullPointerException.
		mergeTableSections(sourceRefObject.getTableSection());
		mergePorpertyGroups(sourceRefObject.getPropertyGroup());
		mergeContributingPropertyGroups(sourceRefObject.getContributingPropertyGroup());
		mergeReferencePropertyGroups(sourceRefObject.getReferencePropertyGroup());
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
		builder.append("RefObject [propertyGroup=");
		builder.append(propertyGroup);
		builder.append(", table=");
		builder.append(tableSection);
		builder.append(", contributingPropertyGroup=");
		builder.append(contributingPropertyGroup);
		builder.append(", referencePropertyGroup=");
		builder.append(referencePropertyGroup);
		builder.append(", refRowInstance=");
		builder.append(refRowInstance);
		builder.append(", conditions=");
		builder.append(conditions);
		builder.append(", id=");
		builder.append(id);
		builder.append("]");
		return builder.toString();
	}

}

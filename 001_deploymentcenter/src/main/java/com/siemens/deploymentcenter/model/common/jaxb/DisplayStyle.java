/*
 * Holds the parsed content of a displayStyle XML element as fifteen lists, one for each kind of
 * display element the schema allows any number of times. JAXB reads and writes the protected
 * fields directly, writing elements in the order that propOrder gives. A list whose elements are
 * absent from the input stays null. Callers reach the lists through getters that create an empty
 * ArrayList on first use and return the field itself, so adding to a returned list changes this
 * object. toString prints at most the first five entries of the lists it covers.
 */
package com.siemens.deploymentcenter.model.common.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class is used to declare the DisplayStyle complex type within the sdxDescriptor element.
 * 
 * <pre>
 * {@code
 * <xs:element name="displayStyle">
 *      <xs:complexType>
 *          <xs:sequence>
 *              <xs:element ref="propertyDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="graphDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="tableDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="basicTableDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="treeDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="componentDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="componentPropertyDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="softwareOptionDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="breadcrumbDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="informationDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="collapsibleDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="warningDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="navigationButtonDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="editButtonDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *              <xs:element ref="deployInstructionDisplayType" minOccurs="0" maxOccurs="unbounded"></xs:element>
 *          </xs:sequence>
 *      </xs:complexType>
 *  </xs:element>
 * }
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		// @formatter:off
         "propertyDisplayTypes",
         "graphDisplayTypes",
         "tableDisplayTypes",
         "basicTableDisplayTypes",
         "treeDisplayTypes",
         "componentDisplayTypes",
         "componentPropertyDisplayType",
         "softwareOptionDisplayType",
         "breadcrumbDisplayTypes",
         "informationDisplayTypes",
         "collapsibleDisplayTypes",
         "warningDisplayTypes",
         "navigationButtonDisplayTypes",
         "editButtonDisplayTypes",
         "deployInstructionDisplayType"
	// @formatter:on
})
@XmlRootElement(name = "displayStyle", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class DisplayStyle implements ScannableComponent {

	/**
	 * serial id
	 */
	private static final long serialVersionUID = -1L;
	// With field access, the XML element name and namespace come from this annotation and not from
	// the getter, so the getter's singular name getPropertyDisplayType has no effect on binding.
	// An element with this local name in another namespace does not bind to this field.
	@XmlElement(name = "propertyDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<PropertyDisplayType> propertyDisplayTypes;
	@XmlElement(name = "graphDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<GraphDisplayType> graphDisplayTypes;
	@XmlElement(name = "tableDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<TableDisplayType> tableDisplayTypes;
	@XmlElement(name = "basicTableDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<BasicTableDisplayType> basicTableDisplayTypes;
	@XmlElement(name = "treeDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<TreeDisplayType> treeDisplayTypes;
	@XmlElement(name = "componentDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<ComponentDisplayType> componentDisplayTypes;
	// The field name here is singular, and propOrder refers to it by this exact name. Renaming the
	// field without updating propOrder makes the JAXB context fail to build, because propOrder
	// would name a property that no longer exists.
	@XmlElement(name = "componentPropertyDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<ComponentPropertyDisplayType> componentPropertyDisplayType;
	// Like componentPropertyDisplayType, this singular field name is the one propOrder must list.
	@XmlElement(name = "softwareOptionDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<SoftwareOptionDisplayType> softwareOptionDisplayType;
	@XmlElement(name = "breadcrumbDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<BreadcrumbDisplayType> breadcrumbDisplayTypes;
	@XmlElement(name = "informationDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<InformationDisplayType> informationDisplayTypes;
	@XmlElement(name = "collapsibleDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<CollapsibleDisplayType> collapsibleDisplayTypes;
	@XmlElement(name = "warningDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<WarningDisplayType> warningDisplayTypes;
	@XmlElement(name = "navigationButtonDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<NavigationButtonDisplayType> navigationButtonDisplayTypes;
	@XmlElement(name = "editButtonDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<EditButtonDisplayType> editButtonDisplayTypes;
	// This field is last in propOrder, so when marshalling, these elements are written after all
	// other display elements.
	@XmlElement(name = "deployInstructionDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
	protected List<DeployInstructionDisplayType> deployInstructionDisplayType;

	/**
	 * Property display type
	 *
	 * @return the propertyDisplayTypes
	 */
	public List<PropertyDisplayType> getPropertyDisplayType() {
		// Lazy creation means the getter never returns null, whether or not the XML had any
		// propertyDisplayType elements, so callers can iterate or add without a null check. The
		// same pattern repeats in every getter below.
		if (propertyDisplayTypes == null) {
			propertyDisplayTypes = new ArrayList<>();
		}
		// The field itself is returned, not a copy. This is how items are added, since the class
		// has no setter for any of its lists.
		return this.propertyDisplayTypes;
	}

	/**
	 * Graph display type
	 *
	 * @return the graphDisplayTypes
	 */
	public List<GraphDisplayType> getGraphDisplayTypes() {
		// Calling a getter changes what toString reports for that list: it shows null before the
		// first call if unmarshalling found nothing, and an empty list afterwards.
		if (graphDisplayTypes == null) {
			graphDisplayTypes = new ArrayList<>();
		}
		return this.graphDisplayTypes;
	}

	/**
	 * Table display type
	 *
	 * @return the tableDisplayTypes
	 */
	public List<TableDisplayType> getTableDisplayType() {
		if (tableDisplayTypes == null) {
			tableDisplayTypes = new ArrayList<>();
		}
		return this.tableDisplayTypes;
	}

	/**
	 * Basic table display type
	 *
	 * @return the basicTableDisplayTypes
	 */
	public List<BasicTableDisplayType> getBasicTableDisplayTypes() {
		// Every call after the first returns the same list instance, so a caller that keeps the
		// returned list sees items added later through other calls to this getter.
		if (basicTableDisplayTypes == null) {
			basicTableDisplayTypes = new ArrayList<>();
		}
		return this.basicTableDisplayTypes;
	}

	/**
	 * Component display type
	 *
	 * @return the componentDisplayTypes
	 */
	public List<ComponentDisplayType> getComponentDisplayType() {
		if (componentDisplayTypes == null) {
			componentDisplayTypes = new ArrayList<>();
		}
		return this.componentDisplayTypes;
	}

	/**
	 * Breadcrumb display type
	 *
	 * @return the breadcrumbDisplayTypes
	 */
	public List<BreadcrumbDisplayType> getBreadcrumbDisplayType() {
		if (breadcrumbDisplayTypes == null) {
			breadcrumbDisplayTypes = new ArrayList<>();
		}
		return this.breadcrumbDisplayTypes;
	}

	/**
	 * Information display type
	 *
	 * @return the informationDisplayTypes
	 */
	public List<InformationDisplayType> getInformationDisplayType() {
		if (informationDisplayTypes == null) {
			informationDisplayTypes = new ArrayList<>();
		}
		return this.informationDisplayTypes;
	}

	/**
	 * Collapsible display type
	 *
	 * @return the collapsibleDisplayTypes
	 */
	public List<CollapsibleDisplayType> getCollapsibleDisplayTypes() {
		if (collapsibleDisplayTypes == null) {
			collapsibleDisplayTypes = new ArrayList<>();
		}
		return this.collapsibleDisplayTypes;
	}

	/**
	 * Warning display type
	 *
	 * @return the warningDisplayTypes
	 */
	public List<WarningDisplayType> getWarningDisplayTypes() {
		if (warningDisplayTypes == null) {
			warningDisplayTypes = new ArrayList<>();
		}
		return warningDisplayTypes;
	}

	/**
	 * Navigation button display type
	 *
	 * @return the navigationButtonDisplayTypes
	 */
	public List<NavigationButtonDisplayType> getNavigationButtonDisplayTypes() {
		if (navigationButtonDisplayTypes == null) {
			navigationButtonDisplayTypes = new ArrayList<>();
		}
		return navigationButtonDisplayTypes;
	}

	/**
	 * Edit button display type
	 *
	 * @return the editButtonDisplayTypes
	 */
	public List<EditButtonDisplayType> getEditButtonDisplayTypes() {
		if (editButtonDisplayTypes == null) {
			editButtonDisplayTypes = new ArrayList<>();
		}
		return editButtonDisplayTypes;
	}

	/**
	 * Tree display type
	 *
	 * @return the treeDisplayTypes
	 */
	public List<TreeDisplayType> getTreeDisplayTypes() {
		// This getter comes after the button getters, but the tree field is fifth in propOrder.
		// Getter order has no effect on the XML; only propOrder does.
		if (treeDisplayTypes == null) {
			treeDisplayTypes = new ArrayList<>();
		}
		return treeDisplayTypes;
	}

	/**
	 * Component property display type
	 *
	 * @return the componentPropertyDisplayType
	 */
	public List<ComponentPropertyDisplayType> getComponentPropertyDisplayType() {
		if (componentPropertyDisplayType == null) {
			componentPropertyDisplayType = new ArrayList<>();
		}
		return componentPropertyDisplayType;
	}

	/**
	 * Software option display type
	 *
	 * @return the softwareOptionDisplayType
	 */
	public List<SoftwareOptionDisplayType> getSoftwareOptionDisplayType() {
		if (softwareOptionDisplayType == null) {
			softwareOptionDisplayType = new ArrayList<>();
		}
		return softwareOptionDisplayType;
	}

	/**
	 * Deploy Instruction display type
	 *
	 * @return the deployInstructionDisplayType
	 */
	public List<DeployInstructionDisplayType> getDeployInstructionDisplayType() {
		// The deployInstruction list is created and returned the same way, and here the getter
		// name matches the singular field name.
		if (deployInstructionDisplayType == null) {
			deployInstructionDisplayType = new ArrayList<>();
		}
		return deployInstructionDisplayType;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// maxLen caps how many entries of each printed list appear. A list of 7 shows its first 5,
		// a list of 3 shows all 3, and an empty list shows [].
		final int maxLen = 5;
		StringBuilder builder = new StringBuilder();
		builder.append("DisplayStyle [propertyDisplayType=");
		// subList gives a view over the first min(size, 5) elements, so nothing is copied, and the
		// view's own toString renders each item. A null field is appended as the text null rather
		// than being created, so toString never allocates a list in the fields.
		builder.append(propertyDisplayTypes != null
				? propertyDisplayTypes.subList(0, Math.min(propertyDisplayTypes.size(), maxLen)) : null);
		builder.append(", graphDisplayType=");
		builder.append(graphDisplayTypes != null ? graphDisplayTypes.subList(0, Math.min(graphDisplayTypes.size(), maxLen))
				: null);
		builder.append(", tableDisplayType=");
		builder.append(
				tableDisplayTypes != null ? tableDisplayTypes.subList(0, Math.min(tableDisplayTypes.size(), maxLen)) : null);
		builder.append(", basicTableDisplayTypes=");
		builder.append(basicTableDisplayTypes != null
				? basicTableDisplayTypes.subList(0, Math.min(basicTableDisplayTypes.size(), maxLen)) : null);
		// The labels follow their own order: componentPropertyDisplayType is printed before
		// componentDisplayType, and treeDisplayTypes appears near the end. The text therefore does
		// not mirror the element order used in the XML.
		builder.append(", componentPropertyDisplayType=");
		builder.append(componentPropertyDisplayType != null
				? componentPropertyDisplayType.subList(0, Math.min(componentPropertyDisplayType.size(), maxLen)) : null);
		builder.append(", componentDisplayType=");
		builder.append(componentDisplayTypes != null
				? componentDisplayTypes.subList(0, Math.min(componentDisplayTypes.size(), maxLen)) : null);
		builder.append(", breadcrumbDisplayTypes=");
		builder.append(breadcrumbDisplayTypes != null
				? breadcrumbDisplayTypes.subList(0, Math.min(breadcrumbDisplayTypes.size(), maxLen)) : null);
		builder.append(", informationDisplayTypes=");
		builder.append(informationDisplayTypes != null
				? informationDisplayTypes.subList(0, Math.min(informationDisplayTypes.size(), maxLen)) : null);
		builder.append(", collapsibleDisplayTypes=");
		builder.append(collapsibleDisplayTypes != null
				? collapsibleDisplayTypes.subList(0, Math.min(collapsibleDisplayTypes.size(), maxLen)) : null);
		builder.append(", warningDisplayTypes=");
		builder.append(warningDisplayTypes != null
				? warningDisplayTypes.subList(0, Math.min(warningDisplayTypes.size(), maxLen)) : null);
		builder.append(", navigationButtonDisplayTypes=");
		builder.append(navigationButtonDisplayTypes != null
				? navigationButtonDisplayTypes.subList(0, Math.min(navigationButtonDisplayTypes.size(), maxLen)) : null);
		builder.append(", editButtonDisplayTypes=");
		builder.append(editButtonDisplayTypes != null
				? editButtonDisplayTypes.subList(0, Math.min(editButtonDisplayTypes.size(), maxLen)) : null);
		builder.append(", treeDisplayTypes=");
		builder.append(treeDisplayTypes != null ? treeDisplayTypes.subList(0, Math.min(treeDisplayTypes.size(), maxLen)) : null);
		builder.append(", deployInstructionDisplayType=");
		builder.append(deployInstructionDisplayType != null
				? deployInstructionDisplayType.subList(0, Math.min(deployInstructionDisplayType.size(), maxLen)) : null);
		builder.append("]");
		return builder.toString();
	}
}

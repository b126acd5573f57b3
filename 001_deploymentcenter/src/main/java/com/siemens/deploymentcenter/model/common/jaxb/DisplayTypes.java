package com.siemens.deploymentcenter.model.common.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * This class is used to declare displayTypes simple type to specify the UI display components
 * 
 * <pre>
 * {@code
 * <xs:simpleType name = "displayTypes">
 *      <xs:restriction base = "xs:string">
 *          <xs:enumeration value = "PropertyDisplayType" />
 *          <xs:enumeration value = "GraphDisplayType" />
 *          <xs:enumeration value = "TableDisplayType" />
 *          <xs:enumeration value = "BasicTableDisplayType" />
 *          <xs:enumeration value = "TreeDisplayType" />
 *          <xs:enumeration value = "ComponentDisplayType" />
 *          <xs:enumeration value = "ComponentPropertyDisplayType" />
 *          <xs:enumeration value = "SoftwareOptionDisplayType" />
 *          <xs:enumeration value = "BreadcrumbDisplayType" />
 *          <xs:enumeration value = "InformationDisplayType" />
 *          <xs:enumeration value = "CollapsibleDisplayType" />
 *          <xs:enumeration value = "NavigationButtonDisplayType" />
 *          <xs:enumeration value = "WarningDisplayType" />
 *          <xs:enumeration value = "EditButtonDisplayType" />
 *          <xs:enumeration value = "ComponentHeaderDisplayType" />
 *          <xs:enumeration value = "DeployInstructionDisplayType" />
 *      </xs:restriction>
 *  </xs:simpleType>
 * }
 * </pre>
 *
 */
@XmlType(name = "displayTypes", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
@XmlEnum
public enum DisplayTypes {

	@XmlEnumValue("PropertyDisplayType")
	PROPERTY_DISPLAY_TYPE("PropertyDisplayType"), @XmlEnumValue("GraphDisplayType")
	GRAPH_DISPLAY_TYPE("GraphDisplayType"), @XmlEnumValue("TableDisplayType")
	TABLE_DISPLAY_TYPE("TableDisplayType"), @XmlEnumValue("BasicTableDisplayType")
	BASIC_TABLE_DISPLAY_TYPE("BasicTableDisplayType"), @XmlEnumValue("TreeDisplayType")
	TREE_DISPLAY_TYPE("TreeDisplayType"), @XmlEnumValue("ComponentDisplayType")
	COMPONENT_DISPLAY_TYPE("ComponentDisplayType"), @XmlEnumValue("ComponentPropertyDisplayType")
	COMPONENT_PROPERTY_DISPLAY_TYPE("ComponentPropertyDisplayType"), @XmlEnumValue("SoftwareOptionDisplayType")
	SOFTWARE_OPTION_DISPLAY_TYPE("SoftwareOptionDisplayType"), @XmlEnumValue("BreadcrumbDisplayType")
	BREADCRUMB_DISPLAY_TYPE("BreadcrumbDisplayType"), @XmlEnumValue("InformationDisplayType")
	INFORMATION_DISPLAY_TYPE("InformationDisplayType"), @XmlEnumValue("CollapsibleDisplayType")
	COLLAPSIBLE_DISPLAY_TYPE("CollapsibleDisplayType"), @XmlEnumValue("NavigationButtonDisplayType")
	NAVIGATION_BUTTON_DISPLAY_TYPE("NavigationButtonDisplayType"), @XmlEnumValue("WarningDisplayType")
	WARNING_DISPLAY_TYPE("WarningDisplayType"), @XmlEnumValue("EditButtonDisplayType")
	EDIT_BUTTON_DISPLAY_TYPE("EditButtonDisplayType"), @XmlEnumValue("ComponentHeaderDisplayType")
	COMPONENT_HEADER_DISPLAY_TYPE("ComponentHeaderDisplayType"), @XmlEnumValue("DeployInstructionDisplayType")
	DEPLOY_INSTRUCTION_DISPLAY_TYPE("DeployInstructionDisplayType");
	private final String value;

	/**
	 * Enum constructors are implicitly private, so the 16 values above are the only instances.
	 */
	DisplayTypes(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Scans all constants for an exact, case-sensitive match, so "propertydisplaytype" is not
	 * found. An unknown value throws IllegalArgumentException with the input as its message. A
	 * null input matches nothing and also throws, because equals(null) is false.
	 */
	public static DisplayTypes fromValue(String v) {
		for (DisplayTypes c : DisplayTypes.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}

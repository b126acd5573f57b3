package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class is used to declare the graphDisplayType complex Type for displayTypes
 * 
 * <pre>
 * {@code
 * <xs:element name="graphDisplayType">
 *      <xs:complexType>
 *  </xs:complexType>
 *  </xs:element>
 * }
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "graphDisplayType")
public class GraphDisplayType implements Serializable {

	/**
	 * The element has no content and no attributes. Instances only mark that a graph display was
	 * declared, and toString always returns the same text.
	 */
	private static final long serialVersionUID = -8552141811824828343L;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GraphDisplayType []");
		return builder.toString();
	}
}

package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the software element, one software of the quickDeploySoftware element. No content or
 * attribute of it is read by the project, so none is bound. It has no root element of its own: the
 * element name comes from the referring field, and a global "software" element in this namespace is
 * the scanner's.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "software")
public class Software implements ScannableComponent {

  private static final long serialVersionUID = -5305491192385007983L;

  /**
   * Printed with the element name; all instances print alike, and none can be told apart from
   * another software of the same configuration.
   */
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("software []");
    return builder.toString();
  }

}

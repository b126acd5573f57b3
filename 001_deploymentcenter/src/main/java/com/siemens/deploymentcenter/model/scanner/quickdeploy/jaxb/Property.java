package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the property element, one property of a client, component or connection. No content or
 * attribute of it is read by the project, so none is bound. It has no root element of its own: the
 * element name comes from the referring field, and a global "property" element in this namespace is
 * the scanner's.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "property")
public class Property implements ScannableComponent {

  private static final long serialVersionUID = 6854145150997471045L;

  /**
   * Prints the element name; unlike the scanner's Property, which carries a name and a value, this
   * type carries neither.
   */
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("property []");
    return builder.toString();
  }

}

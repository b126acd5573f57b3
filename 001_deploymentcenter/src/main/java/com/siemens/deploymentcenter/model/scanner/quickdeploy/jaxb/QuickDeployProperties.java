package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the quickDeployProperties element, the properties of a quick deploy configuration. No
 * content or attribute of it is read by the project, so none is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quickDeployProperties")
@XmlRootElement(name = "quickDeployProperties")
public class QuickDeployProperties implements ScannableComponent {

  private static final long serialVersionUID = -8692050918554425867L;

  /**
   * The printed text is the element name, matching the XML; with no bound field every instance
   * prints alike and is equal only to itself.
   */
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("quickDeployProperties []");
    return builder.toString();
  }

}

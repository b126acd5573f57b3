package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the quickDeployComponents element, the components of a quick deploy configuration. No
 * content or attribute of it is read by the project, so none is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quickDeployComponents")
@XmlRootElement(name = "quickDeployComponents")
public class QuickDeployComponent implements ScannableComponent {

  private static final long serialVersionUID = 5467679552340260361L;

  /**
   * The class name is singular but the bound element is quickDeployComponents; the printed text
   * follows the element, so logs match the XML.
   */
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("quickDeployComponents []");
    return builder.toString();
  }

}

package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the deploymentTier element, the deployment tier of a quick deploy configuration. No content
 * or attribute of it is read by the project, so none is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deploymentTier")
@XmlRootElement(name = "deploymentTier")
public class DeploymentTier implements ScannableComponent {

  private static final long serialVersionUID = 3566869662871186947L;

  /**
   * Uses the lower-case element name, unlike the class-name form of the scanner types; every tier
   * prints alike because nothing is bound.
   */
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("deploymentTier []");
    return builder.toString();
  }

}

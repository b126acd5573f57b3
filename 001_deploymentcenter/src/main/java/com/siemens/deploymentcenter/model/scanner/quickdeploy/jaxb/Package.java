package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the package element of quickDeployApplications and of a client. QuickDeployApplications
 * and Client name Package without an import, so it is this class; without it the name would be
 * java.lang.Package, which JAXB cannot create, and reading a configuration that lists a package
 * would fail. No content or attribute of the element is read by the project, so none is bound. It
 * has no root element of its own: a global "package" element in this namespace is the scanner's.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "package")
public class Package implements ScannableComponent {

  private static final long serialVersionUID = 5079155611509681365L;

  /**
   * Prints the element name, not the class name, so in logs it is not mixed up with the scanner's
   * Package, which has the same simple name.
   */
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("package []");
    return builder.toString();
  }

}

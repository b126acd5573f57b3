/*
 * Maps the quickDeployApplications root element, a wrapper around a repeatable package element. It
 * has no explicit constructor, so JAXB uses the implicit no-arg one. Entries are added through the
 * getter, which returns the stored list.
 */
package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quickDeployApplications", propOrder = {
  "_package"
})
@XmlRootElement(name = "quickDeployApplications")
public class QuickDeployApplications implements ScannableComponent {

  private static final long serialVersionUID = 8891773540165731748L;

  // With required false and no entries, the field stays null after parsing until getPackage is
  // called.
  @XmlElement(name = "package", required = false)
  protected List<Package> _package;

  // Creates the list on first call, so the result is never null and changes to it persist in this
  // object.
  public List<Package> getPackage() {
    if (_package == null) {
      _package = new ArrayList<>();
    }
    return _package;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("quickDeployApplications [package=").append(this._package).append("]");
    return builder.toString();
  }

}

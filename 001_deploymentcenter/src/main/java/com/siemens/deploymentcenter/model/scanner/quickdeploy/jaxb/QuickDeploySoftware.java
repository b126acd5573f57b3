/*
 * Maps the quickDeploySoftware root element, which holds a repeatable software element. JAXB
 * creates it with the no-arg constructor and fills the list field directly. Code reads and adds
 * entries only through getSoftware, since there is no setter.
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
@XmlType(name = "quickDeploySoftware", propOrder = {
  "software"
})
@XmlRootElement(name = "quickDeploySoftware")
public class QuickDeploySoftware implements ScannableComponent {

  private static final long serialVersionUID = -8273438665763422990L;

  @XmlElement(name = "software")
  protected List<Software> software;

  /**
   * Default no-arg constructor
   */
  public QuickDeploySoftware() {
    super();
  }

  // Creates and stores an empty list when none was parsed, so the returned list is never null and
  // changes made to it are kept.
  public List<Software> getSoftware() {
    if (software == null) {
      software = new ArrayList<>();
    }
    return this.software;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    // Uses the field directly, so it prints null before getSoftware has ever run.
    builder.append("quickDeploySoftware [software=").append(this.software).append("]");
    return builder.toString();
  }

}

/*
 * Maps the quickDeployOptionalComponents root element, a wrapper whose only children are
 * repeatable component elements. The class name is singular while the XML name is plural.
 * QuickDeployXmlConfiguration holds one of these, and code reaches each Component through
 * getComponent.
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
@XmlType(name = "quickDeployOptionalComponents", propOrder = {
  "component"
})
@XmlRootElement(name = "quickDeployOptionalComponents")
public class QuickDeployOptionalComponent implements ScannableComponent {

  private static final long serialVersionUID = -2046804474276303240L;

  // With no name given, the element name is taken from the field, so each child is written as
  // component.
  @XmlElement(required = false)
  protected List<Component> component;

  /**
   * Default no-arg constructor
   */
  public QuickDeployOptionalComponent() {
    super();
  }

  /**
   * Gets the value of the component property.
   */
  public List<Component> getComponent() {
    // Lazily creates and keeps the list, so the result is never null and additions made through it
    // remain in this object.
    if (component == null) {
      component = new ArrayList<>();
    }
    return this.component;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("quickDeployOptionalComponents [component=").append(this.component).append("]");
    return builder.toString();
  }

}

/*
 * Maps a connectedTo element that links its owner to a component on a named machine, with optional
 * property children. It is the element type of the connectedTo lists in Client and Component.
 * Unlike the other element classes here, it does not implement ScannableComponent.
 */
package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "connectedTo", propOrder = {
  "property"
})
public class ConnectedTo {

  @XmlElement(required = false)
  protected List<Property> property;

  @XmlAttribute(name = "component")
  protected String component;

  @XmlAttribute(name = "machineName")
  protected String machineName;

  /**
   * Default no-arg constructor
   */
  public ConnectedTo() {
    super();
  }

  // Leaves property null; the list is created only when getProperty is first called.
  public ConnectedTo(String component, String machineName) {
    super();
    this.component = component;
    this.machineName = machineName;
  }

  public ConnectedTo(String component, String machineName, List<Property> property) {
    super();
    this.component = component;
    this.machineName = machineName;
    this.property = property;
  }

  public String getComponent() {
    return this.component;
  }

  public void setComponent(String component) {
    this.component = component;
  }

  public String getMachineName() {
    return this.machineName;
  }

  public void setMachineName(String value) {
    this.machineName = value;
  }

  // Creates and stores an empty list on first call, so entries added through the returned list are
  // kept, and toString prints them once this has run.
  public List<Property> getProperty() {
    if (property == null) {
      property = new ArrayList<>();
    }
    return property;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("connectedTo [component=").append(this.component)
    .append(",machineName=").append(this.machineName)
    .append(",property=").append(this.property)
    .append("]");
    return builder.toString();
  }

}

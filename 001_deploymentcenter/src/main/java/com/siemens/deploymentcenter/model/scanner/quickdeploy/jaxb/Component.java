/*
 * Maps one component element: id, machineName and platform as attributes, plus repeatable property
 * and connectedTo children and a single translators child. JAXB fills the fields directly through
 * the no-arg constructor. The two lists are created empty on first getter call, while translators
 * stays null unless it was parsed or set. It is one entry of the list held by
 * QuickDeployOptionalComponent.
 */
package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes only the order of the child elements; the three attributes are written on the
 * start tag no matter where they stand.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "component", propOrder = {
  "property",
  "connectedTo",
  "translators"
})
public class Component implements ScannableComponent {

  private static final long serialVersionUID = -8839290491377127869L;

  @XmlElement(required = false)
  protected List<Property> property;

  @XmlElement(required = false)
  protected List<ConnectedTo> connectedTo;

  // A single wrapper object, not a list; its own getter supplies the translator entries.
  @XmlElement(required = false)
  protected Translators translators;

  @XmlAttribute(name = "id")
  protected String id;

  @XmlAttribute(name = "machineName")
  protected String machineName;

  @XmlAttribute(name = "platform")
  protected String platform;

  /**
   * Default no-arg constructor
   */
  public Component() {
    super();
  }

  public Component(List<Property> property, List<ConnectedTo> connectedTo, String id, String machineName, String platform, Translators translators) {
    super();
    this.property = property;
    this.connectedTo = connectedTo;
    this.id = id;
    this.machineName = machineName;
    this.platform = platform;
    this.translators = translators;
  }

  // There is no setter for either list, so callers add entries through this getter, which creates
  // and keeps an empty list when none exists.
  public List<Property> getProperty() {
    if (property == null) {
      property = new ArrayList<>();
    }
    return this.property;
  }

  public List<ConnectedTo> getConnectedTo() {
    if (connectedTo == null) {
      connectedTo = new ArrayList<>();
    }
    return this.connectedTo;
  }

  public String getId() {
    return this.id;
  }

  public void setId(String value) {
    this.id = value;
  }

  public String getMachineName() {
    return machineName;
  }

  public void setMachineName(String value) {
    this.machineName = value;
  }

  public String getPlatform() {
    return this.platform;
  }

  public void setPlatform(String value) {
    this.platform = value;
  }

  // Unlike the list getters, this returns null when the element was absent, so callers must check
  // before use.
  public Translators getTranslators() {
    return this.translators;
  }

  public void setTranslators(Translators translators) {
    this.translators = translators;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("component [id=").append(this.id)
    .append(",machineName=").append(this.machineName)
    .append(",platform=").append(this.platform)
    .append(",property=").append(this.property)
    .append(",connectedTo=").append(this.connectedTo)
    .append(",translators=").append(this.translators)
    .append("]");
    return builder.toString();
  }

}

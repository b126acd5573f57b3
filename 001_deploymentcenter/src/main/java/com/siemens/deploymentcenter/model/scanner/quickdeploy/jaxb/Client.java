/*
 * Maps one client element of the deployment XML: four attributes and three repeatable child
 * elements for properties, connections and packages. JAXB builds it with the no-arg constructor
 * and then fills the fields directly. Application code reads each list through a getter that
 * creates an empty list on first use. Of the three lists, only connectedTo has a setter, so the
 * other two are changed in place through their getters.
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
 * Field access means JAXB bypasses the getters and setters, so the lazy list creation below plays
 * no part in unmarshalling. propOrder fixes the marshalled child order: property, then
 * connectedTo, then package.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "client", propOrder = {
  "property",
  "connectedTo",
  "_package"
})
public class Client implements ScannableComponent {

  private static final long serialVersionUID = 4387166150122069791L;

  @XmlAttribute(name = "id")
  protected String id;

  @XmlAttribute(name = "machineName")
  protected String machineName;

  // Starts as false, so a parsed element with no massDeploy attribute reads back as false rather
  // than null; the full constructor can still set it to null.
  @XmlAttribute(name = "massDeploy")
  protected Boolean massDeploy = false;

  @XmlAttribute(name = "platform")
  protected String platform;

  @XmlElement(name = "property")
  protected List<Property> property;

  @XmlElement(name = "connectedTo", required = false)
  protected List<ConnectedTo> connectedTo;

  // The leading underscore is there because package is a Java keyword; the XML element name stays
  // package.
  @XmlElement(name = "package", required = false)
  protected List<Package> _package;

  /**
   * Default no-arg constructor
   */
  public Client() {
    super();
  }

  // Keeps the given list references as they are, so later changes the caller makes to those lists
  // show up here.
  public Client(String id, String machineName, Boolean massDeploy, String platform, List<Property> property, List<ConnectedTo> connectedTo, List<Package> _package) {
    super();
    this.id = id;
    this.machineName = machineName;
    this.massDeploy = massDeploy;
    this.platform = platform;
    this.property = property;
    this.connectedTo = connectedTo;
    this._package = _package;
  }

  // When nothing was parsed or set, this creates and keeps an empty list, so callers never see
  // null and whatever they add stays in this object.
  public List<Property> getProperty() {
    if (property == null) {
      property = new ArrayList<>();
    }
    return property;
  }

  public List<ConnectedTo> getConnectedTo() {
    if (connectedTo == null) {
      connectedTo = new ArrayList<>();
    }
    return this.connectedTo;
  }

  public void setConnectedTo(List<ConnectedTo> connectedTo) {
    this.connectedTo = connectedTo;
  }

  public List<Package> getPackage() {
    if (_package == null) {
      _package = new ArrayList<>();
    }
    return this._package;
  }

  public String getID() {
    return this.id;
  }

  public void setID(String value) {
    this.id = value;
  }

  public String getMachineName() {
    return this.machineName;
  }

  public void setMachineName(String machineName) {
    this.machineName = machineName;
  }

  public Boolean getMassDeploy() {
    return this.massDeploy;
  }

  public void setMassDeploy(Boolean massDeploy) {
    this.massDeploy = massDeploy;
  }

  public String getPlatform() {
    return this.platform;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    // Reads the fields directly, so a list never requested through its getter prints as null
    // rather than [].
    builder.append("client [id=").append(this.id)
    .append(",machineName=").append(this.machineName)
    .append(",massDeploy=").append(this.massDeploy)
    .append(",platform=").append(this.platform)
    .append(",property=").append(this.property)
    .append(",connectedTo=").append(this.connectedTo)
    .append("package=").append(this._package)
    .append("]");
    return builder.toString();
  }
}

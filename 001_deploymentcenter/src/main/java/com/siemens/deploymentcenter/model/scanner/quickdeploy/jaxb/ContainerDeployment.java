package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Empty type name makes this an anonymous schema type that appears only as the root element
 * containerDeployment.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "containerDeployment")
public class ContainerDeployment implements ScannableComponent {

  private static final long serialVersionUID = -2772452011048938125L;

  /**
   * Optional attribute; it stays null when absent from the XML.
   */
  @XmlAttribute(name = "containerRegistry")
  protected String containerRegistry;

  /**
   * Optional attribute; it stays null when absent, independent of containerRegistry.
   */
  @XmlAttribute(name = "containerManager")
  protected String containerManager;

  /**
   * Gets the value of the Container Registry property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getContainerRegistry() {
    return containerRegistry;
  }

  /**
   * Sets the value of the Container Registry property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setContainerRegistry(String value) {
    this.containerRegistry = value;
  }

  /**
   * Gets the value of the Container Manager property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getContainerManager() {
    return containerManager;
  }

  /**
   * Sets the value of the Container Manager property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setContainerManager(String value) {
    this.containerManager = value;
  }

  /**
   * Nulls print as "null". Field labels are literal strings and do not follow a rename of the
   * fields.
   */
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("ContainerDeployment").append(" [");
    builder.append("containerRegistry").append("=").append(this.containerRegistry);
    builder.append(", ");
    builder.append("containerManager").append("=").append(this.containerManager);
    builder.append("]");
    return builder.toString();
  }

}

package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds fields directly rather than getters and setters, so the getters and setters here are
 * never consulted during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "archType")
@XmlRootElement(name = "archType")
public class ArchType implements ScannableComponent {

  /**
   * Fixed serial ID so serialized instances stay compatible while the field set stays the same.
   */
  private static final long serialVersionUID = -7592735781646731845L;

  // ArchType
  @XmlAttribute(name = "types", required = true)
  protected String types;

  /**
   * Gets the value of the types property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getTypes() {
    return types;
  }

  /**
   * Sets the value of the types property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setTypes(String value) {
    this.types = value;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("archType [types=").append(this.types).append("]");
    return builder.toString();
  }

}

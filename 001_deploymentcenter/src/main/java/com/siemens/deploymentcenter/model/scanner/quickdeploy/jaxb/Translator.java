package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the translator element, one translator of a component's translators. No content or
 * attribute of it is read by the project, so none is bound. It has no root element of its own: the
 * element name comes from the referring field, and a global "translator" element in this namespace
 * is the scanner's.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "translator")
public class Translator implements ScannableComponent {

  private static final long serialVersionUID = -2282335634474262513L;

  /**
   * No field is bound, so all translators print alike and equals falls back to identity; two
   * elements read from one file never compare equal.
   */
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("translator []");
    return builder.toString();
  }

}

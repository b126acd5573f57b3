/*
 * Maps the translators element that Component holds: a wrapper around a repeatable translator
 * element. Entries come either from the constructor or by adding them to the list that
 * getTranslator returns.
 */
package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "translators", propOrder = {
  "translator"
})
public class Translators {

  @XmlElement(required = false)
  protected List<Translator> translator;

  /**
   * Default no-arg constructor
   */
  public Translators() {
    super();
  }

  // Stores the given list reference as is; passing null defers list creation to getTranslator.
  public Translators(List<Translator> translator) {
    super();
    this.translator = translator;
  }

  /**
   * Gets the value of the translator property.
   */
  public List<Translator> getTranslator() {
    // Creates and keeps an empty list on first call, so the result is never null.
    if (translator == null) {
      translator = new ArrayList<>();
    }
    return this.translator;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("Translators [translator=").append(",translator=").append(this.translator).append("]");
    return builder.toString();
  }
}

/**
 * Sets the package-wide JAXB default: every mapped element uses the empty namespace, qualified
 * form.
 */
@XmlSchema(namespace = "", elementFormDefault = XmlNsForm.QUALIFIED)
package com.siemens.deploymentcenter.model.scanner.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

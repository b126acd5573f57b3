/**
 * Every class in this package maps to elements with no namespace.
 */
@XmlSchema(namespace = "", elementFormDefault = XmlNsForm.QUALIFIED)
package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

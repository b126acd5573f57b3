/**
 * Maps this package's JAXB classes to the empty XML namespace, with local elements qualified.
 */
@XmlSchema(namespace = "", elementFormDefault = XmlNsForm.QUALIFIED)
package com.siemens.deploymentcenter.deployer.model.interoperability.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

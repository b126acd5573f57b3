/**
 * Puts every class of this package in one XML namespace, declares the dc prefix for it, and
 * qualifies local elements with that namespace.
 */
@XmlSchema(namespace = "http://www.siemens.com/deploymentcenter/model/deployer/jaxb", xmlns = @XmlNs(namespaceURI = "http://www.siemens.com/deploymentcenter/model/deployer/jaxb", prefix = "dc"), elementFormDefault = XmlNsForm.QUALIFIED)
package com.siemens.deploymentcenter.model.deployer.jaxb;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

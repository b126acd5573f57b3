/**
 * Puts the XML elements of the JAXB classes in this package into one namespace, and qualifies
 * nested child elements with that namespace too.
 */
@XmlSchema(namespace = "http://www.siemens.com/dc/model/rest/common/xml", elementFormDefault = XmlNsForm.QUALIFIED)
package com.siemens.deploymentcenter.model.common.xml;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Gives this package's JAXB classes this XML namespace by default, with local elements qualified
 * too, so elements without an explicit namespace still use it.
 */
@XmlSchema(namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb", elementFormDefault = XmlNsForm.QUALIFIED)
package com.siemens.deploymentcenter.model.common.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

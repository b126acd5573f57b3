package com.siemens.deploymentcenter.model.scanner.dconestepinstaller.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds one step element of the dcOneStep root. No content or attribute of it is read by the
 * project, so none is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "step")
@XmlRootElement(name = "step")
public class Step {

}

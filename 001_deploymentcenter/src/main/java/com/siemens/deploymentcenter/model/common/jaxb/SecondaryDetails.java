package com.siemens.deploymentcenter.model.common.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This Class represents SecondaryDetails element and its underlying elements.
 * This class inherits the elements from Application Class.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "secondarydetails")
public class SecondaryDetails extends Application {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 4314829307478888720L;

}

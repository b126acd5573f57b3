package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

/**
 * This interface defines a common frame for different JAXB Java objects. It
 * helps to identify XML related Java objects.
 * 
 */
public interface ScannableComponent extends Serializable {
	// intentionally empty
}

package com.siemens.deploymentcenter.model.scanner.jaxb;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * This adapter converts values to uppercase when marshalling and
 * unmarshalling.
 * 
 * 
 */
public class UpperCaseAdapter extends XmlAdapter<String, String> {

	@Override
	public String unmarshal(String value) throws Exception {

		// Uses the default locale, so the results depend on the platform locale. Null passes
		// through unchanged.
		return (value == null ? null : value.toUpperCase());
	}

	@Override
	public String marshal(String value) throws Exception {
		return (value == null ? null : value.toUpperCase());
	}

}

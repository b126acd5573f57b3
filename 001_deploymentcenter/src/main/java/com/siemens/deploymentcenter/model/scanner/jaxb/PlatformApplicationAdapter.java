/*
 * Converts the attribute string PLATFORM, in any letter case, to Foundation while reading XML, and
 * writes every value back unchanged, so the mapping is one-way.
 */
package com.siemens.deploymentcenter.model.scanner.jaxb;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Maps the scanner's PLATFORM value to Foundation when unmarshalling.
 */
public class PlatformApplicationAdapter extends XmlAdapter<String,String> {

    @Override
    public String unmarshal(String v) throws Exception {
	
	if ("PLATFORM".equalsIgnoreCase(v)) {
	    return "Foundation";
	}
	else return v;
    }

    @Override
    public String marshal(String v) throws Exception {
	return v;
    }

}

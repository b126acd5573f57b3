package com.siemens.deploymentcenter.model.common.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * This bean class maps locale keys to their properties.
 * 
 */
public class DCLocaleMapper implements ScannableComponent {
	/**
	 * Serializable through ScannableComponent; the map and its Properties values travel with the
	 * instance.
	 */
	private static final long serialVersionUID = -5689106680352053124L;

	// Map to store the locale key as an entry (key, value)
	private Map<String, Properties> localeMap = new HashMap<>();

	/**
	 * This method returns the locale map
	 * 
	 * @return Map<String, Properties>
	 */
	public Map<String, Properties> getLocaleMap() {
		// Returns the live map, so changes made by callers act on this mapper directly.
		return localeMap;
	}

	@Override
	public String toString() {
		return "DCLocaleMapper [localeMap=" + localeMap + "]";
	}

}

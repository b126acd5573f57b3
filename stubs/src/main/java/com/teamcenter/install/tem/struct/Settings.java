/*
 * Stand-in for the installer host's installation settings (Installation.getSettings()). The
 * installer host that 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.struct;

import java.util.LinkedHashMap;
import java.util.Map;

public class Settings
{
	private Map<String, String> values = new LinkedHashMap<String, String>();

	public void set(String name, String value)
	{
		values.put(name, value);
	}

	Map<String, String> values()
	{
		return values;
	}
}

/*
 * Stand-in for the installer host's data component base class (DataComponent). The installer host
 * that 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.datacomponent;

/**
 * A component's settings, named by its tag; its public getters are its properties.
 */
public abstract class DataComponent
{
	/**
	 * The component's element name: the simple name of its class.
	 */
	public String tag()
	{
		return getClass().getSimpleName();
	}
}

/*
 * Stand-in for the installer host's operating-system test (OS). The installer host that
 * 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.util.struct;

public class OS
{
	public static boolean isWindows()
	{
		return System.getProperty("os.name").startsWith("Windows");
	}
}

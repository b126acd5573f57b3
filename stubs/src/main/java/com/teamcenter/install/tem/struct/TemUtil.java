/*
 * Stand-in for the installer host's helpers (TemUtil). The installer host that 011_install plugs
 * into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.struct;

import com.teamcenter.install.util.struct.Util;

import java.io.File;
import java.io.FilenameFilter;

public class TemUtil
{
	/**
	 * Adds the JARs of the installation's plug-in folder, <root>/install/plugins, to the class path.
	 */
	public static void loadPlugins() throws Exception
	{
		File[] jars = new File(Installation.active.getInstallDir(), "install/plugins").listFiles(new FilenameFilter()
		{
			public boolean accept(File dir, String name)
			{
				return name.endsWith(".jar");
			}
		});
		if (jars == null)
			return;
		for (File jar : jars)
			Util.loadJAR(jar);
	}
}

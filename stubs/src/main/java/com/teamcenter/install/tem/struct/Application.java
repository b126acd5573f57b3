/*
 * Stand-in for the installer host's application (Application). The installer host that
 * 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.struct;

import com.teamcenter.install.tem.datacomponent.DataComponentReference;

import java.io.File;

public class Application
{
	public static Application active = null;

	private boolean initialized = false;

	/**
	 * Reads the feature XMLs of the media locations: install/modules/feature_*.xml of each core
	 * path and feature_*.xml of each browsed path.
	 */
	public void initialize() throws Exception
	{
		TcFeature.clear();
		DataComponentReference.clear();
		for (File path : Tem.gopher.corePaths())
			TcFeature.load(new File(path, "install/modules"));
		for (File path : Tem.gopher.browsedPaths())
			TcFeature.load(path);
		initialized = true;
	}

	public boolean hasBeenInitialized()
	{
		return initialized;
	}
}

/*
 * Stand-in for the installer host's media XML helpers (MediaXML). The installer host that
 * 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.util.struct;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

public class MediaXML
{
	/**
	 * The manifest schema of a kit: the first *.xsd file at the kit's top, or null when it has none.
	 */
	public static String getManifestXsdFile(File kitDir)
	{
		File[] xsds = kitDir.listFiles(new FilenameFilter()
		{
			public boolean accept(File dir, String name)
			{
				return name.endsWith(".xsd");
			}
		});
		if (xsds == null || xsds.length == 0)
			return null;
		Arrays.sort(xsds);
		return xsds[0].getPath();
	}
}

/*
 * Stand-in for the installer host's reader of a kit's versionlocal.xml (VersionLocal). The
 * installer host that 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.struct;

import com.teamcenter.install.util.struct.Version;
import com.teamcenter.install.util.xml.XmlDocument;

import java.io.File;

/**
 * A versionlocal.xml: a root element with a &lt;version&gt; child, e.g. 10.1.
 */
public class VersionLocal
{
	private Version fullVersion;

	public static VersionLocal load(File file) throws Exception
	{
		String version = new XmlDocument(file).getRoot().getChildTextTrim("version");
		if (version == null)
			throw new Exception("No version in " + file);
		VersionLocal vl = new VersionLocal();
		vl.fullVersion = new Version(version);
		return vl;
	}

	public Version getFullVersion()
	{
		return fullVersion;
	}
}

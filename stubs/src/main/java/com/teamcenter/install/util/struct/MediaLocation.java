/*
 * Stand-in for the installer host's view of a media location (MediaLocation). The installer host
 * that 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.util.struct;

import com.teamcenter.install.util.xml.XmlDocument;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Element;

/**
 * What a kit folder holds: its media_*.xml (version, package_id, parent_release), its
 * install/*.jar files, and whether it carries its own installer (tem.bat or tem.sh).
 */
public class MediaLocation
{
	private File dir;
	private boolean mediaXML = false;
	private String version;
	private String packageID;
	private String parentRelease;
	private List<File> jars = new ArrayList<File>();

	public static MediaLocation examine(File dir) throws Exception
	{
		MediaLocation mloc = new MediaLocation();
		mloc.dir = dir;
		File[] xmls = dir.listFiles(new FilenameFilter()
		{
			public boolean accept(File d, String name)
			{
				return name.startsWith("media_") && name.endsWith(".xml");
			}
		});
		if (xmls != null && xmls.length > 0)
		{
			Arrays.sort(xmls);
			Element root = new XmlDocument(xmls[0]).getRoot();
			mloc.mediaXML = true;
			mloc.version = root.getChildTextTrim("version");
			mloc.packageID = root.getChildTextTrim("package_id");
			mloc.parentRelease = root.getChildTextTrim("parent_release");
		}
		File[] jarFiles = new File(dir, "install").listFiles(new FilenameFilter()
		{
			public boolean accept(File d, String name)
			{
				return name.endsWith(".jar");
			}
		});
		if (jarFiles != null)
		{
			Arrays.sort(jarFiles);
			mloc.jars.addAll(Arrays.asList(jarFiles));
		}
		return mloc;
	}

	public List<File> jars()
	{
		return jars;
	}

	public boolean hasTEM()
	{
		return new File(dir, "tem.bat").exists() || new File(dir, "tem.sh").exists();
	}

	public boolean hasJARs()
	{
		return !jars.isEmpty();
	}

	public boolean hasSpecialJARs()
	{
		return !getSpecialJars().isEmpty();
	}

	/**
	 * The media of this stand-in list no special JARs.
	 */
	public Map<String, String> getSpecialJars()
	{
		return new HashMap<String, String>();
	}

	public String getPackageID()
	{
		return packageID;
	}

	public String getVersion()
	{
		return version;
	}

	public boolean hasMediaXML()
	{
		return mediaXML;
	}

	public String getParentRelease()
	{
		return parentRelease;
	}
}

/*
 * Stand-in for the installer host's record of a kit applied to an installation (Patch). The
 * installer host that 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.patch;

import org.jdom.Element;

public class Patch
{
	private String updateDir;
	private String version;
	private String updateDate;
	private String packageID;

	public Patch()
	{
	}

	/**
	 * A patch as saved by toXML.
	 */
	public Patch(Element patchE)
	{
		updateDir = patchE.getAttributeValue("update_dir");
		version = patchE.getAttributeValue("version");
		updateDate = patchE.getAttributeValue("date");
		packageID = patchE.getAttributeValue("package_id");
	}

	public void setUpdateDir(String updateDir)
	{
		this.updateDir = updateDir;
	}

	public String getUpdateDir()
	{
		return updateDir;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public void setUpdateDate(String updateDate)
	{
		this.updateDate = updateDate;
	}

	public void setPackageID(String packageID)
	{
		this.packageID = packageID;
	}

	/**
	 * &lt;patch update_dir="..." version="..." date="..." package_id="..."/&gt;, leaving out the
	 * values not set.
	 */
	public Element toXML()
	{
		Element patchE = new Element("patch");
		String[][] values = { { "update_dir", updateDir }, { "version", version }, { "date", updateDate }, { "package_id", packageID } };
		for (String[] value : values)
		{
			if (value[1] != null)
				patchE.setAttribute(value[0], value[1]);
		}
		return patchE;
	}
}

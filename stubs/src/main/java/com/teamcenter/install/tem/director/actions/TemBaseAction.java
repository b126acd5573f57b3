/*
 * Stand-in for the installer host's action that sets the installer up in the installation
 * (TemBaseAction). The installer host that 011_install plugs into is not part of this project; see
 * stubs/ in README.md.
 */
package com.teamcenter.install.tem.director.actions;

import com.teamcenter.install.tem.struct.Installation;

import java.io.File;

/**
 * Creates the installer's folder, &lt;root&gt;/install, where the Executer saves the installation;
 * this stand-in has no installer files of its own to copy there.
 */
public class TemBaseAction extends DirectorAction
{
	public void execute() throws Exception
	{
		File installDir = new File(Installation.active.getInstallDir(), "install");
		if (!installDir.isDirectory() && !installDir.mkdirs())
			throw new Exception("Cannot create " + installDir);
		log.info("Installer folder " + installDir);
	}
}

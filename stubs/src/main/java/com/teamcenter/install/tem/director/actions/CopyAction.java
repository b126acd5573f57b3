/*
 * Stand-in for the installer host's file copy action (CopyAction). The installer host that
 * 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.director.actions;

import com.teamcenter.install.util.struct.Shell;

import java.io.File;

public class CopyAction extends DirectorAction
{
	private File src;
	private File dest;

	public CopyAction(File src, File dest)
	{
		this.src = src;
		this.dest = dest;
	}

	public void execute() throws Exception
	{
		Shell.copyFile(src, dest);
	}
}

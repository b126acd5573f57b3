/*
 * Stand-in for the installer host's director component (DirectorComponent). The installer host
 * that 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.director.dc;

import com.teamcenter.install.tem.director.DirectorScript;
import com.teamcenter.install.tem.director.actions.DirectorAction;

/**
 * Holds the script that the Executer runs.
 */
public class DirectorComponent
{
	private static DirectorComponent instance = new DirectorComponent();

	private DirectorScript script = new DirectorScript();

	public static DirectorComponent find()
	{
		return instance;
	}

	/**
	 * Takes the script to run and prints its actions.
	 */
	public void script(DirectorScript newScript)
	{
		script = newScript;
		System.out.println("Director script:");
		for (DirectorAction action : script.actions())
			System.out.println("    " + action);
	}

	public DirectorScript getScript()
	{
		return script;
	}
}

/*
 * Stand-in for the installer host's director script (DirectorScript). The installer host that
 * 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.director;

import com.teamcenter.install.tem.director.actions.DirectorAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The actions to run, in order.
 */
public class DirectorScript
{
	private List<DirectorAction> actions = new ArrayList<DirectorAction>();

	public void add(DirectorAction... newActions)
	{
		actions.addAll(Arrays.asList(newActions));
	}

	public List<DirectorAction> actions()
	{
		return actions;
	}
}

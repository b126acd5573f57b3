/*
 * Stand-in for the installer host's action that records a feature as installed
 * (FeatureInstalledAction). The installer host that 011_install plugs into is not part of this
 * project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.director.actions;

import com.teamcenter.install.tem.struct.Config;
import com.teamcenter.install.util.struct.Guid;

public class FeatureInstalledAction extends DirectorAction
{
	private Guid feature;

	public FeatureInstalledAction(Guid feature)
	{
		this.feature = feature;
	}

	public void execute() throws Exception
	{
		Config.active.setInstalled(feature, true);
	}
}

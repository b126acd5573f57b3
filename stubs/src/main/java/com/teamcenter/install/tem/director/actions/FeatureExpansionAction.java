/*
 * Stand-in for the installer host's action that installs the features of a configuration
 * (FeatureExpansionAction). The installer host that 011_install plugs into is not part of this
 * project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.director.actions;

import com.teamcenter.install.tem.struct.Config;
import com.teamcenter.install.tem.struct.TcFeature;

/**
 * Records the configuration's features to add, and their superfeatures, as installed and its
 * features to remove as no longer installed.
 */
public class FeatureExpansionAction extends DirectorAction
{
	private Config config;

	public FeatureExpansionAction(Config config)
	{
		this.config = config;
	}

	public void execute() throws Exception
	{
		for (TcFeature feat : config.getSuperFeatures())
			config.setInstalled(feat.getGuid(), true);
		for (TcFeature feat : config.getAddFeatures())
			config.setInstalled(feat.getGuid(), true);
		for (TcFeature feat : config.getRemoveFeatures())
			config.setInstalled(feat.getGuid(), false);
	}
}

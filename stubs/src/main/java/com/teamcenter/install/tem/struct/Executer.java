/*
 * Stand-in for the installer host's script runner (Executer). The installer host that 011_install
 * plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.struct;

import com.teamcenter.install.tem.cmd.AbstractCmd;
import com.teamcenter.install.tem.director.actions.DirectorAction;
import com.teamcenter.install.tem.director.dc.DirectorComponent;

public class Executer
{
	/**
	 * Runs, in order, the actions of the script handed to the director component for the command,
	 * then saves the active installation in &lt;root&gt;/install/configuration.xml.
	 */
	public void launch(AbstractCmd cmd) throws Exception
	{
		for (DirectorAction action : DirectorComponent.find().getScript().actions())
		{
			Tem.log.info("Running " + action);
			action.execute();
		}
		Installation.active.save();
		Tem.log.info("Saved the installation in " + Installation.active.getInstallDir());
	}
}

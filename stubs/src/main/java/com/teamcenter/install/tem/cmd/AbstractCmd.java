/*
 * Stand-in for the installer host's command base class (AbstractCmd). The installer host that
 * 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.cmd;

import com.teamcenter.install.util.args.ArgumentParser;
import com.teamcenter.install.util.args.ArgumentSet;
import com.teamcenter.install.util.args.handler.ArgumentHandler;

public abstract class AbstractCmd implements ArgumentHandler
{
	public abstract boolean process(ArgumentParser ap) throws Exception;

	public abstract ArgumentSet signature();
}

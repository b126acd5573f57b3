/*
 * Stand-in for the installer host's command handler type (ArgumentHandler). The installer host that
 * 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.util.args.handler;

import com.teamcenter.install.util.args.ArgumentParser;
import com.teamcenter.install.util.args.ArgumentSet;

/**
 * A command of the installer: its signature names its keyword and options, and process runs it on
 * the parsed arguments.
 */
public interface ArgumentHandler
{
	public ArgumentSet signature();

	public boolean process(ArgumentParser ap) throws Exception;
}

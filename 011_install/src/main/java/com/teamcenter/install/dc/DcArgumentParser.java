/*
 * Argument parser that drops any handler whose runtime class name was registered with addExclude
 * and passes the remaining handlers to the superclass, skipping that call when none remain.
 * Exclusions only take effect for add calls made after they are registered.
 */
package com.teamcenter.install.dc;

import com.teamcenter.install.util.args.ArgumentParser;
import com.teamcenter.install.util.args.handler.ArgumentHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DcArgumentParser extends ArgumentParser
{
	private Set<String> excludeClasses = null;

	public void addExclude(String cname)
	{
		excluded().add(cname);
	}

	private Set<String> excluded()
	{
		if (excludeClasses == null)
			excludeClasses = new HashSet<String>();
		return excludeClasses;
	}

	@Override
	public void add(ArgumentHandler... newHandlers)
	{
		List<ArgumentHandler> keptHandlers = new ArrayList<ArgumentHandler>();
		for (ArgumentHandler newHandler : newHandlers)
        {
			// Matching is on the exact class name, so a subclass of an excluded handler is kept.
			if (!excluded().contains(newHandler.getClass().getName()))
				keptHandlers.add(newHandler);
        }
		if (keptHandlers.size() > 0)
		{
			ArgumentHandler[] keptArray = new ArgumentHandler[keptHandlers.size()];
			keptHandlers.toArray(keptArray);
			super.add(keptArray);
		}
	}

}

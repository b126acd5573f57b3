/*
 * Stand-in for the installer host's argument parser (ArgumentParser). The installer host that
 * 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.util.args;

import com.teamcenter.install.util.args.handler.ArgumentHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Holds the installer's commands and the options of one run, written -name or -name=value.
 */
public class ArgumentParser
{
	private List<ArgumentHandler> handlers = new ArrayList<ArgumentHandler>();
	private Map<String, String> args = new LinkedHashMap<String, String>();

	public ArgumentParser()
	{
	}

	public void add(ArgumentHandler... newHandlers)
	{
		handlers.addAll(Arrays.asList(newHandlers));
	}

	/**
	 * Reads the options and returns the first command whose keyword is among them, or null when
	 * none is. An option that the command's signature does not name, or a required value that is
	 * missing, is an error.
	 */
	public ArgumentHandler parse(String[] argv) throws Exception
	{
		args.clear();
		for (String arg : argv)
		{
			if (!arg.startsWith("-") || arg.length() < 2)
				throw new Exception("Unexpected argument:  " + arg);
			int eq = arg.indexOf('=');
			if (eq < 0)
				args.put(arg.substring(1), null);
			else
				args.put(arg.substring(1, eq), arg.substring(eq + 1));
		}
		for (ArgumentHandler handler : handlers)
		{
			ArgumentSet sig = handler.signature();
			if (!args.containsKey(sig.keyword()))
				continue;
			List<String> known = new ArrayList<String>();
			for (ArgumentSet.ArgumentEntry entry : sig.entries())
			{
				known.add(entry.getName());
				if (entry.isRequiredValue() && !hasValue(entry.getName()))
					throw new Exception("The -" + entry.getName() + " argument requires a value");
			}
			for (String name : args.keySet())
			{
				if (!known.contains(name))
					throw new Exception("Unknown argument:  -" + name);
			}
			return handler;
		}
		return null;
	}

	public String usage()
	{
		StringBuilder sb = new StringBuilder("Usage:");
		for (ArgumentHandler handler : handlers)
			sb.append(System.lineSeparator()).append("    ").append(handler.signature().usage());
		return sb.toString();
	}

	public boolean hasArg(String... names)
	{
		for (String name : names)
		{
			if (args.containsKey(name))
				return true;
		}
		return false;
	}

	public boolean hasValue(String name)
	{
		String value = args.get(name);
		return value != null && !value.isEmpty();
	}

	public String getValue(String... names)
	{
		for (String name : names)
		{
			if (args.get(name) != null)
				return args.get(name);
		}
		return null;
	}

	public String getRequiredValue(String name) throws Exception
	{
		if (!hasValue(name))
			throw new Exception("The -" + name + " argument requires a value");
		return args.get(name);
	}

	public List<String> getList(String name)
	{
		return getList(name, ",");
	}

	public List<String> getList(String name, String separator)
	{
		List<String> list = new ArrayList<String>();
		if (hasValue(name))
			list.addAll(Arrays.asList(args.get(name).split(Pattern.quote(separator))));
		return list;
	}
}

/*
 * Stand-in for the installer host's command signature (ArgumentSet). The installer host that
 * 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.util.args;

/**
 * The signature of a command: a description and its entries. The entry without flags is the
 * command's keyword; the others are options written -name or -name=value.
 */
public class ArgumentSet
{
	/** Flag: the option may be left out. */
	public static final int OPTIONAL = 1;
	/** Flag: the option takes a value. */
	public static final int VALUE = 4;

	private String description;
	private ArgumentEntry[] entries;

	public ArgumentSet(String description, ArgumentEntry[] entries)
	{
		this(description, false, entries);
	}

	/**
	 * The boolean flag is accepted and not used by this stand-in.
	 */
	public ArgumentSet(String description, boolean flag, ArgumentEntry[] entries)
	{
		this.description = description;
		this.entries = entries;
	}

	ArgumentEntry[] entries()
	{
		return entries;
	}

	String keyword()
	{
		for (ArgumentEntry entry : entries)
		{
			if (entry.flags == 0)
				return entry.name;
		}
		return null;
	}

	/**
	 * One usage line, e.g. "-version [-jars=<jar_name1,...>]   Report JAR versions".
	 */
	String usage()
	{
		StringBuilder sb = new StringBuilder();
		for (ArgumentEntry entry : entries)
		{
			String arg = "-" + entry.name;
			if ((entry.flags & VALUE) != 0)
				arg += "=<" + entry.hint + ">";
			if ((entry.flags & OPTIONAL) != 0)
				arg = "[" + arg + "]";
			sb.append(arg).append(' ');
		}
		return sb.append("  ").append(description).toString();
	}

	public static class ArgumentEntry
	{
		final String name;
		final int flags;
		final String hint;

		ArgumentEntry(String name, int flags, String hint)
		{
			this.name = name;
			this.flags = flags;
			this.hint = hint;
		}

		String getName()
		{
			return name;
		}

		boolean isRequiredValue()
		{
			return flags == VALUE;
		}
	}

	/**
	 * An entry: Arg(name) is the keyword; the others take OPTIONAL and VALUE flags and a value hint.
	 * The second argument is accepted and not used by this stand-in.
	 */
	public static class Arg extends ArgumentEntry
	{
		public Arg(String name)
		{
			super(name, 0, null);
		}

		public Arg(String name, String other, int flags)
		{
			this(name, other, flags, null);
		}

		public Arg(String name, String other, int flags, String hint)
		{
			super(name, flags, hint);
		}
	}
}

/*
 * Stand-in for the installer host's GUID value (Guid). The installer host that 011_install plugs
 * into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.util.struct;

import java.util.regex.Pattern;

/**
 * A GUID of a feature or component: 32 letters or digits.
 */
public class Guid
{
	private static final Pattern FORM = Pattern.compile("[0-9A-Za-z]{32}");

	private final String value;

	public Guid(String value)
	{
		this.value = value;
	}

	public static boolean isValid(String value)
	{
		return value != null && FORM.matcher(value).matches();
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof Guid && value.equals(((Guid) other).value);
	}

	@Override
	public int hashCode()
	{
		return value.hashCode();
	}

	@Override
	public String toString()
	{
		return value;
	}
}

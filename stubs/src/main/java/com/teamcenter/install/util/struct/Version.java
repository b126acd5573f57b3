/*
 * Stand-in for the installer host's version value (Version). The installer host that 011_install
 * plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.util.struct;

import java.util.ArrayList;
import java.util.List;

/**
 * A version such as 14.0.1, compared number by number; a missing number counts as 0.
 */
public class Version
{
	private final String text;
	private final List<Integer> numbers = new ArrayList<Integer>();

	public Version(String text)
	{
		this.text = text;
		for (String part : text.split("\\D+"))
		{
			if (!part.isEmpty())
				numbers.add(Integer.valueOf(part));
		}
	}

	public int compareTo(Version other)
	{
		for (int i = 0; i < Math.max(numbers.size(), other.numbers.size()); i++)
		{
			int a = i < numbers.size() ? numbers.get(i) : 0;
			int b = i < other.numbers.size() ? other.numbers.get(i) : 0;
			if (a != b)
				return Integer.compare(a, b);
		}
		return 0;
	}

	@Override
	public String toString()
	{
		return text;
	}
}

/*
 * Stand-in for the installer host's list of media locations (Tem.gopher). The installer host that
 * 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.struct;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The media locations: core paths (kits, base kit first, and <root>/install), whose features are
 * in install/modules, and browsed paths, which hold feature XMLs directly.
 */
public class Gopher
{
	private List<File> core = new ArrayList<File>();
	private List<File> browsed = new ArrayList<File>();

	public void setCorePaths(File... paths)
	{
		core = new ArrayList<File>(Arrays.asList(paths));
	}

	public void addCorePath(File... paths)
	{
		core.addAll(Arrays.asList(paths));
	}

	public void addBrowsedPath(File... paths)
	{
		addBrowsedPaths(Arrays.asList(paths));
	}

	public void addBrowsedPaths(List<File> paths)
	{
		for (File path : paths)
		{
			if (!browsed.contains(path))
				browsed.add(path);
		}
	}

	public List<File> corePaths()
	{
		return core;
	}

	List<File> browsedPaths()
	{
		return browsed;
	}

	/**
	 * The first core or browsed path that holds the named file, or null; the boolean is not used
	 * by this stand-in.
	 */
	public File find(File name, boolean flag)
	{
		List<File> all = new ArrayList<File>(core);
		all.addAll(browsed);
		for (File path : all)
		{
			File file = new File(path, name.getPath());
			if (file.exists())
				return file;
		}
		return null;
	}

	public void output()
	{
		System.out.println("Core paths:");
		for (File path : core)
			System.out.println("    " + path);
		System.out.println("Browsed paths:");
		for (File path : browsed)
			System.out.println("    " + path);
	}
}

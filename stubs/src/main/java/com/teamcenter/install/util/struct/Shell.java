/*
 * Stand-in for the installer host's file copy helpers (Shell). The installer host that 011_install
 * plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.util.struct;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Shell
{
	/**
	 * Copies a file, creating the destination's folders and replacing a file already there.
	 */
	public static void copyFile(File src, File dest) throws IOException
	{
		dest.getAbsoluteFile().getParentFile().mkdirs();
		Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	public static void copyDir(File src, File dest) throws IOException
	{
		copyDir(src, dest, null);
	}

	/**
	 * Copies a folder tree; the filter, when given, chooses the files and folders by name.
	 */
	public static void copyDir(File src, File dest, FilenameFilter filter) throws IOException
	{
		File[] files = src.listFiles(filter);
		if (files == null)
			throw new IOException(src + " is not a directory");
		dest.mkdirs();
		for (File file : files)
		{
			if (file.isDirectory())
				copyDir(file, new File(dest, file.getName()), filter);
			else
				copyFile(file, new File(dest, file.getName()));
		}
	}
}

/*
 * Stand-in for the installer host's file helpers (FileUtils). The installer host that 011_install
 * plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.util.struct;

import java.io.Closeable;
import java.io.IOException;

public class FileUtils
{
	/**
	 * Closes the stream if there is one; a failure to close is ignored.
	 */
	public static void close(Closeable stream)
	{
		if (stream == null)
			return;
		try
		{
			stream.close();
		}
		catch (IOException e)
		{
		}
	}
}

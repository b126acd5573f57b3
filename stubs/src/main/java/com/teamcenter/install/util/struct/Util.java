/*
 * Stand-in for the installer host's general helpers (Util). The installer host that 011_install
 * plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.util.struct;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.instrument.Instrumentation;
import java.net.URI;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.logging.Logger;

public class Util
{
	private static final Logger log = Logger.getLogger("tem");

	private static Instrumentation instrumentation = null;
	private static List<File> loaded = new ArrayList<File>();

	/**
	 * Started by the Java launcher before main when the program's jar names this class as its
	 * Launcher-Agent-Class; it keeps the means by which loadJAR adds JARs to the class path.
	 */
	public static void agentmain(String args, Instrumentation inst)
	{
		instrumentation = inst;
	}

	public static String trimDoubeQuotes(String s)
	{
		if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\""))
			return s.substring(1, s.length() - 1);
		return s;
	}

	/**
	 * Traces the calling method at level finer.
	 */
	public static void entering()
	{
		log.finer("Entering " + new Throwable().getStackTrace()[1]);
	}

	public static void printJARs() throws IOException
	{
		log.info("Loaded JARs:");
		for (URL url : loadedJARs())
			log.info("    " + url.getFile());
	}

	/**
	 * Adds a JAR to the class path; false when it was added before.
	 */
	public static boolean loadJAR(File jar) throws IOException
	{
		File file = jar.getCanonicalFile();
		if (loaded.contains(file))
			return false;
		if (instrumentation != null)
			instrumentation.appendToSystemClassLoaderSearch(new JarFile(file));
		else
			log.warning("Cannot add " + file + " to the class path: the program was not started from its jar");
		loaded.add(file);
		return true;
	}

	/**
	 * The JARs on the class path that have a manifest, as file URLs.
	 */
	public static URL[] loadedJARs() throws IOException
	{
		List<URL> urls = new ArrayList<URL>();
		Enumeration<URL> manifests = ClassLoader.getSystemResources("META-INF/MANIFEST.MF");
		while (manifests.hasMoreElements())
		{
			String url = manifests.nextElement().toString();
			if (url.startsWith("jar:file:"))
			{
				String path = new File(URI.create(url.substring(4, url.indexOf("!/")))).getPath();
				urls.add(new URL("file", "", path));
			}
		}
		return urls.toArray(new URL[urls.size()]);
	}

	/**
	 * The JARs in the install folders of the given media locations, by file name; the first of a
	 * name wins.
	 */
	public static Map<String, File> findReferenceJARs(List<File> paths)
	{
		Map<String, File> jars = new LinkedHashMap<String, File>();
		for (File path : paths)
		{
			File[] files = new File(path, "install").listFiles(new FilenameFilter()
			{
				public boolean accept(File dir, String name)
				{
					return name.endsWith(".jar");
				}
			});
			if (files == null)
				continue;
			for (File file : files)
			{
				if (!jars.containsKey(file.getName()))
					jars.put(file.getName(), file);
			}
		}
		return jars;
	}

	public static String path(String... parts)
	{
		return String.join(File.separator, parts);
	}

	public static String normalizePath(String path)
	{
		return Paths.get(path).normalize().toString();
	}

	public static String unbackslash(String path)
	{
		return path.replace('\\', '/');
	}
}

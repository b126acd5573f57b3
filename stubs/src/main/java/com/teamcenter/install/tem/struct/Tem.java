/*
 * Stand-in for the installer host's main class (Tem). The installer host that 011_install plugs
 * into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.struct;

import com.teamcenter.install.tem.cmd.EncryptCmd;
import com.teamcenter.install.util.args.ArgumentParser;
import com.teamcenter.install.util.args.handler.ArgumentHandler;
import com.teamcenter.install.util.struct.MediaLocation;
import com.teamcenter.install.util.struct.Util;

import java.io.File;
import java.util.logging.Logger;

/**
 * The installer. It runs from a kit (a folder holding a media_*.xml; a kit with a parent_release
 * is a patch), with the kit's install/*.jar on its class path, or from the install folder of an
 * installation, &lt;root&gt;/install, whose state it keeps in configuration.xml there.
 */
public class Tem
{
	public static ArgumentParser argparser;
	public static boolean launchedFromMedia = false;
	public static boolean launchedFromPatch = false;
	public static Logger log;
	public static Gopher gopher = new Gopher();

	static
	{
		if (System.getProperty("java.util.logging.SimpleFormatter.format") == null)
			System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%n");
		log = Logger.getLogger("tem");
	}

	public Tem()
	{
		argparser = new ArgumentParser();
	}

	/**
	 * Adds the installer's own commands, finds where it was launched from, runs the command whose
	 * keyword is given and reports its failure with exit status 1.
	 */
	public static void main(String[] args)
	{
		try
		{
			argparser.add(new EncryptCmd());
			findLaunchLocation();
			ArgumentHandler handler = argparser.parse(args);
			if (handler == null)
			{
				System.out.println(argparser.usage());
				System.exit(1);
			}
			if (!handler.process(argparser))
				System.exit(1);
		}
		catch (Exception e)
		{
			System.out.println("ERROR:  " + (e.getMessage() != null ? e.getMessage() : e.toString()));
			System.exit(1);
		}
	}

	private static void findLaunchLocation() throws Exception
	{
		File current = new File(getCurrentDirectory());
		MediaLocation mloc = MediaLocation.examine(current);
		launchedFromMedia = mloc.hasMediaXML();
		launchedFromPatch = launchedFromMedia && mloc.getParentRelease() != null && !mloc.getParentRelease().isEmpty();
		if (launchedFromMedia)
		{
			// A kit's installer runs with the kit's JARs
			for (File jar : mloc.jars())
				Util.loadJAR(jar);
		}
		else
		{
			Installation inst = new Installation();
			inst.setInstallDir(current.getAbsoluteFile().getParent());
			inst.load();
			Installation.setActive(inst);
			Application.active = new Application();
		}
	}

	/**
	 * This stand-in has no GUI.
	 */
	public static void showGui(boolean show)
	{
	}

	/**
	 * Loads the features of the media locations into a new active application.
	 */
	public static void loadDefaultApp() throws Exception
	{
		Application.active = new Application();
		Application.active.initialize();
	}

	public static String getCurrentDirectory()
	{
		return System.getProperty("user.dir");
	}
}

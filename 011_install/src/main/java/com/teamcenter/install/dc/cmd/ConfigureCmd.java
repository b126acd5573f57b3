/*
 * Builds a deployment script from an input XML that holds configuration data and a list of
 * features to add, then hands the script to the DirectorComponent and launches an Executer unless
 * testing. There are two routes, chosen by Tem.launchedFromMedia. Run from media, it creates a
 * fresh Installation and Config. Run from an existing installation, it reuses the active ones and
 * compares media XML versions to decide which kits to copy. Both routes first call readPathsArg,
 * which sorts the -paths directories into the shared basekit, kitPaths and otherPaths fields; the
 * core and browsed paths are then set from them. loadDcAdd fills Config.active, so a configuration
 * must be active before it runs, and runScript comes last.
 */
package com.teamcenter.install.dc.cmd;

import com.teamcenter.install.tem.cmd.AbstractCmd;
import com.teamcenter.install.tem.director.DirectorScript;
import com.teamcenter.install.tem.director.actions.CopyAction;
import com.teamcenter.install.tem.director.actions.CopyCustomAction;
import com.teamcenter.install.tem.director.actions.CopyKitAction;
import com.teamcenter.install.tem.director.actions.DirectorAction;
import com.teamcenter.install.tem.director.actions.FeatureExpansionAction;
import com.teamcenter.install.tem.director.actions.FeatureInstalledAction;
import com.teamcenter.install.tem.director.actions.FeatureUninstalledAction;
import com.teamcenter.install.tem.director.actions.TemBaseAction;
import com.teamcenter.install.tem.director.dc.DirectorComponent;
import com.teamcenter.install.tem.patch.Patch;
import com.teamcenter.install.tem.struct.Application;
import com.teamcenter.install.tem.struct.Config;
import com.teamcenter.install.tem.struct.Executer;
import com.teamcenter.install.tem.struct.Installation;
import com.teamcenter.install.tem.struct.TcFeature;
import com.teamcenter.install.tem.struct.Tem;
import com.teamcenter.install.tem.struct.TemUtil;
import com.teamcenter.install.tem.struct.VersionLocal;
import com.teamcenter.install.tem.struct.modes.InstallMode;
import com.teamcenter.install.util.args.ArgumentParser;
import com.teamcenter.install.util.args.ArgumentSet;
import com.teamcenter.install.util.struct.Guid;
import com.teamcenter.install.util.struct.MediaLocation;
import com.teamcenter.install.util.struct.OS;
import com.teamcenter.install.util.struct.Util;
import com.teamcenter.install.util.struct.Version;
import com.teamcenter.install.util.xml.XmlDocument;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.jdom.Element;

/**
 * Command to create configuration.xml for DC operations run either from media
 * or from an installation.
 */
public class ConfigureCmd extends AbstractCmd
{

	/**
	 * Keys looked up in the ArgumentParser; tcroot is read with getRequiredValue on the media
	 * route and by copyDcScriptAction.
	 */
	private static final String ARG_CONFIGURE = "configure";
	private static final String ARG_INPUT = "input";
	private static final String ARG_TCROOT = "tcroot"; // Fully-qualified path
														// to tc_root
	private static final String ARG_PATHS = "paths"; // comma- or path-separator-
														// delimited list of
														// additional media
														// paths (features,
														// patches, bundles)
	private static final String ARG_TEST = "test";
	private static final String ARG_DOINSTALL = "doinstall";

	/**
	 * Returned by signature() as the set of arguments this command accepts.
	 */
	private static ArgumentSet arglist = new ArgumentSet(
			"Create configuration.xml",
			new ArgumentSet.ArgumentEntry[] { new ArgumentSet.Arg(ARG_CONFIGURE),
					new ArgumentSet.Arg(ARG_INPUT, null, 4, "filename"),
					new ArgumentSet.Arg(ARG_PATHS, null, 5, "path1,..."),
					new ArgumentSet.Arg(ARG_TCROOT, null, 5, "TCROOT_dir"),
					new ArgumentSet.Arg(ARG_DOINSTALL, null, 1),
					new ArgumentSet.Arg(ARG_TEST, null, 1) });

	/**
	 * Saved at the start of process; every later method reads arguments through it.
	 */
	private ArgumentParser parser;
	/**
	 * Set by readPathsArg when a base kit is recognised; on the installation route it falls back
	 * to the installation's source directory.
	 */
	private File basekit = null;
	/**
	 * kitPaths holds core kit directories; otherPaths holds browsed directories that also get
	 * CopyCustomAction copies. Both lists are only appended to, never cleared.
	 */
	private List<File> kitPaths = new ArrayList<File>();
	private List<File> otherPaths = new ArrayList<File>();

	/**
	 * When true, the script is still built and passed to the DirectorComponent, but no Executer is
	 * launched.
	 */
	private boolean testing = false;

	@Override
	public boolean process(ArgumentParser ap) throws Exception
	{
		Tem.showGui(false);
		this.parser = ap;

		Util.entering();
		testing = parser.hasArg(ARG_TEST);

		// The input file is checked before any installation state is touched, so a missing file
		// fails early.
		File inputFile = new File(ap.getValue(ARG_INPUT));
		if (!inputFile.exists())
		{
			throw new Exception("File Not Found:  " + inputFile);
		}

		if (Tem.launchedFromMedia)
		{
			runFromMedia(inputFile);
		}
		else
		{
			runFromInstallation(inputFile);
		}

		Tem.log.info("Done");

		return true;
	}

	/**
	 * Reuses the active installation: it decides which kits need copying, registers unregistered
	 * kit paths as patches, resets the core paths, reloads, activates the first configuration,
	 * reads the input and runs the script with the collected copy actions.
	 */
	public void runFromInstallation(File dcfile) throws Exception
	{
		System.out.println("Running from installation");
		Installation inst = Installation.active;

		List<DirectorAction> actions = new ArrayList<DirectorAction>();

		readPathsArg();

		List<File> oldPaths = new ArrayList<File>();
		List<File> newKits = new ArrayList<File>();

		// A base kit named in -paths replaces the installation's recorded source directory.
		if (basekit != null)
		{
			inst.setSourceDir(basekit.getAbsolutePath());
		}
		else
		{
			// if basekit is null, use the installation's source directory
			basekit = new File(inst.getSourceDir());
		}
		// The base kit goes in first, so it heads the core path list.
		oldPaths.add(basekit);

		File tcroot = new File(Installation.active.getInstallDir());

		// Add any new kit paths based on the media type XMLs
		{
			// With no install/configuration.xml under tcroot, the base kit is copied as well.
			if (!(new File(tcroot, "install/configuration.xml")).exists())
			{
				actions.add(new CopyKitAction(basekit));
			}

			for (File kitPath : kitPaths)
			{

				// Skip kits that contain a TEM
				if ((new File(kitPath, "tem.bat")).exists())
					continue;

				// A kit without a media_*.xml is neither copied nor added to a core list, but it
				// stays in kitPaths and can still become a patch below.
				File kitMediaXml = findMediaXML(kitPath);
				if (kitMediaXml != null)
				{
					// The installed copy is looked for directly under tcroot, by the same file
					// name as the kit's media XML.
					File installedMediaXml = new File(tcroot, kitMediaXml.getName());

					if (!installedMediaXml.exists())
					{
						actions.add(new CopyKitAction(kitPath));
						newKits.add(kitPath); // add to corePaths below
					}
					else
					{
						// Compare versions
						Version installedVer = null;
						Version kitVer = null;
						// A negative installedVer.compareTo(kitVer) means the kit is newer, so it
						// is copied and appended to newKits.
						try
						{
							XmlDocument installedXml = new XmlDocument(installedMediaXml);
							Element rootE = installedXml.getRoot();
							Element verE = rootE.getChild("version");
							if (verE != null)
							{
								String verStr = verE.getTextTrim();
								installedVer = new Version(verStr);
							}

							XmlDocument kitXml = new XmlDocument(kitMediaXml);
							rootE = kitXml.getRoot();
							verE = rootE.getChild("version");
							if (verE != null)
							{
								String verStr = verE.getTextTrim();
								kitVer = new Version(verStr);
							}
						}
						catch (Exception e)
						{
							System.out.println("Error processing media XML files:  " + e);
						}

						if (installedVer != null && kitVer != null)
						{
							int compare = installedVer.compareTo(kitVer);
							if (compare < 0)
							{
								// add kit
								actions.add(new CopyKitAction(kitPath));
								newKits.add(kitPath); // add to corePaths below
							}
							else if (compare > 0)
							{
								System.out.println("Attempting to reinstall an older kit");  //$NON-NLS-1$
								System.out.println("Installed = " + installedVer + ", Media = " + kitVer); //$NON-NLS-1$ //$NON-NLS-2$
							}
							else
							{
								// Versions are the same; treat as an already
								// installed kit
								oldPaths.add(kitPath);
							}
						}
						else
						{
							oldPaths.add(kitPath);
						}
					}
				}
			}
		}

		// strPaths starts with every kit path and loses those already recorded as patch update
		// directories. Example: kits A and B with B in the patch list leaves only A, which becomes
		// a new Patch. Matching is by exact absolute path string.
		List<String> strPaths = new ArrayList<String>();
		for (File kitpath : kitPaths)
			strPaths.add(kitpath.getAbsolutePath());
		List<Patch> patches = inst.getPatchList();
		for (Patch patch : patches)
		{
			File patchDir = new File(patch.getUpdateDir());
			strPaths.remove(patchDir.getAbsolutePath());
		}
		// Order: old paths (base kit first), then tcroot/install, then newly copied kits.
		List<File> corePaths = new ArrayList<File>();
		corePaths.addAll(oldPaths);
		corePaths.add(new File(inst.getInstallDir(), "install")); // Add <tcroot>/install
		corePaths.addAll(newKits);

		// Add any new feature update paths from the paths argument
		for (String strPath : strPaths)
		{
			Patch patch = new Patch();
			patch.setUpdateDir(strPath);
			inst.addPatch(patch);

		}

		File[] cores = new File[corePaths.size()];
		corePaths.toArray(cores);
		// Replaces the whole core path set at once.
		Tem.gopher.setCorePaths(cores);

		// Add feature update paths to browsed paths, too.
		for (File otherPath : otherPaths)
		{
			Tem.gopher.addBrowsedPath(otherPath);
			actions.add(new CopyCustomAction(otherPath));
		}

		// Plugins, application initialisation and reload run only after the core and browsed paths
		// have been set.
		TemUtil.loadPlugins();
		Util.printJARs();
		Application.active.initialize();

		inst.reload();

		// loadDcAdd writes into Config.active, so the first configuration must be activated before
		// it runs.
		Config[] configs = inst.getConfigList();
		if (configs.length == 0)
		{
			throw new Exception("No configurations were found in the file");
		}
		else
		{
			configs[0].setActive();
			configs[0].setMode(new InstallMode());
		}

		loadDcAdd(dcfile);

		// Add actions to the director script
		runScript(false, actions);
	}

	/**
	 * The order matters: setupInstallation creates the active installation and config, loadDcAdd
	 * fills them, and the script also carries the dc script copy and the TEM base action.
	 */
	public void runFromMedia(File dcfile) throws Exception
	{
		System.out.println("Running from media");
		setupInstallation();
		loadDcAdd(dcfile);
		runScript(true);
	}

	private void runScript(boolean includeTEM) throws Exception
	{
		runScript(includeTEM, new ArrayList<DirectorAction>());
	}

	/**
	 * Script order: the extra actions, then the optional dc script copy and TemBaseAction, then
	 * the feature actions, then the custom copies of otherPaths.
	 */
	private void runScript(boolean includeTEM, List<DirectorAction> extraActs) throws Exception
	{
		DirectorScript script = new DirectorScript();
		if (extraActs != null)
		{
			DirectorAction[] actions = new DirectorAction[extraActs.size()];
			extraActs.toArray(actions);
			script.add(actions);
		}

		if (includeTEM)
		{
			// May return null when no script is found; then only TemBaseAction is added.
			CopyAction action = copyDcScriptAction();
			if (action != null)
				script.add(action);

			script.add(new TemBaseAction());
		}

		// With doinstall, a single FeatureExpansionAction covers the active config. Without it,
		// each added or removed feature GUID gets its own installed or uninstalled marker action.
		if (parser.hasArg(ARG_DOINSTALL))
		{
			script.add(new FeatureExpansionAction(Config.active));
		}
		else
		{
			for (TcFeature feat : Config.active.getAddFeatures())
			{
				script.add(new FeatureInstalledAction(feat.getGuid()));
			}
			for (TcFeature feat : Config.active.getRemoveFeatures())
			{
				script.add(new FeatureUninstalledAction(feat.getGuid()));
			}
		}

		// Add feature update paths to the script
		for (File otherPath : otherPaths)
		{
			Tem.gopher.addBrowsedPath(otherPath);
			script.add(new CopyCustomAction(otherPath));
		}

		DirectorComponent dirdc = DirectorComponent.find();
		dirdc.script(script);

		if (testing)
		{
			System.out.println("End of test");
		}
		else
		{
			new Executer().launch(this);
		}
	}

	/**
	 * Looks up dc.bat on Windows or dc.sh elsewhere through Tem.gopher, and targets install/ under
	 * the tcroot argument. It returns null, after logging, when the file is not found.
	 */
	private CopyAction copyDcScriptAction() throws Exception
	{
		CopyAction copyA = null;
		if (OS.isWindows())
		{
			File dcbat = Tem.gopher.find(new File("dc.bat"), true);
			if (dcbat != null)
			{
				File dest = new File(parser.getRequiredValue(ARG_TCROOT), "install/dc.bat");
				copyA = new CopyAction(dcbat, dest);
				return (copyA);
			}
			else
			{
				Tem.log.info("No dc.bat found");
			}
		}
		else
		{
			File dcsh = Tem.gopher.find(new File("dc.sh"), true);
			if (dcsh != null)
			{
				File dest = new File(parser.getRequiredValue(ARG_TCROOT), "install/dc.sh");
				copyA = new CopyAction(dcsh, dest);
				return (copyA);
			}
			else
			{
				Tem.log.info("No dc.sh found");
			}
		}
		return (copyA);
	}

	/**
	 * Media route: creates a new installation under tcroot with one active configuration in
	 * InstallMode, then registers the media paths and patches and loads the default application.
	 */
	private void setupInstallation() throws Exception
	{
		Installation inst = new Installation();
		inst.getSettings().set("author", "Deployment Center");
		inst.setInstallDir(parser.getRequiredValue(ARG_TCROOT));
		inst.setInstallingUser(System.getProperty("user.name"));
		Installation.setActive(inst);

		Config config = new Config("My Configuration 1", "config1");
		config.setMode(new InstallMode());
		config.setActive();
		inst.addConfig(config);

		// Check for critical paths
		readPathsArg();

		if (basekit == null)
			throw new Exception("Base kit not found");
		inst.setSourceDir(basekit.getAbsolutePath());

		// The base kit must be the first core path, because updatePatches skips the first entry.
		Tem.gopher.setCorePaths(new File[] { basekit });
		for (File kitPath : kitPaths)
		{
			Tem.gopher.addCorePath(kitPath);
		}

		for (File otherPath : otherPaths)
		{
			Tem.gopher.addBrowsedPath(otherPath);
		}

		// Update patches
		updatePatches();

		// Load application
		Tem.loadDefaultApp();
		inst.setApplication();
	}

	/**
	 * Load any JARs in the various media locations. Not called anymore.
	 */
	@SuppressWarnings("unused")
	private void loadJARs() throws Exception
	{
		List<File> paths = Tem.gopher.corePaths();
		Map<String, File> specials = Util.findReferenceJARs(paths);

		for (File path : paths)
		{
			Tem.log.info("Checking media location " + path);
			MediaLocation mloc = MediaLocation.examine(path);
			List<File> jars = mloc.jars();

			if (!mloc.hasTEM())
			{
				// Add special JARs
				if (mloc.hasSpecialJARs())
				{
					for (Map.Entry<String, String> jarmap : mloc.getSpecialJars().entrySet())
					{

						File srcJAR = specials.get(jarmap.getKey());
						if (srcJAR != null && srcJAR.exists())
						{
							jars.add(srcJAR);
						}
						else
						{
							// When the key has no reference JAR, srcJAR is null and the message
							// shows null.
							throw new Exception("ERROR:  Async JAR " + srcJAR + " was not found");
						}
					}
				}

				for (File jar : jars)
				{
					if (jar.exists() == false)
					{
						throw new Exception("Unable to locate " + jar);
					}
					else
					{
						// A false result means the JAR was already loaded; it is only logged.
						if (!Util.loadJAR(jar))
							Tem.log.info("WARNING:  " + jar + " already loaded");
					}
				}
			}
		}
	}

	/**
	 * Every core path after the first becomes a Patch with its update directory, package ID,
	 * version and one timestamp shared by all patches. Example: core paths [base, kitA, kitB] give
	 * two patches.
	 */
	private void updatePatches() throws Exception
	{
		// The timestamp has minute resolution, so patches created in one run share the same value.
		String date = DateFormatUtils.format(Calendar.getInstance().getTimeInMillis(), "yyyyMMddHHmm");

		// Create default patches for each core path.
		Tem.log.info("Updating patch list");
		boolean first = true;
		for (File patchDir : Tem.gopher.corePaths())
		{
			// Do not create a patch for the first core path (i.e. the base kit)
			Tem.log.info("...core/" + patchDir);
			if (first)
			{
				first = false;
			}
			else
			{
				MediaLocation mloc = MediaLocation.examine(patchDir);

				// Autofill in pid, version, and date values
				Patch patch = new Patch();
				patch.setUpdateDir(patchDir.getAbsolutePath());
				try
				{
					// A host without setPackageID(String) keeps the patch without a package ID.
					Method m = patch.getClass().getMethod("setPackageID", String.class);
					if (m != null)
						m.invoke(patch, mloc.getPackageID());
				}
				catch (Exception e)
				{
				} // Ignored if the method is not available

				patch.setVersion(mloc.getVersion());
				patch.setUpdateDate(date);

				Installation.active.addPatch(patch);
			}
		}
	}

	/**
	 * Takes the "-paths" argument and tries to determine how each path should
	 * be treated. With an argument, this method sets basekit, kitPaths and
	 * otherPaths; without one, kitPaths is filled from the patch list of the
	 * active installation.
	 */
	private void readPathsArg() throws Exception
	{
		List<String> paths;
		if (parser.hasArg(ARG_PATHS))
		{
			// If a path contains a comma, then paths are comma separated,
			// otherwise they are path.separator separated.
			String pathstr = parser.getRequiredValue(ARG_PATHS);
			// Example: "a,b" splits on commas. "/x:/y" splits on File.pathSeparator, which is ':'
			// on Unix and ';' on Windows. A single path with neither separator gives one entry.
			if (pathstr.contains(","))
			{
				paths = parser.getList(ARG_PATHS, ",");
			}
			else
			{
				paths = parser.getList(ARG_PATHS, File.pathSeparator);
			}

			for (String path : paths)
			{
				// Empty entries, as produced by "a,,b", are skipped.
				if (StringUtils.isEmpty(path))
					continue;

				File f = new File(path);
				if (f.exists() && f.isDirectory())
				{
					// Order of tests: a base kit media XML makes the base kit. A media XML with an
					// artifacts directory adds three browsed paths, whose existence is not
					// checked. Any other media XML makes a kit. Feature XMLs alone make a browsed
					// path.
					File mediaxml = findMediaXML(f);
					if (mediaxml != null)
					{
						if (isBaseKit(mediaxml))
						{
							// With several base kits, the last one listed wins.
							basekit = f;
						}
						else if ((new File(f, "artifacts")).exists())
						{
							// Artifacts directory
							otherPaths.add(new File(f, "artifacts"));
							// TEM contributions
							otherPaths.add(new File(f, "tem_contributions"));
							// Bundle contributions
							otherPaths.add(new File(f, "tem_contributions/bundle"));
						}
						else
						{
							kitPaths.add(f);
							// The kit's install JARs are loaded immediately, while the paths are
							// still being read.
							loadJARs(f);
						}
					}
					else if (hasFeatureXMLs(f))
					{
						otherPaths.add(f);
					}
					else
					{
						// Fallback: tc/install/versionlocal.xml must exist. The directory counts
						// as the base kit only if install/modules/feature_foundation.xml also
						// exists and the full version compares equal to 10.1; otherwise it is a
						// kit.
						boolean isBase = false;
						File verLocal = new File(f, "tc/install/versionlocal.xml");
						if (verLocal.exists())
						{
							if ((new File(f, "install/modules/feature_foundation.xml")).exists())
							{
								VersionLocal vl = VersionLocal.load(verLocal);
								if (vl.getFullVersion().compareTo(new Version("10.1")) == 0)
									isBase = true;
							}
							if (isBase)
								basekit = f;
							else
								kitPaths.add(f);
						}
						else
							throw new Exception("Directory type unknown:  " + f);
					}
				}
				else
				{
					throw new Exception(f + " does not exist or is not a directory");
				}
			}
		}
		else
		{
			// If no argument, set paths based on the patch list in
			// Installation.active
			List<Patch> patches = Installation.active.getPatchList();
			for (Patch patch : patches)
			{
				File f = new File(patch.getUpdateDir());
				if (f.exists())
				{
					kitPaths.add(f);
				}
				else
				{
					Tem.log.warning(String.format("Kit path %s not found", f));
				}
			}
		}

		// Output path details
		{
			Tem.log.info("Path details:");

			Tem.log.info("    Base kit:  " + basekit);

			Tem.log.info("    Kits:");
			for (File f : kitPaths)
				Tem.log.info("        " + f.getAbsolutePath());

			Tem.log.info("    Other:");
			for (File f : otherPaths)
				Tem.log.info("        " + f.getAbsolutePath());
		}
	}

	/**
	 * Loads every .jar directly inside dir/install, not in subdirectories. A missing install
	 * directory or a failed listing loads nothing.
	 */
	private void loadJARs(File dir) throws Exception
	{
		File instdir = new File(dir, "install");
		if (!instdir.exists())
			return; // nothing to load without an install dir

		File[] jars = instdir.listFiles(new JarFilter());
		if (jars != null && jars.length > 0)
		{
			for (File jar : jars)
			{
				Util.loadJAR(jar);
			}
		}
	}

	/**
	 * True when at least one feature_*.xml sits directly in the directory.
	 */
	private boolean hasFeatureXMLs(File dir)
	{
		File[] files = dir.listFiles(new FeatureFilter());
		return (files != null && files.length > 0);
	}

	/**
	 * Returns the first match in listFiles order. That order is not specified, so with several
	 * media_*.xml files the choice depends on the file system.
	 */
	private File findMediaXML(File dir)
	{
		File[] files = dir.listFiles(new MediaFilter());
		if (files != null && files.length > 0)
			return files[0];
		else
			return null;
	}

	/**
	 * Checks whether a given media_*.xml file denotes a platform kit.
	 */
	private boolean isBaseKit(File mediaxml) throws Exception
	{
		XmlDocument xml = new XmlDocument(mediaxml);
		Element rootE = xml.getRoot();
		if (rootE != null)
		{
			Element appE = rootE.getChild("application_id");
			if (appE != null)
			{
				String appid = appE.getTextTrim();
				if (appid.equalsIgnoreCase("Foundation") || appid.equalsIgnoreCase("Platform"))
				{
					Element parentE = rootE.getChild("rtm_type");
					if (parentE != null)
						return (parentE.getTextTrim().equalsIgnoreCase("major"));
				}
			}
			else
			{
				throw new Exception("Bad media XML:  No application_id");
			}
		}
		else
		{
			throw new Exception("Bad media XML:  No root element");
		}
		return false;
	}

	/**
	 * Requires root/config/data and root/config/features. The data goes into Config.active's data
	 * store, and the features into its add and remove lists.
	 */
	private void loadDcAdd(File dcfile) throws Exception
	{
		// Read dc_add.xml
		XmlDocument xml = new XmlDocument(dcfile);
		Element root = xml.getRoot();
		if (root == null)
			throw new Exception("Input file is missing 'root' element");

		Element configE = root.getChild("config");
		if (configE == null)
			throw new Exception("Input file is missing 'config' element");

		Element dataE = configE.getChild("data");
		if (dataE == null)
			throw new Exception("Input file is missing 'data' element");

		// The input may be in the format with <data> holding <component>
		// elements; such input is translated to the data store format
		// used by DirectorComponent.
		if (dataE.getChild("component") != null)
		{
			Element newDataE = new Element("data");
			Iterator itrC = dataE.getChildren("component").iterator();
			while (itrC.hasNext())
			{
				Element compE = (Element) itrC.next();
				String dcname = compE.getAttributeValue("name");
				if (dcname == null || dcname.isEmpty())
					throw new Exception("Empty 'name' attribute");

				String guidstr = compE.getAttributeValue("guid");
				Element newDcE = new Element(dcname);
				newDcE.setAttribute("guid", guidstr);
				newDataE.addContent(newDcE);
				// Add "property" elements to new data element
				Iterator itrP = compE.getChildren("property").iterator();
				while (itrP.hasNext())
				{
					Element propE = (Element) itrP.next();
					String fldname = propE.getAttributeValue("name");
					String value = propE.getAttributeValue("value");
					Element newDcFldE = new Element(fldname);
					newDcFldE.setAttribute("value", value);
					newDcE.addContent(newDcFldE);
				}
			}
			Config.active.getDataStore().fromXML(newDataE);
		}
		else
		{
			Config.active.getDataStore().fromXML(dataE);
		}

		Element featuresE = configE.getChild("features");
		if (featuresE == null)
			throw new Exception("Input file is missing 'features' element");

		List<TcFeature> addFeatures = new ArrayList<TcFeature>();
		List<TcFeature> remFeatures = new ArrayList<TcFeature>();
		// Only add elements are read. Each needs a valid GUID of a known feature, or the method
		// throws. By then the data store is already loaded but Config's feature lists are still
		// unchanged.
		Iterator itrF = featuresE.getChildren("add").iterator();
		while (itrF.hasNext())
		{
			Element featureE = (Element) itrF.next();
			String guidstr = featureE.getAttributeValue("feature");
			if (guidstr == null || guidstr.isEmpty() || Guid.isValid(guidstr) == false)
				throw new Exception("Invalid GUID in 'add' element");

			TcFeature f = TcFeature.find(new Guid(guidstr));
			if (f == null)
			{
				throw new Exception("Feature " + guidstr + " is unknown");
			}
			else
			{
				// Deprecated features go to the remove list. A subfeature also registers its
				// parent as a superfeature.
				if (f.isDeprecated())
					remFeatures.add(f);
				else
					addFeatures.add(f);

				if (f.isSubfeature())
				{
					Config.active.addSuperFeature(f.getParentFeature());
				}
			}
		}

		Config.active.addFeatures(addFeatures);
		Config.active.addRemoveFeatures(remFeatures);
	}

	@Override
	public ArgumentSet signature()
	{
		return (arglist);
	}

	/**
	 * The three filters match by file name only: feature_*.xml, *.jar and media_*.xml.
	 */
	private class FeatureFilter implements FilenameFilter
	{
		public boolean accept(File dir, String name)
		{
			return name.startsWith("feature_") && name.endsWith(".xml");
		}
	}

	private class JarFilter implements FilenameFilter
	{
		public boolean accept(File dir, String name)
		{
			return name.endsWith(".jar");
		}
	}

	private class MediaFilter implements FilenameFilter
	{
		public boolean accept(File dir, String name)
		{
			return name.startsWith("media_") && name.endsWith(".xml");
		}
	}
}

/*
 * Copies the contents of a patch kit into the active installation, choosing one of three layouts.
 * A kit that MediaLocation reports as having TEM is handled first. Next comes a kit with an
 * artifacts directory, whose tem_contributions folder supplies feature and bundle XMLs. Otherwise
 * the kit's install directory, minus JARs, and its support JARs going to plugins are copied.
 * Whichever branch runs, a single media XML and the manifest XSD found in the kit root are then
 * copied to the install root. kitdir must be set, through the File constructor or setKit, before
 * execute.
 */
package com.teamcenter.install.tem.director.actions;

import com.teamcenter.install.tem.struct.Installation;
import com.teamcenter.install.util.struct.MediaLocation;
import com.teamcenter.install.util.struct.MediaXML;
import com.teamcenter.install.util.struct.Shell;
import com.teamcenter.install.util.struct.Util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Copies install files (feature definition files, message bundles, support JARs,
 * media XMLs and the manifest XSD) from a patch kit to the installation.
 *
 */
public class CopyKitAction extends DirectorAction
{
	/**
	 * Matches a locale suffix such as _de_DE.xml, and the two-letter pair between the underscores
	 * becomes the lang subfolder.
	 */
	private static Pattern LOCALE_ENDING = Pattern.compile("_[a-z][a-z]_[A-Z][A-Z].xml");

	private String kitdir = null;


	public CopyKitAction()
	{
	}

	public CopyKitAction(File dir)
	{
		kitdir = dir.getAbsolutePath();
	}

	public void setKit(String dir)
	{
		kitdir = dir;
	}

	public String getKit()
	{
		return kitdir;
	}


	public void execute() throws Exception
	{
		Util.entering();
		File rootDir        = new File(Installation.active.getInstallDir());
		File installDir     = new File(rootDir, "install");
		File installInstallDir = new File(installDir, "install");
		File pluginDir      = new File(installDir, "plugins");

		File patchdir   = new File(kitdir);

		log.info("Checking media location " + patchdir);
		MediaLocation mloc = MediaLocation.examine(patchdir);
		if (mloc.hasTEM()) {
			String pkgid = mloc.getPackageID();
			// A TCME package replaces only these four feature XMLs instead of copying the kit's
			// whole install directory.
			if (pkgid != null && pkgid.equalsIgnoreCase("TCME")) {
				log.info("Copying specific TcME features XMLs");
				String[] filenames = {"feature_behaviormodeling.xml", "feature_bhm_common_client.xml", "feature_matlabint.xml", "feature_matlabint_connector.xml"};
				File srcModules = new File(patchdir, "install/modules");
				File destModules = new File(installDir, "install/modules");
				for (String fname : filenames)
					Shell.copyFile(new File(srcModules, fname), new File(destModules, fname));
			}
			else {
				log.info("\nCopying TEM from patch kit");
				// Copies the kit's install folder over install/install, which holds the modules
				// and lang folders used below.
				Shell.copyDir(new File(patchdir, "install"), installInstallDir);
			}
		}
		else if (new File(patchdir, "artifacts").exists()) {
			FilenameFilter filter = new FeatureFilter();
			File src = new File(patchdir, "tem_contributions");
			File dest = new File(installDir, "install/modules");
			// A missing tem_contributions directory makes listFiles return null, so no feature
			// XMLs are copied.
			File[] files = src.listFiles(filter);
			if (files != null)
				for (File file : files)
					Shell.copyFile(file, new File(dest, file.getName()));
			
			filter = new LangFilter();
			src = new File(patchdir, "tem_contributions/bundle");
			files = src.listFiles(filter);
			
			File langDir = new File(installDir, "install/lang");
			// A missing bundle folder yields null from listFiles, and it is replaced by an empty
			// array so that no bundles are copied.
			for (File file : files != null ? files : new File[0]) {
				String name = file.getName();
				Matcher m = LOCALE_ENDING.matcher(name);
				// LangFilter accepts any .xml file, so only names that also carry a locale suffix
				// are copied here.
				if (m.find()) {// there is only one find
					int start = m.start() + 1;
					int end = m.end() - 4; // .xml
					// For res_fr_FR.xml the locale is fr_FR, and the file lands in
					// install/lang/fr_FR.
					String locale = name.substring(start, end);
					dest = new File(langDir, locale);
					// The locale folder is created first so the copy has a target directory.
					if (!dest.exists())
						dest.mkdirs();
					Shell.copyFile(file, new File(dest, file.getName()));
				}
			}
		}
		else {
			FilenameFilter noJARs = new NoJARFilter();
			File patchInstallDir = new File(patchdir, "install");
			if (patchInstallDir.exists()) {
				log.info("\nCopying install files from patch kit");
				// JARs are filtered out here because they are placed in plugins by the next step.
				Shell.copyDir(patchInstallDir, new File(installDir, "install"), noJARs);
			}

			if (mloc.hasJARs()) {
				log.info("\nCopying support JARs");
				List<File> jars = mloc.jars();
				for (File jar : jars)
					Shell.copyFile(jar, new File(pluginDir, jar.getName()));
				log.info(" ");
			}
		}

		// This step runs for every kit layout. As in CopyCustomAction, exactly one media XML is
		// copied, while zero or several only log at finer level.
		File[] mediaXMLs = patchdir.listFiles(new FilenameFilter()
		{
			public boolean accept(File dir, String name)
			{
				return StringUtils.isNotEmpty(name) && name.startsWith("media_") && name.endsWith(".xml");
			}
		});
		if (mediaXMLs == null || mediaXMLs.length == 0)
			log.finer("WARNING:  No Media XML file was found");
		else if (mediaXMLs.length > 1)
			log.finer("WARNING:  Too many Media XML files were found");
		else {
			for (File f : mediaXMLs)
				Shell.copyFile(f, new File(rootDir, f.getName()));
		}
		// A null result means MediaXML found no manifest XSD, and then nothing is copied.
		String patchXsd = MediaXML.getManifestXsdFile(patchdir);
		if (patchXsd != null)
			Shell.copyFile(new File(patchXsd), new File(rootDir, new File(patchXsd).getName()));
	}

	/*
	 * filter to skip .jar files
	 */
	private class NoJARFilter implements FilenameFilter {

		public boolean accept(File dir, String name)
		{
			// Only names ending in .jar are rejected, and every other file passes.
			if (name.endsWith(".jar"))
				return false;
			return true;
		}

	}
	/*
	 * filter to get feature XMLs
	 */
	private class FeatureFilter implements FilenameFilter {

		public boolean accept(File dir, String name) {
			return name.startsWith("feature_") && name.endsWith(".xml");
		}
	}
	/*
	 * filter to get lang XMLs
	 */
	private class LangFilter implements FilenameFilter {

		public boolean accept(File dir, String name) {
			return name.endsWith(".xml");
		}
	}
}

/*
 * Builds the active configuration from a DC input XML and runs it through TEM's director. process
 * picks one of two paths. From media, setupInstallation creates a new Installation and Config
 * under the tcroot argument, sorts the paths argument into base kit, patch kits and feature
 * directories, registers them with Tem.gopher, records patches and loads kit JARs. From an
 * existing installation, the active installation and its first configuration are reused. Both
 * paths then call loadDcAdd to fill the data store and feature list, and runScript to queue
 * director actions and launch the Executer.
 */
package com.teamcenter.install.dc;

import com.teamcenter.install.tem.cmd.AbstractCmd;
import com.teamcenter.install.tem.director.DirectorScript;
import com.teamcenter.install.tem.director.actions.CopyAction;
import com.teamcenter.install.tem.director.actions.FeatureExpansionAction;
import com.teamcenter.install.tem.director.actions.FeatureInstalledAction;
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
import com.teamcenter.install.tem.struct.modes.InstallMode;
import com.teamcenter.install.util.args.ArgumentParser;
import com.teamcenter.install.util.args.ArgumentSet;
import com.teamcenter.install.util.struct.Guid;
import com.teamcenter.install.util.struct.MediaLocation;
import com.teamcenter.install.util.struct.OS;
import com.teamcenter.install.util.struct.Util;
import com.teamcenter.install.util.xml.XmlDocument;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.time.DateFormatUtils;
import org.jdom.Element;

public class DcAddToCfgXMLHandler extends AbstractCmd
{ 
	private static final String ARG_CONFIGURE = "configure";
	private static final String ARG_INPUT = "input";
	private static final String ARG_TCROOT = "tcroot";
	private static final String ARG_PATHS = "paths";
	private static final String ARG_DOINSTALL = "doinstall";
	
	private static ArgumentSet arglist = new ArgumentSet("Create configuration.xml", new ArgumentSet.ArgumentEntry[] { new ArgumentSet.Arg(ARG_CONFIGURE), 
			new ArgumentSet.Arg(ARG_INPUT, null, 4, "filename"),
			new ArgumentSet.Arg(ARG_PATHS, null, 5, "path1,..."),
			new ArgumentSet.Arg(ARG_TCROOT, null, 5, "TCROOT_dir"),
			new ArgumentSet.Arg(ARG_DOINSTALL, null, 1) });

	private ArgumentParser parser;
	/**
	 * Filled only by readPathsArg. basekit is the last path that qualified as a base kit, kitPaths
	 * holds patch kits and otherPaths holds feature directories.
	 */
	private File basekit = null;
	private List<File> kitPaths = new ArrayList<File>();
	private List<File> otherPaths = new ArrayList<File>();

	@Override
    public boolean process(ArgumentParser ap) throws Exception
	{
		// Tem tool mode
		Tem.showGui(false);

		// Stored before anything else because setupInstallation, readPathsArg, copyAction and
		// runScript all read options from it.
		this.parser = ap;

		// input file
		File inputFile = new File(ap.getValue(new String[] { ARG_INPUT }));
		if (!inputFile.exists())
			throw new Exception("File Not Found:  " + inputFile);

		if (Tem.launchedFromMedia)
			runFromMedia(inputFile);
		else
			runFromInstallation(inputFile);

		Tem.log.info("Done");
		return true;
	}

	public void runFromInstallation(File dcfile) throws Exception
	{
		// readPathsArg is not run on this path, so basekit and kitPaths keep what this instance
		// already held. On a fresh instance, the installation's source directory and its patches'
		// update directories become the core paths.
		Installation inst = Installation.active; // has been loaded already

		// tem and executer need this stuff
		List<File> corePaths = new ArrayList<File>();
		
		if (basekit != null)
			corePaths.add(basekit);
		else
			corePaths.add(new File(inst.getSourceDir()));

		if (kitPaths.size() > 0)
			corePaths.addAll(kitPaths);
		else
		{
			List<Patch> patches = inst.getPatchList();
			for (Patch patch : patches)
	        {
				corePaths.add(new File(patch.getUpdateDir()));
	        }
		}
		// Core path order is the base kit first, then the kits or patch directories, then the
		// installation's own install directory.
		corePaths.add(new File(inst.getInstallDir(), "install")); 
		File[] cores = new File[corePaths.size()];
		corePaths.toArray(cores);
		Tem.gopher.setCorePaths(cores); 
		Tem.gopher.addBrowsedPaths(otherPaths); 
		TemUtil.loadPlugins();
		
		Util.printJARs();

		// we only pay attention to the first configuration
		Application.active.initialize();
        inst.reload();
		Config[] configs = inst.getConfigList();
		// Only configs[0] is used. It becomes active and is put in install mode before loadDcAdd
		// writes into Config.active.
		if (configs.length == 0)
			throw new Exception("No configurations were found in the file");
		configs[0].setActive();
		configs[0].setMode(new InstallMode());
 
		loadDcAdd(dcfile);
		runScript(false);
	}
 
	public void runFromMedia(File dcfile) throws Exception
	{
		// In media, tem.jar is not really loaded and initialized, so setting up
		// installation first
		setupInstallation();
		// setupInstallation must run first so that Config.active exists when loadDcAdd fills it.
		loadDcAdd(dcfile);
		runScript(true);
	}

	
	private void runScript(boolean includeTEM) throws Exception
	{
		DirectorScript script = new DirectorScript();
		// Only the media path prepends the launcher-script copy, when a script was found, and
		// TemBaseAction.
		if (includeTEM)
		{
		    CopyAction action = copyAction();
		    if (action != null)
		        script.add(action);
		    script.add(new TemBaseAction());
		}
		// With doinstall, the whole active configuration is expanded. Without it, each feature
		// that loadDcAdd added gets a FeatureInstalledAction carrying its GUID.
		if (parser.hasArg(ARG_DOINSTALL))
			script.add(new FeatureExpansionAction(Config.active));
		else
		{
			for (TcFeature feat : Config.active.getAddFeatures())
	        {
				script.add(new FeatureInstalledAction(feat.getGuid()));
	        }
		}
		
		DirectorComponent dirdc = DirectorComponent.find();
		dirdc.script(script);
		// The script is handed to the director component returned by DirectorComponent.find before
		// the Executer is launched with this command.
		new Executer().launch(this);
	}

	
	private CopyAction copyAction() throws Exception
	{
		// Looks up dc.bat on Windows and dc.sh elsewhere through Tem.gopher and targets the same
		// name under tcroot/install. When the script is absent it logs this and returns null, and
		// runScript then adds no copy.
		if (OS.isWindows())
		{
		    File dcbat = Tem.gopher.find(new File("dc.bat"), true);
		    if (dcbat != null)
		    {
		        File dest = new File(parser.getRequiredValue(ARG_TCROOT), "install/dc.bat");
		        CopyAction copyA = new CopyAction(dcbat, dest);
		        return copyA;
		    }
		    else
		        Tem.log.info("No dc.bat found");
		}
		else
		{
            File dcsh = Tem.gopher.find(new File("dc.sh"), true);
            if (dcsh != null)
            {
                File dest = new File(parser.getRequiredValue(ARG_TCROOT), "install/dc.sh");
                CopyAction copyA = new CopyAction(dcsh, dest);
                return copyA;
            }
            else
                Tem.log.info("No dc.sh found");
        }
		return null;
	}
	
	
	private void setupInstallation() throws Exception
	{
        // Order matters: the installation is made active before the config is added. readPathsArg
        // must fill basekit before the source directory is set. The core paths must be registered
        // before updatePatches, which treats the first core path as the base kit.
        Installation inst = new Installation();
        inst.getSettings().set("author", "Deployment Center");
        inst.setInstallDir(parser.getRequiredValue(ARG_TCROOT));
        inst.setInstallingUser(System.getProperty("user.name"));
        Installation.setActive(inst);
        
        Config config = new Config("My Configuration 1", "config1");
        inst.addConfig(config);
        config.setMode(new InstallMode());
        config.setActive();

        // read media paths and figure out app, etc.
        readPathsArg();
        if (basekit == null)
            throw new Exception("Base kit not found");
        
        inst.setSourceDir(basekit.getAbsolutePath());
        // setCorePaths puts the base kit first and each patch kit is appended after it, while
        // feature directories only become browsed paths.
        Tem.gopher.setCorePaths(new File[] { basekit } );
        for (File kitPath : kitPaths)
        {
            Tem.gopher.addCorePath(new File[] { kitPath });
        }
        for (File otherPath : otherPaths)
        {
            Tem.gopher.addBrowsedPath(new File[] { otherPath });
        }
        
        updatePatches();
        // The default application is loaded and set on the installation before loadJARs examines
        // each core path.
        Tem.loadDefaultApp();
        inst.setApplication();
        
        loadJARs();
	}
	
	
	private void loadJARs() throws Exception
	{
        // Special JARs named by a media location are resolved by key through the map that
        // findReferenceJARs builds from all core paths. A missing or nonexistent entry aborts with
        // an exception.
        List<File> paths = Tem.gopher.corePaths();
        Map<String, File> specials = Util.findReferenceJARs(paths);
        for (File path : paths)
        {
            Tem.log.info("Checking media location " + path);
            MediaLocation mloc = MediaLocation.examine(path);
            List<File> jars = mloc.jars();
            // Locations that carry TEM are skipped entirely, special JARs included.
            if (mloc.hasTEM())
                continue;
            
            if (mloc.hasSpecialJARs())
            {
                for (Map.Entry<String, String> jarmap : mloc.getSpecialJars().entrySet())
                {
                    File srcJAR = specials.get(jarmap.getKey());
                    if ((srcJAR == null) || (!srcJAR.exists()))
                        throw new Exception("ERROR:  Async JAR " + srcJAR + " was not found");
                    jars.add(srcJAR);
                }
            }
            
            for (File jar : jars)
            {
                if (!jar.exists())
                    throw new Exception("Unable to locate " + jar);
                // A false result from loadJAR is only logged as already loaded, while a jar file
                // that does not exist stops the whole load.
                if (!Util.loadJAR(jar))
                    Tem.log.info("WARNING:  " + jar + " already loaded");
            }
        }
	}	
	
	
	private void updatePatches() throws Exception
	{
		// One yyyyMMddHHmm stamp, at minute resolution, is taken once and shared by every patch
		// recorded in this call.
		String date = DateFormatUtils.format(Calendar.getInstance().getTimeInMillis(), "yyyyMMddHHmm");
		boolean first = true;
		for (File patchDir : Tem.gopher.corePaths())
		{
			// skip the first one, which is the base kit
			if (first)
			{
				first = false;
				continue;
			}
			MediaLocation mloc = MediaLocation.examine(patchDir);
			Patch patch = new Patch();
			patch.setUpdateDir(patchDir.getAbsolutePath());
			patch.setVersion(mloc.getVersion());
			patch.setUpdateDate(date);
			
			// setter is looked up reflectively for compatibility with older TEM versions
			try
			{
                // Class.getMethod throws rather than returning null when the method is missing, so
                // a missing setPackageID falls back to setApplicationID; if neither exists the outer
                // catch prints the trace and still adds the patch.
                Class c = Patch.class;
                Method m;
                try
                {
                    m = c.getMethod("setPackageID", new Class[] { String.class });
                }
                catch (NoSuchMethodException nsme)
                {
                    m = c.getMethod("setApplicationID", new Class[] { String.class });
                }
                if (m != null)
				    m.invoke(patch, mloc.getPackageID());
                else
                    System.out.println("Neither setPackageID() nor setApplicationID() was found.");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			Installation.active.addPatch(patch);			
		}
	}

	
	private void readPathsArg() throws Exception
	{
		if (parser.hasArg(ARG_PATHS))
		{
			String pathstr = parser.getRequiredValue(ARG_PATHS);
			List<String> paths;
			// A comma takes precedence as separator; otherwise the platform path separator is
			// used, so /media/base:/media/patch1 splits on ':' under Unix.
			if (pathstr.contains(","))
				paths = parser.getList(ARG_PATHS, ",");
			else
				paths = parser.getList(ARG_PATHS, File.pathSeparator);
			
			for (String path : paths)
			{
				File f = new File(path);
				// Every entry must be an existing directory, and the first one that is not aborts
				// the whole argument.
				if ((!f.exists()) || (!f.isDirectory()))
					throw new Exception(f + " does not exist or is not a directory");

                // base kit or patch
                File mediaxml = findMediaXML(f);
				if (mediaxml != null)
				{
					if (isBaseKit(mediaxml))
					{
					    basekit = f;
					}
					else
					{
                        kitPaths.add(f);
                        loadJARs(f);
					}
				}
				// feature cabinets
				else if (hasFeatureXMLs(f))
					otherPaths.add(f);
				else if (new File(f, "install/tc.jar").exists())
				    basekit = f;
				else
					throw new Exception("Directory type unknown:  " + f);
			}
		}
	}
	
	
	private void loadJARs(File dir) throws Exception
	{
		// Loads only the .jar files directly inside dir/install. A missing directory or no matches
		// is not an error, and loadJAR's result is ignored here.
		File instdir = new File(dir, "install");
		if (!instdir.exists())
			return;
		
		File[] jars = instdir.listFiles(new FilenameFilter()
		{
			@Override
            public boolean accept(File dir, String name)
            {
				return (name.endsWith(".jar"));
            }
		});
		if ((jars == null) || (jars.length == 0))
			return;
		
		for (File jar : jars)
        {
	        Util.loadJAR(jar);
        }
	}

	
	private boolean hasFeatureXMLs(File dir)
	{
		File[] files = dir.listFiles(new FilenameFilter()
		{
			@Override
            public boolean accept(File dir, String name)
            {
				return (name.startsWith("feature_") && name.endsWith(".xml"));
            }
		});

		return ((files != null) && (files.length > 0));
	}

	
	private File findMediaXML(File dir)
	{
		File[] files = dir.listFiles(new FilenameFilter()
		{
			@Override
            public boolean accept(File dir, String name)
            {
				return (name.startsWith("media_") && name.endsWith(".xml"));
            }
		});

		// If several media_*.xml files exist, the one returned depends on listFiles order, which
		// the File API does not fix.
		if ((files != null) && (files.length > 0))
			return files[0];
		return null;
	}

	
	private boolean isBaseKit(File mediaxml) throws Exception
	{
		XmlDocument xml = new XmlDocument(mediaxml);
		Element rootE = xml.getRoot();
		if (rootE == null)
			throw new Exception("Bad media XML:  No root element");
		Element appE = rootE.getChild("application_id");
		if (appE == null)
			throw new Exception("Bad media XML:  No application_id");
		String appid = appE.getTextTrim();
		// A base kit has an application_id of Foundation or Platform in any case, and either no
		// parent_release or an empty one. A Foundation kit with a parent release therefore counts
		// as a patch kit.
		if (appid.equalsIgnoreCase("Foundation") || appid.equalsIgnoreCase("Platform"))
		{
			Element parentE = rootE.getChild("parent_release");
			if (parentE == null)
				return true;
			String parent = parentE.getTextTrim();
			if ((parent == null) || (parent.isEmpty()))
				return true;
		}
		return false;
	}

	
	private void loadDcAdd(File dcfile) throws Exception
	{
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
			
		// Two input layouts are accepted. The component layout is rewritten into the
		// element-per-field layout that is passed to the data store.
		if (dataE.getChild("component") != null)
		{
			// component/property format: convert to data store layout
			Element newDataE = new Element("data");
	        Iterator itrC = dataE.getChildren("component").iterator();
	        while (itrC.hasNext())
	        {
	        	Element compE = (Element) itrC.next();
	        	String dcname = compE.getAttributeValue("name");
	        	if ((dcname == null) || (dcname.isEmpty()))
	        		throw new Exception("Empty 'name' attribute");
	        	String guidstr = compE.getAttributeValue("guid");
	        	
	        	Element newDcE = new Element(dcname);
	        	newDcE.setAttribute("guid", guidstr);
	        	newDataE.addContent(newDcE);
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
	        // now pass it along
	        Config.active.getDataStore().fromXML(newDataE);
	    }
	    else
	    {
	    	// directly; no conversion to DS needed
	    	Config.active.getDataStore().fromXML(dataE);
	    }
		
		Element featuresE = configE.getChild("features");
		if (featuresE == null)
            throw new Exception("Input file is missing 'features' element");
		List<TcFeature> features = new ArrayList<TcFeature>();
		
	        // Each add element's feature attribute must be a valid GUID of a known feature, and a
	        // subfeature also registers its parent as a super feature. The feature list is passed
	        // to the config only after all entries pass, so one bad entry adds none of them,
	        // though super features registered before it remain.
	        Iterator itrF = featuresE.getChildren("add").iterator();
	        while (itrF.hasNext())
	        {
	        	Element featureE = (Element) itrF.next();
	        	String guidstr = featureE.getAttributeValue("feature");
	        	if ((guidstr == null) || (guidstr.isEmpty()) || (!Guid.isValid(guidstr)))
	        		throw new Exception("Invalid GUID in 'add' element");
	        	
	        	TcFeature f = TcFeature.find(new Guid(guidstr));
	        	if (f == null)
	        		throw new Exception("Feature " + guidstr + " is unknown");
	        	features.add(f);
	        	
	        	if (f.isSubfeature())
	        		Config.active.addSuperFeature(f.getParentFeature());
	        }
	        Config.active.addFeatures(features);
	}
	   
	@Override
	public ArgumentSet signature()
	{
		return arglist;
	}
}

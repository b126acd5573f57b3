/*
 * Writes an XML template that lists features and the data components each one owns, with an empty
 * value or encrypt slot for each component property. process first sets up search paths and loads
 * the application in one of three ways, depending on how the tool was launched. It then copies the
 * shared component registry into componentMap by reflection, picks features from -features, and
 * hands off to either the standard writer or the sadd/dcadd writer. Both writers create each
 * component class by name and turn its public getters into child elements. componentMap must be
 * set before either writer runs, because getOwnedBy iterates it.
 */
package com.teamcenter.install.dc.cmd;

import com.teamcenter.install.tem.cmd.AbstractCmd;
import com.teamcenter.install.tem.datacomponent.DataComponent;
import com.teamcenter.install.tem.datacomponent.DataComponentReference;
import com.teamcenter.install.tem.struct.Application;
import com.teamcenter.install.tem.struct.Installation;
import com.teamcenter.install.tem.struct.TcFeature;
import com.teamcenter.install.tem.struct.Tem;
import com.teamcenter.install.tem.struct.TemUtil;
import com.teamcenter.install.util.args.ArgumentParser;
import com.teamcenter.install.util.args.ArgumentSet;
import com.teamcenter.install.util.struct.Guid;
import com.teamcenter.install.util.struct.Util;
import com.teamcenter.install.util.xml.XmlDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class DcDescribeCmd extends AbstractCmd {
	private static final String ARG_FEATURES = "features";
	private static final String ARG_PATHS = "paths";
	private static final String ARG_OUTPUT = "output";
	private static final String ARG_SADD = "sadd";
	private static final String ARG_DCADD = "dcadd";
	/**
	 * -paths and -features take lists, -output names the file to write, and -sadd or -dcadd switch
	 * to the record format.
	 */
	private static ArgumentSet arglist = new ArgumentSet("To describe feature(s)", true,
			new ArgumentSet.ArgumentEntry[] {

					new ArgumentSet.Arg("describe"), 
					new ArgumentSet.Arg(ARG_PATHS, null, 5, "path1,..."),
					new ArgumentSet.Arg(ARG_FEATURES, null, 5, "GUID,..."),
					new ArgumentSet.Arg(ARG_OUTPUT, null, 4, "file"),
					new ArgumentSet.Arg(ARG_SADD, null, 1), 
					new ArgumentSet.Arg(ARG_DCADD, null, 1) });

	
	private ArgumentParser parser;
	/**
	 * Set by readPathsArg when a -paths entry is a base kit, so if several are given the last one
	 * wins; runFromPatch refuses to run while it is null.
	 */
	private File basekit = null;
	/**
	 * Media directories that are not the base kit and have no artifacts subfolder; they become
	 * core paths, and their install JARs are loaded.
	 */
	private List<File> kitPaths = new ArrayList<File>();
	/**
	 * Browsed rather than core paths: artifacts and tem_contributions folders, or folders holding
	 * feature_*.xml files.
	 */
	private List<File> otherPaths = new ArrayList<File>();
	/**
	 * Keyed by component GUID; filled in process and scanned by getOwnedBy.
	 */
	private HashMap<Guid, DataComponentReference> componentMap;

	/**
	 * @param ap
	 * @throws Exception
	 */
	public boolean process(ArgumentParser ap) throws Exception {
		System.out.println("Creating description file");
		parser = ap;

		// Initialize according to how the tool was launched
		if (Tem.launchedFromMedia) {
			if (Tem.launchedFromPatch) {
				runFromPatch();
			} else {
				runFromBaseKit();
			}
		} else {
			runFromInstallation();
		} 
		
		// Get DataComponentReferences into map
		Class cc = DataComponentReference.class;
		// The registry is a private static field, so it is reached by reflection with a null
		// target; renaming it makes getDeclaredField throw NoSuchFieldException.
		Field field = cc.getDeclaredField("componentMap");
		field.setAccessible(true);
		componentMap = (HashMap) field.get(null);

		// Setup must leave an initialized active application; otherwise an exception is thrown and
		// no file is written.
		if (Application.active != null) {
			if (Application.active.hasBeenInitialized()) {
				Set<TcFeature> includeOnly = featuresToInclude();
				buildXMLFile(ap, includeOnly);
				System.out.println("Done");
				return true;
			} else {
				throw new Exception("Application is not active");
			}
		} else {
			throw new Exception("No application");
		}
	}
	
	/**
	 * Process the desired features specified.
	 * 
	 * @return
	 * @throws Exception
	 */
	private Set<TcFeature> featuresToInclude() throws Exception {
		// An empty result means no filter, and both writers then include every feature, so a
		// -features list in which no tag matches also produces the full output.
		Set<TcFeature> includeOnly = new HashSet<TcFeature>();

		if (parser.hasArg(ARG_FEATURES)) {
			if (parser.hasValue(ARG_FEATURES)) {
				List<String> tags = parser.getList(ARG_FEATURES);
				for (String tag : tags) {
					TcFeature feat = null;

					// Lookup order for each tag: GUID first, then the first template_name match,
					// then a scan by alias or by source file name.
					if (Guid.isValid(tag)) {
						feat = TcFeature.find(new Guid(tag));
					} else {
						List<TcFeature> feats = TcFeature.getAllFeatures("template_name", tag);
						if (feats.size() > 0) {
							feat = feats.get(0);
						} else {
							List<TcFeature> allfeats = TcFeature.getAllFeatures();
							// The source-name test requires "_tag.xml" after the first character,
							// so tag "svrexport" matches "tc_svrexport.xml" at index 2; the first
							// feature that matches wins.
							for (TcFeature f : allfeats) {
								// Search possible matches, for example
								// tc_svrexport.xml
								// might match _svrexport.xml
								if (tag.equals(f.getAlias())
										|| (f.getSourceMeOrParent() != null && f.getSourceMeOrParent().getName().indexOf("_" + tag + ".xml") > 0)) {
									feat = f;
									break;
								}
							}
						}
					}

					if (feat != null) {
						if (!includeOnly.contains(feat)) {
							includeOnly.add(feat);
						}
					} else {
						// An unknown tag is only logged and does not stop the command.
						Tem.log.info("Unknown: " + tag);
					}
				}
				
				Tem.log.info(String.format("Including %d features", includeOnly.size()));
			} else {
				throw new Exception("The -" + ARG_FEATURES + " parameter requires a value when specified");
			}
		} else {
			Tem.log.info("Including all features");
		}
		
		return includeOnly;
	}

	/**
	 * Initialize from an installed Teamcenter.
	 * 
	 * @throws Exception
	 */
	private void runFromInstallation() throws Exception {

		// Get command line paths 
		readPathsArg();

		// Core paths.
		List<File> corePaths = new ArrayList<File>();
		// Only <installDir>/install is a core path here; kitPaths and basekit gathered from -paths
		// are not used, although kit JARs were already loaded by readPathsArg.
		corePaths.add(new File(Util.path(new String[] { Installation.active.getInstallDir(), "install" })));

		File[] cores = new File[corePaths.size()];
		corePaths.toArray(cores);

		
		// Browse paths
		Tem.gopher.setCorePaths(cores);
		Tem.gopher.addBrowsedPaths(otherPaths);
		// Plugins are loaded after the gopher has its paths and before the application is
		// initialized.
		TemUtil.loadPlugins();

		Application.active.initialize();
	}

	/**
	 * Get media XMLs from base kit and specified paths.
	 * 
	 * @throws Exception
	 */
	private void runFromBaseKit() throws Exception {

		// Get command line paths 
		readPathsArg();

		// Core paths.
		List<File> corePaths = new ArrayList<File>();
		// The current directory comes first, followed by kit paths in the order given.
		corePaths.add(new File(Tem.getCurrentDirectory()));
		corePaths.addAll(kitPaths);


		File[] cores = new File[corePaths.size()];
		corePaths.toArray(cores);

		// Browse paths
		Tem.gopher.setCorePaths(cores);
		Tem.gopher.addBrowsedPaths(otherPaths);
		
		Tem.loadDefaultApp();
	}

	/**
	 * Get media XMLs from patch and specified paths.
	 * 
	 * @throws Exception
	 */
	private void runFromPatch() throws Exception {

		// Get command line paths 
		readPathsArg();

		// A patch needs a base kit supplied through -paths.
		if (basekit == null) {
			throw new Exception("No base kit found");
		}

		// Core paths.
		List<File> corePaths = new ArrayList<File>();
		// The base kit is placed ahead of the patch (current directory) and the extra kits.
		corePaths.add(basekit);
		corePaths.add(new File(Tem.getCurrentDirectory()));
		corePaths.addAll(kitPaths);

		File[] cores = new File[corePaths.size()];
		corePaths.toArray(cores);

		// Browse paths
		Tem.gopher.setCorePaths(cores);
		Tem.gopher.addBrowsedPaths(otherPaths);
		Tem.gopher.output();
		
		Tem.loadDefaultApp();
	}

	/**
	 * Read the paths.
	 * 
	 * @throws Exception
	 */
	private void readPathsArg() throws Exception {
		if (parser.hasArg(ARG_PATHS)) {
			String pathstr = parser.getRequiredValue(ARG_PATHS);
			List<String> paths;
			// With a comma anywhere the value is split on commas; otherwise it is split on the
			// platform path separator, so "a;b" splits on Windows and "a:b" splits on Unix.
			if (pathstr.contains(",")) {
				paths = parser.getList(ARG_PATHS, ",");
			} else {
				paths = parser.getList(ARG_PATHS, File.pathSeparator);
			}

			for (String rawPath : paths) {
				String path = Util.normalizePath(Util.unbackslash(rawPath));
				File f = new File(path);
				// Each entry is classified in turn. A media XML marks either the base kit, an
				// artifacts layout (three browsed paths) or a kit (core path plus its JARs).
				// Without one, feature XMLs make a browsed path and install/tc.jar marks a base
				// kit. Any other directory, or a path that is missing or not a directory, aborts
				// the command.
				if (f.exists() && f.isDirectory()) {
					File mediaxml = findMediaXML(f);
					if (mediaxml != null) {
						if (isBaseKit(mediaxml)) {
							basekit = f;
						} else {
							if (new File(f, "artifacts").exists()) {
								otherPaths.add(new File(f, "artifacts"));
								// The tem_contributions paths are added without checking that they
								// exist.
								otherPaths.add(new File(f, "tem_contributions"));
								otherPaths.add(new File(f, "tem_contributions/bundle"));
							} else {
								kitPaths.add(f);
								loadJARs(f);
							}
						}
					} else if (hasFeatureXMLs(f)) {
						otherPaths.add(f);
					} else if (new File(f, "install/tc.jar").exists()) {
						basekit = f;
					} else {
						throw new Exception("Directory type unknown:  " + f);
					}
				} else {
					throw new Exception(f + " does not exist or is not a directory");
				}
			}
		}
	}

	/**
	 * Add external JAR locations.
	 * 
	 * @param dir
	 * @throws Exception
	 */
	private void loadJARs(File dir) throws Exception {
		// Only top-level .jar files in the kit's install folder are loaded; a kit without that
		// folder adds no JARs.
		File instdir = new File(dir, "install");
		if (!instdir.exists()) {
			return;
		}

		File[] jars = instdir.listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String name) {
				return name.endsWith(".jar");
			}
		});

		// listFiles returns null on an I/O error, and that case is treated like an empty folder.
		if ((jars != null) && (jars.length > 0)) {
			for (File jar : jars) {
				Util.loadJAR(jar);
			}
		}
	}

	/**
	 * Is it the base kit? According to the media XML, it is the Foundation or Platform with no parent.
	 * 
	 * @param mediaxml
	 * @return
	 * @throws Exception
	 */
	private boolean isBaseKit(File mediaxml) throws Exception {
		XmlDocument xml = new XmlDocument(mediaxml);
		Element rootE = xml.getRoot();
		if (rootE == null) {
			throw new Exception("Bad media XML:  No root element");
		}

		Element appE = rootE.getChild("application_id");
		if (appE == null) {
			throw new Exception("Bad media XML:  No application_id");
		}

		String appid = appE.getTextTrim();
		// For example, application_id "foundation" with parent_release missing or blank gives
		// true; "Platform" with parent_release "x" gives false; any other id gives false.
		if (appid.equalsIgnoreCase("Foundation") || appid.equalsIgnoreCase("Platform")) {
			Element parentE = rootE.getChild("parent_release");
			if (parentE == null) {
				return true;
			}

			String parent = parentE.getTextTrim();
			if ((parent == null) || (parent.isEmpty())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Does this directory have feature_*.xml files?
	 * 
	 * @param dir
	 * @return
	 */
	private boolean hasFeatureXMLs(File dir) {
		File[] files = dir.listFiles(new FilenameFilter() {

			public boolean accept(File dir, String name) {
				return name.startsWith("feature_") && name.endsWith(".xml");
			}
		});

		// True as soon as one feature_*.xml exists directly in the folder; subfolders are not
		// searched.
		return ((files != null) && (files.length > 0));
	}

	/**
	 * Find a media XML.
	 * 
	 * @param dir
	 * @return
	 */
	private File findMediaXML(File dir) {
		File[] files = dir.listFiles(new FilenameFilter() {

			public boolean accept(File dir, String name) {
				return name.startsWith("media_") && name.endsWith(".xml");
			}
		});

		if ((files != null) && (files.length > 0)) {
			// listFiles guarantees no order, so when there are several media_*.xml files the one
			// returned is not defined.
			return files[0];
		} else {
			return null;
		}
	}

	/**
	 * @param ap
	 * @param includeOnly
	 * @throws Exception
	 */
	private void buildXMLFile(ArgumentParser ap, Set<TcFeature> includeOnly) throws Exception {
		// Either flag selects the record-format writer; without one, the standard per-feature
		// layout is written.
		boolean buildSadd = ap.hasArg(new String[] { ARG_SADD, ARG_DCADD });
		if (buildSadd) {
			sadd(ap, includeOnly);
		} else {
			standard(ap, includeOnly);
		}
	}

	/**
	 * (Standard option) Create the XML format.
	 * 
	 * @param ap
	 * @param includeOnly
	 * @throws Exception
	 */
	private void standard(ArgumentParser ap, Set<TcFeature> includeOnly) throws Exception {
		
		// -output is required only at this point, after the application has already been loaded.
		File xmlfile = new File(ap.getRequiredValue(ARG_OUTPUT));
		XmlDocument xml = new XmlDocument("root", null);
		Element root = xml.getRoot();

		// Getter-derived names that are never written: getClass, getGuid and getTag.
		Set<String> excludeMeths = new HashSet<String>();
		excludeMeths.add("class");
		excludeMeths.add("guid");
		excludeMeths.add("tag");

		List<TcFeature> feats = TcFeature.getAllFeatures();
		// Iterates the collapsed feature list, whereas sadd iterates the raw list and skips
		// superfeatures.
		List<TcFeature> sups = TcFeature.collapse(feats);
		for (TcFeature feat : sups) {
			// Features with no source, and deprecated ones, are left out whatever -features says.
			if ((feat.getSourceMeOrParent() == null) || feat.isDeprecated()) {
				continue;
			}

			if ((includeOnly.size() > 0) && (!includeOnly.contains(feat))) {
				continue;
			}

			Element felem = new Element("feature");
			felem.setAttribute("name", feat.getDisplayNameExtNoTranslate());
			felem.setAttribute("guid", feat.getGuid().toString());

			Element dataelem = new Element("data");
			felem.addContent(dataelem);

			List<DataComponentReference> refs = getOwnedBy(feat);
			for (DataComponentReference ref : refs) {
				Guid guid = ref.getGuid();
				Class c;
				Object o;
				String cn = ref.getClassname();

				try {
					// A component whose class cannot be loaded is reported on stdout and skipped;
					// the remaining components still run.
					c = Class.forName(cn);
					o = null;
				} catch (Exception e) {
					if (e instanceof ClassNotFoundException) {
						System.out.println("No Class:  " + cn);
					} else {
						System.out.println("Error on " + cn + ": " + e);
					}
					continue;
				}

				try {
					// Needs an accessible no-argument constructor; any Throwable, including errors
					// thrown by static initializers, skips only that component.
					o = c.newInstance();
				} catch (Throwable e) {
					System.out.println("Error on " + cn + ": " + e);
					continue;
				}
				
				if (o instanceof DataComponent) {
					DataComponent dc = (DataComponent) o;
					// The element is named after the component's tag, and its GUID comes from the
					// registry reference rather than the new instance.
					Element dcelem = new Element(dc.tag().toString());
					dcelem.setAttribute("guid", guid.toString());
					dataelem.addContent(dcelem);

					try {
						Method[] meths = c.getMethods();
						for (Method meth : meths) {
							String name = meth.getName();
							if ((name.startsWith("get"))) {
								// Strips "get" and lowercases the next letter, so getServerPort
								// becomes serverPort; a bare "get" method gives an empty name.
								String con = StringUtils.uncapitalize(name.substring(3));
								if (!excludeMeths.contains(con)) {
									Element e = new Element(con);
									// Any name containing "password", in any case, gets an empty
									// encrypt attribute instead of a value attribute.
									if (con.toLowerCase().indexOf("password") >= 0) {
										e.setAttribute("encrypt", "");
									} else {
										e.setAttribute("value", "");
									}
									dcelem.addContent(e);
								}
							}
						}
					} catch (Exception e) {
						// A failure while building elements is recorded on the component element,
						// and the file is still written.
						dcelem.setAttribute("error", e.getMessage());
					}
				}
			}

			// The feature element is added even when it has no data children.
			root.addContent(felem);
		}

		saveXML(xml, xmlfile);
	}

	/**
	 * (Optional record format) Create the XML format using Gopher syntax.
	 * 
	 * @param ap
	 * @param includeOnly
	 * @throws Exception
	 */
	private void sadd(ArgumentParser ap, Set<TcFeature> includeOnly) throws Exception {
		
		File xmlfile = new File(ap.getRequiredValue(ARG_OUTPUT));
		XmlDocument xml = new XmlDocument("root", null);
		Element root = xml.getRoot();

		// <config>
		Element configE = new Element("config");
		root.addContent(configE);

		// <data>
		Element dataE = new Element("data");
		configE.addContent(dataE);

		// <features>
		Element featE = new Element("features");
		configE.addContent(featE);
		
		// A component owned by several features is written only once, under the first feature that
		// reaches it.
		Set<Guid> addedGuids = new HashSet<Guid>();
		
		List<TcFeature> feats = TcFeature.getAllFeatures();
		List<TcFeature> spfs = new ArrayList<TcFeature>();
		for (TcFeature feat : feats) {
			// Superfeatures are skipped here, so only plain features are described.
			if ((feat.getSourceMeOrParent() == null) || feat.isDeprecated() || feat.isSuperfeature()) {
				continue;
			}

			if ((includeOnly.size() > 0) && (!includeOnly.contains(feat))) {
				continue;
			}

			// Note:  This doesn't add Superfeature properties, but adds those
			//        of the feature, which may not have all feature values.
			Set<String> excludeMeths = new HashSet<String>();
			excludeMeths.add("class");
			excludeMeths.add("guid");
			excludeMeths.add("tag");

			// <add name="" feature="" />
			Element felem = new Element("add");
			felem.setAttribute("name", feat.getDisplayNameExtNoTranslate());
			felem.setAttribute("feature", feat.getGuid().toString());
			featE.addContent(felem);

			if ((feat.isSuperfeature()) && !spfs.contains(feat)) {
				spfs.add(feat);
			}

			List<DataComponentReference> refs = getOwnedBy(feat);
			for (DataComponentReference ref : refs) {
				Guid guid = ref.getGuid();
				if (addedGuids.contains(guid)) {
					continue;
				}
				addedGuids.add(guid);
				
				Class c;
				Object o;
				String cn = ref.getClassname();
				// Class names ending in "$" are reported and skipped before any loading is tried.
				if (cn.endsWith("$")) {
					System.out.println("Skip:  " + cn);
					continue;
				}

				try {
					c = Class.forName(cn);
				} catch (Exception e) {
					if (e instanceof ClassNotFoundException) {
						System.out.println("No Class:  " + cn);
					} else {
						System.out.println("Error on " + cn + ": " + e);
					}
					continue;
				}

				try {
					o = c.newInstance();
				} catch (Throwable e) {
					System.out.println("Error on " + cn + ": " + e);
					continue;
				}

				if (o instanceof DataComponent) {
					DataComponent dc = (DataComponent) o;

					// <tag guid="" /> or <component name="" guid="" />
					Element dcelem;
					// -sadd names the element after the component tag; -dcadd uses a generic
					// component element that carries the tag as its name attribute.
					if (ap.hasArg(ARG_SADD)) {
						dcelem = new Element(dc.tag().toString());
					} else {
						dcelem = new Element("component");
						dcelem.setAttribute("name", dc.tag().toString());
					}
					dcelem.setAttribute("guid", guid.toString());
					dataE.addContent(dcelem);

					try {
						Method[] meths = c.getMethods();
						for (Method meth : meths) {
							String name = meth.getName();
							if ((name.startsWith("get"))) {
								String con = StringUtils.uncapitalize(name.substring(3));
								if (!excludeMeths.contains(con)) {
									// <pref_name value="" /> or <property name="" value="" />
									Element e;
									// The same split applies to properties: an element named after
									// the property, or a generic property element with a name
									// attribute.
									if (ap.hasArg(ARG_SADD)) {
										e = new Element(con);
									} else {
										e = new Element("property");
										e.setAttribute("name", con);
									}
									// Unlike the standard layout, password properties here get
									// both an empty encrypt attribute and an empty value
									// attribute.
									if (con.toLowerCase().indexOf("password") >= 0) {
										e.setAttribute("encrypt", "");
									}
									e.setAttribute("value", "");
									dcelem.addContent(e);
								}
							}
						}
					} catch (Exception e) {
						dcelem.setAttribute("error", e.getMessage());
					}
				}
			}
		}

		saveXML(xml, xmlfile);
	}

	/**
	 * Write the XML file.
	 * 
	 * @param xml
	 * @param outp
	 * @throws Exception
	 */
	private void saveXML(XmlDocument xml, File outp) throws Exception {
		// Pretty-printed and encoded as UTF-8; the writer is closed first so that buffered text
		// reaches the stream.
		XMLOutputter fmt = new XMLOutputter(Format.getPrettyFormat());
		FileOutputStream fos = new FileOutputStream(outp);
		OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");

		fmt.output(xml.getDocument(), osw);
		osw.close();
		fos.close();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.teamcenter.install.tem.cmd.AbstractCmd#signature()
	 */
	public ArgumentSet signature() {
		// Returns the shared static argument set.
		return arglist;
	}

	/**
	 * Find all data component references owned by the given feature.
	 * 
	 * @param feat
	 * @return
	 */
	private List<DataComponentReference> getOwnedBy(TcFeature feat) {
		// Scans the whole registry each time, and the result follows HashMap iteration order, so
		// the order of component elements is not stable.
		List<DataComponentReference> list = new ArrayList<DataComponentReference>();
		for (Map.Entry<Guid, DataComponentReference> entry : componentMap.entrySet()) {
			if (entry.getValue().getOwningFeatures().contains(feat)) {
				list.add(entry.getValue());
			}
		}

		return list;
	}

}

/*
 * Stand-in for the installer host's installation (Installation). The installer host that
 * 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.struct;

import com.teamcenter.install.tem.patch.Patch;
import com.teamcenter.install.util.struct.Guid;
import com.teamcenter.install.util.xml.XmlDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * An installation under a root folder. Its state is kept in &lt;root&gt;/install/configuration.xml:
 * <pre>
 * &lt;configuration source_dir="..." user="..."&gt;
 *   &lt;setting name="..." value="..."/&gt;
 *   &lt;patch update_dir="..." version="..." date="..."/&gt;
 *   &lt;config name="..." id="..."&gt;&lt;data&gt;...&lt;/data&gt;&lt;feature guid="..."/&gt;&lt;/config&gt;
 * &lt;/configuration&gt;
 * </pre>
 * The features listed in a config are the installed ones.
 */
public class Installation
{
	public static Installation active = null;

	private Settings settings = new Settings();
	private String installDir;
	private String sourceDir;
	private String installingUser;
	private List<Config> configs = new ArrayList<Config>();
	private List<Patch> patches = new ArrayList<Patch>();

	public static void setActive(Installation inst)
	{
		active = inst;
	}

	public Settings getSettings()
	{
		return settings;
	}

	public void setInstallDir(String installDir)
	{
		this.installDir = installDir;
	}

	public String getInstallDir()
	{
		return installDir;
	}

	public void setInstallingUser(String installingUser)
	{
		this.installingUser = installingUser;
	}

	public void setSourceDir(String sourceDir)
	{
		this.sourceDir = sourceDir;
	}

	public String getSourceDir()
	{
		return sourceDir;
	}

	public void addConfig(Config config)
	{
		configs.add(config);
	}

	public Config[] getConfigList()
	{
		return configs.toArray(new Config[configs.size()]);
	}

	public List<Patch> getPatchList()
	{
		return patches;
	}

	public void addPatch(Patch patch)
	{
		patches.add(patch);
	}

	/**
	 * Reads the configurations again from configuration.xml, so that their features are those of
	 * the application loaded now; without the file the configurations stay as they are.
	 */
	public void reload() throws Exception
	{
		read(false);
	}

	/**
	 * The application of this stand-in is always Application.active.
	 */
	public void setApplication()
	{
	}

	/**
	 * Reads the whole installation from configuration.xml, if there is one.
	 */
	void load() throws Exception
	{
		read(true);
	}

	private File file()
	{
		return new File(installDir, "install/configuration.xml");
	}

	private void read(boolean all) throws Exception
	{
		if (!file().exists())
			return;
		Element root = new XmlDocument(file()).getRoot();
		if (all)
		{
			sourceDir = root.getAttributeValue("source_dir");
			installingUser = root.getAttributeValue("user");
			for (Object o : root.getChildren("setting"))
				settings.set(((Element) o).getAttributeValue("name"), ((Element) o).getAttributeValue("value"));
			for (Object o : root.getChildren("patch"))
				patches.add(new Patch((Element) o));
		}
		configs.clear();
		for (Object o : root.getChildren("config"))
		{
			Element configE = (Element) o;
			Config config = new Config(configE.getAttributeValue("name"), configE.getAttributeValue("id"));
			if (configE.getChild("data") != null)
				config.getDataStore().fromXML(configE.getChild("data"));
			for (Object f : configE.getChildren("feature"))
				config.setInstalled(new Guid(((Element) f).getAttributeValue("guid")), true);
			configs.add(config);
		}
	}

	/**
	 * Writes configuration.xml.
	 */
	void save() throws Exception
	{
		Element root = new Element("configuration");
		if (sourceDir != null)
			root.setAttribute("source_dir", sourceDir);
		if (installingUser != null)
			root.setAttribute("user", installingUser);
		for (Map.Entry<String, String> setting : settings.values().entrySet())
			root.addContent(new Element("setting").setAttribute("name", setting.getKey()).setAttribute("value", setting.getValue()));
		for (Patch patch : patches)
			root.addContent(patch.toXML());
		for (Config config : configs)
		{
			Element configE = new Element("config").setAttribute("name", config.getName()).setAttribute("id", config.getId());
			configE.addContent(config.getDataStore().toXML());
			for (Guid guid : config.installed())
				configE.addContent(new Element("feature").setAttribute("guid", guid.toString()));
			root.addContent(configE);
		}
		file().getParentFile().mkdirs();
		Writer out = new OutputStreamWriter(new FileOutputStream(file()), "UTF-8");
		try
		{
			new XMLOutputter(Format.getPrettyFormat()).output(new org.jdom.Document(root), out);
		}
		finally
		{
			out.close();
		}
	}
}

/*
 * Stand-in for the installer host's feature (TcFeature). The installer host that 011_install plugs
 * into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.struct;

import com.teamcenter.install.tem.datacomponent.DataComponentReference;
import com.teamcenter.install.util.struct.Guid;
import com.teamcenter.install.util.xml.XmlDocument;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Element;

/**
 * A feature read from a feature_*.xml file:
 * <pre>
 * &lt;feature guid="..." name="..." template_name="..." [alias="..."] [deprecated="true"] [parent="GUID"]&gt;
 *   &lt;component guid="..." class="..."/&gt;
 * &lt;/feature&gt;
 * </pre>
 * A feature with a parent is a subfeature; a feature that others name as parent is a superfeature.
 */
public class TcFeature
{
	private static Map<Guid, TcFeature> features = new LinkedHashMap<Guid, TcFeature>();

	private Element element;
	private File source;

	private TcFeature(Element element, File source)
	{
		this.element = element;
		this.source = source;
	}

	static void clear()
	{
		features.clear();
	}

	/**
	 * Reads the feature_*.xml files of a folder in name order; a GUID already known keeps its
	 * first feature.
	 */
	static void load(File dir) throws Exception
	{
		File[] files = dir.listFiles(new FilenameFilter()
		{
			public boolean accept(File d, String name)
			{
				return name.startsWith("feature_") && name.endsWith(".xml");
			}
		});
		if (files == null)
			return;
		Arrays.sort(files);
		for (File file : files)
		{
			Element root = new XmlDocument(file).getRoot();
			if (!Guid.isValid(root.getAttributeValue("guid")))
				throw new Exception("Invalid feature GUID in " + file);
			TcFeature feature = new TcFeature(root, file);
			if (features.containsKey(feature.getGuid()))
				continue;
			features.put(feature.getGuid(), feature);
			for (Object o : root.getChildren("component"))
			{
				Element comp = (Element) o;
				DataComponentReference.add(new Guid(comp.getAttributeValue("guid")), comp.getAttributeValue("class"), feature);
			}
		}
	}

	public static TcFeature find(Guid guid)
	{
		return features.get(guid);
	}

	public static List<TcFeature> getAllFeatures()
	{
		return new ArrayList<TcFeature>(features.values());
	}

	/**
	 * The features whose XML has the given attribute value.
	 */
	public static List<TcFeature> getAllFeatures(String attr, String value)
	{
		List<TcFeature> list = new ArrayList<TcFeature>();
		for (TcFeature feature : features.values())
		{
			if (value.equals(feature.element.getAttributeValue(attr)))
				list.add(feature);
		}
		return list;
	}

	/**
	 * This stand-in keeps every feature as it is.
	 */
	public static List<TcFeature> collapse(List<TcFeature> feats)
	{
		return feats;
	}

	public Guid getGuid()
	{
		return new Guid(element.getAttributeValue("guid"));
	}

	public boolean isDeprecated()
	{
		return "true".equals(element.getAttributeValue("deprecated"));
	}

	public boolean isSubfeature()
	{
		return element.getAttributeValue("parent") != null;
	}

	public boolean isSuperfeature()
	{
		for (TcFeature feature : features.values())
		{
			if (feature.getParentFeature() == this)
				return true;
		}
		return false;
	}

	public TcFeature getParentFeature()
	{
		String parent = element.getAttributeValue("parent");
		return parent == null ? null : find(new Guid(parent));
	}

	public String getAlias()
	{
		return element.getAttributeValue("alias");
	}

	/**
	 * The feature's XML file (every feature of this stand-in has its own).
	 */
	public File getSourceMeOrParent()
	{
		return source;
	}

	public String getDisplayNameExtNoTranslate()
	{
		return element.getAttributeValue("name");
	}
}

/*
 * Stand-in for the installer host's store of component values (Config.getDataStore()). The
 * installer host that 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.struct;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

/**
 * The values of the components of a configuration, each as &lt;Tag guid="..."&gt;&lt;property
 * value="..."/&gt;...&lt;/Tag&gt;.
 */
public class DataStore
{
	private List<Element> components = new ArrayList<Element>();

	/**
	 * Keeps the components of a &lt;data&gt; element; for a component already kept (same tag and
	 * GUID) the given properties replace those of the same name.
	 */
	public void fromXML(Element data)
	{
		for (Object o : data.getChildren())
		{
			Element comp = (Element) o;
			Element kept = find(comp.getName(), comp.getAttributeValue("guid"));
			if (kept == null)
			{
				components.add((Element) comp.clone());
				continue;
			}
			for (Object p : comp.getChildren())
			{
				Element prop = (Element) p;
				kept.removeChildren(prop.getName());
				kept.addContent((Element) prop.clone());
			}
		}
	}

	private Element find(String tag, String guid)
	{
		for (Element comp : components)
		{
			if (comp.getName().equals(tag) && String.valueOf(comp.getAttributeValue("guid")).equals(guid))
				return comp;
		}
		return null;
	}

	Element toXML()
	{
		Element data = new Element("data");
		for (Element comp : components)
			data.addContent((Element) comp.clone());
		return data;
	}
}

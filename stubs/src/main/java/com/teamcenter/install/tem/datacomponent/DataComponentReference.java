/*
 * Stand-in for the installer host's data component reference (DataComponentReference). The
 * installer host that 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.datacomponent;

import com.teamcenter.install.tem.struct.TcFeature;
import com.teamcenter.install.util.struct.Guid;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A component named by the loaded features: its GUID, its class and the features that own it.
 */
public class DataComponentReference
{
	private static HashMap<Guid, DataComponentReference> componentMap = new LinkedHashMap<Guid, DataComponentReference>();

	private Guid guid;
	private String classname;
	private Set<TcFeature> owners = new LinkedHashSet<TcFeature>();

	private DataComponentReference(Guid guid, String classname)
	{
		this.guid = guid;
		this.classname = classname;
	}

	public static void add(Guid guid, String classname, TcFeature owner)
	{
		DataComponentReference ref = componentMap.get(guid);
		if (ref == null)
		{
			ref = new DataComponentReference(guid, classname);
			componentMap.put(guid, ref);
		}
		ref.owners.add(owner);
	}

	public static void clear()
	{
		componentMap.clear();
	}

	public Guid getGuid()
	{
		return guid;
	}

	public String getClassname()
	{
		return classname;
	}

	public Collection<TcFeature> getOwningFeatures()
	{
		return owners;
	}
}

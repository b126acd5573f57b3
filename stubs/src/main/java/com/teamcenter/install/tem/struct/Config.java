/*
 * Stand-in for the installer host's configuration (Config). The installer host that 011_install
 * plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.struct;

import com.teamcenter.install.tem.struct.modes.InstallMode;
import com.teamcenter.install.util.struct.Guid;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A configuration of an installation: its component values, the features to add or remove in this
 * run, and the features installed.
 */
public class Config
{
	public static Config active = null;

	private String name;
	private String id;
	private InstallMode mode;
	private DataStore dataStore = new DataStore();
	private List<TcFeature> addFeatures = new ArrayList<TcFeature>();
	private List<TcFeature> removeFeatures = new ArrayList<TcFeature>();
	private List<TcFeature> superFeatures = new ArrayList<TcFeature>();
	private Set<Guid> installed = new LinkedHashSet<Guid>();

	public Config(String name, String id)
	{
		this.name = name;
		this.id = id;
	}

	public void setActive()
	{
		active = this;
	}

	public void setMode(InstallMode mode)
	{
		this.mode = mode;
	}

	public DataStore getDataStore()
	{
		return dataStore;
	}

	public List<TcFeature> getAddFeatures()
	{
		return addFeatures;
	}

	public List<TcFeature> getRemoveFeatures()
	{
		return removeFeatures;
	}

	public List<TcFeature> getSuperFeatures()
	{
		return superFeatures;
	}

	public void addFeatures(List<TcFeature> features)
	{
		addFeatures.addAll(features);
	}

	public void addRemoveFeatures(List<TcFeature> features)
	{
		removeFeatures.addAll(features);
	}

	public void addSuperFeature(TcFeature feature)
	{
		if (!superFeatures.contains(feature))
			superFeatures.add(feature);
	}

	/**
	 * Records a feature as installed, or as no longer installed.
	 */
	public void setInstalled(Guid guid, boolean isInstalled)
	{
		if (isInstalled)
			installed.add(guid);
		else
			installed.remove(guid);
	}

	String getName()
	{
		return name;
	}

	String getId()
	{
		return id;
	}

	Set<Guid> installed()
	{
		return installed;
	}

	@Override
	public String toString()
	{
		return name;
	}
}

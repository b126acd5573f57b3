/*
 * Stand-in for the installer host's director action base class (DirectorAction). The installer
 * host that 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.director.actions;

import com.teamcenter.install.tem.struct.Tem;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.logging.Logger;

/**
 * One step of a director script.
 */
public abstract class DirectorAction
{
	protected static Logger log = Tem.log;

	public abstract void execute() throws Exception;

	/**
	 * The action's class and fields, e.g. "CopyKitAction kitdir=/kits/patch1".
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(getClass().getSimpleName());
		for (Field field : getClass().getDeclaredFields())
		{
			if (Modifier.isStatic(field.getModifiers()))
				continue;
			try
			{
				field.setAccessible(true);
				sb.append(' ').append(field.getName()).append('=').append(field.get(this));
			}
			catch (IllegalAccessException e)
			{
			}
		}
		return sb.toString();
	}
}

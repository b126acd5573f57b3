/*
 * Property helper that, when constructed, reaches into the parent's private delegates table and
 * DEFAULT_EXPANDER through reflection. It drops every delegate list registered under the
 * interfaces the default expander implements, then adds the default expander back so it is the
 * only delegate for those roles. It then copies all JVM system properties into the helper with
 * setNewProperty, which leaves any property already set unchanged. A missing field fails the build
 * with a BuildException.
 */
package com.siemens.deploymentcenter.ant.extension;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.PropertyHelper;
import org.apache.tools.ant.property.PropertyExpander;

/**
 * Class with overridden implementation of
 * org.apache.tools.ant.PropertyHelper
 * 
 */
public class DeploymentCenterPropertyHelper extends PropertyHelper {

	public DeploymentCenterPropertyHelper() {
		try {
			/*
			 * Re-register the default expander and seed the helper with all
			 * system properties
			 */
			Field delegateField = this
					.getClass()
					.getSuperclass()
					.getDeclaredField("delegates");
			Field defaultExpanderField = this.getClass().getSuperclass()
					.getDeclaredField("DEFAULT_EXPANDER");
			delegateField.setAccessible(true);
			defaultExpanderField.setAccessible(true);
			Hashtable<Class<? extends Delegate>, List<Delegate>> dcDelegate = (Hashtable<Class<? extends Delegate>, List<Delegate>>) delegateField
					.get(this);
			PropertyExpander deafultExpander = (PropertyExpander) defaultExpanderField
					.get(this);
			for (Class<? extends Delegate> key : getDelegateInterfaces(deafultExpander)) {
				dcDelegate.remove(key);
			}
			add(deafultExpander);
			for (String property : System.getProperties()
					.stringPropertyNames()) {
				setNewProperty(property, System.getProperties()
						.getProperty(property));
			}
		} catch (NoSuchFieldException | IllegalArgumentException
				| IllegalAccessException e) {
			throw new BuildException(e);
		}

	}
	

	
}

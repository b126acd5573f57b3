/*
 * Orders Software so that dependencies come before the software that needs them, and releases of
 * one software id run from low to high version.
 */
package com.siemens.deploymentcenter.common.dependencymanager;

import com.siemens.deploymentcenter.model.hibernate.MinVersionDependency;
import com.siemens.deploymentcenter.model.hibernate.Software;

import java.util.Comparator;

public class SoftwareComparator implements Comparator<Software>{

	@Override
	public int compare(Software software1, Software software2) {
		if(software1.equals(software2)) {
			return 0;
		}
		
		// For different ids, a software that lists the other in its min-version dependencies sorts
		// after it; with no link either way, the ids are compared as strings.
		if(!software1.getSoftwareId().equalsIgnoreCase(software2.getSoftwareId())) {
			if(hasDependencyOn(software1,software2)) {
				return 1;
			}
			if(hasDependencyOn(software2,software1)) {
				return -1;
			}
			return software1.getSoftwareId().compareTo(software2.getSoftwareId());
		}
		
		// Turning a colon into a dot makes a build number one more numeric component, so "1.2:34"
		// is compared as 1, 2, 34; any non-numeric component raises IllegalArgumentException.
		String[] version1Split = software1.getVersion().replace(":", ".").split("\\.");
		String[] version2Split = software2.getVersion().replace(":", ".").split("\\.");
		
		int loopIndex=version1Split.length<version2Split.length?version1Split.length:version2Split.length;
		int value1;
		int value2=-1;
		for(int count=0;count<loopIndex; ++count) {
			try {
				value1 = Integer.parseInt(version1Split[count]);
				value2 = Integer.parseInt(version2Split[count]);
				
				if(value1>value2) {
					return 1;
				} else if (value1<value2) {
					return -1;
				}
			}
			catch (NumberFormatException e) {
				String message = "Invalid "+"Application"+" Version Number - "+e.getLocalizedMessage();
				throw new IllegalArgumentException(message,e);
			}
		}
		
		// When every shared component matches, the longer version sorts after, so "1.2.1" comes
		// after "1.2".
		if(version1Split.length>version2Split.length) {
			return 1;
		}
		return -1;
		
	}
	
	/**
	 * Software ids are matched without regard to case.
	 */
	private boolean hasDependencyOn(Software software1, Software software2) {
		if(!software1.getMinVersionDependencies().isEmpty()) {
			for(MinVersionDependency minVersionDependency : software1.getMinVersionDependencies()) {
				if(minVersionDependency.getSoftwareId().equalsIgnoreCase(software2.getSoftwareId())) {
					return true;
				}
			}
		}
		return false;
	}

}

/*
 * Looks up a feature by id in a deployer's Configurations.xml; both boolean checks go through
 * getFeature, which reads and parses the file again on every call.
 */
package com.siemens.deploymentcenter.utils;

import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.deployer.jaxb.Application;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;
import com.siemens.deploymentcenter.model.deployer.jaxb.Feature;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;

import javax.xml.bind.JAXBException;

public class DeploymentConfigUtil {
	
	public static boolean isFeaturePresent(String featureId, String deployerDir) 
			throws IllegalArgumentException, IOException, JAXBException {
		boolean result = false;
		
		if (getFeature(featureId, deployerDir) != null) {
			result = true;
		}
		
		return result;
	}
	
	public static boolean isFeatureInstalled(String featureId, String deployerDir) 
			throws IllegalArgumentException, IOException, JAXBException {
		// A feature that is absent counts as not installed, just as isFeaturePresent treats it as
		// missing.
		boolean result = false;
		Feature feature = getFeature(featureId, deployerDir);
		
		if (feature != null) {
			result = feature.isInstalled();
		}
		
		return result;
	}
	
	
	public static Feature getFeature(String featureId, String deployerDir) 
			throws IllegalArgumentException, IOException, JAXBException {
		Feature feature = null;
		
		// For deployerDir "/opt/dc" this resolves to "/opt/dc/data/Configurations.xml"; the path
		// is also echoed to standard output.
		Path path = Paths.get(deployerDir, "data", "Configurations.xml");

		System.out.println("Path: " + path.toString());
		
		DcEnvironment dcEnvironment = FileUtils.readXMLConfiguration(path.toFile(), DcEnvironment.class);
		
		// Applications are scanned in document order and the id is matched ignoring case, so the
		// first matching feature wins and null is returned when none matches.
		for (Application application : dcEnvironment.getApplications().getApplication()) {
			Optional<Feature> searchedFeature = application.getFeatures().getFeature()
											   .stream()
											   .filter(currentFeature -> featureId.equalsIgnoreCase(currentFeature.getFeatureId()))
											   .findFirst();
			if ((searchedFeature != null) && searchedFeature.isPresent()) {
				feature = searchedFeature.get();
				break;
			}
		}
		
		return feature;
	}
	
}

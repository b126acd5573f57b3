/*
 * Reads a properties-format mapping file from the kit's deployable components directory and turns
 * it into a DCToTEMPropertyMap that groups TEMProperty entries by deployable component name. The
 * constructor resolves the directory once. scanComponent returns an empty list when the directory
 * or the file is missing, and otherwise a single-element list holding the parsed map. Parsing
 * starts in getDcToTEMPropertiesMap, which loads the file with java.util.Properties, then moves to
 * parseDCToTEMPropertyMapping. That method splits each key into component and property names, and
 * each value, after a trailing '#' comment is stripped, into an application token and a property
 * name. Keys without a dot raise IllegalArgumentException, which propagates past scanComponent.
 */
package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.scanner.jaxb.DCToTEMPropertyMap;
import com.siemens.deploymentcenter.model.scanner.jaxb.TEMProperty;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class DeployableComponentPropertyMappingMediaScanner extends MediaScanner<DCToTEMPropertyMap> {
	
	/**
	 * Marks the start of an inline comment inside a mapping value; Properties itself only treats
	 * '#' as a comment when it starts a line.
	 */
	private static final String COMMENT_PREFIX = "#"; 
	
	/*
	 * a directory which contains the deployable component property mapping file
	 */
	private File deployableComponentsDirectory = null;
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DeployableComponentPropertyMappingMediaScanner.class.getName());

	/**
	 * Constructor
	 * @param kitRoot
	 * @throws DeploymentCenterScannerException 
	 */
	public DeployableComponentPropertyMappingMediaScanner(File kitRoot) throws DeploymentCenterScannerException {
		super(kitRoot);
		final String method = "DeployableComponentPropertyMappingMediaScanner()";
		LOGGER.entry(method, kitRoot);
		String deployableComponentsDirNamePattern = ScannerConfiguration.getProperty("DEPLOYABLE_COMP_DIR_NAME_PATTERN");
		boolean hasDeployableComponentsDir = FileUtils.containsDirectory(dcContributionsDirectory, deployableComponentsDirNamePattern);
		if(hasDeployableComponentsDir) {
			deployableComponentsDirectory = FileUtils.getDirectories(dcContributionsDirectory, deployableComponentsDirNamePattern)[0];
		} else {
			LOGGER.info("DC Contributions Directory ["+kitRoot.getPath()+"] doesn't contain Deployable Component Property Mappings.");
		}
		
		LOGGER.exit(method, void.class);
	}

	/* (non-Javadoc)
	 * @see com.siemens.deploymentcenter.scanner.MediaScanner#scanComponent()
	 */
	@Override
	public List<DCToTEMPropertyMap> scanComponent() throws DeploymentCenterScannerException {
		final String method = "scanComponent()";
		LOGGER.entry(method, void.class);
		List<DCToTEMPropertyMap> dcToTEMPropertiesMap = new ArrayList<DCToTEMPropertyMap>();
		
		if(deployableComponentsDirectory != null) {
			String mappingFileNamePattern = ScannerConfiguration.getProperty("PROPERTY_MAPPING_FILE_NAME_PATTERN");
			boolean hasMappingsFile = FileUtils.containsFile(deployableComponentsDirectory, mappingFileNamePattern);
			
			/*
			 * Scan only if the mapping file is present
			 */
			if(hasMappingsFile) {
				// Only the first file matching the mapping pattern is read.
				File mappingFile = getSelectedFiles(deployableComponentsDirectory, "PROPERTY_MAPPING_FILE_NAME_PATTERN")[0];
				try {
					dcToTEMPropertiesMap.add(getDcToTEMPropertiesMap(mappingFile));
				} catch (IOException e) {
					String message = "Unable to read Property Mapper File, " + e.getLocalizedMessage();
					LOGGER.warn(message);
					throw new DeploymentCenterScannerException(message, e);
				}
			}
		}
		LOGGER.exit(method, dcToTEMPropertiesMap);
		return dcToTEMPropertiesMap;
	}

	
	/**
	 * The whole file is loaded into Properties before parsing, so when a key appears twice only
	 * its last value survives, as Properties.load does.
	 */
	private DCToTEMPropertyMap getDcToTEMPropertiesMap(File mappingFile) throws IOException {
		final String method = "getDcToTEMPropertiesMap()";
		LOGGER.entry(method, mappingFile);

		DCToTEMPropertyMap dcToTEMPropertyMap = null;
		FileInputStream fileInput = new FileInputStream(mappingFile);
		Properties properties = new Properties();
	
		properties.load(fileInput);
	    fileInput.close();	
		dcToTEMPropertyMap = parseDCToTEMPropertyMapping(properties);
		LOGGER.exit(method, dcToTEMPropertyMap);
		return dcToTEMPropertyMap;
	}

	/**
	 * Entries are grouped by the text before the first dot of the key. For example, the keys
	 * appA.port and appA.host give one list of two TEMProperty objects under appA. The order
	 * within a list follows stringPropertyNames, which is a set with no defined order.
	 */
	private DCToTEMPropertyMap parseDCToTEMPropertyMapping(Properties properties) {
		final String method = "getDcToTEMPropertiesMap()";
		LOGGER.entry(method, properties);

		DCToTEMPropertyMap map = new DCToTEMPropertyMap();
		String deployableComponentName = null;
		List<TEMProperty> temProperties = null;
		TEMProperty temProperty = null;
		
		for(String propertyKey:properties.stringPropertyNames()){
			deployableComponentName = getdeployableComponentName(propertyKey);
			temProperty = getDeployableComponentTEMPropertyMapping(propertyKey, properties.getProperty(propertyKey));
			// The first entry for a component creates its list; later entries append to that list.
			if(map.getMapping().containsKey(deployableComponentName)) {
				map.getMapping().get(deployableComponentName).add(temProperty);
			} else {
				temProperties = new ArrayList<TEMProperty>();
				temProperties.add(temProperty);
				map.getMapping().put(deployableComponentName,temProperties);
			}
		}
		LOGGER.exit(method, map);
		return map;
	}

	/**
	 * Returns the text before the first dot, so "appA.port" gives "appA". A key with no dot aborts
	 * the whole parse with IllegalArgumentException.
	 */
	private String getdeployableComponentName(String propertyKey) {
		final String method = "getdeployableComponentName()";
		LOGGER.entry(method, propertyKey);
		String deployableCompName = null;
		if(propertyKey.contains(".")) {
			deployableCompName = propertyKey.split("\\.")[0];
			LOGGER.exit(method, deployableCompName);
			return deployableCompName;
		} else {
			throw new IllegalArgumentException("Invalid Mapping entry "+propertyKey+", aborting execution...");
		}
	}

	/**
	 * Builds one TEMProperty from a key and its value. With key appA.port and value "abc.portName
	 * # note", the comment is cut off to leave "abc.portName". The TEMProperty is then built from
	 * "port", "ABC" (the upper-cased token) and "portName". Only the first two dot-separated parts
	 * of the value are used.
	 */
	private TEMProperty getDeployableComponentTEMPropertyMapping(String propertyKey, String propertyValue) {
		final String method = "getDeployableComponentTEMPropertyMapping()";
		LOGGER.entry(method, propertyKey, propertyValue);

		String deployableCompPropertyName = null;				
		String sanitizedPropertyValue = getSanitizedValue(propertyValue);
		TEMProperty temProperty = null;
		if(propertyKey.contains(".")) {
			/*
			 * format guidAppKey.propertyName
			 */
			String[] propertyTokens = sanitizedPropertyValue.split("\\.");
			// Only the second dot-separated segment of the key is used, so "appA.port.extra" gives
			// "port".
			deployableCompPropertyName = propertyKey.split("\\.")[1];
			temProperty = new TEMProperty(deployableCompPropertyName, preProcessGUID(propertyTokens[0]), propertyTokens[1]);
			LOGGER.exit(method, temProperty);
			return temProperty;
		} else {
			throw new IllegalArgumentException("Invalid Mapping entry "+propertyKey+", aborting execution...");
		}
	}
	
	/*
	 * if the GUID is a standard TEM GUID, it needs to be converted to uppercase. In case, if that is already done nothing will happen with uppercase.
	 * However, if the application token is something different, not complying to standard TEM guid pattern, then it needs to be handled.
	 */
	private String preProcessGUID(String guidToken) {
		// A null token is returned unchanged.
		String processedGuid = guidToken;
		if(guidToken != null && !isSpecialGUID(guidToken)) {
			processedGuid = guidToken.toUpperCase();
		}
		return processedGuid;
	}

	private boolean isSpecialGUID(String guidToken) {
		// The check ignores leading whitespace, but preProcessGUID returns the token untrimmed in
		// both cases.
		return (guidToken.trim().startsWith("$") || guidToken.trim().startsWith("@compute"))? true : false;
	}

	private String getSanitizedValue(String propertyValue) {
		final String method = "getSanitizedValue()";
		LOGGER.entry(method, propertyValue);
		String sanitizedPropertyValue = propertyValue;
		// Everything from the first '#' onward is dropped and the rest is trimmed, so "x.y # c"
		// becomes "x.y"; a value without '#' is returned as is, untrimmed.
		if (propertyValue != null && propertyValue.contains(COMMENT_PREFIX)) {
			// sanitize the string based on the position of the comment.
			sanitizedPropertyValue = propertyValue.substring(0, propertyValue.indexOf(COMMENT_PREFIX)).trim();
		}
		LOGGER.exit(method, sanitizedPropertyValue);
		return sanitizedPropertyValue;
	}
}

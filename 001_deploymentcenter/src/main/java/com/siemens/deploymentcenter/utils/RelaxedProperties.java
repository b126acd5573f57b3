/*
 * Parses "key=value" lines into a Properties object without the escape handling of
 * Properties.load. Blank lines, lines starting with "#" and lines without "=" are skipped. Values
 * containing further "=" signs are kept whole. Windows absolute or UNC paths get their backslashes
 * doubled, and values of the form "C\:\..." first have the escaped colon restored. Repeated loads
 * add entries to, or overwrite entries in, the same Properties object, and the getters read that
 * object.
 */
package com.siemens.deploymentcenter.utils;

import com.siemens.deploymentcenter.common.util.DCStringUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

public class RelaxedProperties {
	
	/**
	 * A missing file raises IllegalArgumentException before any reading; I/O errors from
	 * readAllLines propagate.
	 */
	public synchronized void loadProperties(final Path inputFilePath) throws IOException{
		if(Files.notExists((inputFilePath))) {
			throw new IllegalArgumentException("The path " + inputFilePath + " does not exist");
		}
		final List<String> contents = Files.readAllLines(inputFilePath);
		loadPropertiesFromList(contents);
	}
	
	public synchronized void loadPropertiesFromList(List<String> contents) {
		// A non-empty list containing only comments passes this check and adds nothing.
		if(null == contents || contents.isEmpty()) {
			throw new IllegalArgumentException("Invalid input. The supplied list is either null or empty.");
		}
		List<String> filteredList = contents.stream().filter(line -> isLineValid(line))
				.map(line -> line.trim())
				.collect(Collectors.toList());
		
		filteredList.forEach( line -> {
			// The -1 limit keeps trailing empty parts, so "url=a=b" and "a=b=" both count as more
			// than two parts and are split only at the first "=".
			if(line.split("=", -1).length > 2) {
				parseEqualToAsValidPropertyValue(line);
			}
			else {
				// Without a limit, trailing empty strings are dropped: "key=" gives ["key"] and an
				// empty value, "=" gives [] and throws, and "=v" gives ["", "v"], which fails name
				// validation.
				String [] splitProperty = line.split("=");
				
				if(splitProperty.length == 0) {
					throw new IllegalArgumentException("Invalid entry in properties file. An entry with empty key values were found in the properties file. A property name should not be null or empty.");
				}
				
				// Only the whole line was trimmed, so "key = v" stores the key "key " and the
				// value " v".
				validatePropertyName(splitProperty[0]);
				
				if(splitProperty.length == 1) {
					defaults.setProperty(splitProperty[0], "");	
				} else {
					String transformedValue = splitProperty[1];
					// Example: "C:\dir\a.txt" matches and becomes "C:\\dir\\a.txt"; a UNC value
					// "\\server\share" matches through the backslash alternative.
					if (matchesAbsoluteOrUNCWindowsPath(transformedValue)) {
						transformedValue = splitProperty[1].replace("\\", "\\\\");
					}else if (matchesApiGeneratedWindowsAbsolutePath(transformedValue)){
						transformedValue = splitProperty[1].replace(BACKWARD_SLASH_WITH_COLON, ":");
						if (matchesAbsoluteOrUNCWindowsPath(transformedValue)) {
							transformedValue = transformedValue.replace("\\", "\\\\");
						}
					}
					defaults.setProperty(splitProperty[0], transformedValue);
				}
			}
		});
	}
	
	private boolean matchesAbsoluteOrUNCWindowsPath(String value) {
		return value.trim().matches(WINDOWS_ABSOLUTE_OR_UNC_PATH_REGEX);
	}
	
	private boolean matchesApiGeneratedWindowsAbsolutePath(String value) {
		return value.trim().matches(API_GENERATED_WINDOWS_ABSOLUTE_PATH);
	}
	
	private boolean isLineValid(String line) {
		// The line is kept when its trimmed text is non-empty, does not start with "#", and
		// contains "=".
		return DCStringUtils.isNotNullOrEmpty(line.trim()) && !line.trim().startsWith("#") && line.contains("=");
	}
	
	private void validatePropertyName(String propertyName) {
		if(DCStringUtils.isNullOrEmpty(propertyName)){
			throw new IllegalArgumentException("Invalid property name '"+propertyName+"'. Property name should not be null or empty.");
		}
		// Only Unicode space separators split the name, so a name containing a tab is not
		// rejected.
		if(propertyName.trim().split("\\p{Zs}").length > 1) {
			throw new IllegalArgumentException("Invalid property name : '"+propertyName+"'. Property names are not expected to contain white spaces.");
		}
	}
	
	/**
	 * Values with extra "=" signs are stored verbatim, without the path rewriting applied to
	 * ordinary values.
	 */
	private void parseEqualToAsValidPropertyValue(String content) {
		String[] splitContent = content.split("=", 2);
		validatePropertyName(splitContent[0]);
		defaults.setProperty(splitContent[0], splitContent[1]);
	}
		
	public String getProperty(String key) {
		return defaults.getProperty(key);
	}
	
	public String listAllProperties() {
		List<String> propertyEntries = new ArrayList<>();
		// Entries come out in the Hashtable's iteration order, not in file order.
		defaults.entrySet().forEach(entry -> {propertyEntries.add(String.join("=",(String)entry.getKey(), (String)entry.getValue()));});

		return String.join(System.lineSeparator(), propertyEntries);
	}

	public boolean isPropertyPresent(String key) {
		return defaults.containsKey(key);
	}

	public Properties getAllProperties() {
		// Returns the live object, so changes made through it are visible to every other method.
		return defaults;
	}

	/**
	 * An instance initializer, so it is set at construction even though it is declared after the
	 * methods that use it.
	 */
	private Properties defaults = new Properties();
	
	private static final String WINDOWS_ABSOLUTE_OR_UNC_PATH_REGEX = "^(?:[a-zA-Z]\\:|\\\\)\\\\([\\w-]+\\\\)*\\w([\\w-.])+";
	
	private static final String API_GENERATED_WINDOWS_ABSOLUTE_PATH = "^(?:[a-zA-Z]\\\\:)\\\\.*";
	
	/**
	 * Used with String.replace, so it is matched literally as a backslash followed by a colon.
	 */
	private static final String BACKWARD_SLASH_WITH_COLON = "\\:";
	
	
}

/*
 * Collects the string constants shared by the media scanner. Most *_PATTERN and *_FILE_NAME names
 * hold their own name as the value, so they act as configuration keys rather than patterns.
 * KitValidator, for example, passes MANIFEST_FILE_NAME_PATTERN to
 * ScannerConfiguration.getProperty, and the actual pattern comes from configuration. The remaining
 * constants are literal file names, directory names, key suffixes and placeholder tokens used as
 * they stand. The private constructor leaves only static access.
 */
package com.siemens.deploymentcenter.scanner.util;

/**
 * Contains the constants used by the media scanner.
 *
 */

public class MediaScannerConstants {

    /**
     * These hold the literal placeholder text, including the dollar sign and braces, so any code
     * searching for them must match that exact form.
     */
    public static final String $_PACKAGE_ID = "${packageId}";
    public static final String $_QUICK_DEPLOY_ID = "${configName}";
    
    /**
     * Lower-case values such as this one are literal words, unlike the upper-case pattern
     * constants that only name a configuration entry.
     */
    public static final String ARTIFACT_TYPE = "artifacttype";
    public static final String ARTIFACT_TYPES_DIR_NAME_PATTERN = "ARTIFACT_TYPES_DIR_NAME_PATTERN";
    public static final String ARTIFACT_TYPES_FILE_NAME_PATTERN = "ARTIFACT_TYPES_FILE_NAME_PATTERN";
    public static final String ARTIFACTS_FILE_NAME_PATTERN = "ARTIFACTS_FILE_NAME_PATTERN";
    public static final String CHANGELOG_ENABLED = "enabled";
    public static final String CHANGELOG_SKIPPED = "skipped";
    public static final String COMPONENT_IDENTIFICATION_RULES_FILE_NAME_PATTERN = "COMPONENT_IDENTIFICATION_RULES_FILE_NAME_PATTERN";
    public static String CREATE_SERVICE = "CREATE_SERVICE";
    public static final String DC_CONTRIBUTIONS_DIR_NAME_PATTERN = "DC_CONTRIBUTIONS_DIR_NAME_PATTERN";
    public static final String DEPLOYABLE_COMP_DIR_NAME_PATTERN = "DEPLOYABLE_COMP_DIR_NAME_PATTERN";
    public static final String DEPLOYABLE_COMP_FILE_NAME_PATTERN = "DEPLOYABLE_COMP_FILE_NAME_PATTERN";
    public static final String MIGRATION_RULE_FILE_NAME_PATTERN = "MIGRATION_RULE_FILE_NAME_PATTERN";
    public static final String DEPLOYABLE_SOFT_OPTION_DIR_NAME_PATTERN = "DEPLOYABLE_SOFT_OPTION_DIR_NAME_PATTERN";
    public static final String DISPLAYSTYLE_DIR_NAME_PATTERN = "DISPLAYSTYLE_DIR_NAME_PATTERN";
    public static final String DISPLAYSTYLE_FILE_NAME_PATTERN = "DISPLAYSTYLE_FILE_NAME_PATTERN";
    public static final String SOFTWARE_DISPLAYSTYLE_FILE_NAME = "SOFTWARE_DISPLAYSTYLE_FILE_NAME";
    public static final String DEPLOYABLE_SOFT_OPTION_FILE_NAME_PATTERN = "DEPLOYABLE_SOFT_OPTION_FILE_NAME_PATTERN";
    public static final String DESCRIPTION = "description";
    /**
     * Each suffix begins with a dot, so appending it to a name gives a qualified key. For example,
     * "pkg" plus DESCRIPTION_SUFFIX gives "pkg.description", the same bundle.property shape that
     * LocalizationBundleConverter writes.
     */
    public static final String DESCRIPTION_SUFFIX = ".description";
    public static final String DISPLAY_NAME = "displayName";
    public static final String DISPLAY_NAME_SUFFIX = ".displayName";
    public static final String DOLLAR_SIGN = "$";
    public static final String FOUNDATION_ARTIFACT_TYPE = "Foundation Artifact Type";
    public static final String GROUP = "group";
    /**
     * This is a real file name rather than a configuration key, and its extension marks the
     * content as JSON.
     */
    public static final String LAST_SCANNED_RECORDS_FILE_NAME = "lastScannedMedia.json";
    public static final String LOCALIZATION_DIR_NAME_PATTERN = "LOCALIZATION_DIR_NAME_PATTERN";
    public static final String MANIFEST_FILE_NAME_PATTERN = "MANIFEST_FILE_NAME_PATTERN";
    public static final String NAME_SUFFIX = ".name";
    public static final String PACKAGE_FILE_NAME_PATTERN = "PACKAGE_FILE_NAME_PATTERN";
    /**
     * These four values are actual file and directory names used directly, not keys looked up in
     * configuration.
     */
    public static final String DOT_PROJECT_FILE = ".project";
    public static final String EXTENSIONS_DIRECTORY = "extensions";
    public static final String OUTPUT_DIRECTORY = "output";
    public static final String PROJECTINFO_XML_FILE = "projectinfo.xml";
    public static final String PACKAGE_LOCALIZATION_BUNDLE_NAME_PATTERN = "PACKAGE_LOCALIZATION_BUNDLE_NAME_PATTERN";
    public static final String PACKAGE_LOCALIZATION_PROPERTY_FILE_NAME = "PACKAGE_LOCALIZATION_PROPERTY_FILE_NAME";
    public static final String PACKAGES_DIR_NAME_PATTERN = "PACKAGES_DIR_NAME_PATTERN";
    public static final String PROPERTY_FILE_NAME_PATTERN = "PROPERTY_FILE_NAME_PATTERN";
    public static final String PROPERTY_MAPPING_FILE_NAME_PATTERN = "PROPERTY_MAPPING_FILE_NAME_PATTERN";
    public static final String READ_SERVICE = "READ_SERVICE";
    public static final String QUICK_DEPLOY_FILE_NAME_PATTERN = "QUICK_DEPLOY_FILE_NAME_PATTERN";
    public static final String QUICK_DEPLOY_DIR_NAME_PATTERN = "QUICK_DEPLOY_DIR_NAME_PATTERN";
    public static final String QUICK_DEPLOY_LOCALIZATION_PROPERTY_FILE_NAME = "QUICK_DEPLOY_LOCALIZATION_PROPERTY_FILE_NAME";
    /**
     * The value repeats the double underscore of the name, and a configuration entry is found only
     * under that exact string.
     */
    public static final String QUICK_DEPLOY__LOCALIZATION_BUNDLE_NAME_PATTERN = "QUICK_DEPLOY__LOCALIZATION_BUNDLE_NAME_PATTERN";
    public static final String QUICK_DEPLOY_MAPPING_FILE_NAME_PATTERN = "QUICK_DEPLOY_MAPPING_FILE_NAME_PATTERN";
    public static final String UNSUPPORTED_MEDIA = "Unsupported_Media";

    /**
     * A private constructor keeps the class from being instantiated, so its constants are reached
     * only statically.
     */
    private MediaScannerConstants() {
    }
}

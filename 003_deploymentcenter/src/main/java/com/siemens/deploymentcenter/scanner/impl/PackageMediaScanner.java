/*
 * Turns each package XML file in a kit's packages directory into a Package object, then fills in
 * its change log and rewrites its user-visible texts from the kit's localization bundles. The
 * constructor requires the packages directory and throws when it is absent, so every constructed
 * instance has packagesDirectory set. scanComponent builds one aggregated Properties set per call
 * and hands it to resolveLocalizedPropertyValues for each package. That method resolves the
 * package name and description, each contributed property and the group name. Through
 * resolveLocalizedGroupsOfPropDisplayStyle and the four setIDAndDisplayName helpers, it also
 * resolves the groups, subgroups, reference groups and table sections of the display styles.
 */
package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.common.jaxb.Choice;
import com.siemens.deploymentcenter.model.common.jaxb.PropertyDisplayStyle;
import com.siemens.deploymentcenter.model.common.jaxb.PropertyGroup;
import com.siemens.deploymentcenter.model.common.jaxb.PropertySubGroup;
import com.siemens.deploymentcenter.model.common.jaxb.ReferencePropertyGroup;
import com.siemens.deploymentcenter.model.common.jaxb.TableSection;
import com.siemens.deploymentcenter.model.scanner.jaxb.Property;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class PackageMediaScanner extends MediaScanner<com.siemens.deploymentcenter.model.scanner.jaxb.Package> {

    private File packagesDirectory = null;
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(PackageMediaScanner.class.getName());

    /**
     * Length arguments passed to getResolvedPropertyValue: 128 for the package display name, 500
     * for the package description, and 1024 for property and group texts.
     */
    private static final int PACKAGE_DESC_LENGTH = 500;
    private static final int PROPERTY_DESC_LENGTH = 1024;
    private static final int PACKAGE_NAME_LENGTH = 128;

    public PackageMediaScanner(final File kitRoot) throws DeploymentCenterScannerException {
        super(kitRoot);
        final String method = "PackageMediaScanner()";
        LOGGER.entry(method, kitRoot);
        final String packagesDirNamePattern = ScannerConfiguration.getProperty("PACKAGES_DIR_NAME_PATTERN");

        final boolean hasPackagesDir = FileUtils.containsDirectory(dcContributionsDirectory, packagesDirNamePattern);
        if (hasPackagesDir) {
            // Index 0 is present because containsDirectory was checked. With several matches, only
            // the first directory returned is used.
            packagesDirectory = FileUtils.getDirectories(dcContributionsDirectory, packagesDirNamePattern)[0];
            LOGGER.exit(method, void.class);
        } else {
            final String message = "Failed to locate dc_contribitions/packages directory in software kit [" + kitRoot.getPath() +
                    "]. Check if you have valid software media for execution.";
            LOGGER.warn(message);
            // Unlike the migration-rule scanner, a kit without a packages directory cannot be
            // scanned at all, so construction fails with this exception.
            throw new DeploymentCenterScannerException(message);
        }
    }

    @Override
    public List<com.siemens.deploymentcenter.model.scanner.jaxb.Package> scanComponent() throws DeploymentCenterScannerException {
        final String method = "scanComponent()";
        LOGGER.entry(method, void.class);
        final String packageLocalizationFileNamePattern = ScannerConfiguration.getProperty("PACKAGE_LOCALIZATION_PROPERTY_FILE_NAME");
        // Loaded once and shared by every package in this scan, so each package is resolved
        // against the same bundle contents.
        final Properties properties = generateAggregatedLocalizationFiles(packageLocalizationFileNamePattern, packagesDirectory, "PACKAGE_LOCALIZATION_BUNDLE_NAME_PATTERN");
        final List<com.siemens.deploymentcenter.model.scanner.jaxb.Package> packages = new ArrayList<>();
        final File[] packageFiles = getSelectedFiles(packagesDirectory, "PACKAGE_FILE_NAME_PATTERN");
        logFileNameInformation(packagesDirectory.getPath());
        for (final File packageFile : packageFiles) {
            final com.siemens.deploymentcenter.model.scanner.jaxb.Package packaze = readXMLConfiguration(packageFile, com.siemens.deploymentcenter.model.scanner.jaxb.Package.class);
            if (packaze != null) {
                // A new ChangeLogGenerator is built for each package from the inherited manifest
                // file. The change log is filled before the texts are localized.
                ChangeLogGenerator changeLogGenerator = new ChangeLogGenerator(manifestFile);
                changeLogGenerator.populateArtifactChangeLog(packaze);
                resolveLocalizedPropertyValues(properties, packaze);
                packages.add(packaze);
            } else {
                LOGGER.warn("Failed to parse " + packageFile.getAbsolutePath() + " to an instance of Packaze.");
            }
        }
        LOGGER.exit(method, packages);
        return packages;
    }

    /**
     * Resolves a table section's display name through the bundle, with the package id for the
     * ${packageId} token, then uses the result as both id and display name. The id is replaced
     * only for a non-null result, while the display name is set even when the result is null.
     */
    private void setIDAndDisplayNameForTableSection(final Properties properties,
                                                    final String packageId,
                                                    final TableSection tableSection) {
        final String newIDWithDisplayName = getResolvedPropertyValue(properties,
                packageId,
                tableSection.getDisplayName(),
                PROPERTY_DESC_LENGTH,
                "${packageId}");

        if (newIDWithDisplayName != null) {
            tableSection.setId(newIDWithDisplayName);
        }

        tableSection.setDisplayName(newIDWithDisplayName);
    }

    /**
     * Same id-and-display-name rewrite as for table sections, applied to a reference property
     * group.
     */
    private void setIDAndDisplayNameForReferencePropertyGroup(final Properties properties,
                                                              final String packageId,
                                                              final ReferencePropertyGroup referencePropertyGroup) {
        final String newIDWithDisplayName = getResolvedPropertyValue(properties,
                packageId,
                referencePropertyGroup.getDisplayName(),
                PROPERTY_DESC_LENGTH,
                "${packageId}");

        if (newIDWithDisplayName != null) {
            referencePropertyGroup.setId(newIDWithDisplayName);
        }

        referencePropertyGroup.setDisplayName(newIDWithDisplayName);
    }

    /**
     * Same rewrite for a property group: for example, a resolved name of Network Settings becomes
     * both its id and its display name.
     */
    private void setIDAndDisplayNameForPropertyGroup(final Properties properties,
                                                     final String packageId,
                                                     final PropertyGroup propertyGroup) {
        final String newIDWithDisplayName = getResolvedPropertyValue(properties,
                packageId,
                propertyGroup.getDisplayName(),
                PROPERTY_DESC_LENGTH,
                "${packageId}");

        if (newIDWithDisplayName != null) {
            propertyGroup.setId(newIDWithDisplayName);
        }

        propertyGroup.setDisplayName(newIDWithDisplayName);
    }

    /**
     * Same rewrite for a property subgroup.
     */
    private void setIDAndDisplayNameForPropertySubGroup(final Properties properties,
                                                        final String packageId,
                                                        final PropertySubGroup propertySubGroup) {
        final String newIDWithDisplayName = getResolvedPropertyValue(properties,
                packageId,
                propertySubGroup.getDisplayName(),
                PROPERTY_DESC_LENGTH,
                "${packageId}");

        if (newIDWithDisplayName != null) {
            propertySubGroup.setId(newIDWithDisplayName);
        }

        propertySubGroup.setDisplayName(newIDWithDisplayName);
    }


    /**
     * Walks each display style's reference object in two passes. The first covers each choice's
     * property groups, subgroups, reference groups and table sections. The second covers the
     * groups, reference groups and table sections held directly on the reference object. Nothing
     * happens when the package has no display styles.
     */
    private void resolveLocalizedGroupsOfPropDisplayStyle(final Properties properties,
                                                          final com.siemens.deploymentcenter.model.scanner.jaxb.Package packaze,
                                                          final String packageId) {
        if (packaze.getPropertyDisplayStyle() != null) {
            for (final PropertyDisplayStyle propertyDisplayStyle : packaze.getPropertyDisplayStyle()) {
                for (final Choice choice : propertyDisplayStyle.getRefObject().getChoice()) {
                    for (final PropertyGroup propertyGroup : choice.getPropertyGroup()) {
                        setIDAndDisplayNameForPropertyGroup(properties, packageId, propertyGroup);
                    }

                    for (final PropertySubGroup propertySubGroup : choice.getPropertySubGroup()) {
                        setIDAndDisplayNameForPropertySubGroup(properties, packageId, propertySubGroup);
                    }

                    for (final ReferencePropertyGroup refPropertyGroup : choice.getReferencePropertyGroup()) {
                        setIDAndDisplayNameForReferencePropertyGroup(properties, packageId, refPropertyGroup);
                    }

                    // Choice-level table sections are visited only when the reference object's own
                    // table-section list is non-null.
                    if (propertyDisplayStyle.getRefObject().getTableSection() != null) {
                        for (final TableSection tableSection : choice.getTableSection()) {
                            setIDAndDisplayNameForTableSection(properties, packageId, tableSection);
                        }
                    }
                }

                for (final PropertyGroup propertyGroup : propertyDisplayStyle.getRefObject().getPropertyGroup()) {
                    setIDAndDisplayNameForPropertyGroup(properties, packageId, propertyGroup);
                }

                for (final ReferencePropertyGroup refPropertyGroup : propertyDisplayStyle.getRefObject().getReferencePropertyGroup()) {
                    setIDAndDisplayNameForReferencePropertyGroup(properties, packageId, refPropertyGroup);
                }

                if (propertyDisplayStyle.getRefObject().getTableSection() != null) {
                    for (final TableSection tableSection : propertyDisplayStyle.getRefObject().getTableSection()) {
                        setIDAndDisplayNameForTableSection(properties, packageId, tableSection);
                    }
                }
            }
        }
    }

    /**
     * Localizes one parsed package in place using the aggregated bundle. packageId is read once
     * and passed to every lookup as the value for the ${packageId} token.
     */
    private void resolveLocalizedPropertyValues(final Properties properties,
                                                final com.siemens.deploymentcenter.model.scanner.jaxb.Package packaze) {
        final String method = "resolveLocalizedPropertyValues()";
        LOGGER.entry(method, packaze, properties);
        final String packageId = packaze.getPackageId();

        // Display name and description are dereferenced without a null check, so a parsed package
        // must have both set.
        packaze.getDisplayName().setValue(getResolvedPropertyValue(properties, packageId, packaze.getDisplayName().getValue(), PACKAGE_NAME_LENGTH, "${packageId}"));
        packaze.getDescription().setValue(getResolvedPropertyValue(properties, packageId, packaze.getDescription().getValue(), PACKAGE_DESC_LENGTH, "${packageId}"));

        if (packaze.getPropertyContribution() != null) {
            // Each contributed property gets its display name and description resolved with the
            // 1024 length argument.
            for (final Property property : packaze.getPropertyContribution().getProperty()) {
                property.setDisplayName(getResolvedPropertyValue(properties, packageId, property.getDisplayName(), PROPERTY_DESC_LENGTH, "${packageId}"));
                property.setDescription(getResolvedPropertyValue(properties, packageId, property.getDescription(), PROPERTY_DESC_LENGTH, "${packageId}"));
            }
        }

        resolveLocalizedGroupsOfPropDisplayStyle(properties, packaze, packageId);

        if ((packaze.getGroup() != null) && (packaze.getGroup().getValue() != null)) {
            // The group is looked up by its value plus .groupName: for example, group network
            // reads key network.groupName, and a found value such as Network Settings replaces it.
            final String inputValue = packaze.getGroup().getValue() + ".groupName";
            final String outputValue = properties.getProperty(inputValue);
            // Keep the original group when no localized name exists
            if (outputValue != null && !inputValue.equals(outputValue)) {
                packaze.getGroup().setValue(outputValue);
            }
        }

        LOGGER.exit(method, packaze);
    }
}

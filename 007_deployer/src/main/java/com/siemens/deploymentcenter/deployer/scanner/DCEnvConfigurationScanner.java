/*
 * Builds one flat map of replacement properties from a deployment environment model, which the
 * contribution metadata files use for property substitution. getReplaceableProperties walks every
 * application and component, adding version keys, component properties and ref properties, then
 * host root paths and environment-wide values such as config id, site id and a backup timestamp.
 * Every populate step writes into the single instance map, and later writes replace earlier ones
 * with the same key, so the order of steps decides which value survives. Directory values pass
 * through a per-instance cache and are turned into Windows short paths, which creates missing
 * directories first. evaluateConditionalDiagnosticsProperties is a separate public entry that adds
 * skip flags to the same map from a pending-task tracker file.
 */
package com.siemens.deploymentcenter.deployer.scanner;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.crypto.DeploymentCenterEncryptionUtil;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.deployer.cli.DeployerUtilityUserInput;
import com.siemens.deploymentcenter.deployer.exception.DeploymentCenterDeployerException;
import com.siemens.deploymentcenter.model.deployer.jaxb.Application;
import com.siemens.deploymentcenter.model.deployer.jaxb.Applications;
import com.siemens.deploymentcenter.model.deployer.jaxb.Artifact;
import com.siemens.deploymentcenter.model.deployer.jaxb.Component;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;
import com.siemens.deploymentcenter.model.deployer.jaxb.ExecutionTask;
import com.siemens.deploymentcenter.model.deployer.jaxb.Property;
import com.siemens.deploymentcenter.model.deployer.jaxb.RefProperty;
import com.siemens.deploymentcenter.watcher.DCDirectoryMonitorServiceCache;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBException;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * This is a helper class for scanning all properties in the {@linkplain DcEnvironment} object
 * and preparing a map of replaceable properties defined in the various contribution metadata files
 */
public class DCEnvConfigurationScanner
{
    /**
     * Suffix for a second key that keeps the value as given next to its converted form; a
     * Directory property named installDir yields installDir holding the short path and
     * installDir_canonical_path holding the unconverted, escaped value.
     */
    private static final String CANONICAL_PATH = "_canonical_path";
    private static final String DC_ENVIRONMENT_NAME = "dcEnvName";
    /**
     * Placeholder used whenever passwords are masked or a password value is blank.
     */
    private static final String MASKED_PASSWORD    = "*******";
    /**
     * Version suffixes are joined after product and application name by getVersionVariant, so each
     * application gets its own keys, such as P_App_version.
     */
    private static final String VERSION                        = "version";
    private static final String VERSION_ABSOLUTE               = "version_absolute";
    private static final String PARENT_VERSION_ABSOLUTE        = "parent_version_absolute";
    private static final String BASE_VERSION                   = "baseVersion";
    private static final String SOURCE_VERSION                 = "sourceVersion";
    /**
     * Filled with the same source version as SOURCE_VERSION, so both key spellings resolve to one
     * value.
     */
    @Deprecated
    private static final String SOURCE_VERSION_DEPRICATED      = "Source_Version";
    /**
     * Used as config.id when the environment gives no config id or an empty one.
     */
    private static final String DEFAULT_CONFIG_ID              = "config1";
    private static final String DEPLOYER_DIR                   = "DEPLOYER_DIR";
    private static final String CONTRIBUTIONS_DIR              = "contributionsDir";
    private static final String CONFIG_ID                      = "config.id";
    private static final String SITE_ID                        = "siteID";
    private static final String ENV_OPERATION_MODE             = "env_operation_mode";
    private static final String BACKUP_DIR_SUFFIX              = "backup_dir_suffix";
    /**
     * Produces a 17-digit timestamp running from year down to milliseconds, used as the backup
     * directory suffix.
     */
    private static final String DATEFORMAT_UPTO_MILLIS         = "yyyyMMddHHmmssSSS";
    /**
     * Maps a directory value exactly as written to its converted form; ref values containing a
     * comma are stored mapped to themselves, so later lookups return them unchanged instead of
     * converting them.
     */
    private Map<String, String>         shortPathMap                 = null;
    /**
     * The single output map that every populate method writes into and that
     * getReplaceableProperties returns directly, so results build up across calls on one instance.
     */
    private Map<String, String>         properties                   = null;
    /**
     * Used only to decrypt password values when masking is off.
     */
    private DeploymentCenterEncryptionUtil encryptionUtilInstance       = null;
    /**
     * Supplies the data and contributions directories used by getReplaceableProperties.
     */
    private DeployerUtilityUserInput userInput                     = null;
    private static final DeploymentCenterLogger LOGGER                  = DeploymentCenterLogger.getLogger(DCEnvConfigurationScanner.class.getName());

    /**
     * This is a parameterized constructor for {@linkplain DCEnvConfigurationScanner} class that
     * initializes the instance fields for the class.
     *
     * @param value - deployerUtilityUserInput
     */
    public DCEnvConfigurationScanner(DeployerUtilityUserInput value)
    {
        shortPathMap              = new HashMap<>();
        properties                = new HashMap<>();
        encryptionUtilInstance    = DeploymentCenterEncryptionUtil.getInstance();
        this.userInput         = value;
    }

    /**
     * This method iterates over all properties defined in the given environment and
     * adds them to a map which will be used for property replacement in the contribution metadata
     * files.
     *
     * @param dcEnvironment - environment to scan
     * @param maskPasswords - whether password values are masked instead of decrypted
     * @return Map<String,String> - the replaceable properties
     * @throws DeploymentCenterDeployerException - if a path cannot be converted
     */
    public Map<String, String> getReplaceableProperties(final DcEnvironment dcEnvironment, boolean maskPasswords) throws DeploymentCenterDeployerException
    {
        String method = "getReplaceableProperties()";
        LOGGER.debugEntry(method, dcEnvironment);

        // With no applications section, only the host root and environment-wide keys are produced.
        Applications applications = dcEnvironment.getApplications();

        if (applications != null)
        {
            for (Application application : applications.getApplication())
            {
                // Version keys are written before the component properties, so a component
                // property whose name matches a generated version key replaces it.
                populateApplicationVersionProperties(application);

                if (application.getComponents() != null)
                {
                    for (Component component : application.getComponents().getComponent())
                    {
                        // Plain properties are written before ref properties, so a ref property
                        // with the same final key wins.
                        populateComponentPropertyValues(component, maskPasswords);
                        populateComponentRefPropertyValues(component, maskPasswords);
                    }
                }
            }
        }
        // The parent of a one-element relative path is null; a data dir of "data" sets no
        // DEPLOYER_DIR, while "/opt/deployer/data" sets it to "/opt/deployer".
        if (Paths.get(userInput.getDataDir()).getParent() != null)
        {
            setProperty(DEPLOYER_DIR, Paths.get(userInput.getDataDir()).getParent().toString());
        }
        // Runs after the component loop, so host root properties replace component properties with
        // the same name.
        populateTCRootProperty(dcEnvironment);
        // Goes through setProperty, so a null or blank contributions dir leaves any earlier value
        // under this key in place.
        setProperty(CONTRIBUTIONS_DIR, userInput.getContributionsDir());

        String configId = DEFAULT_CONFIG_ID;
        if ((dcEnvironment.getDcEnvConfigId() != null) && (!dcEnvironment.getDcEnvConfigId().isEmpty()))
        {
            configId = dcEnvironment.getDcEnvConfigId();
        }
        // Always ends up set, because the fallback "config1" is never blank.
        setProperty(CONFIG_ID, configId);
        setProperty(DC_ENVIRONMENT_NAME, dcEnvironment.getDcEnvName());
        
        //Populating Execution Mode into properties
        if( null!=dcEnvironment.getOperationMode() && !dcEnvironment.getOperationMode().trim().isEmpty())
        {
            // The untrimmed value is stored; trimming is only used to reject blank input.
            setProperty(ENV_OPERATION_MODE, dcEnvironment.getOperationMode());
        }
        
        if (dcEnvironment.getSite()!=null)
        {
            String siteId = dcEnvironment.getSite().getSiteID();
            if(null!=siteId && !siteId.trim().isEmpty())
            {
                setProperty(SITE_ID, siteId);
            }
        }
        // Recomputed on every call, so each call on the same instance replaces the previous suffix
        // with a fresh timestamp.
        setProperty(BACKUP_DIR_SUFFIX, getCurrentTimestampInMillis());

        // The returned map is the live instance map, not a copy.
        LOGGER.debugExit(method, properties.keySet());
        return properties;
    }

    private String getCurrentTimestampInMillis()
    {
        // Read from the local clock with no zone given, so the value follows the machine's default
        // time zone.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(DATEFORMAT_UPTO_MILLIS));
    }

    private void setProperty(String key, String value)
    {
        String methodName = "setProperty()";
        LOGGER.entry(methodName, key, value);

        // Null and blank values are dropped and any existing value for the key is kept; the direct
        // put calls elsewhere in the class skip this check.
        if (value != null && !value.trim().isEmpty())
        {
            properties.put(key, value);
        }

        LOGGER.exit(methodName, void.class);
    }

    public void evaluateConditionalDiagnosticsProperties(String tcRootPath)
    {
        String methodName = "evaluateConditionalDiagnosticsProperties()";
        LOGGER.entry(methodName, tcRootPath);

        // The tracker file is looked up directly under the given root path; if it does not exist
        // the method returns without setting any property.
        Path trackerFilePath = Paths.get(tcRootPath, "DC_DeploymentTaskTracker.xml");

        if (Files.exists(trackerFilePath))
        {
            try
            {
                ExecutionTask executionTask = FileUtils.readXMLConfiguration(trackerFilePath.toFile(), ExecutionTask.class);
                // With no pending section no flags are set; the defaults are applied only when
                // reading or parsing fails.
                if (executionTask.getPending() != null)
                {
                    executionTask.getPending().getArtifacts().getArtifact()
                            .stream()
                            .forEach(artifact -> {
                                // Maintenance operations never set a skip flag, whatever their
                                // artifact type.
                                if (!"maintenance".equalsIgnoreCase(artifact.getOperationType()))
                                {
                                    // Each artifact type maps to a target name and a skip flag; a
                                    // flag is set only when that artifact's targets omit the named
                                    // target, see populateConditionalDiagnosticsProperties.
                                    if ("fnd0_fscArtifact".equalsIgnoreCase(artifact.getArtifactType()))
                                    {
                                        populateConditionalDiagnosticsProperties("preDatabaseUpdate", "skipFscDiagnostics", Boolean.TRUE.toString(), artifact);
                                    }
                                    else if ("fnd0_dataModelArtifact".equalsIgnoreCase(artifact.getArtifactType()))
                                    {
                                        populateConditionalDiagnosticsProperties("fileProcessing", "skipTcDataDiagnostics", Boolean.TRUE.toString(), artifact);
                                    }
                                    else if ("fnd0_j2eeServerPoolArtifact".equalsIgnoreCase(artifact.getArtifactType()))
                                    {
                                        populateConditionalDiagnosticsProperties("preDatabaseUpdate", "skipJ2eeServerPoolDiagnostics", Boolean.TRUE.toString(), artifact);
                                    }
                                    else if ("fnd0_dotnetServerPoolArtifact".equalsIgnoreCase(artifact.getArtifactType()))
                                    {
                                        populateConditionalDiagnosticsProperties("preDatabaseUpdate", "skipDotNetServerPoolDiagnostics", Boolean.TRUE.toString(), artifact);
                                    }
                                    else if ("fnd0_liswebserviceArtifact".equalsIgnoreCase(artifact.getArtifactType()))
                                    {
                                        populateConditionalDiagnosticsProperties("preDatabaseUpdate", "skipLisWebServicesDiagnostics", Boolean.TRUE.toString(), artifact);
                                    }
                                    else if ("fnd0_dbDaemonArtifact".equalsIgnoreCase(artifact.getArtifactType()))
                                    {
                                        populateConditionalDiagnosticsProperties("databaseUpdate", "skipDBDaemonDiagnostics", Boolean.TRUE.toString(), artifact);
                                    }
                                    else if ("fnd0_multisiteIDSMArtifact".equalsIgnoreCase(artifact.getArtifactType()))
                                    {
                                        populateConditionalDiagnosticsProperties("preDatabaseUpdate", "skipIdsmDiagnostics", Boolean.TRUE.toString(), artifact);
                                    }
                                    else if ("fnd0_multisiteODSArtifact".equalsIgnoreCase(artifact.getArtifactType()))
                                    {
                                        populateConditionalDiagnosticsProperties("preDatabaseUpdate", "skipOdsDiagnostics", Boolean.TRUE.toString(), artifact);
                                    }
                                    else if ("fnd0_serverArtifact".equalsIgnoreCase(artifact.getArtifactType()))
                                    {
                                        populateConditionalDiagnosticsProperties("preDatabaseUpdate", "skipOdsDiagnostics", Boolean.TRUE.toString(), artifact);
                                    }
                                    else if ("fnd0_dbArtifact".equalsIgnoreCase(artifact.getArtifactType()))
                                    {
                                        populateConditionalDiagnosticsProperties("preDatabaseUpdate", "skipDatabaseDiagnostics", Boolean.TRUE.toString(), artifact);
                                    }
                                }
                            });
                }
            }
            catch (IllegalArgumentException | IOException | JAXBException e)
            {
                // The exception is logged and the fixed defaults are set instead of failing the
                // caller.
                LOGGER.warn("Failed to evaluate properties for Conditional Diagnostics, reason : [" + e.getLocalizedMessage() + "], setting defaults");
                // Flags already set by artifacts handled before the failure stay in the map; the
                // defaults add to them.
                populateDefaultConditionalDiagnosticsProperties();
            }
        }

        LOGGER.exit(methodName, void.class);
    }

    /**
     * Sets every flag listed here to "true"; it runs only when the tracker file cannot be read or
     * parsed.
     */
    private void populateDefaultConditionalDiagnosticsProperties()
    {
        LOGGER.info("Setting Default properties to skip Diagnostics");
        setProperty("skipFscDiagnostics", Boolean.TRUE.toString());
        setProperty("skipJ2eeServerPoolDiagnostics", Boolean.TRUE.toString());
        setProperty("skipLisWebServicesDiagnostics", Boolean.TRUE.toString());
        setProperty("skipDBDaemonDiagnostics", Boolean.TRUE.toString());
        setProperty("skipIdsmDiagnostics", Boolean.TRUE.toString());
        setProperty("skipOdsDiagnostics", Boolean.TRUE.toString());
        setProperty("skipDatabaseDiagnostics", Boolean.TRUE.toString());
    }

    private void populateConditionalDiagnosticsProperties(String targetName, String propertyName, String propertyValue, Artifact artifact)
    {
        String methodName = "populateConditionalDiagnosticsProperties()";
        LOGGER.entry(methodName, targetName, propertyName, propertyValue, artifact);

        // Example: an artifact with targets [databaseUpdate] checked for preDatabaseUpdate has no
        // match, so the flag becomes "true"; targets [PreDatabaseUpdate] match case-insensitively
        // and set nothing; a null target list also sets nothing.
        if (artifact.getTargets() != null && !artifact.getTargets().getTarget()
                .stream()
                .anyMatch(target -> targetName.equalsIgnoreCase(target.getName())))
        {
            setProperty(propertyName, propertyValue);
        }

        LOGGER.exit(methodName, void.class);
    }

    private void populateApplicationVersionProperties(Application application)
    {
        String method = "populateApplicationVersionProperties()";
        LOGGER.entry(method, application);

        // Written with put rather than setProperty, so the raw version, including any build part
        // after a colon, is stored even when blank.
        properties.put(getVersionVariant(application, VERSION), application.getVersion());

        // Only the text before the first colon is kept; "12.4:5" gives "12.4".
        String versionWithoutBuild = application.getVersion().split(":")[0];
        if (!versionWithoutBuild.contains("."))
        {
            // A version without a dot gets ".0" appended; "12:3" becomes "12" and then "12.0".
            versionWithoutBuild = String.join(".", versionWithoutBuild, String.valueOf(0));
        }
        properties.put(getVersionVariant(application, VERSION_ABSOLUTE), versionWithoutBuild);

        if (application.getSourceVersion() != null)
        {
            properties.put(getVersionVariant(application, SOURCE_VERSION), application.getSourceVersion());
            // The same source version is stored under both the current and the older key spelling.
            properties.put(getVersionVariant(application, SOURCE_VERSION_DEPRICATED), application.getSourceVersion());
        }
        if (application.getBaseVersion() != null)
        {
            properties.put(getVersionVariant(application, BASE_VERSION), application.getBaseVersion());
        }
        if(application.getParentVersion() != null)
        {
            String parentVersion = application.getParentVersion();
            // The parent version is not split on a colon; only the missing-dot rule is applied, so
            // "13" becomes "13.0".
            if (!parentVersion.contains("."))
            {
                parentVersion = String.join(".", parentVersion, String.valueOf(0));
            }
            properties.put(getVersionVariant(application, PARENT_VERSION_ABSOLUTE), parentVersion);
        }
        else
        {
            // Without a parent version the parent key falls back to this application's own
            // absolute version, so the key is present for every application.
            properties.put(getVersionVariant(application, PARENT_VERSION_ABSOLUTE), versionWithoutBuild);
        }

        LOGGER.exit(method, properties.keySet());
    }

    private String getVersionVariant(Application application, String version)
    {
        // Keys join product, application name and suffix with underscores; product P, name App and
        // "version_absolute" give "P_App_version_absolute".
        return String.join("_", application.getProduct(), application.getName(), version);
    }

    /**
     * This method will populate the properties of the given component into the properties map
     *
     * @param component     - component whose properties are read
     * @param maskPasswords - whether password values are masked instead of decrypted
     * @throws DeploymentCenterDeployerException - if a path cannot be converted
     */
    private void populateComponentPropertyValues(Component component, boolean maskPasswords) throws DeploymentCenterDeployerException
    {
        String method = "populateComponentPropertyValues()";
        LOGGER.entry(method, component, maskPasswords);

        DCDirectoryMonitorServiceCache cacheInstance = DCDirectoryMonitorServiceCache.getInstance();

        for (Property property : component.getProperty())
        {
            String propertyValue = property.getValue();
            // Type names are compared case-insensitively, so "PASSWORD" and "password" are handled
            // the same.
            if ("password".equalsIgnoreCase(property.getType()))
            {
                propertyValue = getPasswordPropertyValue(property.getValue(), maskPasswords);
            }
            else if ("Directory".equalsIgnoreCase(property.getType()) || "InstallDirectory".equalsIgnoreCase(property.getType()))
            {
                LOGGER.debug("Fetching Directory Path for property : " + property.getName() + ", component: " + component.getName());
                // The converted value is computed from the value as written, before any canonical
                // rewrite below, so the main key holds the short form of the original spelling.
                propertyValue = getDirectoryPropertyValue(property.getValue());
                // The canonical-path key also receives the value as written, XML-escaped, not the
                // canonical path computed below.
                preProcessAntProperties(property.getName() + CANONICAL_PATH, property.getValue());
                if ("InstallDirectory".equalsIgnoreCase(property.getType()))
                {
                    // Each install path is registered once in the shared cache; the first time,
                    // the property value is replaced with its canonical path, and that canonical
                    // value becomes the cache key. A later property whose spelling resolves to
                    // the same canonical path shares that entry.
                    if (!DeploymentStatusCache.getCacheInstance().getInstallationPathToSupportedArtifactTypesMap().containsKey(property.getValue()))
                    {
                        Path installPath = Paths.get(property.getValue());
                        try
                        {
                            String cannonicalPath = installPath.toFile().getCanonicalPath();
                            // Rewrites the value on the model object itself, so later reads of
                            // this property, including the watcher path below, see the canonical
                            // path.
                            property.setValue(cannonicalPath);
                        }
                        catch (IOException e)
                        {
                            // On failure the value stays as written, and that spelling becomes the
                            // cache key instead.
                            LOGGER.info("Error " + e.getMessage() + " in getting cannonical path for the installation path " + property.getValue());
                        }
                        DeploymentStatusCache.getCacheInstance().getInstallationPathToSupportedArtifactTypesMap().putIfAbsent(property.getValue(), new ArrayList<String>());
                    }

                    if (DeploymentStatusCache.getCacheInstance().getComponentToSupportedArtifactTypeMap().containsKey(component.getName()))
                    {
                        // An entry exists for the current value on both branches: either the
                        // written value was already a key, or putIfAbsent has just added one for
                        // it.
                        DeploymentStatusCache.getCacheInstance().getInstallationPathToSupportedArtifactTypesMap().get(property.getValue()).addAll(DeploymentStatusCache.getCacheInstance().getComponentToSupportedArtifactTypeMap().get(component.getName()));
                    }
                }
            }
            // Every property, whatever its type, is stored XML-escaped under its name, replacing
            // any earlier value for that key.
            preProcessAntProperties(property.getName(), propertyValue);
            if (property.getAlias() != null)
            {
                // An alias receives the same escaped value as the name, so both keys can be used
                // for substitution.
                preProcessAntProperties(property.getAlias(), propertyValue);
            }
            if (isWatcherEnabledForProperty(property))
            {
                // The path is taken from the current property value, which is the canonical path
                // for an InstallDirectory whose first registration succeeded.
                cacheInstance.getDirectoriesToWatch().add(Paths.get(property.getValue()));
            }
        }

        LOGGER.exit(method, properties.keySet());
    }

    /**
     * This method returns {@linkplain Boolean#TRUE} when the passed-on {@linkplain Property} type
     * is directory AND watcher attribute on the property is true, else it returns {@linkplain Boolean#FALSE}
     *
     * @param property - property to check
     * @return boolean - whether the property's directory is watched
     */
    private boolean isWatcherEnabledForProperty(Property property)
    {
        // The type check is case-sensitive and matches any type containing "Directory", so both
        // Directory and InstallDirectory qualify while "directory" does not.
        return Boolean.TRUE.equals(property.getWatcher()) && property.getType().contains("Directory");
    }

    /**
     * Get populate the ref property values for the given {@linkplain Component}.
     *
     * @param component - component whose ref properties are read
     * @param maskPasswords - whether password values are masked instead of decrypted
     * @throws DeploymentCenterDeployerException - if a path cannot be converted
     */
    private void populateComponentRefPropertyValues(Component component, boolean maskPasswords) throws DeploymentCenterDeployerException
    {
        String method = "populateComponentRefPropertyValues()";
        LOGGER.entry(method, component, maskPasswords);

        for (RefProperty refProperty : component.getRefProperty())
        {
            String propertyValue = refProperty.getValue();

            if ("password".equalsIgnoreCase(refProperty.getType()))
            {
                propertyValue = getPasswordPropertyValue(refProperty.getValue(), maskPasswords);
            }
            else if ("Directory".equalsIgnoreCase(refProperty.getType()) || "InstallDirectory".equalsIgnoreCase(refProperty.getType()))
            {
                // A comma-containing value is treated as a list and not converted; it is stored
                // unchanged and no canonical-path key is written for it.
                if (refProperty.getValue().contains(","))
                {
                    // Recording the value mapped to itself makes a later getDirectoryPropertyValue
                    // call with this exact string return it from the cache without conversion.
                    if (!shortPathMap.containsKey(refProperty.getValue()))
                    {
                        // We do not want to process Ref property values having comma
                        shortPathMap.put(refProperty.getValue(), refProperty.getValue());
                    }
                }
                else
                {
                    // Unlike plain properties, ref properties get no alias key, install-path
                    // registration or watcher handling.
                    propertyValue = getDirectoryPropertyValue(refProperty.getValue());
                    preProcessAntProperties(refProperty.getName() + CANONICAL_PATH, refProperty.getValue());
                }
            }
            // A non-blank rename replaces the name as the key; the original name is then not
            // written at all.
            if (refProperty.getRename() != null && !refProperty.getRename().trim().isEmpty())
            {
                preProcessAntProperties(refProperty.getRename(), propertyValue);
            }
            else
            {
                preProcessAntProperties(refProperty.getName(), propertyValue);
            }
        }

        LOGGER.exit(method, properties.keySet());
    }

    /**
     * Populates the properties of the host root, converted to short paths where possible.
     *
     * @param dcEnvironment - environment whose host root properties are read
     * @throws DeploymentCenterDeployerException - declared for path conversion failures
     */
    private void populateTCRootProperty(DcEnvironment dcEnvironment) throws DeploymentCenterDeployerException
    {
        String method = "populateComponentRefPropertyValues()";
        LOGGER.entry(method, dcEnvironment);

        // The host is read without a null check; only a missing root or root property list is
        // skipped.
        if ((dcEnvironment.getHost().getRoot() != null) && (dcEnvironment.getHost().getRoot().getProperty() != null))
        {
            dcEnvironment.getHost().getRoot().getProperty().forEach(property -> {
                try
                {
                    // Root values are stored with put, not escaped and not filtered for blanks; on
                    // Windows the path is converted and any missing directory is created first.
                    properties.put(property.getName(), getWindowsEightDotThreeShortPath(property.getValue()));
                }
                catch (DeploymentCenterDeployerException e)
                {
                    LOGGER.warn("Failed to get the shortpath coversion for " + property.getName() + ", reason: " + e.getLocalizedMessage());
                    // If conversion fails, the value as written is stored, so every root property
                    // gets some value.
                    properties.put(property.getName(), property.getValue());
                }
                // Only this one root property gets the extra canonical-path key, holding the
                // unconverted value.
                if ("Teamcenter_root_path".equalsIgnoreCase(property.getName())){
                    // populate a second property with the canonical path (non-short)
                    properties.put(property.getName() + CANONICAL_PATH, property.getValue());
                }

            });
        }
        // Without an old root path, default it to the current root path
        if (!properties.containsKey("Teamcenter_root_path_old")){
            // Copies the current root value, which is null when no such root property was given,
            // since put accepts null.
            properties.put("Teamcenter_root_path_old", properties.get("Teamcenter_root_path"));
        }

        LOGGER.exit(method, void.class);
    }

    private String getPasswordPropertyValue(String password, boolean maskPasswords)
    {
        String propertyValue = MASKED_PASSWORD;
        // A blank password gives the placeholder even when masking is off, so decrypt is only
        // called with non-blank input.
        if (!maskPasswords && !StringUtils.isBlank(password))
        {
            propertyValue = encryptionUtilInstance.decrypt(password);
        }
        return propertyValue;
    }

    /**
     * Stores the given property value, XML-escaped, under the given key.
     *
     * @param propertyKey - property key
     * @param propertyValue - current property value of the property
     */
    private void preProcessAntProperties(String propertyKey, String propertyValue)
    {
        // Values are escaped for XML before storage; "a&b" is stored as "a&amp;b", so substitution
        // into the metadata files keeps them well-formed.
        properties.put(propertyKey, StringEscapeUtils.escapeXml(propertyValue));
    }

    /**
     * This method will return the following data:
     *
     * If the given path was converted before, the cached value is returned.
     * If the given path is absolute and its root exists, it is converted to a windows short path.
     * Else the path is returned unchanged.
     *
     * @param path representing absolute path or contains OS specific file separators
     *
     * @return windows shortpath for the given absolute path, or the path itself
     * @throws DeploymentCenterDeployerException unable to convert the absolute path to windows short path.
     */
    public String getDirectoryPropertyValue(String path) throws DeploymentCenterDeployerException
    {
        String methodName = "getDirectoryPropertyValue()";
        LOGGER.entry(methodName, path);

        String resolvedPath = path;
        // The path is parsed before the cache check, so every call depends on the string being a
        // valid path for the platform.
        Path pathRef        = Paths.get(path);

        // A cache hit returns the earlier result, including comma values stored unchanged by the
        // ref-property step.
        if (shortPathMap.containsKey(path))
        {
            LOGGER.debug("Returning previously converted path for " + path + " from cached data");
            resolvedPath = shortPathMap.get(path);
        }
        else if (isAbsolute(pathRef) && Files.exists(pathRef.getRoot()))
        {
            LOGGER.debug("Converting " + path + " to windows short path.");
            // The result is cached even off Windows, where the conversion returns the path
            // unchanged.
            shortPathMap.put(path, getWindowsEightDotThreeShortPath(path));
            resolvedPath = shortPathMap.get(path);
        }

        // A relative path such as "logs" falls through both branches and is returned unchanged and
        // uncached.
        LOGGER.exit(methodName, resolvedPath);
        return resolvedPath;
    }

    public boolean isAbsolute(Path pathRef)
    {
        // Path.startsWith compares whole name elements, not characters, so this tests whether the
        // root path begins with the element "\\"; null or rootless paths are never absolute.
        return pathRef != null && pathRef.getRoot() != null && !pathRef.getRoot().startsWith("\\");
    }

    /**
     * This method will return the following data:
     *          1) on Windows, the path is created if missing and converted
     *             into native short path format
     *          2) else the path is returned unchanged
     *
     * @param path - absolute windows path
     * @return windows short path for the given absolute path
     *
     * @throws DeploymentCenterDeployerException if the path cannot be created or converted
     */
    private String getWindowsEightDotThreeShortPath(String path) throws DeploymentCenterDeployerException
    {
        String shortPath = path;
        // Blank input and non-Windows platforms return the path unchanged.
        if (null != path && !path.trim().isEmpty() && PlatformUtils.isWindows(PlatformUtils.getLocalHostPlatform()))
        {
            try
            {
                File filePath = new File(path);
                if (!filePath.exists())
                {
                    // A missing directory tree is created before conversion, so that the
                    // conversion works on an entry that exists; merely resolving properties can
                    // therefore create directories.
                    Files.createDirectories(filePath.toPath().toAbsolutePath());
                }
                shortPath = FileUtils.getWindowsEightDotThreeShortPath(path);
            }
            catch (IOException e)
            {
                // Creation and conversion failures are both reported through the caller's
                // exception type; populateTCRootProperty catches this and falls back to the value
                // as written.
                throw new DeploymentCenterDeployerException("Unable to create short path for : " + e.getLocalizedMessage());
            }
        }
        return shortPath;
    }
}

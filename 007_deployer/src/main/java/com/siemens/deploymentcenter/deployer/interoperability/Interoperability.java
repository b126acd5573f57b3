package com.siemens.deploymentcenter.deployer.interoperability;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.crypto.DeploymentCenterEncryptionUtil;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.deployer.interoperability.datacomponent.DataComponentFactory;
import com.siemens.deploymentcenter.deployer.interoperability.exception.DCTEMInteroperabilityException;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Root;
import com.siemens.deploymentcenter.model.deployer.jaxb.Application;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;
import com.siemens.deploymentcenter.model.deployer.jaxb.RefProperty;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBException;

/**
 * Hands a finished deployment over to the installer of the installation: the installer's DC
 * utility (dc.sh, or dc.bat on Windows) describes the data components of the deployed features,
 * their properties are filled from the deployment's configuration, and the utility configures the
 * installation with them.
 * <p>
 * The utility is taken from {@code <TC_ROOT>/install} when an earlier run put it there, otherwise
 * from the {@code dcteminterop} folder of the deployer directory. Its files (descriptFile.xml,
 * interoperabilityDelta.txt) are written in that folder of the deployer directory.
 */
@SuppressWarnings("nls")
public class Interoperability {

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(Interoperability.class.getName());

    private static final String PASSWORD_TYPE = "password";
    private static final String MACHINE_NAME_SUFFIX = ".dc0_machine_name";
    private static final String MASKED_VALUE = "*******";

    // Holder idiom keeps getInstance cheap; it is called even when interoperability is disabled.
    private static class InstanceProvider {
        private static final Interoperability instance = new Interoperability();
    }

    /**
     * Prevents instantiation
     */
    private Interoperability() {
    }

    public static Interoperability getInstance() {
        return InstanceProvider.instance;
    }

    /**
     * Describes the data components of the deployed features with the installer's DC utility,
     * fills their properties and configures the installation with them.
     *
     * @param deployerDir the deployer directory (parent of the data directory)
     * @param isReuseDeployScript whether the deployment script was reused
     * @param deploymentLogFileLocation the deployer log, named in the messages
     * @return true when the installation was configured or nothing had to be configured
     */
    public boolean inIt(final File deployerDir, final boolean isReuseDeployScript, final String deploymentLogFileLocation) {
        final String methodName = "inIt()";
        LOGGER.entry(methodName, deployerDir, isReuseDeployScript, deploymentLogFileLocation);

        final DeploymentStatusCache cacheInstance = DeploymentStatusCache.getCacheInstance();
        final String tcRootPath = cacheInstance.getTcRootPath();
        boolean isSuccessful = false;
        try {
            if (tcRootPath == null || tcRootPath.trim().isEmpty()) {
                throw new IOException("The Teamcenter_root_path property is not set in Configurations.xml.");
            }
            final Map<String, String> dcProperties = getDcProperties(cacheInstance.getDcEnvironment());
            final Map<String, String> dcRefProperties = getDcRefProperties(cacheInstance.getDcEnvironment());
            final Set<String> featureGuids = getFeatureGuids(cacheInstance, dcProperties);
            if (featureGuids.isEmpty()) {
                LOGGER.info("Interoperability: no deployed feature to configure in the installation.");
                LOGGER.exit(methodName, true);
                return true;
            }

            final File utility = getInteroperabilityUtility(deployerDir, tcRootPath);
            final File workDir = new File(deployerDir, InteroperabilityConstants.DC_TEM_INTEROP_FOLDER_NAME);
            Files.createDirectories(workDir.toPath());
            // The installer works on the installation of the folder it is started from.
            final File installDir = new File(tcRootPath, "install");
            final File descriptFile = new File(workDir, InteroperabilityConstants.DESCRIPT_FILE);
            Files.deleteIfExists(descriptFile.toPath());
            LOGGER.info("Interoperability: using " + utility.getAbsolutePath() + " (reuse deploy script: " + isReuseDeployScript + ")");

            // 1. describe the data components of the features
            runUtility(utility, installDir, "-describe", "-dcadd", "-features=" + String.join(",", featureGuids),
                "-output=" + descriptFile.getAbsolutePath());
            final Root root = FileUtils.readXMLConfiguration(descriptFile, Root.class);
            // An unknown guid is ignored by the utility, so only the queued features are marked
            // installed.
            if (root.getConfig() != null && root.getConfig().getFeatures() != null) {
                root.getConfig().getFeatures().getAdd().removeIf(add -> !featureGuids.contains(add.getFeature()));
            }

            // 2. fill the values
            final List<String> deltaLines = new ArrayList<>();
            if (root.getConfig() != null && root.getConfig().getData() != null) {
                fillComponents(root.getConfig().getData().getComponent(), dcProperties, dcRefProperties, utility, installDir,
                    cacheInstance, deltaLines);
            }
            FileUtils.createXMLFile(root, descriptFile);

            // 3. configure the installation
            runUtility(utility, installDir, "-configure", "-input=" + descriptFile.getAbsolutePath(),
                "-tcroot=" + tcRootPath);

            final File deltaFile = new File(workDir,
                InteroperabilityConstants.DELTA_FILE + InteroperabilityConstants.DELTA_FILE_SUFFIX);
            Files.write(deltaFile.toPath(), deltaLines, StandardCharsets.UTF_8);
            LOGGER.info("Interoperability: the installation at " + tcRootPath + " is configured; the values set are listed in "
                + deltaFile.getAbsolutePath());
            isSuccessful = true;
        } catch (IOException | JAXBException | DCTEMInteroperabilityException | RuntimeException e) {
            LOGGER.error("Interoperability failed, reason: [" + e.getMessage() + "]. Refer to the log file "
                + deploymentLogFileLocation + " for details.", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            LOGGER.error("Interoperability interrupted.", e);
        }
        LOGGER.exit(methodName, isSuccessful);
        return isSuccessful;
    }

    /**
     * Sets the values of the described data components: first every property with the name of a
     * DC property, then the data component's own rules, then the encryption of password values.
     * Components named in COMPONENTS_TO_SKIP_INTEROPERABILITY_FOR are left out of the configuration.
     */
    private void fillComponents(final List<Component> components, final Map<String, String> dcProperties,
            final Map<String, String> dcRefProperties, final File utility, final File installDir,
            final DeploymentStatusCache cacheInstance, final List<String> deltaLines)
            throws DCTEMInteroperabilityException, IOException, InterruptedException {
        final List<String> componentsToSkip = getListProperty(cacheInstance,
            InteroperabilityConstants.COMPONENTS_TO_SKIP_INTEROPERABILITY_FOR);
        final Iterator<Component> iterator = components.iterator();
        while (iterator.hasNext()) {
            final Component component = iterator.next();
            if (componentsToSkip.contains(component.getName()) || componentsToSkip.contains(component.getGuid())) {
                LOGGER.info("Interoperability: skipping component " + component.getName());
                iterator.remove();
                continue;
            }
            final Map<String, String> initialValues = new HashMap<>();
            for (final Property property : component.getProperty()) {
                initialValues.put(property.getName(), property.getValue());
                for (final Map.Entry<String, String> dcProperty : dcProperties.entrySet()) {
                    if (dcProperty.getKey().equalsIgnoreCase(property.getName()) && dcProperty.getValue() != null) {
                        property.setValue(dcProperty.getValue());
                    }
                }
            }
            DataComponentFactory.populateAttributes(dcProperties, dcRefProperties, component);

            for (final Property property : component.getProperty()) {
                final String value = property.getValue();
                if (value == null) {
                    // A rule without a DC value leaves the described value, which -configure needs.
                    property.setValue(initialValues.get(property.getName()));
                }
                if (value == null || value.equals(initialValues.get(property.getName()))) {
                    continue;
                }
                if (property.getEncrypt() != null && !value.isEmpty()) {
                    property.setValue(runUtility(utility, installDir, InteroperabilityConstants.ENCRYPT + "=" + value));
                    deltaLines.add(component.getName() + "." + property.getName() + "=" + MASKED_VALUE);
                } else {
                    deltaLines.add(component.getName() + "." + property.getName() + "=" + value);
                }
            }
        }
    }

    /**
     * The guids of the features to describe: the packages and artifacts queued in this run (on a
     * resume, also those completed before) and the services selected in fnd0_dbdaemonServices.
     */
    private Set<String> getFeatureGuids(final DeploymentStatusCache cacheInstance, final Map<String, String> dcProperties) {
        final Set<String> featureGuids = new LinkedHashSet<>(cacheInstance.getArtifactToBeDeployed());
        final String dbDaemonServices = dcProperties.get(InteroperabilityConstants.FND0_DBDAEMONSERVICES);
        if (dbDaemonServices != null) {
            for (final String service : dbDaemonServices.split("[,;]")) {
                for (final DBDaemonConstants dbDaemonService : DBDaemonConstants.values()) {
                    if (dbDaemonService.name().equalsIgnoreCase(service.trim())) {
                        featureGuids.add(dbDaemonService.getServiceGuid());
                    }
                }
            }
        }
        featureGuids.remove(null);
        return featureGuids;
    }

    /**
     * Property name to value of every component of the environment, password values decrypted,
     * plus the machine of each component as {@code <component>.dc0_machine_name}.
     */
    private Map<String, String> getDcProperties(final DcEnvironment dcEnvironment) {
        final Map<String, String> dcProperties = new HashMap<>();
        for (final com.siemens.deploymentcenter.model.deployer.jaxb.Component component : getComponents(dcEnvironment)) {
            dcProperties.put(component.getName() + MACHINE_NAME_SUFFIX, dcEnvironment.getHost().getName());
            for (final com.siemens.deploymentcenter.model.deployer.jaxb.Property property : component.getProperty()) {
                dcProperties.put(property.getName(), getValue(property.getType(), property.getValue()));
            }
        }
        return dcProperties;
    }

    /**
     * Referenced property name (or its rename) to value of every component of the environment.
     */
    private Map<String, String> getDcRefProperties(final DcEnvironment dcEnvironment) {
        final Map<String, String> dcRefProperties = new HashMap<>();
        for (final com.siemens.deploymentcenter.model.deployer.jaxb.Component component : getComponents(dcEnvironment)) {
            for (final RefProperty refProperty : component.getRefProperty()) {
                final String name = refProperty.getRename() != null && !refProperty.getRename().trim().isEmpty()
                    ? refProperty.getRename() : refProperty.getName();
                dcRefProperties.put(name, getValue(refProperty.getType(), refProperty.getValue()));
            }
        }
        return dcRefProperties;
    }

    private List<com.siemens.deploymentcenter.model.deployer.jaxb.Component> getComponents(final DcEnvironment dcEnvironment) {
        final List<com.siemens.deploymentcenter.model.deployer.jaxb.Component> components = new ArrayList<>();
        if (dcEnvironment.getApplications() != null) {
            for (final Application application : dcEnvironment.getApplications().getApplication()) {
                if (application.getComponents() != null) {
                    components.addAll(application.getComponents().getComponent());
                }
            }
        }
        return components;
    }

    private String getValue(final String type, final String value) {
        if (PASSWORD_TYPE.equalsIgnoreCase(type) && value != null && !value.trim().isEmpty()) {
            return DeploymentCenterEncryptionUtil.getInstance().decrypt(value);
        }
        return value;
    }

    private List<String> getListProperty(final DeploymentStatusCache cacheInstance, final String key) {
        final String value = cacheInstance.getDeployerProperties().getProperty(key);
        final List<String> values = new ArrayList<>();
        if (value != null) {
            for (final String entry : Arrays.asList(value.split(","))) {
                if (!entry.trim().isEmpty()) {
                    values.add(entry.trim());
                }
            }
        }
        return values;
    }

    /**
     * The DC utility of the installation, or else the one shipped in the deployer directory.
     * TEM_JARS_PATH is set to the folder of the utility when it is run.
     */
    private File getInteroperabilityUtility(final File deployerDir, final String tcRootPath) throws IOException {
        final boolean isWindows = PlatformUtils.isWindows(PlatformUtils.getLocalHostPlatform());
        final String installedName = isWindows ? InteroperabilityConstants.DC_WNTX_FILE_NAME : InteroperabilityConstants.DC_LNX_FILE_NAME;
        File utility = new File(tcRootPath + installedName);
        if (!utility.isFile()) {
            final File interopDir = new File(deployerDir, InteroperabilityConstants.DC_TEM_INTEROP_FOLDER_NAME);
            utility = new File(interopDir, new File(installedName).getName());
            if (!utility.isFile() || !new File(interopDir, InteroperabilityConstants.DC_JAR).isFile()) {
                throw new IOException("The interoperability utility was found neither at " + tcRootPath + installedName
                    + " nor in " + interopDir.getAbsolutePath() + " (" + InteroperabilityConstants.DC_SH + ", "
                    + InteroperabilityConstants.DC_JAR + ").");
            }
        }
        if (!isWindows) {
            FileUtils.setExecutablePermissions(utility);
        }
        return utility;
    }

    /**
     * Runs the utility from the given folder with the given arguments, each passed as it is and
     * not through a shell, logs its output and returns its last line of output.
     */
    private String runUtility(final File utility, final File workDir, final String... arguments)
            throws IOException, InterruptedException {
        final List<String> command = new ArrayList<>();
        command.add(utility.getAbsolutePath());
        command.addAll(Arrays.asList(arguments));
        final String commandName = arguments[0].replaceAll("=.*$", "");
        final ProcessBuilder processBuilder = new ProcessBuilder(command);
        processBuilder.environment().put(InteroperabilityConstants.TEM_JARS_PATH_ENV_VARIABLE, utility.getParentFile().getAbsolutePath());
        processBuilder.directory(workDir);
        processBuilder.redirectErrorStream(true);
        // The encrypt argument carries a secret, so only the command name is logged.
        LOGGER.info("Interoperability: running " + utility.getName() + " " + commandName);
        final Process process = processBuilder.start();
        String lastLine = "";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    lastLine = line.trim();
                }
                if (!InteroperabilityConstants.ENCRYPT.equals(commandName)) {
                    LOGGER.info(line);
                }
            }
        }
        final int exitCode = process.waitFor();
        if (exitCode != 0) {
            throw new IOException(utility.getName() + " " + commandName + " ended with exit code " + exitCode);
        }
        return lastLine;
    }

}

package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;
import java.util.Optional;

/**
 * Class to handle datacomponent for Dispatcher
 */
public class DispatcherComponent extends DataComponent {

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DispatcherComponent.class.getName());

    /**
     * for scheduler box
     */
    public static final String SCHEDULER_MACHINE = "fnd0_dispatcherScheduler.dc0_machine_name";
    /**
     * for module box
     */
    public static final String MODULE_MACHINE = "fnd0_dispatcherModule.dc0_machine_name";
    /**
     * for module that needs server box
     */
    public static final String MODULE_NEEDS_SERVER_MACHINE = "fnd0_moduleNeedsServer.dc0_machine_name";
    /**
     * for module that needs servers and tccs box
     */
    public static final String MODULE_NEEDS_SERVER_TCCS_MACHINE = "fnd0_moduleNeedsServerTccs.dc0_machine_name";
    /**
     * for module that needs tccs box
     */
    public static final String MODULE_NEEDS_TCCS_MACHINE = "fnd0_moduleNeedsTccs.dc0_machine_name";
    /**
     * Path of Staging Directory
     */
    public static final String MODULE_STAGING_DIRECTORY_PATH = "fnd0_dispatcherModule_StagingDirectoryPath";
    /**
     * for Run Dispatcher as Windows Service or Interactive app
     */
    public static final String DISPATCHER_SCHEDULER_RUN_DISPATCHER_OPTIONS = "fnd0_dispatcherScheduler_runDispatcherOptions";
    /**
     * The TEM property for Install Module
     */
    public static final String TEM_PROPERTY_INSTALL_MODULE = "installModule";
    /**
     * The TEM property for Install Scheduler
     */
    public static final String TEM_PROPERTY_INSTALL_SCHEDULER = "installSched";

    /**
     * The TEM property for Transfer Manager installation on Windows as service
     */
    public static final String TEM_PROPERTY_TM_WIN_SERVICE = "tmWinService";

    /**
     * The TEM property for Transfer Manager installation on Windows as console app
     */
    public static final String TEM_PROPERTY_TM_ON_CONSOLE = "tmOnConsole";

    /**
     * The TEM property for Module's Staging Directory
     */
    public static final String TEM_PROPERTY_MODULE_STAGE_DIR = "moduleStageDir";


    public static final String WINDOWS_SERVICE = "windowsService";

    /**
     * Turns machine assignments and options into TEM install flags; each flag is set only when its
     * source key is present, otherwise the existing value stays.
     */
    @Override
    public void populateAttributes(Map<String, String> dcProperties, Map<String, String> dcRefProperties, final Component component) {

        final String methodName = "populateAttributes()"; //$NON-NLS-1$
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);


        //Fill properties of component
        for (Property property : component.getProperty()) {

            // Presence of any one of the module machine keys is enough to install the module;
            // their values are not read.
            if (TEM_PROPERTY_INSTALL_MODULE.equals(property.getName())
                    && (dcProperties.containsKey(MODULE_MACHINE)
                    || dcProperties.containsKey(MODULE_NEEDS_SERVER_MACHINE)
                    || dcProperties.containsKey(MODULE_NEEDS_SERVER_TCCS_MACHINE)
                    || dcProperties.containsKey(MODULE_NEEDS_TCCS_MACHINE))) {
                property.setValue(Boolean.TRUE.toString());
            }

            if (TEM_PROPERTY_INSTALL_SCHEDULER.equals(property.getName())
                    && (dcProperties.containsKey(SCHEDULER_MACHINE))) {
                property.setValue(Boolean.TRUE.toString());
            }
            // The Windows service flag and the console flag are always set as opposites; the
            // console property is changed even though the loop may not have reached it yet.
            if (TEM_PROPERTY_TM_WIN_SERVICE.equals(property.getName())
                    && (dcProperties.containsKey(DISPATCHER_SCHEDULER_RUN_DISPATCHER_OPTIONS))) {
                Optional<Property> tmOnConsole = component.getProperty().stream()
                        .filter(p -> p.getName().equals(TEM_PROPERTY_TM_ON_CONSOLE)).findAny();
                // Any option other than windowsService, including null, means console mode.
                if (WINDOWS_SERVICE.equalsIgnoreCase(dcProperties.get(DISPATCHER_SCHEDULER_RUN_DISPATCHER_OPTIONS))) {
                    property.setValue(Boolean.TRUE.toString());
                    tmOnConsole.ifPresent(p -> p.setValue(Boolean.FALSE.toString()));
                } else {
                    property.setValue(Boolean.FALSE.toString());
                    tmOnConsole.ifPresent(p -> p.setValue(Boolean.TRUE.toString()));
                }
            }
            // A value in dcProperties wins over one in dcRefProperties; the referenced value is
            // only a fallback.
            if (TEM_PROPERTY_MODULE_STAGE_DIR.equals(property.getName())
                    && (dcRefProperties.containsKey(MODULE_STAGING_DIRECTORY_PATH)
                    || dcProperties.containsKey(MODULE_STAGING_DIRECTORY_PATH))) {
                if (dcProperties.containsKey(MODULE_STAGING_DIRECTORY_PATH)) {
                    property.setValue(dcProperties.get(MODULE_STAGING_DIRECTORY_PATH));
                } else {
                    property.setValue(dcRefProperties.get(MODULE_STAGING_DIRECTORY_PATH));
                }
            }
        }
        LOGGER.exit(methodName, component);
    }

}

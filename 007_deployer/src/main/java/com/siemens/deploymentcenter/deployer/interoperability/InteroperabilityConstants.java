/*
 * Gathers the string constants that interoperability code shares: two shells with their
 * run-a-command switches, installer script and configuration paths, file and folder names, and
 * many keys matched against component property names and property maps. One of these keys,
 * _4TIER_J2EE_URI_4AWS, is read by AWClientJavaEE from its reference map. The class holds only
 * static final String fields, keeps no state and cannot be instantiated. The class-level nls
 * suppression and the $NON-NLS-1$ markers tell Eclipse these literals are not text for
 * translation, so they must stay exactly as spelled.
 */
package com.siemens.deploymentcenter.deployer.interoperability;

/**
 * This class holds the Constants which are used in other interoperability project.
 */
@SuppressWarnings("nls")
public class InteroperabilityConstants {

    /**
     * The value /c is the cmd.exe switch that runs the following string as one command, and -c on
     * the next line is the same switch for /bin/sh; they belong with CMD_EXE and BIN_SH, which are
     * declared further down.
     */
    public static final String C_WINDOWS = "/c"; //$NON-NLS-1$
    public static final String C_LINUX = "-c"; //$NON-NLS-1$
    public static final String ENCRYPT = "-encrypt"; //$NON-NLS-1$
    public static final String DESCRIPT_FILE = "descriptFile.xml"; //$NON-NLS-1$
    /**
     * The doubled backslash is a Java escape, so the value is one backslash followed by tccs, five
     * characters in all; it contains no tab character.
     */
    public static final String TCCS = "\\tccs"; //$NON-NLS-1$
    public static final String SOA_PATH = "soaPath"; //$NON-NLS-1$
    public static final String MASTERNODE = "masterNode"; //$NON-NLS-1$
    public static final String NODES = "nodes"; //$NON-NLS-1$
    public static final String LOCAL_NODE_HOST = "localNodeHost"; //$NON-NLS-1$
    public static final String USES_PEER_NODES = "usesPeerNodes"; //$NON-NLS-1$
    public static final String USES_LOCAL_NODE = "usesLocalNode"; //$NON-NLS-1$
    public static final String INSTALL_AS_SERVICE = "installAsService"; //$NON-NLS-1$
    public static final String NEW_HOME = "newHome"; //$NON-NLS-1$
    public static final String FTS_INDEXER_ENGINE_COMPONENT = "FtsIndexerEngineComponent"; //$NON-NLS-1$
    public static final String OS_USER_COMPONENT = "OSUser"; //$NON-NLS-1$

    /**
     * Names in this group differ in spelling style, as awcVisDataServerPort and
     * aws2_visDataServerPort do; they are separate strings, and a String key in a map matches only
     * its exact spelling.
     */
    public static final String VIS_DATA_SERVER_SETTINGS = "VisDataServerSettings"; //$NON-NLS-1$
    public static final String USE_VIS_DATA_SERVER = "useVisDataServer"; //$NON-NLS-1$
    public static final String AWC_VIS_DATA_SERVER_HOST = "awcVisDataServerHost"; //$NON-NLS-1$
    public static final String AWC_VIS_DATA_SERVER_PORT = "awcVisDataServerPort"; //$NON-NLS-1$
    public static final String AWS2_VIS_DATA_SERVER_PORT = "aws2_visDataServerPort"; //$NON-NLS-1$
    public static final String AWC_VIS_SERVER_MANAGER = "AwcVisServerManager"; //$NON-NLS-1$

    public static final String AWC_VIS_SERVER_MANAGER_SOCKET_CACHE = "AwcVisServerManagerSocketCache"; //$NON-NLS-1$

    public static final String USE_AS_BOOTSTRAP_URLS_OPTION = "useAsBootstrapUrlsOption"; //$NON-NLS-1$

    public static final String URLS_AS_BOOTSTRAP_URLS = "urlsAsBootstrapUrls"; //$NON-NLS-1$

    public static final String IS_TC_SS_ENABLED = "isTcSSEnabled"; //$NON-NLS-1$
    @SuppressWarnings("squid:S2068")
    public static final String TC_SSO_ENABLED = "tcSSOEnabled"; //$NON-NLS-1$

    public static final String GATEWAY_PORT = "gatewayPort"; //$NON-NLS-1$
    public static final String AWS2_CLIENT_GATEWAY_WEBTIER_GATEWAY_PORT = "aws2_client_gateway_webtier_gatewayPort"; //$NON-NLS-1$

    /**
     * From here to AWS2_DOTNET_CLIENT_EXISTING_SITE_LIST the values carry fnd0_ or aws2_ prefixes.
     * In keys such as aws2_visdataserver.dc0_machine_name the dot is part of the key itself, the
     * same pattern as the .dc0_machine_name keys that DispatcherComponent tests in its
     * dcProperties map.
     */
    public static final String RUN_DISPATCHER = "fnd0_msfRunDispatcher";//$NON-NLS-1$
    public static final String RUN_REGISTRY = "fnd0_msfRunServiceRegistry";//$NON-NLS-1$
    public static final String AWS2_VISDATASERVER_DC0_MACHINE_NAME = "aws2_visdataserver.dc0_machine_name";//$NON-NLS-1$
    public static final String AWS2_VISPOOLASSIGNER_DC0_MACHINE_NAME = "aws2_vispoolassigner.dc0_machine_name";//$NON-NLS-1$
    public static final String AWS2_RUN_AS_SERVICE = "aws2_runAsService";//$NON-NLS-1$
    public static final String AWS2_VOLUME_CONNECTION_OPTIONS = "aws2_volumeConnectionOptions";//$NON-NLS-1$
    public static final String AWS2_EXTRACTION_START_TIME = "aws2_extractionStartTime";//$NON-NLS-1$
    public static final String AWS2_EXTRACTION_END_TIME = "aws2_extractionEndTime";//$NON-NLS-1$
    public static final String AWS2_SERVER_POOL_OVERRIDE_LOCAL_HOST_SETTINGS = "aws2_serverPoolOverrideLocalHostSettings";//$NON-NLS-1$
    public static final String AWS2_VIS_SERVER_POOL_ASSIGNER_HOST = "aws2_visServerPoolAssignerHost";//$NON-NLS-1$
    public static final String AWS2_VIS_SERVER_POOL_ASSIGNER_PORT = "aws2_visServerPoolAssignerPort";//$NON-NLS-1$
    public static final String AWS2_VIS_SERVER_PEER_ASSIGNER_HOST = "aws2_visServerPeerAssignerHost";//$NON-NLS-1$
    public static final String AWS2_VIS_SERVER_PEER_ASSIGNER_PORT = "aws2_visServerPeerAssignerPort";//$NON-NLS-1$
    public static final String AWS2_ADD_SERVER_PEER_ASSIGNER = "aws2_addServerPeerAssigner";//$NON-NLS-1$
    public static final String AWS2_DOTNET_CLIENT_VOLUME_CONNECTION_OPTIONS = "aws2_dotnet_client_volumeConnectionOptions";//$NON-NLS-1$
    public static final String AWS2_DOTNET_CLIENT_VIS_SERVER_PEER_ASSIGNER_HOST = "aws2_dotnet_client_visServerPeerAssignerHost";//$NON-NLS-1$
    public static final String AWS2_DOTNET_CLIENT_VIS_SERVER_PEER_ASSIGNER_PORT = "aws2_dotnet_client_visServerPeerAssignerPort";//$NON-NLS-1$
    public static final String AWS2_DOTNET_CLIENT_DEPLOY_IIS = "aws2_dotnet_client_deployIIS";//$NON-NLS-1$
    public static final String AWS2_DOTNET_CLIENT_EXISTING_SITE_LIST = "aws2_dotnet_client_existingSiteList";//$NON-NLS-1$

    public static final String VIS_POOL_ASSIGNER_SOCKET_CACHE = "VisPoolAssignerSocketCache"; //$NON-NLS-1$

    public static final String OBJ_DATA_INDEXER_SETTINGS = "ObjDataIndexerSettings";//$NON-NLS-1$
    public static final String RUN_AS_SERVICE = "runAsService";//$NON-NLS-1$

    /**
     * The separate date keys, the separate time keys and the combined DateTime keys are all
     * distinct strings; nothing in this class derives one from the others.
     */
    public static final String EXTRACTION_END_DATE_SPECIFIED = "extractionEndDateSpecified";//$NON-NLS-1$
    public static final String EXTRACTOR_START_DATE = "extractorStartDate";//$NON-NLS-1$
    public static final String EXTRACTOR_START_TIME = "extractorStartTime";//$NON-NLS-1$ 
    public static final String EXTRACTOR_END_DATE = "extractorEndDate";//$NON-NLS-1$
    public static final String EXTRACTOR_END_TIME = "extractorEndTime";//$NON-NLS-1$
    public static final String EXTRACTOR_START_DATE_TIME = "extractorStartDateTime";//$NON-NLS-1$
    public static final String EXTRACTOR_END_DATE_TIME = "extractorEndDateTime";//$NON-NLS-1$

    public static final String SELECT_REGISTRY = "selRegistry";//$NON-NLS-1$ 
    public static final String SELECT_DISPATCHER = "selDispatcher";//$NON-NLS-1$
    /**
     * These two constants hold runServiceRegistrySettings and runDispatcherSettings; match on
     * these values, not on the CHECKS wording of the constant names.
     */
    public static final String RUN_REGISTRY_CHECKS = "runServiceRegistrySettings";//$NON-NLS-1$
    public static final String RUN_DISPATCHER_CHECKS = "runDispatcherSettings";//$NON-NLS-1$

    public static final String AWS_CLIENT_IIS = "awsclientiis";//$NON-NLS-1$

    public static final String AWS_CLIENT_SETTINGS = "AwsClientSettings";//$NON-NLS-1$

    public static final String RACFCC_SETTINGS = "RACFCCSettings";//$NON-NLS-1$

    public static final String EXIST_WEB_SITE_NAME = "existWebSiteName";//$NON-NLS-1$

    public static final String DEPLOY2_IIS = "deploy2IIS";//$NON-NLS-1$


    public static final String FND0_BLSERVER = "fnd0_blserver";//$NON-NLS-1$

    public static final String FND0_TC_SS_ENABLE = "fnd0_tcSSEnable";//$NON-NLS-1$

    public static final String FND0_DBDAEMON = "fnd0_dbdaemon";//$NON-NLS-1$

    public static final String FND0_TCCS = "fnd0_tccs";//$NON-NLS-1$

    public static final String FND0_DBDAEMONSERVICES = "fnd0_dbdaemonServices";//$NON-NLS-1$

    /**
     * The value is the singular fnd0_securityservice, so use it as written rather than rebuilding
     * it from the constant name.
     */
    public static final String FND0_SECURITYSERVICES = "fnd0_securityservice";//$NON-NLS-1$

    /**
     * Java identifiers cannot begin with a digit, so the constant name starts with an underscore
     * while the value starts with 4. AWClientJavaEE reads this key from dcRefProperties to fill
     * fourTierUrl when the web-tier option is a direct connection.
     */
    public static final String _4TIER_J2EE_URI_4AWS = "4tier_j2eeURI_4aws";//$NON-NLS-1$

    public static final String FND0_CORPORATESERVER = "fnd0_corporateserver";//$NON-NLS-1$

    /**
     * The value repeats its own constant name. It has no $NON-NLS-1$ marker, and neither do
     * TEM_JARS_PATH_ENV_VARIABLE, DELTA_FILE and MS_TYPE; the class-level nls suppression still
     * covers all of them.
     */
    public static final String COMPONENTS_TO_SKIP_INTEROPERABILITY_FOR = "COMPONENTS_TO_SKIP_INTEROPERABILITY_FOR";

    public static final String MICROSERVICES = "microservices"; //$NON-NLS-1$

    public static final String SERVICES = "services"; //$NON-NLS-1$

    public static final String PORT = "port"; //$NON-NLS-1$

    /**
     * BIN_SH is an absolute path, while CMD_EXE on the next constant is a bare program name with
     * no directory.
     */
    public static final String BIN_SH = "/bin/sh"; //$NON-NLS-1$

    public static final String CMD_EXE = "cmd.exe"; //$NON-NLS-1$

    /**
     * Both script paths and CONFIGURATIONS_FILE_NAME start with /install/ and use forward slashes,
     * including the Windows .bat path. DC_SH further down holds only the bare file name.
     */
    public static final String DC_WNTX_FILE_NAME = "/install/dc.bat"; //$NON-NLS-1$

    public static final String DC_LNX_FILE_NAME = "/install/dc.sh"; //$NON-NLS-1$


    public static final String CONFIGURATIONS_FILE_NAME = "/install/configuration.xml"; //$NON-NLS-1$

    public static final String DC_JAR = "dc.jar"; //$NON-NLS-1$

    public static final String TEM_JARS_PATH_ENV_VARIABLE = "TEM_JARS_PATH";

    /**
     * DELTA_FILE has no extension of its own; DELTA_FILE_SUFFIX supplies the .txt ending
     * separately.
     */
    public static final String DELTA_FILE = "interoperabilityDelta";

    public static final String DELTA_FILE_SUFFIX = ".txt"; //$NON-NLS-1$

    public static final String DC_SH = "dc.sh"; //$NON-NLS-1$

    /**
     * This is a single folder name with no separators, unlike the /install/ paths above.
     */
    public static final String DC_TEM_INTEROP_FOLDER_NAME = "dcteminterop"; //$NON-NLS-1$


    public static final String MS_TYPE = "fnd0_msType";

    /**
     * Constructor is made private for this class as it never needs to be instantiated.
     */
    private InteroperabilityConstants() {
    }

}

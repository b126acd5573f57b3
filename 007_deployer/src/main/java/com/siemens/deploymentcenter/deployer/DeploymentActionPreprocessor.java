package com.siemens.deploymentcenter.deployer;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.common.constants.DeploymentOperation;
import com.siemens.deploymentcenter.common.dependencymanager.DirectedAcyclicGraph;
import com.siemens.deploymentcenter.common.dependencymanager.TopologicalSort;
import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.DCStringUtils;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.deployer.ant.exception.AntExecutionException;
import com.siemens.deploymentcenter.deployer.ant.executionmanager.AntExecutionManager;
import com.siemens.deploymentcenter.deployer.ant.executionmanager.AntExecutorObject;
import com.siemens.deploymentcenter.deployer.ant.executionmanager.ExecutionPriority;
import com.siemens.deploymentcenter.deployer.ant.queue.DCAntWrapperObject;
import com.siemens.deploymentcenter.deployer.cli.DeployerUtilityUserInput;
import com.siemens.deploymentcenter.deployer.cli.ExecutionPriorityConstants;
import com.siemens.deploymentcenter.deployer.cli.LogFormatter;
import com.siemens.deploymentcenter.deployer.deploymenttracker.DeploymentTrackerStatusParser;
import com.siemens.deploymentcenter.deployer.deploymenttracker.ResumeEligibilityProcessor;
import com.siemens.deploymentcenter.deployer.deploymenttracker.metrics.ExecutionMetricsBuilder;
import com.siemens.deploymentcenter.deployer.deploymenttracker.metrics.ExecutionSummary;
import com.siemens.deploymentcenter.deployer.exception.DeploymentCenterDeployerException;
import com.siemens.deploymentcenter.deployer.scanner.DCEnvConfigurationScanner;
import com.siemens.deploymentcenter.deployer.scanner.DeploymentActionContributionScanner;
import com.siemens.deploymentcenter.model.deployer.jaxb.Application;
import com.siemens.deploymentcenter.model.deployer.jaxb.Component;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;
import com.siemens.deploymentcenter.model.deployer.jaxb.DeploymentTasks;
import com.siemens.deploymentcenter.model.deployer.jaxb.Feature;
import com.siemens.deploymentcenter.model.deployer.jaxb.Targets;
import com.siemens.deploymentcenter.model.request.UpdateDeployedFeatureComponentRequest;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifact;
import com.siemens.deploymentcenter.model.scanner.jaxb.Dependency;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.model.scanner.jaxb.Package;
import com.siemens.deploymentcenter.model.scanner.jaxb.Scope;
import com.siemens.deploymentcenter.model.scanner.jaxb.SupportedType;
import com.siemens.deploymentcenter.model.scanner.jaxb.Target;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;
import com.siemens.deploymentcenter.watcher.DCDeltaTransferCache;
import com.siemens.deploymentcenter.watcher.DCDirectoryMonitorServiceCache;
import com.siemens.deploymentcenter.watcher.DCDirectoryMonitorServiceUtil;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.PriorityQueue;
import java.util.Properties;
import java.util.Queue;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * This component preprocess the deployment actions scanned from the software
 * kits and constructs ant executor object which is eventually enqueued to
 * the execution queue.
 * 
 * 
 */
public class DeploymentActionPreprocessor {
	private Map<Media, Boolean> mediaMap = null;
	private DeploymentActionContributionScanner mediaScanner = null;
	private DcEnvironment dcEnvironment = null;
	private DeploymentTasks deploymentTasks = null;
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
			.getLogger(DeploymentActionPreprocessor.class.getName());
	private LogFormatter logFormatterInstance;
	private final int QUEUE_DEFAULT_CAPACITY = 10;
	private final String dataDir;
	private DeploymentStatusCache cacheInstance = null;
	private DCDirectoryMonitorServiceCache watcherCacheInstance = null;

	private int validDeploymentOperationCount = 0;
	private boolean isWatcherServiceEnabled;
	private ExecutionSummary executionSummary;
	private Map<String, List<String>> processedArtifactGuidMap;
	private ResumeEligibilityProcessor resumeProcessor;
	private String propertiesWithEmptySelectedSoftwareList;
	private final String SKIP_IF_NOTEXISTS_GUIDS = "SKIP_IF_NOTEXISTS_GUIDS";
	private List<String> guidsToSkipIfBinariesDonotExists;
	private List<String> sortedPackageList = new ArrayList<>();
	private DeploymentActionModifier deploymentActionModifier;
	Map<String, String> properties;
	private Set<String> alreadyInstalledComponents;
	private Set<String> featuresToBeInstalled;
	private AntExecutionManager antExecutionManager;
	private static final String LOGS = "logs";

	/**
	 * Constructor for objects of type DeploymentActionPreprocessor
	 * 
	 * @param dataDir
	 *            Parent working directory
	 * @param mediaMap
	 *            Map containing valid media details
	 * @param configurationsXMLFile
	 *            XML File containing details of target applications and
	 *            features
	 * @param deploymentTasksXMLFile
	 *            XML File containing details of deployment tasks
	 * @param configurations
	 *            JAXB object containing details of target applications and
	 *            features
	 * @param deploymentTasks
	 *            JAXB object containing details of deployment tasks
	 */
	public DeploymentActionPreprocessor(final String dataDir,
			final Map<Media, Boolean> mediaMap,
			final File configurationsXMLFile,
			final File deploymentTasksXMLFile,
			final DcEnvironment configurations,
			final DeploymentTasks deploymentTasks) {
		// The two XML file arguments are not used. Every collaborator passed as null falls back to
		// its shared instance.
		this(dataDir, mediaMap, configurations, deploymentTasks, null, null,
				null, null, null, null, null, null);
	}

	/**
	 * Constructor for objects of type DeploymentActionPreprocessor
	 * 
	 * @param dataDir
	 * @param mediaMap
	 * @param configurations
	 * @param deploymentTasks
	 * @param mediaScanner
	 * @param cacheInstance
	 * @param watcherCacheInstance
	 * @param executionSummary
	 * @param logFormatterInstance
	 * @param resumeProcessor
	 * @param deploymentActionModifier
	 * @param antExecutionManager
	 */
	public DeploymentActionPreprocessor(final String dataDir,
			final Map<Media, Boolean> mediaMap,
			final DcEnvironment configurations,
			final DeploymentTasks deploymentTasks,
			final DeploymentActionContributionScanner mediaScanner,
			final DeploymentStatusCache cacheInstance,
			final DCDirectoryMonitorServiceCache watcherCacheInstance,
			final ExecutionSummary executionSummary,
			final LogFormatter logFormatterInstance,
			final ResumeEligibilityProcessor resumeProcessor,
			final DeploymentActionModifier deploymentActionModifier,
			final AntExecutionManager antExecutionManager) {
		this.dataDir = dataDir;
		this.mediaMap = mediaMap;
		this.dcEnvironment = configurations;
		this.deploymentTasks = deploymentTasks;
		processedArtifactGuidMap = new HashMap<>();
		guidsToSkipIfBinariesDonotExists = new ArrayList<>();
		alreadyInstalledComponents = new HashSet<>();
		featuresToBeInstalled = new HashSet<>();
		
		this.mediaScanner = (mediaScanner != null) ? mediaScanner
				: new DeploymentActionContributionScanner(mediaMap);

		this.cacheInstance = (cacheInstance != null) ? cacheInstance
				: DeploymentStatusCache.getCacheInstance();
		
		this.watcherCacheInstance = (watcherCacheInstance != null) 
				? watcherCacheInstance
				: DCDirectoryMonitorServiceCache.getInstance();

		this.executionSummary = (executionSummary != null) ? executionSummary
				: ExecutionSummary.getInstance();

		this.logFormatterInstance = (logFormatterInstance != null) ? logFormatterInstance
				: LogFormatter.getInstance();

		this.resumeProcessor = (resumeProcessor != null) ? resumeProcessor
				: ResumeEligibilityProcessor.getInstance();
		
		this.deploymentActionModifier = (deploymentActionModifier != null) ? deploymentActionModifier
				: DeploymentActionModifier.getInstance();
				
		// This default depends on cacheInstance having been resolved first, which is why it comes
		// last.
		this.antExecutionManager = (antExecutionManager != null) ? antExecutionManager
				: AntExecutionManager.getInstance(this.cacheInstance.getDeployerProperties());
	}

	/**
	 * Processes the scanned deployment actions and enqueue them to the
	 * execution queue.
	 * 
	 * @param userInput
	 * @param dcEnvConfigurationScanner
	 * @throws DeploymentCenterDeployerException
	 */
	public void process(final DeployerUtilityUserInput userInput, 
			final DCEnvConfigurationScanner dcEnvConfigurationScanner)
					throws DeploymentCenterDeployerException {
		final String method = "process()";
		LOGGER.debugEntry(method, void.class);
		try {
			Map<DeploymentOperation, List<Package>> deploymentActionMap = 
					mediaScanner.getDeploymentActions(dcEnvironment, deploymentTasks);
			String antProperties;
			String maskedAntProperties;
			boolean maskPasswords = false;
			boolean clubOperation = false; 

			final Map<String, DeploymentOperation> deployActionVsOperationTypeMap = new HashMap<>();
			
			properties = getAntProperties(dcEnvConfigurationScanner, dcEnvironment, 
					maskPasswords, userInput);
			
			// This copy is taken before the watcher directory is added by
			// addWatcherOutputDirectoryToAntProperties, so the BMIDE property block never contains
			// watcher_temp.
			final Map<String, String> propertiesWithEmptySelectedSoftwareMap = new HashMap<>();
			propertiesWithEmptySelectedSoftwareMap.putAll(properties);
			propertiesWithEmptySelectedSoftwareMap
			.replace("Selected_Softwares", "");
			
			/**
			 *  Get the Teamcenter version from the properties
			 */
			final Optional<Entry<String, String>> tcFoundationVersionProperty = 
					properties.entrySet()
					.stream()
					.filter(property -> "Teamcenter_Foundation_version"
							.equals(property.getKey()))
					.findAny();
				
			if (tcFoundationVersionProperty != null && tcFoundationVersionProperty.isPresent())
				cacheInstance.setTcFoundationVersion(tcFoundationVersionProperty.get().getValue());
				
			/**
			 * Add the directory containing watch list delta differences to ANT
			 */
			if (DCDirectoryMonitorServiceUtil.isWatcherServiceEnabled()) {
				addWatcherOutputDirectoryToAntProperties(properties);
				LOGGER.info("Added the watcher output directory to ant.");
				this.isWatcherServiceEnabled = true;
			}
			/**
			 * Evaluate and add diagnostics properties conditionally
			 */
			if ((cacheInstance.getTcRootPath() != null) && !cacheInstance.getTcRootPath().trim().isEmpty()) {
				dcEnvConfigurationScanner.evaluateConditionalDiagnosticsProperties(cacheInstance.getTcRootPath());
				LOGGER.info("Evaluated conditional diagnostics properties succesfully.");
			}
				
			antProperties = getAntProperties(properties);
			LOGGER.info("The ant properties obtained successfully.");
			
			propertiesWithEmptySelectedSoftwareList = getAntProperties(propertiesWithEmptySelectedSoftwareMap);
			LOGGER.info("The ant properties with empty selected software map obtained successfully.");
			
			// The masked set is requested again from the scanner. Passwords are masked only in the
			// log copy, while executors use the unmasked antProperties.
			maskPasswords = true;
			final Map<String, String> maskedProperties = getAntProperties(dcEnvConfigurationScanner, dcEnvironment, 
					maskPasswords, userInput);
			
			maskedAntProperties = getAntProperties(maskedProperties);
			LOGGER.info("The ant properties fro masked properties obtained successfully.");
			/**
			 * Load priority map which provides priority value to be associated with operation types (De)installation,update,maintenance.
			 */
			final Map<String, String> priorityMap = loadPriorityMap();
			
			// Deployment needs at least one PRIORITY_ property. Without any, nothing is scheduled.
			if (priorityMap.isEmpty()) {
				throw new DeploymentCenterDeployerException("Error: Failed to start deployment. " +
						"Priority map could not be loaded..");
			}

			/**
			 * Begin queue creation.
			 */
			final PriorityQueue<ExecutionPriority> executionPriorityQueue = 
					new PriorityQueue<>(QUEUE_DEFAULT_CAPACITY, 
							(firstInstance, 
									secondInstance) -> firstInstance.getPriority().compareTo(
											secondInstance.getPriority()));

			/**
			 * Create queue for packages to perform Clubbed operation like (De)installation + update. 
			 */
			final List<Package> clubbedOperationList = getListOfClubbedOperationsIfAny
					(deploymentActionMap, deployActionVsOperationTypeMap);
			LOGGER.info("The list of clubbed operations obtained successfully.");
			// INSTALL and UPDATE packages are merged into a single queue so that dependencies
			// across the two operations are sorted together.
			if (!clubbedOperationList.isEmpty()) {
				clubOperation = true;
				final Queue<AntExecutorObject> executionQueue = processAndBuildAntExecutorQueues(
						clubbedOperationList, dcEnvConfigurationScanner, userInput, null,
						antProperties, maskedAntProperties, clubOperation, 
						deployActionVsOperationTypeMap);	
				LOGGER.info("Dependency resolution and queue creation executed succesfully.");
				
				final int priority = getOperationPriority(priorityMap, "Clubbed_Operation");
				LOGGER.info("Retrieved the priority of the operation type.");
				if (executionQueue != null && !executionQueue.isEmpty()) {
					executionPriorityQueue.add(new ExecutionPriority(
							executionQueue, priority, 
							"Clubbed_Operation"));
					LOGGER.debug("Entry for Clubbed_Operation added to priority queue successfully"
									+ ", priority value : " + priority);
				}
			}
			/**
			 * For each of the operation like Installation, De-installation, update,
			 * maintenance: resolve the dependencies
			 * instantiate executor for subset of these packages
			 */
			for (final DeploymentOperation operationType : DeploymentOperation.values()) {
				// A DeploymentCenterScannerException for one operation, such as an empty package
				// list, only logs a warning so the other operations still get queues.
				try {
					if (deploymentActionMap.containsKey(operationType) &&
							!isClubbedOperation(operationType)) {
						/**
						 * Invokes resolution of dependency and queue creation.
						 */
						final Queue<AntExecutorObject> executionQueue = processAndBuildAntExecutorQueues(
								deploymentActionMap.get(operationType), dcEnvConfigurationScanner,
								userInput, operationType, antProperties,
								maskedAntProperties, false, null);


						final int priority = getOperationPriority(priorityMap, operationType.value());

						if (executionQueue != null
								&& !executionQueue.isEmpty()) {
							executionPriorityQueue.add(
									new ExecutionPriority(executionQueue, priority, 
											operationType.value()));
							LOGGER.debug("Entry for " + operationType.value() + 
									" added to priority queue successfully"
									+ ", priority value : " + priority);
						}
					}
				} catch (final DeploymentCenterScannerException ex) {
					LOGGER.warn(ex.getLocalizedMessage());
				}
			}

			LOGGER.info("Queue creation and scheduling based on the enum DeploymentOperation completed.");
			
			/**
			 * If no valid operation entries are found, log error and exit.
			 */
			if (validDeploymentOperationCount == 0 && !cacheInstance.isDeploymentResumedOnFailure()) {
				final String message = "No valid deployment actions found for selected list of "
						+ "packages/ components for any of the deployment operations";
				LOGGER.warn(message);
				throw new DeploymentCenterScannerException(message);
			}
			
			
			// Deltas seen before the failed run are restored into the watcher cache before
			// execution, so changes from that run are not lost.
			if (cacheInstance.isDeploymentResumedOnFailure() && isWatcherServiceEnabled) {
				/**
				 * Read serialized changes and put the values to map.
				 */
				final DCDeltaTransferCache serializedCache = DCDirectoryMonitorServiceUtil.
						deserializeDcDirectoryMonitoringCacheInstance();
				
				if (serializedCache != null) {
					if (!serializedCache.getDeltaTransferObjectMap().isEmpty())
						DCDirectoryMonitorServiceCache.getInstance().
						getDeltaChangesMapper().putAll(serializedCache.
								getDeltaTransferObjectMap());
						
					DCDirectoryMonitorServiceCache.getInstance().
					setStartTimeThreshold(serializedCache.getStartTimeThreshold());
					
					DCDirectoryMonitorServiceCache.getInstance().
					setEndTimeThreshold(serializedCache.getEndTimeThreshold());
					
					LOGGER.info("Loaded " + serializedCache.getDeltaTransferObjectMap().size() + 
							" records from previously tracked delta changes.");
				}
			}

			logFormatterInstance.logExecutionStartupEvent();
			/**
			 * Schedule for execution in order of priority.
			 */
			while (!executionPriorityQueue.isEmpty()) {
				final ExecutionPriority executionEntry = executionPriorityQueue.poll();
				LOGGER.info("Scheduling execution for " + executionEntry.getOperationType());
				scheduleForExecution(executionEntry.getQueueInstance(), maskedAntProperties, 
						userInput); 
			}

		} catch (final DeploymentCenterScannerException e) {
			final String message = "Unable to scan given environment/media configuration, aborting execution. Reason : "
					+ e.getLocalizedMessage();
			LOGGER.warn(message);
			throw new DeploymentCenterDeployerException(message, e);
		}
		
		//Delete the temporary  directory to contain delta difference.
		if (isWatcherServiceEnabled) {
			if (watcherCacheInstance.isTempDirectoryCleanupEnabled()) {
				DCDirectoryMonitorServiceUtil.
				deleteWatcherTempDirectory(watcherCacheInstance.
						getTempWatcherOutputDirectory());
				LOGGER.info("Deleted temporary watch folder " + 
						watcherCacheInstance.getTempWatcherOutputDirectory());
			} else
				LOGGER.info("Temporary Watcher directory cleanup is disabled. " + 
						"The directory " + watcherCacheInstance.getTempWatcherOutputDirectory() + 
						" will not be deleted");
		}

		LOGGER.debugExit(method, void.class);
	}
	/**
	 * Process clubbed list of pacakges
	 * @param deploymentActionMap
	 * @param deployActionVsOperationTypeMap
	 * @return
	 */
	private List<Package> getListOfClubbedOperationsIfAny(
			final Map<DeploymentOperation, List<Package>> deploymentActionMap,
			final Map<String, DeploymentOperation> deployActionVsOperationTypeMap) {
		final List<Package> clubbedOperationList = new ArrayList<>();
		for (final DeploymentOperation operationType : DeploymentOperation.values()) {
			if (isClubbedOperation(operationType))
				preProcessClubbedOperation(clubbedOperationList, deploymentActionMap, deployActionVsOperationTypeMap, operationType);
		}
		return clubbedOperationList;
	}
	
	private void addWatcherOutputDirectoryToAntProperties(final Map<String, String> properties) {

		final String tempDir = System.getProperty("java.io.tmpdir");
		Path tempOutputDirectory = null;
		// The system temp directory is preferred. Without it, the parent of dataDir is used, which
		// throws if dataDir has no parent.
		if (tempDir != null && !tempDir.trim().isEmpty())
			tempOutputDirectory = Paths.get(tempDir, "watcher_temp");
		else {
			final String outputDirectoryRoot = Paths.get(dataDir).getParent().toString();
			tempOutputDirectory = Paths.get(outputDirectoryRoot, "watcher_temp");
		}
		
		LOGGER.info("Deltas observed by watcher will be written to " + tempOutputDirectory +
				" directory. Setting the property to ANT");
		properties.put("watcher_temp", tempOutputDirectory.toString());
		watcherCacheInstance.setTempWatcherOutputDirectory(tempOutputDirectory);
	}

	/**
	 * Returns true if operation is eligible to be part of clubbed operation, 
	 * false otherwise.
	 *  
	 * @param operationType
	 * @return
	 */
	private boolean isClubbedOperation(final DeploymentOperation operationType) {
		return (DeploymentOperation.INSTALL.equals(operationType) ||
				DeploymentOperation.UPDATE.equals(operationType));
	}
	/**
	 * @param clubbedOperationList
	 * @param deploymentActionMap
	 * @param deployActionVsOperationTypeMap
	 * @param operationType
	 */
	private void preProcessClubbedOperation(
			final List<Package> clubbedOperationList,
			final Map<DeploymentOperation, List<Package>> deploymentActionMap,
			final Map<String, DeploymentOperation> deployActionVsOperationTypeMap,
			final DeploymentOperation operationType) {
		if (deploymentActionMap.get(operationType) != null) {
			clubbedOperationList.addAll(deploymentActionMap.get(operationType));
			for (final Package pkg : deploymentActionMap.get(operationType)) {
				deployActionVsOperationTypeMap.put(pkg.getPackageId(), operationType );
			}
		}
	}
	/**
	 * Load and return priority property names and priority values in the form of map. eg {PRIORITY_DEINSTALL=3, PRIORITY_UPDATE=2} 
	 * @return Map
	 */
	private Map<String, String> loadPriorityMap() {
		final String methodName = "loadPriorityMap()";
		LOGGER.entry(methodName);
		final Properties properties = cacheInstance.getDeployerProperties();
		final Map<String, String> priorityMap = new HashMap<String, String>();
		for (final String propertyName : properties.stringPropertyNames()) {
			if (propertyName.startsWith("PRIORITY_"))
				priorityMap.put(propertyName, properties.getProperty(propertyName));
		}
		LOGGER.exit(methodName, priorityMap);
		return priorityMap;
	}
	/**
	 * @param priorityMap
	 * @param operationType
	 * @return  Returns priority value for a given subType {INSTALL, UPDATE, DEINSTALL, MAINTENANCE}.
	 */
	private int getOperationPriority(final Map<String, String> priorityMap,
			final String operationType) {
		final String method = "getOperationPriority()";
		LOGGER.entry(method, operationType);
		int priority = ExecutionPriorityConstants.DEFAULT_PRIORITY;
		// The key is "PRIORITY_" plus the upper-cased operation name, for example
		// "PRIORITY_CLUBBED_OPERATION". A missing or empty value gives 5, and a value that is not
		// a number throws NumberFormatException.
		final String keySearch = "PRIORITY_" + operationType.toUpperCase();
		if (priorityMap.containsKey(keySearch)) {
			final String priorityAsString = priorityMap.get(keySearch);
			if (priorityAsString != null && !priorityAsString.isEmpty())
				priority = Integer.parseInt(priorityAsString.trim());
		}
		LOGGER.exit(method, priority);
		return priority;
	}
	/**
	 * 
	 * @param deploymentActionsToExecute
	 * @param dcEnvConfigurationScanner
	 * @param userInput
	 * @param operationType
	 * @param antProperties
	 * @param isClubbedOperation
	 * @return Queue of ant executor objects
	 * @throws DeploymentCenterDeployerException
	 * @throws DeploymentCenterScannerException
	 */
	private Queue<AntExecutorObject> processAndBuildAntExecutorQueues(
			final List<Package> deploymentActionsToExecute,
			final DCEnvConfigurationScanner dcEnvConfigurationScanner,
			final DeployerUtilityUserInput userInput,
			final DeploymentOperation operationType,
			final String antProperties,
			final String maskedAntProperties,
			final boolean isClubbedOperation,
			final Map<String, DeploymentOperation> deployActionVsOperationTypeMap) 
					throws DeploymentCenterDeployerException,
					DeploymentCenterScannerException {
		
		// An empty list throws a scanner exception, which the caller for each operation treats as
		// "skip this operation".
		if (!deploymentActionsToExecute.isEmpty()) {
			Queue<AntExecutorObject> antExecutorQueue = null;

			final List<Package> sortedDeploymentActionsToExecute = new ArrayList<>();
			
			//Segregate the packages whose displayname(TYPE) is present in the null package list
			//These packages do not qualify for dependency resolution as there displayname
			//might not match the packageId
			final Map<Boolean, List<Package>> deplymentActionsMap =
					deploymentActionsToExecute
					.stream()
					.collect(Collectors.partitioningBy(packaze -> 	packaze.getDisplayName() != null 
					&& DCStringUtils.isNotNullOrEmpty(packaze.getDisplayName().getValue()) 
					&& cacheInstance.getNullPackageList().contains(packaze.getDisplayName().getValue())));
			
			final List<Package> nullPackageList = deplymentActionsMap.get(true);
			
			if (nullPackageList != null && !nullPackageList.isEmpty())
				sortedDeploymentActionsToExecute.addAll(nullPackageList);
			
			final List<Package> packageList = deplymentActionsMap.get(false);
			
			if (packageList != null && !packageList.isEmpty())
				sortedDeploymentActionsToExecute.addAll(resolveDependency(packageList)); 
			
			if (isClubbedOperation) {
				// The list is appended to, not replaced. Ids go through getPackageId so that the
				// client and foundation packages appear under the short names expected downstream.
				getSortedPackageList().addAll(sortedDeploymentActionsToExecute.stream()
						.map(packaze -> getPackageId(packaze)).collect(Collectors.toList()));
				LOGGER.info("Building single queue entry for Clubbed_Operation");
				antExecutorQueue = buildAntExecutorQueue(sortedDeploymentActionsToExecute,
						null, antProperties, maskedAntProperties, 
						mediaScanner.getArtifactTypesToDeploy(), 
						deployActionVsOperationTypeMap);
			} else {
				LOGGER.info("Building queue entry for " + operationType + " action.");
				antExecutorQueue = buildAntExecutorQueue(sortedDeploymentActionsToExecute,
						operationType, antProperties, maskedAntProperties, 
						mediaScanner.getArtifactTypesToDeploy(), null);
			}
			LOGGER.info("Queue creation completed successfully.");
			return antExecutorQueue;

		} else {
			final String message = "No deployment actions to execute for selected components/packages for operation type "
					+ operationType
					+ ". Skipping Queue creation/scheduling and execution";
			throw new DeploymentCenterScannerException(message);
		}

	}
	
	/**
	 * Maps the ids of the client and foundation packages to the ids used in the sorted package list.
	 * @param packaze
	 * @return
	 */
	private String getPackageId(final Package packaze) {
		// Only these two package ids are renamed. All others pass through unchanged.
		if ("aws2_client".equalsIgnoreCase(packaze.getPackageId()))
			return "aws2";
		if ("fnd0_foundation".equalsIgnoreCase(packaze.getPackageId()))
			return "Foundation".toLowerCase();
		return packaze.getPackageId();
	}

	/**
	 * Builds the ANT property declarations for the given properties
	 * 
	 * @param properties
	 * @return Ant properties
	 */
	private String getAntProperties(final Map<String, String> properties) {
		final String method = "getAntProperties()";
		LOGGER.entry(method, properties.keySet());
		final StringBuilder antProperties = new StringBuilder();
		//add environment variables to handle env specific properties
		appendNewLine(antProperties, "<property environment=\"env\" />");
		
		for (final Entry<String, String> property : properties.entrySet()) {
			// Keys and values are inserted as they are, with no XML escaping, so a value
			// containing a double quote breaks the generated property element.
			appendNewLine(antProperties, 
					"<property name=\"" + property.getKey() 
					+ "\" value=\""
					+ property.getValue() + "\" />");
		}
		LOGGER.exit(method, properties.keySet());
		
		return antProperties.toString().trim();
	}
	
	/**
	 * Retrieves the ANT properties
	 * 
	 * @param dcEnvConfigurationScanner
	 * @param dcEnvironment
	 * @param maskPasswords
	 * @param userInput
	 * @return
	 * @throws DeploymentCenterDeployerException
	 */
	private Map<String, String> getAntProperties(final DCEnvConfigurationScanner dcEnvConfigurationScanner,
			final DcEnvironment dcEnvironment, final boolean maskPasswords,
			final DeployerUtilityUserInput userInput) throws DeploymentCenterDeployerException {
		
		final Map<String, String> properties = dcEnvConfigurationScanner.getReplaceableProperties(dcEnvironment, maskPasswords);
		LOGGER.info("Replaceable properties are populated successfully.");
		// Later putAll calls override scanner properties with the same key: first the media
		// properties, then the platform properties.
		properties.putAll(getMediaSpecificProperties(dcEnvConfigurationScanner));
		LOGGER.info("Populated media specific properties successfully.");
		properties.putAll(getEnvironmentSpecificProperties());
		LOGGER.info("Populated environment specific properties successfully.");
		properties.put("ignoreDiagnostics", 
				String.valueOf(userInput.isIgnoreDiagnostics()));
		return properties;
	}
	
	/**
	 * @return
	 */
	private Map<String, String> getEnvironmentSpecificProperties() {
		final String method = "getEnvironmentSpecificProperties()";

		LOGGER.entry(method, void.class);

		final Map<String, String> environmentSpecificProperties = new HashMap<>();

		final boolean isWindows = PlatformUtils.isWindows(PlatformUtils.getLocalHostPlatform());
		String suffix = ".sh";

		if (isWindows)
			suffix = ".bat";

		environmentSpecificProperties.put("IsWindowsBasedMachine",
				String.valueOf(isWindows));
		environmentSpecificProperties.put("suffix", suffix);

		LOGGER.exit(method, environmentSpecificProperties);
		return environmentSpecificProperties;
	}

	/**
	 * @param dcEnvConfigurationScanner
	 * @return
	 * @throws DeploymentCenterDeployerException
	 */
	private Map<String, String> getMediaSpecificProperties(
			final DCEnvConfigurationScanner dcEnvConfigurationScanner) throws DeploymentCenterDeployerException {
		final String method = "getMediaSpecificProperties()";
		LOGGER.entry(method, void.class);
		final StringBuilder selectedSoftwares = new StringBuilder("");
		selectedSoftwares.append("Teamcenter_Foundation_Parent_path");
		selectedSoftwares.append(";");
		selectedSoftwares.append("Teamcenter_Foundation_path");
		selectedSoftwares.append(";");
		final Map<String, String> mediaSpecificProperties = new HashMap<>();
		if (this.mediaMap != null) {
			for (final Map.Entry<Media, Boolean> mediaEntry : this.mediaMap.entrySet()) {
				final String mediaPathValue = dcEnvConfigurationScanner.getDirectoryPropertyValue
						(mediaEntry.getKey().getMediaPath());
				// To fail fast if the extracted directory has any white spaces due to 8.3 disabled 
				// due of space in Windows drive root.
				if (mediaPathValue != null && !mediaPathValue.trim().isEmpty() && mediaPathValue.contains(" "))
				{
					// This expects a Windows path. A path with a space but no backslash gives
					// indexOf -1, and substring then throws StringIndexOutOfBoundsException.
					final String mediaPathDriveValue = mediaPathValue.substring
							(0, mediaPathValue.indexOf("\\"));
					throw new IllegalArgumentException (String.format("The \"%s\" directory has "
							+ "white spaces and Windows short path is disabled on \"%s\" drive. "
							+ "Either enable Windows short path on \"%s\" drive or choose a directory "
							+ "without spaces to continue.", mediaPathValue, mediaPathDriveValue, mediaPathDriveValue));
				}
				// A true map value marks the foundation media. Its path goes under the parent-path
				// key and is not added to Selected_Softwares.
				if (mediaEntry.getValue()) { 
					// it is foundation. Adding the root to parent argument as we have selected extarcted dir to parent for parent processing.
					mediaSpecificProperties.put("Teamcenter_Foundation_Parent_path", mediaPathValue);
				} else {
					mediaSpecificProperties.put(mediaEntry.getKey().getMediaPathArg(), mediaPathValue);
					if (!mediaEntry.getKey().getMediaPathArg().equals("Teamcenter_Foundation_path")) {
						selectedSoftwares.append(mediaEntry.getKey().getMediaPathArg());
						selectedSoftwares.append(";");
					}
					else
						cacheInstance.setTcFoundationPath(mediaEntry.getKey().getMediaPath());
				}
			}
		}
		// The trailing ';' is dropped. With no extra media this gives
		// "Teamcenter_Foundation_Parent_path;Teamcenter_Foundation_path".
		mediaSpecificProperties.put("Selected_Softwares", 
				selectedSoftwares.substring(0, selectedSoftwares.length() - 1));
		LOGGER.exit(method, mediaSpecificProperties);
		return mediaSpecificProperties;
	}
	
	/**
	 * Resolve dependency and return the sorted package list based on package id.
	 * @param packageList
	 */
	private List<Package> resolveDependency(final List<Package> packageList) {
		final String method = "resolveDependency()";
		LOGGER.entry(method, packageList);
		final DirectedAcyclicGraph<String> graph = new DirectedAcyclicGraph<String>();
		final Map<String, Package> pkgIdPkgMapping = new HashMap<String, Package>(packageList.size());
		for (final Package packaze : packageList)
			pkgIdPkgMapping.put(packaze.getPackageId(), packaze);

		for (final Package packaze : packageList) {
			if (!graph.getConnectionGraph().containsKey(packaze.getPackageId()))
				graph.addNode(packaze.getPackageId());
			if (packaze.getDependencies() != null) {
				for (final Dependency dependency : packaze.getDependencies().getDependency()) {
					// Only dependencies inside this batch create edges, so references to packages
					// not being deployed are ignored.
					if (pkgIdPkgMapping.containsKey(dependency.getId())) {
						if (!graph.getConnectionGraph().containsKey(dependency.getId())) 
							graph.addNode(dependency.getId());
						graph.addEdge(packaze.getPackageId(), dependency.getId());
					}
				}
			}
		}

		// The result is in the order returned by TopologicalSort, with edges pointing from a
		// package to its dependency. Each id maps back to its Package through pkgIdPkgMapping, and
		// when ids are duplicated the last package wins.
		final List<String> sortedPkgIdList = new TopologicalSort().topoSort(graph);
		final List<Package> sortedPackageList = new ArrayList<>(sortedPkgIdList.size());
		for (final String guid : sortedPkgIdList)
			sortedPackageList.add(pkgIdPkgMapping.get(guid));
		LOGGER.exit(method, sortedPackageList);
		return sortedPackageList;
	}

	/**
	 * @param deploymentActions
	 * @param deploymentOperation
	 * @param antProperties
	 * @param maskedAntProperties
	 * @param artifactTypesToDeploy
	 * @param deploymentActionVsOperationTypeMap
	 * @return
	 * @throws DeploymentCenterScannerException
	 */
	private Queue<AntExecutorObject> buildAntExecutorQueue(
			final List<Package> deploymentActions,
			final DeploymentOperation deploymentOperation,
			String antProperties,
			String maskedAntProperties,
			final List<String> artifactTypesToDeploy,
			final Map<String, DeploymentOperation> deploymentActionVsOperationTypeMap)
					throws DeploymentCenterScannerException {
		final String method = "buildAntExecutorQueue()";
		final String operationType = (deploymentOperation == null) ? "Clubbed_Operation" : deploymentOperation.value();
		LOGGER.entry(method, deploymentActions, operationType, maskedAntProperties);

		// Show packages after performing dependency resolution.
		if (!getSortedPackageList().isEmpty()) {
			final String sortedPackageIdListAsString = String.join(",", getSortedPackageList());
			antProperties = String.join(System.lineSeparator(),
					antProperties,	"<property name=\"sortedPackageList\" value=\""
					+ sortedPackageIdListAsString + "\" />");
			// Keep the other ant properties as is but set sorted Id list for masked properties.
			maskedAntProperties = String.join(System.lineSeparator(),
					antProperties,	"<property name=\"sortedPackageList\" value=\""
					+ sortedPackageIdListAsString + "\" />");
		}
		/**
		 * populate map for given operation type.
		 */
		final Queue<AntExecutorObject> queue = new LinkedList<>();
		
		final DeploymentTrackerStatusParser parserInstance = DeploymentTrackerStatusParser.getInstance();
		String dcOperation = null;

		/**
		 * If atleast one valid deployment action is found then increment valid operation count. 
		 * This is used to determine scheduling of executor in the main thread.
		 */
		boolean containsValidDeploymentAction = false;
		
		final List<String> targetListsToExecute = new ArrayList<>();
		
		final Set<String> installedSupportedArtifact = new HashSet<String>();
	    
		// Process impacted artifact types involved in an operation
		final ArtifactExecutionProcessor artifactProcessor = ArtifactExecutionProcessor
				.getInstance(cacheInstance);
		// This loop only fills execution-summary data and the installed-artifact-type set. It runs
		// again for every queue built, adding to the shared summary collections.
		for (Application application : cacheInstance.getDeploymentTasks().getApplications().getApplication()) {
			// Checking for UPDATE Operation Mode
			if ("UPDATE".equalsIgnoreCase(cacheInstance.getDcEnvironment().getOperationMode()) && application.getInstall() != null && application.getInstall().getFeatures() != null && !application.getInstall().getFeatures().getFeature().isEmpty()) {
				for(Feature feature : application.getInstall().getFeatures().getFeature()) {
					getFeaturesToBeInstalled().add(feature.getFeatureId());
				}
				LOGGER.info("Features being newly installed: " + getFeaturesToBeInstalled());
			}
			/**
			 * Populates the summary data for Operation, target releases
			 * source releases, components deployed by type (INSTALL,
			 * UPDATE, MAINTENANCE)
			 */
			executionSummary.getTargetReleases()
			.add(application.getName() + " " + application.getVersion());
			if (application.getInstall() != null
					&& application.getInstall().getComponents() != null &&
					!application.getInstall().getComponents().getComponent().isEmpty()) {
				executionSummary.getDeployType().add("install".toUpperCase());
				for (Component component : application.getInstall().getComponents().getComponent()) {
					executionSummary.getDeployedComponentDisplayNamesMap().
					put(component.getName(), component.getDisplayName());
					executionSummary.getDeployedComponentNames().add(component.getName());
					if (component.isInstalled()) {
			    		// Every installed component must be present among the scanned media
			    		// components; otherwise getFeatureArtifacts throws a NullPointerException.
			    		final com.siemens.deploymentcenter.model.scanner.jaxb.Component componentFromMedia =
			    				mediaScanner.getScannedComponents().get(component.getName());
			    		//Null check for the list of supported types
			    		if (componentFromMedia.getFeatureArtifacts() != null) {
							for (final SupportedType supportedType : componentFromMedia.getFeatureArtifacts().getSupportedType()) {
								installedSupportedArtifact.add(supportedType.getValue());
							}
    		    		}
			    	}
				}
			}

			if (application.getUpdate() != null &&
					application.getUpdate().getComponents() != null &&
					!application.getUpdate().getComponents().getComponent().isEmpty()) {
				executionSummary.getDeployType().add("UPDATE");
				executionSummary.getSourceReleases().
				add(String.join(" ", application.getName(),
						getApplicationSourceVersion(String.join("|", 
								application.getName(), application.getVersion()))));
				for (Component component : application.getUpdate().getComponents().getComponent()) {
					executionSummary.getDeployedComponentDisplayNamesMap().
					put(component.getName(), component.getDisplayName());
					executionSummary.getDeployedComponentNames().add(component.getName());
					if (component.isInstalled()) {
						getAlreadyInstalledComponents().add(component.getName());
			    		final com.siemens.deploymentcenter.model.scanner.jaxb.Component componentFromMedia =
			    			mediaScanner.getScannedComponents().get(component.getName());
			    		//Null check for the list of supported types
			    		if (componentFromMedia.getFeatureArtifacts() != null) {
			    			
				    		for (final SupportedType supportedType : componentFromMedia.getFeatureArtifacts().getSupportedType()) {
				    			LOGGER.debug("[UPDATE] - Adding " + supportedType + " to the list of already installed artifact types for component " + componentFromMedia.getName() + " | " + component.getName());
								installedSupportedArtifact.add(supportedType.getValue());
							}
    		    		}
					}
				}
			}
			if (application.getMaintenance() != null &&
					application.getMaintenance().getComponents() != null &&
					!application.getMaintenance().getComponents().getComponent().isEmpty()) {
				executionSummary.getDeployType().add("maintenance".toUpperCase());
				for (Component component : application.getMaintenance().getComponents().getComponent()) {
					executionSummary.getDeployedComponentDisplayNamesMap().
					put(component.getName(), component.getDisplayName());
					executionSummary.getDeployedComponentNames().add(component.getName());
					if (component.isInstalled()) {
						getAlreadyInstalledComponents().add(component.getName());
			    		final com.siemens.deploymentcenter.model.scanner.jaxb.Component componentFromMedia =
			    			mediaScanner.getScannedComponents().get(component.getName());
			    		//Null check for the list of supported types
			    		if (componentFromMedia.getFeatureArtifacts() != null) {
				    		for (final SupportedType supportedType : componentFromMedia.getFeatureArtifacts().getSupportedType()) {
				    			LOGGER.info("[MAINTENANCE] - Adding " + supportedType + " to the list of already installed artifact types for component " + componentFromMedia.getName() + " | " + component.getName());
								installedSupportedArtifact.add(supportedType.getValue());
							}
    		    		}
			    	}
				}
			}
		}


		LOGGER.debug("Artifact Filtering Disabled list : " +
				getArtifactFilteringDisabledList(artifactProcessor.getArtifactMapWithFilteringDisabled()));
		// set total component count for execution summary
		executionSummary.setTotalComponents(executionSummary.getDeployedComponentNames().size());
		//get guids from properties for which skipIfNotExists attribute needs to be applied for failsafe
		final String guidsFromPropertiesToSkip = cacheInstance.getDeployerProperties().getProperty(SKIP_IF_NOTEXISTS_GUIDS);

		// The property is a comma-separated list of GUIDs, each entry trimmed. Repeated calls
		// append duplicates.
		if (guidsFromPropertiesToSkip != null && !guidsFromPropertiesToSkip.trim().isEmpty())
			getGuidsToSkipIfBinariesDonotExists().addAll(Arrays.stream(guidsFromPropertiesToSkip.split(",")).map(String::trim).collect(Collectors.toList()));
		final String operationMode = cacheInstance.getDcEnvironment().getOperationMode();
		// Impacted artifact types are computed for every mode except UPDATE.
		if (!"UPDATE".equalsIgnoreCase(operationMode)) {
			// Process impacted artifact types of package involved in an operation
			LOGGER.debug("Processing impacted Artifact Types");
			artifactProcessor.populatePackageImpactedArtifactTypes(deploymentActions);
		}

		/**
		 * get whether multipath installation exist or not.
		 */
		final boolean isMultiPathInstallation = deploymentActionModifier.isMultiPathInstallation(properties, 
				deploymentActions, mediaScanner.getScannedComponents());

		/**
		 * Incase of upgrade populate artifactType vs old installation path
		 */
		boolean isOperationUpgrade = false;
		// For UPGRADE, old installation paths are collected first, because the per-artifact loop
		// below reads them.
		if ("UPGRADE".equalsIgnoreCase(operationMode)) {
			isOperationUpgrade = true;
			// Filing Component/Artifact Type installation Path under common map of deploymentActionModifier 
			deploymentActionModifier.setOldInstallationPath(deploymentActions,
					properties, mediaScanner.getScannedComponents());
		}
		//Map to hold global artifact type install path set
		final Map<String, String> componentGlobalArtifactTypeInstallPath = new HashMap<>();

		//Create directory for logs
		if (!cacheInstance.getComponentInstallationPathMap().isEmpty())
			cacheInstance.getComponentInstallationPathMap().entrySet().forEach(entry -> createLogDirectory(entry.getValue()));
		else
			createLogDirectory(cacheInstance.getTcRootPath());


		for (final Package packaze : deploymentActions) {
			final List<String> listArtifactTypes = new ArrayList<>();
			final List<String> listEmptyArtifactTypes = new ArrayList<>();
			final boolean isPackageOfTypeComponent = cacheInstance.getComponentInstallationPathMap().keySet().
					stream().anyMatch(component -> component.equals(packaze.getGuid()));

			for (final Artifact artifact : packaze.getArtifact()) {
				//Put the artifact GUID to packageGUID mapping to cache instance.
				cacheInstance.getArtifactGuidToPkgIdMap().put(artifact.getGuid(), packaze.getPackageId());
				List<String> installationPaths = new ArrayList<>();
				String oldInstallationPath = "";
				//Get installScope of scanned Artifact
				final Scope artifactInstallScope = (mediaScanner.getScannedArtifactTypes().get(artifact.getArtifactType()) != null) 
						? mediaScanner.getScannedArtifactTypes().get(artifact.getArtifactType()).getInstallScope() : Scope.GLOBAL;
				//Set the install scope to artifact
				artifact.setInstallScope(artifactInstallScope);
				if (isPackageOfTypeComponent) {
					// in case of component type always put component installation path as we need log in component log directory only as there can be
					// different set of supported types will be be installed together.
					final String componentInstallationPath = cacheInstance.getComponentInstallationPathMap().get(packaze.getGuid());
					installationPaths.add(componentInstallationPath);
					if (isOperationUpgrade) { // set old install path in case upgrade
						oldInstallationPath = deploymentActionModifier.
								getComponentOldInstallationPathMap().get(packaze.getGuid());
					}
					//Set the artifact guids as values to supported artifacts input path to installation path map
					if (cacheInstance.getInstallationPathToSupportedArtifactsGuidMap().get(componentInstallationPath) != null) {
						cacheInstance.getInstallationPathToSupportedArtifactsGuidMap().get(componentInstallationPath).add(artifact.getGuid());
					} else {
						cacheInstance.getInstallationPathToSupportedArtifactsGuidMap().put(componentInstallationPath, 
								new HashSet<String>(Arrays.asList(artifact.getGuid())));
					}
				} else {
					// put the installation path for specific artifact in case it is local or set the component installation path that is already set for global
					final Set<String> artifactTypeInstallationPaths = deploymentActionModifier.getArtifactTypeToInstallationPathMap().get(artifact.getArtifactType());
					if (artifactTypeInstallationPaths != null) {
						if (Scope.LOCAL == artifactInstallScope) {
							installationPaths.addAll(artifactTypeInstallationPaths);
						} else {	// in case to put component installation path if it is the first artifact type of rhat component otherwise do not put.
							// This takes the path recorded by an earlier component package in
							// componentGlobalArtifactTypeInstallPath. Its result depends on the order of
							// deploymentActions, which is the dependency-sorted order.
							installationPaths.add(componentGlobalArtifactTypeInstallPath.get(artifact.getArtifactType()));
						}
					}
					if (isOperationUpgrade) {
						oldInstallationPath = deploymentActionModifier.getArtifactTypeToOldInstallationPathMap().get(artifact.getArtifactType());
					}
				}

				//Process operation for duplication artifact in case of standalone packages
				if (processedArtifactGuidMap.containsKey(operationType)) {
					final String displayName = packaze.getDisplayName().getValue();
					if (artifactProcessor.isDuplicateStandaloneArtifactTobeSkipped(processedArtifactGuidMap.get(operationType), artifact, displayName, operationType, installationPaths.size() > 0? installationPaths.get(0): ""))
						continue;
				}
				//Process operation for artifact in artifactLookup table like the one with multi 
				//copy conditions
				if (!artifactProcessor.isArtifactEligibleForDeployment(artifact, packaze.getDisplayName().getValue(), operationType))
					continue;
				boolean artifactToProcess = false;
				/**
				 * Whether the artifact is absent from the completed, failed and pending
				 * artifacts of the previous run.
				 */
				boolean isArtifactFromFreshlySelectedFeature = false;
				com.siemens.deploymentcenter.model.deployer.jaxb.Artifact executionTrackerArtifact
				= new com.siemens.deploymentcenter.model.deployer.jaxb.Artifact();
				Targets executionTrackerTargets = new Targets();
				// A null operation means the clubbed queue. Each package's own operation then
				// comes from the map filled in preProcessClubbedOperation, and a package missing
				// from that map causes a NullPointerException here.
				if (deploymentOperation == null)
					dcOperation = deploymentActionVsOperationTypeMap.get(packaze.getPackageId()).toString();
				else
					dcOperation = deploymentOperation.value();
				
				/**
				 * Process artifacts only if they are eligible to be deployed for a particular operation type. The eligibility of an 
				 * artifact is computed by invoking scanner.
				 */
				if (artifactTypesToDeploy.contains(artifact.getArtifactType())) {
					final String artifactDisplayName = packaze.getDisplayName().getValue();
							// This key has the form "artifactType|guid|displayName|operation", for
							// example "webArtifact|g1|Web Tier|INSTALL". It must match the keys
							// written by the status parser and the not-executed map.
							final String artifactSearchKey = artifact.getArtifactType() + "|" + artifact.getGuid()
							+ "|" + artifactDisplayName + "|" + dcOperation;

							// On resume, an artifact missing from all previous-run lists counts as
							// coming from a newly selected feature. The resume processor then
							// decides whether it runs again.
							if (cacheInstance.isDeploymentResumedOnFailure()) {
								isArtifactFromFreshlySelectedFeature = isArtifactFromNewFeature(artifactSearchKey,
										parserInstance);

								artifactToProcess = resumeProcessor.
										isArtifactToBeReexecuted(artifact, packaze, artifactSearchKey,
												artifactDisplayName, isArtifactFromFreshlySelectedFeature);
							} else {
								artifactToProcess = true;
							}
							/**
							 * Do not process/deploy supported artifacts for already installed packages.
							 * This check needs to be bypassed for standalone packages as there is no intermediate component.
							 */
							
							if (installedSupportedArtifact.contains(artifact.getArtifactType()) && 
									packaze.getInstalled() && null == deploymentOperation) {
								artifactToProcess = false;
								LOGGER.info("For Package " + packaze.getDisplayName().getValue()
										+ " marking artifact " + artifact.getArtifactType() 
										+ " artifactToProcess as " + artifactToProcess);
							}
							// The first GLOBAL artifact of a component records its path. Later
							// non-component artifacts of the same type reuse it through
							// componentGlobalArtifactTypeInstallPath.get. That lookup
							// returns null when no component has recorded the type yet, which adds
							// a null path that the loop over installationPaths skips when caching
							// but still passes to processTargetForExecution.
							if (isPackageOfTypeComponent && Scope.GLOBAL == artifact.getInstallScope()) {
								componentGlobalArtifactTypeInstallPath.put(artifact.getArtifactType(), installationPaths.get(0));
							}
							if (artifactToProcess) {
								/**
								 * Fetch the set of targets that are enqueued to be executed.
								 */
								final List<Target> deploymentTargets = 
										mediaScanner.getDeploymentTargetsForArtifact(artifact, (deploymentOperation == null) ? 
												deploymentActionVsOperationTypeMap.get(packaze.getPackageId()) : deploymentOperation);
								/**
								 * Fetch any parent package involved in execution.
								 */
								final Map<String, Package> parentPackageMap = mediaScanner.getParentPackages();
								final Package parentPackage = parentPackageMap.get(packaze.getGuid());
								List<Target> parentDeploymentTargets = null;
								if (parentPackage != null) {
									LOGGER.info("Adding parent package " + parentPackage.getPackageId() 
									+ "|" + parentPackage.getGuid());
									for (final Artifact pArtifact : parentPackage.getArtifact()) {
										if (pArtifact.getArtifactType().equalsIgnoreCase(artifact.getArtifactType())) {
											parentDeploymentTargets = mediaScanner.getDeploymentTargetsForArtifact(pArtifact, 
													(deploymentOperation == null) ? deploymentActionVsOperationTypeMap.get(packaze.getPackageId()) : deploymentOperation);
											LOGGER.info("Added targets " + parentDeploymentTargets + " to parent package");
											break;
										}
									}

								} else {

									LOGGER.warn("No parent package found for " + packaze.getPackageId() + "|"
											+ packaze.getGuid());
								}

								//Fetch the parent kit execution sequence from the deployer properties
								final String parentExecutionSequence = (String)cacheInstance.getDeployerProperties().get("PARENT_KIT_EXECUTION_SEQUENCE");

								final List<String> parentKitExecutionSequence;
								if (parentExecutionSequence != null && !parentExecutionSequence.trim().isEmpty())
									parentKitExecutionSequence = Arrays.stream(parentExecutionSequence.trim()
											.split("\\,")).map(String::trim).collect(Collectors.toList());
								else {
									parentKitExecutionSequence = null;
									LOGGER.info("No execution sequence is defined for parent kit in deployer.properties. Skipping any parent processing.");
								}

								// build executor object per batch list of packages
								final AntExecutorObject antExecutorObject = new AntExecutorObject(packaze.getGuid(),
										packaze.getDisplayName().getValue(), dcOperation, artifact.getArtifactType());

								// The list is reused for each artifact. It is cleared here, and
								// its size after the target loop is written to the
								// artifact-vs-target map (cacheInstance.getArtifactVsTargetMap()).
								targetListsToExecute.clear();


								for (final Target target : deploymentTargets) {
									boolean targetToProcess = false;

									if (!target.getActions().isEmpty()) {
										// In diagnostic-only mode just these two targets run, and
										// resume tracking is ignored for them.
										if (cacheInstance.isDiagnosticChecksOnly()) {
											if ("diagnosticChecks".equalsIgnoreCase
													(target.getName()) || "analyseDiagnosticChecks"
													.equalsIgnoreCase(target.getName())) {
												targetToProcess = true;
											}
										} else {
											if (cacheInstance.isDeploymentResumedOnFailure()) {
												targetToProcess = resumeProcessor.isTargetToBeReexecuted
														(artifact, target, artifactDisplayName, packaze,
																artifactSearchKey, isArtifactFromFreshlySelectedFeature, dcOperation);
											} else {
												targetToProcess = true;
											}
										}

										if (targetToProcess) {
											// Any one target passing the filter marks the whole
											// queue as valid. This feeds
											// validDeploymentOperationCount, which process()
											// checks before scheduling.
											containsValidDeploymentAction = true;
											ExecutionMetricsBuilder.getInstance().buildMetrcisForTarget(target, artifact, packaze);
											//Add this package Id to the map with cannonical path as key
											/**
											 * This map is used to track the set of packages that are impacted by an operation, which in turn has to be passed as ANT property.
											 * This ant property is used to delete files recursively in pre-installation actions of foundation.
											 */
											for (final String installationPath : installationPaths) {
												if (DCStringUtils.isNotNullOrEmpty(installationPath)) {
													try {
														// The canonical form is used as the key so that
														// different spellings of the same directory group
														// their package GUIDs together. An IOException only
														// logs a warning, and the target is still processed.
														final String cannonicalPath = Paths.get(installationPath).toFile().getCanonicalPath();
														if(!cacheInstance.getInstallationPathToPackageGuidListMap().containsKey(cannonicalPath))
															cacheInstance.getInstallationPathToPackageGuidListMap().put(cannonicalPath, new ArrayList<>());
														cacheInstance.getInstallationPathToPackageGuidListMap().get(cannonicalPath).add(packaze.getGuid());
													} catch (IOException ex) {
														LOGGER.warn("Failed to push cannonical path for " + installationPath 
																+ " to cacheInstance, reason: [" + ex.getLocalizedMessage() + "]");
													}
												}
												processTargetForExecution(antProperties, dcOperation, targetListsToExecute,
														isMultiPathInstallation, packaze, artifact, executionTrackerTargets,
														parentPackageMap, parentDeploymentTargets, parentKitExecutionSequence,
														installationPath, 
														("UPDATE".equalsIgnoreCase(operationMode)) 
														? installationPath : oldInstallationPath, antExecutorObject	, target, installedSupportedArtifact);
											}
										} else {
											LOGGER.info("Target " + target.getName()
											+ " for Artifact " + artifactSearchKey
											+ " to be skipped for deployment, reason: "
											+ "(executed during last run.)");
										}
									} else {
										LOGGER.info("Target " + target.getName()
										+ " for Artifact " + artifactSearchKey
										+ " to be skipped for deployment, reason: "
										+ "(has no valid deployment action.) ");
									}
								}

								/**
								 * Execution queue should not contain any entry for
								 * artifacts for which no valid target exists.
								 */
								if (!targetListsToExecute.isEmpty()) {

									queue.add(antExecutorObject);
									listArtifactTypes
									.add(artifactDisplayName + "|"
											+ artifact.getArtifactType()
											+ "|"
											+ "In Progress");
									executionTrackerArtifact.
									setArtifactId(packaze.getPackageAutoId()); 
									executionTrackerArtifact.setArtifactGuid(artifact.getGuid());
									executionTrackerArtifact.setArtifactType(artifact.getArtifactType());
									executionTrackerArtifact.setDisplayName(artifactDisplayName);
									executionTrackerArtifact.setTargets(executionTrackerTargets);
									executionTrackerArtifact.setOperationType(dcOperation);
									cacheInstance.getNotExecutedArtifactMap().
									put(String.join("|", artifact.getArtifactType(),
											artifact.getGuid(), artifactDisplayName, dcOperation),
											executionTrackerArtifact);
									/**
									 * Add the eligible artifact and package GUID to the map so 
									 * that changes made to artifacts' files can be computed at 
									 * runtime.
									 */
									cacheInstance.getArtifactToBeDeployed().add(artifact.getGuid());
									cacheInstance.getArtifactToBeDeployed().add(packaze.getGuid());
									//Put the artifact and GUID mapping to cache instance
									cacheInstance.getArtifactGuidToPkgIdMap()
									.put(artifact.getGuid(), packaze.getPackageId());
									cacheInstance.getArtifactGuidToArtifactTypeMap()
									.put(artifact.getGuid(), artifact.getArtifactType());

								} else {
									listEmptyArtifactTypes.add(((artifact.getDisplayName() != null)
											? artifact.getDisplayName() : packaze.getDisplayName().getValue()) + "|" + artifact.getArtifactType());
								}
								cacheInstance.getArtifactVsTargetMap().put(String.join("|",
										artifact.getArtifactType(), artifact.getGuid(), artifactDisplayName, dcOperation), 
										targetListsToExecute.size());
							} else {
								// Artifacts skipped on resume are recorded as already successful
								// so that status reporting still lists them.
								addArtifactSuccessEntryToCache(listArtifactTypes, artifact,
										artifactDisplayName, parserInstance, packaze.getPackageAutoId());
							}
				}
				// The GUID is recorded even when the artifact type is not deployable or nothing
				// was queued, so later duplicate checks still see it.
				if (!processedArtifactGuidMap.containsKey(operationType))
					processedArtifactGuidMap.put(operationType, new ArrayList<String>());
				processedArtifactGuidMap.get(operationType).add(artifact.getGuid());
				// add the installationPaths to cache for specific artifact. 
				if (installationPaths != null && !installationPaths.isEmpty()) {
					if (null == cacheInstance.getArtifactGuidToInstallationPathMap().get(artifact.getGuid())) { // add artifact guid to installation path map
						cacheInstance.getArtifactGuidToInstallationPathMap().put(artifact.getGuid(), new HashSet<>());
					}
					cacheInstance.getArtifactGuidToInstallationPathMap().get(artifact.getGuid()).addAll(installationPaths);
				}
			}
			addEligibleArtifactEntriesToCache(operationType, packaze, listArtifactTypes,
					listEmptyArtifactTypes);
			// add package guid to the component installation path map , so that package is considered to be a part of component installation while processing changes for a specific package.
			if (isPackageOfTypeComponent) {	// in case package is of type component
				// A component package maps to exactly its component installation path.
				cacheInstance.getArtifactGuidToInstallationPathMap().put(packaze.getGuid(), 
						new HashSet<>(Arrays.asList(cacheInstance.getComponentInstallationPathMap().get(packaze.getGuid()))));
			} else { // in case package is fo some other type
				
				final List<String> artifactsList = cacheInstance.getArtifactsForPkgMap().get(packaze.getPackageAutoId());
				if (artifactsList != null && !artifactsList.isEmpty()) {
					final Set<String> installationPathSet = new HashSet<>();
					artifactsList.forEach((artifact) -> {
						// Entries in the package artifact list have the form
						// "displayName|artifactType|status", as built in buildAntExecutorQueue, so
						// index 1 is the artifact type. For example, "Web Tier|webArtifact|In
						// Progress" gives "webArtifact". An entry without a '|' throws
						// ArrayIndexOutOfBoundsException.
						final Set<String> installationPaths = deploymentActionModifier.getArtifactTypeToInstallationPathMap().get(artifact.split("\\|")[1]);
						if (installationPaths != null && !installationPaths.isEmpty()) {
							installationPathSet.addAll(installationPaths);
						}
					});
					cacheInstance.getArtifactGuidToInstallationPathMap().put(packaze.getGuid(), installationPathSet);
				}
			}	
		}
		// The count rises at most once per queue, no matter how many targets were enqueued.
		if (containsValidDeploymentAction)
			validDeploymentOperationCount++;
		//Log artifact input before scheduling for execution
		artifactProcessor.logArtifactExecutionInfo(dcOperation);

		LOGGER.exit(method, void.class);

		return queue;
	}

	/**
	 * @param artifactFilteredDisabledMap
	 * @return
	 */
	private String getArtifactFilteringDisabledList(
			Map<String, List<String>> artifactFilteredDisabledMap) {
		StringBuilder stringBuilder = new StringBuilder();
		artifactFilteredDisabledMap.entrySet().forEach(entry ->
		{
			stringBuilder.append(entry.getKey() + ":" + entry.getValue());
		});
		return stringBuilder.toString();
	}

	/**
	 * Process the target for execution on the installation path provided.
	 * @param antProperties
	 * @param dcOperation
	 * @param targetListsToExecute
	 * @param isMultiPathInstallation
	 * @param packaze
	 * @param artifact
	 * @param executionTrackerTargets
	 * @param parentPackageMap
	 * @param parentDeploymentTargets
	 * @param parentKitExecutionSequence
	 * @param installationPath
	 * @param target
	 */

	private void processTargetForExecution(final String antProperties, final String dcOperation, final List<String> targetListsToExecute,
			final boolean isMultiPathInstallation, final Package packaze, final Artifact artifact, final Targets executionTrackerTargets,
			final Map<String, Package> parentPackageMap, final List<Target> parentDeploymentTargets, final List<String> parentKitExecutionSequence, final String installationPath,
			final String oldInstallationPath, final AntExecutorObject antExecutorObject, final Target target, final Set<String> installedSupportedArtifact) {
		Target parentDeploymentTarget = null;

		/**
		 * Activate parent target execution incase it maps to the current
		 * target, scheduled for execution.
		 */
		// If artifacts are already installed then skip it.
		if ("UPDATE".equalsIgnoreCase(cacheInstance.getDcEnvironment().getOperationMode()) && installedSupportedArtifact.contains(artifact.getArtifactType()) && !getFeaturesToBeInstalled().contains(packaze.getPackageId())) {
			LOGGER.info("Ignoring parent target " + target.getName() + " for artifact " + artifact.getArtifactType() + " as it maps to an already installed artifact for package: " +  packaze.getPackageId() 
			+ ", operation: [UPDATE]");
		} else if (parentDeploymentTargets != null && parentKitExecutionSequence != null
				&& parentKitExecutionSequence.contains(target.getName())) {
			// The parent target is matched by name, case-insensitively, and only if the name
			// appears in the configured parent execution sequence.
			for (final Target parentTarget : parentDeploymentTargets) {
				if (parentTarget.getName().equalsIgnoreCase(target.getName())) {
					LOGGER.debug("Activated parent target " + target.getName()
					+ "'s execution for artifact: "
					+ artifact.getArtifactType()
					+ " for package: "
					+ packaze.getPackageId());
					parentDeploymentTarget = parentTarget;
					break;
				}
			}
		}
		/*
		 * BMIDE templates artifacts get the ANT properties with an empty
		 * Selected_Softwares value.
		 */
		String aggregatedActions = null;
		// This artifact type gets the property block whose Selected_Softwares value is empty. All
		// other types get the full list.
		if ("fnd0_bmideTemplatesArtifact".equalsIgnoreCase(artifact.getArtifactType())) {
			LOGGER.debug("Injecting empty Selected_Softwares in case of BMIDE tmeplates artifact to fix defect LCS-121149.");
			aggregatedActions = getAggregatedActions(artifact, target, parentDeploymentTarget,
					propertiesWithEmptySelectedSoftwareList, parentPackageMap, isMultiPathInstallation, installationPath, oldInstallationPath);
		} else {
			LOGGER.debug("Injecting normal value for Selected_Softwares in case of artifacts other than BMIDE tmeplates.");
			aggregatedActions = getAggregatedActions(artifact, target, parentDeploymentTarget,
					antProperties, parentPackageMap, isMultiPathInstallation, installationPath, oldInstallationPath);
		}

		// The wrapper is named by the package's display name, as are the tracker entries, the
		// metrics steps and the null-package list that tells components from features.
		final DCAntWrapperObject antWrapperObject = new DCAntWrapperObject(artifact.getGuid(),
				packaze.getDisplayName().getValue(),
						target.getName(), aggregatedActions, artifact.getArtifactType(),
						packaze.getPackageAutoId(), dcOperation);
		// Targets keep insertion order per name. Several paths or artifacts using the same target
		// name add wrappers to the same list.
		if (!antExecutorObject.getTargetActionMap().containsKey(target.getName()))
			antExecutorObject.getTargetActionMap().put(target.getName(),
					new ArrayList<DCAntWrapperObject>());
		antExecutorObject.getTargetActionMap().get(target.getName())
		.add(antWrapperObject);
		targetListsToExecute.add(target.getName());

		final com.siemens.deploymentcenter.model.deployer.jaxb.Target newExecutionTrackerTarget
		= new com.siemens.deploymentcenter.model.deployer.jaxb.Target();
		newExecutionTrackerTarget.setName(target.getName());
		executionTrackerTargets.getTarget().add(newExecutionTrackerTarget);
	}

	/**
	 * @param operationType
	 * @param packaze
	 * @param listArtifactTypes
	 * @param listEmptyArtifactTypes
	 */
	private void addEligibleArtifactEntriesToCache(final String operationType, final Package packaze, final List<String> listArtifactTypes,
			final List<String> listEmptyArtifactTypes) {
		// Packages in the null-package list are tracked as components, all others as features. The
		// REST status request reads these two maps separately.
		if (cacheInstance.getNullPackageList().contains(packaze.getDisplayName().getValue())) {
			if (!listArtifactTypes.isEmpty()) {
				LOGGER.debug("Added " + listArtifactTypes.size() + " artifacts  for "
						+ packaze.getDisplayName().getValue() + " for " + operationType);
				if (!cacheInstance.getArtifactsForComponentsMap().containsKey(packaze.getPackageAutoId()))
					cacheInstance.getArtifactsForComponentsMap().put(packaze.getPackageAutoId(),
							new ArrayList<String>());
				cacheInstance.getArtifactsForComponentsMap().get(packaze.getPackageAutoId())
				.addAll(listArtifactTypes);
			}
			if (!listEmptyArtifactTypes.isEmpty()) {
				if (!cacheInstance.getEmptyArtifactsForComponentsMap().
						containsKey(packaze.getPackageAutoId()))
					cacheInstance.getEmptyArtifactsForComponentsMap().
					put(packaze.getPackageAutoId(), new ArrayList<String>());
				cacheInstance.getEmptyArtifactsForComponentsMap().get(packaze.getPackageAutoId())
				.addAll(listEmptyArtifactTypes);
			}
		} else {
			if (!listArtifactTypes.isEmpty()) {
				if (!cacheInstance.getArtifactsForPkgMap().containsKey(packaze.getPackageAutoId()))
					cacheInstance.getArtifactsForPkgMap().put(packaze.getPackageAutoId(), new ArrayList<String>());
				cacheInstance.getArtifactsForPkgMap().get(packaze.getPackageAutoId()).addAll(listArtifactTypes);
			}
			if (!listEmptyArtifactTypes.isEmpty()) {
				if (!cacheInstance.getEmptyArtifactsForPackagesMap().containsKey(packaze.getPackageAutoId()))
					cacheInstance.getEmptyArtifactsForPackagesMap().put(packaze.getPackageAutoId(),
							new ArrayList<String>());
				cacheInstance.getEmptyArtifactsForPackagesMap()
				.get(packaze.getPackageAutoId()).addAll(listEmptyArtifactTypes);
			}
		}
	}

	/**
	 * @param applicationIdentifier
	 * @return
	 */
	private String getApplicationSourceVersion(final String applicationIdentifier) {
		String sourceVersion = null;
		// The source version is looked up from the environment configuration, matching
		// "name|version" case-insensitively. It is null when no application matches.
		final Optional<Application> fetchedApplication = dcEnvironment.
				getApplications().getApplication().stream()
				.filter(application -> applicationIdentifier
						.equalsIgnoreCase(String.join("|", application.
								getName(), application.getVersion())))
				.findAny();
		if (fetchedApplication != null && fetchedApplication.isPresent())
			sourceVersion = fetchedApplication.get().getSourceVersion();
		return sourceVersion;
	}
	/**
	 * Returns true if artifact is recently added for update operation
	 * @param artifactSearchKey
	 * @param parserInstance
	 * @return
	 */
	private boolean isArtifactFromNewFeature(final String artifactSearchKey,
			final DeploymentTrackerStatusParser parserInstance) {
		// An artifact counts as new only when it is missing from the completed, failed and pending
		// lists of the previous run.
		return !parserInstance.getCompletedArtifacts().contains(artifactSearchKey)
				&& !parserInstance.getFailedArtifacts().contains(artifactSearchKey)
				&& !parserInstance.getPendingArtifacts().contains(artifactSearchKey);
	}

	/**
	 * @param artifact
	 * @param target
	 * @param parentDeploymentTarget
	 * @param antProperties
	 * @param parentPackageMap
	 * @param isMultiPathInstallation
	 * @param installationPath
	 * @param oldInstallationPath
	 * @return
	 * @throws DeploymentCenterScannerException
	 */
	private String getAggregatedActions(final Artifact artifact, final Target target,
			final Target parentDeploymentTarget, String antProperties, final Map<String, 
			Package> parentPackageMap,
			final boolean isMultiPathInstallation, final String installationPath,
			final String oldInstallationPath)
					throws DeploymentCenterScannerException {
		final String method = "getAggregatedActions()";
		LOGGER.entry(method, target);
		final StringBuilder aggregatedActions = new StringBuilder();
		// For multi-path installs, the property block is rewritten per installation path before
		// any actions are appended, so the properties always come first.
		if (isMultiPathInstallation) {
			antProperties = deploymentActionModifier.getModifiedTargetAntProperties(antProperties, properties, installationPath,
					oldInstallationPath, isMultiPathInstallation);
		}
		aggregatedActions.append(antProperties);
		// These patterns mark where inserted attributes go: after the dest attribute for unzip and
		// after the file attribute for copy.
		final Pattern inputPattern = Pattern.compile("dest.*\"");
		final Pattern copyPattern = Pattern.compile("file.*\"");

		if (parentDeploymentTarget != null) {
			/**
			 * Fetch parent target specific actions.
			 */
			String parentDeploymentAction = getDeploymentActionsAsString(parentDeploymentTarget);
			/**
			 * Inject Teamcenter_Foundation_Parent_path property for parent kit and modify overwrite attribute of unzip action.
			 */
			parentDeploymentAction = parentDeploymentAction.replace("Teamcenter_Foundation_path", "Teamcenter_Foundation_Parent_path");
			// The lazy ".*?e\"" stops at the first e" after the attribute name, so
			// overwrite="true" and overwrite="false" both become overwrite="false". The parent kit
			// thus never overwrites files from the child.
			parentDeploymentAction = parentDeploymentAction.replaceAll("overwrite.*?e\"", "overwrite=\"false\"");
			parentDeploymentAction = parentDeploymentAction.replaceAll("force.*?e\"", "force=\"false\"");
			// Splitting on '>' gives tag fragments with the closing bracket removed. An unzip tag
			// that has no overwrite attribute gets one inserted after its dest attribute.
			String[] tokenizedActions = parentDeploymentAction.split(">");
			for (String token : tokenizedActions) {
				LOGGER.debug("Retrieved token : " + token.trim());
				if (token.trim().startsWith("<unzip") && !token.contains("overwrite")) {
					parentDeploymentAction = getUpdatedActionsOnTokens(inputPattern,
							parentDeploymentAction, token, "overwrite=\"false\"");
				}
			}
			/**
			 * If the artifact is listed in the guidsToSkipIfBinariesDonotExists, then inject skipIfNotexists
			 * attribute on unzip action for parent target.
			 */
			if (getGuidsToSkipIfBinariesDonotExists().contains(artifact.getGuid())) {
				parentDeploymentAction = addFailSafeUnzipAttribute(inputPattern, copyPattern,
						parentDeploymentAction, "Teamcenter_Foundation_Parent_path");
			}
			aggregatedActions.append(parentDeploymentAction);
		}
		/**
		 * Get target specific actions for executing target.
		 */
		String deployActions = getDeploymentActionsAsString(target);

		/**
		 * Inject failsafe attributes when parent packages exist, otherwise inject skipIfNotExists
		 * attribute if the artifact is listed in guidsToSkipIfBinariesDonotExists
		 */
		if (!parentPackageMap.isEmpty()) {
			deployActions = addFailSafeUnzipAttribute(inputPattern, copyPattern, deployActions,
					"Teamcenter_Foundation_path");
			/**
			 * Inject failonerror attribute on copy action.
			 */
			deployActions = addFailSafeCopyAttribute(inputPattern, copyPattern, deployActions,
					"Teamcenter_Foundation_path");
		} else if (getGuidsToSkipIfBinariesDonotExists().contains(artifact.getGuid())) {
			deployActions = addFailSafeUnzipAttribute(inputPattern, copyPattern, deployActions,
					"Teamcenter_Foundation_path");
			LOGGER.debug("Added failsafe unzip attribute to artifact GUID : " + artifact.getGuid());
		}
		aggregatedActions.append(deployActions);
		LOGGER.exit(method, deployActions);

		return aggregatedActions.toString().trim();
	}

	/**
	 * @param inputPattern
	 * @param copyPattern
	 * @param deployActions
	 * @param path
	 * @return
	 */
	private String addFailSafeUnzipAttribute(final Pattern inputPattern, final Pattern copyPattern,
			String deployActions, final String path) {
		final String[] tokenizedActions = deployActions.split(">");
		for (String token : tokenizedActions) {

			LOGGER.debug("Retrieved token : " + token.trim());

			if (token.trim().contains(path)
					&& token.trim().startsWith("<unzip")) {
				deployActions = getUpdatedActionsOnTokens(inputPattern,
						deployActions, token, "skipIfNotExists=\"true\"");
			}
		}
		return deployActions;
	}

	/**
	 * @param inputPattern
	 * @param copyPattern
	 * @param deployActions
	 * @param path
	 * @return
	 */
	private String addFailSafeCopyAttribute(final Pattern inputPattern, final Pattern copyPattern,
			String deployActions, final String path) {
		final String[] tokenizedActions = deployActions.split(">");
		for (String token : tokenizedActions) {

			LOGGER.debug("Retrieved token : " + token.trim());

			if (token.trim().contains(path)
					&& token.trim().startsWith("<copy")) {
				deployActions = getUpdatedActionsOnTokens(copyPattern, deployActions, token,
						"failonerror=\"false\"");
			}
		}
		return deployActions;
	}

	/**
	 * @param inputPattern
	 * @param deployActions
	 * @param token
	 * @param replaceWith
	 * @return
	 */
	private String getUpdatedActionsOnTokens(final Pattern inputPattern,
			String deployActions, final String token, final String replaceWith) {
		// The inserted text goes right after the first match, which runs from "dest" (or "file")
		// to the last quote in the token because ".*" is greedy. For example, <unzip src="a"
		// dest="b" becomes <unzip src="a" dest="b" overwrite="false". A token without a match
		// leaves the actions unchanged.
		String substr = "";
		final Matcher match = inputPattern.matcher(token);
		if (match.find()) {
			String matchResult = match.group();
			substr = String.join(" ", matchResult, replaceWith);
			String resultString = token.replace(matchResult,
					substr);
			// This replaces every occurrence of the token text in the whole action string, not
			// just the current one.
			deployActions = deployActions.replace(token, resultString);
			LOGGER.info("Replaced : " + matchResult + " with " + resultString);
		}
		return deployActions;
	}
	/**
	 * Returns deployment actions for a given target
	 * 
	 * @param target
	 * @return
	 * @throws
	 * DeploymentCenterScannerException
	 */
	public String getDeploymentActionsAsString(final Target target) throws DeploymentCenterScannerException {
		final String method = "getDeploymentActionsAsString()";
		LOGGER.entry(method, target);
		final StringBuilder deploymentActions = new StringBuilder();
		for (final Node node : target.getActions()) {
			try {
				final StringWriter writer = new StringWriter();
				// A new Transformer is created for each node and the XML declaration is left out,
				// so the action fragments can be joined into one block.
				final Transformer transformer = TransformerFactory.
						newInstance().newTransformer();
				transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
				transformer.transform(new DOMSource(node),
						new StreamResult(writer));
				appendNewLine(deploymentActions, writer.toString());
			} catch (final TransformerFactoryConfigurationError | TransformerException e) {
				final String message = "Could not read deployment actions"
						+ " specific to target " + target.getName()
						+ " with description " + target.getDescription()
						+ ". Reason : " + e.getLocalizedMessage();
				LOGGER.warn(message);
				throw new DeploymentCenterScannerException(message, e);
			}
		}
		LOGGER.exit(method, deploymentActions.toString().trim());
		return deploymentActions.toString().trim();
	}

	/**
	 * Schedules enqueued execution entries for execution
	 * 
	 * @param antExecutorQueue
	 * @param antProperties
	 * @param userInput
	 * @throws DeploymentCenterDeployerException
	 */
	private void scheduleForExecution(final Queue<AntExecutorObject> antExecutorQueue,
			final String antProperties, final DeployerUtilityUserInput userInput)
					throws DeploymentCenterDeployerException {

		final String method = "scheduleForExecution()";
		
		// The started flag is set before the REST call and before execution, so it stays set even
		// if either of them fails.
		cacheInstance.setDeploymentStarted(true);
		LOGGER.entry(method, void.class);

		if (!userInput.isSkipUpdateDC() && !cacheInstance.isDiagnosticChecksOnly()) {
			final DeploymentStatusRestServiceInvoker restInvoker 
			= new DeploymentStatusRestServiceInvoker();

			final UpdateDeployedFeatureComponentRequest request 
			= new UpdateDeployedFeatureComponentRequest.RequestBuilder().
			requestType("In Progress").dcEnvironment(dcEnvironment).
			inProgressComponentMap(cacheInstance.getArtifactsForComponentsMap()).
			inProgressFeatureMap(cacheInstance.getArtifactsForPkgMap()).build();
			LOGGER.debug("UpdateDeployedFeatureComponentRequest object built successfully");

			try {
				final String requestUrl = cacheInstance.getDeployerProperties().
						getProperty("UPDATE_DEPLOYED_STATUS_URL");
				restInvoker.invokeDeploymentStatusRestService(request, userInput, requestUrl);
				LOGGER.
				info("REST call for updating deployment status to " 
				+ "In Progress completed..");
			} catch (final DeploymentCenterRestClientException e) {
				LOGGER.error("REST call for updating deployment status to "
						+ "In Progress" 
						+ " failed : " + e.getLocalizedMessage(), e.getCause());
			}
		} else {
			LOGGER.debug("-skipUpdateDC / -diagnosticChecks is set. " +
					"Skipping REST call for updating deployment status to " 
					+ "In Progress");
		}
		try {
			final String deployerInitLogs = getFormattedDeployerInitializationLogs(antProperties);
			// The start time is taken after the logs are formatted, right before the manager
			// begins executing.
			cacheInstance.setDeploymentStartTimeInMillis(System.currentTimeMillis());
			antExecutionManager.process(antExecutorQueue, deployerInitLogs);
		} catch (final AntExecutionException e) {
			final String message = "Unable to process selected deployment actions, aborting execution "
					+ e.getLocalizedMessage();
			LOGGER.warn(message);
			throw new DeploymentCenterDeployerException(message, e);
		}
		LOGGER.exit(method, void.class);
	}

	/**
	 * @param antProperties
	 * @return
	 */
	private String getFormattedDeployerInitializationLogs(final String antProperties) {
		final String method = "getFormattedDeployerInitializationLogs()";
		LOGGER.entry(method, antProperties);
		final StringBuilder deployerInitLogs = new StringBuilder();
		deployerInitLogs.append(printConfigFileData());
		deployerInitLogs.append(getFormattedAntProperties(antProperties));
		LOGGER.exit(method, deployerInitLogs);
		return deployerInitLogs.toString();
	}
	/**
	 * @param antProperties
	 * @return
	 */
	private String getFormattedAntProperties(final String antProperties) {
		final StringBuilder formattedProps = new StringBuilder();
		appendEmptyString(formattedProps, 4);
		appendNewLine(formattedProps, getDashedLine());
		appendNewLine(formattedProps, "ANT Properties injected to the deployment actions before execution");
		appendNewLine(formattedProps, getDashedLine());
		appendEmptyString(formattedProps, 1);
		appendNewLine(formattedProps, antProperties);
		return formattedProps.toString();
	}
	/**
	 * @return
	 */
	private String printConfigFileData() {
		final StringBuilder stringBuilder = new StringBuilder();
		try {
			appendEmptyString(stringBuilder, 1);
			appendNewLine(stringBuilder, getDashedLine());
			appendNewLine(stringBuilder, "Content of Configurations.xml");
			appendNewLine(stringBuilder, getDashedLine());
			appendEmptyString(stringBuilder, 1);
			appendNewLine(stringBuilder, FileUtils.getJAXBObjectAsString(dcEnvironment));
			appendEmptyString(stringBuilder, 4);
			appendNewLine(stringBuilder, getDashedLine());
			appendNewLine(stringBuilder, "Content of DeploymentTasks.xml");
			appendNewLine(stringBuilder, getDashedLine());
			appendEmptyString(stringBuilder, 1);
			appendNewLine(stringBuilder, FileUtils.getJAXBObjectAsString(deploymentTasks));
		} catch (final IOException e) {
			appendNewLine(stringBuilder, "Error while reading content of configuration files."
					+ " Internal error message is : " + e.getLocalizedMessage());
		}
		return stringBuilder.toString();
	}
	/**
	 * @return string containing a dashed line
	 */
	private String getDashedLine() {
		return "-------------------------------------------------------------------------";
	}

	/**
	 * Adds a new line to string builder object.
	 * 
	 * @param stringBuilder
	 * @param content
	 */
	private void appendNewLine(StringBuilder stringBuilder, final String content) {
		if (stringBuilder == null)
			stringBuilder = new StringBuilder();
		stringBuilder.append(content).append(DCConstants.NEW_LINE);
	}
	/**
	 * @param stringBuilder
	 * @param count
	 */
	private void appendEmptyString(final StringBuilder stringBuilder, final int count) {
		for (int i = 0; i < count; i++)
			appendNewLine(stringBuilder, "");
	}

	/**
	 * @param listArtifactTypes
	 * @param artifact
	 * @param artifactDisplayName
	 * @param parserInstance
	 * @param packazeId
	 */
	private void addArtifactSuccessEntryToCache(final List<String> listArtifactTypes,
			final Artifact artifact, final String artifactDisplayName,
			final DeploymentTrackerStatusParser parserInstance, long packazeId) {
		listArtifactTypes.add(artifactDisplayName + "|"
				+ artifact.getArtifactType() + "|"
				+ "In Progress");
		parserInstance
		.parseArtifactAsSuccessToCache(cacheInstance, artifactDisplayName, packazeId, artifact);
	}
	
	private void createLogDirectory(final String targetPath) {
		if (DCStringUtils.isNotNullOrEmpty(targetPath)) {
			
			final Path logDirectoryPath = Paths.get(targetPath, LOGS);
			
			// Only the last directory level is created. A missing parent makes this fail, and the
			// failure is only logged.
			if (Files.notExists(logDirectoryPath)) {
				try {
					LOGGER.info("Creating logs directory at " + logDirectoryPath);
					Files.createDirectory(logDirectoryPath);
				} catch (IOException e) {
					LOGGER.error("Failed to create logs directory at " + logDirectoryPath 
							+ ", reason: [" + e.getLocalizedMessage() + "]");
				}
			}
		} else
			LOGGER.warn("The target path is either null or empty. Cannot create log directory.");

	}
	public List<String> getGuidsToSkipIfBinariesDonotExists() {
		return guidsToSkipIfBinariesDonotExists;
	}
	public List<String> getSortedPackageList() {
		return sortedPackageList;
	}

	public Set<String> getAlreadyInstalledComponents() {
		return this.alreadyInstalledComponents;
	}

	public Set<String> getFeaturesToBeInstalled() {
		return this.featuresToBeInstalled;
	}

}

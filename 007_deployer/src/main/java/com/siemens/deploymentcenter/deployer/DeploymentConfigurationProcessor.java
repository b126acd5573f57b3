/*
 * Runs a deployment from the data directory: it reads deployer.properties, picks and parses a
 * deployment tasks XML, optionally checks and logs in to the DC server, checks the local host and
 * OS, finds the media the tasks need in the software locations, and hands all of it to
 * DeploymentActionPreprocessor. State is shared through the DeploymentStatusCache singleton, which
 * receives the environment, root path, tasks, tasks file name and media that later steps and
 * updateBaseResponse read back. In deploy, the resume check must run before the tasks file is
 * chosen, and URL validation before authentication, because each later step reads values the
 * earlier one stored. printSoftwareDetails and updateSoftwareDetails compute software auto ids
 * from scanned media.
 */
package com.siemens.deploymentcenter.deployer;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.ContributionsUtil;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.common.util.UniqueIdGenerator;
import com.siemens.deploymentcenter.deployer.cli.DeployerUtilityUserInput;
import com.siemens.deploymentcenter.deployer.cli.DeployerUtilityUserInputConstants;
import com.siemens.deploymentcenter.deployer.cli.LogFormatter;
import com.siemens.deploymentcenter.deployer.deploymenttracker.ResumeEligibilityProcessor;
import com.siemens.deploymentcenter.deployer.exception.DeploymentCenterDeployerException;
import com.siemens.deploymentcenter.deployer.exception.DeploymentCenterEnvironmentValidationException;
import com.siemens.deploymentcenter.deployer.scanner.DCEnvConfigurationScanner;
import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.common.Message;
import com.siemens.deploymentcenter.model.deployer.jaxb.Application;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;
import com.siemens.deploymentcenter.model.deployer.jaxb.DeploymentTasks;
import com.siemens.deploymentcenter.model.deployer.jaxb.Host;
import com.siemens.deploymentcenter.model.deployer.jaxb.Property;
import com.siemens.deploymentcenter.model.request.UpdateDeployedFeatureComponentRequest;
import com.siemens.deploymentcenter.model.response.AuthenticateUserResponse;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.restclient.RestServiceClient;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;
import com.siemens.deploymentcenter.scanner.util.MediaScannerUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.bind.JAXBException;

public class DeploymentConfigurationProcessor {

	/**
	 * Logger whose debugEntry/debugExit and entry/exit pairs bracket most methods below.
	 */
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
			.getLogger(DeploymentConfigurationProcessor.class.getName());

	/**
	 * Read and also written: validateDcServerUrl stores host, port, protocol and context root on
	 * it, and deploy may set its skip-update flag for mass deployments.
	 */
	private DeployerUtilityUserInput userInput = null;
	private static final String newLine = System.lineSeparator();
	private static final String ACTIVE_WORKSPACE = "ActiveWorkspace";
	/**
	 * Loaded once in the constructor and also handed to the cache; later lookups of timeout,
	 * service URLs and RESUME_ENABLED all read these same properties.
	 */
	private Properties deployerProperties = null;
	/**
	 * Parsed by initializeDeploymentTasks and stays null when no tasks file exists, so deploy and
	 * updateSoftwareDetails read it only after that call.
	 */
	private DeploymentTasks deploymentTasks = null;
	/**
	 * Chosen by initializeDeploymentTasks; it can point at a file that does not exist, which
	 * deploy checks before using deploymentTasks.
	 */
	private File deploymentTasksFile = null;
	private DeploymentStatusCache cacheInstance = null;
	private ResumeEligibilityProcessor resumeProcessor;
	private List<String> versionLocalLookupList = null;
	/**
	 * Environment passed in by the caller; deploy uses it in place of parsing Configurations.xml,
	 * which is only logged.
	 */
	private DcEnvironment dcEnvironment;

	/**
	 * Creates a processor for the given user input and DC environment and loads
	 * the deployer properties.
	 * 
	 * @param userInput
	 * @param dcEnvironment
	 */
	public DeploymentConfigurationProcessor(DeployerUtilityUserInput userInput, DcEnvironment dcEnvironment) {
		// Stores the input first, because the property file and the lookup list below are both
		// located from its data directory.
		this.userInput = userInput;
		// Takes the shared cache singleton, so several processors or later stages see the same
		// properties and run state.
		this.cacheInstance = DeploymentStatusCache.getCacheInstance();
		this.dcEnvironment = dcEnvironment;
		try {
			// Throws IOException when the file cannot be read, which this constructor turns into
			// an unchecked RuntimeException, so construction either fully succeeds or fails.
			this.deployerProperties = FileUtils.readPropertyFile(userInput.getDataDir(), "deployer.properties");
			this.cacheInstance.setDeployerProperties(deployerProperties);
			// The version lookup list is read from the parent of the data directory, not from the
			// data directory itself; printSoftwareDetails writes its output to that same parent
			// folder.
			versionLocalLookupList = MediaScannerUtil.getVersionLocalLookupList(new File(userInput.getDataDir()).getParent());
			resumeProcessor = ResumeEligibilityProcessor.getInstance();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs the deployment steps in a fixed order and returns an empty BaseResponse on success;
	 * every failure is thrown instead of recorded in the response. The REST status update is not
	 * sent here but by updateBaseResponse afterwards.
	 */
	public BaseResponse deploy()
			throws DeploymentCenterDeployerException, DeploymentCenterScannerException, DeploymentCenterEnvironmentValidationException {

		final String method = "deploy()";

		LOGGER.debugEntry(method, void.class);
		BaseResponse response = new BaseResponse();

		String deploymentXMLFilesPath = userInput.getDataDir();

		// Configurations.xml is only read to copy its text into the log; the environment model
		// itself comes from the constructor argument.
		File configurationsFile = new File(deploymentXMLFilesPath, "Configurations.xml");
		LogFormatter logFormatterInstance = LogFormatter.getInstance();
		boolean skipMassDeployValidation = false;

		// Logging failures are only warned about, so a missing or unreadable Configurations.xml
		// does not stop the run here.
		logConfigurationData(configurationsFile);
		DcEnvironment configurations = dcEnvironment;
		
		cacheInstance.setDcEnvironment(configurations);
		// The root path must be in the cache before initializeDeploymentTasks, which reads it to
		// choose between the mass client Install and Update task files.
		cacheInstance.setTcRootPath(getTcRootPathPropertyValue(configurations));

		// Resume processing begins
		checkForDeploymentResume();
		initializeDeploymentTasks();

		// When none of the candidate task files exists, control goes straight to the else branch
		// below and throws with the path that was tried.
		if (deploymentTasksFile.exists()) {

			logDeploymentTaskFileData(deploymentTasksFile);

			// Server validation and login are skipped entirely when the skip-update flag is
			// already set at this point; the mass deploy check below sets that flag only after
			// this block has run.
			if (!userInput.isSkipUpdateDC()) {
				String dcUrl = configurations.getDcUrl();
				// Besides rejecting bad URLs, this stores host, port, protocol and context root on
				// userInput, which authenticateUser reads next, so the order of these two calls
				// matters.
				validateDcServerUrl(dcUrl);

				logFormatterInstance.logInitialConsoleInformation(configurations);

				AuthenticateUserResponse authResponse = authenticateUser(userInput);
				// Integer.parseInt("000") is 0, so any response code other than 0 counts as a
				// failed login and aborts the run with the server message.
				if (Integer.parseInt("000") != authResponse.getResponseCode()) {
					StringBuilder sb = new StringBuilder();
					sb.append(authResponse.getResponseMessage());
					LOGGER.error("Deployment Center Authentication error response : " + sb.toString());
					throw new DeploymentCenterEnvironmentValidationException(sb.toString());
				}
				System.out.println(newLine + "Deployment Center Authentication Successful...");
			}	

			// The tasks, the tasks file name and its copy on the execution task are cached for
			// later stages, such as the preprocessor and resume tracking.
			cacheInstance.setDeploymentTasks(deploymentTasks);
			cacheInstance.getExecutionTask().setDcDeploymentTasksFileName(deploymentTasksFile.getName());
			cacheInstance.setDeploymentTasksFileName(deploymentTasksFile.getName());
			// For mass deployment the machine name check is skipped, and the skip-update flag is
			// forced on, so updateBaseResponse later skips its REST call as well.
			if(deploymentTasks.isMassDeploy()) {
				skipMassDeployValidation = true;
				userInput.setSkipUpdateDC(true);				
			}

			// validate the machine
			verifyTargetMachine(configurations, deploymentTasks, skipMassDeployValidation);

			// Identify media required for deployment
			Map<Media, Boolean> mediaMap = getRequiredMedia(deploymentTasks);

			// check for contributions
			Map<String, Media> contributionsMap = MediaScannerUtil.getMediaMap(versionLocalLookupList,
					userInput.getContributionsDir());
			for (Media media : mediaMap.keySet()) {
				try {
					// Any IOException here stops the deployment, with a message naming the media
					// version and path.
					ContributionsUtil.setMediaContributionsPath(contributionsMap, media);
				} catch (IOException e) {
					String message = "Error updating the latest contributions to the media '" + media.getVersion()
							+ "' at the location '" + media.getMediaPath() + "'";
					LOGGER.warn(message, e);
					throw new DeploymentCenterDeployerException(message, e);
				}
			}

			// Adds to the cached media collection rather than replacing it.
			cacheInstance.getMedia().addAll(mediaMap.keySet());
			if (cacheInstance.isDiagnosticChecksOnly()) {
				System.out.println(newLine + "Diagnostic check is in progress...");
			}
			// The preprocessor receives the data directory, media map, both XML files and the
			// parsed models; process below does the actual work using the user input and the
			// environment scanner.
			DeploymentActionPreprocessor deploymentActionsPreProcessor = new DeploymentActionPreprocessor(
					userInput.getDataDir(), mediaMap, configurationsFile, deploymentTasksFile, configurations,
					deploymentTasks);

			// scanner for the DC environment configurations, passed to the preprocessor
			DCEnvConfigurationScanner dcEnvConfigurationScanner = new DCEnvConfigurationScanner(userInput);

			// initiate pre-processing
			deploymentActionsPreProcessor.process(userInput, dcEnvConfigurationScanner);

			// The execution counts logged here are the same maps that triggerRestCall later sends
			// to the server.
			LOGGER.info("Execution Summary for Components : " + cacheInstance.getExecutionCountForComponents());
			LOGGER.info("Execution Summary for Packages : " + cacheInstance.getExecutionCountForPackages());
			LOGGER.info("All operations completed successfully.");
			LOGGER.debugExit(method, response);
		} else {
			String errorMessage = "Invalid deployment script. The deploymentTasks file '"
					+ deploymentTasksFile.getAbsolutePath() + "' " + "is missing.";
			throw new DeploymentCenterDeployerException(errorMessage);
		}
		return response;
	}

	/**
	 * Either posts the deployment status through triggerRestCall, which replaces the given
	 * response, or, when skip-update or diagnostic-only mode is on, keeps the given response and
	 * sets its status to "000". The response must be non-null on the skip path, since its header
	 * is written.
	 */
	public BaseResponse updateBaseResponse(BaseResponse response) {
		if (!(userInput.isSkipUpdateDC() 
				|| cacheInstance.isDiagnosticChecksOnly())) {
			LOGGER.debug("Triggering REST Call to update deployment status");
			response = triggerRestCall(cacheInstance);
		} else {
			// If -SkipUpdateDC or -diagnosticChecks is set, then skip the REST call.
			LOGGER.debug(
					System.lineSeparator() + "-SkipUpdateDC / -diagnosticChecks is set. Skipping REST call for " + "Installed");
			response.getHeader().setStatus("000");
		}
		return response;
	}
	
	/**
	 * Copies the file text to the info log; read failures give only a warning, and
	 * try-with-resources closes the stream on both paths.
	 */
	private void logConfigurationData(File configurationsFile) {
		try (InputStream configFileStream = new FileInputStream(configurationsFile)) {
			LOGGER.info("Content of Configurations.xml is as follows:");
			LOGGER.info(FileUtils.convertInputStreamToString(configFileStream));
		} catch (IOException e) {
			LOGGER.warn("Error while reading content of configuration files. "
					+ "Internal error message is : " + e.getLocalizedMessage());
		}
	}

	/**
	 * Same as logConfigurationData, but for the chosen tasks file, whose name appears in the log
	 * header.
	 */
	private void logDeploymentTaskFileData(File deploymentTasksFile) {
		try (InputStream deployTaskFileStream = new FileInputStream(deploymentTasksFile)) {
			LOGGER.info("Content of " + deploymentTasksFile.getName() + " is as follows:");
			LOGGER.info(FileUtils.convertInputStreamToString(deployTaskFileStream));
		} catch (IOException e) {
			LOGGER.warn("Error while reading content of deploymentTasks files. "
					+ "Internal error message is : " + e.getLocalizedMessage());
		}
	}

	/**
	 * Prints progress to the console and throws only from the OS checks; a host name mismatch
	 * gives just a warning.
	 */
	private void verifyTargetMachine(DcEnvironment configurations, DeploymentTasks deploymentTasks, boolean skipMassdeployValidation)
			throws DeploymentCenterDeployerException {
		String method = "verifyTargetMachine()";
		LOGGER.debugEntry(method + deploymentTasks.isMassDeploy(), new Object[] {});

		String desiredHostName = deploymentTasks.getHost().getName();
		String desiredPlatform = deploymentTasks.getHost().getOs();

		// When the flag is set the host name is not compared at all, but the OS checks below still
		// run.
		if(skipMassdeployValidation) {
			System.out.print("Skipping the machine validation since \\\"Enable Mass Client Deploy?\\\" is selected...");
			
		}else {
			System.out
            .print("Validating that the scripts are running on machine \"" + desiredHostName + "\"...");
					// isHostNameValid returns true when it has printed a mismatch warning, so
					// "Success" is printed only when the host name matched.
					if (!isHostNameValid(configurations.getHost(), configurations.getDeployScriptName())) {
						System.out.print("Success");
					}
		}
		
		
		System.out.print(newLine + "Validating that the " + desiredHostName + " OS is \"" + desiredPlatform + "\"...");
		// Both the tasks host and the configurations host must report the local mapped platform;
		// each call throws on a mismatch, and both use the script name from the tasks file in the
		// message.
		verifyHostPlatform(deploymentTasks.getHost(), deploymentTasks.getDeployScriptName());
		verifyHostPlatform(configurations.getHost(), deploymentTasks.getDeployScriptName());
		System.out.print("Success" + newLine);
		LOGGER.debugExit(method, skipMassdeployValidation);
	}

	/**
	 * Rejects the "NA" marker (any case), splits a well-formed URL into the parts authenticateUser
	 * needs, and fails when the server does not answer within the timeout.
	 */
	private void validateDcServerUrl(String dcUrl) throws DeploymentCenterEnvironmentValidationException {
		String methodName = "ValidateInputUrl()";
		LOGGER.entry(methodName, userInput);

		URL url = null;
		String errorMessage = null;

		if ("NA".equalsIgnoreCase(dcUrl)) {
			errorMessage = "The deployment script does not have a valid Deployment Center url";
			throw new DeploymentCenterEnvironmentValidationException(errorMessage);
		}
		
		// Default of 5000 is kept when SERVER_CONNECTION_TIMEOUT is missing or not a whole number,
		// since Integer.parseInt throws NumberFormatException for null as well as for bad text.
		int timeout = 5000;
		try {
			timeout = Integer
					.parseInt(deployerProperties.getProperty("SERVER_CONNECTION_TIMEOUT"));
		} catch (NumberFormatException ex) {
			LOGGER.error(" Failed to read timeout property from deployer.properties, using default");
		}

		try {
			// java.net.URL gives getPort() as -1 when the URL has no explicit port, and that -1 is
			// what gets stored on userInput.
			url = new URL(dcUrl);
			userInput.setDcContextRoot(url.getPath());
			userInput.setPort(url.getPort());
			userInput.setProtocol(url.getProtocol());
			userInput.setHostName(url.getHost());
		} catch (MalformedURLException e) {
			errorMessage = "The Server URL, " + dcUrl + " is syntactically malformed";
			LOGGER.error(errorMessage + e.getLocalizedMessage(), e.getCause());
			throw new DeploymentCenterEnvironmentValidationException(errorMessage);
		}

		// Runs after the URL was parsed, so only well-formed URLs are probed for a running server.
		if(!RestServiceClient.isDcServerStarted(dcUrl, timeout)) {
			errorMessage = "Cannot find DC server running at : " + dcUrl;
			throw new DeploymentCenterEnvironmentValidationException(errorMessage);
		}
		
		
		LOGGER.exit(methodName, void.class);

	}

	/**
	 * Builds the REST client from the host, port and context root that validateDcServerUrl stored
	 * plus the user credentials, and calls the URL from AUTHENTICATION_SERVICE_URL. A missing or
	 * blank property fails before any request is made.
	 */
	private AuthenticateUserResponse authenticateUser(DeployerUtilityUserInput userInput)
			throws DeploymentCenterEnvironmentValidationException {

		String authRequestUrl = null;

		RestServiceClient serviceClient = new RestServiceClient(userInput.getHostName(), userInput.getPort(),
				userInput.getDcContextRoot(), userInput.getUserName(), userInput.getUserPassword());

		authRequestUrl = deployerProperties.getProperty("AUTHENTICATION_SERVICE_URL");
		if (authRequestUrl == null || authRequestUrl.trim().isEmpty()) {
			String errorMessage = "Failed to trigger Authentication service, "
					+ "could not fetch authentication service URL from deployer.properties";
			LOGGER.error(errorMessage);
			throw new DeploymentCenterEnvironmentValidationException(errorMessage);
		}

		return serviceClient.authenticateUser(authRequestUrl);
	}

	/**
	 * Sends the cached environment, execution counts, artifacts and maintenance property maps as
	 * an "Installed" request to UPDATE_DEPLOYED_STATUS_URL. Every outcome returns status "000";
	 * failures show up only as an "Error" message with code "008" in the header.
	 */
	public BaseResponse triggerRestCall(DeploymentStatusCache cacheInstance) {
		BaseResponse response = null;
		UpdateDeployedFeatureComponentRequest request = null;

		request = new UpdateDeployedFeatureComponentRequest.RequestBuilder()
				.requestType("Installed")
				.dcEnvironment(cacheInstance.getDcEnvironment())
				.postExecutionComponentMap(cacheInstance.getExecutionCountForComponents())
				.postExecutionFeatureMap(cacheInstance.getExecutionCountForPackages())
				.artifactsForComponentMap(cacheInstance.getArtifactsForComponentsMap())
				.modifiedComponentPropertyListForMaintenanceMap(cacheInstance.getComponentPropertyListForMaintenanceMap())
				.modifiedComponentRefPropertyListForMaintenanceMap(cacheInstance.getComponentRefPropertyListForMaintenanceMap())
				.build();
		LOGGER.debug("UpdateDeployedFeatureComponentRequest Object built successfully");

		try {
			String urlString = deployerProperties.getProperty("UPDATE_DEPLOYED_STATUS_URL");
			// A missing URL is raised as IOException so that it reaches the same catch block, and
			// the same error message, as a failed REST call.
			if (urlString == null || urlString.trim().isEmpty()) {
				String errorMessage = "Failed to read server URL from deployer.properties";
				throw new IOException(errorMessage);
			}

			DeploymentStatusRestServiceInvoker restInvoker = new DeploymentStatusRestServiceInvoker();
			response = restInvoker.invokeDeploymentStatusRestService(request, userInput, urlString);

			LOGGER.info("REST call processing for post deployment status update completed, " + "processing response...");
			List<Message> messages = response.getHeader().getMessages();
			// Messages of type "Error" (any case) get a fixed key and are moved after all other
			// messages, keeping the order inside each group; for example [Error A, Info B, Error
			// C] becomes [Info B, Error A, Error C].
			if (messages.size() > 0) {
				List<Message> errorMessages = new ArrayList<>();
				for (Message m : messages) {
					if ("Error".equalsIgnoreCase(m.getType())) {
						m.setKey("Error: Rest Call Failed");
						errorMessages.add(m);
					}
				}
				// move the error messages to the end of the list
				messages.removeAll(errorMessages);
				messages.addAll(errorMessages);
			}
			response.getHeader().setStatus("000");
		} catch (DeploymentCenterRestClientException | IOException e) {
			LOGGER.error("Rest call for post deployment status update failed", e);
			Message message = new Message();
			message.setCode("008");
			message.setDescription(e.getLocalizedMessage());
			message.setType("Error");
			message.setKey("Error: Rest Call Failed");
			// A new response replaces whatever the invoker returned, so the caller gets only the
			// single failure message.
			response = new BaseResponse();
			response.getHeader().setStatus("000");
			response.getHeader().getMessages().add(message);
		}
		return response;
	}

	/**
	 * Populates required media for deployment from the list of media available in
	 * the location provided.
	 * 
	 * @param deploymentTasks
	 * @return the identified media, mapped to true for parent media
	 * @throws DeploymentCenterDeployerException
	 */
	private Map<Media, Boolean> getRequiredMedia(DeploymentTasks deploymentTasks)
			throws DeploymentCenterDeployerException {
		String method = "getRequiredMedia()";
		LOGGER.entry(method, void.class);
		Map<Long, Application> requiredApplications = getRequiredApplications(deploymentTasks);
		String softwareLocationInputString = userInput.getSoftwareLocation();
		List<String> softwareLocations = new ArrayList<>();
		// The literal input "default" means: use the comma-separated locations stored in the tasks
		// repo element.
		if ("default".equals(softwareLocationInputString)) {
			softwareLocationInputString = deploymentTasks.getRepo().getSoftwareLocations();
		}
		// Split on commas and trimmed per entry, so "/a, /b" gives the two locations "/a" and
		// "/b"; empty entries become paths that fail the directory check.
		String[] softwareLocationsArr = softwareLocationInputString.split(",");
		softwareLocations = Arrays.asList(softwareLocationsArr);

		Map<Media, Boolean> identifiedMediaMap = new HashMap<>();
		Map<String, Media> mediaKeyToMediaMap = new HashMap<>();
		List<Media> mediaFromAllLocations = new ArrayList<>();

		for (String softwareLocation : softwareLocations) {
			softwareLocation = softwareLocation.trim();
			File softwareLocationFile = new File(softwareLocation);
			// Any location that is not an existing directory aborts the whole search, even if
			// other locations would have held the media.
			if (softwareLocationFile.isDirectory()) {
				// Scan all the available media in the mentioned location
				for (Media currentMedia : MediaScannerUtil.getAvailableMedia(versionLocalLookupList,
						softwareLocationFile.getAbsolutePath())) {
					// Media for other platforms are left out of both the candidate list and the
					// key map, so they can never match or serve as a parent.
					if (PlatformUtils.getMappedLocalHostPlatform().equals(currentMedia.getPlatform())) {
						mediaFromAllLocations.add(currentMedia);
						mediaKeyToMediaMap.put(UniqueIdGenerator.getMediaUniqueKey(currentMedia), currentMedia);
					}
				}
			} else {
				// throw an exception if the location mentioned does not exist
				StringBuilder errorMessage = getMediaLocationNotFoundErrorMessage(requiredApplications,
						softwareLocation);
				LOGGER.warn(errorMessage);
				throw new DeploymentCenterDeployerException(errorMessage.toString());
			}
		}
		// Matched requirements are removed from requiredApplications in place, so afterwards the
		// map holds only what is still missing.
		getIdentifiedMediaForDeployment(identifiedMediaMap, mediaKeyToMediaMap, mediaFromAllLocations,
				requiredApplications);

		DeploymentStatusCache cache = DeploymentStatusCache.getCacheInstance();

		for (Map.Entry<Media, Boolean> identifiedMediaEntrySet : identifiedMediaMap.entrySet()) {
			Media currentMedia = identifiedMediaEntrySet.getKey();
			// Media without a parent release (null or empty) need no parent check.
			if(currentMedia.getParentRelease() == null || "".equalsIgnoreCase(currentMedia.getParentRelease())) {
				continue;
			}
			// When the parent media was not among the scanned media, an application describing
			// that parent release is added to the requirements, so the size check below fails and
			// lists it.
			if (!mediaKeyToMediaMap.containsKey(UniqueIdGenerator.getMediaParentKey(currentMedia))) {
				Application application = new Application();
				application.setId(1L);
				application.setProduct(currentMedia.getProductId());
				application.setName(currentMedia.getApplicationDisplayName());
				application.setVersion(currentMedia.getParentRelease());
				requiredApplications.put((long) 2,application);
			} else {

				// The parent counts as the full kit when it has no parent release of its own, or
				// when its parent release is empty and the current media's application id is
				// "Foundation"; its path is then stored in the cache.
				if ((mediaKeyToMediaMap.get(UniqueIdGenerator.getMediaParentKey(currentMedia))).getParentRelease() == null
						|| ("".equalsIgnoreCase(
								(mediaKeyToMediaMap.get(UniqueIdGenerator.getMediaParentKey(currentMedia))).getParentRelease())
								&& "Foundation".equalsIgnoreCase(currentMedia.getApplicationId()))) {
					cache.setFullKit((mediaKeyToMediaMap.get(UniqueIdGenerator.getMediaParentKey(currentMedia))).getMediaPath());
				}
			}
		}

		// Any entry left over, either an unmatched tasks application or a missing parent added
		// above, makes the run fail with a message listing every entry.
		if (requiredApplications.size() > 0) {
			// throw an exception stating media is missing and list down the
			// missing applications
			StringBuilder errorMessage = getMediaMissingErrorMessage(deploymentTasks, requiredApplications,
					softwareLocationInputString);
			LOGGER.warn(errorMessage);
			throw new DeploymentCenterDeployerException(errorMessage.toString());
		}
		LOGGER.exit(method, softwareLocationInputString);
		return identifiedMediaMap;
	}

	/**
	 * Builds the console text for missing software: the OS, the locations searched, one line per
	 * missing application, and, for one specific application name and version, an extra hint about
	 * copying a manifest file into that media.
	 */
	private StringBuilder getMediaMissingErrorMessage(DeploymentTasks deploymentTasks,
			Map<Long, Application> requiredApplications, String softwareLocationInputString) {
		StringBuilder errorMessage = new StringBuilder(DeployerUtilityUserInputConstants.NEW_LINE + "ERROR: Required software not found.");
		errorMessage.append(DeployerUtilityUserInputConstants.NEW_LINE);
		errorMessage.append(DeployerUtilityUserInputConstants.NEW_LINE);
		errorMessage.append("This utility was expecting to find the following  \"" + deploymentTasks.getHost().getOs()
				+ "\"  software in the location(s) - " + softwareLocationInputString);
		errorMessage.append(DeployerUtilityUserInputConstants.NEW_LINE);
		populateApplicationDetails(requiredApplications, errorMessage);
		errorMessage.append(DeployerUtilityUserInputConstants.NEW_LINE);
		errorMessage.append("Please add the missing software before executing the deploy script.");
		for (Map.Entry<Long, Application> applicationEntry : requiredApplications.entrySet()) {
			Application application = applicationEntry.getValue();
			// Matches only the exact name "Foundation" and version text "10.1.0"; case and any
			// extra suffix matter.
			if ("Foundation".equals(application.getName()) && "10.1.0".equals(application.getVersion().toString())) {
				errorMessage.append("If you have already copied the ");
				errorMessage.append(application.getProduct() + " " + application.getName() + " " + application.getVersion());
				errorMessage.append( " media into the "+userInput.getSoftwareLocation()+" then to make it compatible with Deployment Center, copy the media manifest file from the  Deployment Center kit additional_tools/Teamcenter/10.1.0/media_manifest_files folder into the top level directory of Teamcenter Foundation 10.1.0 software.");
			}
		}
		return errorMessage;
	}

	/**
	 * Fills identifiedMediaMap from the candidates and removes each requirement it satisfies. The
	 * candidate list is walked in scan order, so when two locations hold media with the same
	 * software id, only the first one found is used.
	 */
	private void getIdentifiedMediaForDeployment(Map<Media, Boolean> identifiedMediaMap,
			Map<String, Media> mediaKeyToMediaMap, List<Media> mediaFromAllLocations,
			Map<Long, Application> requiredApplications) {
		for (Media media : mediaFromAllLocations) {
			// Stops early once every requirement is met; later candidates are then never examined.
			if (requiredApplications.isEmpty()) {
				break;
			}
			long uniqueSoftwareId = UniqueIdGenerator.getSoftwareUniqueId(media);

			if (requiredApplications.containsKey(uniqueSoftwareId)
					&& PlatformUtils.getMappedLocalHostPlatform().equals(media.getPlatform())) {
				// A required media with a parent that was also scanned puts that parent in the map
				// as true, so it is deployed along with the child.
				if (media.getParentRelease() != null
						&& mediaKeyToMediaMap.containsKey(UniqueIdGenerator.getMediaParentKey(media))) {
					identifiedMediaMap.put(mediaKeyToMediaMap.get(UniqueIdGenerator.getMediaParentKey(media)), true);
				}
				// Does not overwrite an entry, so a media already added as some other media's
				// parent keeps its true value.
				if (!identifiedMediaMap.containsKey(media)) {
					identifiedMediaMap.put(media, false);
				}
				// Removing the id keeps a second media with the same software id from being
				// matched again.
				requiredApplications.remove(uniqueSoftwareId);
			}
		}
	}

	/**
	 * Keys by software auto id; if two applications share an id, the later one replaces the
	 * earlier and only one requirement is tracked.
	 */
	private Map<Long, Application> getRequiredApplications(DeploymentTasks deploymentTasks) {
		Map<Long, Application> requiredApplications = new HashMap<Long, Application>();
		for (Application application : deploymentTasks.getApplications().getApplication()) {
			requiredApplications.put(application.getSoftwareAutoId(), application);
		}
		return requiredApplications;
	}

	/**
	 * Console text for a software location that is not a directory, listing every application that
	 * was still required when the check failed.
	 */
	private StringBuilder getMediaLocationNotFoundErrorMessage(Map<Long, Application> requiredApplications,
			String softwareLocation) {
		StringBuilder errorMessage = new StringBuilder();
		errorMessage.append(DeployerUtilityUserInputConstants.NEW_LINE);
		errorMessage.append("ERROR: The Software location is not found or accessible: " + softwareLocation);
		errorMessage.append(DeployerUtilityUserInputConstants.NEW_LINE);
		errorMessage.append(DeployerUtilityUserInputConstants.NEW_LINE);
		errorMessage.append("This utility requires the locations where the following software can be found: ");
		errorMessage.append(DeployerUtilityUserInputConstants.NEW_LINE);
		populateApplicationDetails(requiredApplications, errorMessage);
		errorMessage.append(DeployerUtilityUserInputConstants.NEW_LINE);
		errorMessage.append(
				"Refer utility usage (-help) to understand different ways of providing " + "input to -softwareLocation");
		return errorMessage;
	}

	/**
	 * Appends one line per application as "  - product name version", in the map's own iteration
	 * order.
	 */
	private void populateApplicationDetails(Map<Long, Application> requiredApplications, StringBuilder errorMessage) {
		Application application = null;
		for (Map.Entry<Long, Application> applicationEntry : requiredApplications.entrySet()) {
			application = applicationEntry.getValue();
			errorMessage.append("  - ");
			errorMessage
					.append(application.getProduct() + " " + application.getName() + " " + application.getVersion());
			errorMessage.append(DeployerUtilityUserInputConstants.NEW_LINE);
		}
	}

	/**
	 * Checks if the hostName where the deployment is being run matches the
	 * hostName found in input dataset and prints a warning if it does not.
	 * 
	 * @param hostBean
	 * @param deployScriptName
	 * @return true if the hostname warning was printed
	 * @throws DeploymentCenterDeployerException
	 * 
	 */
	private boolean isHostNameValid(Host hostBean, String deployScriptName) throws DeploymentCenterDeployerException {
		boolean isHostNameWarningToBePrinted = false;
		final String method = "isHostNameValid()";
		LOGGER.debugEntry(method, hostBean);
		
		String currentHostName = PlatformUtils.getLocalHostMachineName();
		String currentFullyQualifiedDomainName = PlatformUtils.getFullyQualifiedDomainName();
		
		if (!(currentHostName.equalsIgnoreCase(hostBean.getName())
				|| currentFullyQualifiedDomainName.equalsIgnoreCase(hostBean.getName()))
				&& !hostBean.getName().equalsIgnoreCase(currentFullyQualifiedDomainName.split("\\.")[0])) {
			
			System.out.print(newLine + "WARNING: " + newLine);
			String warningMessage = String.format(
					"Skipping machine validation as the hostname provided \"%s\" does not match the current machine hostname \"%s\".",
					hostBean.getName(), currentHostName);

			System.out.println(warningMessage);		
			isHostNameWarningToBePrinted = true;
		}
		
		LOGGER.debugExit(method, void.class);
		return isHostNameWarningToBePrinted;
	}

	/**
	 * This method compares the current machine platform with the platform
	 * configured in DC.
	 * 
	 * @param hostBean
	 * @param deployScriptName
	 * @throws DeploymentCenterDeployerException
	 */
	private void verifyHostPlatform(Host hostBean, String deployScriptName) throws DeploymentCenterDeployerException {
		final String method = "verifyHostPlatform()";
		LOGGER.debugEntry(method, hostBean);
		
		String currentHostName = PlatformUtils.getLocalHostMachineName();
		String currentOSPlatform = PlatformUtils.getMappedLocalHostPlatform();
		
		if (!currentOSPlatform.equalsIgnoreCase(hostBean.getOs())) {
			System.out.print("Failed" + newLine);
			String message = String.format(
					"The deployment script \"%s.zip\" ran on the machine %s, which has \"%s\" OS.%n "
							+ "Deployment Center configured the script to run on \"%s\" OS.%n "
							+ "Change the OS for %s in Deployment Center and try again.",
					deployScriptName, currentHostName, currentOSPlatform, hostBean.getOs(), hostBean.getName());

			throw new DeploymentCenterDeployerException(message);
		}
		LOGGER.debugExit(method, void.class);
	}

	/**
	 * Reads the configuration from the resource configuration file passed as
	 * parameter
	 * 
	 * @param envConfigurationFile
	 * @param configurationModelClass
	 * @return the parsed configuration
	 * @throws DeploymentCenterScannerException
	 */
	private <T> T getEnvironmentConfiguration(File envConfigurationFile, Class<T> configurationModelClass)
			throws DeploymentCenterScannerException {
		final String method = "getEnvironmentConfiguration()";
		LOGGER.debugEntry(method, envConfigurationFile, configurationModelClass);
		T environmentConfiguration;
		try {
			environmentConfiguration = FileUtils.readXMLConfiguration(envConfigurationFile, configurationModelClass);
			LOGGER.debugExit(method, environmentConfiguration);
		} catch (IOException | JAXBException e) {
			String message = "Unable to read/parse '" + envConfigurationFile + "' file, " + "Reason : "
					+ e.getLocalizedMessage();
			LOGGER.warn(message);
			throw new DeploymentCenterScannerException(message);
		}

		return environmentConfiguration;
	}

	/**
	 * Scans the software location for media, prints the default softwareAutoId of
	 * each media, writes them to softwareAutoIds.txt and exits.
	 * 
	 * @throws DeploymentCenterDeployerException
	 */
	public void printSoftwareDetails() throws DeploymentCenterDeployerException {
		final String method = "printSoftwareDetails()";
		LOGGER.debugEntry(method, userInput.getSoftwareLocation());
		File softwareAutoIdFile = new File(new File(userInput.getDataDir()).getParent(), "softwareAutoIds.txt");
		List<Media> mediaList = MediaScannerUtil.getAvailableMedia(versionLocalLookupList,
				userInput.getSoftwareLocation());
		// FileWriter creates the file or truncates an existing one, so each run replaces earlier
		// output.
		try (FileWriter fileWriter = new FileWriter(softwareAutoIdFile)) {
			String property = null;
			for (Media media : mediaList) {
				property = getMediaUniqueKey(media) + "=" + UniqueIdGenerator.getSoftwareUniqueId(media);
				System.out.println(property);
				fileWriter.write(property + System.lineSeparator());
			}
			System.out.println(newLine + "Successfully created file : " + softwareAutoIdFile.getAbsolutePath());

		} catch (IOException e) {
			String message = "Failed to create file " + softwareAutoIdFile;
			LOGGER.error(message, e);
			System.err.println(newLine + message);
		}
		LOGGER.debugExit(method, softwareAutoIdFile);
		System.exit(0);
	}

	/**
	 * Initializes the deploymentTasks object by picking the right deployment task
	 * xml file depending upon whether it is a fresh install, update or resume.
	 * 
	 */
	public void initializeDeploymentTasks() {

		String method = "initializeDeploymentTasks()";
		LOGGER.debugEntry(method, userInput.getDataDir());
		String deploymentXMLFilesPath = userInput.getDataDir();
		// The resume branch needs both the resumed flag and a cached file name; without a name it
		// falls through to the normal file choice.
		if (cacheInstance.isDeploymentResumedOnFailure()
				&& cacheInstance.getDeploymentTasksFileName() != null) {
			LOGGER.info("The deployer has detected a resume, hence picking the deployment task file: "
					+ cacheInstance.getDeploymentTasksFileName());
			deploymentTasksFile = new File(deploymentXMLFilesPath, cacheInstance.getDeploymentTasksFileName());
		} else {
			deploymentTasksFile = new File(deploymentXMLFilesPath, "DeploymentTasks.xml");
			
			if (!deploymentTasksFile.exists()) {
				// Mass client deployment provides two Deployment Task XML's instead:
				// 1. DeploymentTasksInstall.xml
				// 2. DeploymentTasksUpdate.xml
				LOGGER.info("Checking if it is mass client deployment...");
				// NOFOLLOW_LINKS means a symbolic link by one of these names counts only as the
				// link itself, without checking its target.
				if (Files.exists(Paths.get(deploymentXMLFilesPath, "DeploymentTasksInstall.xml"), LinkOption.NOFOLLOW_LINKS)
						|| Files.exists(Paths.get(deploymentXMLFilesPath, "DeploymentTasksUpdate.xml"),
								LinkOption.NOFOLLOW_LINKS)) {

					LOGGER.info("It is the case of mass client deployment. Finding which DeploymentTask*.xml to run...");
					String tcRootPath = cacheInstance.getTcRootPath();
					// With no root path in the cache, neither mass client file is chosen,
					// deploymentTasksFile stays the missing DeploymentTasks.xml, and deploy then
					// reports it as missing.
					if (tcRootPath != null) {
						File tcRootPathDir = new File(tcRootPath);
						// Update is chosen only when the root directory exists and every component
						// listed in DeploymentTasksUpdate.xml is already recorded under it;
						// anything else means a fresh install.
						if (tcRootPathDir.exists() && isMassClientInstalledInTcRoot(tcRootPath)) {
							LOGGER.info("TcRoot exists and all mass client components are deployed in it.");
							deploymentTasksFile = new File(deploymentXMLFilesPath, "DeploymentTasksUpdate.xml");
						} else {
							deploymentTasksFile = new File(deploymentXMLFilesPath, "DeploymentTasksInstall.xml");
						}
						LOGGER.info(deploymentTasksFile.getName() + " is going to be picked up.");
					}
				}
			}
		}
		// Parsing happens only for an existing file; otherwise deploymentTasks keeps its earlier
		// value.
		if (deploymentTasksFile.exists()) {
			deploymentTasks = getEnvironmentConfiguration(deploymentTasksFile, DeploymentTasks.class);
			System.setProperty("DeploymentTasksFileNamePropertyKey", deploymentTasksFile.getName());
		}
		LOGGER.debugExit(method, deploymentTasksFile.getAbsolutePath());
	}

	/**
	 * This method returns true if all mass client components listed in
	 * DeploymentTasksUpdate.xml are deployed in TC root. This will be true in case
	 * of update.
	 * 
	 * @param tcRootPath
	 * @return
	 */
	private boolean isMassClientInstalledInTcRoot(String tcRootPath) {
		final String method = "isMassClientInstalledInTcRoot()";
		LOGGER.debugEntry(method);
		LOGGER.info("Checking for presence of mass client components in TcRoot");
		boolean isMassClientInstalledInTcRoot = false;
		Path deploymentTasksUpdateFilePath = Paths.get(userInput.getDataDir(), "DeploymentTasksUpdate.xml");
		if (Files.exists(deploymentTasksUpdateFilePath, LinkOption.NOFOLLOW_LINKS)) {
			DeploymentTasks deploymentTasks = getEnvironmentConfiguration(deploymentTasksUpdateFilePath.toFile(),
					DeploymentTasks.class);
			Set<String> componentsAlreadyInstalled = getInstalledComponentsFromTcRoot(tcRootPath);
			if (componentsAlreadyInstalled == null || componentsAlreadyInstalled.isEmpty()) {
				LOGGER.info("No components are found to be deployed in TcRoot.");
			} else {
				Set<String> massClientComponentsToBeDeployed = getAllComponentsFromApplications(deploymentTasks);
				// containsAll is by exact name, so a difference in case makes a component count as
				// not installed.
				if (componentsAlreadyInstalled.containsAll(massClientComponentsToBeDeployed)) {
					isMassClientInstalledInTcRoot = true;
				} else {
					LOGGER.info("One or more mass client components are not found to be deployed in TcRoot.");
				}
				LOGGER.info("Mass client components to be deployed: " + massClientComponentsToBeDeployed);
				LOGGER.info("Components already deployed in TcRoot: " + componentsAlreadyInstalled);
			}

		} else {
			LOGGER.info(deploymentTasksUpdateFilePath.toString()
					+ " does not exist. No need to check if mass client components exist in TcRoot as this is the case of fresh install");
		}
		LOGGER.debugExit(method, isMassClientInstalledInTcRoot);

		return isMassClientInstalledInTcRoot;
	}

	/**
	 * This method gets all the deployed components from all the deployed
	 * Configuration*.xml files present in <tcroot>\dc\
	 * 
	 * @param tcRoot
	 * @return
	 */
	private Set<String> getInstalledComponentsFromTcRoot(String tcRoot) {
		final String method = "getAllComponentsFromApplications()";
		LOGGER.debugEntry(method);
		Set<String> componentsNames = new HashSet<String>();
		Path tcRootDCPath = Paths.get(tcRoot, "dc");
		if (Files.exists(tcRootDCPath, LinkOption.NOFOLLOW_LINKS)) {
			try (DirectoryStream<Path> tcRootDCPathStream = Files.newDirectoryStream(tcRootDCPath,
					"{Configurations?*}");) {
				for (Path configXMLPath : tcRootDCPathStream) {
					DcEnvironment configurations = getEnvironmentConfiguration(configXMLPath.toFile(),
							DcEnvironment.class);
					componentsNames.addAll(getAllComponentsFromApplications(configurations));
				}
			} catch (IOException e) {
				LOGGER.error("Failed to read the components from <tcroot>\\dc\\Configurations*.xml files", e);
			}
		} else {
			LOGGER.info(tcRootDCPath.toString() + " does not exist.");
		}

		LOGGER.debugExit(method, componentsNames.toString());
		return componentsNames;
	}

	/**
	 * Gets components name from DeploymentTasks*.xml file
	 * 
	 * @param deploymentTasks
	 * @return
	 */
	private Set<String> getAllComponentsFromApplications(DeploymentTasks deploymentTasks) {
		final String method = "getAllComponentsFromApplications()";
		LOGGER.debugEntry(method);
		Set<String> componentsNames = new HashSet<String>();
		deploymentTasks.getApplications().getApplication().forEach(application -> {
			application.getInstall().getComponents().getComponent()
					.forEach(component -> componentsNames.add(component.getName()));
			application.getUpdate().getComponents().getComponent()
					.forEach(component -> componentsNames.add(component.getName()));
		});

		LOGGER.debugExit(method, componentsNames.toString());
		return componentsNames;
	}

	/**
	 * Gets components name from Configurations.xml file
	 * 
	 * @param configurations
	 * @return
	 */
	private Set<String> getAllComponentsFromApplications(DcEnvironment configurations) {
		final String method = "getAllComponentsFromApplications()";
		LOGGER.debugEntry(method);
		Set<String> componentsNames = new HashSet<String>();
		configurations.getApplications().getApplication()
				.forEach(application -> application.getComponents().getComponent()
						.forEach(component -> componentsNames.add(component.getName())));

		LOGGER.debugExit(method, componentsNames.toString());
		return componentsNames;
	}

	/**
	 * Returns the value of the last property named "Teamcenter_root_path" (any case) under the
	 * host root, with a trailing file separator added; for example "/opt/root" becomes
	 * "/opt/root/" on Unix. A missing or blank value is returned unchanged after a warning.
	 */
	private String getTcRootPathPropertyValue(DcEnvironment configurations) {
		String tcRootPath = null;
		for (Property property : configurations.getHost().getRoot().getProperty()) {
			if ("Teamcenter_root_path".equalsIgnoreCase(property.getName())) {
				tcRootPath = property.getValue();
			}
		}
		if (tcRootPath == null || tcRootPath.trim().isEmpty()) {
			LOGGER.warn("Could not find Teamcenter root path in Configuration.xml, Teamcenter_root_path property is not set");
		} else if (!tcRootPath.endsWith(File.separator)) {
			tcRootPath = tcRootPath.concat(File.separator);
		}
		return tcRootPath;
	}

	/**
	 * This method finds the soft auto Id for all applications available in
	 * deployment tasks by searching the media in the software location and sets it
	 * on the deployment tasks.
	 * 
	 * @throws DeploymentCenterDeployerException
	 * @throws IOException
	 */
	public void updateSoftwareDetails() throws DeploymentCenterDeployerException, IOException {
		final String method = "updateSoftwareDetails()";
		LOGGER.debugEntry(method, userInput.getSoftwareLocation());

		List<Media> mediaList = MediaScannerUtil.getAvailableMedia(versionLocalLookupList,
				userInput.getSoftwareLocation());
		Iterator<Media> mediaIterator = null;

		for (Application application : deploymentTasks.getApplications().getApplication()) {
			String applicationName = application.getName();
			Media media = null;
			mediaIterator = mediaList.iterator();

			// Only the part before the first ':' is compared, so "1.0" and "1.0:abc" share the
			// base "1.0".
			String[] appVersionWithoutDate = application.getVersion().split(":");
			while (mediaIterator.hasNext()) {
				media = mediaIterator.next();
				String[] mediaVersionWithoutDate = media.getVersion().split(":");
				if ((media.getProductId().equalsIgnoreCase(application.getProduct()))
						&& (media.getApplicationId().equalsIgnoreCase(application.getName()))
						&& (mediaVersionWithoutDate[0].equalsIgnoreCase(appVersionWithoutDate[0]))) {
					// for ActiveWorkspace, leave the id unchanged when only one of the
					// versions carries a date part
					if (applicationName.equalsIgnoreCase(ACTIVE_WORKSPACE)
							&& appVersionWithoutDate.length != mediaVersionWithoutDate.length) {
						break;
					}
					application.setSoftwareAutoId(UniqueIdGenerator.getSoftwareUniqueId(media));
					break;
				}
			}
		}
	}

	/**
	 * Wraps UniqueIdGenerator.getMediaUniqueKey with entry and exit logging; printSoftwareDetails
	 * uses it for the left side of each line.
	 */
	private String getMediaUniqueKey(Media media) {
		final String method = "getMediaUniqueKey()";
		LOGGER.entry(method, media);
		String mediaUniqueKey = UniqueIdGenerator.getMediaUniqueKey(media);
		LOGGER.exit(method, mediaUniqueKey);
		return mediaUniqueKey;
	}

	/**
	 * Reads RESUME_ENABLED from the cached properties and, unless resume is turned off, loads
	 * tracker data into the cache; the resumed-on-failure flag is checked only after that load.
	 */
	private void checkForDeploymentResume() {
		String resumeEnabled = cacheInstance.getDeployerProperties()
				.getProperty("RESUME_ENABLED");
		if (isResumeEnabled(resumeEnabled)) {
			// load the deployment tracker data into the cache
			resumeProcessor.loadDeploymentTrackerData();

			if (cacheInstance.isDeploymentResumedOnFailure()) {
				LOGGER.info(
						"Deployment has resumed from failure. Validating if impactedOnResume needs to be honored");
				// Runs only for a resume after failure, before initializeDeploymentTasks picks the
				// tasks file.
				resumeProcessor.validateIfImpactedOnResumeIsToBeHonored();
			}
		} else {
			LOGGER.info(
					"Resume Capability is turned OFF for deployment. Deployment will begin from scratch if it has been re-attempted on failure.");
		}
	}

	/**
	 * Resume stays on unless the trimmed value equals "false" ignoring case; null, blank or "no"
	 * all keep it on, while " FALSE " turns it off. The result is also stored in the cache.
	 */
	private boolean isResumeEnabled(String resumeEnabled) {
		boolean isResumeEnabled = true;
		if (resumeEnabled != null && !resumeEnabled.trim().isEmpty()
				&& String.valueOf(false).equalsIgnoreCase(resumeEnabled.trim())) {
			isResumeEnabled = false;
		}
		cacheInstance.setResumeEnabled(isResumeEnabled);
		return isResumeEnabled;
	}



}

/*
 * Parses the deploy script's command-line arguments, loads Configurations.xml from the data
 * directory and runs a full deployment, a diagnostics-only run or a software-id listing through
 * DeploymentConfigurationProcessor. Control runs main → cliMain, which turns flags and key=value
 * arguments into a map, loads the environment, validates it and fills a DeployerUtilityUserInput.
 * It then registers the shutdown hook and calls triggerDeployment. State is shared through
 * singletons: DeploymentStatusCache flags (diagnostics-only, started, successful, diagnostics
 * failed), ExecutionSummary and LogFormatter. Help, invalid input and handled failures end the
 * process with System.exit(1); a completed run ends with System.exit(0).
 */
package com.siemens.deploymentcenter.deployer.cli;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.DCStringUtils;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.common.util.StringFormatter;
import com.siemens.deploymentcenter.deployer.DeploymentConfigurationProcessor;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.deployer.deploymenttracker.DeployerShutdownHandler;
import com.siemens.deploymentcenter.deployer.deploymenttracker.metrics.ExecutionMetricsBuilder;
import com.siemens.deploymentcenter.deployer.deploymenttracker.metrics.ExecutionSummary;
import com.siemens.deploymentcenter.deployer.exception.DeploymentCenterDeployerException;
import com.siemens.deploymentcenter.deployer.interoperability.Interoperability;
import com.siemens.deploymentcenter.deployer.logmonitoring.LogMonitoringEngine;
import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.common.Message;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.xml.bind.JAXBException;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * On Windows, we use deploy.bat for execution of this utility and on all *nix systems, like Linux etc., we use
 * deploy.sh.
 *
 */
public class DeployerCLIRunner {

    /**
     * Final console line printed by exitGracefully for a normal run;
     * DIAGNOSTIC_CHECK_SUCCESSFULLY_COMPLETED replaces it when the cache is in diagnostics-only
     * mode.
     */
    private static final String DEPLOYMENT_SCRIPT_EXECUTION_SUCCESSFUL = "Status: Deploy Script Execution Successful !!!";
    private static final String DIAGNOSTIC_CHECK_SUCCESSFULLY_COMPLETED = "Diagnostic Check successfully completed.";
    /**
     * The padded banner titles below are passed through stringFormatter.format, which
     * centre-justifies them between the dash lines of the start and end log banners.
     */
    private static final String DIAGNOSTIC_CHECK_BEGINS = " DIAGNOSTIC CHECK BEGINS ";
    private static final String DEPLOYMENT_BEGINS = " DEPLOYMENT BEGINS ";
    private static final String DEPLOYMENT_FAILED = " DEPLOYMENT FAILED ";
    private static final String DIAGNOSTIC_CHECK_FAILED = " DIAGNOSTIC CHECK FAILED ";
    private static final String DEPLOYMENT_SUCCESSFUL = " DEPLOYMENT SUCCESSFUL ";
    private static final String DIAGNOSTIC_CHECK_SUCCESSFUL = " DIAGNOSTIC CHECK SUCCESSFUL ";
    private static final String DC_DEPLOYMENT_NOTES = "_DC_DEPLOYMENT_NOTES"; // System property name for deployment notes
    private static final String DEPLOYMENT_NOTES = "Deployment Notes";
    /**
     * Key looked up in the deployer properties held by the cache; only the text "false", in any
     * case, turns the interoperability step off.
     */
    private static final String INTEROPERABILITY_ENABLED = "INTEROPERABILITY_ENABLED";
    /**
     * Directory name compared against the end of a log file's parent path by
     * isLogFromUtilityLogDirectory.
     */
    private static final String UTILITY_LOGS = "utility_logs";

    /**
     * Shared formatter that supplies both the dash line and the centred banner titles.
     */
    private StringFormatter stringFormatter = StringFormatter.getInstance();

    /**
     * Separator line taken once from stringFormatter in the constructor and reused in every banner
     * and the deployment notes output.
     */
    private String dashes = null;

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DeployerCLIRunner.class
        .getName());
    /**
     * Process-wide status cache; its diagnostics-only flag, set during argument parsing, selects
     * the banner titles, the final console message and whether interoperability runs.
     */
    private DeploymentStatusCache cacheInstance = DeploymentStatusCache.getCacheInstance();

    /**
     * Singleton log formatter that receives the deployer directory, the latest log file path and
     * the final error message, and writes the detailed success or failure events.
     */
    private LogFormatter logFormatterInstance;
    private ExecutionSummary executionSummary;

    /**
     * Wires the singletons once per runner; setFileLogger must run before any banner is logged so
     * the formatter writes to this class's logger.
     */
    public DeployerCLIRunner() {
        dashes = stringFormatter.getLine();
        executionSummary = ExecutionSummary.getInstance();
        logFormatterInstance = LogFormatter.getInstance();
        logFormatterInstance.setFileLogger(LOGGER);
    }


    /**
     * Process entry point used by deploy.bat and deploy.sh; every outcome of cliMain ends the JVM
     * through System.exit rather than by returning here.
     */
    public static void main(String[] args) {
        DeployerCLIRunner clirunner = new DeployerCLIRunner();
        clirunner.cliMain(args);
    }

    /**
     * Arguments are either bare flags matched without regard to case or key=value pairs whose key
     * must exactly match an entry of ALLOWABLE_ARGS. Any empty argument, -help or -h, malformed
     * pair or unknown key prints help and exits at once, so later arguments are never looked at.
     */
    public void cliMain(String[] args) {
        String help = "-help";
        String shortHelp = "-h";
        boolean skipUpdateDC = false;
        boolean generateSoftwareId = false;
        boolean reuseDeployScript = false;
        boolean ignoreDiagnostics = false;
        // Start time is recorded before any validation so the execution summary covers argument
        // handling too.
        executionSummary.setStartTime(ZonedDateTime.now());
        List<String> allowableArgsList = Arrays.asList(DeployerUtilityUserInputConstants.ALLOWABLE_ARGS);

        // Two arguments that are only -dataDir and/or -contributionsDir count as "no arguments":
        // for example ["-dataDir=x", "-contributionsDir=y"] reports "No arguments supplied".
        if (null == args || args.length == 0 || isOnlyDefaultArgumentsProvided(args)) {
            // scenario where no input parameters are supplied
            printInvalidArgumentsResponse(-1, null);
        } else if (null != args && (args.length == DeployerUtilityUserInputConstants.NUMBER_OF_REQUIRED_PARAM
            || (args.length >= DeployerUtilityUserInputConstants.NUMBER_OF_REQUIRED_PARAM && args.length <= DeployerUtilityUserInputConstants.NUMBER_OF_REQUIRED_PARAM
            + DeployerUtilityUserInputConstants.NUMBER_OF_OPTIONAL_PARAM))) {
            String inputArg;
            String equalOperator = "=";
            // Keys are the trimmed argument names such as -dcusername; a key given twice keeps the
            // last value, because put overwrites.
            Map<String, String> userInputMap = new HashMap<>(args.length);

            for (int i = 0; i < args.length; i++) {
                // A null array element is treated like an empty string, which falls through to
                // showHelp and exits.
                inputArg = (args[i] == null) ? "" : args[i].trim();
                if (!(inputArg.isEmpty()) && !(inputArg.equalsIgnoreCase(help)) && !(inputArg.equalsIgnoreCase(shortHelp))) {
                    // check if arguments provided are single string
                    if (inputArg.equalsIgnoreCase("-generateSoftwareId")) {
                        generateSoftwareId = true;
                    } else if (inputArg.equalsIgnoreCase("-reuseDeployScript")) {
                        reuseDeployScript = true;
                    } else if (inputArg.equalsIgnoreCase("-skipUpdateDC")) {
                        skipUpdateDC = true;
                    } else if(inputArg.equalsIgnoreCase(DeployerUtilityUserInputConstants.DIAGNOSTICS_ONLY)) {
                    	// Diagnostics-only mode also implies skipUpdateDC, so no server
                    	// credentials are demanded by validateInput.
                    	skipUpdateDC = true;
                    	cacheInstance.setDiagnosticChecksOnly(Boolean.TRUE);
                    } else if (inputArg.equalsIgnoreCase(DeployerUtilityUserInputConstants.IGNORE_DIAGNOSTICS)) {
                        // Stored on the user input for the processor; it has no other effect in
                        // this class.
                        ignoreDiagnostics = true;
                    } else { // populate user input
                        // A valued argument is split at its first '=' only, so a value may contain
                        // '='; "-dataDir=" has an empty value and is rejected.
                        String[] splittedArgument = inputArg.split(equalOperator, 2);
                        if (splittedArgument.length != 2 || splittedArgument[1].isEmpty()) {
                            // handle case if user input is example= or example=(<empty string>)
                            handleInvalidParamValue(splittedArgument[0], "Empty or null value");
                        } else if (allowableArgsList.contains(splittedArgument[0].trim())) {
                            // Key and value are both trimmed; the lookup in allowableArgsList is
                            // case-sensitive, unlike the bare flags above.
                            userInputMap.put(splittedArgument[0].trim(), splittedArgument[1].trim());
                        } else {
                            // argument is not part of 'allowableArgsList'
                            printInvalidArgumentDescription(inputArg);
                        }
                    }
                } else {
                    // Reached for -help, -h or an empty argument; showHelp exits with status 1,
                    // even for a plain help request.
                    showHelp();
                }
            }

            // The environment is loaded before validateInput because its mass-deploy setting can
            // switch off the credential check. A missing or unreadable Configurations.xml exits
            // here, before any argument validation.
            DcEnvironment dcEnvironment = initializeDcEnvironment(userInputMap.get(DeployerUtilityUserInputConstants.DATA_DIR));
            // Mass deployment forces skipUpdateDC, so -dcusername and -dcpassword become optional,
            // just as with -skipUpdateDC.
            if(dcEnvironment != null && dcEnvironment.isMassDeploy()) {
                skipUpdateDC = true;
            }
            // validate input arguments
            validateInput(userInputMap, skipUpdateDC, generateSoftwareId);

            // Built only after validateInput has returned, so the software location is present,
            // taken either from the argument or from the default location.
            DeployerUtilityUserInput userInput = new DeployerUtilityUserInput();
            userInput.setSoftwareLocation(userInputMap.get(DeployerUtilityUserInputConstants.SOFTWARE_LOCATION));
            userInput.setDataDir(userInputMap.get(DeployerUtilityUserInputConstants.DATA_DIR));
            userInput.setContributionsDir(userInputMap.get(DeployerUtilityUserInputConstants.CONTRIBUTIONS_DIR));
            userInput.setSkipUpdateDC(skipUpdateDC);
            userInput.setGenerateSoftwareId(generateSoftwareId);
            userInput.setReuseDeployScript(reuseDeployScript);
            userInput.setUserName(userInputMap.get("-dcusername"));
            userInput.setIgnoreDiagnostics(ignoreDiagnostics);

            // The deployer directory is the parent of the data directory; triggerDeployment later
            // looks for log files in its "logs" subdirectory.
            logFormatterInstance.setDeployerDir(Paths.get(userInput.getDataDir()).getParent().toString());

            // The password is kept as a char array; when none was given, because the credential
            // check was skipped, a single-space array is used in its place.
            if (null != userInputMap.get("-dcpassword")) {
                userInput.setUserPassword(userInputMap.get("-dcpassword").toCharArray());
            } else {
                // -skipUpdateDC option is provided
                userInput.setUserPassword(new char[] { ' ' });
            }
            // add shutdown hook here
            DeployerShutdownHandler.getInstance().addShutdownHook(Paths.get(userInput.getDataDir()));
            // Start Deployment
            triggerDeployment(userInput, dcEnvironment);

        } else {
            // Argument count outside the REQUIRED..REQUIRED+OPTIONAL range; the message depends on
            // the count, see printInvalidArgumentsResponse.
            printInvalidArgumentsResponse(args.length, null);
        }


    }

    /**
     * Runs the deployment, the interoperability step and the final response handling, or only
     * lists software ids. Success ends in exitGracefully (status 0); any exception ends in
     * processException (status 1), so exitGracefully is reached only when nothing was thrown.
     */
    private void triggerDeployment(DeployerUtilityUserInput userInput, DcEnvironment dcEnvironment) {
        BaseResponse response = null;
        DeploymentConfigurationProcessor deploymentConfigurationProcessor = null;
        // Defaults to enabled; see the property check below.
        boolean isInteroperabilityEnabled = true;

        LOGGER.info(getDeployerStartUpLoggingData());

        try {
            deploymentConfigurationProcessor = new DeploymentConfigurationProcessor(userInput, dcEnvironment);
            // A missing property or any value other than "false" leaves interoperability enabled;
            // for example "FALSE" disables it and "no" does not.
            if (Boolean.FALSE.toString().equalsIgnoreCase(cacheInstance.getDeployerProperties().getProperty(INTEROPERABILITY_ENABLED))) {
                isInteroperabilityEnabled = false;
            }

            // With -generateSoftwareId nothing is deployed; the processor only prints software
            // details.
            if (!userInput.isGenerateSoftwareId()) {
                if (userInput.isReuseDeployScript()) {
                    // With -reuseDeployScript the software details are refreshed in the XML files
                    // before deploy reads them.
                    deploymentConfigurationProcessor.updateSoftwareDetails();
                    LOGGER.info("Software details are updated succesfully into Configurations.xml and DeploymentTasks.xml.");
                }

                // Resolved before deploy so the interoperability step and the log formatter
                // receive the same log file path; the path is null if the logs directory is
                // missing and empty if it holds no deployer log.
                logFormatterInstance.setDeploymentLogFileLocation(getLatestDeployerLogFile(Paths.get(logFormatterInstance.getDeployerDir(), "logs").toFile()));

                LOGGER.info("Deployment started.");

                // Throws on failure; when it returns, its response may still carry a non-"000"
                // status that processResponse turns into an error exit.
                response = deploymentConfigurationProcessor.deploy();

                // Diagnostics-only runs skip interoperability, the shutdown-handler success flag
                // and the installation location event.
                if(!cacheInstance.isDiagnosticChecksOnly()) {
	                Interoperability interoperability = Interoperability.getInstance();
	                File deployerDir = new File(userInput.getDataDir()).getParentFile();
	                boolean isReuseDeployScript = userInput.isReuseDeployScript();
	                boolean isInteroperabilitySuccessful = false;

	                // Metrics for interoperability are built and timed only when it is enabled;
	                // inIt returns whether it succeeded.
	                if (isInteroperabilityEnabled) {
	                    ExecutionMetricsBuilder.getInstance().buildMetricsForInteroperability();
	                    ExecutionMetricsBuilder.getInstance().updateStartTimeMetrcisForInteroperability();
	                    isInteroperabilitySuccessful = interoperability.inIt(deployerDir, isReuseDeployScript,
	                        logFormatterInstance.getDeploymentLogFileLocation());
	                    ExecutionMetricsBuilder.getInstance().updateEndTimeMetricsForInteroperability("Success");
	                }

	                // Truth table: disabled → flag set; enabled and successful → flag set; enabled
	                // and failed → flag stays unset, so the shutdown handler does not treat the
	                // run as successful.
	                if (!isInteroperabilityEnabled || isInteroperabilitySuccessful) {
	                    LOGGER.info("\nCopying Configurations.xml and "+cacheInstance.getDeploymentTasksFileName()+" files into <tcroot>\\dc and " +
	                        "deleting Deployment Tracker file, if exists. Reason: [interoperabilityEnabled="
	                        + isInteroperabilityEnabled + ", interoperabilitySuccessful=" + isInteroperabilitySuccessful
	                        + "]");
	                    DeployerShutdownHandler.getInstance().setDeploymentSuccessful(true); // This ensures Configurations.xml and DeploymentTasks.xml are copied to <TC_ROOT>/dc directory.
	                }

	                logFormatterInstance.logInstallationLocationEvent();
                }

                // set deploymentSuccessful flag to true in the cache, we are reachng here after after the deploment is successful
                cacheInstance.setDeploymentSuccessFul(true);
                // The success flag is set in the cache before updateBaseResponse, so the processor
                // sees a successful deployment when it builds the final response.
                response = deploymentConfigurationProcessor.updateBaseResponse(response);
                processResponse(response);
            } else {
                // i.e generate software ids list
                deploymentConfigurationProcessor.printSoftwareDetails();
            }
        } catch (DeploymentCenterDeployerException | DeploymentCenterScannerException e) {
            // Status reporting and log scanning happen only if the deployment had started;
            // failures during setup go straight to processException.
            if (cacheInstance.isDeploymentStarted()) {
                cacheInstance.setDeploymentSuccessFul(false);
                // With -skipUpdateDC, diagnostics-only or mass deploy, no REST call reports the
                // failed status.
                if (!userInput.isSkipUpdateDC()) {
                    LOGGER.debug("Triggering REST Call to update deployment status");
                    deploymentConfigurationProcessor.triggerRestCall(DeploymentStatusCache.getCacheInstance());
                }

                // The log scan needs the root path from the cache; without it only an info line is
                // written.
                if (DCStringUtils.isNullOrEmpty(cacheInstance.getTcRootPath())) {
                    LOGGER.info("Catalog scanning for errors will be skipped as TC_ROOT property is not set.");
                } else {
                    LogMonitoringEngine.getInstance().initiateLogScan(Paths.get(userInput.getDataDir()),
                        cacheInstance.getTcRootPath(), cacheInstance.getDeployerProperties());
                }
            }
            // Does not return: processException ends in printErrorAndExit, which exits with status
            // 1.
            processException(e);
        } catch (Exception exception) {
            // Any other exception gets only a debug stack trace and the generic error exit; no
            // status REST call or log scan is made for it.
            LOGGER.debug("Exception occured : " + ExceptionUtils.getStackTrace(exception));
            processException(exception);
        }
        // Reached after a full deployment or after printing software ids; it prints the success
        // message and exits with 0.
        exitGracefully();
    }

    /**
     * An empty map means no key=value argument was given and leads to help and exit. A missing
     * -softwareLocation falls back to the default location, which must exist as a directory.
     * Credentials are required unless the update is skipped or only software ids are generated.
     */
    private void validateInput(Map<String, String> userInputMap, boolean skipUpdateDC, boolean generateSoftwareId) {
        // validate softwarelocation and Deployment Center credentials
        if (null != userInputMap && userInputMap.size() > 0) {
            // Values reaching this point are already non-empty from parsing, so this branch mainly
            // guards whitespace-only values.
            if (userInputMap.containsKey(DeployerUtilityUserInputConstants.SOFTWARE_LOCATION)) {

                String softwarePath = userInputMap.get(DeployerUtilityUserInputConstants.SOFTWARE_LOCATION);

                if (!(isNotNullOrEmpty(softwarePath))) {
                    handleInvalidParamValue(DeployerUtilityUserInputConstants.SOFTWARE_LOCATION, userInputMap.get(softwarePath));
                }
            } else {
                // if the softwarelocation is not provided by user, then default to the software default location
                // check if "M" drive exists in the machine where deploy utility is being executed. if no , throw error
                File softwareDefaultLocation = new File(DeployerUtilityUserInputConstants.SOFTWARE_DEFAULT_LOCATION);
                // Only a directory is accepted; a missing path or a plain file ends the run with
                // the softwareLocationNotFoundError text. On Windows the message also mentions the
                // M: network drive.
                if (!softwareDefaultLocation.isDirectory()) {
                    StringBuilder errorMessage = new StringBuilder("Error: Required software not found.");
                    if (PlatformUtils.isWindows(PlatformUtils.getLocalHostPlatform())) {
                        errorMessage.append("Could not detect any network drive (M: ) mapped on this system. Please ensure that the network drive (M:) is mapped using Admin credentials. ");
                    }
                    printErrorAndExit(generateGenericResponse(errorMessage, "softwareLocationNotFoundError"));
                } else {
                    // The default location is written back into the map so cliMain always finds a
                    // software location in it.
                    userInputMap.put(DeployerUtilityUserInputConstants.SOFTWARE_LOCATION, DeployerUtilityUserInputConstants.SOFTWARE_DEFAULT_LOCATION);
                }

            }

            // Each missing credential name is appended with a trailing comma; for example, if both
            // are missing sb holds "-dcusername,-dcpassword,".
            if (skipUpdateDC == false && generateSoftwareId == false) {
                StringBuilder sb = new StringBuilder();
                if (!userInputMap.containsKey("-dcusername")) {
                    sb.append("-dcusername").append(",");
                }


                if (!userInputMap.containsKey("-dcpassword")) {
                    sb.append("-dcpassword").append(",");
                }

                // printInvalidArgumentsResponse strips the last comma and exits; an empty builder
                // means both credentials were given.
                if (sb.length() > 0) {
                    printInvalidArgumentsResponse(0, sb);
                } else {
                    sb = null;
                }
            }

        } else {
            showHelp();
        }
    }

    /**
     * Builds "<value> is not a valid input for argument <name>" with the leading dash removed from
     * the name, for example "-dataDir" becomes "dataDir", then prints help and exits.
     */
    private void handleInvalidParamValue(String paramName, String paramValue) {
        StringBuilder sb = new StringBuilder();
        sb.append(paramValue).append(" is not a valid input for argument ").append(paramName.substring(1));
        showHelp(sb);
    }

    /**
     * Plain help with no leading error message.
     */
    private void showHelp() {
        showHelp(null);
    }

    /**
     * Appends a separator to the caller's message, adds the full help text and prints it to
     * standard output; always exits with status 1 afterwards.
     */
    private void showHelp(StringBuilder stringBuilder) {
        if (null == stringBuilder) {
            stringBuilder = new StringBuilder();
        }
        stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE).append("=================================================================").append(DeployerUtilityUserInputConstants.NEW_LINE);
        System.out.println(generateGenericResponse(stringBuilder, "helpResponse").toString());
        // Exit status 1 for every help path lets the calling script tell a help or usage stop from
        // a completed run.
        exitWithError();
    }

    /**
     * True only for a non-null string holding at least one non-whitespace character.
     */
    private boolean isNotNullOrEmpty(String inputString) {
        if (null != inputString && !inputString.trim().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Success path: prints the mode-specific final message, logs the success banner and any
     * deployment notes, flushes both console streams, then exits with status 0.
     */
    public void exitGracefully() {
        if(cacheInstance.isDiagnosticChecksOnly()) {
            System.out.println(System.lineSeparator() + DIAGNOSTIC_CHECK_SUCCESSFULLY_COMPLETED);
        } else {
            System.out.println(System.lineSeparator() + DEPLOYMENT_SCRIPT_EXECUTION_SUCCESSFUL);
        }

        // Must run before System.exit, since the end banner and formatter success details are
        // written here.
        logDeployerEndEvent(true);

        // Clean & flush System err & console writer
        System.out.flush();
        System.err.flush();
        // Streams are flushed first so buffered console output is not lost when the JVM stops.
        System.exit(0);
    }

    /**
     * Error path shared by help, invalid input and printErrorAndExit: flushes the console streams
     * and exits with status 1.
     */
    public void exitWithError() {
        System.out.flush();
        System.err.flush();
        System.exit(1);
    }

    /**
     * Process the response fetched
     *
     * @param response
     */
    private void processResponse(BaseResponse response) {
        // Status is set to "Success" before the response is checked; a failing header status still
        // leads to the error exit below.
        executionSummary.setDeployStatus("Success");

        if (null != response) {
            String status = response.getHeader().getStatus();
            // A blank status or "000" counts as success; any other value, for example "001",
            // collects every header message, logs them and exits with status 1.
            if (status != null && !status.trim().isEmpty() && !status.equalsIgnoreCase("000")) {

                StringBuilder sb = new StringBuilder();
                // Each message is written on its own line using its toString form.
                for (Message message : response.getHeader().getMessages()) {
                    sb.append(message.toString());
                    sb.append(DeployerUtilityUserInputConstants.NEW_LINE);
                }
                LOGGER.info(sb);
                // Does not return, so the REST-failure warnings below appear only for successful
                // statuses.
                printErrorAndExit(sb);
            } // print a warning for any failed REST call

            // A failed REST call is only a warning: the deployment still counts as successful and
            // exits with status 0.
            List<Message> responseMessages = response.getHeader().getMessages();
            if (null != responseMessages && !responseMessages.isEmpty()) {
                for (Message message : responseMessages) {
                    // Keys are compared without regard to case against the exact text "Error: Rest
                    // Call Failed".
                    if (null != message.getKey() && message.getKey().equalsIgnoreCase("Error: Rest Call Failed")) {
                        System.out.println(generateWarningForRestCallFailure(message));
                    }
                }
            }

        }
    }

    /**
     * Builds a two-line console warning; the second line shows the message as "(type-code,
     * description)".
     */
    private String generateWarningForRestCallFailure(Message message) {
        StringBuilder sb = new StringBuilder();
        sb.append(System.lineSeparator());
        sb.append(" ").append("[Warning] -").append(" ").append("Failed to update deployment status on server.");
        sb.append(DeployerUtilityUserInputConstants.NEW_LINE + " ");
        // For example type "E", code "42" and description "timeout" give "(E-42, timeout)".
        sb.append("(" + message.getType() + "-" + message.getCode() + ", " + message.getDescription() + ")");

        return sb.toString();
    }

    /**
     * All exceptions are handled here; the message of the root cause is reported.
     *
     * @param throwable
     */
    private void processException(Throwable throwable) {
        executionSummary.setDeployStatus("Failed");

        // Walks the cause chain to the innermost exception; an exception with no cause is its own
        // root.
        while (null != throwable.getCause()) {
            throwable = throwable.getCause();
        }

        StringBuilder errorMessageBuilder = new StringBuilder("");

        // If the root has no message, StringBuilder.append writes the text "null".
        errorMessageBuilder.append(throwable.getLocalizedMessage());

        // Does not return; the exit status is 1.
        printErrorAndExit(errorMessageBuilder);
    }

    /**
     * Logs the error, passes it to the log formatter for the failure event, writes the failure
     * banner and exits with status 1.
     */
    private void printErrorAndExit(StringBuilder errorMessageBuilder) {

        DeploymentStatusCache cacheInstance = DeploymentStatusCache.getCacheInstance();
        // When diagnostic checks have already failed, the message is not logged at warn level
        // here, but it is still handed to the formatter.
        if (!cacheInstance.isDiagnosticChecksFailed()) {
            LOGGER.warn(errorMessageBuilder.toString());
        }
        logFormatterInstance.setErrorMessage(errorMessageBuilder.toString());

        // The failure banner reads DIAGNOSTIC CHECK FAILED or DEPLOYMENT FAILED depending on the
        // cache flags.
        logDeployerEndEvent(false);
        exitWithError();
    }

    /**
     * Checks whether the given file lies in the utility_logs directory.
     *
     * @param file
     * @return true if the file's parent directory is utility_logs
     */

    private boolean isLogFromUtilityLogDirectory(File file) {
        // case if ../utility_logs/deployer.log
        boolean isLogFromUtilityLogDirectory = false;
        // A string suffix test on the parent path: "/x/utility_logs" matches, and so does any
        // directory name ending in those characters.
        if (file.getParent().endsWith(UTILITY_LOGS)) {
            isLogFromUtilityLogDirectory = true;
        }
        return isLogFromUtilityLogDirectory;
    }

    /* Gets most recent deployer log file i.e deployer.log, deployer1.log */
    private String getLatestDeployerLogFile(File logDir) {
        // Returns null when logDir does not exist, an empty string when it holds no matching file,
        // and otherwise the path of the matching file modified most recently.
        String filesToRead = null;
        if (logDir.exists()) {
            // Only direct children are listed: regular files whose names start with "deployer",
            // such as deployer.log or deployer1.log, compared by lastModified.
            Optional<File> mostRecentFile = Arrays.stream(logDir.toPath().toFile().listFiles())
                .filter(file -> !isLogFromUtilityLogDirectory(file))
                .filter(file -> file.isFile())
                .filter(file -> file.getName().startsWith("deployer"))
                .max((f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()));
            filesToRead = mostRecentFile.isPresent() ? mostRecentFile.get()
                .toString() : "";
        }
        return filesToRead;
    }

    /**
     * Builds the start banner: a mode-specific title, the start time, JVM and OS system
     * properties, and every environment variable with its value, one per line.
     */
    private String getDeployerStartUpLoggingData() {
        StringBuilder stringBuilder = new StringBuilder();
        appendNewLine(stringBuilder, dashes);
        if(cacheInstance.isDiagnosticChecksOnly()) {
            appendNewLine(stringBuilder, stringFormatter.format(DIAGNOSTIC_CHECK_BEGINS)); // center justify text
        } else {
            appendNewLine(stringBuilder, stringFormatter.format(DEPLOYMENT_BEGINS)); // center justify text
        }
        appendNewLine(stringBuilder, dashes);
        appendNewLine(stringBuilder, dashes);

        appendEmptyString(stringBuilder, 1);
        // Uses the default time zone and the Date toString format of the JVM.
        appendNewLine(stringBuilder, "Deploy Script Start Time: " + Calendar.getInstance()
            .getTime());
        appendEmptyString(stringBuilder, 4);
        appendNewLine(stringBuilder, dashes);
        appendNewLine(stringBuilder, "Machine Information");
        appendNewLine(stringBuilder, dashes);
        appendEmptyString(stringBuilder, 1);
        appendNewLine(stringBuilder, "Operating System: " + System.getProperty("os.name"));
        appendNewLine(stringBuilder, "Operating System Version: " + System.getProperty("os.version"));
        appendNewLine(stringBuilder, "OS Version: " + System.getProperty("os.version"));
        appendNewLine(stringBuilder, "OS Architecture: " + System.getProperty("os.arch"));
        appendNewLine(stringBuilder, "OS User: " + System.getProperty("user.name"));
        appendNewLine(stringBuilder, "User Home Directory: " + System.getProperty("user.home"));
        appendNewLine(stringBuilder, "Java Runtime Environment Installation Directory: " + System.getProperty("java.home"));
        appendNewLine(stringBuilder, "Java Runtime Environment Provider: " + System.getProperty("java.vendor"));
        appendNewLine(stringBuilder, "Java Runtime Environment Version: "
            + System.getProperty("java.version"));
        appendEmptyString(stringBuilder, 4);
        appendNewLine(stringBuilder, dashes);
        appendNewLine(stringBuilder, "System Environment Variables");
        appendNewLine(stringBuilder, dashes);
        appendEmptyString(stringBuilder, 1);
        // Environment values are written to the log unfiltered, one "name = value" line each.
        for (String envKey : System.getenv()
            .keySet()) {
            appendNewLine(stringBuilder, "\t\t" + envKey + " = " + System.getenv(envKey));
        }

        return stringBuilder.toString();
    }

    /**
     * Appends the content and DCConstants.NEW_LINE to the caller's builder; the builders passed in
     * this class are never null.
     */
    private void appendNewLine(StringBuilder stringBuilder, String content) {
        if (null == stringBuilder) {
            stringBuilder = new StringBuilder();
        }
        stringBuilder.append(content)
            .append(DCConstants.NEW_LINE);
    }

    /**
     * Adds count blank lines; a count of zero or less adds none.
     */
    private void appendEmptyString(StringBuilder stringBuilder, int count) {
        for (int i = 0; i < count; i++) {
            appendNewLine(stringBuilder, "");
        }
    }

    /**
     * Writes the closing banner. Success and failure pick the title and call the matching
     * formatter event. Deployment notes are added only for a successful run that is not
     * diagnostics-only and only when the notes property is non-blank.
     */
    private void logDeployerEndEvent(boolean isExecutionSuccessful) {
        StringBuilder stringBuilder = new StringBuilder();
        appendNewLine(stringBuilder, dashes);

        if (isExecutionSuccessful) {
            if(cacheInstance.isDiagnosticChecksOnly()) {
                appendNewLine(stringBuilder, stringFormatter.format(DIAGNOSTIC_CHECK_SUCCESSFUL)); // center justify text
            } else {
                appendNewLine(stringBuilder, stringFormatter.format(DEPLOYMENT_SUCCESSFUL)); // center justify text
            }
            logFormatterInstance.logDeploymentSuccessDetails();
        } else {
            // A failure counts as a diagnostic failure when the run was diagnostics-only or the
            // cache reports failed diagnostic checks, even in a full deployment run.
            if(cacheInstance.isDiagnosticChecksOnly() || cacheInstance.isDiagnosticChecksFailed()) {
                appendNewLine(stringBuilder, stringFormatter.format(DIAGNOSTIC_CHECK_FAILED)); // center justify text
            } else {
                appendNewLine(stringBuilder, stringFormatter.format(DEPLOYMENT_FAILED)); // center justify text
            }
            logFormatterInstance.logDeployErrorDetailedEvent();
        }
        appendNewLine(stringBuilder, dashes);
        appendNewLine(stringBuilder, dashes);

        // Notes are read only on success, so a failed deployment never shows them.
        if (isExecutionSuccessful && !cacheInstance.isDiagnosticChecksOnly()) {
            String deploymentNotes = getDeploymentNotes();
            if(!deploymentNotes.trim().isEmpty()) {
                populateDeploymentNotesSection(stringBuilder, deploymentNotes);
            }
        }

        LOGGER.info(stringBuilder);
    }

    /**
     * Notes go both into the log banner, under a centred heading, and to standard output between
     * dash lines, trimmed in both places.
     */
    private void populateDeploymentNotesSection(StringBuilder stringBuilder, String deploymentNotes) {
        appendNewLine(stringBuilder, stringFormatter.format(DEPLOYMENT_NOTES));
        appendNewLine(stringBuilder, dashes);
        appendNewLine(stringBuilder, dashes);
        appendNewLine(stringBuilder, deploymentNotes.trim());

        System.out.println("Deployment Notes:");
        System.out.println(dashes);
        System.out.println(deploymentNotes.trim());
        System.out.println(dashes);
    }

    /**
     * Reads the notes from the system property named by DC_DEPLOYMENT_NOTES; unset or
     * whitespace-only gives "", otherwise the trimmed text.
     */
    private String getDeploymentNotes() {
        String dcDeploymentNotes = System.getProperty(DC_DEPLOYMENT_NOTES);
        if(dcDeploymentNotes!= null && !(dcDeploymentNotes.trim().isEmpty())) {
            return dcDeploymentNotes.trim();
        }

        return "";
    }

    /**
     * True only when exactly two arguments are given and each name before '=' matches -dataDir or
     * -contributionsDir without regard to case. The first other name returns false at once; any
     * other count returns false.
     */
    private boolean isOnlyDefaultArgumentsProvided(String[] args) {
        boolean isOnlyDefaultArgumentsProvided = false;
        if (args.length == 2) {
            for (String inputArg : args) {
                // An argument without '=' yields the whole string as its name.
                String splittedArg = inputArg.split("=")[0];
                if (splittedArg.equalsIgnoreCase(DeployerUtilityUserInputConstants.DATA_DIR) ||
                    splittedArg.equalsIgnoreCase(DeployerUtilityUserInputConstants.CONTRIBUTIONS_DIR)) {
                    isOnlyDefaultArgumentsProvided = true;
                } else {
                    isOnlyDefaultArgumentsProvided = false;
                    return isOnlyDefaultArgumentsProvided;
                }
            }
        }
        return isOnlyDefaultArgumentsProvided;
    }

    /**
     * argLength selects the message: 0 with a builder lists missing credentials, -1 means no
     * arguments, above 5 means too many. Any other value adds no error line, only the help text.
     * Every case ends in showHelp, which exits.
     */
    private void printInvalidArgumentsResponse(int argLength, StringBuilder sb) {
        StringBuilder messageSource = new StringBuilder();

        // Only the last character is removed, turning "-dcusername,-dcpassword," into
        // "-dcusername,-dcpassword" inside the brackets.
        if (argLength == 0 && null != sb) {
            if (sb.charAt(sb.length() - 1) == ',') {// eliminate trailing comma
                sb.deleteCharAt(sb.length() - 1);
            }
            messageSource.append(System.lineSeparator() + "Error : Missing Deployment Center server argument(s) - [ " + sb.toString() + "]");
        } else if (argLength == -1) {
            messageSource.append(System.lineSeparator() + "Error : No arguments supplied");
        } else if (argLength > 5) {
            messageSource.append(System.lineSeparator() + "Error : Invalid " + "number of input arguments");
        }
        // showHelp appends the separator and help text to messageSource and exits with status 1.
        showHelp(messageSource);
    }

    /**
     * Reports an argument whose key is not in the allowed list, showing the whole trimmed argument
     * including its value, then exits via showHelp.
     */
    private void printInvalidArgumentDescription(String arg) {
        StringBuilder sb = new StringBuilder();

        sb.append(System.lineSeparator() + "Error : Invalid Argument " + arg);
        showHelp(sb);
    }

    /**
     * Appends platform-specific usage text to the given builder and returns that same builder.
     * Windows lists three ways to supply software, other platforms one. The credentials, help and
     * sample-usage block is added only when responseType is "helpResponse" (case-insensitive);
     * "softwareLocationNotFoundError" gets only the options text.
     */
    private StringBuilder generateGenericResponse(StringBuilder stringBuilder, String responseType) {

        if (null == stringBuilder) {
            stringBuilder = new StringBuilder();
        }
        boolean isWindows = PlatformUtils.isWindows(PlatformUtils.getLocalHostPlatform());
        // The trailing space separates the script name from the sample arguments appended after
        // it.
        String executable = "deploy" + (isWindows ? ".bat " : ".sh ");

        if (isWindows) {
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);
            stringBuilder.append("This utility has three options for deploying software: ");
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE).append("1) Use the " + DeployerUtilityUserInputConstants.SOFTWARE_LOCATION
                + " argument to specify comma separated directories that contain the expected software.");
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE).append(
                new StringBuilder().append("2) Use the ").append(DeployerUtilityUserInputConstants.SOFTWARE_LOCATION).append("=")
                    .append("default")
                    .append(" to read the expected software from software directories registered with Deployment Center.")
                    .toString());
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE).append("3) Map a shared location to the \"").append(DeployerUtilityUserInputConstants.SOFTWARE_DEFAULT_LOCATION).append("\" drive on this machine. Ensure the expected software ");
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE).append("   are copied into the shared location before you execute the deploy script.");
        } else {
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);
            stringBuilder.append("For Linux based systems, this utility can be used for deploying software as follows: ");
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE).append("1) Use the " + DeployerUtilityUserInputConstants.SOFTWARE_LOCATION + " argument to specify a directory that contains the expected software. ");
        }

        stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);
        if (responseType.equalsIgnoreCase("helpResponse")) {
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);
            stringBuilder.append("Additionally, the utility expects the following arguments:");
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);
            stringBuilder.append("-dcusername=<The deployment center username>");
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);
            stringBuilder.append("-dcpassword=<The deployment center password>");

            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);

            stringBuilder.append("To print help information :");
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);
            stringBuilder.append("-help <Print this help information>");
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);
            stringBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);
            stringBuilder.append("Sample Usage :");
            StringBuilder sampleUsageBuilder = new StringBuilder();
            sampleUsageBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);
            sampleUsageBuilder.append(executable);
            sampleUsageBuilder.append(" -dcusername").append("=<dcusername>");
            sampleUsageBuilder.append(" -dcpassword").append("=<dcpassword>");
            // On Windows the sample command without the software location is appended first, and
            // then again with the D:\kits example; other platforms get one line with /dc/kits.
            if (isWindows) {
                stringBuilder.append(sampleUsageBuilder.toString());
                sampleUsageBuilder.append(" " + DeployerUtilityUserInputConstants.SOFTWARE_LOCATION + "=D:\\kits");
            } else {
                sampleUsageBuilder.append(" " + DeployerUtilityUserInputConstants.SOFTWARE_LOCATION + "=/dc/kits");
            }
            sampleUsageBuilder.append(DeployerUtilityUserInputConstants.NEW_LINE);
            stringBuilder.append(sampleUsageBuilder.toString());
            stringBuilder.append("===================================================================================");
        }
        return stringBuilder;
    }

    /**
     * Gets environment Configurations from Configurations.xml file supplied to this utility.
     *
     * @return the environment configuration read from Configurations.xml
     */
    private DcEnvironment initializeDcEnvironment(String deploymentXMLFilesPath) {
        String methodName = "getEnvironmentConfiguration()";
        DcEnvironment dcEnvironment = null;
        // A null data directory makes File resolve "Configurations.xml" against the working
        // directory, since the one-argument form is used for a null parent.
        File configurationsFile = new File(deploymentXMLFilesPath, "Configurations.xml");
        LOGGER.debugEntry(methodName, new Object[] { configurationsFile, dcEnvironment });

        try {
            // A present file is unmarshalled into DcEnvironment through JAXB; I/O and JAXB errors
            // become a scanner exception carrying the file path and the reason.
            if (configurationsFile.exists()) {
                try {
                    dcEnvironment = FileUtils.readXMLConfiguration(configurationsFile, DcEnvironment.class);
                    LOGGER.debugExit(methodName, dcEnvironment);
                    return dcEnvironment;
                } catch (IOException | JAXBException e) {
                    String message = "Unable to read/parse '" + configurationsFile + "' file, Reason : " + e.getLocalizedMessage();
                    LOGGER.warn(message);
                    throw new DeploymentCenterScannerException(message);
                }
            } else {
                // A missing file is reported with its absolute path so the user can see where the
                // script looked.
                String errorMessage = "Invalid deployment script. The configuration file '" + configurationsFile.getAbsolutePath() + "' is missing.";
                throw new DeploymentCenterDeployerException(errorMessage);
            }
        } catch (DeploymentCenterDeployerException | DeploymentCenterScannerException e) {
            // Same handling as the failure branch of triggerDeployment, minus the status REST
            // call; during argument parsing the started flag is normally not yet set.
            if (cacheInstance.isDeploymentStarted()) {
                cacheInstance.setDeploymentSuccessFul(false);
                if (DCStringUtils.isNullOrEmpty(cacheInstance.getTcRootPath())) {
                    LOGGER.info("Catalog scanning for errors will be skipped as TC_ROOT property is not set.");
                } else {
                    LogMonitoringEngine.getInstance().initiateLogScan(Paths.get(deploymentXMLFilesPath),
                        cacheInstance.getTcRootPath(), cacheInstance.getDeployerProperties());
                }
            }
            // Does not return: the run exits with status 1, so cliMain never receives a null
            // environment from a failed read.
            processException(e);
        } catch (Exception exception) {
            LOGGER.debug("Exception occured : " + ExceptionUtils.getStackTrace(exception));
            processException(exception);
        }
        return dcEnvironment;
    }

}

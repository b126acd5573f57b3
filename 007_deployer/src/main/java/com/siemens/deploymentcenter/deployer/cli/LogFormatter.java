/*
 * Formats deployment progress and outcome messages for two destinations: a logger named "stdout"
 * for the console and an optional file logger installed through setFileLogger. A single shared
 * instance, reached through getInstance, holds mutable state (file logger, deployer directory,
 * error message, log file location) that callers set before the logging methods read it. For each
 * step, a start method writes a banner with the step's details, then logStepEndEvent writes its
 * end time, duration and status. When the run ends, either logDeploymentSuccessDetails or
 * logDeployErrorDetailedEvent writes the summary, using installation paths from
 * DeploymentStatusCache and the run start time from ExecutionSummary.
 */
package com.siemens.deploymentcenter.deployer.cli;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.common.util.StringFormatter;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.deployer.deploymenttracker.metrics.ExecutionSummary;
import com.siemens.deploymentcenter.deployer.deploymenttracker.metrics.StepExecution;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Set;
import java.util.stream.Collectors;

public class LogFormatter {

  /**
   * All console output goes through the logger named "stdout"; the field is per instance, but only
   * one instance exists.
   */
  private DeploymentCenterLogger  CONSOLE_LOGGER                          = DeploymentCenterLogger.getLogger("stdout");
  /**
   * Stays null until setFileLogger is called; the step and error methods skip file output while it
   * is null.
   */
  private DeploymentCenterLogger  fileLogger;
  private static final DeploymentCenterLogger LOGGER                      = DeploymentCenterLogger.getLogger(LogFormatter.class.getName());
  private final String            DEPLOYMENT_ERROR_SEPARATOR              = "#################################################";
  private final String            DEPLOYMENT_FAILED_STATUS                = "Status: Deploy Script Execution Failed ##########";
  private final String            ERROR_SEPARATOR                         = "########################";
  private final String            FAILED_STATUS                           = "Status: Failed #########";
  /**
   * Pattern "#0.0000" keeps at least one integer digit and exactly four decimals, so 1.5 prints as
   * 1.5000 and 0.25 as 0.2500.
   */
  private static final String     NUMBER_FORMAT_PRECISION                 = "#0.0000";
  private final DecimalFormat     NUMBER_FORMAT                           = new DecimalFormat(NUMBER_FORMAT_PRECISION);
  private static final String     DEPLOYMENT_SCRIPT_EXECUTION_SUCCESSFUL  = "Status: Deploy Script Execution Successful !!!";

  /**
   * The "DEFAULT_DELIMITER" definition
   */
  private final String            DEFAULT_DELIMITER                       = "";
  private final String            NEW_LINE                                = DCConstants.NEW_LINE;

  /**
   * The "deployerDir" field
   */
  private String                  deployerDir;
  /**
   * When this is non-blank and the deployment has not started, logDeployErrorDetailedEvent prints
   * only this text to the console instead of the failure summary.
   */
  private String                  errorMessage;

  /**
   * While this is null, logInstallationPathInfo writes nothing, and logInitialConsoleInformation
   * prints the word null in its place through string concatenation.
   */
  private String deploymentLogFileLocation;

  /**
   * Prevents instantiation
   */
  private LogFormatter() {

  }

  /**
   * Gets the instance of the class
   * 
   * @return comp instance
   */
  public static LogFormatter getInstance() {

    // The holder class is initialized on the first call, so the single instance is created lazily,
    // and JVM class initialization makes that creation happen once even when several threads call
    // first at the same time.
    return InstanceProvider.instance;
  }

  /**
   * Announces a step on the console with its position; for example, stepCount 2 and totalSteps 7
   * give "Deploy Task: 2 of 7 <name> started...". With a file logger set, it also writes a framed
   * banner labelled Interoperability, followed by the step's IDs, artifact data and start time.
   */
  public void logStepStartEvent(int stepCount, int totalSteps, String stepName, StepExecution step) {

    final String method = "logStepStartEvent()";
    LOGGER.entry(method);

    CONSOLE_LOGGER.info(String.join(DEFAULT_DELIMITER, "Deploy Task: ", String.valueOf(stepCount), " of ", String.valueOf(totalSteps), " " , stepName, " started", getDots(3)));
    if (fileLogger != null) {
      logEmptyLines(fileLogger, 4);
      printLine(fileLogger);
      fileLogger.info(String.join(DEFAULT_DELIMITER, "Deploy Task: ", String.valueOf(stepCount), " of ", String.valueOf(totalSteps), " " , "Interoperability"));
      printLine(fileLogger);
      logEmptyLines(fileLogger, 1);
      fileLogger.info(String.join("", "Application ID", ": ", String.valueOf(step.getId())));
      fileLogger.info(String.join("", "Application GUID", ": ", String.valueOf(step.getGuid())));
      fileLogger.info(String.join("", "Artifact Type", ": ", String.valueOf(step.getArtifactType())));
      fileLogger.info(String.join("", "Artifact GUID", ": ", String.valueOf(step.getArtifactGuid())));
      // The step's start time must be non-null here; the pattern gives an abbreviated weekday and
      // a 12-hour clock with an AM/PM marker, in the default locale.
      fileLogger.info(String.join("", "Start Time", ": ", String.valueOf(step.getTargetStartTime().format(DateTimeFormatter.ofPattern("E, MMM d yyyy hh:mm:ss a")))));
      logEmptyLines(fileLogger, 1);
    }
    LOGGER.exit(method, void.class);
  }

  /**
   * @param stepCount
   * @param totalSteps
   * @param componentDisplayName
   * @param targetName
   * @param step
   */
  public void logStepStartEventForComponent(int stepCount, int totalSteps, String componentDisplayName,
      String targetName, StepExecution step) {

    // Uses the same layout as logStepStartEvent, except that the console and file banners read
    // "Component-->name-->target".
    final String method = "logStepStartEventForComponent()";

    LOGGER.entry(method, stepCount, totalSteps, componentDisplayName, targetName, step);
    CONSOLE_LOGGER.info(String.join(DEFAULT_DELIMITER, "Deploy Task: ", String.valueOf(stepCount), " of ", String.valueOf(totalSteps), " ",
        "Component-->", componentDisplayName, "-->", targetName, getDots(3)));
    if (fileLogger != null) {
      logEmptyLines(fileLogger, 4);
      printLine(fileLogger);
      fileLogger.info(String.join(DEFAULT_DELIMITER, "Deploy Task: ", String.valueOf(stepCount), " of ", String.valueOf(totalSteps), " ",
          "Component-->", componentDisplayName, "-->", targetName));
      printLine(fileLogger);
      logEmptyLines(fileLogger, 1);
      fileLogger.info(String.join("", "Application ID", ": ", String.valueOf(step.getId())));
      fileLogger.info(String.join("", "Application GUID", ": ", String.valueOf(step.getGuid())));
      fileLogger.info(String.join("", "Artifact Type", ": ", String.valueOf(step.getArtifactType())));
      fileLogger.info(String.join("", "Artifact GUID", ": ", String.valueOf(step.getArtifactGuid())));
      fileLogger.info(String.join("", "Start Time", ": ", String.valueOf(step.getTargetStartTime().format(DateTimeFormatter.ofPattern("E, MMM d yyyy hh:mm:ss a")))));
      logEmptyLines(fileLogger, 1);
      // The exit trace is written only on this branch, that is, only when a file logger is set.
      LOGGER.exit(method, void.class);
    }
  }

  /**
   * @param stepCount
   * @param totalSteps
   * @param pkgDisplayName
   * @param targetName
   * @param step
   */
  public void logStepStartEventForPackage(int stepCount, int totalSteps, String pkgDisplayName, String targetName,
      StepExecution step) {

    // Package counterpart of the component method: the banner reads "Package-->name-->target" and
    // is followed by the same step details.
    final String method = "logStepStartEventForPackage()";
    LOGGER.entry(method, stepCount, totalSteps, pkgDisplayName, targetName, step);
    CONSOLE_LOGGER.info(String.join(DEFAULT_DELIMITER, "Deploy Task: ", String.valueOf(stepCount), " of ", String.valueOf(totalSteps), " ",
        "Package-->", pkgDisplayName, "-->", targetName, getDots(3)));
    if (fileLogger != null) {
      logEmptyLines(fileLogger, 4);
      printLine(fileLogger);
      fileLogger.info(String.join(DEFAULT_DELIMITER, "Deploy Task: ", String.valueOf(stepCount), " of ", String.valueOf(totalSteps), " ", "Package-->",
          pkgDisplayName, "-->", targetName));
      printLine(fileLogger);
      logEmptyLines(fileLogger, 1);
      fileLogger.info(String.join("", "Application ID", ": ", String.valueOf(step.getId())));
      fileLogger.info(String.join("", "Application GUID", ": ", String.valueOf(step.getGuid())));
      fileLogger.info(String.join("", "Artifact Type", ": ", String.valueOf(step.getArtifactType())));
      fileLogger.info(String.join("", "Artifact GUID", ": ", String.valueOf(step.getArtifactGuid())));
      fileLogger.info(String.join("", "Start Time", ": ", String.valueOf(step.getTargetStartTime().format(DateTimeFormatter.ofPattern("E, MMM d yyyy hh:mm:ss a")))));
      logEmptyLines(fileLogger, 1);
      LOGGER.exit(method, void.class);
    }
  }

  /**
   * Writes the separator line supplied by the shared StringFormatter; it frames each banner title
   * above and below.
   */
  private void printLine(DeploymentCenterLogger logger) {

    logger.info(StringFormatter.getInstance().getLine());
  }

  /**
   * Closes a step's log. The console gets the status only when it equals "Success" ignoring case,
   * while the file gets the end time, the duration and either a success line or a warning banner.
   */
  public void logStepEndEvent(StepExecution step) {

    final String method = "logStepEndEvent()";

    LOGGER.entry(method, step);

    if ("Success".equalsIgnoreCase(step.getStatus())) {
      CONSOLE_LOGGER.info(step.getStatus() + NEW_LINE);
    }
    if (fileLogger != null) {
      logEmptyLines(fileLogger, 1);
      LocalDateTime endTime = step.getTargetEndTime();
      float duration = 0;
      // A step without an end time is treated as ending now, and its duration is measured in
      // milliseconds from its start time.
      if (null == endTime) {

        endTime = LocalDateTime.now();
        duration = Duration.between(step.getTargetStartTime(), endTime).toMillis();
      } else {
        // Otherwise the stored duration is used; the divisions below treat it as milliseconds, the
        // same unit as the other branch.
        duration = step.getDuration();
      }

      fileLogger.info(String.join("", "End Time", ": ", String.valueOf(endTime.format(DateTimeFormatter.ofPattern("E, MMM d yyyy hh:mm:ss a")))));
      // The milliseconds are shown twice, divided by 1000 and by 60000; for example, 90000 gives
      // "90.0000 seconds (1.5000 minutes)".
      fileLogger.info(String.join("", "Duration", ": ", NUMBER_FORMAT.format(BigDecimal.valueOf(duration / 1000)).toString(), " ", "seconds", " (", NUMBER_FORMAT.format(BigDecimal.valueOf(duration / 60000)).toString(), " ", "minutes", ")"));
      // This is a case-insensitive substring test, so a status such as "SUCCESS_WITH_WARNINGS" is
      // logged as success in the file, while the console line above, which needs an exact match,
      // is skipped.
      if (step.getStatus().toLowerCase().contains("Success".toLowerCase())) {
        fileLogger.info("Status: Success");
      } else {
        fileLogger.warn("");
        fileLogger.warn(ERROR_SEPARATOR);
        fileLogger.warn(FAILED_STATUS);
        fileLogger.warn(ERROR_SEPARATOR);
      }
    }

    LOGGER.exit(method, void.class);
  }

  /**
   * Writes count empty info lines; a zero or negative count writes none.
   */
  private void logEmptyLines(DeploymentCenterLogger logger, int count) {

    for (int i = 0; i < count; i++) {
      logger.info("");
    }
  }

  /**
   * Returns numberOfDots periods, so 3 gives "..."; zero or a negative count gives an empty
   * string.
   */
  public String getDots(int numberOfDots) {

    final StringBuilder sb = new StringBuilder();
    for (int i = 0; i < numberOfDots; i++) {
      sb.append(".");
    }
    return sb.toString();
  }

  /**
   * Holder idiom: the instance field is built when this nested class is first touched, which
   * happens only inside getInstance.
   */
  private static class InstanceProvider {

    private static final LogFormatter instance = new LogFormatter();
  }

  /**
   * Log the details to file
   */
  public void logDeploymentSuccessDetails() {

    // Writes the success summary to the file logger only: the header with end time and duration,
    // the installation paths with the log location, then the success status. The file logger must
    // already be set, because it is used here without a null check.
    final String method = "logDeploymentSuccessDetails()";
    LOGGER.entry(method);
    final File logDir = new File(getDeployerDir(), "logs");
    final DeploymentStatusCache dsCache = DeploymentStatusCache.getCacheInstance();

    logDeploymentSummaryHeader(fileLogger);
    // Log the Installation directory
    logInstallationPathInfo(logDir, dsCache, fileLogger);
    logSuccessStatus(fileLogger);
    LOGGER.exit(method, void.class);
  }

  public void logDeployErrorDetailedEvent() {

    final String method = "logDeployErrorDetailedEvent()";
    LOGGER.entry(method);

    // Whether this logs folder exists decides if the rerun guidance is printed; a null deployer
    // directory makes it a relative "logs" path, resolved against the working directory.
    final File logDir = new File(getDeployerDir(), "logs");
    final DeploymentStatusCache dsCache = DeploymentStatusCache.getCacheInstance();
    // A non-blank error message while the cache reports that the deployment has not started
    // replaces the whole console summary. Otherwise the console gets the installation paths, the
    // failure banner and, if the logs folder exists, the rerun guidance.
    if (getErrorMessage() != null && !getErrorMessage().trim().isEmpty() && !dsCache.isDeploymentStarted()) {
      CONSOLE_LOGGER.info(errorMessage);
    } else {
      logInstallationPathInfo(logDir, dsCache, CONSOLE_LOGGER);
      logFailedStatus(CONSOLE_LOGGER);
      if (logDir.exists()) {
        logErrorDetails(CONSOLE_LOGGER);
      }
    }
    // File log if file logger is set
    if (fileLogger != null) {
      // The file always receives the full summary, header included, whichever console branch ran
      // above.
      logDeploymentSummaryHeader(fileLogger);
      logInstallationPathInfo(logDir, dsCache, fileLogger);
      logFailedStatus(fileLogger);
      if (logDir.exists()) {
        logErrorDetails(fileLogger);
      }
    }
    LOGGER.exit(method, void.class);
  }

  /**
   * Writes six blank lines, a framed title, the current time as the end time, and the run length
   * in minutes measured from ExecutionSummary's start time; for example, 150000 ms gives 2.5000
   * minutes.
   */
  private void logDeploymentSummaryHeader(DeploymentCenterLogger logger) {

    ExecutionSummary summary = ExecutionSummary.getInstance();

    logEmptyLines(logger, 6);
    printLine(logger);
    logger.info("Deploy Script Execution Summary");
    printLine(logger);
    ZonedDateTime endTime = ZonedDateTime.now();
    logger.info(String.join("", "Deploy Script End Time", ": ", String.valueOf(endTime.format(DateTimeFormatter.ofPattern("E, MMM d yyyy hh:mm:ss a")))));
    logger.info(String.join("", "Duration", ": ", NUMBER_FORMAT.format(BigDecimal.valueOf(getDuration(summary.getStartTime(), endTime) / 60000)).toString(), " ", "minutes"));
  }

  /**
   * Compares instants, so differing zones on start and end do not skew the result; the value is
   * returned in milliseconds as a float.
   */
  private float getDuration(ZonedDateTime start, ZonedDateTime end) {

    final Duration duration = Duration.between(start.toInstant(), end.toInstant());
    return duration.toMillis();
  }

  /**
   * The banner is one info call whose parts are joined by line separators, so it prints as three
   * lines; the blank lines around it always go to the console, whichever logger is passed in.
   */
  private void logFailedStatus(DeploymentCenterLogger logger) {

    CONSOLE_LOGGER.info(NEW_LINE);

    logger.info(String.join(NEW_LINE, DEPLOYMENT_ERROR_SEPARATOR, DEPLOYMENT_FAILED_STATUS, DEPLOYMENT_ERROR_SEPARATOR));
    CONSOLE_LOGGER.info(NEW_LINE);
  }

  /**
   * Writes the success constant after a "Status: " prefix in a single info line.
   */
  private void logSuccessStatus(DeploymentCenterLogger logger) {

    logger.info(String.join("", "Status", ": ", DEPLOYMENT_SCRIPT_EXECUTION_SUCCESSFUL));
  }

  /**
   * @param logDir
   * @param dsCache
   * @param logger
   */
  private void logInstallationPathInfo(File logDir, DeploymentStatusCache dsCache, DeploymentCenterLogger logger) {

    // The paths are recomputed from the cache on every call, so paths registered later in the run
    // are included.
    final Set<String> installationPaths = getInstallationPaths();

    if (installationPaths != null && !installationPaths.isEmpty()) {
      // Nothing is written unless at least one path exists and a log file location has been set.
      // The leading empty element makes the block start with a line break, and the set prints in
      // brackets, such as [/opt/a, /opt/b].
      if (getDeploymentLogFileLocation() != null) {
        logger.info(String.join(NEW_LINE, DEFAULT_DELIMITER,
            "Location of attempted software installed/updated directory: " + installationPaths, "",
            "Deployment Log File Location: " + getDeploymentLogFileLocation(), ""));
      }
    }
  }


  /**
   * @param logger
   */
  private void logErrorDetails(DeploymentCenterLogger logger) {

    // Rerun guidance; the callers print it only when the logs folder exists.
    logger.info(String.join(NEW_LINE, "",
        "Please review the above log file to find the failed step and identify the issue.",
        "If the issue can be fixed on this machine, fix the issue then rerun this deploy script again.",
        "If to fix the issue you must go back to the Deployment Center and update a field, ",
        "then update the field in the Deployment Center, regenerate the deploy script, and execute the new script on this machine.",
        ""));
    logger.info(DCConstants.NEW_LINE
        + "When re-running the deploy script after a failed deploy, the script will not re-deploy any components that were already successfully deployed.");
	logger.info(
		"The deploy script will start at the failed deploy step and continue forward from that step to complete.");
	}



  /**
   * Prints a console-only failure line such as "## Error while executing deployment actions for
   * ref-->target Failed". When the target is analyseDiagnosticChecks, in any letter case, it adds
   * instructions for reading the diagnostic section of the log.
   */
  public void logDeployErrorHeaderEvent(String referenceName, String targetName) {

    CONSOLE_LOGGER.info(NEW_LINE);
    final StringBuilder errorMessageBuilder = new StringBuilder("## Error while executing deployment actions for ");
    // String.join accepts any CharSequence, so the StringBuilder contributes its current text.
    CONSOLE_LOGGER.info(String.join(DEFAULT_DELIMITER, NEW_LINE, errorMessageBuilder, referenceName, "-->", targetName, " ", "Failed", NEW_LINE));
    if("analyseDiagnosticChecks".equalsIgnoreCase(targetName)) {
		CONSOLE_LOGGER.info(String.join(DEFAULT_DELIMITER,"Please check the log file mentioned below and review the section titled \"Diagnostic Checks Details\"", NEW_LINE, 
				"Find all of the Diagnostics where the \"Diagnostic Result: Failed\" and follow the \"Corrective action\" to fix the issues.",NEW_LINE));

	  
  }
  }
  /**
   * Console-only start message that names the environment. Both configurations and its host must
   * be non-null, and the log file location lines appear only when the host root is set.
   */
  public void logInitialConsoleInformation(DcEnvironment configurations) {
	  
	  CONSOLE_LOGGER.info(NEW_LINE);
	  CONSOLE_LOGGER.info(String.join(DEFAULT_DELIMITER,"Installing/updating software for environment Name:","\"",
		configurations.getDcEnvName(),"\"", NEW_LINE));
	  if(configurations.getHost().getRoot() != null) {
	  CONSOLE_LOGGER.info(String.join(NEW_LINE,"Deployment Log File Location: " + getDeploymentLogFileLocation(),
			  "For detailed step by step information about this deploy, monitor the log file listed above.",""));
	  }
	  
	    }
  /**
   * Console-only marker printed before step execution begins.
   */
  public void logExecutionStartupEvent() {

    CONSOLE_LOGGER.info(NEW_LINE);
    CONSOLE_LOGGER.info("Executing Deployment Steps" + NEW_LINE);

  }

  /**
   * Console-only list of installed directories; nothing is printed when the cache holds none.
   */
  public void logInstallationLocationEvent() {

    Set<String> installationPaths = getInstallationPaths();
    if (null != installationPaths && !installationPaths.isEmpty()) {
      CONSOLE_LOGGER.info(NEW_LINE + "Location of software installed/updated directory: " + installationPaths);
      CONSOLE_LOGGER.info(NEW_LINE);
    }

  }

  /**
   * Canonicalizes every path stored in the cache's component-to-path map and collects them into a
   * set, so entries that resolve to the same file appear once; the set's order is not fixed.
   */
  private Set<String> getInstallationPaths() {

    Set<String> installationPaths = DeploymentStatusCache.getCacheInstance().getComponentInstallationPathMap()
        .values().stream().map(installPath -> FileUtils.getCanonicalFilePath(installPath)).collect(Collectors.toSet());
    return installationPaths;
  }

  /**
   * Gets the "deployerDir" field
   * 
   * @return the deployerDir
   */
  public String getDeployerDir() {

    return deployerDir;
  }

  /**
   * Sets the "deployerDir" field
   * 
   * @param deployerDir the deployerDir to set
   */
  public void setDeployerDir(String deployerDir) {

    this.deployerDir = deployerDir;
  }

  /**
   * Gets the "errorMessage" field
   * 
   * @return the errorMessage
   */
  public String getErrorMessage() {

    return errorMessage;
  }

  /**
   * Sets the "errorMessage" field
   * 
   * @param errorMessage the errorMessage to set
   */
  public void setErrorMessage(String errorMessage) {

    this.errorMessage = errorMessage;
  }

  /**
   * Sets the "fileLogger" field
   * 
   * @param fileLogger the fileLogger to set
   */
  public void setFileLogger(DeploymentCenterLogger fileLogger) {

    // Enables file output for the step and error methods; passing null turns that output off
    // again.
    this.fileLogger = fileLogger;
  }

  /**
   * Gets the "deploymentLogFileLocation" field
   * 
   * @return the deploymentLogFileLocation
   */
  public String getDeploymentLogFileLocation() {

    return deploymentLogFileLocation;
  }

  /**
   * Sets the "deploymentLogFileLocation" field
   * 
   * @param deploymentLogFileLocation the deploymentLogFileLocation to set
   */
  public void setDeploymentLogFileLocation(String deploymentLogFileLocation) {

    this.deploymentLogFileLocation = deploymentLogFileLocation;
  }
}

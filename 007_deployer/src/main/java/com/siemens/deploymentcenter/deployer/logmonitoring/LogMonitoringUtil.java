package com.siemens.deploymentcenter.deployer.logmonitoring;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.logmonitoring.catalog.ErrorMessage;
import com.siemens.deploymentcenter.deployer.logmonitoring.catalog.ErrorRegistry;
import com.siemens.deploymentcenter.deployer.logmonitoring.catalog.PossibleRemedy;

import java.util.List;
import java.util.Properties;

/**
 * Utility class to support Log Monitoring module.
 */
public class LogMonitoringUtil {
    
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(LogMonitoringUtil.class.getName());
    
    /**
     * Builds the failure analysis report for a matched catalog entry and logs it at info level.
     * The logPath argument is never read here; the report's source line comes from fileSet.
     */
    public static void printErrorDiagnosticsResult(final String fileSet, final String logPath) {
        
        final String methodName = "printErrorDiagnosticsResult()";
        LOGGER.entry(methodName, new Object[] { fileSet });
        
        LOGGER.debug("FileSet : " + fileSet);
        
        final StringBuilder builder = new StringBuilder();
        
        // The "noMatchFound" sentinel is compared case-insensitively; in that case the builder
        // stays empty and an empty string is still logged at info level.
        if ("noMatchFound".equalsIgnoreCase(fileSet)) {
            
            LOGGER.debug("No matching error entries found in the catalog. Deployment Center does not support Failure Analysis for this scenario");
        } else {
            // The registry comes from the engine's shared catalog, so the same instance is reused
            // across calls.
            final ErrorRegistry registry = LogMonitoringEngine.getInstance().getErrorCatalog().getErrorRegistry();
            builder.append(DCConstants.NEW_LINE);
            builder.append(getSingleDashes(1) + " " + " ");
            builder.append("Failure Analysis");
            builder.append("  " + getSingleDashes(1));
            builder.append(printNewLines(2));
            
            builder.append(LogMonitoringConstants.ISSUE_ID + registry.getIssueId());
            builder.append(printNewLines(2));
            
            builder.append(LogMonitoringConstants.ERROR_MESSAGE + formatErrorMessageList(registry.getErrorMessages()));
            builder.append(printNewLines(2));
            
            // withLogLocation overwrites the log location on that shared registry, so each call
            // leaves the last fileSet stored in it.
            builder.append(LogMonitoringConstants.ERROR_SOURCE + registry.withLogLocation(fileSet).getLogLocation());
            builder.append(printNewLines(2));
            
            builder.append(LogMonitoringConstants.ERROR_DESCRIPTION + registry.getErrorDescription());
            builder.append(printNewLines(2));
            
            // Printing Possible Remedies
            builder.append(LogMonitoringConstants.POSSIBLE_REMEDIES + formatRemedyList(registry.getPossibleRemedies()));
            builder.append(printNewLines(2));
        }
        // Logged even when nothing was appended, so the info log gets an empty entry on the
        // no-match path.
        LOGGER.info(builder.toString());
        
        LOGGER.exit(methodName, void.class);
    }
    
    /**
     * Formats the remedy (possibility and resolution) list.
     * 
     * Formats the remedy list retrieved from the catalog and returns. The list could have the possibility and resolution.
     * If only one remedy is available, then no numbering is added to the possibility and resolution.
     * If there are more than 1 remedy, then numbering (Possibility 1, Resolution 1) is displayed.
     * An empty string is returned when no remedies are available.
     */
    private static String formatRemedyList(final List<PossibleRemedy> possibleRemedies) {
        
        // Null and empty lists both yield an empty string, so the remedies heading is printed with
        // nothing after it.
        String formattedRemedyList = "";
        if (possibleRemedies != null && !possibleRemedies.isEmpty()) {
            final StringBuilder builder = new StringBuilder();
            // Numbering only when there are two or more remedies, e.g. three remedies give
            // "Possibility 1" through "Possibility 3"; a single remedy gets a bare "Possibility".
            if (possibleRemedies.size() > 1) {
                int iterationNumber = 0;
                for (final PossibleRemedy remedy : possibleRemedies) {
                    iterationNumber++;
                    // The number is passed with its leading space so the unnumbered case can pass
                    // "" without leaving a stray space.
                    builder.append(getFormattedRemedyBuilder(remedy,
                            " " + String.valueOf(iterationNumber)));
                    
                }
            } else {
                builder.append(getFormattedRemedyBuilder(possibleRemedies.get(0),
                        ""));
            }
            formattedRemedyList = builder.toString();
        }
        
        return formattedRemedyList;
    }
    
    /**
     * Returns the formatted remedy data.
     */
    private static StringBuilder getFormattedRemedyBuilder(final PossibleRemedy remedy, final String iterationNumber) {
        
        final StringBuilder builder = new StringBuilder();
        // Blank line, then one tab before the possibility and two tabs before the resolution, so
        // each resolution is indented under its possibility.
        builder.append(printNewLines(2)).append(printNewTabs(1));
        builder.append("Possibility" + iterationNumber + LogMonitoringConstants.getSuffix());
        builder.append(remedy.getPossibility());
        builder.append(printNewLines(1)).append(printNewTabs(2));
        builder.append("Resolution" + iterationNumber + LogMonitoringConstants.getSuffix());
        builder.append(remedy.getResolution());
        
        return builder;
    }
    
    /**
     * Format the list of Error messages.
     */
    private static String formatErrorMessageList(final List<ErrorMessage> errorMessages) {
        
        final StringBuilder builder = new StringBuilder();
        for (final ErrorMessage errorMessage : errorMessages) {
            // A display message that is blank after trimming falls back to the raw message, which
            // may itself be null and then appends "null".
            if (errorMessage.getDisplayMessage() != null && !errorMessage.getDisplayMessage().trim().isEmpty()) {
                builder.append(errorMessage.getDisplayMessage());
            } else {
                builder.append(errorMessage.getMessage());
            }
            builder.append(",");
        }
        // Drops the trailing comma, e.g. "A,B," becomes "A,B". An empty list skips this and
        // returns "".
        if (!builder.toString().trim().isEmpty()) {
            return builder.substring(0, builder.length() - 1);
        }
        
        return builder.toString();
    }
    
    /**
     * Prevents the instantiation.
     */
    private LogMonitoringUtil() {
        // Nothing to do
    }
    
    /**
     * Returns the new lines specified on the new line count.
     */
    private static StringBuilder printNewLines(final int newLineCount) {
        
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < newLineCount; i++) {
            builder.append(DCConstants.NEW_LINE);
        }
        return builder;
    }
    
    /**
     * Returns the tabs specified on the new tab count.
     */
    private static StringBuilder printNewTabs(final int newTabCount) {
        
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < newTabCount; i++) {
            builder.append("\t");
        }
        return builder;
    }
    
    /**
     * Returns set of dashes to display the separator lines.
     */
    private static StringBuilder getSingleDashes(final int numberOfLoops) {
        
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < numberOfLoops; i++) {
            builder.append("---------------------------");
        }
        return builder;
    }
    
    /**
     * Returns the file search pattern from the configuration properties.
     */
    public static String getFileSearchPattern(final Properties properties) {
        // Returns null when the key is absent; the properties object must not be null.
        return properties.getProperty("LOG_FILE_SEARCH_PATTERN");
    }
    
}

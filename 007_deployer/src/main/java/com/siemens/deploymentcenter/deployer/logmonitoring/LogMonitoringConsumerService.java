/*
 * Consumer task that takes one log snapshot from the shared queue and tests it against the parsed
 * error catalogs, reporting the file on a match. The engine submits one consumer for every reader,
 * and each consumer takes whichever snapshot arrives next, not a particular file. The first
 * matched catalog is kept on the engine singleton; for the DCDPE002 issue, its remedies are
 * rewritten with the FSC bootstrap URL found in the log. The result string is the consumer prefix,
 * followed by the file path and a comma only when a match was found.
 */
package com.siemens.deploymentcenter.deployer.logmonitoring;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.logmonitoring.catalog.ErrorCatalog;
import com.siemens.deploymentcenter.deployer.logmonitoring.catalog.ErrorCatalogCollection;
import com.siemens.deploymentcenter.deployer.logmonitoring.catalog.ErrorMessage;
import com.siemens.deploymentcenter.deployer.logmonitoring.catalog.ErrorRegistry;
import com.siemens.deploymentcenter.deployer.logmonitoring.catalog.PossibleRemedy;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogMonitoringConsumerService implements Callable<String> {

	private BlockingQueue<DataStore> dataStorageQueue;

	/**
	 * Holds the name of the thread that built this task, not the pool thread that later runs it.
	 */
	private String currentThreadName;

	private Properties deployerProperties;

	// logger
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
			.getLogger(LogMonitoringConsumerService.class.getName());

	/**
	 * 
	 * Constructor to inject dataStore queue
	 * 
	 * @param BlockingQueue<DataStore> dataStorageQueue
	 * @param Properties deployerProperties
	 * 
	 */
	public LogMonitoringConsumerService(BlockingQueue<DataStore> dataStorageQueue, Properties deployerProperties) {
		this.dataStorageQueue = dataStorageQueue;
		this.currentThreadName = Thread.currentThread().getName();
		this.deployerProperties = deployerProperties;
	}

	@Override
	public String call() {
		// Stays false when interrupted before taking a snapshot, so the result is then just the
		// bare prefix.
		boolean matchFound = Boolean.FALSE;
		ErrorCatalogCollection collection = LogMonitoringEngine.getInstance().getCatalogCollection();
		StringBuilder fileListBuilder = new StringBuilder(LogMonitoringConstants.CONSUMER);
		DataStore dataStore = null;
		try {
			// Blocks until any reader puts a snapshot; readers put one even when reading fails, so
			// each consumer can be served.
			dataStore = dataStorageQueue.take();
			LOGGER.debug(LogMonitoringConstants.CONSUMER + currentThreadName + " scanning "
					+ dataStore.getSourceFileName() + " for errors");
			matchFound = findMatch(collection, dataStore);
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}

		if (matchFound) {
			// The registry comes from the engine's shared matched catalog, which the first
			// consumer to match set; it may not be the catalog this consumer matched.
			ErrorRegistry registry = LogMonitoringEngine.getInstance().getErrorCatalog().getErrorRegistry();
			/**
			 * For error code DCDPE002 the <fscBootStrapUrl> token in the remedies is
			 * replaced by the FSC bootstrap URLs found in the log content.
			 */
			if (LogMonitoringConstants.FSC_ISSUE_ID.equalsIgnoreCase(registry.getIssueId())) {
				// Returns an empty string when nothing matches or the pattern fails to compile,
				// and the check below then skips the rewrite.
				String fscBootStrapUrls = fetchFscBootstrapUrls(dataStore.getFileContent());
				if (fscBootStrapUrls != null && !fscBootStrapUrls.trim().isEmpty()
						&& registry.getPossibleRemedies() != null && !registry.getPossibleRemedies().isEmpty()) {
					List<PossibleRemedy> updatedRemedyContent = formatRemediesFromCatalog(
							registry.getPossibleRemedies(), fscBootStrapUrls);
					// Stores the rewritten remedies back on the shared registry, so the printed
					// analysis shows the URL instead of the token.
					registry.withPossibleRemedies(updatedRemedyContent);
					LogMonitoringEngine.getInstance().getErrorCatalog().withErrorRegistry(registry);
				}
			}
			// Example: a match in /t/logs/a.log makes the result "Consumer_/t/logs/a.log,"; the
			// engine strips the prefix and joins the paths.
			fileListBuilder.append(dataStore.getSourceFileName()).append(",");
		}

		LOGGER.debug("Thread " + LogMonitoringConstants.CONSUMER + currentThreadName
				+ " finished scanning. Match found ? " + matchFound);
		return fileListBuilder.toString();
	}

	/**
	 * Changes each remedy object in place and returns those same objects in a new list; replaceAll
	 * treats the token as a regex and the URL as a replacement string.
	 */
	private List<PossibleRemedy> formatRemediesFromCatalog(List<PossibleRemedy> possibleRemedies,
			String fscBootStrapUrls) {
		List<PossibleRemedy> formattedRemedyList = new ArrayList<>(possibleRemedies.size());
		for (PossibleRemedy remedy : possibleRemedies) {
			remedy.setPossibility(
					remedy.getPossibility().replaceAll(LogMonitoringConstants.FSC_BOOTSTRAP_URL_TO_REPLACE, fscBootStrapUrls));
			remedy.setResolution(
					remedy.getResolution().replaceAll(LogMonitoringConstants.FSC_BOOTSTRAP_URL_TO_REPLACE, fscBootStrapUrls));
			formattedRemedyList.add(remedy);
		}

		return formattedRemedyList;
	}

	/**
	 * Tries the catalogs in list order and stops at the first one that matches, so catalog order
	 * decides which issue is reported.
	 */
	private boolean findMatch(ErrorCatalogCollection collection, DataStore dataStore) {
		final String methodName = "findMatch()";
		LOGGER.entry(methodName, new Object[] { collection, dataStore });
		if (dataStore == null) {
			return Boolean.FALSE;
		}
		List<ErrorCatalog> list = collection.getErrorCatalog();
		boolean matchFound = false;
		for (ErrorCatalog catalog : list) {
			String errorCodeRegex = getErrorCodeRegex(catalog.getErrorRegistry());

			// String.matches must cover the whole content, so the start and end patterns from the
			// properties decide how the code may sit within the text. A catalog matches only when
			// its error code and at least one of its error messages both match.
			if (dataStore.getFileContent() != null && !dataStore.getFileContent().trim().isEmpty()
					&& dataStore.getFileContent().matches(errorCodeRegex)
					&& isErrorListMatchFound(dataStore.getFileContent(), catalog.getErrorRegistry().getErrorMessages())) {
				matchFound = true;
				// Only the first match across all consumers is kept; later matches never replace
				// it.
				if (null == LogMonitoringEngine.getInstance().getErrorCatalog()) {
					LogMonitoringEngine.getInstance().setErrorCatalog(catalog);
				}
				break;
			}
		}
		LOGGER.exit(methodName, matchFound);
		return matchFound;
	}

	private boolean isErrorListMatchFound(String fileContent, List<ErrorMessage> errorMessageList) {
		final String methodName = "isErrorListMatchFound()";
		LOGGER.entry(methodName, new Object[] { errorMessageList });
		boolean isMatchFound = false;
		for (ErrorMessage message : errorMessageList) {
			String errorMessageRegex = getErrorMessageRegex(message.getMessage());

			// As above, this is a whole-string match of start pattern, message and end pattern
			// against the joined log lines.
			if (fileContent.matches(errorMessageRegex)) {
				isMatchFound = true;
				LOGGER.debug("Match found for " + errorMessageRegex);
				break;
			}
		}
		LOGGER.exit(methodName, isMatchFound);
		return isMatchFound;
	}

	/**
	 * Only the first URL found is returned. DOTALL and MULTILINE let the pattern run across the
	 * joined lines.
	 */
	private String fetchFscBootstrapUrls(String searchString) {
		final String methodName = "fetchFscBootstrapUrls()";
		LOGGER.entry(methodName, new Object[] { searchString });
		String urlRegex = deployerProperties.getProperty(LogMonitoringConstants.REGEX_URL_SEARCH_PATTERN);
		String fscBootStrapUrl = "";
		try {
			Pattern pattern = Pattern.compile(urlRegex,
					Pattern.DOTALL | Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
			Matcher matcher = pattern.matcher(searchString);
			if (matcher.find()) {
				fscBootStrapUrl = matcher.group();
			}
		} catch (IllegalArgumentException ex) {
			LOGGER.warn(" Failed to compile the input regex " + urlRegex + ", reason: [ " + ex.getMessage() + " ]");
		}
		LOGGER.exit(methodName, fscBootStrapUrl);
		return fscBootStrapUrl;
	}

	/**
	 * Builds the start pattern, then the code's string form, then the end pattern; both patterns
	 * are read from the deployer properties on every call.
	 */
	private String getErrorCodeRegex(ErrorRegistry registry) {
		return deployerProperties.getProperty(LogMonitoringConstants.REGEX_ERROR_SEARCH_START)
				+ registry.getErrorCode().toString()
				+ deployerProperties.getProperty(LogMonitoringConstants.REGEX_ERROR_SEARCH_END);

	}

	private String getErrorMessageRegex(String errorMessage) {
		return deployerProperties.getProperty(LogMonitoringConstants.REGEX_ERROR_SEARCH_START) + errorMessage
				+ deployerProperties.getProperty(LogMonitoringConstants.REGEX_ERROR_SEARCH_END);

	}

	@Override
	public String toString() {
		return "LogMonitoringConsumerService [dataStorageQueue=" + dataStorageQueue + ", currentThreadName="
				+ currentThreadName + "]";
	}

}

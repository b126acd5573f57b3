/*
 * Runs the Deployment Center quick deploy command line. Arguments are parsed into a lower-cased
 * key/value map, checked, and wrapped in a UserInput. The tool then does one of three things: it
 * encrypts a password, it exports an environment to a file, or it sends an input file so that an
 * environment is created and deploy scripts are generated. Argument errors, error responses and
 * exceptions each end the JVM through System.exit, with status 1 for failures and 0 otherwise.
 * Validation stores the input file in an instance field, which the debug dump of its content reads
 * later.
 */
package com.siemens.deploymentcenter.quickdeploy.cli;

import com.siemens.deploymentcenter.common.constants.DCConstants;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.DCStringUtils;
import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.crypto.DeploymentCenterCryptoException;
import com.siemens.deploymentcenter.crypto.DeploymentCenterEncryptionUtil;
import com.siemens.deploymentcenter.crypto.util.PasswordFileUtil;
import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.common.Message;
import com.siemens.deploymentcenter.model.common.ValidationResult;
import com.siemens.deploymentcenter.model.response.QuickDeployResponse;
import com.siemens.deploymentcenter.quickdeploy.client.SendQuickDeployConfiguration;
import com.siemens.deploymentcenter.quickdeploy.util.QuickDeploymentConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;

/**
 * The class is built once by main and driven through execute. Every path through it finishes in
 * System.exit, so nothing after execute runs.
 */
public class DcQuickDeploy {
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DcQuickDeploy.class.getName());

	/**
	 * Set by validateInput in import mode and read by printInputFileData, so it must be assigned
	 * before the file content is dumped. It stays null in export and encrypt runs.
	 */
	private File inputXMLFile = null;

	public static void main(String[] args) {
		DcQuickDeploy dcQuickDeploy = new DcQuickDeploy();
		dcQuickDeploy.execute(args);

	}

	/**
	 * Order matters: parsing exits on bad input before any network work, encryption exits before
	 * HTTPS setup, and the trust store is configured before the client is built. Every failure
	 * thrown inside the try is turned into a message and exit status 1 by processException.
	 */
	public void execute(String args[]) {
		try {
			UserInput userInput = parseCommandLineArguments(args);

			// The encrypt-only run prints the encrypted form of the given text and stops with
			// status 0; it never contacts the server.
			if (userInput.getAdditionalParams() != null && userInput.getAdditionalParams().containsKey("-encrypt")) {
				LOGGER.info(DCConstants.NEW_LINE + "Encrypted Password : "
						+ DeploymentCenterEncryptionUtil.getInstance()
								.encrypt(userInput.getAdditionalParams().get("-encrypt")) + DCConstants.NEW_LINE);
				System.exit(0);
			}

			// The trust store system properties must be in place before any HTTPS connection is
			// opened, because the JVM reads them when it builds its default SSL context.
			initializeHttpsConfiguration();

			SendQuickDeployConfiguration sendConfiguration = new SendQuickDeployConfiguration(
					new URL(userInput.getProtocol(), userInput.getHostName(), userInput.getPort(),
							userInput.getDcContextRoot()).toString());

			// Only a mode of "export" takes this branch. A missing mode or any other accepted mode
			// goes to the import path below.
			if (DCStringUtils.isNotNullOrEmpty(userInput.getMode())
					&& "export".equalsIgnoreCase(userInput.getMode().trim().toLowerCase())) {
				LOGGER.info(DCConstants.NEW_LINE + "Target Environment = " + userInput.getEnvironment()
						+ DCConstants.NEW_LINE + "Export file Location= " + userInput.getExportFile()
						+ DCConstants.NEW_LINE + "Exporting the target environment. Please wait...");

				BaseResponse response = sendConfiguration.requestUserInputToExport(userInput);
				// "000" is the success status, set by requestUserInputToExport itself; a failed
				// export throws and ends in processException with status 1.
				if ("000".equalsIgnoreCase(response.getHeader().getStatus())) {
					LOGGER.info(DCConstants.NEW_LINE + "The Quick Deploy file for \"" + userInput.getEnvironment()
							+ "\" environment has been successfully generated at provided export file location "
							+ userInput.getExportFile() + " !!");
				}
			} else {
				LOGGER.info(DCConstants.NEW_LINE + "Target Environment = " + userInput.getEnvironment()
						+ DCConstants.NEW_LINE + "Input file = " + userInput.getInputFile() + DCConstants.NEW_LINE
						+ "Processing the tasks listed in the input file. Please wait...");

				BaseResponse response = sendConfiguration.requestUserInput(userInput);
				// A non-success header is turned into a printed error or warning, and the JVM
				// exits inside processErrorResponse. A blank status with no messages prints
				// nothing and falls through to exitGracefully.
				if (!"000".equalsIgnoreCase(response.getHeader().getStatus())) {
					processErrorResponse(response);
				} else {
					LOGGER.info(DCConstants.NEW_LINE + "The deploy script for the  \"" + userInput.getEnvironment()
							+ "\" environment has been successfully generated!!");
					// On success, the response from requestUserInput is cast to
					// QuickDeployResponse to read the machine name, the script location and the
					// warnings.
					printInstructions(userInput, (QuickDeployResponse) response);
				}
			}
		} catch (Exception e) {
			processException(e);
		}
		// Reached only when no earlier step exited, so the run ends with status 0.
		exitGracefully();

	}

	/**
	 * HTTPS settings apply only when DC_HTTPS_ENABLED parses as true and DC_TRUSTSTORE_PATH is
	 * non-blank. If the trust store file does not exist, nothing is set and the JVM defaults stay
	 * in effect.
	 */
	private void initializeHttpsConfiguration() {
		if (Boolean.valueOf(QuickDeploymentConfiguration.getProperty("DC_HTTPS_ENABLED"))
				&& QuickDeploymentConfiguration.getProperty("DC_TRUSTSTORE_PATH") != null
				&& !QuickDeploymentConfiguration.getProperty("DC_TRUSTSTORE_PATH")
						.trim().isEmpty()) {

			// The trust store name is resolved under <UTILITY_DIR>/certs, where UTILITY_DIR is a
			// JVM system property.
			Path dcTrustStore = Paths.get(System.getProperty("UTILITY_DIR"), "certs",
					QuickDeploymentConfiguration.getProperty("DC_TRUSTSTORE_PATH").trim());

			if (dcTrustStore.toFile().exists()) {
				System.setProperty("javax.net.ssl.trustStore", dcTrustStore.toString());
				// The configured trust store password is stored encrypted and is decrypted before
				// it goes into the JSSE system property.
				System.setProperty("javax.net.ssl.trustStorePassword", DeploymentCenterEncryptionUtil.getInstance()
						.decrypt(QuickDeploymentConfiguration
								.getProperty("DC_TRUSTSTORE_PASSWORD")));
			}
		}
	}

	/**
	 * Prints where the generated scripts were placed and which machine holds them. Warnings are
	 * printed one per line, and the path of the debug log is added only when the LOG_DIR system
	 * property is set.
	 */
	private void printInstructions(UserInput userInput, QuickDeployResponse quickDeployResponse) {
		final String method = "printInstructions()";
		LOGGER.entry(method, userInput, quickDeployResponse);
		LOGGER.info(DCConstants.NEW_LINE + "The generated deploy script(s) are located on the \""
				+ quickDeployResponse.getMachineName() + "\" machine at the following location:");
		LOGGER.info(quickDeployResponse.getResponseBody() + DCConstants.NEW_LINE);

		if (quickDeployResponse.getWarningMessages() != null && !quickDeployResponse.getWarningMessages().isEmpty()) {
			LOGGER.info(DCConstants.NEW_LINE);
			LOGGER.info("WARNING: ");
			LOGGER.info(String.join(DCConstants.NEW_LINE, quickDeployResponse.getWarningMessages()));
			LOGGER.info(DCConstants.NEW_LINE);
		}
		if (DCStringUtils.isNotNullOrEmpty(System.getProperty("LOG_DIR"))) {
			LOGGER.info("Quick Deploy Log File Location:" + String.join(File.separator, System.getProperty("LOG_DIR"), "logs",
					"quick_deploy_debug.log"));
		}

	}

	/**
	 * Never returns null to execute. When validation fails, it shows help and exits with status 1
	 * before returning.
	 */
	private UserInput parseCommandLineArguments(final String[] args) {
		UserInput userInput = null;
		Map<String, String> userInputMap = extractCommandLineArguments(args);

		if (validateInput(userInputMap)) {
			userInput = new UserInput(userInputMap);
		} else {
			showHelp();
			System.exit(1);
		}
		return userInput;
	}

	/**
	 * Extracts the input arguments and checks them for missing and invalid
	 * entries
	 * 
	 * @param args
	 * @return Map<String, String>
	 */
	private Map<String, String> extractCommandLineArguments(final String[] args) {
		// Works in two passes. The first finds the -mode value, which decides whether the export
		// or the import set of required arguments is expected. The second stores each "key=value"
		// pair under its trimmed, lower-cased key and crosses off required keys as they appear.
		// All problems found are printed together before a single exit with status 1.
		final List<String> allowableArgsList = Arrays.asList(UserInputConstants.ALLOWABLE_ARGS);
		final String help = "-help";
		final Set<String> invalidParametersSet = new HashSet<>();
		// No arguments, or "-help" as the first argument, print usage and exit with status 1. A
		// -help placed later is left for validateInput to reject.
		if (args == null || args.length == 0 || help.equalsIgnoreCase(args[0].trim())) {
			showHelp();
			System.exit(1);
		}
		Set<String> missingArguments;
		boolean isExportModePresent = false;

		for (int i = 0; i < args.length; i++) {
			String inputArg = args[i] == null ? "" : args[i].trim();
			if (!inputArg.isEmpty()) {
				// Each argument is split on every "=" here; only a two-part -mode argument is
				// looked at.
				final String[] splittedArgument = inputArg.split("=");

				if (splittedArgument.length == 2
						&& "-mode".equalsIgnoreCase(splittedArgument[0].trim().toLowerCase())) {
					Set<String> allowablemodeValue = new HashSet<>(Arrays.asList(UserInputConstants.ALLOWABLE_MODE));

					// A mode outside ALLOWABLE_MODE ends the run at once, before any other
					// argument is checked.
					if (!allowablemodeValue.contains(splittedArgument[1].trim().toLowerCase())) {
						printInputModeisIncorrect(splittedArgument[1].trim().toLowerCase());
						showHelp();
						System.exit(1);
					} else if ("export".equalsIgnoreCase(splittedArgument[1].trim().toLowerCase())) {
						isExportModePresent = true;
						// Once export mode is found, the loop stops; any -mode arguments after it
						// are not examined.
						break;
					}
				}
			}
		}

		// The required set is copied into a mutable HashSet, so removing names here never changes
		// the shared constant arrays.
		if (isExportModePresent == true)
			missingArguments = new HashSet<>(Arrays.asList(UserInputConstants.REQUIRED_EXPORT_ARGS));
		else
			missingArguments = new HashSet<>(Arrays.asList(UserInputConstants.REQUIRED_IMPORT_ARGS));

		final Map<String, String> userInputMap = new HashMap<>(args.length);
		final Set<String> invalidArgumentsSet = new HashSet<>();

		for (int i = 0; i < args.length; i++) {
			String inputArg = args[i] == null ? "" : args[i].trim();
			// An empty or whitespace-only argument only prints the help text. It is neither stored
			// nor reported as invalid.
			if (inputArg.isEmpty()) {
				showHelp();
			} else {
				// The limit of 2 keeps any further "=" in the value. For example,
				// "-dcpassword=a=b" gives the key "-dcpassword" and the value "a=b".
				final String[] splittedArgument = inputArg.split("=", 2);
				// An argument without "=" or with an empty value still counts as supplied, so it is
				// reported as missing a value rather than as missing.
				if (splittedArgument.length != 2 || splittedArgument[1].isEmpty()) {
					missingArguments.remove(splittedArgument[0].trim().toLowerCase());
					invalidParametersSet.add(splittedArgument[0]);
				} else if (allowableArgsList.contains(splittedArgument[0].trim().toLowerCase())) {
					// The key is compared after trimming and lower-casing, so "-InputFile=x" and
					// "-inputfile=x" both match and both are stored as "-inputfile".
					missingArguments.remove(splittedArgument[0].trim().toLowerCase());
					// Supplying one argument of a mutually exclusive pair also removes its mapped
					// partner from the required set, so the absence of the other argument is not
					// reported.
					if (UserInputConstants.MUTUAL_EXCLUSIVE_ARGS.containsKey(splittedArgument[0].trim().toLowerCase())) {
						missingArguments.remove(UserInputConstants.MUTUAL_EXCLUSIVE_ARGS
								.get(splittedArgument[0].trim().toLowerCase()));
					}
					// A repeated argument overwrites the earlier value; the last occurrence wins.
					userInputMap.put(splittedArgument[0].trim().toLowerCase(), splittedArgument[1].trim());
				} else {
					// Unknown arguments are kept whole, value included, so the error message
					// echoes exactly what was typed.
					invalidArgumentsSet.add(inputArg);
				}
			}
		}

		boolean isinvalidInput = false;
		if (!invalidParametersSet.isEmpty()) {
			isinvalidInput = true;
			printInputParamValueMissingInfo(invalidParametersSet);
		}

		if (!invalidArgumentsSet.isEmpty()) {
			isinvalidInput = true;
			printInvalidArgumentDescription(invalidArgumentsSet);
		}

		// Missing required arguments are not reported when -help or -encrypt is present. That lets
		// "-encrypt=text" run on its own.
		if (!userInputMap.containsKey("-help") && !userInputMap.containsKey("-encrypt") && !missingArguments.isEmpty()) {
			isinvalidInput = true;
			printInputParamMissingInfo(missingArguments);
		}

		if (isinvalidInput) {
			showHelp();
			System.exit(1);
		}

		if (userInputMap != null) {
			// The command is logged before validateInput adds the derived URL parts, so only the
			// arguments as the user typed them appear.
			LOGGER.debugWithoutCanonicalName(printCommandUsed(userInputMap));
		}

		return userInputMap;

	}

	/**
	 * Lists arguments that were given without a value, for example "-environment" or
	 * "-environment=", as bullet points.
	 */
	private void printInputParamValueMissingInfo(final Set<String> invalidParametersSet) {
		final String method = "printInputParamValueMissingInfo ()";
		LOGGER.entry(method, invalidParametersSet);
		final StringBuilder sb = new StringBuilder();
		sb.append("Utility can not be processed because following required arguments and its value are missing :\n ");
		sb.append(createBulletPointString(invalidParametersSet));
		LOGGER.info(sb.toString() + "\n");
	}

	/**
	 * Reports a rejected -mode value, which has already been trimmed and lower-cased by the
	 * caller.
	 */
	private void printInputModeisIncorrect(final String modeValue) {
		final String method = "printInputModeisIncorrect ()";
		LOGGER.entry(method, modeValue);
		final StringBuilder sb = new StringBuilder();
		sb.append("Utility can not be processed because provided mode value \"" + modeValue + "\" is not Valid.");
		sb.append("\n");
		sb.append("Allowed mode values: [import, export]");
		LOGGER.info(sb.toString() + "\n");
	}

	/**
	 * Returns false for null. Otherwise the whole string must match the pattern: a scheme prefix
	 * followed by only the listed URL characters and percent escapes.
	 */
	public boolean urlValidator(final String url) {
		// The pattern is compiled again on every call.
		final Pattern UrlPattern = Pattern.compile(
				"^((((https?|ftps?|gopher|telnet|nntp)://)|(mailto:|news:))(%[0-9A-Fa-f]{2}|[-()_.!~*\';/?:@&=+$,A-Za-z0-9])+)([).!\';/?:,][[:blank:]])?$");
		if (url == null) {
			return false;
		}

		return UrlPattern.matcher(url).matches();
	}

	/**
	 * 
	 * @param userInputMap
	 * @return boolean true if given input arguments are valid
	 */
	public boolean validateInput(final Map<String, String> userInputMap) {
		// Collects problems in a map keyed by argument, so each argument reports at most one
		// message; a later put for the same key replaces the earlier one. Returns false for an
		// empty map, for -help, or when any problem was recorded. The password check may exit the
		// JVM directly instead of recording a problem.
		boolean isValidationSuccessful = true;
		final String method = "validateInput()";
		LOGGER.entry(method, userInputMap);
		final Map<String, String> invalidParametersMap = new HashMap<>();
		final String commonErrorMessage = "argument is either empty or holds invalid value.";

		if (userInputMap == null || userInputMap.isEmpty() || userInputMap.containsKey("-help")) {
			isValidationSuccessful = false;
		} else if (userInputMap.containsKey("-encrypt")) {
			validateArgument(userInputMap, "-encrypt", invalidParametersMap, commonErrorMessage);
		} else {
			// Besides checking the URL, this stores the protocol, host, port and path under their
			// own keys, which UserInput reads later.
			validateDCUrl(userInputMap, invalidParametersMap);
			validateArgument(userInputMap, UserInputConstants.userName, invalidParametersMap, commonErrorMessage);
			// Must run before UserInput is built, because it leaves the password in plain form
			// under the password key even when a password file was given.
			validateAndSetPassword(userInputMap, invalidParametersMap, commonErrorMessage);
			validateArgument(userInputMap, UserInputConstants.environment, invalidParametersMap, commonErrorMessage);
			validateArgument(userInputMap, UserInputConstants.INPUT_FILE, invalidParametersMap, commonErrorMessage);
			validateExportFile(userInputMap, "-exportfile", invalidParametersMap, commonErrorMessage);
			validateExportType(userInputMap, "-exporttype", invalidParametersMap, commonErrorMessage);

			// Only import runs need an existing input file. The existence check is skipped when
			// the value was already flagged as blank.
			if (!"export".equalsIgnoreCase(userInputMap.get("-mode"))) {
				if (!invalidParametersMap.containsKey(UserInputConstants.INPUT_FILE)) {
					// The file is kept in the instance field so that printInputFileData can read
					// it.
					inputXMLFile = new File(userInputMap.get(UserInputConstants.INPUT_FILE));

					if (!inputXMLFile.exists()) {

						invalidParametersMap.put(UserInputConstants.INPUT_FILE, String.join(" ",
								"The provided input path file is either invalid or file with provided name do not exist.Provide the valid file path in the argument ",
								"'" + UserInputConstants.INPUT_FILE + "'"));
					}
					// The file content is logged at debug level even when the file is missing; in
					// that case the reader fails and an error line is logged instead.
					LOGGER.debugWithoutCanonicalName(printInputFileData());
				}
			}
			if (userInputMap.containsKey("-platform")) {
				String platformName = userInputMap.get("-platform");

				// The platform is accepted only as wntx64, lnx64 or sun, in any letter case.
				if (!"wntx64".equalsIgnoreCase(platformName)
						&& (!"lnx64".equalsIgnoreCase(platformName) && !"sun".equalsIgnoreCase(platformName))) {
					invalidParametersMap.put("-platform",
							String.join(" ", "The provided platform value is invalid for argument", "'-platform'",
									DCConstants.NEW_LINE + " " + "The supported platform values are [wntx64(Windows),"
											+ "lnx64(Linux),sun(Solaris)]"));
				}

			}
			if (userInputMap.containsKey("-scriptdirectoryname")) {
				String scriptDirectoryName = userInputMap.get("-scriptdirectoryname");

				// "\\w+" allows only letters, digits and underscores, with at least one of them.
				// For example, "build_01" passes, while "my dir" and "a-b" fail.
				if (!Pattern.matches("\\w+", scriptDirectoryName)) {
					invalidParametersMap.put("-scriptdirectoryname",
							String.join(" ", "The provided directory name value is invalid for argument",
									"'-scriptdirectoryname'"));
				}

			}
		}

		if (!invalidParametersMap.isEmpty()) {
			invalidParamValue(invalidParametersMap);
			isValidationSuccessful = false;
		}
		return isValidationSuccessful;
	}
	
	/**
	 * Checks the export target only when it is given. A blank value is flagged. A path with no
	 * parent, such as "out.xml", is rejected. For "dir/out.xml", the directory "dir" must be
	 * writable. The file itself is not created or checked.
	 */
	public void validateExportFile(final Map<String, String> userInputMap, String exportfile,
			final Map<String, String> invalidParametersMap, final String commonErrorMessage) {
		if (userInputMap.containsKey(exportfile)) {

			if (isNullOrEmpty(userInputMap.get(exportfile))) {
				invalidParametersMap.put(exportfile, String.join(" ", "'" + exportfile + "'", commonErrorMessage));
			} else {
				File exportXMLFile = null;

				// The parameter is ignored here; the value is always read under the literal key
				// "-exportfile".
				exportXMLFile = new File(userInputMap.get("-exportfile"));

				if (exportXMLFile.getParent() == null) {
					invalidParametersMap.put("-exportfile",
							String.join(" ",
									"The provided export file path cannot contain an invalid file Path structure for this Operating System, it requires an absolute file path where the Quick deploy file would be exported.\n "
											+ "Windows Example: C:\\foldername\\foldername\\filename.xml \n Linux Example: /foldername/foldername/filename.xml",
									"'-exportfile'"));
				} else if (!Files.isWritable(Paths.get(exportXMLFile.getParent()))) {
					// Files.isWritable also returns false when the parent directory does not
					// exist, so a missing folder is reported as not writable.
					invalidParametersMap.put("-exportfile", String.join(" ",
							"The provided export file path is not writable.Provide the writable file path in the argument ",
							"'-exportfile'"));
				}
			}

		}
	}

	/**
	 * The value is trimmed and lower-cased before the lookup, so "Full" and " full " are treated
	 * alike, assuming the allowed types are stored in lower case.
	 */
	public void validateExportType(final Map<String, String> userInputMap, String exporttype,
			final Map<String, String> invalidParametersMap, final String commonErrorMessage) {
		if (userInputMap.containsKey(exporttype)) {
			Set<String> allowableExportType = new HashSet<>(Arrays.asList(UserInputConstants.ALLOWABL_EXPORT_TYPE));
			if (isNullOrEmpty(userInputMap.get(exporttype))
					|| !allowableExportType.contains(userInputMap.get(exporttype).trim().toLowerCase())) {
				invalidParametersMap.put(exporttype, String.join(" ", "'" + exporttype + "'", commonErrorMessage));
			}
		}
	}

	/**
	 * Exactly one of password and password file must be present; the XOR is true only in that
	 * case. Giving both or neither prints the mutual-exclusion message and exits with status 1 at
	 * once.
	 */
	private void validateAndSetPassword(final Map<String, String> userInputMap,
			final Map<String, String> invalidParametersMap, final String commonErrorMessage) {
		if (userInputMap.containsKey(UserInputConstants.userPassword)
				^ userInputMap.containsKey(UserInputConstants.userPasswordFile)) {
			try {
				// The password file is read through PasswordFileUtil. The direct password is taken
				// as it is, as bytes in the platform charset.
				final byte[] password = userInputMap.containsKey(UserInputConstants.userPassword)
						? userInputMap.get(UserInputConstants.userPassword).getBytes()
						: PasswordFileUtil.getPasswordFromPasswordFile(
								userInputMap.get(UserInputConstants.userPasswordFile).trim());
				// After this step the password key always holds the plain password, whichever
				// source supplied it.
				userInputMap.put(UserInputConstants.userPassword, new String(password));
			} catch (final DeploymentCenterCryptoException e) {
				// A failure to read or decrypt the password file exits immediately with its own
				// message. Other validation messages gathered so far are not printed.
				final StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append(e.getLocalizedMessage());
				printErrorAndExit(stringBuilder);
			}
		} else {
			final StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("The arguments " + UserInputConstants.userPassword + " and "
					+ UserInputConstants.userPasswordFile
					+ " are mutually exclusive and this utility expects only one of these arguments.");

			printErrorAndExit(stringBuilder);
		}

	}

	/**
	 * Does nothing when the URL argument is absent. Otherwise the pattern check and the parse run
	 * on the same value, and both failures write the same message under the same key.
	 */
	private void validateDCUrl(final Map<String, String> userInputMap,
			final Map<String, String> invalidParametersMap) {
		if (userInputMap.containsKey(UserInputConstants.dcUrl)) {
			try {
				if (!urlValidator(userInputMap.get((UserInputConstants.dcUrl)))) {
					invalidParametersMap.put(UserInputConstants.dcUrl,
							String.join(" ", "The Provided Deployment Center server URL in argument",
									UserInputConstants.dcUrl,
									"is not a valid url. Check the correct format below.", DCConstants.NEW_LINE + " "
											+ "Example: http://<DC_HOSTNAME>:<DC_PORT>/deploymentcenter"));
				}
				// Even when the pattern check fails, the parse still runs and stores the URL parts
				// if java.net.URL accepts the value.
				final URL url = new URL(userInputMap.get(UserInputConstants.dcUrl).trim());
				userInputMap.put(UserInputConstants.protocol, url.getProtocol());
				userInputMap.put(UserInputConstants.dcHostName, url.getHost());
				// java.net.URL.getPort returns -1 when the URL names no port, so "-1" is stored in
				// that case.
				userInputMap.put(UserInputConstants.dcPort, String.valueOf(url.getPort()));
				userInputMap.put(UserInputConstants.dcContextRoot, url.getPath());
			} catch (final MalformedURLException e) {
				invalidParametersMap.put(UserInputConstants.dcUrl,
						String.join(" ", "The Provided Deployment Center server URL in argument",
								UserInputConstants.dcUrl,
								"is not a valid url. Check the correct format below.", DCConstants.NEW_LINE + " "
										+ "Example: http://<DC_HOSTNAME>:<DC_PORT>/deploymentcenter"));
			}

		}

	}

	/**
	 * Flags an argument only when it is present with a blank value. Absent arguments are left to
	 * the missing-argument check in extractCommandLineArguments.
	 */
	private void validateArgument(final Map<String, String> userInputMap, final String argument,
			final Map<String, String> invalidParametersMap, final String commonErrorMessage) {
		if (userInputMap.containsKey(argument) && isNullOrEmpty(userInputMap.get((argument)))) {
			invalidParametersMap.put(argument, String.join(" ", "'" + argument + "'", commonErrorMessage));
		}

	}

	/**
	 * Prints every collected message, one per line, in HashMap order.
	 */
	private void invalidParamValue(final Map<String, String> invalidParametersMap) {
		final String method = "invalidParamValue()";
		LOGGER.entry(method, invalidParametersMap);
		LOGGER.info("\nThere are one or more validation errors found.  \n");

		for (final Map.Entry<String, String> mapEntry : invalidParametersMap.entrySet()) {
			LOGGER.info(" " + mapEntry.getValue() + DCConstants.NEW_LINE);
		}
		LOGGER.info("\n");
	}

	/**
	 * Lists the required arguments that were never supplied, in the order the set iterates.
	 */
	private void printInputParamMissingInfo(final Set<String> missingParams) {
		final String method = "printInputParamMissingInfo ()";
		LOGGER.entry(method, missingParams);
		final StringBuilder sb = new StringBuilder();
		sb.append("Utility can not be processed because following required arguments are missing :\n ");
		sb.append(createBulletPointString(missingParams));
		LOGGER.info(sb.toString() + "\n");
	}

	/**
	 * For the items "-a" and "-b", the result is "* -a", a line break, then "* -b". An empty set
	 * yields just "* ".
	 */
	private String createBulletPointString(final Set<String> items) {
		String bulletList = "* ";
		bulletList += String.join(DCConstants.NEW_LINE + "*" + " ", items);
		return bulletList;
	}

	/**
	 * Only prints usage text. Each caller decides whether to exit afterwards.
	 */
	private void showHelp() {
		final String method = "showHelp()";
		LOGGER.entry(method);
		LOGGER.info("Please read the below Usage Details\n");
		LOGGER.info(
				"--------------------------------------------------------------------------------------------------------------\n");
		LOGGER.info("Usage Details: \n");
		LOGGER.info("NAME: Quick Deploy Utility \n");
		LOGGER.info("DESCRIPTION:\n");
		LOGGER.info(
				" This utility will run in two modes import and export. Default mode is import if not specified.\n");
		LOGGER.info(" To run in default Import mode:\n");
		LOGGER.info(
				" This utility will take as input an XML file that specifies the details of how the environment should be created including");
		LOGGER.info(
				" pre-configured choices for software versions, applications, components and parameter settings.");
		LOGGER.info(
				" When this utility is completed, a new environment will have been created in the Deployment Center and the deploy scripts automatically generated.");
		LOGGER.info(
				" The next step would be for you to execute the deploy scripts on the target machine(s) to complete the installation. \n");
		LOGGER.info("SYNTAX:");
		LOGGER.info("\t-environment=<This argument would be used for naming the quick-deploy environment>");
		LOGGER.info(
				" \t-inputFile=<This is absolute file path of *quick_deploy_configuration.xml, that specify all the configuration related to quick-deploy.>");
		LOGGER.info("\t-dcusername=<The deployment center username.>");
		LOGGER.info("\t-dcpassword=<The deployment center password.>");
		LOGGER.info(
				"\t-dcpasswordFile=<A password file that contains an encrypted password for the deployment center username>");
		LOGGER.info(
				"\t-dcurl=<The deployment center url. It should be up and running. For instance: http://localhost:8080/deploymentcenter > \n");

		LOGGER.info("The following list are the optional arguments for this utility. \n");
		LOGGER.info(
				" \t-machine=<This indicates name of the machine. The script will be generated for this specified machine.");
		LOGGER.info(
				" \t\t   This parameter will take current machine name of the user by default if is not specified.>");
		LOGGER.info("  \t-platform=<This indicate the platform whether it is windows/linux or any other OS platform."
				+ " The script will be generated for specified machine platform.");
		LOGGER.info("  \t\t" +"   This parameter will take machine platform of the user by default if is not specified.>");
		LOGGER.info("        -scriptDirectoryName=<This indicates the root directory name under which we want to create the deployment script Zip files .");
        LOGGER.info("                     This parameter will take script directory name provided by user, if not provided then default value would be current timestamp. "
        		+ "\n\t\t\t Also script directory name value should only have characters ,digits and underscore. It should not allow spaces and special characters.>\n");
        LOGGER.info("        -scriptsDir=<Deployment Center Script Generation Directory");
        LOGGER.info("                     This parameter will generate the deploy scripts into the location specified by the -scriptsDir which is pre-configured by the administrator.>\n");
        
		LOGGER.info("   EXAMPLE:");
		LOGGER.info("\tdc_quick_deploy.bat -dcurl=http://localhost:8080/deploymentcenter -environment=test_env "
				+ "-inputFile=C:\\quick_deploy_input.xml");
		LOGGER.info("                 -dcusername=dcadmin -dcpassword=dcadmin -machine=pni6wxyz -platform=wntx64");
		LOGGER.info("\tdc_quick_deploy.bat -dcurl=http://localhost:8080/deploymentcenter -environment=test_env "
				+ "-inputFile=C:\\quick_deploy_input.xml");
		LOGGER.info("                 -dcusername=dcadmin -dcpasswordfile=C:\\deploymentcenter.pwf -machine=pni6wxyz "
				+ "-platform=wntx64");
		
		  LOGGER.info("\tdc_quick_deploy.bat -dcurl=http://localhost:8080/deploymentcenter -environment=test_env "
          + "-inputFile=C:\\quick_deploy_input.xml");
          LOGGER.info(
          "                 -dcusername=dcadmin -dcpasswordfile=C:\\deploymentcenter.pwf "
          	+ "-machine=pni6wxyz -platform=wntx64 -scriptsDir=scriptsDir1");
		
		LOGGER.info(" \n To run in Export mode:\n");
		LOGGER.info("SYNTAX:");
		LOGGER.info("\t-mode=<This argument would be used to specify the mode. "
				+ "Allowed values for modes are : import or export>");
		LOGGER.info("\t-environment=<This argument would be used for name of the environment in the DC to export.>");
		LOGGER.info(" \t-exportfile=<This is absolute file path where the Quick deploy file would be exported.>");
		LOGGER.info("\t-exportType=<The export type. Allowed values for export type are: Full or Lean.>");
		LOGGER.info("\t-dcusername=<The deployment center username.>");
		LOGGER.info("\t-dcpassword=<The deployment center password.>");
		LOGGER.info(
				"\t-dcpasswordFile=<A password file that contains an encrypted password for the deployment center username>");
		LOGGER.info(
				"\t-dcurl=<The deployment center url. It should be up and running. For instance: http://localhost:8080/deploymentcenter > \n");
		LOGGER.info("\tdc_quick_deploy.bat -dcurl=http://localhost:8080/deploymentcenter -mode=export -environment=test_env");
		LOGGER.info("                 -exportType=Full -exportfile=C:\\quick_deploy."
				+ "xml -dcusername=dcadmin -dcpassword=dcadmin");
		
		LOGGER.info(
				"--------------------------------------------------------------------------------------------------------------");
		LOGGER.info("NAME:  Password Encryption Utility (Optional)\n");
		LOGGER.info("DESCRIPTION:\n");
		LOGGER.info(
				"This utility is optional and generates the encrypted password. Encrypted password should be placed in the configuration file with the attribute encrypted='true' \n");
		LOGGER.info("eg: <property id='xyz'  value='<encrypted password>' encrypted='true' />\n");
		LOGGER.info("UTILITY EXAMPLE:");
		LOGGER.info(" dc_quick_deploy.bat -encrypt=<plain text password>");

	}

	/**
	 * Whitespace-only strings count as empty, as does null.
	 */
	private boolean isNullOrEmpty(final String inputString) {
		if (inputString == null || inputString.trim().isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Streams are flushed before System.exit, so buffered console output is not lost.
	 */
	public void exitGracefully() {
		System.out.flush();
		System.err.flush();
		System.exit(0);
	}

	/**
	 * Same as exitGracefully, except the process status is 1.
	 */
	public void exitWithError() {
		System.out.flush();
		System.err.flush();
		System.exit(1);
	}

	/**
	 * Process the error response coming from Deployment Center and prepares
	 * user-friendly message to be printed on CLI
	 **/

	private void processErrorResponse(final BaseResponse response) {
		// A null response is ignored and the caller falls through to a normal exit. A non-blank
		// status prints all messages and, for status "012", the validation errors, then exits with
		// status 1. A blank status with messages prints only their descriptions and exits with
		// status 0.
		if (response != null) {
			final String status = response.getHeader().getStatus();

			if (DCStringUtils.isNotNullOrEmpty(status)) {
				final StringBuilder sb = new StringBuilder();

				if (!response.getHeader().getMessages().isEmpty()) {
					for (final Message message : response.getHeader().getMessages()) {
						sb.append(message.getType());
						sb.append("-");
						// A null code leaves the part after the hyphen empty. For example, type
						// ERROR with description "x" is printed as "ERROR-:" followed by "x".
						sb.append(message.getCode() != null ? message.getCode() : "");
						sb.append(":");
						sb.append(UserInputConstants.NEW_LINE);
						sb.append(message.getDescription());
						sb.append(UserInputConstants.NEW_LINE);
					}

				}
				if (status.equalsIgnoreCase("012")) {
					for (final ValidationResult validationResult : response.getHeader().getValidationErrors()) {
						sb.append(validationResult.getTitle());
						sb.append(":");
						for (final String message : validationResult.getMessages()) {
							// HTML line breaks in server messages are replaced with spaces for the
							// console.
							sb.append(message.replace("<br/>", " "));
							sb.append(UserInputConstants.NEW_LINE);
						}
					}

				}
				printErrorAndExit(sb);
			} else if (!response.getHeader().getMessages().isEmpty()) {
				// This branch writes to System.out rather than through the logger.
				final StringBuilder sb = new StringBuilder();
				for (final Message message : response.getHeader().getMessages()) {
					sb.append(message.getDescription());
					sb.append(UserInputConstants.NEW_LINE);
				}
				printWarningAndExit(sb);
			}
		}
	}

	/**
	 * Exits with status 0, so callers treat these messages as warnings rather than failures.
	 */
	private void printWarningAndExit(final StringBuilder stringBuilder) {
		System.out.println(stringBuilder);
		System.out.flush();
		System.err.flush();
		System.exit(0);
	}

	/**
	 * Classifies the failure by its innermost cause, while the outermost message is kept for
	 * detail. Every branch ends in printErrorAndExit and exit status 1.
	 */
	private void processException(final Throwable thrown) {
		final String method = "processException()";
		LOGGER.entry(method, thrown);
		Throwable throwable = thrown;

		// The message is captured before the cause chain is walked, so it belongs to the exception
		// that reached execute, not to the root cause.
		final String errorMessage = throwable.getLocalizedMessage();
		while (throwable.getCause() != null) {
			throwable = throwable.getCause();
		}
		final StringBuilder sb = new StringBuilder();
		sb.append(UserInputConstants.NEW_LINE);
		if (throwable instanceof ConnectException || throwable instanceof SocketException) {
			sb.append(
					"Unable to connect to the Deployment Center server. Ensure that the Deployment Center URL in the '-dcUrl' argument is correct and Deployment Center credentials in the arguments '-dcusername' and '-dcpassword'/'-dcpasswordFile' are correct.\n"
							+ "Make necessary corrections to the input arguments and retry.");
		} else if (throwable instanceof HttpClientErrorException
				&& HttpStatus.UNAUTHORIZED.equals(((HttpClientErrorException) throwable).getStatusCode())) {
			// Chosen only for an HTTP 401 from the Spring client; other 4xx codes except 404 fall
			// to the generic branch.
			sb.append(
					"Error authenticating with Deployment Center server: Authentication Failure, Invalid Credentials:\n"
							+ "Ensure that the Deployment Center credentials in the arguments '-dcusername' and '-dcpassword'/'-dcpasswordFile' are correct.\n"
							+ "Make necessary corrections to the input arguments and retry.");
		} else if (throwable instanceof HttpClientErrorException
				&& HttpStatus.NOT_FOUND.equals(((HttpClientErrorException) throwable).getStatusCode())) {
			final HttpClientErrorException e = (HttpClientErrorException) throwable;
			sb.append("Error while executing " + "export environment utilty" + " \n");
			// Uses the first value of the "error_messages" response header when the server sent
			// it; otherwise only the HTTP status is printed.
			if (e.getResponseHeaders().get("error_messages") != null) {
				sb.append((e.getResponseHeaders().get("error_messages").get(0)));
			} else {
				sb.append(e.getStatusCode());
			}
		} else if (throwable instanceof SSLHandshakeException || throwable instanceof CertPathBuilderException
				|| CertPathValidatorException.class.isAssignableFrom(throwable.getClass())
				|| CertificateException.class.isAssignableFrom(throwable.getClass())) {
			// TLS and certificate failures show both the outer message and the root cause's
			// message, followed by a hint that depends on the exception type.
			sb.append(errorMessage);
			sb.append(UserInputConstants.NEW_LINE);
			sb.append(UserInputConstants.NEW_LINE);
			sb.append("Internal failure detail: ");
			sb.append(throwable.getLocalizedMessage());
			sb.append(UserInputConstants.NEW_LINE);
			sb.append("Error while connecting to the Deployment Center server using HTTPS protocol.");
			if (throwable instanceof CertPathBuilderException) {
				sb.append(" Verify if the trust store used by this machine's JVM trusts the certificate presented by the Deployment Center server.");
				sb.append(UserInputConstants.NEW_LINE);
				sb.append(UserInputConstants.NEW_LINE);
				sb.append("If you have provided a trust store file while installing the Deployment Center,");
				sb.append(" verify that you are using a copy of the utility that is present inside $DC_SERVER_DIR");
				sb.append(File.separator + "additional_tools" + File.separator + " directory.");

			} else if (CertPathValidatorException.class.isAssignableFrom(throwable.getClass())
					|| CertificateException.class.isAssignableFrom(throwable.getClass())) {
				sb.append(UserInputConstants.NEW_LINE);
				sb.append(UserInputConstants.NEW_LINE);
				sb.append("This utility can not successfully validate the certificate presented by the Deployment Center server.");
				sb.append(UserInputConstants.NEW_LINE);
				sb.append(
						"Check the Internal failure detail shown above to identify the root cause of the validation failure.");
			}
		} else {
			// In the generic case, the root cause's message comes first. For example, an outer
			// message "A" wrapping a root message "B" prints "B", then "Internal failure detail:"
			// and "A". When the two match ignoring case, or the outer message is null, only "B" is
			// printed.
			sb.append(throwable.getLocalizedMessage());
			sb.append(UserInputConstants.NEW_LINE);
			if (errorMessage != null && !errorMessage.equalsIgnoreCase(throwable.getLocalizedMessage())) {
				sb.append("Internal failure detail: ");
				sb.append(UserInputConstants.NEW_LINE);
				sb.append(errorMessage);
			}
		}
		sb.append(UserInputConstants.NEW_LINE);
		sb.append(UserInputConstants.NEW_LINE);
		sb.append("Check Deployment Center logs for more details.");
		printErrorAndExit(sb);
	}

	/**
	 * Wraps the given text in a common heading, logs it at info level, and exits with status 1.
	 */
	private void printErrorAndExit(final StringBuilder stringBuilder) {
		final String method = "printErrorAndExit()";
		LOGGER.entry(method, stringBuilder);
		final StringBuilder sb = new StringBuilder();
		sb.append(UserInputConstants.NEW_LINE);
		sb.append("The following error(s) occurred while executing" + " this utility");
		sb.append(stringBuilder);
		sb.append(UserInputConstants.NEW_LINE);

		LOGGER.info(sb.toString());
		exitWithError();
	}

	/**
	 * Builds a debug dump of the input file. On lines containing "Password" or "Secret"
	 * (case-sensitive), every value="..." is masked. For example, <p id="dbPassword" value="abc"/>
	 * becomes <p id="dbPassword" value="******" />. All other lines are copied unchanged.
	 */
	private String printInputFileData() {

		final StringBuilder stringBuilder = new StringBuilder();
		// try-with-resources closes the reader even if a read fails.
		try (final BufferedReader reader = new BufferedReader(
				new InputStreamReader(new FileInputStream(inputXMLFile)))) {
			appendEmptyString(stringBuilder, 1);
			appendNewLine(stringBuilder, getDashedLine());

			appendNewLine(stringBuilder, "Content of quick_deploy_input.xml");

			appendNewLine(stringBuilder, getDashedLine());
			appendEmptyString(stringBuilder, 1);

			// ready() is true only while buffered or readily available input remains, and the loop
			// stops at the first false.
			while (reader.ready()) {
				final String line = reader.readLine();
				if (DCStringUtils.isNotNullOrEmpty(line)
						&& (line.contains("Password") || line.contains("Secret"))) {
					appendNewLine(stringBuilder, line.replaceAll("value=\"[^\"]+\"", "value=\"******\" "));
				} else {
					appendNewLine(stringBuilder, line);
				}

			}
			appendNewLine(stringBuilder, getDashedLine());
		} catch (final IOException e) {
			// A read failure becomes a line in the dump rather than an exception, so validation
			// goes on.
			appendNewLine(stringBuilder,"Error while reading content of configuration files. Internal error message is : "
							+ e.getLocalizedMessage());
		}

		return stringBuilder.toString();
	}

	/**
	 * Rebuilds the command line for the debug log. The username, password and -encrypt values are
	 * masked; other values, including a password file path, are shown. Arguments appear in HashMap
	 * order, not in the order they were typed.
	 */
	private String printCommandUsed(final Map<String, String> userInputMap) {
		final StringBuilder stringBuilder = new StringBuilder();
		appendEmptyString(stringBuilder, 1);
		appendNewLine(stringBuilder, getDashedLine());
		final DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
		final LocalDateTime now = LocalDateTime.now();
		appendNewLine(stringBuilder, "command is executed at: " + (dtf.format(now)));
		appendNewLine(stringBuilder, "Command used : ");

		// The script name shown follows the local platform: .bat on Windows, .sh elsewhere.
		if (PlatformUtils.isWindows(PlatformUtils.getLocalHostPlatform())) {
			stringBuilder.append("dc_quick_deploy.bat");
		} else {
			stringBuilder.append("dc_quick_deploy.sh");
		}
		for (Map.Entry<String, String> entry : userInputMap.entrySet()) {
			if (UserInputConstants.userName.equalsIgnoreCase(entry.getKey())
					|| UserInputConstants.userPassword.equalsIgnoreCase(entry.getKey())
					|| "-encrypt".equalsIgnoreCase(entry.getKey())) {
				stringBuilder.append(" " + entry.getKey() + "=******");
			} else {
				stringBuilder.append(" " + entry.getKey() + "=" + entry.getValue());
			}

		}

		return stringBuilder.toString();
	}

	private String getDashedLine() {
		return "-------------------------------------------------------------------------";
	}

	/**
	 * Appends the content and DCConstants.NEW_LINE to the given builder. If null is passed, the
	 * text goes into a new builder that the caller never sees.
	 */
	private void appendNewLine(final StringBuilder stringBuilder, final String content) {
		StringBuilder builder = stringBuilder;
		if (builder == null) {
			builder = new StringBuilder();
		}
		builder.append(content).append(DCConstants.NEW_LINE);
	}

	/**
	 * Appends count empty lines. A count of zero or less appends nothing.
	 */
	private void appendEmptyString(final StringBuilder stringBuilder, final int count) {
		for (int i = 0; i < count; i++) {
			appendNewLine(stringBuilder, "");
		}
	}
	/**
	 * Printed without exiting; extractCommandLineArguments exits after all of its reports have
	 * been shown.
	 */
	private void printInvalidArgumentDescription(Set<String> args) {
		StringBuilder sb = new StringBuilder();
		sb.append(System.lineSeparator() + "Error : Following arguments are Invalid: ");
		sb.append(createBulletPointString(args));
		LOGGER.info(sb.toString());
	}

}

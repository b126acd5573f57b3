package com.siemens.deploymentcenter.deployer.deploymenttracker;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;
import com.siemens.deploymentcenter.model.deployer.jaxb.ExecutionTask;
import com.siemens.deploymentcenter.model.deployer.jaxb.Site;
import com.siemens.deploymentcenter.model.deployer.jaxb.Variable;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifact;
import com.siemens.deploymentcenter.model.scanner.jaxb.Target;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBException;

/**
 * This is the responsibility of this class to evaluate the eligibility of an
 * artifact or target to be re-executed based on the resume configuration.
 * <br>
 * It parses an existing DC_DeploymentTaskTracker.xml from the last deployment
 * in the $TC_ROOT location (or Deployer's java temp location if TC_ROOT is not
 * set) so as to uniformly handle all resume scenarios.
 */
public class ResumeEligibilityProcessor {

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(ResumeEligibilityProcessor.class.getName());

    /**
     * {@link DeploymentStatusCache} instance to help cache the key deployment
     * objects.
     */
    private DeploymentStatusCache cacheInstance;
    /**
     * Instance to store the execution task recorded in
     * DC_DeploymentTaskTracker.xml from last deployment.
     */
    private ExecutionTask executionTask;
    /**
     * {@link DeploymentTrackerStatusParser} instance to store the recorded
     * objects from the previous deployment run.
     */
    private DeploymentTrackerStatusParser parserInstance;
    /**
     * name of the diagnostic check target, which is always executed.
     */
    private final String analyseDiagnostics = "analyseDiagnosticChecks";
    /**
     * constant to build the tracker file name in format:
     * DC_DeploymentTaskTracker_[environment].xml.
     */
    private final String TRACKER_PREFIX = "DC_DeploymentTaskTracker_";
    /**
     * Records if the {@code impactedOnResume} flag is to be honored or not.
     * This is calculated through the scriptVersionId in {@code env-config.xml}
     * for {@code environmentConfiguration} tag.
     */
    private boolean isImpactedOnResumeToBeHonored;
    /**
     * a set containing the artifacts of which only the diagnostic targets may
     * need to be re-executed.
     */
    private Set<String> artifactTypesWithOnlyDiagnosticsToReExecute;

    /**
     * Private instantiation of the eligibility processor class.
     */
    private ResumeEligibilityProcessor() {
        // Both collaborators are shared singletons, so this instance reads and writes the same
        // cache and parser state as the rest of the deployer.
        cacheInstance = DeploymentStatusCache.getCacheInstance();
        parserInstance = DeploymentTrackerStatusParser.getInstance();
        // The set starts empty and is filled by the parser while the tracker loads. Without a
        // loaded tracker, no artifact is admitted through the diagnostics-only branch.
        this.artifactTypesWithOnlyDiagnosticsToReExecute = new HashSet<>();
    }

    /**
     * It loads the XML data from DC_DeploymentTaskTracker.xml in $TC_ROOT (or
     * Deployer's java temp location as backup) into the cache.
     */
    public void loadDeploymentTrackerData() {
        File file = null;
        if (this.cacheInstance.getTcRootPath() == null || this.cacheInstance.getTcRootPath().trim().isEmpty()) {
            LOGGER.warn("The TC_ROOT property is not set. Searching tracker file in java temp directory");
            // If TC_ROOT is null or blank, the tracker is looked up in the Java temp directory.
            // The file name is fixed and does not depend on the environment.
            file = new File(this.cacheInstance.getJavaTempDir(), "DC_DeploymentTaskTracker.xml");
        } else {
            file = new File(this.cacheInstance.getTcRootPath(), "DC_DeploymentTaskTracker.xml");
        }
        // When no tracker file exists, nothing is loaded and the resume flag stays as it was,
        // which means a fresh run.
        if (file.exists()) {
            try {
                executionTask = FileUtils.readXMLConfiguration(file, ExecutionTask.class);
                // validate if the recorded environment attributes prove this is a continuation of the same deployment
                if (isTrackerDataMappingToDeployScripts()) {
                    // copy the completed tasks from the tracker into the cached execution task
                    cacheInstance.getExecutionTask().setCompleted(executionTask.getCompleted());
                    // now the tracker data has been loaded successfully to the cache, we shall parse and map the details in the view
                    cacheInstance.setDeploymentTasksFileName(executionTask.getDcDeploymentTasksFileName());
                    // The failed and pending lists are built before the completed list. The
                    // completed list also fills artifactTypesWithOnlyDiagnosticsToReExecute, which
                    // isArtifactToBeReexecuted reads later.
                    parserInstance.buildFailedArtifactList(executionTask);
                    parserInstance.buildPendingArtifactsList(executionTask);
                    parserInstance.buildCompletedArtifactsList(executionTask, artifactTypesWithOnlyDiagnosticsToReExecute);
                    parserInstance.buildCompletedComponentFeatureList(executionTask);
                    LOGGER.info("====List of Completed Artifacts during last run====");
                    LOGGER.info(parserInstance.getCompletedArtifacts());
                    LOGGER.info("====List of Failed Artifacts during last run====");
                    LOGGER.info(parserInstance.getFailedArtifacts());
                    LOGGER.info("====List of Pending Artifacts during last run====");
                    LOGGER.info(parserInstance.getPendingArtifacts());
                    // try to set environment variables cached in DC_DeploymentTaskTracker.xml
                    if (executionTask.getEnvironmentVariables() == null) {
                        LOGGER.warn("No environment variables were found while scanning DC_DeploymentTaskTracker.xml. Any templates executed from the previous deployment will not be pre-loaded");
                    } else {
                        // set the environment variables
                        List<Variable> environmentVariableList = executionTask.getEnvironmentVariables().getVariable();
                        for (Variable variable : environmentVariableList) {
                            LOGGER.info("Setting cached environment variable " + variable + " to System");
                            // Each recorded variable becomes a JVM system property and overwrites
                            // any property already set under the same name.
                            System.setProperty(variable.getVarName(), variable.getVarValue());
                        }
                    }
                    // set the flag in the cache to capture the resume detected as true
                    cacheInstance.setDeploymentResumedOnFailure(true);

                } else {
                    // warn that the previous deployer attempt was not fully successful
                    LOGGER.warn("The deployer has detected a previous incomplete/unsuccessful deployment on top of which the current deployment is being attempted."
                            + "\nIt is recommended to complete the earlier deployment before starting afresh to avoid any unexpected deployment failures."
                            + "\nThe deployer will save the previous deployment history in the form of DC_DeploymentTaskTracker_[yymmdd].xml which can be referred later.");
                    // copy the current tracker file under a name qualified by the environment name or the current date
                    try {
                        // The copy keeps the old tracker under an environment-qualified or
                        // date-qualified name. With REPLACE_EXISTING, a second mismatch on the
                        // same environment or day overwrites the earlier copy.
                        Files.copy(file.toPath(),
                                   Paths.get(file.getParent(), getTrackerFileNameForEnvironment(executionTask.getDcEnvName())),
                                   StandardCopyOption.REPLACE_EXISTING);
                    } catch (IOException ex) {
                        // A failed copy is only logged and the load continues, so the old history
                        // may be lost when the tracker is later rewritten.
                        LOGGER.warn("Could not save previous deployment tracker history, tracker file will be overwritten with current deployment snapshot, reason: ["
                                + ex.getLocalizedMessage() + "]");
                    }
                }
            } catch (IllegalArgumentException | IOException | JAXBException ex) {
                // Read or parse failures are logged but not rethrown, so the caller proceeds as a
                // fresh deployment with no tracker data applied.
                LOGGER.error("Failed to read XML configuration from DC_DeploymentTaskTracker.xml", ex);
                // No error is thrown to let the dcEnvironment be executed from scratch if the parsing of the tracker fails
            }
        }
    }

    /**
     * This method lets us fetch a state where only the interoperability targets
     * were left to run from the previous deployment of the category.
     *
     * @return {@code true} if the only targets remaining are from the
     * interoperability component, {@code false} otherwise
     */
    public boolean hasOnlyInteroperabilityFailed() {
        // This is true only for a detected resume where nothing failed or stayed pending but
        // something completed. An empty completed list on a resume gives false.
        return cacheInstance.isDeploymentResumedOnFailure() && parserInstance.getFailedArtifacts().isEmpty()
                && parserInstance.getPendingArtifacts().isEmpty() && !parserInstance.getCompletedArtifacts().isEmpty();
    }

    /**
     * This method constructs the tracker file name for the deployment history
     * to store for future reference. The environment name is used to qualify
     * the tracker file if present. Otherwise, the current system date in the
     * format of {@code YYYYMMDD} is appended.
     *
     * @param environmentName the name of the environment in which the history
     * tracker is required to be saved
     * @return a string form representing the history tracker file in the format
     * {@code DC_DeploymentTaskTracker_[envName ? [env].xml : [dateISO].xml}]
     */
    private String getTrackerFileNameForEnvironment(String environmentName) {
        // An environment name such as prod gives DC_DeploymentTaskTracker_prod.xml. A null or
        // blank name uses today's date in BASIC_ISO_DATE form, for example
        // DC_DeploymentTaskTracker_20240131.xml.
        return String.join("", TRACKER_PREFIX, environmentName == null || environmentName.trim().isEmpty()
                ? LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE)
                : environmentName, ".", "xml");
    }

    /**
     * This method compares the deployment details of the current environment
     * with those recorded in the {@code DC_DeploymentTaskTracker.xml} file to
     * ensure that the two share the same deploy scripts. Else, the tracker file
     * loaded from the previous attempt may contain details not belonging to
     * this site.
     *
     * @return {@code true} if the {@code envName} and {@code siteID} match
     * between these two locations. {@code false} otherwise or in case either is
     * missing
     */
    private boolean isTrackerDataMappingToDeployScripts() {
        String methodName = "isTrackerDataMappingToDeployScripts()";
        LOGGER.entry(methodName, void.class);
        DcEnvironment environment = cacheInstance.getDcEnvironment();
        boolean isTrackerDataMappingToDeployScripts = false;
        Site site = environment.getSite();
        // With no site in the current environment, the tracker is never treated as matching.
        if (site != null) {
            String siteId = site.getSiteID();
            // validate if the environment name and site ID recorded in the tracker are set
            if (isEnvironmentAttributeRecorded()) {
                LOGGER.info("Environment attributes are persisted in the tracker file.");
                // validate if the envName and siteID in the tracker match that from the current deployment
                if (environment.getDcEnvName().equalsIgnoreCase(executionTask.getDcEnvName())
                        && siteId.equalsIgnoreCase(executionTask.getDcEnvSiteId())) {
                    isTrackerDataMappingToDeployScripts = true;
                } else {
                    // Log this and return as false and let the scripts be executed again from scratch
                    LOGGER.info("Either the environment name " + environment.getDcEnvName()
                            + " or the siteId " + siteId
                            + " does not match the environment name (" + executionTask.getDcEnvName()
                            + ") and siteId (" + executionTask.getDcEnvSiteId() + ") captured in the Deployment Tracker file indicating a fresh deployment. The tracker information will be ignored");
                }
            }
        }
        LOGGER.exit(methodName, isTrackerDataMappingToDeployScripts);
        return isTrackerDataMappingToDeployScripts;
    }

    /**
     * This method returns a {@code true} for a resume deployment when the
     * environment name and siteId are persisted in the tracker file.
     *
     * @return {@code true} if the environment attributes are set in the tracker
     * file; {@code false} otherwise.
     */
    private boolean isEnvironmentAttributeRecorded() {
        boolean isEnvironmentAttributeRecorded = true;
        // Whitespace-only values count as missing, the same as null, so such a tracker can never
        // be treated as a resume.
        if (executionTask.getDcEnvName() == null
                || executionTask.getDcEnvName().trim().isEmpty()
                || executionTask.getDcEnvSiteId() == null
                || executionTask.getDcEnvSiteId().trim().isEmpty()) {
            LOGGER.info("Either the environment name or site Id (or both) is not set in the Deployment Tracker file.");
            isEnvironmentAttributeRecorded = false;
        }
        return isEnvironmentAttributeRecorded;
    }

    /**
     * This method validates if the current artifact being evaluated is to
     * skipped or not for deployment while running in resume mode. It will
     * return true for these conditions:
     * <br>
     * - if the artifact is from a new feature to the template
     * <br>
     * - if the artifact status is failed or pending in the previous deployment
     * <br>
     * - if the artifact is depType={@code dependent} and impactedOnResume is
     * honored
     * <br>
     * - if the artifact is independent and was impacted at the start of this
     * deployment
     * <br>
     * - if the artifact contains a diagnostic check target to be re-executed
     * <br>
     * it will return false otherwise.
     *
     * @param artifactSearchKey the search key of the artifact type to be
     * validated
     * @return {@code true} if the artifact from the deployment scripts is to be
     * processed; {@code false} otherwise
     */
    public boolean isArtifactToBeReexecuted(Artifact artifact,
            com.siemens.deploymentcenter.model.scanner.jaxb.Package packaze,
            String artifactSearchKey,
            String artifactDisplayName,
            boolean isArtifactFromFreshlySelectedFeature) {
        String methodName = "isArtifactToBeReexecuted()";
        boolean isArtifactToBeReexecuted = false;
        LOGGER.entry(methodName, artifact);

        // for new/blank deployment or artifact belonging to newly selected feature
        if (isArtifactFromFreshlySelectedFeature || isArtifactNotCompletedDuringLastRun(artifactSearchKey)) {
            LOGGER.info("Artifact " + artifactSearchKey + " is either from a new feature or was skipped or not executed previously.");
            isArtifactToBeReexecuted = true;
        } // for current impactedOnResume flag in the artifact metadata
        else if (packaze.getImpactedOnResume()) {
            isArtifactToBeReexecuted = isResumeImpactedArtifactToBeReexecuted(artifact, artifactSearchKey);
        } // just add the artifact for execution if a diagnostic check target which needs to be re-executed was found
        else if (getArtifactTypesWithOnlyDiagnosticsToReExecute().contains(artifactSearchKey)) {
            LOGGER.info("Artifact " + artifactSearchKey + " includes a diagnosticCheck target and is considered eligible. The subsequent target level check will determine if the exact target needs to be re-run or not.");
            isArtifactToBeReexecuted = Boolean.TRUE;
        } // if none of the above
        else {
            LOGGER.info("Artifact " + artifactSearchKey + " was executed during last run and will be skipped for deployment");
            isArtifactToBeReexecuted = Boolean.FALSE;
        }
        LOGGER.exit(methodName, isArtifactToBeReexecuted);
        return isArtifactToBeReexecuted;
    }

    /**
     * This method checks if an artifact was pending or failed in the last run
     * of the deployer.
     *
     * @param artifactSearchKey the search key of the artifact to be tested
     * @return {@code true} if artifact was failed or pending previously;
     * {@code false} otherwise
     */
    private boolean isArtifactNotCompletedDuringLastRun(String artifactSearchKey) {
        return parserInstance.getPendingArtifacts().contains(artifactSearchKey)
                || parserInstance.getFailedArtifacts().contains(artifactSearchKey);
    }

    /**
     * This method validate if the current target is to be re-executed or
     * skipped while running in resume mode. It will return true for these
     * conditions:
     * <br>
     * - if the target belongs to a fresh artifact
     * <br>
     * - if the target is the diagnostic check target
     * <br>
     * - if the target status is failed or pending in the previous deployment
     * <br>
     * - if the target is {@code mandatory}
     * <br>
     * - if impactedOnResume is set on the target's package and honored, unless
     * the target belongs to a non impacted independent artifact and was
     * completed during last run
     * <br>
     * it will return false otherwise.
     *
     * @param artifact the artifact being processed.
     * @param target current target being processed for re-execution approval
     * @param artifactDisplayName the display name of the target's artifact
     * @param packaze the feature level data of the artifact being processed
     * @param artifactSearchKey the search key of the artifact to be tested
     * @param isArtifactFromFreshlySelectedFeature whether the artifact belongs
     * to a newly selected feature
     * @param operationType the operation type, part of the target search key
     * @return {@code true} if the target is to be executed; {@code false}
     * otherwise
     */
    public boolean isTargetToBeReexecuted(Artifact artifact,
            Target target,
            String artifactDisplayName,
            com.siemens.deploymentcenter.model.scanner.jaxb.Package packaze,
            String artifactSearchKey,
            boolean isArtifactFromFreshlySelectedFeature,
            String operationType) {
        String methodName = "isTargetToBeReexecuted()";
        // The key format is name|artifactType|displayName|operationType. It must match the keys
        // built by the parser into the pending or failed target set, or no target will ever look
        // unfinished.
        String targetSearchKey = target.getName() + "|" + artifact.getArtifactType() + "|" + artifactDisplayName + "|" + operationType;
        LOGGER.entry(methodName, targetSearchKey);
        boolean isTargetToBeReexecuted = false;
        boolean isTargetNotExecutedDuringLastRun = false;
        boolean isTargetMandatory = false;
        StringBuilder inferenceBuilder = new StringBuilder();
        if (isArtifactFromFreshlySelectedFeature) {
            // Each reason is appended with surrounding commas, so the log shows every reason that
            // applied, not just the first.
            inferenceBuilder.append(", Target is from a fresh artifact").append(",");
        }
        if (analyseDiagnostics.equalsIgnoreCase(target.getName())) {
            inferenceBuilder.append(", Target is analyseDiagnosticChecks and considered to be mandatory").append(",");
        }
        if (isTargetNotExecutedDuringLastRun(targetSearchKey)) {
            inferenceBuilder.append(", Target was not executed during last run").append(",");
            isTargetNotExecutedDuringLastRun = true;
        }
        // The value is checked for null before being parsed as a Boolean. A missing mandatory
        // attribute therefore counts as not mandatory.
        if (target.isMandatory() != null && Boolean.valueOf(target.isMandatory())) {
            inferenceBuilder.append(", Target is mandatory and will be executed everytime").append(",");
            isTargetMandatory = true;
        }

        // The diagnostic target name is compared case-insensitively here and on the log line
        // above. Any casing of analyseDiagnosticChecks is always picked, regardless of the last
        // run.
        if (isArtifactFromFreshlySelectedFeature || isTargetNotExecutedDuringLastRun || isTargetMandatory || analyseDiagnostics.equalsIgnoreCase(target.getName())) {
            LOGGER.info("Target " + target.getName() + " for artifact :" + artifactSearchKey + " PICKED for execution, Reason:[ " + inferenceBuilder.toString());
            isTargetToBeReexecuted = true;
        } else {
            // Without impactedOnResume on the package, a target that is neither fresh, unfinished,
            // mandatory nor the diagnostic one is always skipped.
            if (packaze.getImpactedOnResume()) {
                isTargetToBeReexecuted = isResumeImpactedTargetToBeReexecuted(artifact, target, targetSearchKey, artifactSearchKey);
            } else {
                isTargetToBeReexecuted = false;
            }
        }
        LOGGER.exit(methodName, isTargetToBeReexecuted);
        return isTargetToBeReexecuted;
    }

    /**
     * This method validates if the artifact needs to be re-executed. It picks
     * those artifacts which are associated with impacted components or are of a
     * {@code depType}={@code dependent}.
     *
     * @param artifact the artifact being processed
     * @param artifactSearchKey current artifact search key
     * @return {@code true} if impacted; {@code false} otherwise.
     */
    private boolean isResumeImpactedArtifactToBeReexecuted(Artifact artifact, String artifactSearchKey) {
        boolean isArtifactDependentType = false;
        boolean isIndependentImpactedArtifact = false;
        boolean isIndependentArtifactNotImpacted = false;
        boolean isUnimpactedIndependentArtifactCompletedPreviously = false;
        boolean isResumeImpactedArtifactToBeReexecuted = false;
        StringBuilder logBuilder = new StringBuilder();
        if (isImpactedOnResumeToBeHonored()) {
            // An artifact counts as dependent simply because its type is not a key in the
            // independent-type map. Any type the scripts did not declare as independent is
            // therefore treated as dependent and picked.
            isArtifactDependentType = !isArtifactIndependentType(artifact.getArtifactType());
            if (isArtifactDependentType) {
                logBuilder.append("dependent artifact");
            } else {
                // the artifact is independent, proceed to check if it is an impacted type
                isIndependentArtifactNotImpacted = isNotImpactedIndependentArtifactType(artifact.getArtifactType());
                if (isIndependentArtifactNotImpacted) {
                    // check whether the artifact was completed in the last run
                    isUnimpactedIndependentArtifactCompletedPreviously = (parserInstance.getCompletedArtifacts().contains(artifactSearchKey));
                    if (!isUnimpactedIndependentArtifactCompletedPreviously) {
                        logBuilder.append("unimpacted independent artifact not completed in last run");
                    } else {
                        logBuilder.append("unimpacted independent artifact COMPLETED in last run");
                    }
                } else {
                    // then the artifact is definitely an impacted independent artifact type
                    isIndependentImpactedArtifact = true;
                    logBuilder.append("impacted independent artifact");
                }
            }
            // pick the artifact if it is dependent, an impacted independent one,
            // or a non impacted independent one that was not completed in the last run
            if ((isArtifactDependentType || isIndependentImpactedArtifact)
                    || (isIndependentArtifactNotImpacted && !isUnimpactedIndependentArtifactCompletedPreviously)) {
                LOGGER.info("Artifact " + artifactSearchKey + " PICKED for execution, inferences: [" + logBuilder.toString() + "]");
                isResumeImpactedArtifactToBeReexecuted = true;
            } else {
                LOGGER.info("Artifact " + artifactSearchKey + " SKIPPED for execution, inferences: [" + logBuilder.toString() + "]");
                isResumeImpactedArtifactToBeReexecuted = false;
            }
        } else {
            logBuilder.append("impactedOnResume flag is not honored");
            LOGGER.info("Artifact " + artifactSearchKey + " SKIPPED for execution, inferences: [" + logBuilder.toString() + "]");
            isResumeImpactedArtifactToBeReexecuted = false;
        }
        return isResumeImpactedArtifactToBeReexecuted;
    }

    /**
     * Evaluates if artifact is independent and NOT impacted
     *
     * @param artifactType the artifact type to be evaluated
     * @return {@code true} if the artifact type is independent and not
     * impacted; {@code false} otherwise
     */
    private boolean isNotImpactedIndependentArtifactType(String artifactType) {
        // The containsKey check comes first so that the map lookup only runs for types that are
        // keys of the map. The lookup's Boolean is then negated, so true in the map means
        // impacted.
        return (isArtifactIndependentType(artifactType)
                && !cacheInstance.getIndependentArtifactTypeVsImpactedStateMap().get(artifactType));
    }

    /**
     * This method validates the eligibility of the current target to be
     * re-executed. It will return false if it is a non impacted independent
     * artifact and the target was completed during last run. Otherwise, it will
     * check the impactedOnResume flag to allow for re-process if flag is set to
     * true.
     *
     * @param artifact the artifact being processed
     * @param target the target being processed
     * @param targetSearchKey the search key of the target
     * @param artifactSearchKey the search key of the artifact
     * @return {@code true} if the target is to be re-executed; {@code false}
     * otherwise
     */
    private boolean isResumeImpactedTargetToBeReexecuted(Artifact artifact,
            Target target,
            String targetSearchKey,
            String artifactSearchKey) {
        // Completed here means only that the target is absent from the pending or failed set. A
        // target never recorded at all also counts as completed.
        boolean isTargetCompletedInLastRun = !isTargetNotExecutedDuringLastRun(targetSearchKey);
        // artifact based filtering applicability
        if (isNotImpactedIndependentArtifactType(artifact.getArtifactType()) && isTargetCompletedInLastRun) {
            LOGGER.info("Target " + target.getName() + " of artifact " + artifactSearchKey + " SKIPPED for execution as it belongs to a non impacted independent artifact and was completed during last run");
            return Boolean.FALSE;
        } else if (isImpactedOnResumeToBeHonored()) { //not unimpacted independent artifact & impacted onresume logic applicable
            LOGGER.info("Target " + target.getName() + " of artifact " + artifactSearchKey + " PICKED for execution, reason: [impacted on resume]");
            return Boolean.TRUE;
        }
        //not unimpacted independent artifact & impacted onresume logic not applicable
        return Boolean.FALSE;
    }

    /**
     * This method checks if the value of <b>scriptVersionId</b> in the
     * environment-config.xml is intentional, or the deployment is being run in
     * resume mode where this value was unintentionally not updated by the
     * user.<p>
     * This is required because the evaluation of the flag
     * {@code impactedOnResume} is based on the value of this property captured
     * as a tag to the Environment Configuration. Hence, the deployer will no
     * longer evaluate the deployment based on the {@code impactedOnResume} flag
     * unless this property is updated prior to kickstarting. On the contrary,
     * for a fresh run or a legitimate resume scenario, the content of the
     * scripts would definitely be different and hence the
     * <b>scriptVersionId</b> in the env-config must also be updated. <br>
     * If either <b>scriptVersionId</b> is missing, the flag
     * isImpactedOnResumeToBeHonored is set to false.
     *
     * @see com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment
     */
    public void validateIfImpactedOnResumeIsToBeHonored() {
        String methodName = "validateIfImpactedOnResumeIsToBeHonored()";
        LOGGER.entry(methodName, void.class);
        String updatedScriptVersionId = cacheInstance.getDcEnvironment().getScriptVersionId();
        // executionTask is only assigned once a tracker file has been read successfully. This
        // method relies on loadDeploymentTrackerData having done so first.
        String recordedScriptVersionId = executionTask.getDcScriptVersionId();
        // check if scriptVersionId from both the resources is a valid date or not and compare it
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        // Both ids must match the pattern yyyyMMddHHmmss, so they compare as timestamps and not as
        // text. For example, 20240102000000 is after 20240101235959. A blank value on either side
        // skips parsing and disables the flag. An equal or older id also disables it.
        if (!hasNullOrEmptyValues(updatedScriptVersionId, recordedScriptVersionId)
                && LocalDateTime.parse(updatedScriptVersionId, formatter).isAfter(LocalDateTime.parse(recordedScriptVersionId, formatter))) {
            setImpactedOnResumeToBeHonored(true);
            LOGGER.info("The scriptVersionId in the deploy scripts [" + updatedScriptVersionId + "] is greater than the one captured in the tracker ["
                    + recordedScriptVersionId + "]. Hence, impactedOnResume will be honored");
        } else {
            LOGGER.info("The deployer did not detect a change in the generated deploy scripts. It is probably being rerun with the same script with scriptVersionId as "
                    + recordedScriptVersionId + ". hence, impactedOnResume will be ignored");
            setImpactedOnResumeToBeHonored(false);
        }
        LOGGER.exit(methodName, isImpactedOnResumeToBeHonored());
    }

    /**
     * This method validates if any one of the scriptVersionId is {@code null}
     * or empty.
     *
     * @param updatedScriptVersionId the scriptVersionId present in the latest
     * deployment scripts
     * @param recordedScriptVersionId the scriptVersionId recorded in the
     * deployment tracker file during the last deployment attempt
     * @return {@code true} if either value is {@code null} or blank;
     * {@code false} otherwise
     */
    private boolean hasNullOrEmptyValues(String updatedScriptVersionId, String recordedScriptVersionId) {
        // Whitespace-only ids are treated like null, so they never reach the date parser.
        return (updatedScriptVersionId == null
                || updatedScriptVersionId.trim().isEmpty()
                || recordedScriptVersionId == null
                || recordedScriptVersionId.trim().isEmpty());
    }

    /**
     * This method check if the target is failed or pending for execution in
     * last run of the deployer.
     *
     * @param targetSearchKey the search key of the target to be tested
     * @return {@code true} if the target was failed or pending previously;
     * {@code false} otherwise
     */
    private boolean isTargetNotExecutedDuringLastRun(String targetSearchKey) {
        // One set holds both pending and failed targets, so the two states cannot be told apart
        // here.
        return parserInstance.getPendingOrFailedTargets().contains(targetSearchKey);
    }

    /**
     * This method evaluates if the artifact type being evaluated is an
     * independent artifact type as per deployment scripts.
     *
     * @param artifactType the artifact type picked from the scripts being
     * examined
     * @return {@code true} if artifactType contains no dependencies as declared
     * by the scripts; {@code false} otherwise
     */
    private boolean isArtifactIndependentType(String artifactType) {
        // Being a key of the map is what makes a type independent. The mapped value only records
        // whether that type is impacted.
        return cacheInstance.getIndependentArtifactTypeVsImpactedStateMap().containsKey(artifactType);
    }

    public boolean isImpactedOnResumeToBeHonored() {
        return isImpactedOnResumeToBeHonored;
    }

    public void setImpactedOnResumeToBeHonored(boolean isImpactedOnResumeToBeHonored) {
        this.isImpactedOnResumeToBeHonored = isImpactedOnResumeToBeHonored;
    }

    public Set<String> getArtifactTypesWithOnlyDiagnosticsToReExecute() {
        return artifactTypesWithOnlyDiagnosticsToReExecute;
    }

    /**
     * Returns the lazily created singleton instance.
     *
     * @return the instance of {@link ResumeEligibilityProcessor}
     */
    public static ResumeEligibilityProcessor getInstance() {
        return InstanceProvider.INSTANCE;
    }

    /**
     * The holder class defers creating the instance until getInstance is first called. JVM class
     * initialisation makes that creation happen only once, even across threads.
     */
    private static class InstanceProvider {

        private static final ResumeEligibilityProcessor INSTANCE = new ResumeEligibilityProcessor();
    }
}

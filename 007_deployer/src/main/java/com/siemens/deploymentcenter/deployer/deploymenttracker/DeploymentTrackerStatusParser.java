package com.siemens.deploymentcenter.deployer.deploymenttracker;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.model.deployer.jaxb.ExecutionTask;
import com.siemens.deploymentcenter.model.deployer.jaxb.Target;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifact;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The Class DeploymentTrackerStatusParser.
 *
 */
public class DeploymentTrackerStatusParser {

	/**
	 * Every list here lives in the single shared instance and is never cleared as a whole, so
	 * values carry over between parses unless a build method replaces them.
	 */
	private List<String> completedArtifacts;
	private List<String> completedArtifactGuids;
	private List<String> pendingArtifacts;
	private List<String> failedArtifacts;
	private List<String> pendingOrFailedTargets;
	private List<String> completedComponentFeatures;
	private List<String> completedComponentFeaturesGuid;
	private Set<String> impactedIndependentArtifactsToRedeploy;

	/**
	 * Compared ignoring case against target names.
	 */
	private final String diagnosticChecks = "diagnosticChecks";

	/**
	 * The logger constant.
	 */
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
			.getLogger(DeploymentTrackerStatusParser.class.getCanonicalName());

	/**
	 * Instantiates a new deployment tracker status parser.
	 */
	private DeploymentTrackerStatusParser() {
		// All collections start empty and non-null, so the getters never return null.
		completedArtifacts = new ArrayList<String>();
		completedArtifactGuids = new ArrayList<String>();
		pendingArtifacts = new ArrayList<String>();
		failedArtifacts = new ArrayList<String>();
		pendingOrFailedTargets = new ArrayList<String>();
		completedComponentFeatures = new ArrayList<String>();
		completedComponentFeaturesGuid = new ArrayList<String>();
		impactedIndependentArtifactsToRedeploy = new HashSet<String>();
	}

	/**
	 * Gets the completed artifacts.
	 *
	 * @return the completed artifacts
	 */
	public List<String> getCompletedArtifacts() {
		return completedArtifacts;
	}

	/**
	 * Gets the completed artifacts guids.
	 *
	 * @return the completed artifact guids
	 */
	public List<String> getCompletedArtifactGuids() {
		return completedArtifactGuids;
	}

	/**
	 * Gets the pending artifacts.
	 *
	 * @return the pending artifacts
	 */
	public List<String> getPendingArtifacts() {
		return pendingArtifacts;
	}

	/**
	 * Gets the failed artifacts.
	 *
	 * @return the failed artifacts
	 */
	public List<String> getFailedArtifacts() {
		return failedArtifacts;
	}

	/**
	 * Gets the pending or failed targets.
	 *
	 * @return the pending or failed targets
	 */
	public List<String> getPendingOrFailedTargets() {
		return pendingOrFailedTargets;
	}

	/**
	 * Gets the completed component features.
	 *
	 * @return the completed component features
	 */
	public List<String> getCompletedComponentFeatures() {
		return completedComponentFeatures;
	}

	/**
	 * Gets the completed component features guid.
	 *
	 * @return the completed component features guid
	 */
	public List<String> getCompletedComponentFeaturesGuid() {
		return completedComponentFeaturesGuid;
	}

	/**
	 * Gets the impacted independent artifacts to redeploy.
	 *
	 * @return the impacted independent artifacts to redeploy
	 */
	public Set<String> getImpactedIndependentArtifactsToRedeploy() {
		return impactedIndependentArtifactsToRedeploy;
	}

	/**
	 * Parses the artifact's to cache.
	 *
	 * @param cacheInstance
	 *            the cache instance
	 * @param artifactName
	 *            the artifact name
	 * @param id
	 *            the component or package id
	 * @param artifact
	 *            the artifact
	 */
	public void parseArtifactAsSuccessToCache(DeploymentStatusCache cacheInstance, String artifactName, long id,
			Artifact artifact) {
		String methodName = "parseArtifactAsSuccessToCache()";
		LOGGER.entry(methodName, new Object[] {artifactName, id, artifact});
		List<String> listOfArtifactsExecuted = null;
		// An artifact name found in the null package list is recorded against a component id; any
		// other name is recorded against a package id. The same id value can therefore mean
		// either, depending on this check.
		if (cacheInstance.getNullPackageList().contains(artifactName)) { // Means
																		// its
																		// a
																		// component
			long componentId = id;
			if (cacheInstance.getExecutionCountForComponents().containsKey(componentId)) {
				listOfArtifactsExecuted = cacheInstance.getExecutionCountForComponents().get(componentId);
			} else {
				listOfArtifactsExecuted = new ArrayList<String>();
			}
			// Each call appends one "name|type|Installed" entry, so the list size counts
			// executions and duplicates are kept on purpose.
			listOfArtifactsExecuted.add(artifactName + "|" + artifact.getArtifactType() + "|"
					+ "Installed");
			// The put is needed only when a new list was created; for an existing list it writes
			// back the same reference.
			cacheInstance.getExecutionCountForComponents().put(componentId, listOfArtifactsExecuted);
		} else { // // Means its a package
			long packageId = id;
			if (cacheInstance.getExecutionCountForPackages().containsKey(packageId)) {
				listOfArtifactsExecuted = cacheInstance.getExecutionCountForPackages().get(packageId);
			} else {
				listOfArtifactsExecuted = new ArrayList<String>();
			}
			listOfArtifactsExecuted.add(artifactName + "|" + artifact.getArtifactType() + "|"
					+ "Installed");
			cacheInstance.getExecutionCountForPackages().put(packageId, listOfArtifactsExecuted);
		}
		LOGGER.exit(methodName, void.class);
	}

	/**
	 * Build a list of completed artifacts.
	 *
	 * @param executionTask
	 *            the execution task
	 */
	public void buildCompletedArtifactsList(ExecutionTask executionTask, Set<String> artifactTypesWithOnlyDiagnosticsToReExecute) {
		String methodName = "buildCompletedArtifactsList()";
		LOGGER.entry(methodName, new Object[] {executionTask});
		if (executionTask.getCompleted() != null) {
			// The completed lists are replaced only when the task has a completed section; with
			// none, the earlier contents stay.
			completedArtifacts = new ArrayList<String>();
			completedArtifactGuids = new ArrayList<String>();
			for (com.siemens.deploymentcenter.model.deployer.jaxb.Artifact artifact : executionTask.getCompleted().getArtifacts().getArtifact()) {
				this.completedArtifacts.add(artifact.getArtifactType() + "|" + artifact.getArtifactGuid() + "|"
						+ artifact.getDisplayName() + "|" + artifact.getOperationType());
				this.completedArtifactGuids.add(artifact.getArtifactGuid() + "|" + artifact.getOperationType());
				
				// Artifacts whose only target is the diagnostic check are collected for re-execution.
				if (artifact.getTargets() != null && 
					artifact.getTargets().getTarget() != null && 
					artifact.getTargets().getTarget().size() == 1 && 
					artifact.getTargets().getTarget().stream().anyMatch(t -> diagnosticChecks.equalsIgnoreCase(t.getName()))) {
					// Uses the same "type|guid|displayName|operationType" key as
					// completedArtifacts, so callers can match the two collections entry for
					// entry.
					artifactTypesWithOnlyDiagnosticsToReExecute.add(artifact.getArtifactType() + "|" + artifact.getArtifactGuid() + "|"
							+ artifact.getDisplayName() + "|" + artifact.getOperationType());
				}
				
				// Now update the local System Cache
				DeploymentStatusCache.getCacheInstance().getArtifactGuidToArtifactTypeMap().put(artifact.getArtifactGuid(), artifact.getArtifactType());
			}
		}
		LOGGER.exit(methodName, completedArtifacts);
	}

	/**
	 * Build a list of pending artifacts.
	 *
	 * @param executionTask
	 *            the execution task
	 */
	public void buildPendingArtifactsList(ExecutionTask executionTask) {
		String methodName = "buildPendingArtifactsList()";
		LOGGER.entry(methodName, new Object[] {executionTask});
		if (executionTask.getPending() != null) {
			// The pending list and the target list are replaced only when the task has a pending
			// section; with none, the earlier contents stay.
			pendingArtifacts = new ArrayList<String>();
			// This resets pendingOrFailedTargets, so buildFailedArtifactList must run after this
			// method or its targets are lost.
			pendingOrFailedTargets = new ArrayList<String>();
			for (com.siemens.deploymentcenter.model.deployer.jaxb.Artifact artifact : executionTask.getPending().getArtifacts().getArtifact()) {
				this.pendingArtifacts.add(artifact.getArtifactType() + "|" + artifact.getArtifactGuid() + "|"
						+ artifact.getDisplayName() + "|" + artifact.getOperationType());
				if (artifact.getTargets() != null) {
					for (Target target : artifact.getTargets().getTarget()) {
						// Target keys begin with the target name:
						// "targetName|type|displayName|operationType".
						this.pendingOrFailedTargets.add(target.getName() + "|" + artifact.getArtifactType() + "|"
								+ artifact.getDisplayName() + "|" + artifact.getOperationType());
					}
				}
			}
		}
		LOGGER.exit(methodName, pendingArtifacts);
	}

	/**
	 * Build the failed artifact list.
	 *
	 * @param executionTask
	 *            the execution task
	 */
	public void buildFailedArtifactList(ExecutionTask executionTask) {
		String methodName = "buildFailedArtifactList()";
		LOGGER.entry(methodName, new Object[] {executionTask});
		if (executionTask.getFailed() != null) {
			this.failedArtifacts = new ArrayList<String>();
			// Failed targets are appended to whatever the pending pass left, so the two kinds
			// share one list.
			if (this.pendingOrFailedTargets == null) {
				this.pendingOrFailedTargets = new ArrayList<String>();
			}
			for (com.siemens.deploymentcenter.model.deployer.jaxb.Artifact artifact : executionTask.getFailed().getArtifacts().getArtifact()) {
				this.failedArtifacts.add(artifact.getArtifactType() + "|" + artifact.getArtifactGuid() + "|"
						+ artifact.getDisplayName() + "|" + artifact.getOperationType());
				if (artifact.getTargets() != null) {
					for (Target target : artifact.getTargets().getTarget()) {
						this.pendingOrFailedTargets.add(target.getName() + "|" + artifact.getArtifactType() + "|"
								+ artifact.getDisplayName() + "|" + artifact.getOperationType());
					}
				}
			}
		}
		LOGGER.exit(methodName, failedArtifacts);
	}

	/**
	 * Eliminate a failed artifact from being added to cache.
	 *
	 * @param executionTask
	 *            - Deployment Execution Task Parsed from XML Response
	 */
	private void eliminateFailedArtifacts(ExecutionTask executionTask) {
		if (executionTask.getFailed() != null) {
			for (com.siemens.deploymentcenter.model.deployer.jaxb.Artifact artifact : executionTask.getFailed().getArtifacts().getArtifact()) {
				if (this.completedComponentFeatures
						.contains(artifact.getDisplayName() + "|" + artifact.getOperationType())) {
					this.completedComponentFeatures
							.remove(artifact.getDisplayName() + "|" + artifact.getOperationType());
					this.completedComponentFeaturesGuid
							.remove(artifact.getArtifactGuid() + "|" + artifact.getOperationType());
				}
			}
		}
	}

	/**
	 * Eliminate the pending artifact from being added to cache.
	 *
	 * @param executionTask
	 *            - Deployment Execution Task Parsed from XML Response
	 */
	private void eliminatePendingArtifacts(ExecutionTask executionTask) {
		if (executionTask.getPending() != null) {
			for (com.siemens.deploymentcenter.model.deployer.jaxb.Artifact artifact : executionTask.getPending().getArtifacts().getArtifact()) {
				if (this.completedComponentFeatures
						.contains(artifact.getDisplayName() + "|" + artifact.getOperationType())) {
					this.completedComponentFeatures
							.remove(artifact.getDisplayName() + "|" + artifact.getOperationType());
					this.completedComponentFeaturesGuid
							.remove(artifact.getArtifactGuid() + "|" + artifact.getOperationType());
				}
			}
		}
	}

	/**
	 * Builds the list of completed component features
	 *
	 * @param executionTask
	 *            - Deployment Execution Task Parsed from XML Response
	 */
	public List<String> buildCompletedComponentFeatureList(ExecutionTask executionTask) {
		String methodName = "buildCompletedComponentFeatureList()";
		LOGGER.entry(methodName, new Object[] {executionTask});
		if (executionTask.getCompleted() != null) {
			for (com.siemens.deploymentcenter.model.deployer.jaxb.Artifact artifact : executionTask.getCompleted().getArtifacts().getArtifact()) {
				// Keyed on display name and operation type, so a second artifact with the same
				// pair is ignored and its guid is never recorded.
				if (!this.completedComponentFeatures
						.contains(artifact.getDisplayName() + "|" + artifact.getOperationType())) {
					this.completedComponentFeatures.add(artifact.getDisplayName() + "|" + artifact.getOperationType());
					this.completedComponentFeaturesGuid.add(artifact.getArtifactGuid() + "|" + artifact.getOperationType());
				}
			}
		}
		// Runs after the completed lists are built: an artifact listed as completed that also
		// appears as failed or pending is removed again, so only artifacts that finished cleanly
		// stay in the completed feature lists. The removal matches on display name and operation
		// type, so two artifacts sharing a display name count as one.
		eliminateFailedArtifacts(executionTask);
		// Pending is removed after failed; each pass works on its own, so the order of the two
		// calls does not change the result.
		eliminatePendingArtifacts(executionTask);
		// Add the completed artifact guids to the cache to support interoperability during resume
		DeploymentStatusCache.getCacheInstance().getArtifactToBeDeployed().addAll(
				getCompletedArtifactGuidsWithoutOperationType(this.completedArtifactGuids)
				);
		// Shows the full cache contents, including guids added by earlier runs.
		LOGGER.info("====== List of completed artifacts added to cache to support interoperability during resume ======");
		LOGGER.info(DeploymentStatusCache.getCacheInstance().getArtifactToBeDeployed());
		LOGGER.exit(methodName, completedComponentFeatures);
		return completedComponentFeatures;
	}
	
	/**
	 * Reduces "guid|operationType" entries to bare guids, dropping duplicates, so a guid completed
	 * for two operations is added once. Example: ["g1|INSTALL", "g1|UNINSTALL", "g2|INSTALL"]
	 * gives ["g1", "g2"]. Entries without a pipe are skipped; a null list returns null.
	 */
	private List<String> getCompletedArtifactGuidsWithoutOperationType(List<String> completedArtifactGuids) {
		String methodName = "getCompletedArtifactGuidsWithoutOperationType()";
		LOGGER.entry(methodName, new Object[] {completedArtifactGuids});
		List<String> completedArtifactGuidsWithoutOperationType = null; 
		if(completedArtifactGuids != null) {
			completedArtifactGuidsWithoutOperationType = new ArrayList<>();
			for (Iterator<String> iterator = completedArtifactGuids.iterator(); iterator.hasNext();) {
				String inputGuid = iterator.next();
				if(inputGuid.contains("|")) {
					// split takes a regex, so the pipe must be escaped; an unescaped "|" would
					// split between every character.
					String guidWithoutOperationType = inputGuid.split("\\|")[0];
					// List.contains keeps first-seen order but makes the pass quadratic in the
					// number of entries.
					if(!completedArtifactGuidsWithoutOperationType.contains(guidWithoutOperationType)) {
						completedArtifactGuidsWithoutOperationType.add(guidWithoutOperationType);
					}
				}
			}
		}
		LOGGER.exit(methodName, completedArtifactGuidsWithoutOperationType);
		return completedArtifactGuidsWithoutOperationType;
	}

	/**
	 * Gets the single instance of DeploymentTrackerStatusParser.
	 *
	 * @return single instance of DeploymentTrackerStatusParser
	 */
	public static DeploymentTrackerStatusParser getInstance() {
		return InstanceProvider.INSTANCE;
	}

	/**
	 * Holder class: the instance is created on first call to getInstance, and class initialisation
	 * makes creation thread-safe. The lists themselves are not synchronized.
	 */
	private static class InstanceProvider {
		private static final DeploymentTrackerStatusParser INSTANCE = new DeploymentTrackerStatusParser();
	}
}

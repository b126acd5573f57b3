package com.siemens.deploymentcenter.deployer.deploymenttracker;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.StringFormatter;
import com.siemens.deploymentcenter.deployer.DeploymentStatusCache;
import com.siemens.deploymentcenter.deployer.ant.queue.DCAntWrapperObject;
import com.siemens.deploymentcenter.model.deployer.jaxb.Artifact;
import com.siemens.deploymentcenter.model.deployer.jaxb.Artifacts;
import com.siemens.deploymentcenter.model.deployer.jaxb.Completed;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;
import com.siemens.deploymentcenter.model.deployer.jaxb.EnvironmentVariables;
import com.siemens.deploymentcenter.model.deployer.jaxb.Failed;
import com.siemens.deploymentcenter.model.deployer.jaxb.Pending;
import com.siemens.deploymentcenter.model.deployer.jaxb.Site;
import com.siemens.deploymentcenter.model.deployer.jaxb.Target;
import com.siemens.deploymentcenter.model.deployer.jaxb.Targets;
import com.siemens.deploymentcenter.model.deployer.jaxb.Variable;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Utility class for all the deployment center attribute object builders
 * <br>
 */
public class DeploymentTrackerProviderUtil
{

    private static final DeploymentCenterLogger LOGGER
                                                        = DeploymentCenterLogger
                                                                .getLogger(DeploymentTrackerProviderUtil.class
                                                                        .getCanonicalName());

    private boolean environmentVariablesInitialized;
    private StringFormatter formatter;

    public static DeploymentTrackerProviderUtil getInstance()
    {
        return InstanceProvider.INSTANCE;
    }

    /**
     * Default constructor. Initialize the default flag for environment variables to false
     */
    private DeploymentTrackerProviderUtil()
    {
        environmentVariablesInitialized = false;
        formatter = StringFormatter.getInstance();
    }

    private Artifact buildArtifactTag(final DCAntWrapperObject wrapperObject, final Targets targets)
    {

        final String methodName = "buildArtifactTag()"; //$NON-NLS-1$

        LOGGER.entry(methodName, wrapperObject, targets);

        Artifact artifact = new Artifact();
        artifact.setArtifactId(wrapperObject.getArtifactId());
        artifact.setArtifactGuid(wrapperObject.getArtifactGuid());
        artifact.setArtifactType(wrapperObject.getArtifactType());
        artifact.setDisplayName(wrapperObject.getArtifactName());
        artifact.setOperationType(wrapperObject.getOperationType());
        artifact.setTargets(targets);

        LOGGER.exit(methodName, artifact);

        return artifact;
    }

    public void buildExecutionTaskForFailed(final DCAntWrapperObject wrapperObject, final Targets targets)
    {

        final String methodName = "buildExecutionTaskForFailed()"; //$NON-NLS-1$
        LOGGER.entry(methodName, wrapperObject, targets);

        DeploymentStatusCache cacheInstance = DeploymentStatusCache.getCacheInstance();

        Artifact artifact = buildArtifactTag(wrapperObject, targets);

        // Cache key format: type|guid|displayName|operationType. It must match the keys used in
        // getArtifactVsTargetListMap, or no completed targets are removed.
        String artifactNotationKey = String.join("|", artifact.getArtifactType(), artifact.getArtifactGuid(),
                artifact.getDisplayName(), artifact.getOperationType());

        LOGGER.info(formatter.format(" Building Failed tag for Artifact " + artifactNotationKey));

        // Strips targets that already succeeded in this run, so Failed lists only the targets that
        // actually failed.
        validateCompletedTargetsForArtifact(artifact, cacheInstance, artifactNotationKey);

        // Failed is created lazily on the first failure. After that, artifacts are appended with
        // no duplicate check.
        if (cacheInstance.getExecutionTask().getFailed() == null)
        {
            // Create the singleton Failed instance and add the artifacts
            Failed failedInstance = new Failed();
            Artifacts artifacts = new Artifacts();
            artifacts.getArtifact().add(artifact);
            failedInstance.setArtifacts(artifacts);
            cacheInstance.getExecutionTask().setFailed(failedInstance);
        }
        else
        {
            cacheInstance.getExecutionTask().getFailed().getArtifacts().getArtifact().add(artifact);
        }
        LOGGER.exit(methodName, void.class);
    }

    public void buildExecutionTaskForCompleted(final DCAntWrapperObject wrapperObject, final Targets targets)
    {

        final String methodName = "buildExecutionTaskForCompleted()"; //$NON-NLS-1$
        LOGGER.entry(methodName, wrapperObject, targets);

        DeploymentStatusCache cacheInstance = DeploymentStatusCache.getCacheInstance();

        Artifact artifact = buildArtifactTag(wrapperObject, targets);

        if (cacheInstance.getExecutionTask().getCompleted() == null)
        {
            // Create the singleton Completed instance and add the artifacts
            Completed completedInstance = new Completed();
            Artifacts artifacts = new Artifacts();

            artifacts.getArtifact().add(artifact);
            completedInstance.setArtifacts(artifacts);
            cacheInstance.getExecutionTask().setCompleted(completedInstance);
        }
        else
        {
            List<Artifact> completedArtifactList = cacheInstance.getExecutionTask().getCompleted().getArtifacts()
                    .getArtifact();
            // Duplicate check uses Artifact.equals. A completed entry carried over from the last
            // run is not added twice.
            if (completedArtifactList.contains(artifact))
            {
                LOGGER.info("Skipping <completed> tag entry for artifact: " + artifact.getArtifactGuid() + "|"
                        + artifact.getArtifactType() + "|" + artifact.getDisplayName() + ", Reason: ["
                        + "already exists in " + "DC_DeploymentTaskTracker.xml" + "]");
            }
            else
            {
                completedArtifactList.add(artifact);
            }

        }

        LOGGER.exit(methodName, void.class);
    }

    /**
     * Iterates every leftover artifact in the cache. An empty map adds nothing and leaves Pending
     * null.
     */
    public void buildExecutionTaskForPending(final DeploymentStatusCache cacheInstance)
    {

        // build artifact objects out of the leftover artifacts in the cache
        for (Map.Entry<String, Artifact> mapEntry : cacheInstance.getNotExecutedArtifactMap().entrySet())
        {
            addExecutionTaskEntryForPending(mapEntry.getValue(), cacheInstance, mapEntry.getKey());
        }
    }

    private void addExecutionTaskEntryForPending(final Artifact artifact, final DeploymentStatusCache cacheInstance,
            String key)
    {

        final String methodName = "buildExecutionTaskForPending()"; //$NON-NLS-1$
        LOGGER.entry(methodName, artifact);

        String artifactNotationKey = String.join("|", artifact.getArtifactType(), artifact.getArtifactGuid(),
                artifact.getDisplayName(), artifact.getOperationType());

        LOGGER.info(formatter.format(" Building pending tag for Artifact " + key));

        // Removing already executed targets first means the pending entry carries only targets
        // still to run.
        validateCompletedTargetsForArtifact(artifact, cacheInstance, artifactNotationKey);

        if (cacheInstance.getExecutionTask().getCompleted() != null)
        {
            Completed completed = cacheInstance.getExecutionTask().getCompleted();

            // Only artifacts equal to an existing completed entry get the last-run check. Others
            // go straight into Pending.
            if (completed.getArtifacts().getArtifact().contains(artifact))
            {

                // The artifact is one of the previously completed ones.
                // There could be a case when during last corrective run, all the targets for this
                // artifact are either pending or failed, in such cases the previous completion entry
                // is not valid since it provides false completion status for this artifact on the targets
                // that could not be executed during the recent run.
                // Scenario:-
                // Lets suppose last deployment run completed fully for all the targets for an Artifact Foo1(xmlt1),
                // this was present in the <phase> of this Artifact Foo1 and a new <phase> is introduced with a Artifact
                // Foo2(xmlt1) with same targets, the next run would consist of this artifact Foo2 in place of Foo1
                // but since Foo1 was successfully run in the previous attempt, the <completed> node contains Foo1
                // When DeploymentTracker for the next run is built out of deployer the <pending> node contains
                // Foo2(xmlt1) ,however due to <completed> containing the artifact Foo1(xmlt1), DC_Deployer does a reverse
                // lookup for this artifact and assume that Foo2(xmlt1) is also completed, and hence another <completed> entry
                // is added to <completion> data asset for the current run. But we know that Foo2(xmlt1) did not run during
                // the current run, this is a violation to the overall concept of deployment tracker.

                validateLastRunCompletedArtifact(artifact, cacheInstance);
            }
        }
        // Pending is created on first use. Later artifacts are appended without a duplicate check.
        if (cacheInstance.getExecutionTask().getPending() == null)
        {
            // Create the singleton instance of pending and add the artifacts
            Pending pendingInstance = new Pending();
            Artifacts artifacts = new Artifacts();
            artifacts.getArtifact().add(artifact);
            pendingInstance.setArtifacts(artifacts);
            cacheInstance.getExecutionTask().setPending(pendingInstance);
        }
        else
        {
            cacheInstance.getExecutionTask().getPending().getArtifacts().getArtifact().add(artifact);
        }
        LOGGER.exit(methodName, void.class);
    }

    private void validateCompletedTargetsForArtifact(final Artifact artifact,
            final DeploymentStatusCache cacheInstance, String artifactNotationKey)
    {

        final String methodName = "validateCompletedTargetsForArtifact()"; //$NON-NLS-1$
        LOGGER.entry(methodName, artifact);
        // to consider the case of failure, check the cache for successfully executed targets
        // and remove it from the artifacts current mapped targets to obtain the failed target
        if (cacheInstance.getArtifactVsTargetListMap().containsKey(artifactNotationKey))
        {
            // Removal relies on Target.equals.
            boolean removalStatus = artifact.getTargets().getTarget()
                    .removeAll(cacheInstance.getArtifactVsTargetListMap().get(artifactNotationKey));
            LOGGER.info("Target Removal status : " + removalStatus
                    + ", Targets not executed in current run for artifact " + artifactNotationKey + " : "
                    + artifact.getTargets().getTarget());
        }

        LOGGER.exit(methodName, void.class);
    }

    private void validateLastRunCompletedArtifact(final Artifact artifact, final DeploymentStatusCache cacheInstance)
    {

        final String methodName = "validateLastRunCompletedArtifact()"; //$NON-NLS-1$
        LOGGER.entry(methodName, artifact);

        List<Artifact> completedArtifacts = cacheInstance.getExecutionTask().getCompleted().getArtifacts().getArtifact();

        // search to find out if this artifact also is present in the Last Run Tracker
        Comparator<Artifact> artifactComparator = new Comparator<Artifact>()
        {

            @Override
            public int compare(Artifact firstArtifact, Artifact secondArtifact)
            {
                // comparison based on artifact id and operation type
                return (String.valueOf(firstArtifact.getArtifactId()) + "|" + firstArtifact.getOperationType())
                        .compareTo(String.valueOf(secondArtifact.getArtifactId()) + "|"
                                + secondArtifact.getOperationType());
            }

        };
        int artifactSearchIndex = -1;
        for (int index = 0; index < completedArtifacts.size() && artifactSearchIndex < 0; index++)
        {
            if (artifactComparator.compare(completedArtifacts.get(index), artifact) == 0)
            {
                artifactSearchIndex = index;
            }
        }

        if (artifactSearchIndex >= 0)
        {
            // the artifact was present in the last complete run
            // Lets match its targets and filter out targets not present in the last completed run
            Artifact preExecutedArtifact = completedArtifacts.get(artifactSearchIndex);
            List<Target> preExecutedTargetsForArtifact = preExecutedArtifact.getTargets().getTarget();
            // This mutates the completed artifact's own target list, removing every target that is
            // pending again now.
            for (Target target : artifact.getTargets().getTarget())
            {
                if (preExecutedTargetsForArtifact.contains(target))
                {
                    preExecutedTargetsForArtifact.remove(target);
                }
            }
            // if the list is empty remove this artifact from the completed list of this run
            if (preExecutedTargetsForArtifact.isEmpty())
            {
                LOGGER.info("None of the targets for this re-attempted artifact (completed during last run) could be executed. "
                        + "Removing it from the current completed list");
                completedArtifacts.remove(preExecutedArtifact);
            }
        }
        LOGGER.exit(methodName, void.class);
    }

    public void setEnvironmentVariablesToCache(DeploymentStatusCache cacheInstance)
    {

        final String methodName = "setEnvironmentVariablesToCache()"; //$NON-NLS-1$
        LOGGER.debugEntry(methodName, void.class);

        Properties systemProperties = System.getProperties();
        EnvironmentVariables envVariables = new EnvironmentVariables();
        for (Map.Entry<Object, Object> property : systemProperties.entrySet())
        {
            String propKey = String.valueOf(property.getKey());
            // Only system properties whose names start with "_DC_" are recorded. String.valueOf
            // never returns null, so the null check never triggers.
            if (propKey != null && propKey.startsWith("_DC_"))
            {
                Variable variable = createEnvironmentVariableInstance(propKey,
                        String.valueOf(property.getValue()));
                envVariables.getVariable().add(variable);
                LOGGER.info("Added Environment variable " + variable + " to cache.");
            }
        }
        cacheInstance.getExecutionTask().setEnvironmentVariables(envVariables);
        // Marks the variables as initialized so the shutdown path does not rebuild them.
        setEnvironmentVariablesInitialized(true);
        LOGGER.debugExit(methodName, void.class);
    }

    public void addEnvironmentAttributestoTracker(DeploymentStatusCache cacheInstance)
    {

        final String methodName = "addEnvironmentAttributestoTracker()"; //$NON-NLS-1$
        LOGGER.entry(methodName, void.class);

        // Use the DCEnvironment object to extract Environment name and Site ID details
        DcEnvironment dcEnvironment = cacheInstance.getDcEnvironment();
        // A null environment leaves the name, site and script version unset in the tracker. A null
        // site skips only the site id.
        if (dcEnvironment != null)
        {
            String environmentName = dcEnvironment.getDcEnvName();
            cacheInstance.getExecutionTask().setDcEnvName(environmentName);
            Site site = dcEnvironment.getSite();
            if (site != null)
            {
                String siteId = site.getSiteID();
                cacheInstance.getExecutionTask().setDcEnvSiteId(siteId);
            }
            cacheInstance.getExecutionTask().setDcScriptVersionId(dcEnvironment.getScriptVersionId());
        }
        LOGGER.exit(methodName, void.class);
    }

    private Variable createEnvironmentVariableInstance(String variableName, String variableValue)
    {

        Variable var = new Variable();
        var.setVarName(variableName);
        var.setVarValue(variableValue);
        return var;
    }

    /**
     * @return the environmentVariablesInitialized
     */
    public boolean isEnvironmentVariablesInitialized()
    {
        return environmentVariablesInitialized;
    }

    /**
     * @param environmentVariablesInitialized the environmentVariablesInitialized to set
     */
    public void setEnvironmentVariablesInitialized(boolean environmentVariablesInitialized)
    {
        this.environmentVariablesInitialized = environmentVariablesInitialized;
    }

    private static class InstanceProvider
    {

        private static final DeploymentTrackerProviderUtil INSTANCE = new DeploymentTrackerProviderUtil();
    }
}

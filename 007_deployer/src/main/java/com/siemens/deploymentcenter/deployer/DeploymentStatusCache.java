/*
 * Holds the deployer's run-wide shared state in one lazily created instance: the parsed deployment
 * tasks, scanned packages and media, environment and path settings, flags for start, success,
 * failure, resume and diagnostics, and many lookup maps keyed by artifact GUID, artifact type,
 * package or component pid, or installation path. Callers get the instance through
 * getCacheInstance and then read and write through its accessors. Every collection getter returns
 * the field itself and the collections have no setters, so callers fill and change them in place.
 * Apart from instance creation, the class does no synchronization, and its maps are plain
 * HashMaps.
 */
package com.siemens.deploymentcenter.deployer;

import com.siemens.deploymentcenter.model.deployer.jaxb.Artifact;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;
import com.siemens.deploymentcenter.model.deployer.jaxb.DeploymentTasks;
import com.siemens.deploymentcenter.model.deployer.jaxb.ExecutionTask;
import com.siemens.deploymentcenter.model.deployer.jaxb.Property;
import com.siemens.deploymentcenter.model.deployer.jaxb.RefProperty;
import com.siemens.deploymentcenter.model.deployer.jaxb.Target;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.model.scanner.jaxb.Package;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class DeploymentStatusCache {

    /**
     * String key to Integer value; created in the constructor and filled only by callers through
     * its getter.
     */
    private Map<String, Integer> artifactVsTargetMap;

    /**
     * Each String key maps to a list of deployer Target objects, not scanner targets.
     */
    private Map<String, List<Target>> artifactVsTargetListMap;

    /**
     * Keyed by a Long pid; each value is a list of String entries that callers append to.
     */
    private Map<Long, List<String>> artifactsForPkgMap;

    // Keeps track of installed artifact type vs execution count
    private Map<String, Integer> executionCountForArtifactType;

    // Keeps track of installed package pids vs execution count
    private Map<Long, List<String>> executionCountForPackages;
    /**
     * Created empty in the constructor; callers add to it through getNullPackageList.
     */
    private List<String> nullPackageList;

    // Keeps track of installed component pids vs execution count
    private Map<Long, List<String>> executionCountForComponents;

    /**
     * Long pid to a list of String entries, like artifactsForPkgMap but kept apart so package and
     * component entries cannot collide on the same pid.
     */
    private Map<Long, List<String>> artifactsForComponentsMap;

    /**
     * Stays null until setDcEnvironment is called, so readers must cope with null before the
     * environment is set.
     */
    private DcEnvironment dcEnvironment;
    private Map<Long, List<String>> emptyArtifactsForPackagesMap;

    private Map<Long, List<String>> emptyArtifactsForComponentsMap;

    /**
     * Starts false; only setDeploymentStarted changes it.
     */
    private boolean deploymentStarted = false;
    /**
     * Stays 0 until setDeploymentStartTimeInMillis is called, so 0 means no start time was
     * recorded.
     */
    private long deploymentStartTimeInMillis;

    // Used to store singleton instance of DeploymentStatusCache.
    private static volatile DeploymentStatusCache deploymentStatusCache = null;

    private List<Package> scannedPackages;
    /**
     * Null until setDeploymentTasks is called; the whole task tree is shared through this
     * reference.
     */
    private DeploymentTasks deploymentTasks;
    private List<Media> media;
    /**
     * Initialized to an empty string, so getFullKit does not return null unless null is set
     * explicitly.
     */
    private String fullKit = "";
    // Component pid vs list of properties for maintenance
    private Map<Long, List<Property>> componentPropertyListForMaintenanceMap = null;
    /**
     * The null initializer runs before the constructor body, which replaces it with an empty map,
     * so the getter never returns null.
     */
    private Map<Long, List<RefProperty>> componentRefPropertyListForMaintenanceMap = null;

    //this map keeps the mapping between artifact guid and package id
    private Map<String, String> artifactGuidToPkgIdMap = null;

    //Flag to check whether deployment has failed on artifact execution
    private boolean deploymentFailedOnArtifactExecution = false;

    //Flag to check whether deployment has successfully completed
    private boolean deploymentSuccessFul = false;

    /**
     * Created once in the constructor and never replaced, since there is no setter; every caller
     * shares this same object for the whole run.
     */
    private ExecutionTask executionTask;

    //Contains tc root path
    private String tcRootPath;

    // Contains tc foundation path
    private String tcFoundationPath;

    // Contains tc foundation version
    private String tcFoundationVersion;

    //Indicates that deployment has resumed on failure
    private boolean deploymentResumedOnFailure;

    /**
     * Values are deployer Artifact objects, not the scanner Artifact used in
     * populateIndependentArtifactToResumeImpactedStateMap.
     */
    private Map<String, Artifact> notExecutedArtifactMap;

    /**
     * The null initializer is replaced by an empty list in the constructor.
     */
    private List<String> artifactToBeDeployed = null;

    // Map to hold independent artifact type as key and its impactedOnResume attribute value
    private Map<String, Boolean> independentArtifactTypeVsImpactedStateMap = null;

    // boolean field to check whether resume feature is enabled or not
    private boolean isResumeEnabled = true;

    /**
     * Both diagnostic flags start false and change only through their setters.
     */
    private boolean diagnosticChecksOnly;

    private boolean diagnosticChecksFailed;

    /**
     * Unlike the maps, this is not created in the constructor and stays null until
     * setDeployerProperties is called.
     */
    private Properties deployerProperties;

    // Store java temp dir
    private String javaTempDir;

    // Store deployment tasks file name
    private String deploymentTasksFileName;

    /**
     * Package-private, so classes in this package can reach it directly as well as through the
     * getter.
     */
    Map<String,String> componentInstallationPathMap;

    /**
     * Each artifact GUID maps to a Set, so adding the same installation path twice for one GUID
     * keeps one entry.
     */
    Map<String,Set<String>> artifactGuidToInstallationPathMap;

    /**
     * The reverse view of artifactGuidToInstallationPathMap; callers must update both maps for
     * them to stay consistent.
     */
    Map<String,Set<String>> installationPathToSupportedArtifactsGuidMap;

    private Map<String,List<String>> componentToSupportedArtifactTypeMap;

    private Map<String,List<String>> installationPathToSupportedArtifactTypesMap;

    private Map<String,String> artifactGuidToArtifactTypeMap;

    private Map<String,List<String>> installationPathToPackageGuidListMap;

    /**
     * Private, and throws IllegalStateException if an instance already exists, so a second
     * instance made through reflection fails once getCacheInstance has run. It creates every
     * HashMap and the two plain lists eagerly so their getters never return null, and reads the
     * JVM temp directory once from java.io.tmpdir.
     */
    private DeploymentStatusCache() {
        // Used to prevent the instantiation using Reflection.
        if (deploymentStatusCache != null) {
            throw new IllegalStateException("Already initialized.");
        }

        artifactVsTargetMap = new HashMap<String, Integer>();
        artifactsForPkgMap = new HashMap<Long, List<String>>();
        executionCountForArtifactType = new HashMap<String, Integer>();
        executionCountForPackages = new HashMap<Long, List<String>>();
        executionCountForComponents = new HashMap<Long, List<String>>();
        artifactsForComponentsMap = new HashMap<Long, List<String>>();
        emptyArtifactsForPackagesMap = new HashMap<Long, List<String>>();
        emptyArtifactsForComponentsMap = new HashMap<Long, List<String>>();
        nullPackageList = new ArrayList<String>();
        componentPropertyListForMaintenanceMap = new HashMap<Long, List<Property>>();
        componentRefPropertyListForMaintenanceMap = new HashMap<Long, List<RefProperty>>();
        executionTask = new ExecutionTask();
        artifactVsTargetListMap = new HashMap<String, List<Target>>();
        notExecutedArtifactMap = new HashMap<String, Artifact>();
        artifactToBeDeployed = new ArrayList<String>();
        independentArtifactTypeVsImpactedStateMap = new HashMap<String, Boolean>();
        artifactGuidToPkgIdMap = new HashMap<String, String>();
        artifactGuidToInstallationPathMap = new HashMap<String,Set<String>>();
        installationPathToSupportedArtifactsGuidMap = new HashMap<String,Set<String>>();
        componentInstallationPathMap = new HashMap<String,String>();
        // Read once here; setJavaTempDir can replace it later.
        javaTempDir = System.getProperty("java.io.tmpdir");
        componentToSupportedArtifactTypeMap = new HashMap<String,List<String>>();
        installationPathToSupportedArtifactTypesMap = new HashMap<String, List<String>>();
        artifactGuidToArtifactTypeMap = new HashMap<String, String>();
        installationPathToPackageGuidListMap = new HashMap<String, List<String>>();
    }

    /**
     * For every artifact type in the scanned package, records that package's impactedOnResume
     * flag, so a type seen in several packages keeps the value from the last call. Example:
     * package P1 with flag true and types A and B, then P2 with flag false and type B, leave
     * A=true, B=false. If getImpactedOnResume returns null, booleanValue throws a
     * NullPointerException.
     */
    public void populateIndependentArtifactToResumeImpactedStateMap(final Package scannedPackage) {
        for (com.siemens.deploymentcenter.model.scanner.jaxb.Artifact independentArtifact : scannedPackage
                .getArtifact()) {
            independentArtifactTypeVsImpactedStateMap.put(independentArtifact.getArtifactType(),
                    scannedPackage.getImpactedOnResume().booleanValue());
        }
    }

    public Map<String, Artifact> getNotExecutedArtifactMap() {
        return notExecutedArtifactMap;
    }

    /**
     * Double-checked locking: the first null test avoids taking the lock once the instance exists,
     * and the field's volatile modifier makes other threads see a fully built instance.
     */
    public static DeploymentStatusCache getCacheInstance() {
        if (deploymentStatusCache == null) {
            // Used to ensure that only one instance of deploymentStatusCache is created in a multi-threaded environment.
            synchronized (DeploymentStatusCache.class) {
                // The second test inside the lock stops two threads that both passed the first
                // check from each building an instance, which would also trip the constructor's
                // IllegalStateException.
                if (deploymentStatusCache == null) {
                    deploymentStatusCache = new DeploymentStatusCache();
                }
            }
        }

        return deploymentStatusCache;
    }

    public List<String> getNullPackageList() {
        return nullPackageList;
    }

    public Map<Long, List<String>> getEmptyArtifactsForPackagesMap() {
        return emptyArtifactsForPackagesMap;
    }

    public Map<Long, List<String>> getEmptyArtifactsForComponentsMap() {
        return emptyArtifactsForComponentsMap;
    }

    public DcEnvironment getDcEnvironment() {
        return dcEnvironment;
    }

    public void setDcEnvironment(DcEnvironment dcEnvironment) {
        this.dcEnvironment = dcEnvironment;
    }

    public Map<Long, List<String>> getArtifactsForComponentsMap() {
        return artifactsForComponentsMap;
    }

    public Map<Long, List<String>> getExecutionCountForComponents() {
        return executionCountForComponents;
    }

    public Map<Long, List<String>> getExecutionCountForPackages() {
        return executionCountForPackages;
    }

    public Map<String, Integer> getExecutionCountForArtifactType() {
        return executionCountForArtifactType;
    }

    public Map<Long, List<String>> getArtifactsForPkgMap() {
        return artifactsForPkgMap;
    }

    public Map<String, Integer> getArtifactVsTargetMap() {
        return artifactVsTargetMap;
    }

    public boolean isDeploymentStarted() {
        return deploymentStarted;
    }

    public void setDeploymentStarted(boolean deploymentStarted) {
        this.deploymentStarted = deploymentStarted;
    }

    public boolean isDeploymentFailedOnArtifactExecution() {
        return deploymentFailedOnArtifactExecution;
    }

    public void setDeploymentFailedOnArtifactExecution(boolean deploymentFailedOnArtifactExecution) {
        this.deploymentFailedOnArtifactExecution = deploymentFailedOnArtifactExecution;
    }

    public boolean isDeploymentSuccessFul() {
        return deploymentSuccessFul;
    }

    public void setDeploymentSuccessFul(boolean deploymentSuccessFul) {
        this.deploymentSuccessFul = deploymentSuccessFul;
    }

    /**
     * Created on first access, not in the constructor; with no setter, callers add scanned
     * packages to the returned list directly.
     */
    public List<Package> getScannedPackages() {
        if (scannedPackages == null) {
            scannedPackages = new ArrayList<Package>();
        }
        return scannedPackages;
    }

    public DeploymentTasks getDeploymentTasks() {
        return deploymentTasks;
    }

    public void setDeploymentTasks(DeploymentTasks deploymentTasks) {
        this.deploymentTasks = deploymentTasks;
    }

    public String getTcRootPath() {
        return tcRootPath;
    }

    public void setTcRootPath(String tcRootPath) {
        this.tcRootPath = tcRootPath;
    }

    /**
     * Created lazily like scannedPackages; callers fill the returned list in place.
     */
    public List<Media> getMedia() {
        if (media == null) {
            media = new ArrayList<Media>();
        }
        return media;
    }

    public String getFullKit() {
        return fullKit;
    }

    public void setFullKit(String fullKit) {
        this.fullKit = fullKit;
    }

    public Map<Long, List<Property>> getComponentPropertyListForMaintenanceMap() {
        return componentPropertyListForMaintenanceMap;
    }

    public Map<Long, List<RefProperty>> getComponentRefPropertyListForMaintenanceMap() {
        return componentRefPropertyListForMaintenanceMap;
    }

    public ExecutionTask getExecutionTask() {
        return executionTask;
    }

    public Map<String, List<Target>> getArtifactVsTargetListMap() {
        return artifactVsTargetListMap;
    }

    public boolean isDeploymentResumedOnFailure() {
        return deploymentResumedOnFailure;
    }

    public void setDeploymentResumedOnFailure(boolean deploymentResumedOnFailure) {
        this.deploymentResumedOnFailure = deploymentResumedOnFailure;
    }

    public List<java.lang.String> getArtifactToBeDeployed() {
        return artifactToBeDeployed;
    }

    /**
     * Defaults to true, unlike the other flags, until setResumeEnabled(false) is called.
     */
    public boolean isResumeEnabled() {
        return isResumeEnabled;
    }

    public void setResumeEnabled(boolean isResumeEnabled) {
        this.isResumeEnabled = isResumeEnabled;
    }

    public Map<String, java.lang.Boolean> getIndependentArtifactTypeVsImpactedStateMap() {
        return independentArtifactTypeVsImpactedStateMap;
    }

    public boolean isDiagnosticChecksOnly() {
        return diagnosticChecksOnly;
    }

    public void setDiagnosticChecksOnly(boolean diagnosticChecksOnly) {
        this.diagnosticChecksOnly = diagnosticChecksOnly;
    }

    public long getDeploymentStartTimeInMillis() {
        return deploymentStartTimeInMillis;
    }

    public void setDeploymentStartTimeInMillis(long deploymentStartTimeInMillis) {
        this.deploymentStartTimeInMillis = deploymentStartTimeInMillis;
    }

    public Properties getDeployerProperties() {
        return deployerProperties;
    }

    public void setDeployerProperties(Properties deployerProperties) {
        this.deployerProperties = deployerProperties;
    }

    public Map<String, String> getArtifactGuidToPkgIdMap() {
        return artifactGuidToPkgIdMap;
    }

    public String getTcFoundationPath() {
        return tcFoundationPath;
    }

    public void setTcFoundationPath(String tcFoundationPath) {
        this.tcFoundationPath = tcFoundationPath;
    }

    public String getTcFoundationVersion() {
        return tcFoundationVersion;
    }

    public void setTcFoundationVersion(String tcFoundationVersion) {
        this.tcFoundationVersion = tcFoundationVersion;
    }

    public String getJavaTempDir() {
        return javaTempDir;
    }

    public void setJavaTempDir(String javaTempDir) {
        this.javaTempDir = javaTempDir;
    }

    public boolean isDiagnosticChecksFailed() {
        return diagnosticChecksFailed;
    }

    public void setDiagnosticChecksFailed(boolean diagnosticChecksFailed) {
        this.diagnosticChecksFailed = diagnosticChecksFailed;
    }

    public String getDeploymentTasksFileName() {
        return deploymentTasksFileName;
    }

    public void setDeploymentTasksFileName(String deploymentTasksFileName) {
        this.deploymentTasksFileName = deploymentTasksFileName;
    }

    public Map<String,String> getComponentInstallationPathMap() {
        return componentInstallationPathMap;
    }

    public Map<String, Set<String>> getArtifactGuidToInstallationPathMap() {
        return artifactGuidToInstallationPathMap;
    }

    public Map<String, Set<String>> getInstallationPathToSupportedArtifactsGuidMap() {
        return installationPathToSupportedArtifactsGuidMap;
    }

    public Map<String, List<String>> getComponentToSupportedArtifactTypeMap() {
        return componentToSupportedArtifactTypeMap;
    }

    public Map<String, List<String>> getInstallationPathToSupportedArtifactTypesMap() {
        return installationPathToSupportedArtifactTypesMap;
    }

    public Map<String,String> getArtifactGuidToArtifactTypeMap() {
        return artifactGuidToArtifactTypeMap;
    }

    public Map<String, List<String>> getInstallationPathToPackageGuidListMap() {
        return installationPathToPackageGuidListMap;
    }
}

/*
 * Each test lays out a fresh deployer folder, kit and deployment scripts under a temporary root,
 * then drives the deployer through deploy. deploy clears old logs, adds the data, contributions
 * and software-location arguments, and returns the exit code, console output and this run's log as
 * strings. layOut must run first: it writes the scripts with id 0, runs -generateSoftwareId, and
 * rewrites them with the id the deployer reported. Tests create or delete marker files such as
 * port.busy or db.down between runs on one root to steer the artifact's targets, then check the
 * files, tracker and workbook those runs leave.
 */
package com.siemens.deploymentcenter.deployer.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.siemens.deploymentcenter.crypto.DeploymentCenterEncryptionUtil;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the deployer in a child JVM on one-kit deployments for its other paths: diagnostic checks,
 * resume after a failure, the metrics workbook with log monitoring, and interoperability with the
 * installer (011's program standing in place of dc.sh).
 */
public class DeployerRecoveryTest {

    /** The installer's data component that the demo feature names, loaded by 011 as a plug-in. */
    public static class Volume extends com.teamcenter.install.tem.datacomponent.DataComponent {
        /**
         * Each getter returns null; the class matters because the demo feature names it by binary
         * name and the interoperability test packs its bytecode into the installer's plug-in jar.
         */
        public String getFscId() { return null; }
        public String getVolumeLocation() { return null; }
        public String getAdminPassword() { return null; }
    }

    /**
     * A new folder for every test, so the marker files, trackers and metrics workbooks of one test
     * never reach another.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private static final String GUID = "A0000000000000000000000000000001";

    /**
     * The diagnosticChecks target writes check.sh, which exits 0 when port.busy is absent from the
     * install directory and 1 when it exists; the returncode entries turn those exits into PASSED
     * or FAILED with the corrective message. fileProcessing touches installed.flag, so the flag
     * shows whether the deployment went on past the checks.
     */
    private static final String DIAGNOSTIC_ARTIFACT = """
        <artifact artifactType="demoA_artifact" guid="@GUID@"><deploymentActions><install>
          <target name="diagnosticChecks" mandatory="true">
            <echo file="${compA_installDir}/check.sh">test ! -e ${compA_installDir}/port.busy</echo>
            <Diagnostic executable="sh" check="${compA_installDir}/check.sh" name="Port" description="Port 7001 free">
              <returncode code="0" type="PASSED" message="Port 7001 is free."/>
              <returncode code="1" type="FAILED" message="Stop the process on port 7001."/>
            </Diagnostic>
          </target>
          <target name="fileProcessing"><touch file="${compA_installDir}/installed.flag"/></target>
        </install></deploymentActions></artifact>
        """;

    /** Its databaseUpdate fails, leaving an error in a log of the root folder, while db.down exists. */
    private static final String DATABASE_ARTIFACT = """
        <artifact artifactType="demoA_artifact" guid="@GUID@"><deploymentActions><install>
          <target name="fileProcessing"><echo file="${compA_installDir}/steps.txt" append="true" message="fileProcessing${line.separator}"/></target>
          <target name="databaseUpdate">
            <echo file="${compA_installDir}/steps.txt" append="true" message="databaseUpdate${line.separator}"/>
            <if><available file="${compA_installDir}/db.down"/><then>
              <echo file="${Teamcenter_root_path}/logs/dbupdate.log" message="ERROR 515001: could not connect to database dcdb"/>
              <fail message="Database update failed"/>
            </then></if>
          </target>
          <target name="postDatabaseUpdate"><echo file="${compA_installDir}/steps.txt" append="true" message="postDatabaseUpdate${line.separator}"/></target>
        </install></deploymentActions></artifact>
        """;

    private static final String CONFIGURATIONS = """
        <dc:dcEnvironment xmlns:dc="http://www.siemens.com/deploymentcenter/model/deployer/jaxb" dcEnvName="demoEnv"
            dcUrl="http://127.0.0.1:1/deploymentcenter" deployScriptName="demoEnv" scriptVersionId="20240101120000">
          <dc:repo softwareLocations="@ROOT@/kits"/><dc:site siteID="1001" siteName="demoSite"/>
          <dc:host name="localhost" os="lnx64"><dc:root><dc:property name="Teamcenter_root_path" value="@ROOT@/tcroot"/></dc:root></dc:host>
          <dc:applications><dc:application id="1" name="AppA" product="Demo" version="1.0" softwareAutoId="@ID@"><dc:components>
            <dc:component name="compA" id="11" displayName="Component A"><dc:property name="compA_installDir" value="@ROOT@/install/a" type="InstallDirectory"/>@PROPS@</dc:component>
          </dc:components></dc:application></dc:applications>
        </dc:dcEnvironment>
        """;

    private static final String DEPLOYMENT_TASKS = """
        <dc:deploymentTasks xmlns:dc="http://www.siemens.com/deploymentcenter/model/deployer/jaxb" dcEnvName="demoEnv" deployScriptName="demoEnv">
          <dc:repo softwareLocations="@ROOT@/kits"/><dc:site siteID="1001" siteName="demoSite"/><dc:host name="localhost" os="lnx64"><dc:root/></dc:host>
          <dc:applications><dc:application id="1" name="AppA" product="Demo" version="1.0" softwareAutoId="@ID@">
            <dc:install><dc:components><dc:component name="compA" id="11" displayName="Component A" artifactFilteringDisabled="true"/></dc:components></dc:install>
          </dc:application></dc:applications>
        </dc:deploymentTasks>
        """;

    /**
     * Its errorCode 515001 and message text match the line DATABASE_ARTIFACT writes to
     * dbupdate.log, so log analysis can tie that line to issue DCDPE001 and print its display
     * message, possibility and resolution.
     */
    private static final String ERROR_CATALOG = """
        {"errorCatalog":[{"errorRegistry":{"issueId":"DCDPE001","errorCode":515001,"errorTitle":"Database unreachable",
          "errorDescription":"The database update could not connect to the database server.","logLocation":"",
          "errorMessages":[{"message":"could not connect to database","displayMessage":"Database connection refused"}],
          "errorDiagnosis":"The database server is down.",
          "possibleRemedies":[{"possibility":"The database server is stopped.","resolution":"Start the database server."}]}}]}
        """;

    /**
     * Three runs on one root: with port.busy present the check fails, the deployer exits 1 and
     * installed.flag is not made; -ignoreDiagnostics lets the same failure through with exit 0 and
     * creates the flag; once port.busy is deleted the checks pass on their own.
     */
    @Test
    public void diagnosticChecks() throws Exception {
        Path root = layOut(DIAGNOSTIC_ARTIFACT, "", false);
        Files.createFile(root.resolve("install/a/port.busy"));

        String[] failed = deploy(root, "-diagnosticChecks");
        // deploy returns exit code, console output and log text in that order, so the console
        // output is the failure message while the exit code is compared as a string.
        assertEquals(failed[1], "1", failed[0]);
        assertTrue(failed[2], failed[2].contains("Port (Port 7001 free) Diagnostic Result: FAILED, Corrective action: Stop the process on port 7001."));
        assertTrue(failed[2], failed[2].contains(" DIAGNOSTIC CHECK FAILED "));
        // The flag's absence shows fileProcessing never ran after a mandatory diagnostic failed.
        assertFalse(Files.exists(root.resolve("install/a/installed.flag")));

        String[] ignored = deploy(root, "-ignoreDiagnostics");
        assertEquals(ignored[1], "0", ignored[0]);
        assertTrue(ignored[2], ignored[2].contains("Ignoring failed diagnostic checks: Port"));
        assertTrue(Files.exists(root.resolve("install/a/installed.flag")));

        Files.delete(root.resolve("install/a/port.busy"));
        String[] passed = deploy(root, "-diagnosticChecks");
        assertEquals(passed[1], "0", passed[0]);
        // With -diagnosticChecks the console counts two tasks, the second being the analysis of
        // the diagnostic results.
        assertTrue(passed[1], passed[1].contains("Deploy Task: 2 of 2 Component-->Component A-->analyseDiagnosticChecks"));
        assertTrue(passed[2], passed[2].contains(" DIAGNOSTIC CHECK SUCCESSFUL "));
    }

    /**
     * The first run stops in databaseUpdate because db.down exists and leaves the task tracker
     * behind; the second run, with db.down gone, starts from the failed target instead of from the
     * beginning.
     */
    @Test
    public void resumesWhatDidNotComplete() throws Exception {
        Path root = layOut(DATABASE_ARTIFACT, "", false);
        Files.createFile(root.resolve("install/a/db.down"));
        assertEquals("1", deploy(root)[0]);
        String tracker = Files.readString(root.resolve("tcroot/DC_DeploymentTaskTracker.xml"));
        // The tracker marks the run as failed and names databaseUpdate as the target where it
        // stopped.
        assertTrue(tracker, tracker.contains("<dc:failed>") && tracker.contains("<dc:target name=\"databaseUpdate\"/>"));

        Files.delete(root.resolve("install/a/db.down"));
        String[] resumed = deploy(root);
        assertEquals(resumed[1], "0", resumed[0]);
        // "1 of 2" shows the resumed run has two tasks, databaseUpdate and postDatabaseUpdate, and
        // skips fileProcessing.
        assertTrue(resumed[1], resumed[1].contains("Deploy Task: 1 of 2 Component-->Component A-->databaseUpdate"));
        // Trace of steps.txt: the first run appends fileProcessing and databaseUpdate before
        // failing, and the resumed run appends databaseUpdate and postDatabaseUpdate, giving four
        // lines with fileProcessing written once.
        assertEquals(Arrays.asList("fileProcessing", "databaseUpdate", "databaseUpdate", "postDatabaseUpdate"),
                Files.readAllLines(root.resolve("install/a/steps.txt")));
        // After a run completes the tracker is removed, so a later run starts from the first
        // target.
        assertFalse(Files.exists(root.resolve("tcroot/DC_DeploymentTaskTracker.xml")));
    }

    /**
     * A failing databaseUpdate with an error catalog in the deployer folder; checks the log
     * analysis printed on the console and the metrics workbook of that run.
     */
    @Test
    public void writesTheWorkbookAndAnalysesTheLogsOfAFailure() throws Exception {
        Path root = layOut(DATABASE_ARTIFACT, "", false);
        // The failing target writes dbupdate.log into this folder.
        Files.createDirectories(root.resolve("tcroot/logs"));
        Files.createFile(root.resolve("install/a/db.down"));
        // Written beside deployer.properties; the assertions below depend on the deployer finding
        // the catalog here.
        Files.writeString(root.resolve("deployer/errorCatalog.json"), ERROR_CATALOG);

        String[] result = deploy(root);
        assertEquals(result[1], "1", result[0]);
        String out = result[1];
        assertTrue(out, out.contains("Issue Id: DCDPE001") && out.contains("Error Message: Database connection refused"));
        // Error Source names the log file that holds the matched line.
        assertTrue(out, out.contains("Error Source: " + root.resolve("tcroot/logs/dbupdate.log")));
        assertTrue(out, out.contains("Possibility: The database server is stopped.") && out.contains("Resolution: Start the database server."));

        // The metrics folder must hold exactly one workbook after this run.
        File[] workbooks = root.resolve("deployer/deploy_metrics").toFile().listFiles((dir, name) -> name.endsWith(".xlsx"));
        assertEquals(1, workbooks.length);
        try (Workbook workbook = WorkbookFactory.create(workbooks[0])) {
            // The Summary row whose first cell reads "Deploy Status" holds the overall status in
            // column 1.
            assertEquals("Failed", cell(workbook.getSheet("Summary"), "Deploy Status", 1));
            Sheet steps = workbook.getSheet("Steps");
            // getLastRowNum is zero-based, so 2 means row 0 plus the rows keyed 1 and 2;
            // postDatabaseUpdate never ran and has no row.
            assertEquals(2, steps.getLastRowNum());
            // In the Steps sheet, rows are keyed by step number in column 0, column 7 holds the
            // target name and column 13 its status.
            assertEquals("fileProcessing Success", cell(steps, "1", 7) + " " + cell(steps, "1", 13));
            assertEquals("databaseUpdate Failed", cell(steps, "2", 7) + " " + cell(steps, "2", 13));
        }
    }

    @Test
    public void configuresTheInstallationThroughTheInstallerUtility() throws Exception {
        // An installation made by the installer (011) from a kit whose dc.sh runs 011
        Path kit = Files.createDirectories(temp.getRoot().toPath().toRealPath().resolve("tckit"));
        // The features folder and tcroot sit beside the kit, where the installer's -paths and
        // -tcroot arguments name them.
        Path features = Files.createDirectories(kit.resolveSibling("features"));
        Path tcRoot = kit.resolveSibling("tcroot");
        Files.writeString(kit.resolve("media_tc.xml"),
                "<media><application_id>Foundation</application_id><rtm_type>major</rtm_type><version>14.0</version></media>");
        // dc.sh execs the 011 jar with this test's java binary and passes its arguments through,
        // so running the kit's dc.sh runs the installer; toRealPath throws at once if that jar has
        // not been built.
        Files.writeString(kit.resolve("dc.sh"), "#!/bin/sh\nexec \"" + System.getProperty("java.home") + "/bin/java\" -jar \""
                + Paths.get("../011_install/target/011_install-1.0.jar").toRealPath() + "\" \"$@\"\n");
        // The component's class attribute is Volume's binary name, with $ before the nested class,
        // so the installer must load it from a plug-in.
        Files.writeString(features.resolve("feature_demo.xml"), "<feature guid=\"" + GUID + "\" name=\"Demo volume\">"
                + "<component guid=\"1F16971107DE44C0C7827F800EE4AEF8\" class=\"" + Volume.class.getName() + "\"/></feature>");
        Files.writeString(kit.resolveSibling("base.xml"), "<root><config><data/><features/></config></root>");
        // -configure builds the installation in tcRoot from base.xml, searching the kit and
        // features folders; the working directory is the kit and stderr is merged into stdout.
        Process install = new ProcessBuilder("sh", kit.resolve("dc.sh").toString(), "-configure", "-input=" + kit.resolveSibling("base.xml"),
                "-tcroot=" + tcRoot, "-paths=" + kit + "," + features).directory(kit.toFile()).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so a full pipe cannot stall the child, and
        // it becomes the message if the exit code is not 0.
        String installed = new String(install.getInputStream().readAllBytes());
        assertEquals(installed, 0, install.waitFor());
        // Builds install/plugins/volume.jar under tcRoot with the class files of Volume and its
        // enclosing class, each copied through this test's class loader under its resource path.
        try (JarOutputStream plugin = new JarOutputStream(Files.newOutputStream(Files.createDirectories(tcRoot.resolve("install/plugins"))
                .resolve("volume.jar")))) {
            for (Class<?> type : new Class<?>[] { Volume.class, DeployerRecoveryTest.class }) {
                // An entry name is the binary name with dots turned into slashes plus .class, for
                // example
                // com/siemens/deploymentcenter/deployer/cli/DeployerRecoveryTest$Volume.class.
                String name = type.getName().replace('.', '/') + ".class";
                plugin.putNextEntry(new JarEntry(name));
                try (InputStream in = type.getClassLoader().getResourceAsStream(name)) {
                    in.transferTo(plugin);
                }
            }
        }

        // Enables interoperability and adds three component properties: the server id, the volume
        // location and an admin password encrypted with the shared utility and typed as password.
        Path root = layOut("""
            <artifact artifactType="demoA_artifact" guid="@GUID@"><deploymentActions><install>
              <target name="fileProcessing"><touch file="${compA_installDir}/installed.flag"/></target>
            </install></deploymentActions></artifact>""", "<dc:property name=\"fnd0_fscServerID\" value=\"FSC_demo\"/>"
                + "<dc:property name=\"volumeLocation\" value=\"/data/volume1\"/><dc:property name=\"adminPassword\" value=\""
                + DeploymentCenterEncryptionUtil.getInstance().encrypt("volSecret") + "\" type=\"password\"/>", true);
        String[] result = deploy(root);
        assertEquals(result[1], "0", result[0]);
        // The second task hands the deployment over to the installer.
        assertTrue(result[1], result[1].contains("Deploy Task: 2 of 2 Interoperability started"));

        String configuration = Files.readString(tcRoot.resolve("install/configuration.xml"));
        // The installer records the feature and maps each property: fnd0_fscServerID to fscId,
        // volumeLocation as given, adminPassword encoded again.
        assertTrue(configuration, configuration.contains("<feature guid=\"" + GUID + "\" />"));
        assertTrue(configuration, configuration.contains("<fscId value=\"FSC_demo\" />"));
        assertTrue(configuration, configuration.contains("<volumeLocation value=\"/data/volume1\" />"));
        // The password is stored as a value of at least 20 base64 characters, and the next line
        // checks that its plain text appears nowhere.
        assertTrue(configuration, configuration.matches("(?s).*<adminPassword value=\"[A-Za-z0-9+/=]{20,}\" />.*"));
        assertFalse(configuration, configuration.contains("volSecret"));
        // The deployment scripts end up in tcRoot's dc folder.
        assertTrue(Files.exists(tcRoot.resolve("dc/Configurations.xml")));
    }

    /** A deployer folder, one kit with the given artifact, and the deployment scripts with its software id. */
    private Path layOut(String artifact, String properties, boolean interoperability) throws Exception {
        // The real path is used everywhere, so @ROOT@ values and the paths in assertions share one
        // form.
        Path root = temp.getRoot().toPath().toRealPath();
        Files.createDirectories(root.resolve("deployer/data"));
        Files.createDirectories(root.resolve("contrib"));
        Files.createDirectories(root.resolve("tcroot"));
        Files.createDirectories(root.resolve("install/a"));
        // Read relative to the working directory; INTEROPERABILITY_ENABLED is switched on only
        // when asked, and if the file lacks that exact text the replace leaves it unchanged.
        String settings = Files.readString(Paths.get("deployer/deployer.properties"));
        Files.writeString(root.resolve("deployer/deployer.properties"),
                interoperability ? settings.replace("INTEROPERABILITY_ENABLED=false", "INTEROPERABILITY_ENABLED=true") : settings);
        DeployerCLIRunnerTest.writeKit(root.resolve("kits/kitA"), "AppA", "compA", "demoA_artifact", artifact.replace("@GUID@", GUID));
        // The scripts first carry id 0 so -generateSoftwareId can read them; that run writes
        // softwareAutoIds.txt.
        writeScripts(root, properties, "0");
        assertEquals("0", deploy(root, "-generateSoftwareId")[0]);
        Properties softwareIds = new Properties();
        softwareIds.load(Files.newBufferedReader(root.resolve("deployer/softwareAutoIds.txt")));
        // The key joins product, name and version with underscores, Demo_AppA_1.0 here; if it is
        // absent, getProperty yields null and the replace in writeScripts throws
        // NullPointerException.
        writeScripts(root, properties, softwareIds.getProperty("Demo_AppA_1.0"));
        return root;
    }

    private static void writeScripts(Path root, String properties, String id) throws Exception {
        // Each pair is a file name and its template, written to deployer/data with all three
        // placeholders replaced.
        for (String[] script : new String[][] { { "Configurations.xml", CONFIGURATIONS }, { "DeploymentTasks.xml", DEPLOYMENT_TASKS } }) {
            Files.writeString(root.resolve("deployer/data").resolve(script[0]), script[1].replace("@ROOT@", root.toString())
                    .replace("@PROPS@", properties).replace("@ID@", id));
        }
    }

    /** Runs the deployer on the deployment; returns its exit code, its console output and the log of this run. */
    private static String[] deploy(Path root, String... options) throws Exception {
        // Old logs are removed so the returned log text covers only this run; listFiles returns
        // null before any run has created the folder.
        File[] oldLogs = root.resolve("deployer/logs").toFile().listFiles();
        for (File log : oldLogs == null ? new File[0] : oldLogs) {
            log.delete();
        }
        // Four fixed slots come first and the caller's options follow from index 4, so
        // deploy(root, "-diagnosticChecks") passes five arguments.
        String[] args = new String[options.length + 4];
        args[0] = "-dataDir=" + root.resolve("deployer/data");
        args[1] = "-contributionsDir=" + root.resolve("contrib");
        args[2] = "-softwareLocation=" + root.resolve("kits");
        args[3] = "-skipUpdateDC";
        System.arraycopy(options, 0, args, 4, options.length);
        // The runner's first two elements are taken as exit code and console output; toString
        // turns the code into "0" or "1" for the string comparisons.
        Object[] result = DeployerCLIRunnerTest.run(root, args);
        StringBuilder log = new StringBuilder();
        // Every file in the logs folder is concatenated; after the earlier deletion these are only
        // logs this run wrote.
        for (File file : root.resolve("deployer/logs").toFile().listFiles()) {
            log.append(Files.readString(file.toPath()));
        }
        return new String[] { result[0].toString(), result[1].toString(), log.toString() };
    }

    /** The text of the cell in the given column of the row whose first cell reads the given key. */
    private static String cell(Sheet sheet, String key, int column) {
        // DataFormatter renders each cell as displayed text, so a numeric step number 1 equals the
        // key "1".
        DataFormatter formatter = new DataFormatter();
        for (Row row : sheet) {
            // Only column 0 is matched and the first matching row wins; null comes back when no
            // row matches.
            if (key.equals(formatter.formatCellValue(row.getCell(0)))) {
                return formatter.formatCellValue(row.getCell(column));
            }
        }
        return null;
    }
}

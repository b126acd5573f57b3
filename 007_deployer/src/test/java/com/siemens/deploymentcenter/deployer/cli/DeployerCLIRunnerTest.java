/*
 * Launches the deployer in a separate JVM on a deployment tree that is rebuilt in a temporary
 * folder for each test. layOut creates the folders, both kits, the feature package and web.zip,
 * then writes the two scripts with software IDs of "0". The success test runs the deployer twice.
 * The first run only generates software IDs, which are then written into the scripts with
 * writeScripts, so the second run finds both kits and deploys them. The failure test makes three
 * runs, each with one bad input, and checks that each exits with code 1 and prints its message.
 */
package com.siemens.deploymentcenter.deployer.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the deployer in a child JVM on a hand-made deployment: a deployer folder with the shipped
 * deployer.properties, two kits whose components install through Ant actions (plain Ant,
 * ant-contrib and the 002 tasks), an empty contributions folder and a Teamcenter root.
 */
public class DeployerCLIRunnerTest {

    /**
     * JUnit makes a new folder before each test and deletes it afterwards, so no files carry over
     * between the two tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private static final String ARTIFACT_A = """
        <artifact artifactType="demoA_artifact" guid="A0000000000000000000000000000001" displayName="Alpha files"><deploymentActions><install>
          <target name="fileProcessing">
            <mkdir dir="${compA_installDir}/conf"/>
            <echo file="${compA_installDir}/conf/app.properties" message="mode=@MODE@${line.separator}site=${siteID}${line.separator}"/>
            <ReplaceRegularExpression file="${compA_installDir}/conf/app.properties" match="mode=@MODE@" replace="mode=production"/>
            <DCDataStore key="compA_conf" value="${compA_installDir}/conf/app.properties"/>
          </target>
          <target name="postDatabaseUpdate">
            <if><available file="${compA_installDir}/conf/app.properties"/><then><touch file="${compA_installDir}/conf/ready.flag"/></then></if>
          </target>
        </install></deploymentActions></artifact>
        """;

    /**
     * Reads the path that compA stored under compA_conf and copies that file. This only works if
     * compA's fileProcessing has already run. The test expects ${Demo_AppB_path} to point at kitB,
     * where layOut writes web.zip.
     */
    private static final String ARTIFACT_B = """
        <artifact artifactType="demoB_artifact" guid="B0000000000000000000000000000001"><deploymentActions><install>
          <target name="fileProcessing">
            <unzip src="${Demo_AppB_path}/web.zip" dest="${compB_installDir}/web"/>
            <DCDataRetrieve key="compA_conf" property="confOfA"/>
            <copy file="${confOfA}" tofile="${compB_installDir}/web/app-from-A.properties"/>
          </target>
        </install></deploymentActions></artifact>
        """;

    /** A feature package of kit B whose artifact has its own display name. */
    private static final String PACKAGE_B = """
        <package guid="F0000000000000000000000000000001" packageId="featB"><displayName>Feature B</displayName><description>web files</description>
          <artifact artifactType="demoB_artifact" guid="F0000000000000000000000000000002" displayName="Feature B files"><deploymentActions><install>
            <target name="fileProcessing"><touch file="${compB_installDir}/feature.flag"/></target>
          </install></deploymentActions></artifact></package>
        """;

    private static final String CONFIGURATIONS = """
        <dc:dcEnvironment xmlns:dc="http://www.siemens.com/deploymentcenter/model/deployer/jaxb" dcEnvName="demoEnv"
            dcUrl="http://127.0.0.1:1/deploymentcenter" deployScriptName="demoEnv" scriptVersionId="20240101120000">
          <dc:repo softwareLocations="@ROOT@/kits"/><dc:site siteID="1001" siteName="demoSite"/>
          <dc:host name="localhost" os="@OS@"><dc:root><dc:property name="Teamcenter_root_path" value="@ROOT@/tcroot"/></dc:root></dc:host>
          <dc:applications>
            <dc:application id="1" name="AppA" product="Demo" version="1.0" softwareAutoId="@ID_AppA@"><dc:components>
              <dc:component name="compA" id="11" displayName="Component A"><dc:property name="compA_installDir" value="@ROOT@/install/a" type="InstallDirectory"/></dc:component>
            </dc:components></dc:application>
            <dc:application id="2" name="AppB" product="Demo" version="1.0" softwareAutoId="@ID_AppB@"><dc:components>
              <dc:component name="compB" id="12" displayName="Component B"><dc:property name="compB_installDir" value="@ROOT@/install/b" type="InstallDirectory"/></dc:component>
            </dc:components></dc:application>
          </dc:applications>
        </dc:dcEnvironment>
        """;

    /**
     * The feature guid matches PACKAGE_B. With the tasks of both components this gives four deploy
     * tasks: the fileProcessing steps of compA, compB and Feature B, then compA's
     * postDatabaseUpdate. The success test checks for "3 of 4" and "4 of 4" in this order.
     */
    private static final String DEPLOYMENT_TASKS = """
        <dc:deploymentTasks xmlns:dc="http://www.siemens.com/deploymentcenter/model/deployer/jaxb" dcEnvName="demoEnv" deployScriptName="demoEnv">
          <dc:repo softwareLocations="@ROOT@/kits"/><dc:site siteID="1001" siteName="demoSite"/><dc:host name="localhost" os="@OS@"><dc:root/></dc:host>
          <dc:applications>
            <dc:application id="1" name="AppA" product="Demo" version="1.0" softwareAutoId="@ID_AppA@">
              <dc:install><dc:components><dc:component name="compA" id="11" displayName="Component A" artifactFilteringDisabled="true"/></dc:components></dc:install>
            </dc:application>
            <dc:application id="2" name="AppB" product="Demo" version="1.0" softwareAutoId="@ID_AppB@">
              <dc:install><dc:features><dc:feature id="21" guid="F0000000000000000000000000000001" displayName="Feature B"/></dc:features>
                <dc:components><dc:component name="compB" id="12" displayName="Component B" artifactFilteringDisabled="true"/></dc:components></dc:install>
            </dc:application>
          </dc:applications>
        </dc:deploymentTasks>
        """;

    @Test
    public void deploysTwoKitsWithSkipUpdateDC() throws Exception {
        // The first run only generates IDs. At this point the scripts still carry the "0" IDs
        // written by layOut.
        Path root = layOut("lnx64");
        Object[] ids = run(root, "-dataDir=" + root.resolve("deployer/data"), "-contributionsDir=" + root.resolve("contrib"),
                "-softwareLocation=" + root.resolve("kits"), "-generateSoftwareId");
        // The child's output is used as the assertion message, so a failure shows what the
        // deployer printed.
        assertEquals(ids[1].toString(), 0, ids[0]);
        Properties softwareIds = new Properties();
        softwareIds.load(Files.newBufferedReader(root.resolve("deployer/softwareAutoIds.txt")));
        // The keys follow product_application_version from each kit's media file: Demo, AppA, 1.0
        // gives "Demo_AppA_1.0".
        writeScripts(root, "lnx64", softwareIds.getProperty("Demo_AppA_1.0"), softwareIds.getProperty("Demo_AppB_1.0"));

        Object[] result = run(root, "-dataDir=" + root.resolve("deployer/data"), "-contributionsDir=" + root.resolve("contrib"),
                "-softwareLocation=" + root.resolve("kits"), "-skipUpdateDC");

        String out = result[1].toString();
        assertEquals(out, 0, result[0]);
        assertTrue(out, out.contains("Deploy Task: 3 of 4 Package-->Feature B-->fileProcessing"));
        assertTrue(out, out.contains("Deploy Task: 4 of 4 Component-->Component A-->postDatabaseUpdate"));
        assertTrue(out, out.contains("Status: Deploy Script Execution Successful !!!"));
        // Worked example: echo writes "mode=@MODE@" and "site=1001", with siteID 1001 taken from
        // CONFIGURATIONS. The replace step then turns the first line into "mode=production".
        assertEquals(Arrays.asList("mode=production", "site=1001"), Files.readAllLines(root.resolve("install/a/conf/app.properties")));
        assertTrue(Files.exists(root.resolve("install/a/conf/ready.flag")));
        assertTrue(Files.exists(root.resolve("install/b/feature.flag")));
        // The zip entry static/index.html is extracted under install/b/web.
        assertEquals("<html>hello</html>", Files.readString(root.resolve("install/b/web/static/index.html")));
        assertTrue(Files.exists(root.resolve("install/b/web/app-from-A.properties")));
        // The run is expected to leave copies of both scripts under the Teamcenter root's dc
        // folder.
        assertTrue(Files.exists(root.resolve("tcroot/dc/Configurations.xml")));
        assertTrue(Files.exists(root.resolve("tcroot/dc/DeploymentTasks.xml")));
        // listFiles returns null when the logs folder does not exist, hence the null check before
        // the length checks.
        File[] logs = root.resolve("deployer/logs").toFile().listFiles((dir, name) -> name.startsWith("deployer"));
        assertTrue(logs != null && logs.length > 0 && logs[0].length() > 0);
    }

    @Test
    public void stopsWithAMessageOnBadInput() throws Exception {
        // The IDs 1 and 2 are not real generated IDs. Every run in this test is expected to stop
        // before any install starts.
        Path root = layOut("wntx64");
        writeScripts(root, "wntx64", "1", "2");
        String contributions = "-contributionsDir=" + root.resolve("contrib");

        // The dataDir folder holds no scripts. Its name contains '=', and the expected message
        // keeps the whole value after "-dataDir=", including the second '='.
        Object[] missing = run(root, "-dataDir=" + root.resolve("other=data"), contributions, "-softwareLocation=" + root.resolve("kits"),
                "-skipUpdateDC");
        assertEquals(1, missing[0]);
        assertTrue(missing[1].toString(), missing[1].toString().contains("The configuration file '" + root.resolve("other=data/Configurations.xml")
                + "' is missing."));

        // The scripts name wntx64, so this check expects the host running the test not to be
        // reported as wntx64.
        Object[] wrongOs = run(root, "-dataDir=" + root.resolve("deployer/data"), contributions, "-softwareLocation=" + root.resolve("kits"),
                "-skipUpdateDC");
        assertEquals(1, wrongOs[0]);
        assertTrue(wrongOs[1].toString(), wrongOs[1].toString().contains("Deployment Center configured the script to run on \"wntx64\" OS."));

        // With the scripts switched to lnx64, the next run gets past the OS check. The software
        // location now covers only kitA, so AppB's kit cannot be found and is listed by product,
        // application and version.
        writeScripts(root, "lnx64", "1", "2");
        Object[] notFound = run(root, "-dataDir=" + root.resolve("deployer/data"), contributions, "-softwareLocation=" + root.resolve("kits/kitA"),
                "-skipUpdateDC");
        assertEquals(1, notFound[0]);
        assertTrue(notFound[1].toString(), notFound[1].toString().contains("ERROR: Required software not found."));
        assertTrue(notFound[1].toString(), notFound[1].toString().contains("- Demo AppB 1.0"));
    }

    /** The folders of a deployment and the two kits; the deployment scripts come later. */
    private Path layOut(String os) throws IOException {
        // The real path resolves symbolic links, so the paths built here and asserted in messages
        // match the form the child process prints.
        Path root = temp.getRoot().toPath().toRealPath();
        Files.createDirectories(root.resolve("deployer/data"));
        // Relative to the working directory, so the tests must run from the deployer module folder
        // where deployer/deployer.properties exists.
        Files.copy(Paths.get("deployer/deployer.properties"), root.resolve("deployer/deployer.properties"));
        Files.createDirectories(root.resolve("contrib"));
        Files.createDirectories(root.resolve("tcroot"));
        Files.createDirectories(root.resolve("install/a"));
        Files.createDirectories(root.resolve("install/b"));
        writeKit(root.resolve("kits/kitA"), "AppA", "compA", "demoA_artifact", ARTIFACT_A);
        writeKit(root.resolve("kits/kitB"), "AppB", "compB", "demoB_artifact", ARTIFACT_B);
        Files.writeString(root.resolve("kits/kitB/dc_contributions/packages/featB_package.xml"), PACKAGE_B);
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(root.resolve("kits/kitB/web.zip")))) {
            zip.putNextEntry(new ZipEntry("static/index.html"));
            zip.write("<html>hello</html>".getBytes(StandardCharsets.UTF_8));
        }
        // Placeholder IDs let the scripts exist before any IDs have been generated.
        writeScripts(root, os, "0", "0");
        return root;
    }

    /**
     * Lays out one kit. The media file names the product Demo, the application and version 1.0.
     * The artifact file is named after its type, and the component file declares that it supports
     * that artifact type and contributes the component's installDir property.
     */
    static void writeKit(Path kit, String application, String component, String artifactType, String artifact) throws IOException {
        Files.createDirectories(kit.resolve("dc_contributions/packages"));
        Files.createDirectories(kit.resolve("dc_contributions/components"));
        Files.writeString(kit.resolve("media_" + application + ".xml"), "<media><product_id>Demo</product_id><product_display_name>Demo</product_display_name>"
                + "<application_id>" + application + "</application_id><application_display_name>" + application + "</application_display_name>"
                + "<version>1.0</version><customer>All</customer><rtm_type>Major</rtm_type><parent_release></parent_release>"
                + "<platform>lnx64</platform><description>kit</description></media>");
        Files.writeString(kit.resolve("dc_contributions/packages/" + artifactType + ".xml"), artifact);
        Files.writeString(kit.resolve("dc_contributions/components/" + component + "_component.xml"), "<component name=\"" + component + "\">"
                + "<displayName>" + component + "</displayName><featureArtifacts><supportedType value=\"" + artifactType + "\"/></featureArtifacts>"
                + "<propertyContribution><property name=\"" + component + "_installDir\" type=\"InstallDirectory\"/></propertyContribution></component>");
    }

    /**
     * Overwrites both scripts in deployer/data on every call, so a later call replaces the OS and
     * IDs of an earlier one.
     */
    private static void writeScripts(Path root, String os, String idA, String idB) throws IOException {
        for (String[] script : new String[][] { { "Configurations.xml", CONFIGURATIONS }, { "DeploymentTasks.xml", DEPLOYMENT_TASKS } }) {
            Files.writeString(root.resolve("deployer/data").resolve(script[0]), script[1].replace("@ROOT@", root.toString())
                    .replace("@OS@", os).replace("@ID_AppA@", idA).replace("@ID_AppB@", idB));
        }
    }

    /** Runs the deployer as its launcher would: from the deployer folder, with DEPLOYER_DIR set. */
    static Object[] run(Path root, String... args) throws Exception {
        // Uses the same Java binary and class path as the test JVM. The --add-exports option makes
        // the internal Xerces DOM package accessible to code on the class path.
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "--add-exports=java.xml/com.sun.org.apache.xerces.internal.dom=ALL-UNNAMED",
                "-cp", System.getProperty("java.class.path"), DeployerCLIRunner.class.getName()));
        command.addAll(Arrays.asList(args));
        // The working directory is the deployer folder, and stderr is merged into stdout, so error
        // messages appear in the captured output.
        ProcessBuilder builder = new ProcessBuilder(command).directory(root.resolve("deployer").toFile()).redirectErrorStream(true);
        builder.environment().put("DEPLOYER_DIR", root.resolve("deployer").toString());
        Process process = builder.start();
        // All output is read before waitFor, so the child cannot block on a full output pipe.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Element 0 is the boxed exit code, which the tests compare with 0 or 1. Element 1 is the
        // combined output text.
        return new Object[] { process.waitFor(), out };
    }
}

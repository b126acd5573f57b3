/*
 * Runs the deployment Ant tasks, conditions and checkers end to end through real build files. Each
 * call to run loads one build file from the test classpath into a new Ant Project whose basedir is
 * the temporary folder, sets the given user properties and sends every logged message into the
 * shared log buffer. Tests then check three things: the properties the targets set, the files they
 * wrote under the temporary folder (through read, sorted or xml), and text in the log. Some tests
 * first set up outside state: the directory monitor cache, a child process, bound sockets, the
 * default locale or password-protected zips.
 */
package com.siemens.deploymentcenter.ant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.siemens.deploymentcenter.crypto.DeploymentCenterEncryptionUtil;
import com.siemens.deploymentcenter.watcher.DCDirectoryMonitorServiceCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the build files in src/test/resources/ant through Ant's own API. Each build file loads the
 * tasks and conditions through com/siemens/deploymentcenter/ant/antlib.xml, as the deployer's
 * generated builds do, and works on files it makes in a temporary folder (its basedir).
 */
public class AntTasksTest {

    static {
        // The deployer sets it to the name of its DeploymentTasks file before PropertyModifiedCondition loads
        System.setProperty("DeploymentTasksFileNamePropertyKey", "DeploymentTasksInstall.xml");
    }

    /** The PostgreSQL server of the DBEncodingEvaluator checks (.ci/run makes the role and the database) */
    private static final String PG_URL = System.getProperty("pg.url", "jdbc:postgresql://localhost:5432/PostgreSQL");
    /**
     * Both can be overridden with -Dpg.user and -Dpg.password; otherwise these defaults are used,
     * and they must match the role of the database at PG_URL.
     */
    private static final String PG_USER = System.getProperty("pg.user", "dctest");
    private static final String PG_PASSWORD = System.getProperty("pg.password", "dctest");

    /**
     * JUnit gives each test a new, empty folder and removes it afterwards; run makes it the
     * basedir, so relative paths in the build files resolve inside it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit 4 makes a new instance for each test, so the buffer starts empty for each test. It
     * then keeps growing across several run calls in the same test, which is how diagnostics can
     * look for messages from earlier runs.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    /**
     * Properties come as name, value pairs, so an odd count throws ArrayIndexOutOfBoundsException
     * at properties[i + 1]. A null target runs the build file's default target, and the Project is
     * returned so callers can read the properties it set.
     */
    private Project run(String buildFile, String target, String... properties) throws Exception {
        Project project = new Project();
        project.init();
        // After init, which copies the system properties (Maven's basedir among them)
        project.setBaseDir(tmp.getRoot());
        // These are set as user properties before the build file is configured, so they take
        // precedence over any property of the same name the build file defines.
        for (int i = 0; i < properties.length; i += 2) {
            project.setUserProperty(properties[i], properties[i + 1]);
        }
        DefaultLogger logger = new DefaultLogger();
        // At MSG_INFO, messages at info, warning and error level reach the log; verbose and debug
        // output never does, so log assertions can only match info-level or higher text.
        logger.setMessageOutputLevel(Project.MSG_INFO);
        PrintStream out = new PrintStream(log, true);
        logger.setOutputPrintStream(out);
        // Output and error messages go to the same stream, so they appear in the buffer in the
        // order they were logged.
        logger.setErrorPrintStream(out);
        project.addBuildListener(logger);
        // The build file must be a resource under /ant on the file system. If the resource is
        // missing, getResource returns null and the call fails with a NullPointerException before
        // Ant runs.
        ProjectHelper.configureProject(project, new File(getClass().getResource("/ant/" + buildFile).toURI()));
        project.executeTarget(target == null ? project.getDefaultTarget() : target);
        return project;
    }

    /**
     * Names and expected values come in pairs. A null expected value asserts that the property was
     * never set, and the property name is used as the failure message.
     */
    private static void assertProperties(Project p, String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            assertEquals(namesAndValues[i], namesAndValues[i + 1], p.getProperty(namesAndValues[i]));
        }
    }

    /**
     * Reads the whole file relative to the temporary folder and decodes it as UTF-8.
     */
    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * File.list returns names in no set order, so they are sorted to give a stable string such as
     * "[a.txt, b.txt]". A missing folder makes list return null, and Arrays.sort then throws.
     */
    private String sorted(String dir) {
        String[] names = new File(tmp.getRoot(), dir).list();
        Arrays.sort(names);
        return Arrays.toString(names);
    }

    /** The file's XML without its declaration and without the whitespace between tags. */
    private String xml(String name) throws Exception {
        return xml(new File(tmp.getRoot(), name));
    }

    /**
     * Only runs of pure whitespace between tags are removed, so "<a>\n  <b/>\n</a>" becomes
     * "<a><b/></a>" while text inside elements and the order of attributes still count.
     */
    private static String xml(File file) throws Exception {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return text.replaceAll("<\\?xml[^>]*>", "").replaceAll(">\\s+<", "><").trim();
    }

    @Test
    public void xmlTasks() throws Exception {
        // The default target of xml-tasks.xml runs every XML task; below, each file it changed is
        // compared as a whole.
        Project p = run("xml-tasks.xml", null);
        assertProperties(p, "aport", "8080", "bport", "9090", "names", "a;b");
        assertEquals("<config><server name=\"c\" port=\"1\"/><server name=\"a\" port=\"8181\"/>"
                + "<server name=\"b\" port=\"9191\"/></config>", xml("cfg.xml"));
        assertEquals("<textsrv xmlns:xi=\"http://www.w3.org/2001/XInclude\"><xi:include href=\"my_text.xml\" parse=\"xml\"/>"
                + "<xi:include href=\"other_text.xml\" parse=\"xml\"/></textsrv>", xml("tc_text.xml"));
        // A comment before the root element is part of the compared text, so it must survive the
        // task.
        assertEquals("<!-- change me --><web-app><servlet>a</servlet><servlet-mapping>b</servlet-mapping></web-app>", xml("web.xml"));
        assertEquals("<rpconfig><criteria><form action=\"act\"/><header name=\"h1\" value=\"v1\"/><header name=\"h2\" value=\"v2\"/>"
                + "</criteria><criteria><header name=\"h3\" value=\"v3\"/></criteria>"
                + "<criteria><header name=\"checkHeaders\" value=\"false\"/></criteria></rpconfig>", xml("rpconfig.xml"));
    }

    @Test
    public void dataStoreAndTemplates() throws Exception {
        Project p = run("data-store.xml", null);
        assertProperties(p, "user", "infodba", "port", "5432", "processTemplates", "acadgmo,foundation",
                "installTemplates", "foundation,acadgmo", "updateTemplates", "cm,vendor", "sortedTemplates", "acadgmo,foundation,zzz",
                "fscMaster", "http://fsc2:4544", "registryURLs", "r2,r3", "dispatcherURLs", "d1,d2,d3");
        // The notes are read back from a JVM-wide system property, joined with the platform line
        // separator; the property stays set after this test ends.
        assertEquals("Restart the server manager." + System.lineSeparator() + "Clear the client cache.",
                System.getProperty("_DC_DEPLOYMENT_NOTES"));
    }

    @Test
    public void watcherCopiesFilesChangedInTheDeploymentWindow() throws Exception {
        File watched = tmp.newFolder("watched");
        File other = tmp.newFolder("other");
        File changed = new File(watched, "sub/a.txt");
        changed.getParentFile().mkdirs();
        Files.write(changed.toPath(), "new".getBytes());
        File old = new File(watched, "old.txt");
        Files.write(old.toPath(), "old".getBytes());
        // Sets the file's modification time to 7,200,000 ms (two hours) in the past, well before
        // the start threshold set below.
        old.setLastModified(System.currentTimeMillis() - 7200000);
        Files.write(new File(other, "b.txt").toPath(), "new".getBytes());
        // What the deployer puts into the cache before its builds run
        DCDirectoryMonitorServiceCache cache = DCDirectoryMonitorServiceCache.getInstance();
        cache.getDirectoriesToWatch().add(watched.toPath());
        cache.getDirectoriesToWatch().add(other.toPath());
        File watcherTemp = new File(tmp.getRoot(), "watcher_temp");
        cache.setTempWatcherOutputDirectory(watcherTemp.toPath());
        // The threshold is one minute before now. The two files written just now fall after it,
        // while old.txt, two hours old, falls before it and must not be copied.
        cache.setStartTimeThreshold(System.currentTimeMillis() - 60000);

        run("watcher.xml", null);
        // The log must show that the migration run was skipped because the service was already
        // running, while the copying still happens.
        assertTrue(log.toString().contains("Skip triggering delta change migration, reason: [the service is already running]"));
        File copied = new File(watcherTemp, "sub/a.txt");
        File copiedOther = new File(watcherTemp, "b.txt");
        // Copies appear asynchronously, so the loop polls up to 100 times at 100 ms, about ten
        // seconds, until both exist. If they never appear, the loop just ends and the assertions
        // below fail.
        for (int i = 0; i < 100 && !(copied.exists() && copiedOther.exists()); i++) {
            Thread.sleep(100);
        }
        assertEquals("new", new String(Files.readAllBytes(copied.toPath())));
        assertTrue(copiedOther.exists());
        // The file older than the threshold must be absent from the output folder.
        assertTrue(!new File(watcherTemp, "old.txt").exists());
        assertTrue(!cache.isTempDirectoryCleanupEnabled());
    }

    @Test
    public void checkers() throws Exception {
        File tcRoot = tmp.newFolder("tcroot");
        // A long-running child process with tcroot as its working directory gives the process
        // checks something to find; its pid is compared with process.pid below. This needs a sleep
        // command on the PATH.
        Process sleep = new ProcessBuilder("sleep", "3171").directory(tcRoot).start();
        Locale locale = Locale.getDefault();
        // Locale.setDefault changes the whole JVM, so the original default is put back in finally.
        Locale.setDefault(Locale.US);
        // This socket stays bound for the whole try, so usedPort is taken while the build runs.
        try (ServerSocket used = new ServerSocket(0)) {
            int freePort;
            // Binding to port 0 lets the OS pick a port, which is closed again at once. It is then
            // probably, though not certainly, free when the checker tests it.
            try (ServerSocket free = new ServerSocket(0)) {
                freePort = free.getLocalPort();
            }
            Project p = run("checkers.xml", null, "freePort", String.valueOf(freePort), "usedPort", String.valueOf(used.getLocalPort()),
                    "pg.url", PG_URL, "pg.user", PG_USER, "pg.password", PG_PASSWORD);
            // Each name maps to the value its check in checkers.xml must set. The null entries
            // assert that dcsvc1.exists and services stay unset.
            assertProperties(p, "path.valid", "0", "path.invalid", "1", "path.emptyExist", "2", "path.emptyNotExist", "3",
                    "port.free", "0", "port.used", "2", "port.alive", "0", "port.range", "1", "port.list", "3",
                    "jdk.ok", "0", "jdk.old", "2", "jdk.noJava", "3", "jdk.noPath", "1", "jdk.legacy", "0",
                    "db.utf8", "true", "encoding.iana", "UTF-8", "encoding.java", "UTF8",
                    "process.here", "1", "process.pid", String.valueOf(sleep.pid()), "process.elsewhere", "0", "process.noPid", "1",
                    "dcsvc1.exists", null, "services", null, "os.credentials", "2",
                    "feature.installed", "true", "feature.notInstalled", "false", "feature.selected", "true", "feature.notSelected", "false",
                    "property.renamed", "true", "property.refRenamed", "true", "property.unchanged", "false");
        } finally {
            Locale.setDefault(locale);
            // Ends the child process whether or not the assertions pass.
            sleep.destroy();
        }
    }

    @Test
    public void diagnostics() throws Exception {
        // The results file is relative to the JVM's working directory, not the temporary folder,
        // so it would outlive the test if it were not deleted in finally.
        File results = new File("dc_diagnostics.xml");
        try {
            run("diagnostics.xml", "diagnosticChecks");
            // A rerun replaces the stored results of its checks
            run("diagnostics.xml", "diagnosticChecks");
            String dir = tmp.getRoot().getPath();
            String recorded = xml(results);
            // The first element must be the namespaced root.
            assertTrue(recorded, recorded.startsWith("<dc:diagnostics xmlns:dc=\"http://www.siemens.com/deploymentcenter/model/deployer/jaxb\">"));
            assertTrue(recorded, recorded.contains("<dc:diagnostic name=\"Database\" description=\"Database version\" check=\"" + dir
                    + "/db_check.sh " + dir + "/db.out\"><dc:returncode code=\"0\" type=\"PASSED\" message=\"PostgreSQL 15.4 found for dcdb.\"/>"));
            assertTrue(recorded, recorded.contains("<dc:diagnostic name=\"FSC\" description=\"FSC reachable\" check=\"sh " + dir
                    + "/fsc_check.sh\"><dc:returncode code=\"3\" type=\"FAILED\" message=\"Start the FSC service.\"/>"));
            // Splitting on "<dc:diagnostic " gives one piece more than the number of matches. The
            // root does not match, because its tag continues with "s". Exactly two entries after
            // two runs shows the rerun replaced the stored results rather than adding to them.
            assertEquals(recorded, 2, recorded.split("<dc:diagnostic ").length - 1);
            assertTrue(recorded, !recorded.contains("Skipped"));

            // fail() throws an AssertionError, which this catch does not handle, so a successful
            // analysis ends the test.
            try {
                run("diagnostics.xml", "analyseDiagnosticChecks");
                fail();
            } catch (BuildException e) {
                assertTrue(e.getMessage(), e.getMessage().endsWith("Diagnostic checks failed: FSC"));
            }
            assertTrue(log.toString().contains("FSC (FSC reachable) Diagnostic Result: FAILED, Corrective action: Start the FSC service."));
            // The analysis deletes the results file even when it fails, so the next step first has
            // to write it again.
            assertTrue(!results.exists());

            run("diagnostics.xml", "diagnosticChecks");
            // With ignoreDiagnostics set, the same failing FSC check is only logged and the target
            // completes.
            run("diagnostics.xml", "analyseDiagnosticChecks", "ignoreDiagnostics", "true");
            assertTrue(log.toString().contains("Ignoring failed diagnostic checks: FSC"));
        } finally {
            results.delete();
        }
    }

    @Test
    public void filesAndProcesses() throws Exception {
        // A password-protected kit (its conf/ entry comes before the file in it), and its password
        // encrypted as the deployer passes it
        ZipParameters folder = new ZipParameters();
        // This filter excludes every regular file, so addFolder adds only the conf/ directory
        // entry.
        folder.setExcludeFileFilter(File::isFile);
        // The same AES parameters are reused for every stream; only the entry name changes between
        // additions.
        ZipParameters file = new ZipParameters();
        file.setEncryptFiles(true);
        file.setEncryptionMethod(EncryptionMethod.AES);
        try (ZipFile zip = new ZipFile(new File(tmp.getRoot(), "secure.zip"), "kit-secret".toCharArray())) {
            zip.addFolder(tmp.newFolder("conf"), folder);
            file.setFileNameInZip("conf/server.xml");
            zip.addStream(new ByteArrayInputStream("<server/>".getBytes()), file);
            file.setFileNameInZip("readme.txt");
            zip.addStream(new ByteArrayInputStream("secure kit".getBytes()), file);
        }
        // A kit with no directory entry before its file
        try (ZipFile zip = new ZipFile(new File(tmp.getRoot(), "secure-nodir.zip"), "kit-secret".toCharArray())) {
            // Only the file entry is added here, so the unzip must create conf/ itself.
            file.setFileNameInZip("conf/server.xml");
            zip.addStream(new ByteArrayInputStream("<server/>".getBytes()), file);
        }
        // The kit password is passed encrypted with the deployer's utility, so the task has to
        // decrypt it before it can open the zips.
        Project p = run("files.xml", null, "securePassword", DeploymentCenterEncryptionUtil.getInstance().encrypt("kit-secret"));
        String dir = tmp.getRoot().getPath();
        // A missing zip is only logged by this build file, whereas the unzip target in errors.xml
        // fails on it.
        assertTrue(log.toString().contains("Skipping unzip, " + dir + "/missing.zip does not exist."));
        assertEquals("echo start", read("unzipped/bin/start.sh"));
        assertEquals("kit", read("unzipped/readme.txt"));
        assertEquals("<server/>", read("secure/conf/server.xml"));
        assertEquals("secure kit", read("secure/readme.txt"));
        assertEquals("<server/>", read("secure-nodir/conf/server.xml"));
        assertEquals("[lib_1.10.0.jar, pkg_1.1.0, tool-2.0.0.jar]", sorted("prune"));
        assertEquals("[a.txt, b.txt]", sorted("prune/pkg_1.1.0"));
        String nl = System.lineSeparator();
        // Each line of the rewritten properties file ends with the platform line separator,
        // including the last.
        assertEquals("db.url=jdbc:new" + nl + "db.user=infodba" + nl + "port=98080 port=98081" + nl, read("app.properties"));
        assertEquals("true infodba", p.getProperty("exec.out"));
        assertEquals(dir + "/tcdata yes", p.getProperty("tcexec.out"));
        // These files are expected to end with "\n" itself, not the platform separator.
        assertEquals(dir + "/tao/lib\n", read("locator.out"));
        assertEquals(dir + "/tao/lib\n", read("imr.out"));
    }

    @Test
    public void errorPaths() throws Exception {
        // Pairs of a target in errors.xml and a fragment of the error it must raise. Fragments are
        // matched with contains, so one like "dc_diagnostics.xml: " accepts any text that follows.
        String[] targetsAndErrors = {
            "XmlCopy", "Input file name attribute is either missing or empty.",
            "XmlReplace", "missing.xml (No such file or directory)",
            "XmlInsert", "Input xPath attribute is either missing or empty.",
            "XmlDelete", "Input xPath attribute is either missing or empty.",
            "XmlIterator", "Input property attribute is either missing or empty.",
            "XInclude", "missing.xml (No such file or directory)",
            "WebApp", "\"location\" attribute is missing",
            "UpdateReverseProxyConfig", "'outputPath' can not be null or empty.",
            "DCDataStore", "Invalid key property. Key is either missing or empty.",
            "DCDataRetrieve", "Invalid value for 'property' attribute.",
            "GetSortedTemplates", "'commaSeperatedsortedPackage' can not be null or empty.",
            "FscMasterUrlExtractor", "Attribute 'outputProperty' cannot be null or empty.",
            "UpdateRegistryAndDispatcherURLs", "Attribute 'serviceRegistryURLs' cannot be null or empty.",
            "pathchecker", "'validationType' attribute for the <pathchecker> task cannot be null or empty.",
            "PortNumberAvailabilityChecker", "'port' attribute cannot be null or empty.",
            "DBEncodingEvaluator", "'utf8Check' can not be null or empty.",
            "DBEncodingEvaluatorPassword", "'Connection Refused :' Not able to connect to database.",
            "OSCredentialsChecker", "Invalid value for 'output' attribute.",
            "UnixProcessChecker", "The 'keyword' attribute when running on a Unix Machine cannot be null or empty.",
            "FeatureInstalledCondition", "Unable to determine feature installed: tc.foundation",
            "VCRedistVersionCheck", "Not supported for other than Windows OS",
            "Diagnostic", "you must specify check attribute",
            "analyseDiagnostic", "dc_diagnostics.xml: ",
            "unzip", "missing.zip' doesn't exist.",
            "SecureUnzip", "Failed while unzipping secured zip",
            "ReplaceRegularExpression", "No expression to match.",
            "TcExec", "TcExec returned: 1",
            "TaoTaskCommand", "you must specify libpath attribute",
            "watcher", "Invalid value 'start' found for attribute 'task' in element <watcher>."};
        try {
            for (int i = 0; i < targetsAndErrors.length; i += 2) {
                try {
                    // Each target runs in its own Project. Only pg.url and pg.user are passed,
                    // never pg.password.
                    run("errors.xml", targetsAndErrors[i], "pg.url", PG_URL, "pg.user", PG_USER);
                    // The AssertionError thrown by fail is not a BuildException, so a target that
                    // succeeds stops the whole loop.
                    fail(targetsAndErrors[i] + " did not fail");
                } catch (BuildException e) {
                    assertTrue(targetsAndErrors[i] + ": " + e.getMessage(), e.getMessage().contains(targetsAndErrors[i + 1]));
                }
            }
        } finally {
            // The diagnostics file in the working directory is removed whatever the outcome.
            new File("dc_diagnostics.xml").delete();
        }
    }
}

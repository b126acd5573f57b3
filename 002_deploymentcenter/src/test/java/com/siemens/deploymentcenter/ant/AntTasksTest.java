package com.siemens.deploymentcenter.ant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.siemens.deploymentcenter.watcher.DCDirectoryMonitorServiceCache;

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

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    private Project run(String buildFile, String target, String... properties) throws Exception {
        Project project = new Project();
        project.setBaseDir(tmp.getRoot());
        project.init();
        for (int i = 0; i < properties.length; i += 2) {
            project.setUserProperty(properties[i], properties[i + 1]);
        }
        DefaultLogger logger = new DefaultLogger();
        logger.setMessageOutputLevel(Project.MSG_INFO);
        PrintStream out = new PrintStream(log, true);
        logger.setOutputPrintStream(out);
        logger.setErrorPrintStream(out);
        project.addBuildListener(logger);
        ProjectHelper.configureProject(project, new File(getClass().getResource("/ant/" + buildFile).toURI()));
        project.executeTarget(target == null ? project.getDefaultTarget() : target);
        return project;
    }

    /** The file's XML without its declaration and without the whitespace between tags. */
    private String xml(String name) throws Exception {
        String text = new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), StandardCharsets.UTF_8);
        return text.replaceAll("<\\?xml[^>]*>", "").replaceAll(">\\s+<", "><").trim();
    }

    @Test
    public void xmlTasks() throws Exception {
        Project p = run("xml-tasks.xml", null);
        assertEquals("8080", p.getProperty("aport"));
        assertEquals("9090", p.getProperty("bport"));
        assertEquals("a;b", p.getProperty("names"));
        assertEquals("<config><server name=\"c\" port=\"1\"/><server name=\"a\" port=\"8181\"/>"
                + "<server name=\"b\" port=\"9191\"/></config>", xml("cfg.xml"));
        assertEquals("<textsrv xmlns:xi=\"http://www.w3.org/2001/XInclude\"><xi:include href=\"my_text.xml\" parse=\"xml\"/>"
                + "<xi:include href=\"other_text.xml\" parse=\"xml\"/></textsrv>", xml("tc_text.xml"));
        assertEquals("<!-- change me --><web-app><servlet>a</servlet><servlet-mapping>b</servlet-mapping></web-app>", xml("web.xml"));
        assertEquals("<rpconfig><criteria><form action=\"act\"/><header name=\"h1\" value=\"v1\"/><header name=\"h2\" value=\"v2\"/>"
                + "</criteria><criteria><header name=\"h3\" value=\"v3\"/></criteria>"
                + "<criteria><header name=\"checkHeaders\" value=\"false\"/></criteria></rpconfig>", xml("rpconfig.xml"));
    }

    @Test
    public void dataStoreAndTemplates() throws Exception {
        Project p = run("data-store.xml", null);
        assertEquals("infodba", p.getProperty("user"));
        assertEquals("5432", p.getProperty("port"));
        assertEquals("acadgmo,foundation", p.getProperty("processTemplates"));
        assertEquals("Restart the server manager." + System.lineSeparator() + "Clear the client cache.",
                System.getProperty("_DC_DEPLOYMENT_NOTES"));
        assertEquals("foundation,acadgmo", p.getProperty("installTemplates"));
        assertEquals("cm,vendor", p.getProperty("updateTemplates"));
        assertEquals("acadgmo,foundation,zzz", p.getProperty("sortedTemplates"));
        assertEquals("http://fsc2:4544", p.getProperty("fscMaster"));
        assertEquals("r2,r3", p.getProperty("registryURLs"));
        assertEquals("d1,d2,d3", p.getProperty("dispatcherURLs"));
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
        old.setLastModified(System.currentTimeMillis() - 7200000);
        Files.write(new File(other, "b.txt").toPath(), "new".getBytes());
        // What the deployer puts into the cache before its builds run
        DCDirectoryMonitorServiceCache cache = DCDirectoryMonitorServiceCache.getInstance();
        cache.getDirectoriesToWatch().add(watched.toPath());
        cache.getDirectoriesToWatch().add(other.toPath());
        File watcherTemp = new File(tmp.getRoot(), "watcher_temp");
        cache.setTempWatcherOutputDirectory(watcherTemp.toPath());
        cache.setStartTimeThreshold(System.currentTimeMillis() - 60000);

        run("watcher.xml", null);
        assertTrue(log.toString().contains("Skip triggering delta change migration, reason: [the service is already running]"));
        File copied = new File(watcherTemp, "sub/a.txt");
        File copiedOther = new File(watcherTemp, "b.txt");
        for (int i = 0; i < 100 && !(copied.exists() && copiedOther.exists()); i++) {
            Thread.sleep(100);
        }
        assertEquals("new", new String(Files.readAllBytes(copied.toPath())));
        assertTrue(copiedOther.exists());
        assertTrue(!new File(watcherTemp, "old.txt").exists());
        assertTrue(!cache.isTempDirectoryCleanupEnabled());
    }
}

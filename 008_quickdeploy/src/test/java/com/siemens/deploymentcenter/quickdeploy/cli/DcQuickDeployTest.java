/*
 * Starts one central server process for the whole class on a free port, polls its log up to 200
 * times at 100 ms for "listening", and stops it after the last test. Each test runs DcQuickDeploy
 * in a child JVM with the same class path through run, which returns the exit code and merged
 * output. One test encrypts passwords, imports a configuration through a password file and exports
 * it back byte for byte; the other checks that bad credentials, an unreachable server, a missing
 * argument and conflicting password options each end with exit code 1.
 */
package com.siemens.deploymentcenter.quickdeploy.cli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.siemens.deploymentcenter.crypto.DeploymentCenterEncryptionUtil;

/** The quick deploy utility run in child JVMs against the central-server stand-in. */
public class DcQuickDeployTest {

    /**
     * One folder for the whole class: it holds the server log and data folder, the password and
     * input files, and the utility's LOG_DIR.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set once by startServer and used by every test, so both are static.
     */
    private static Process server;
    private static String dcUrl;

    /**
     * Port 0 lets the OS choose any free port; the socket closes on return, so the number is
     * unbound, which the error test uses as a URL where nothing listens.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * The java binary of the JVM running the tests, so child processes use the same runtime.
     */
    private static String java() {
        return System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    }

    @BeforeClass
    public static void startServer() throws Exception {
        int port = freePort();
        dcUrl = "http://localhost:" + port + "/deploymentcenter";
        File log = folder.newFile("server.log");
        // Arguments are port, context name, user name, password and data folder; output goes to
        // server.log so the loop below can poll it.
        server = new ProcessBuilder(java(), "-cp", System.getProperty("java.class.path"),
                "com.siemens.deploymentcenter.stubs.CentralServerStandIn", String.valueOf(port), "deploymentcenter",
                "dcadmin", "secret", folder.newFolder("server").getPath())
                .redirectErrorStream(true).redirectOutput(log).start();
        // The whole log is read on each poll, for at most 20 seconds; if "listening" never appears
        // the tests still run.
        for (int i = 0; i < 200 && !new String(Files.readAllBytes(log.toPath())).contains("listening"); i++) {
            Thread.sleep(100);
        }
    }

    @AfterClass
    public static void stopServer() {
        // Ends the server process after the last test of the class.
        server.destroy();
    }

    /** Runs the utility; returns its exit code and what it printed. */
    private static Object[] run(String... args) throws Exception {
        // -DLOG_DIR sends the utility's logs into the shared folder.
        List<String> command = new ArrayList<>(Arrays.asList(java(), "-DLOG_DIR=" + folder.getRoot(), "-cp",
                System.getProperty("java.class.path"), DcQuickDeploy.class.getName()));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Output is read fully before waitFor so the child never blocks on a full pipe; the exit
        // code is a boxed Integer, so assertEquals against 0 compares Integer objects.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Object[] { process.waitFor(), out };
    }

    @Test
    public void importsAConfigurationAndExportsItAgain() throws Exception {
        Object[] encrypted = run("-encrypt=secret");
        assertEquals(encrypted[1].toString(), 0, encrypted[0]);
        // A value containing '=' must survive argument parsing: decrypting the printed text gives
        // back se=cret, so only the first '=' splits name from value.
        Object[] withEquals = run("-encrypt=se=cret");
        assertEquals(withEquals[1].toString(), 0, withEquals[0]);
        assertEquals("se=cret", DeploymentCenterEncryptionUtil.getInstance()
                .decrypt(withEquals[1].toString().split("Encrypted Password : ")[1].trim()));
        File passwordFile = folder.newFile("dc.pwf");
        // The password file holds the user name and encrypted password joined by a colon, "dc:"
        // followed by the text printed after "Encrypted Password : ".
        Files.write(passwordFile.toPath(), ("dc:" + encrypted[1].toString().split("Encrypted Password : ")[1].trim())
                .getBytes(StandardCharsets.UTF_8));
        File input = folder.newFile("demo_quick_deploy_configuration.xml");
        Files.write(input.toPath(), "<quickDeployConfig configName=\"demo\" version=\"1.0\"/>\n".getBytes(StandardCharsets.UTF_8));
        String scriptsDir = folder.newFolder("scripts").getPath();

        // Imports with the password file on machine host1; the output must name the machine and
        // the run_1 folder under scriptsDir.
        Object[] imported = run("-dcurl=" + dcUrl, "-environment=test_env", "-inputFile=" + input,
                "-dcusername=dcadmin", "-dcpasswordfile=" + passwordFile, "-machine=host1", "-platform=lnx64",
                "-scriptdirectoryname=run_1", "-scriptsDir=" + scriptsDir);
        assertEquals(imported[1].toString(), 0, imported[0]);
        assertTrue(imported[1].toString(), imported[1].toString().contains("on the \"host1\" machine"));
        assertTrue(imported[1].toString(), imported[1].toString().contains(new File(scriptsDir, "run_1").getPath()));

        File exported = new File(folder.getRoot(), "exported.xml");
        // Export uses the plain -dcpassword option; equal bytes show the server hands back the
        // imported file unchanged.
        Object[] export = run("-dcurl=" + dcUrl, "-mode=export", "-environment=test_env", "-exportType=Full",
                "-exportfile=" + exported, "-dcusername=dcadmin", "-dcpassword=secret");
        assertEquals(export[1].toString(), 0, export[0]);
        assertArrayEquals(Files.readAllBytes(input.toPath()), Files.readAllBytes(exported.toPath()));
    }

    @Test
    public void endsWithAnErrorOnWrongInputOrNoServer() throws Exception {
        File input = folder.newFile("error_quick_deploy_configuration.xml");
        // Each row starts with the text the output must contain, followed by the arguments; the
        // third row lacks -environment, the fourth gives both password options.
        String[][] cases = {
                { "Invalid Credentials", "-dcurl=" + dcUrl, "-environment=e", "-inputFile=" + input, "-dcusername=dcadmin",
                        "-dcpassword=wrong" },
                { "Unable to connect", "-dcurl=http://localhost:" + freePort() + "/deploymentcenter", "-environment=e",
                        "-inputFile=" + input, "-dcusername=dcadmin", "-dcpassword=secret" },
                { "required arguments are missing", "-dcurl=" + dcUrl, "-inputFile=" + input, "-dcusername=dcadmin",
                        "-dcpassword=secret" },
                { "mutually exclusive", "-dcurl=" + dcUrl, "-environment=e", "-inputFile=" + input, "-dcusername=dcadmin",
                        "-dcpassword=secret", "-dcpasswordfile=" + input } };
        for (String[] errorCase : cases) {
            // copyOfRange drops the expected text, leaving only the arguments.
            Object[] result = run(Arrays.copyOfRange(errorCase, 1, errorCase.length));
            assertEquals(result[1].toString(), 1, result[0]);
            assertTrue(result[1].toString(), result[1].toString().contains(errorCase[0]));
        }
    }
}

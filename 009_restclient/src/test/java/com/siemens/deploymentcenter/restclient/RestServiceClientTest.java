/*
 * Starts CentralServerStandIn in a child JVM on a free loopback port, with user dcadmin, password
 * secret and a folder inside the class-wide temporary folder, and then drives RestServiceClient
 * against it. Both tests share that one process, which is started before the first test and
 * destroyed after the last.
 */
package com.siemens.deploymentcenter.restclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.common.DCContext;
import com.siemens.deploymentcenter.model.request.SaveApplicationDetailsRequest;
import com.siemens.deploymentcenter.model.response.AuthenticateUserResponse;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;

import java.io.File;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The client against the central-server stand-in, started in a child JVM. */
public class RestServiceClientTest {

    /**
     * As a class rule, the folder outlives each single test and is deleted only after stopServer,
     * so the server log and its records stay in place for both tests.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static Process server;
    private static int port;

    /**
     * Port 0 lets the system pick an unused port. The socket is closed on return, so the port is
     * free but nothing is bound to it.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        port = freePort();
        File log = folder.newFile("server.log");
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "com.siemens.deploymentcenter.stubs.CentralServerStandIn",
                String.valueOf(port), "deploymentcenter", "dcadmin", "secret", folder.newFolder("server").getPath())
                .redirectErrorStream(true).redirectOutput(log).start();
        // Polls the log up to 200 times, 100 ms apart. If "listening" never appears, setup still
        // returns and the tests fail on their first connection.
        for (int i = 0; i < 200 && !new String(Files.readAllBytes(log.toPath())).contains("listening"); i++) {
            Thread.sleep(100);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void authenticatesAndPostsARequestThatTheServerAcknowledges() throws Exception {
        // The context root is given without its leading slash here and with it in the other test;
        // the constructor accepts both forms.
        RestServiceClient client = new RestServiceClient("localhost", port, "deploymentcenter", "dcadmin",
                "secret".toCharArray());
        assertEquals(0, client.authenticateUser("/rest/authenticateUser").getResponseCode());

        SaveApplicationDetailsRequest request = new SaveApplicationDetailsRequest();
        DCContext context = new DCContext();
        context.setLocationId("software");
        request.setContext(context);
        request.getParameters().put("repoRoot", new File("/data/repo"));
        BaseResponse response = client.postRequest("/rest/saveApplicationDetails", request);

        assertEquals("000", response.getHeader().getStatus());
        // The stand-in writes its record of a request just after it has answered it.
        boolean recorded = false;
        // Checks up to 50 times, 100 ms apart. Record names start with a running request number,
        // so only their suffix is matched.
        for (int wait = 0; wait < 50 && !recorded; wait++, Thread.sleep(100)) {
            try (Stream<Path> records = Files.list(folder.getRoot().toPath().resolve("server/requests"))) {
                recorded = records.anyMatch(record -> record.getFileName().toString().endsWith("saveApplicationDetails.txt"));
            }
        }
        assertTrue(recorded);
    }

    @Test
    public void reportsWrongCredentialsAndAServerThatIsNotRunning() throws Exception {
        AuthenticateUserResponse wrong = new RestServiceClient("localhost", port, "/deploymentcenter", "dcadmin",
                "wrong".toCharArray()).authenticateUser("/rest/authenticateUser");
        // The login GET already gets 401. checkStatus keeps that status in lastStatus, and
        // authenticateUser returns it as the code, with the exception text that names the status
        // as the message.
        assertEquals(401, wrong.getResponseCode());
        assertTrue(wrong.getResponseMessage(), wrong.getResponseMessage().contains("401"));

        int idlePort = freePort();
        // isDcServerStarted sends no credentials, so the server answers 401. That still counts as
        // started, since any positive status does.
        assertTrue(RestServiceClient.isDcServerStarted("http://localhost:" + port + "/deploymentcenter", 2000));
        assertFalse(RestServiceClient.isDcServerStarted("http://localhost:" + idlePort + "/deploymentcenter", 2000));
        try {
            // The login connection is the first to fail, and postRequest wraps its
            // ConnectException as the cause of its own exception.
            new RestServiceClient("localhost", idlePort, "deploymentcenter", "dcadmin", "secret".toCharArray())
                    .postRequest("/rest/saveApplicationDetails", new SaveApplicationDetailsRequest());
            fail("no server listens");
        } catch (DeploymentCenterRestClientException e) {
            assertTrue(e.getCause() instanceof ConnectException);
        }
    }
}

/*
 * End-to-end test that runs RepositoryTool in a separate JVM against CentralServerStandIn on a
 * free local port. It checks by polling that the server recorded the uploads and that the tool
 * wrote its scan history. Once the first uploads are seen, a fourth kit is moved into the
 * repository to exercise the tool's directory watching.
 */
package com.siemens.deploymentcenter.repositorytool;

import static org.junit.Assert.fail;

import com.siemens.deploymentcenter.crypto.DeploymentCenterEncryptionUtil;
import com.siemens.deploymentcenter.stubs.CentralServerStandIn;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the repository tool in a child JVM on a repository of two kits, a kit whose package file does not parse and a
 * quick deploy configuration, against the central server stand-in, then drops a third kit into the running tool's
 * repository.
 */
public class RepositoryToolTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void uploadsTheRepositoryAndADroppedKit() throws Exception {
        Path repo = tmp.newFolder("repo").toPath();
        KitScanErrorsTest.writeKit(repo.resolve("software/KitA"), "ProdA", KitScanErrorsTest.packageXml("pkgA"));
        KitScanErrorsTest.writeKit(repo.resolve("software/KitB"), "ProdB", KitScanErrorsTest.packageXml("pkgB"));
        // The package XML is left unclosed, so this kit does not parse. Only KitA and KitB are
        // awaited, so the tool has to carry on past it.
        KitScanErrorsTest.writeKit(repo.resolve("software/KitBad"), "ProdBad", "<package packageId=\"bad\"><displayName>x</displayName>");
        Files.write(Files.createDirectories(repo.resolve("quick_deploy_config")).resolve("demo_quick_deploy_configuration.xml"),
            "<quickDeployConfig configName=\"demoConfig\" version=\"1.0\"><displayName>Demo</displayName><description>Demo</description></quickDeployConfig>"
                .getBytes(StandardCharsets.UTF_8));
        int port;
        // Binding port 0 yields a free port; the socket is closed again so CentralServerStandIn
        // can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Path work = tmp.newFolder("work").toPath();
        // The tool reads repository.properties from its working directory, which is set to work
        // below. The password is written encrypted, while CentralServerStandIn gets the plain
        // "secret". eventListeningScheduledInterval=1 makes the monitoring service run again after
        // one second.
        Files.write(work.resolve("repository.properties"), ("repoRootLocation=" + repo + "\nhostName=127.0.0.1\nportNumber=" + port
            + "\ncontextRoot=deploymentcenter\nuserName=admin\npassword=" + DeploymentCenterEncryptionUtil.getInstance().encrypt("secret")
            + "\neventListeningScheduledInterval=1\nmaxWaitTime=1\n").getBytes(StandardCharsets.UTF_8));
        Path server = tmp.newFolder("server").toPath();
        CentralServerStandIn.main(new String[] { String.valueOf(port), "deploymentcenter", "admin", "secret", server.toString() });

        // Uses the running JVM and class path. Standard output and error both go to tool.log,
        // which becomes the failure message if waiting times out.
        Process tool = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
            RepositoryTool.class.getName()).directory(work.toFile()).redirectErrorStream(true).redirectOutput(work.resolve("tool.log").toFile())
                .start();
        try {
            awaitUploads(server, work, new String[] { "ProdA", "ProdB", "demoConfig" }, "KitA", "KitB");
            // The kit is built outside the repository and then moved in, so a complete directory
            // appears there at once.
            Path staged = tmp.newFolder("staged").toPath().resolve("KitC");
            KitScanErrorsTest.writeKit(staged, "ProdC", KitScanErrorsTest.packageXml("pkgC"));
            Files.move(staged, repo.resolve("software/KitC"));
            awaitUploads(server, work, new String[] { "ProdC" }, "KitC");
        } finally {
            // Destroyed in finally, so a failed wait does not leave the child JVM running.
            tool.destroy();
        }
    }

    /** Waits until the stand-in has recorded each of the texts and the scan history written by the tool names each kit. */
    private static void awaitUploads(Path server, Path work, String[] recorded, String... kits) throws Exception {
        // Up to 60 polls 500 ms apart, about 30 seconds in all.
        for (int i = 0; i < 60; i++) {
            String requests;
            try (Stream<Path> files = Files.list(server.resolve("requests"))) {
                // All recorded request files are joined into one text, so each expected name may
                // appear in any request.
                requests = files.map(RepositoryToolTest::read).collect(Collectors.joining());
            }
            // read gives "" while the history file does not exist yet, so the check fails and the
            // loop tries again instead of throwing.
            String history = read(work.resolve("lastScannedMedia.json"));
            if (Stream.of(recorded).allMatch(requests::contains) && Stream.of(kits).allMatch(history::contains)) {
                return;
            }
            Thread.sleep(500);
        }
        fail(read(work.resolve("tool.log")));
    }

    /**
     * Missing or unreadable files read as empty text, which keeps the polling going.
     */
    private static String read(Path file) {
        try {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}

/*
 * Unit tests for the watcher's cache persistence and for copying changed files into a temporary
 * destination. The first test fills the cache instance, serializes it, reads it back, deletes it,
 * and checks that a later read returns null. The second builds a small tree in a JUnit temporary
 * folder and checks where copies land. Only public static methods of the util class are exercised.
 */
package com.siemens.deploymentcenter.watcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DCDirectoryMonitorServiceUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A failed deployment writes the collected deltas to the cache file; the resumed one reads them back. */
    @Test
    public void deltaChangesSurviveInTheCacheFile() throws Exception {
        String home = System.getProperty("user.home");
        // The home directory is redirected to the temporary folder, so any cache file placed under
        // the home directory stays inside this test's folder.
        System.setProperty("user.home", tmp.getRoot().getPath());
        try {
            DCDirectoryMonitorServiceCache cache = DCDirectoryMonitorServiceCache.getInstance();
            DCDeltaTransferObject delta = new DCDeltaTransferObject();
            delta.setSourcePath("/data/watched/sub/a.txt");
            delta.setDestinationPath("/tmp/watcher_temp");
            // Deltas are keyed by their source path, and the read-back assertion looks them up by
            // that same key.
            cache.getDeltaChangesMapper().put(delta.getSourcePath(), delta);
            cache.setStartTimeThreshold(1000L);
            cache.setEndTimeThreshold(2000L);

            DCDirectoryMonitorServiceUtil.serializeDcDirectoryMonitoringCacheInstance();
            DCDeltaTransferCache read = DCDirectoryMonitorServiceUtil.deserializeDcDirectoryMonitoringCacheInstance();
            assertEquals(1000L, read.getStartTimeThreshold());
            assertEquals(2000L, read.getEndTimeThreshold());
            assertEquals("/tmp/watcher_temp", read.getDeltaTransferObjectMap().get("/data/watched/sub/a.txt").getDestinationPath());

            DCDirectoryMonitorServiceUtil.deleteSerializedCacheInstance();
            // Once the stored cache is deleted, deserialization is expected to return null rather
            // than throw.
            assertNull(DCDirectoryMonitorServiceUtil.deserializeDcDirectoryMonitoringCacheInstance());
        } finally {
            // Restoring the property keeps the redirect from leaking into other tests in the same
            // JVM.
            System.setProperty("user.home", home);
        }
    }

    /** A delta keeps its path below the watched root, even when its name occurs in the destination path. */
    @Test
    public void deltaIsCopiedUnderItsPathRelativeToTheRoot() throws Exception {
        File root = tmp.newFolder("root");
        File sub = tmp.newFolder("root", "sub");
        File dir = tmp.newFolder("root", "a");
        Files.writeString(new File(sub, "t").toPath(), "t");
        Files.writeString(new File(dir, "x.txt").toPath(), "x");
        File destination = new File(tmp.getRoot(), "watcher_temp");
        // Each changed directory maps to its watched root. For example, root/sub/t relativized
        // against root gives sub/t, so the copy lands at watcher_temp/sub/t.
        Map<Path, Path> roots = Map.of(sub.toPath(), root.toPath(), dir.toPath(), root.toPath());

        DCDirectoryMonitorServiceUtil.processDeltaChangesWithHierarchy(new File(sub, "t"), destination, roots);
        assertTrue("sub/t", Files.isRegularFile(destination.toPath().resolve("sub/t")));
        // Here a whole directory is passed, and its child is expected to keep the prefix a.
        DCDirectoryMonitorServiceUtil.processDeltaChangesWithHierarchy(dir, destination, roots);
        assertTrue("a/x.txt", Files.isRegularFile(destination.toPath().resolve("a/x.txt")));
    }
}

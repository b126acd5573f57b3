package com.siemens.deploymentcenter.watcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DCDirectoryMonitorServiceUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A failed deployment writes the collected deltas to the cache file; the resumed one reads them back. */
    @Test
    public void deltaChangesSurviveInTheCacheFile() throws Exception {
        String tmpDir = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", tmp.getRoot().getPath());
        try {
            DCDirectoryMonitorServiceCache cache = DCDirectoryMonitorServiceCache.getInstance();
            DCDeltaTransferObject delta = new DCDeltaTransferObject();
            delta.setSourcePath("/data/watched/sub/a.txt");
            delta.setDestinationPath("/tmp/watcher_temp");
            cache.getDeltaChangesMapper().put(delta.getSourcePath(), delta);
            cache.setStartTimeThreshold(1000L);
            cache.setEndTimeThreshold(2000L);

            DCDirectoryMonitorServiceUtil.serializeDcDirectoryMonitoringCacheInstance();
            DCDeltaTransferCache read = DCDirectoryMonitorServiceUtil.deserializeDcDirectoryMonitoringCacheInstance();
            assertEquals(1000L, read.getStartTimeThreshold());
            assertEquals(2000L, read.getEndTimeThreshold());
            assertEquals("/tmp/watcher_temp", read.getDeltaTransferObjectMap().get("/data/watched/sub/a.txt").getDestinationPath());

            DCDirectoryMonitorServiceUtil.deleteSerializedCacheInstance();
            assertNull(DCDirectoryMonitorServiceUtil.deserializeDcDirectoryMonitoringCacheInstance());
        } finally {
            System.setProperty("java.io.tmpdir", tmpDir);
        }
    }
}

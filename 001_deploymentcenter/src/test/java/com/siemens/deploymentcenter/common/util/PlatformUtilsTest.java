/*
 * Checks, on a host whose os.name does not start with Windows, that the local platform is not
 * reported as Windows and maps to lnx64; on Windows the assumption skips the test.
 */
package com.siemens.deploymentcenter.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import org.junit.Test;

public class PlatformUtilsTest {

    @Test
    public void thisLinuxMachineIsLnx64AndNotWindows() {
        assumeFalse(System.getProperty("os.name").startsWith("Windows"));
        assertEquals(false, PlatformUtils.isWindows(PlatformUtils.getLocalHostPlatform()));
        assertEquals("lnx64", PlatformUtils.getMappedLocalHostPlatform());
    }
}

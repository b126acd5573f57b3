/*
 * Tests JreChecker by running it in a child JVM and checking its exit code and output. run builds
 * the command from java.home and passes the arguments through unchanged. It returns the exit code
 * and the combined output.
 */
package com.siemens.deploymentcenter.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class JreCheckerTest {

    /** The class that the checker launches in the child JVM. */
    public static class Launched {
        public static void main(String[] args) {
            System.out.println("launched " + String.join(",", args));
        }
    }

    private static Object[] run(String... args) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Relative paths, so the test has to run from the module directory after both class
        // folders are compiled.
        String cp = "target/classes" + File.pathSeparator + "target/test-classes";
        // Four fixed entries come before the arguments: java, -cp, the class path and the
        // JreChecker class name.
        String[] command = new String[args.length + 4];
        command[0] = java;
        command[1] = "-cp";
        command[2] = cp;
        command[3] = JreChecker.class.getName();
        System.arraycopy(args, 0, command, 4, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so the child cannot block on a full pipe;
        // error output is merged into it.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Index 0 is the boxed exit code and index 1 is the output text.
        return new Object[] { process.waitFor(), out };
    }

    @Test
    public void launchesTheClassWhenTheJreMeetsTheRequirements() throws Exception {
        Object[] result = run("-version", "1.8", "-datamodel", "64", "-main", Launched.class.getName(), "a", "b");
        // The output is the assertion message, so a failure shows what the checker printed.
        assertEquals(result[1].toString(), 0, result[0]);
        assertTrue(result[1].toString(), result[1].toString().contains("launched a,b"));
    }

    @Test
    public void exitsOneWhenTheJreIsBelowTheVersion() throws Exception {
        Object[] result = run("-version", "99", "-main", Launched.class.getName());
        assertEquals(1, result[0]);
        assertTrue(result[1].toString().contains("does not meet the minimum requirement of 99"));
        assertTrue(!result[1].toString().contains("launched"));
        // The parts are compared as numbers: this JRE meets older minimums and fails the next one.
        int feature = Runtime.version().feature();
        // E.g. on a JRE with feature 17, the versions 1.8, 8, 9, 11 and 17 exit 0 and 18 exits 1.
        // A text comparison would rank "9" above "17" and break this.
        for (String met : new String[] { "1.8", "8", "9", "11", String.valueOf(feature) }) {
            assertEquals(met, 0, run("-version", met)[0]);
        }
        assertEquals(1, run("-version", String.valueOf(feature + 1))[0]);
    }
}

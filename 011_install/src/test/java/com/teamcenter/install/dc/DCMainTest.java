/*
 * Runs DCMain in child JVMs from chosen working folders and checks their exit codes, printed
 * output and written files. One test builds a kit folder holding media_tc.xml, dc.sh and a feature
 * whose component is the nested Volume class, plus a separate folder with a second feature. It
 * runs -describe -dcadd to write dc_add.xml, then feeds that file to -configure to lay out an
 * installation under tcroot. The other test runs option and argument-file mistakes and expects
 * exit code 1 with a given message.
 */
package com.teamcenter.install.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teamcenter.install.tem.datacomponent.DataComponent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DCMainTest {

    /**
     * Component and feature GUIDs are written into the XML inputs and looked for again in the
     * described and configured outputs.
     */
    private static final String VOLUME = "1F16971107DE44C0C7827F800EE4AEF8";
    private static final String FEATURE_A = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA1";
    private static final String FEATURE_B = "CCCCCCCCCCCCCCCCCCCCCCCCCCCCCCC1";

    /** The component that feature A names. */
    public static class Volume extends DataComponent {
        /**
         * Returns null; the described XML is expected to list hostName with an empty value.
         */
        public String getHostName() {
            return null;
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs DCMain in a child JVM from the given folder (a kit folder means a launch from media). */
    private static Object[] run(File dir, String... args) throws Exception {
        // Class path entries are made absolute because the child runs in another working folder,
        // where relative entries would resolve wrongly.
        StringBuilder cp = new StringBuilder();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            cp.append(new File(entry).getAbsolutePath()).append(File.pathSeparator);
        }
        List<String> command = new ArrayList<String>();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-cp");
        command.add(cp.toString());
        command.add(DCMain.class.getName());
        for (String arg : args) {
            command.add(arg);
        }
        // Output is read to its end before waitFor, so the child cannot block on a full pipe. The
        // result holds the exit code, boxed as an Integer, and then the output.
        Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Object[] { process.waitFor(), out };
    }

    /**
     * The path is relative to the temporary root. Parent folders are created as needed, and the
     * written file is returned.
     */
    private File write(String path, String text) throws Exception {
        File file = new File(tmp.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void describeDcaddOutputConfiguresTheInstallation() throws Exception {
        File base = write("base/media_tc.xml", "<media><application_id>Foundation</application_id>"
                + "<rtm_type>major</rtm_type><version>14.0</version></media>").getParentFile();
        write("base/dc.sh", "echo dc\n");
        write("base/install/modules/feature_a.xml", "<feature guid=\"" + FEATURE_A + "\" name=\"Feature A\">"
                + "<component guid=\"" + VOLUME + "\" class=\"" + Volume.class.getName() + "\"/></feature>");
        File custom = write("custom/feature_b.xml", "<feature guid=\"" + FEATURE_B + "\" name=\"Feature B\"/>").getParentFile();
        File described = new File(tmp.getRoot(), "dc_add.xml");
        File root = new File(tmp.getRoot(), "tcroot");

        // Launched from the kit folder with the custom folder as an extra path. If the exit code
        // is not 0, the output becomes the assertion message.
        Object[] result = run(base, "-describe", "-dcadd", "-output=" + described, "-paths=" + custom);
        assertEquals(result[1].toString(), 0, result[0]);
        String xml = new String(Files.readAllBytes(described.toPath()), StandardCharsets.UTF_8);
        assertTrue(xml, xml.contains("<component name=\"Volume\" guid=\"" + VOLUME + "\">"));
        assertTrue(xml, xml.contains("<property name=\"hostName\" value=\"\" />"));
        assertTrue(xml, xml.contains("<add name=\"Feature B\" feature=\"" + FEATURE_B + "\" />"));

        // -paths names both folders, separated by a comma, so the custom feature file is expected
        // in the installation beside the kit's files.
        result = run(base, "-configure", "-input=" + described, "-tcroot=" + root, "-paths=" + base + "," + custom);
        assertEquals(result[1].toString(), 0, result[0]);
        assertTrue(new File(root, "install/dc.sh").exists());
        assertTrue(new File(root, "install/install/modules/feature_b.xml").exists());
        String config = new String(Files.readAllBytes(new File(root, "install/configuration.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(config, config.contains("<Volume guid=\"" + VOLUME + "\">"));
        assertTrue(config, config.contains("<feature guid=\"" + FEATURE_A + "\" />"));
        assertTrue(config, config.contains("<feature guid=\"" + FEATURE_B + "\" />"));
    }

    @Test
    public void argumentFileAndOptionErrorsExitWithTheirMessage() throws Exception {
        File dir = tmp.getRoot();
        // The file has a comment-only line, options separated by two spaces, a quoted value, and
        // -jars=x after a #. That -jars=x must be ignored, so the run fails for want of -jars.
        File args = write("args.txt", "# only a comment line\n-version  -compareto=\"1.0\"  # -jars=x is a comment\n");
        // Each row gives the expected message first and then the arguments; every row runs in its
        // own JVM.
        String[][] cases = {
            { "The -arglist parameter is missing a value", "-arg_file" },
            { "The -arglist parameter requires a file value", "-arg_file=" },
            { "The argument file was not found", "-arg_file=" + new File(dir, "missing.txt") },
            { "The -jars argument is required with 1 value", "-arg_file", args.getPath() },
            { "Only one value can be specified with -jars", "-version", "-jars=a,b", "-compareto=1.0" },
        };
        for (String[] c : cases) {
            String[] argv = new String[c.length - 1];
            System.arraycopy(c, 1, argv, 0, argv.length);
            Object[] result = run(dir, argv);
            assertEquals(result[1].toString(), 1, result[0]);
            assertTrue(result[1].toString(), result[1].toString().contains(c[0]));
        }
    }
}

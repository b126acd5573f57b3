/*
 * Builds small kit folders in a temporary folder and feeds them through media detection and
 * product scanning, then checks which kits come out and the message each one carries. writeKit and
 * packageXml write the manifest and package file that a kit is read from. Each test varies one of
 * them: an unparsable manifest or package file, a missing file, a DTD that is not present, or
 * backslashes in a localized name.
 */
package com.siemens.deploymentcenter.repositorytool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.deploymentcenter.mapper.MediaMapperImpl;
import com.siemens.deploymentcenter.model.dto.ProductDTO;
import com.siemens.deploymentcenter.scanner.util.MediaScannerUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The scanners' error paths, through the calls the repository tool makes: detect the kits of a software folder, then
 * scan them into products.
 */
public class KitScanErrorsTest {

    /**
     * Each test gets its own empty folder, so the kits of one test never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes a kit folder: its manifest (if product is not null) and its package file (if packageXml is not null). */
    static void writeKit(Path kit, String product, String packageXml) throws Exception {
        Files.createDirectories(kit.resolve("dc_contributions"));
        if (product != null) {
            Files.write(kit.resolve("media_" + product + ".xml"), ("<media><product_id>" + product + "</product_id><product_display_name>"
                + product + "</product_display_name><application_id>" + product + "App</application_id><application_display_name>" + product
                + "</application_display_name><version>1.0</version><customer>All</customer><rtm_type>Major</rtm_type><parent_release></parent_release>"
                + "<platform>lnx64</platform><description>kit</description></media>").getBytes(StandardCharsets.UTF_8));
        }
        if (packageXml != null) {
            Path packages = Files.createDirectories(kit.resolve("dc_contributions").resolve("packages"));
            Files.write(packages.resolve(kit.getFileName() + "_package.xml"), packageXml.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * For example, packageXml("good") gives packageId "good", guid "Ggood", and "good" as both
     * display name and description.
     */
    static String packageXml(String id) {
        return "<package packageId=\"" + id + "\" guid=\"G" + id + "\"><displayName>" + id + "</displayName><description>" + id
            + "</description></package>";
    }

    @Test
    public void badKitsAreReportedAndTheOthersScanned() throws Exception {
        Path software = tmp.newFolder("software").toPath();
        writeKit(software.resolve("Good"), "Good", packageXml("good"));
        writeKit(software.resolve("BrokenXml"), "Broken", "<package packageId=\"broken\"><displayName>x</displayName>");
        writeKit(software.resolve("NoPackages"), "NoPackages", null);
        writeKit(software.resolve("NoManifest"), null, packageXml("orphan"));
        writeKit(software.resolve("BrokenManifest"), null, packageXml("unread"));
        // This manifest is cut off mid-element, so it cannot parse, unlike NoManifest, which has
        // no manifest at all.
        Files.write(software.resolve("BrokenManifest").resolve("media_BrokenManifest.xml"), "<media><product_id>x".getBytes(StandardCharsets.UTF_8));

        Map<String, com.siemens.deploymentcenter.model.scanner.jaxb.Media> media = MediaScannerUtil.getMediaPathMediaMap(new ArrayList<>(),
            software.toString(), new HashMap<>());
        Map<String, String> results = new HashMap<>();
        for (ProductDTO product : new MediaMapperImpl().getScannedProducts(new ArrayList<>(media.values()))) {
            // Results are keyed by kit folder name, with values such as "Error: <description>
            // key=<key>".
            results.put(new File(product.getMediaPath()).getName(), product.getMessage().getType() + ": " + product.getMessage().getDescription()
                + " key=" + product.getMessage().getKey());
        }

        // A folder without a manifest is no kit, one whose manifest does not parse is skipped; the others are scanned,
        // each failure reported under its kit's path
        assertEquals(new TreeSet<>(Arrays.asList("BrokenXml", "Good", "NoPackages")), new TreeSet<>(results.keySet()));
        assertTrue(results.get("Good"), results.get("Good").startsWith("Success"));
        // (?s) lets .* cross line breaks in the message, and the key must end with the kit's
        // folder name.
        assertTrue(results.get("BrokenXml"), results.get("BrokenXml").matches("(?s)Error: .*Unable to parse File.*BrokenXml_package.xml.* key=.*BrokenXml"));
        assertTrue(results.get("NoPackages"), results.get("NoPackages").matches("(?s)Error: .*Failed to locate dc_contribitions/packages directory.* key=.*NoPackages"));
    }

    /** A versionlocal.xml naming a DTD that the kit does not ship is still read. */
    @Test
    public void versionLocalFileWithAnAbsentDtdIsRead() throws Exception {
        // The file sits at Kit/tc/install, and two getParent calls pass the Kit folder to the
        // method.
        Path install = Files.createDirectories(tmp.getRoot().toPath().resolve("Kit/tc/install"));
        Files.write(install.resolve("versionlocal.xml"), ("<!DOCTYPE versionlocal SYSTEM \"versionlocal.dtd\">"
            + "<versionlocal><key id=\"about_fullVersion\">14.1</key></versionlocal>").getBytes(StandardCharsets.UTF_8));
        // The file names versionlocal.dtd, which does not exist, yet the value 14.1 is read and
        // returned with a third part as 14.1.0.
        assertEquals("14.1.0", MediaScannerUtil.getVersionFromVersionLocalFileInKit(install.getParent().getParent().toFile()));
    }

    @Test
    public void localizedPackageNameKeepsItsBackslashes() throws Exception {
        Path software = tmp.newFolder("software").toPath();
        // The display name becomes the literal "$${packageId}.title", so it is looked up in the
        // localization file.
        writeKit(software.resolve("Win"), "Win", packageXml("win").replace(">win</displayName>", ">$${packageId}.title</displayName>"));
        Path lang = Files.createDirectories(software.resolve("Win/dc_contributions/packages/lang/en_US"));
        // The Java literal "C:\\kits\\new" writes C:\kits\new to the file; the assertion requires
        // those backslashes to come through unchanged rather than being read as escapes.
        Files.write(lang.resolve("win.xml"), "<localization name=\"$win\"><property name=\"title\" value=\"C:\\kits\\new\"/></localization>"
            .getBytes(StandardCharsets.UTF_8));

        Map<String, com.siemens.deploymentcenter.model.scanner.jaxb.Media> media = MediaScannerUtil.getMediaPathMediaMap(new ArrayList<>(),
            software.toString(), new HashMap<>());
        // Only one kit is written, so the first product and its first package are the ones under
        // test.
        ProductDTO product = new MediaMapperImpl().getScannedProducts(new ArrayList<>(media.values())).iterator().next();
        assertEquals("C:\\kits\\new", product.getPackages().iterator().next().getDisplayName().getValue());
    }
}

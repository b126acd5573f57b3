/*
 * Writes small kit manifests to temporary files, reads them with the same XML reader the scanners
 * use, and compares the keys and ids that UniqueIdGenerator derives from them. The manifests
 * differ only in version, parent release, platform and the order of their application
 * dependencies.
 */
package com.siemens.deploymentcenter.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.siemens.deploymentcenter.model.scanner.jaxb.Media;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UniqueIdGeneratorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Reads a kit manifest the way the scanners do. */
    private Media manifest(String version, String parentRelease, String platform, String dependencies) throws Exception {
        // Each call gets a new, uniquely named file, which is removed along with the folder after
        // the test.
        File file = folder.newFile();
        // Every manifest element is written, but only the four parameters vary; the display names,
        // customer, rtm_type and description are left empty.
        Files.write(file.toPath(), ("<media><product_id>Prod</product_id><product_display_name/><application_id>App</application_id>"
                + "<application_display_name/><version>" + version + "</version><customer/><rtm_type/><parent_release>"
                + parentRelease + "</parent_release><platform>" + platform + "</platform><application_dependency>"
                + dependencies + "</application_dependency><description/></media>").getBytes("UTF-8"));
        return FileUtils.readXMLConfiguration(file, Media.class);
    }

    @Test
    public void equalMediaShareKeyAndIdAndAChildPointsAtItsParent() throws Exception {
        String foundation = "<application id=\"Foundation\" release=\"14.0\"/>";
        String aw = "<application id=\"AW\" release=\"6.0\"/>";
        // Base media pass an empty parent release.
        Media linux = manifest("1.0", "", "lnx64", foundation + aw);
        // This differs from the linux media only in platform and in dependency order.
        Media windows = manifest("1.0", "", "wntx64", aw + foundation);
        Media patch = manifest("1.0.1", "1.0", "lnx64", foundation + aw);

        // Neither the platform nor the dependency order enters the media key or the software id.
        assertEquals(UniqueIdGenerator.getMediaUniqueKey(linux), UniqueIdGenerator.getMediaUniqueKey(windows));
        assertEquals(UniqueIdGenerator.getSoftwareUniqueId(linux), UniqueIdGenerator.getSoftwareUniqueId(windows));
        // The parent key also ignores dependency order.
        assertEquals(UniqueIdGenerator.getMediaParentKey(patch), UniqueIdGenerator.getMediaParentKey(manifest("1.0.1", "1.0", "lnx64", aw + foundation)));
        // A patch names its parent by the parent's own media key: patch 1.0.1 with parent release
        // 1.0 points at the 1.0 media.
        assertEquals(UniqueIdGenerator.getMediaUniqueKey(linux), UniqueIdGenerator.getMediaParentKey(patch));
        // Version 1.0.1 instead of 1.0 gives a different software id, even with the same product,
        // application and dependencies.
        assertNotEquals(UniqueIdGenerator.getSoftwareUniqueId(linux), UniqueIdGenerator.getSoftwareUniqueId(patch));
    }
}

/*
 * Builds releases and patches of a few software ids, hangs minimum-version dependencies on an
 * application and on two Web patches, runs the resolver once over the whole set and then reads the
 * mocked flag of each dependency. The assertions fix when a minimum counts as met: by a patch
 * within the same release line, by a higher release when the named release is absent from the set,
 * and never by a software id that is not in the set.
 */
package com.siemens.deploymentcenter.common.dependencymanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.siemens.deploymentcenter.model.hibernate.AbstractBean;
import com.siemens.deploymentcenter.model.hibernate.MinVersionDependency;
import com.siemens.deploymentcenter.model.hibernate.Software;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SoftwareDependencyResolverImplTest {

    /**
     * Each release gets its own id and media path, and the software id fills four constructor
     * arguments. The tests pass null as parentRelease for base releases and the base version, such
     * as "14.0", for patches.
     */
    private static Software software(long id, String softwareId, String version, String parentRelease) {
        Software software = new Software(id, new Date(), "/media/" + id, "kit", softwareId, softwareId, softwareId,
                softwareId, version);
        software.setParentRelease(parentRelease);
        return software;
    }

    /**
     * The dependency is added to the software's own list as well as returned. The resolver only
     * receives the set of software, so this list is how it finds the dependency, while the
     * returned object lets the test read the flag afterwards.
     */
    private static MinVersionDependency dependsOn(Software software, String softwareId, String minVersion,
            boolean mocked) {
        MinVersionDependency dependency = new MinVersionDependency(software, softwareId, minVersion, mocked);
        software.getMinVersionDependencies().add(dependency);
        return dependency;
    }

    @Test
    public void mocksOnlyTheDependenciesThatNoReleaseInTheSetMeets() {
        // App is itself in the set, so its dependencies are resolved in the same pass as those of
        // the Web patches.
        Software app = software(5, "App", "2.0", null);
        // Each flag starts opposite to the expected result.
        MinVersionDependency foundationPatch = dependsOn(app, "Foundation", "14.0.1", true);
        // Expected to be met by Web 6.0, although the set holds no Web 5.2 release.
        MinVersionDependency webWithinRelease = dependsOn(app, "Web", "5.2", true);
        // No Web release or patch in the set reaches 7.0.
        MinVersionDependency webTooNew = dependsOn(app, "Web", "7.0", false);
        // Expected unmet although Foundation 14.0 is higher: Foundation 13.0 is in the set and has
        // no patch at or above 13.0.4.
        MinVersionDependency foundationUnpatched = dependsOn(app, "Foundation", "13.0.4", false);
        // No Reporting software is in the set at all.
        MinVersionDependency outsideTheSet = dependsOn(app, "Reporting", "1.0", false);

        Set<AbstractBean> softwareList = new HashSet<>();
        softwareList.add(software(1, "Foundation", "14.0", null));
        // This patch of 14.0 is the version, 14.0.2, that meets the 14.0.1 minimums of App and of
        // Web 6.0.2.
        softwareList.add(software(2, "Foundation", "14.0.2", "14.0"));
        softwareList.add(software(3, "Foundation", "13.0", null));
        softwareList.add(software(4, "Web", "6.0", null));
        softwareList.add(software(6, "Web", "6.0.1", "6.0"));
        softwareList.add(app);
        // Two more children of Web 6.0, each with a minimum, get composite versions such as "6.0.2_14.0.1"
        Software web602 = software(7, "Web", "6.0.2", "6.0");
        MinVersionDependency web602OnFoundation = dependsOn(web602, "Foundation", "14.0.1", true);
        Software web603 = software(8, "Web", "6.0.3", "6.0");
        // 15.0 is above every Foundation version in the set.
        MinVersionDependency web603OnFoundation = dependsOn(web603, "Foundation", "15.0", false);
        softwareList.add(web602);
        softwareList.add(web603);

        // The assertions read flags on the same dependency objects created above, so the resolver
        // is expected to set them in place rather than return a result.
        new SoftwareDependencyResolverImpl().resolveDependency(softwareList);

        assertFalse(foundationPatch.isMocked());
        assertFalse(webWithinRelease.isMocked());
        assertTrue(webTooNew.isMocked());
        assertTrue(foundationUnpatched.isMocked());
        assertTrue(outsideTheSet.isMocked());
        assertFalse(web602OnFoundation.isMocked());
        assertTrue(web603OnFoundation.isMocked());
    }
}

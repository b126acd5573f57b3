package com.siemens.deploymentcenter.common.util;

import com.siemens.deploymentcenter.model.scanner.jaxb.Application;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Builds deterministic keys and ids: the same input always gives the same key or id.
 */
public class UniqueIdGenerator {

    private UniqueIdGenerator() {
    }

    /**
     * The key is product_application_version followed by the sorted "_id_release" of each
     * dependency; the platform is not part of it.
     */
    public static String getMediaUniqueKey(Media media) {
        return getMediaKey(media, media.getVersion());
    }

    /**
     * The unique key of the parent media: the same key built with the parent release as version.
     */
    public static String getMediaParentKey(Media media) {
        return getMediaKey(media, media.getParentRelease());
    }

    public static long getSoftwareUniqueId(Media media) {
        return getId(getMediaUniqueKey(media));
    }

    public static long getQuickDeployConfigurationId(String name, String version) {
        // The separator is not escaped: name "a_b" with version "c" gives the same id as name "a"
        // with version "b_c".
        return getId(name + "_" + version);
    }

    /**
     * Host names are compared without case, so the id is built from the lower-case name.
     */
    public static long getMachineId(String hostName) {
        // Locale.ROOT keeps the id independent of the default locale. With a Turkish locale, "I"
        // would otherwise lower-case to a dotless i.
        return getId(hostName.toLowerCase(Locale.ROOT));
    }

    private static String getMediaKey(Media media, String version) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(media.getProductId()).append("_");
        stringBuilder.append(media.getApplicationId()).append("_");
        // A null version or parent release is appended as the text "null".
        stringBuilder.append(version);
        if (media.getApplicationDependency() != null) {
            // A TreeSet sorts the dependency parts and removes duplicates, so the key does not
            // depend on the order in which dependencies are listed.
            Set<String> sortedDependencies = new TreeSet<>();
            for (Application dependency : media.getApplicationDependency().getApplication()) {
                // Each part starts with "_" so that it joins onto the version. A null id or
                // release is appended as "null".
                sortedDependencies.add("_" + dependency.getId() + "_" + dependency.getRelease());
            }
            for (String dependency : sortedDependencies) {
                stringBuilder.append(dependency);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * A positive id from the name-based (MD5) UUID of the key.
     */
    private static long getId(String key) {
        // The sign bit is cleared, so the id lies between 0 and Long.MAX_VALUE. The UUID version
        // bits sit in these 64 bits and are fixed, so fewer bits vary, and different keys can
        // collide.
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE;
    }
}

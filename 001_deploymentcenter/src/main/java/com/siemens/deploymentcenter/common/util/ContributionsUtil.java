package com.siemens.deploymentcenter.common.util;

import com.siemens.deploymentcenter.model.scanner.jaxb.Media;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Utility class for the location of the contributions of a media.
 */
public class ContributionsUtil {

    private ContributionsUtil() {
    }

    /**
     * Points the media at the contributions to use: those of the media with the same unique key in
     * the given map (a newer contributions kit), else its own media path.
     *
     * @param availableContributionsMap contributions media keyed by their unique media key
     * @param media                     the media to update
     * @throws IOException if the path cannot be resolved
     */
    public static void setMediaContributionsPath(Map<String, Media> availableContributionsMap, Media media)
            throws IOException {
        // The key leaves out the platform, so a contributions media matches on product,
        // application, version and dependencies alone.
        Media contributionsMedia = availableContributionsMap.get(UniqueIdGenerator.getMediaUniqueKey(media));
        String contributionsPath = contributionsMedia != null ? contributionsMedia.getMediaPath() : media.getMediaPath();
        // The canonical form resolves relative segments and symbolic links, so one location always
        // gives the same stored text.
        media.setContributionsPath(new File(contributionsPath).getCanonicalPath());
    }
}

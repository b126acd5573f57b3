/*
 * Orders version strings made of period-separated numbers, optionally followed by a colon and
 * further numbers. compare first pads the part before the colon with zero segments, so the colon
 * suffix of both versions lines up at the same position. It then compares segment by segment as
 * longs, and falls back to segment count and then to plain string order.
 */
package com.siemens.deploymentcenter.common.dependencymanager;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class is an implementation of Comparator interface used to compare software version numbers
 *
 */
@Deprecated
public class SoftwareVersionComparator implements Comparator<String> {

    /**
     * String Literal Zero
     */
    private static final String ZERO = "0";

    @Override
    public int compare(String version1, String version2) {

        // Only this path returns 0; the final tie-break relies on identical strings having left
        // here.
        if (version1.equals(version2)) {
            return 0;
        }
        final String originalVersion1 = version1;
        final String originalVersion2 = version2;

        String[] version1InitialSplit = getVersionSplitOnPeriodBeforeColon(version1);

        String[] version2InitialSplit = getVersionSplitOnPeriodBeforeColon(version2);

        int maxPeriodLength = ((version1InitialSplit.length > version2InitialSplit.length)
            ? version1InitialSplit.length : version2InitialSplit.length);

        // Padding applies only to a version that has a colon, e.g. "1.2:5" against "1.2.3:4"
        // becomes "1.2.0:5" and compares lower at the third segment (0 < 3); "1.2" without a colon
        // stays unpadded.
        if (version1InitialSplit.length < maxPeriodLength && version1.contains(":")) {
            version1 = preProcessColonMismatchInVersion(version1, version1InitialSplit,
                maxPeriodLength);

        }

        if (version2InitialSplit.length < maxPeriodLength && version2.contains(":")) {
            version2 = preProcessColonMismatchInVersion(version2, version2InitialSplit,
                maxPeriodLength);

        }

        // After padding, the colon is just another separator, so "1.2.0:5" splits into 1, 2, 0, 5.
        String[] version1Split = version1.replace(":", ".").split("\\.");
        String[] version2Split = version2.replace(":", ".").split("\\.");
        int loopIndex = (version1Split.length < version2Split.length) ? version1Split.length
            : version2Split.length;
        long value1;
        long value2 = -1;
        for (int count = 0; count < loopIndex; count++) {
            try {
                // Any non-numeric or empty segment raises NumberFormatException, rethrown below as
                // IllegalArgumentException.
                value1 = Long.parseLong(version1Split[count]);
                value2 = Long.parseLong(version2Split[count]);

                if (value1 > value2) {
                    return 1;
                } else if (value1 < value2) {
                    return -1;
                }
            } catch (NumberFormatException e) {
                String message = "Invalid Application Version Number - " + e.getLocalizedMessage();
                throw new IllegalArgumentException(message, e);
            }
        }

        // If all shared segments are equal, the version with more segments is greater. Equal
        // lengths are ordered by the original strings, not 0.
        if (version1Split.length != version2Split.length) {
            return (version1Split.length > version2Split.length) ? 1 : -1;
        }
        // Numerically equal versions of equal length, such as "1.0" and "1.00", are ordered by
        // String.compareTo, giving -1 here.
        return (originalVersion1.compareTo(originalVersion2) > 0) ? 1 : -1;
    }

    private String[] getVersionSplitOnPeriodBeforeColon(String version) {

        return (version.contains(":") ? version.substring(0, version.indexOf(":"))
            : version).split("\\.");

    }

    private String preProcessColonMismatchInVersion(String version, String[] splitVersion,
        int maxPeriodLength) {


        // Keeps the colon and everything after it for reattaching once the prefix is padded.
        String colonString = version.substring(version.indexOf(":"));

        List<String> updatedVersion = new LinkedList<String>();

        updatedVersion.addAll(Arrays.asList(splitVersion));

        StringBuilder updatedVersionStringBuilder = new StringBuilder();

        for (int i = splitVersion.length; i < maxPeriodLength; i++) {
            updatedVersion.add(ZERO);
        }

        for (String versionPart : updatedVersion) {

            updatedVersionStringBuilder.append(versionPart).append(".");
        }

        // Removes the trailing period left by the loop before the colon suffix is appended.
        return updatedVersionStringBuilder.substring(0, updatedVersionStringBuilder.lastIndexOf("."))
            + colonString;
    }
}

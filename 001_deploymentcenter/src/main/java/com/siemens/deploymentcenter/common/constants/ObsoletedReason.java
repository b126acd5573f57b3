/*
 * Pairs each obsoleted reason with its exact text and turns that text back into a constant by
 * case-sensitive comparison against every entry. isUpdateOrUpgrade parses the text first, so
 * unknown text throws rather than giving false.
 */
package com.siemens.deploymentcenter.common.constants;

public enum ObsoletedReason {

    BUILD_TO_BUILD_UPDATE("B2B-UPDATE"), INVALID_UPDATE("INVALID_UPDATE"), SAME_VERSION_UPDATE("SameVersionUpdate"),
    UPDATE("Update"), UPGRADE("Upgrade");

    private String obsoletedReason;

    ObsoletedReason(String obsoletedReason) {
        this.obsoletedReason = obsoletedReason;
    }

    public String getObsoletedReason() {
        return obsoletedReason;
    }

    public static ObsoletedReason getObsoletedReason(String reason) {

        for (ObsoletedReason value : ObsoletedReason.values()) {
            if (value.getObsoletedReason().equals(reason)) {
                return value;
            }
        }
        throw new IllegalArgumentException(reason + " is not a valid obsoleted reason");
    }

    /**
     * "Update" and "Upgrade" give true and "B2B-UPDATE" gives false, while "update" or null throws
     * IllegalArgumentException from getObsoletedReason.
     */
    public static boolean isUpdateOrUpgrade(String obsoleteReasonAsString) {
        ObsoletedReason obsoletedReason = ObsoletedReason.getObsoletedReason(obsoleteReasonAsString);
        return isUpdate(obsoletedReason) || isUpgrade(obsoletedReason);
    }

    public static boolean isUpdate(ObsoletedReason obsoleteReason) {
        return UPDATE == obsoleteReason;
    }

    public static boolean isUpgrade(ObsoletedReason obsoleteReason) {
        return UPGRADE == obsoleteReason;
    }
}

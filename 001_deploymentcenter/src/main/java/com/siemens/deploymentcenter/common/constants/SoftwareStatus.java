/*
 * Pairs each software status with its display text. getStatus(String) reverses this by exact,
 * case-sensitive comparison against every constant and throws IllegalArgumentException when none
 * matches.
 */
package com.siemens.deploymentcenter.common.constants;

public enum SoftwareStatus {

    ACTIVE("Active"), DELETE_IN_PROGRESS("Delete in Progress"), GENERATION_IN_PROGRESS("Generation in Progress"),
    REPORT_NOT_GENERATED("Not Generated"), FAILED_TO_DELETE("Failed to Delete"), FAILED_TO_GENERATE("Failed to Generate"),
    DELETE("Deleted"), DOWNLOADREPORT("Download Report");
    
	
	private String status;

    SoftwareStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The text differs from the constant name: DELETE maps to "Deleted", so getStatus("DELETE")
     * throws.
     */
    public static SoftwareStatus getStatus(String softwareStatus) {

        for (SoftwareStatus value : SoftwareStatus.values()) {
            if (value.getStatus().equals(softwareStatus)) {
                return value;
            }
        }
        throw new IllegalArgumentException(softwareStatus + " is not a valid Software Status");
    }
    
}

package com.siemens.deploymentcenter.common.constants;

/**
 * List of various types of component deployment status values
 *
 */
public enum DeploymentStatus {
	
	/**
	 * Not Installed status
	 */
	NOT_INSTALLED("Not Installed"), 
	
	/**
	 * Pending Install status
	 */
	PENDING_INSTALL("Pending Install"), 
	
	/**
	 * Install in Progress status
	 */
	INSTALL_IN_PROGRESS("Install In Progress"), 
	
	/**
	 * Installed status
	 */
	INSTALLED("Installed"), 
	
	/**
	 * Failed to Install status
	 */
	FAILED_TO_INSTALL("Failed to Install"), 
	
	/**
	 * Pending Update status
	 */
	PENDING_UPDATE("Pending Update"), 
	
	/**
	 * Update In progress status
	 */
	UPDATE_IN_PROGRESS("Update In Progress"), 
	
	/**
	 * Updated Status
	 */
	UPDATED("Updated"), 
	
	/**
	 * Failed to Update status
	 */
	FAILED_TO_UPDATE("Failed to Update"), 
	
	/**
	 * Mass Client status
	 */
	MASS_CLIENT_STATUS("Mass Client Status"), 
	
	/**
	 * Mass Client Installed status
	 */
	MASS_CLIENT_INSTALLED("Mass Client Installed"), 
	
	/**
	 * Mass Client Updated status 
	 */
	MASS_CLIENT_UPDATED("Mass Client Updated"),
	
	/**
	 * Mass Client pending Install status
	 */
	MASS_CLIENT_PENDING_INSTALL("Mass Client Pending Install"),
	
	/**
	 * Mass Client pending Update status
	 */
	MASS_CLIENT_PENDING_UPDATE("Mass Client Pending Update"),
	
	/**
	 * Pending Uninstall status
	 */
	PENDING_UNINSTALL("Pending Uninstall"),
	
	/**
	 * Uninstall In Progress status
	 */
	UNINSTALL_IN_PROGRESS("Uninstall In Progress"), 
	
	/**
	 * Uninstalled status
	 */
	UNINSTALLED("Uninstalled"), 
	
	/**
	 * Failed to Uninstall status
	 */
	FAILED_TO_UNINSTALL("Failed to Uninstall");
	
	
	private String status = null;

	/**
	 * @return status of the component
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return display value for the deployment status
	 */
	public String getDisplayValue() {
		// For example, INSTALLED gives "(Installed)".
		StringBuffer sb = new StringBuffer();
		sb.append("(").append(status).append(")");
		return sb.toString();
	}
	
	DeploymentStatus(String status) {
		this.status = status;
	}

    /**
	 * Check for equality between DeploymentStatus
     * @param deploymentStatus 
     * @return match status of the deployment status
     */
	public boolean equals(String deploymentStatus) {
		// This overloads, and does not override, Object.equals, so it only runs when the argument
		// is statically a String; the comparison is case-sensitive.
		return status.equals(deploymentStatus);
	}
	
	/**
	 * Get deployment status value
	 * @param deploymentStatus 
	 * @return Deployment Status
	 */
	public static DeploymentStatus getStatus(String deploymentStatus) {
		// Matching is case-sensitive on the display text, such as "Failed to Install"; any unknown
		// or null value throws.
		for (DeploymentStatus value : DeploymentStatus.values()) {
			if (value.getStatus().equals(deploymentStatus)) {
				return value;
			}
		}
		throw new IllegalArgumentException(deploymentStatus + " is not a valid Deployment Status");
	}
	
	/**
	 * @param deploymentStatus
	 * @return true if the component is a candidate for update
	 */
	public static boolean isUpdateCandidate(DeploymentStatus deploymentStatus) {
		// These helper checks use the enum's own equals, so a null argument returns false instead
		// of throwing.
		return PENDING_UPDATE.equals(deploymentStatus) ||
				FAILED_TO_UPDATE.equals(deploymentStatus) ||
				UPDATE_IN_PROGRESS.equals(deploymentStatus) ||
				MASS_CLIENT_PENDING_UPDATE.equals(deploymentStatus);
	}

	/**
	 * @param deploymentStatus
	 * @return true if component is a candidate for Install
	 */
	public static boolean isInstallCandidate(DeploymentStatus deploymentStatus) {
		// An in-progress or failed install still counts as installable, so it can be retried.
		return NOT_INSTALLED.equals(deploymentStatus) ||
				PENDING_INSTALL.equals(deploymentStatus) ||
				MASS_CLIENT_PENDING_INSTALL.equals(deploymentStatus)||
				FAILED_TO_INSTALL.equals(deploymentStatus) ||
				INSTALL_IN_PROGRESS.equals(deploymentStatus);
	}
	
	/**
	 * @param deploymentStatus
	 * @return true if the component is a candidate for UnInstall
	 */
	public static boolean isUnInstallCandidate(DeploymentStatus deploymentStatus) {
		return PENDING_UNINSTALL.equals(deploymentStatus) ||
				FAILED_TO_UNINSTALL.equals(deploymentStatus) ||
				UNINSTALL_IN_PROGRESS.equals(deploymentStatus);
	}
	
	/**
	 * @param deploymentStatus
	 * @return true if component is a candidate for Deployment
	 */
	public static boolean isDeploymentCandidate(DeploymentStatus deploymentStatus) {
		// A component counts as deployable when it is in any pending, in-progress or failed state
		// of install, update or uninstall.
		return isInstallCandidate(deploymentStatus) ||
				isUpdateCandidate(deploymentStatus) ||
				isUnInstallCandidate(deploymentStatus);
	}
	
	/**
	 * @param deploymentStatus
	 * @return true if the component is in-progress
	 */
	public static boolean isInProgress(DeploymentStatus deploymentStatus) {
		// Uninstall in progress is not included here.
		return INSTALL_IN_PROGRESS.equals(deploymentStatus) ||
				UPDATE_IN_PROGRESS.equals(deploymentStatus);
	}
	
	/**
	 * @param deploymentStatus
	 * @return true if the component is in pending state
	 */
	public static boolean isPending(DeploymentStatus deploymentStatus) {
		// Pending uninstall is not included here, although mass client pending states are.
		return PENDING_INSTALL.equals(deploymentStatus) ||
				PENDING_UPDATE.equals(deploymentStatus) ||
				MASS_CLIENT_PENDING_INSTALL.equals(deploymentStatus)||
				MASS_CLIENT_PENDING_UPDATE.equals(deploymentStatus);
	}
	
	/**
	 * @param deploymentStatus
	 * @return true if the component is in completed state
	 */
	public static boolean isCompleted(DeploymentStatus deploymentStatus) {
		return INSTALLED.equals(deploymentStatus) ||
			UPDATED.equals(deploymentStatus) ||
			MASS_CLIENT_INSTALLED.equals(deploymentStatus) ||
			MASS_CLIENT_UPDATED.equals(deploymentStatus);
	}
	
	/**
	 * @param deploymentStatus
	 * @return true if the mass client install or update is completed
	 */
	public static boolean isMassClientCompleted(DeploymentStatus deploymentStatus) {
		return MASS_CLIENT_INSTALLED.equals(deploymentStatus) ||
				MASS_CLIENT_UPDATED.equals(deploymentStatus);
	}
	
	/**
	 * @param deploymentStatus
	 * @return true if the component is in failed state
	 */
	public static boolean isFailed(DeploymentStatus deploymentStatus) {
		return FAILED_TO_INSTALL.equals(deploymentStatus) ||
				FAILED_TO_UPDATE.equals(deploymentStatus) ||
				FAILED_TO_UNINSTALL.equals(deploymentStatus);
	}
	
	/**
	 * @param deploymentStatus
	 * @return true if the component is a mass client instance
	 */
	public static boolean isMassClientStatus(DeploymentStatus deploymentStatus) {
		// This matches on the text "Mass Client" in the status value and throws
		// NullPointerException for null input. It also returns true for MASS_CLIENT_STATUS itself.
		return deploymentStatus.getStatus().contains("Mass Client");
	}
	
	/**
	 * @param currentDeploymentStatus current deployment status
	 * @return Pending Install if the component is a installable candidate,
	 *         Pending update if the component is a updatable candidate and
	 *         Pending Uninstall if the component is an uninstallable candidate
	 */
	public static String getPendingDeploymentStatus(DeploymentStatus currentDeploymentStatus) {
		// The order of checks matters because the candidate sets do not overlap: install comes
		// first, then update, then uninstall. Completed states such as INSTALLED, and null input,
		// fall through to the current status or throw respectively.
		String pendingDeploymentStatus = currentDeploymentStatus.getStatus();
		if(isInstallCandidate(currentDeploymentStatus)) {
			pendingDeploymentStatus = PENDING_INSTALL.getStatus();
		} else if(isUpdateCandidate(currentDeploymentStatus)) {
			pendingDeploymentStatus = PENDING_UPDATE.getStatus();
		} else if(isUnInstallCandidate(currentDeploymentStatus)) {
			pendingDeploymentStatus = PENDING_UNINSTALL.getStatus();
		}
		return pendingDeploymentStatus;
	}
	
	/**
	 * @param currentDeploymentStatus current deployment status
	 * @return Pending Update if the component is in completed state,
	 *         otherwise the status given by getPendingDeploymentStatus
	 */
	public static String getPendingDeploymentStatusIncludeCompleted( DeploymentStatus currentDeploymentStatus ) {
		String pendingDeploymentStatus = currentDeploymentStatus.getStatus();
		// A component that is already installed or updated is sent for update again rather than
		// keeping its completed status.
		if(isCompleted(currentDeploymentStatus)) {
			pendingDeploymentStatus = PENDING_UPDATE.getStatus();
		} else {
			pendingDeploymentStatus = getPendingDeploymentStatus(currentDeploymentStatus);
		}
		return pendingDeploymentStatus;
	}

	/**
	 * @param currentDeploymentStatus
	 * @return InstallInProgress if the component is a installable candidate,
	 *         UpdateInProgress if the component is a updatable candidate and
	 *         UninstallInProgress if the component is an uninstallable candidate
	 */
	public static String getInProgressDeploymentStatus(DeploymentStatus currentDeploymentStatus) {
		// Any state that is still a candidate maps to in progress; for example, FAILED_TO_UPDATE
		// becomes "Update In Progress".
		String inProgressDeploymentStatus = currentDeploymentStatus.getStatus();
		if(isInstallCandidate(currentDeploymentStatus)) {
			inProgressDeploymentStatus = INSTALL_IN_PROGRESS.getStatus();
		} else if(isUpdateCandidate(currentDeploymentStatus)) {
			inProgressDeploymentStatus = UPDATE_IN_PROGRESS.getStatus();
		} else if(isUnInstallCandidate(currentDeploymentStatus)) {
			inProgressDeploymentStatus = UNINSTALL_IN_PROGRESS.getStatus();
		}
		return inProgressDeploymentStatus;
	}
	
	
	/**
	 * @param currentDeploymentStatus
	 * @return Installed if the component is in InstallInProgress state,
	 * Updated if the component is in UpdateInProgress state,
	 * Uninstalled if the component is in UninstallInProgress state else the current status of the component.
	 */
	public static String getSuccessfulDeploymentStatus(DeploymentStatus currentDeploymentStatus) {
		// Only the three in-progress states change; every other state, including pending ones,
		// returns its own status text.
		String successfulDeploymentStatus = currentDeploymentStatus.getStatus();
		if(INSTALL_IN_PROGRESS.equals(currentDeploymentStatus)) {
			successfulDeploymentStatus = INSTALLED.getStatus();
		} else if(UPDATE_IN_PROGRESS.equals(currentDeploymentStatus)) {
			successfulDeploymentStatus = UPDATED.getStatus();
		} else if(UNINSTALL_IN_PROGRESS.equals(currentDeploymentStatus)) {
			successfulDeploymentStatus = UNINSTALLED.getStatus();
		}
		return successfulDeploymentStatus;
	}
	
	
	/**
	 * @param currentDeploymentStatus
	 * @return FailedToInstall if the component is in InstallInProgress state,
	 *         FailedToUpdate if it is in UpdateInProgress state,
	 *         FailedToUninstall if it is in UninstallInProgress state else the current state of the component.
	 */
	public static String getFailedDeploymentStatus(DeploymentStatus currentDeploymentStatus) {
		// Only the three in-progress states change; every other state, including pending ones,
		// returns its own status text.
		String targetDeploymentStatus = currentDeploymentStatus.getStatus();
		if(INSTALL_IN_PROGRESS.equals(currentDeploymentStatus)) {
			targetDeploymentStatus = FAILED_TO_INSTALL.getStatus();
		} else if(UPDATE_IN_PROGRESS.equals(currentDeploymentStatus)) {
			targetDeploymentStatus = FAILED_TO_UPDATE.getStatus();
		} else if(UNINSTALL_IN_PROGRESS.equals(currentDeploymentStatus)) {
			targetDeploymentStatus = FAILED_TO_UNINSTALL.getStatus();
		}
		return targetDeploymentStatus;
	}
}

/*
 * Merges the deployment types found in an environment's components into one environment type. Each
 * constant's getDeploymentType folds one component's type string into the current type: STANDARD
 * plus CONTAINER gives HYBRID, and NULL adopts the first recognized type. getDCEnvDeploymentType
 * turns a stored string back into a constant, and isComponentToBeProcessed uses the result to
 * filter components.
 */
package com.siemens.deploymentcenter.common.constants;

/**
 * List of deployment types supported
 *
 */
public enum DCDeploymentTypes {

	STANDARD("STANDARD") {
		@Override
		public DCDeploymentTypes getDeploymentType(String componentDeploymentType) {
			// The constant is the receiver of equalsIgnoreCase, so a null component type compares
			// false and the type stays STANDARD.
			if (DEPLOYMENT_TYPE_CONTAINER.equalsIgnoreCase(componentDeploymentType)) {
				return HYBRID;
			}
			return STANDARD;
		}

	},

	CONTAINER("CONTAINER") {
		@Override
		public DCDeploymentTypes getDeploymentType(String componentDeploymentType) {
			if (DEPLOYMENT_TYPE_STANDARD.equalsIgnoreCase(componentDeploymentType)) {
				return HYBRID;
			}
			return CONTAINER;
		}

	},

	HYBRID("HYBRID") {
		@Override
		public DCDeploymentTypes getDeploymentType(String componentDeploymentType) {
			return HYBRID;
		}

	},

	NULL(null) {
		@Override
		public DCDeploymentTypes getDeploymentType(String componentDeploymentType) {
			if (DEPLOYMENT_TYPE_STANDARD.equalsIgnoreCase(componentDeploymentType)) {
				return STANDARD;
			} else if (DEPLOYMENT_TYPE_CONTAINER.equalsIgnoreCase(componentDeploymentType)) {
				return CONTAINER;
			}

			// Unrecognized or null input keeps the type NULL, so a later recognized component can
			// still set it.
			return NULL;
		}

	};

	private static final String DEPLOYMENT_TYPE_STANDARD = "STANDARD";
	private static final String DEPLOYMENT_TYPE_CONTAINER = "CONTAINER";

	private String deploymentType = null;

	DCDeploymentTypes(String deploymentType) {
		this.deploymentType = deploymentType;
		
	}
	
	public static DCDeploymentTypes getDCEnvDeploymentType(String deploymentType) {
		for (DCDeploymentTypes currentDeploymentType : DCDeploymentTypes.values()) {
			// The null check skips NULL, so an unmatched or null input falls through to NULL; for
			// example "container" gives CONTAINER.
			if (currentDeploymentType.deploymentType != null
					&& currentDeploymentType.deploymentType.equalsIgnoreCase(deploymentType)) {
				return currentDeploymentType;
			}
		}
		return NULL;
	}

	public boolean isComponentToBeProcessed(String componentSupportedDeploymentType) {
		// A component passes when the environment type is NULL, the component's type is null, the
		// environment is HYBRID, or the two match ignoring case; a STANDARD environment with a
		// "CONTAINER" component gets false.
		if (this.getDeploymentTypeValue() == null || this.getDeploymentTypeValue().equalsIgnoreCase(componentSupportedDeploymentType)
				|| componentSupportedDeploymentType == null || HYBRID.getDeploymentTypeValue().equalsIgnoreCase(this.getDeploymentTypeValue())) {
			return true;
		}
		return false;
	}

	public abstract DCDeploymentTypes getDeploymentType(String componentDeploymentType);

	public String getDeploymentTypeValue() {
		return deploymentType;
	}

}

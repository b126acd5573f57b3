/*
 * Merges component architecture strings (".NET", "J2EE") into one environment architecture type.
 * getNewArchType folds one candidate's type into the current type: ".NET" plus "J2EE" becomes
 * HYBRID, and NULL takes the first recognized value. getDCEnvArchType maps stored strings back to
 * constants, and isComponentToBeProcessed filters components against the result.
 */
package com.siemens.deploymentcenter.common.constants;

public enum DCEnvArchTypes {

	DOTNET(".NET") {
		@Override
		public DCEnvArchTypes getNewArchType(String candidateComponentArchType) {
			if (ARCH_TYPE_J2EE.equalsIgnoreCase(candidateComponentArchType)) {
				return HYBRID;
			}
			return DOTNET;
		}

	},

	J2EE("J2EE") {
		@Override
		public DCEnvArchTypes getNewArchType(String candidateComponentArchType) {
			if (ARCH_TYPE_DOTNET.equalsIgnoreCase(candidateComponentArchType)) {
				return HYBRID;
			}
			return J2EE;
		}

	},
	
	HYBRID("HYBRID") {
		@Override
		public DCEnvArchTypes getNewArchType(String candidateComponentArchType) {
			return HYBRID;
		}

	},

	NULL(null) {
		@Override
		public DCEnvArchTypes getNewArchType(String candidateComponentArchType) {
			// Case-insensitive against the constant, so "j2ee" gives J2EE, and a null candidate
			// leaves NULL unchanged.
			if (ARCH_TYPE_J2EE.equalsIgnoreCase(candidateComponentArchType)) {
				return J2EE;
			} else if (ARCH_TYPE_DOTNET.equalsIgnoreCase(candidateComponentArchType)) {
				return DOTNET;
			}

			return NULL;
		}

	};

	private static final String ARCH_TYPE_DOTNET = ".NET";
	private static final String ARCH_TYPE_J2EE = "J2EE";

	private String archType = null;

	DCEnvArchTypes(String archType) {
		this.archType = archType;
	}

	/**
	 * Get DC Env Architecture Type.
	 * 
	 * @param archType
	 * @return matching Architecture Type, or NULL if none matches
	 */
	public static DCEnvArchTypes getDCEnvArchType(String archType) {
		for (DCEnvArchTypes currentArchType : DCEnvArchTypes.values()) {
			// NULL is skipped because its value is null, so null or unknown input ends at the NULL
			// return below.
			if (currentArchType.archType != null
					&& currentArchType.archType.equalsIgnoreCase(archType)) {
				return currentArchType;
			}
		}
		return NULL;
	}

	public boolean isComponentToBeProcessed(String componentSupportedArchType) {
		// A component is kept if the environment type is unset, the component's type is null, the
		// environment is HYBRID, or the types match ignoring case; J2EE with ".NET" gives false.
		if (this.getArchTypeValue() == null || this.getArchTypeValue().equalsIgnoreCase(componentSupportedArchType)
				|| componentSupportedArchType == null || HYBRID.getArchTypeValue().equalsIgnoreCase(this.getArchTypeValue())) {
			return true;
		}
		return false;
	}

	public abstract DCEnvArchTypes getNewArchType(String candidateComponentArchType);

	public String getArchTypeValue() {
		return archType;
	}

}

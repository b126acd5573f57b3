package com.siemens.deploymentcenter.model.common;

/**
 * Locale of the deployment center's texts, stored by constant name in DeploymentCenterLocale.
 */
public enum DCLocale {

    /**
     * Stored values hold the constant name, so renaming a constant breaks them. Changing the code
     * string does not.
     */
    EN_US("en_US");

    private String dcLocale;

    DCLocale(String dcLocale) {
        this.dcLocale = dcLocale;
    }

    /**
     * The locale code, for example "en_US".
     */
    public String getDCLocale() {
        return dcLocale;
    }
}

/*
 * Pairs a version string with a Software bean; the dependency resolver stores these as map values,
 * leaving the bean null for entries made from child releases.
 */
package com.siemens.deploymentcenter.common.dependencymanager;

import com.siemens.deploymentcenter.model.hibernate.Software;

public class ParentSoftware {

    /**
     * For parent entries this is the first version key recorded; for child entries it is the
     * highest child version seen.
     */
    private String version;
    private Software addedSoftware;

    public ParentSoftware(String version, Software software) {
        this.setVersion(version);
        this.setAddedSoftware(software);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Software getAddedSoftware() {
        return addedSoftware;
    }

    public void setAddedSoftware(Software addedSoftware) {
        this.addedSoftware = addedSoftware;
    }

    @Override
    public String toString() {
        return "ParentSoftware [version=" + version + ", addedSoftware=" + addedSoftware + "]";
    }


}

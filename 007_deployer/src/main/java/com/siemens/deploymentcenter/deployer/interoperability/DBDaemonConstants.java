/*
 * Associates each constant with a fixed service GUID string, which getServiceGuid() returns; the
 * enum holds no other state. Lookups by name through valueOf need the exact spelling, for example
 * dbdTessMgrservice with a lowercase s.
 */
package com.siemens.deploymentcenter.deployer.interoperability;

/**
 * Mapping of FND0Services to the service guids required for interoperability.
 */
public enum DBDaemonConstants {
    dbdActionMgrService("49DB4E82CF098BE332C83AB78122E5B8"),
    dbdSubscrpMgrService("50DB3E81CB098FE302D83EF78162E5D8"),
    dbdTaskMntrService("15CB3E81DB098FE311D83EE78162E58D"),
    dbdTessMgrservice("51AB3E11DB083FE3D1283FE78662E58D"),
    dbdMetadataService("9J67FMJW457OPP92THWSEO2RP38DSKS6"),
    dbd4gdChgDetService("21H8H9VW9KUVUT4TUE4JPN449N9WFFT2");

    private String dbdServiceGuid;

    DBDaemonConstants(String dbdServiceGuid) {
        this.dbdServiceGuid = dbdServiceGuid;
    }

    public String getServiceGuid() {
        return dbdServiceGuid;
    }
}

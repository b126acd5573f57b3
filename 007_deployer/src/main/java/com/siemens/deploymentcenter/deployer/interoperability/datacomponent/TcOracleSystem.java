/*
 * Fills a component's properties from data-component settings when the database server option
 * names ORACLE_DB, and blanks them otherwise. populateAttributes decides once, before looping,
 * whether that option matches. It then walks every property of the component. With a match it
 * overwrites only the tablespace list and the tablespace path, leaving other properties as they
 * were; without one it sets every property to an empty string. getTableSpaces builds the
 * tablespace list from the database user.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

/**
 * This class populates data component attributes for Oracle system.
 */
public class TcOracleSystem extends DataComponent {

    private static final String TEM_TABLESPACE_PATH = "tablespacePath";
    private static final String DC_DB_PATH_PROPERTY = "fnd0_dbPath";
    private static final String TABLESPACES = "tablespaces";
    private static final String ORACLE_DB_USER = "fnd0_oracleDBUser";
    private static final String ORACLE_DB = "Oracle";
    private static final String DB_OPTION = "fnd0_databaseServerOptions";
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
            .getLogger(TcOracleSystem.class.getName());

    @Override
    public void populateAttributes(final Map<String, String> dcProperties,
            final Map<String, String> dcRefProperties, final Component component) {
        String methodName = "populateAttributes()";
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);

        // Compared without case, so an option of "oracle" counts as configured; an absent option
        // leaves the flag false.
        final boolean isOracleDBConfigured = (dcRefProperties.containsKey(DB_OPTION)
                && ORACLE_DB.equalsIgnoreCase(dcRefProperties.get(DB_OPTION)));
        for (final Property property : component.getProperty()) {
            if (isOracleDBConfigured) {
                // The list is written only when a user key exists; otherwise the property keeps
                // its prior value.
                if (TABLESPACES.equalsIgnoreCase(property.getName()) && dcRefProperties.containsKey(ORACLE_DB_USER)) {
                    property.setValue(getTableSpaces(dcRefProperties.get(ORACLE_DB_USER)));
                }

                // The path is copied only when its source value is non-null, so a missing path
                // leaves the property unchanged.
                if (TEM_TABLESPACE_PATH.equalsIgnoreCase(property.getName())
                        && dcRefProperties.get(DC_DB_PATH_PROPERTY) != null) {
                    property.setValue(dcRefProperties.get(DC_DB_PATH_PROPERTY));
                }
            }
            if (!isOracleDBConfigured) {
                property.setValue("");
            }
        }
        LOGGER.exit(methodName, component);
    }

    /**
     * Joins five user-prefixed entries with semicolons; for user "tc" the result is
     * "tc_IDATA:90;tc_ILOG:5;tc_INDX:5;tc_TEMP:5;tc_MMV:5".
     */
    private String getTableSpaces(final String dbUser) {
        return String.join(";", String.join("_", dbUser, "IDATA:90"), String.join("_", dbUser, "ILOG:5"),
                String.join("_", dbUser, "INDX:5"),
                String.join("_", dbUser, "TEMP:5"),
                String.join("_", dbUser, "MMV:5"));
    }
}

/*
 * Copies the database path and the administration database name into a component when the database
 * server option names POSTGRES_DB, and otherwise blanks every property. populateAttributes
 * computes that flag once, then loops over the properties. A configured component has only its
 * path and dbAdminDbName properties overwritten, each only when its source key holds a non-null
 * value, and keeps all other values. An unconfigured one gets an empty string for every property.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

/**
 * This class populates data component attributes for PostgreSQL system.
 */
public class TcPostgresSystem extends DataComponent {

    private static final String TEM_PATH = "path";
    private static final String DC_DB_PATH_PROPERTY = "fnd0_dbPath";
    private static final String POSTGRES_DB = "PostgreSQL";
    private static final String TEM_DB_ADMIN_NAME = "dbAdminDbName";
    private static final String DC_DB_ADMIN_NAME = "fnd0_PGSQLSystemDBName";
    private static final String DB_OPTION = "fnd0_databaseServerOptions";
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
            .getLogger(TcPostgresSystem.class.getName());

    @Override
    public void populateAttributes(final Map<String, String> dcProperties,
            final Map<String, String> dcRefProperties, final Component component) {
        String methodName = "populateAttributes()";
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);

        // Compared without case, so "postgresql" also matches; a missing option leaves the flag
        // false.
        final boolean isPostgresDBConfigured = (dcRefProperties.containsKey(DB_OPTION)
                && POSTGRES_DB.equalsIgnoreCase(dcRefProperties.get(DB_OPTION)));
        for (final Property property : component.getProperty()) {
            if (isPostgresDBConfigured) {
                // Property names match ignoring case, so a property named "Path" is filled too.
                if (TEM_PATH.equalsIgnoreCase(property.getName()) && dcRefProperties.get(DC_DB_PATH_PROPERTY) != null) {
                    property.setValue(dcRefProperties.get(DC_DB_PATH_PROPERTY));
                }
                if (TEM_DB_ADMIN_NAME.equalsIgnoreCase(property.getName())
                        && dcRefProperties.get(DC_DB_ADMIN_NAME) != null) {
                    property.setValue(dcRefProperties.get(DC_DB_ADMIN_NAME));
                }
            }
            if (!isPostgresDBConfigured) {
                property.setValue("");
            }
        }
        LOGGER.exit(methodName, component);
    }
}

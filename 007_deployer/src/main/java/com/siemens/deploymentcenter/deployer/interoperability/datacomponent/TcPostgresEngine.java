/*
 * Sets a component's user-creation flags and character-encoding flag, and blanks all its
 * properties when the database server option is not POSTGRES_DB. For each property,
 * populateAttributes first writes "true" or "false" to properties named create or createUser when
 * a user-creation choice is present. It then either clears the property or, for uTF8Enabled,
 * derives the flag from the encoding type. Because clearing comes after the flag is written, a
 * component without the matching option ends with every property empty.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

/**
 * This class populates data component attributes for PostgreSQL engine.
 */
public class TcPostgresEngine extends DataComponent {

    public static final String CREATE_USER = "createUser";
    public static final String CREATE = "create";
    public static final String DATABASE_NAME = "databaseName";
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
            .getLogger(TcPostgresEngine.class.getName());
    public static final String FND0_CREATEUSER_CHOICE = "fnd0_createUserChoice";
    public static final String POSTGRES_DB = "PostgreSQL";
    public static final String DB_OPTION = "fnd0_databaseServerOptions";
    private static final String UTF_8 = "UTF8";
    private static final String FND0_CHARACTER_ENCODING_TYPE = "fnd0_characterEncodingType";
    private static final String UTF_8_ENABLED = "uTF8Enabled";

    @Override
    public void populateAttributes(final Map<String, String> dcProperties,
            final Map<String, String> dcRefProperties, final Component component) {
        String methodName = "populateAttributes()";
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);

        // Matched without case; a missing option counts as not configured.
        final boolean isPostgresDBConfigured = (dcRefProperties.containsKey(DB_OPTION)
                && POSTGRES_DB.equalsIgnoreCase(dcRefProperties.get(DB_OPTION)));
        for (final Property property : component.getProperty()) {
            if (dcRefProperties.containsKey(FND0_CREATEUSER_CHOICE)) {
                if (CREATE.equalsIgnoreCase(property.getName())) {
                    setPropertyValue(dcRefProperties, property);
                } else if (CREATE_USER.equalsIgnoreCase(property.getName())) {
                    setPropertyValue(dcRefProperties, property);
                }
            }

            if (!isPostgresDBConfigured) {
                property.setValue("");
            } else {
                // Both the property name and the encoding value are compared with case: an
                // encoding of "UTF8" gives "true", while "utf8" or "UTF-8" gives "false"; an
                // absent encoding key leaves the property unchanged.
                if (UTF_8_ENABLED.equals(property.getName()) && dcProperties.containsKey(FND0_CHARACTER_ENCODING_TYPE)) {
                    property.setValue(UTF_8.equals(dcProperties.get(FND0_CHARACTER_ENCODING_TYPE)) ? Boolean.TRUE
                            .toString() : Boolean.FALSE.toString());
                }
            }
        }
        LOGGER.exit(methodName, component);
    }

    /**
     * Writes "true" only when the choice equals CREATE_USER ignoring case, so any other choice,
     * including a null one, gives "false".
     */
    private void setPropertyValue(final Map<String, String> dcRefProperties, final Property property) {
        if (CREATE_USER.equalsIgnoreCase(dcRefProperties.get(FND0_CREATEUSER_CHOICE))) {
            property.setValue(Boolean.TRUE.toString());
        } else {
            property.setValue(Boolean.FALSE.toString());
        }
    }
}

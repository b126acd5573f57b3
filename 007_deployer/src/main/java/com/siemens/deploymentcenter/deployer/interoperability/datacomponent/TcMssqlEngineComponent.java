/*
 * Fills an MSSQL engine component. When fnd0_databaseServerOptions in dcRefProperties is exactly
 * MSSQLServer, it sets the uTF8Enabled flag from the character encoding in dcProperties. When any
 * other database is configured, or none, every property of the component is set to the empty
 * string.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class TcMssqlEngineComponent extends DataComponent
{
    
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
            .getLogger(TcMssqlEngineComponent.class.getName());
    
    public static final String ORACLE_DB = "Oracle";
    private static final String MSSQL_DB = "MSSQLServer";
    public static final String DB_OPTION = "fnd0_databaseServerOptions";
    private static final String UTF_8 = "UTF8";
    private static final String FND0_CHARACTER_ENCODING_TYPE = "fnd0_characterEncodingType";
    private static final String UTF_8_ENABLED = "uTF8Enabled";
    
    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
            final Component component)
    {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);
        // The comparison here is case-sensitive, so "mssqlserver" counts as not configured and
        // clears the component.
        final boolean isMSSQLConfigured = dcRefProperties.containsKey(DB_OPTION)
                && MSSQL_DB.equals(dcRefProperties.get(DB_OPTION));
        
        for (final Property property : component.getProperty())
        {
            if (isMSSQLConfigured)
            {
                // The property name is also matched case-sensitively, unlike most matches in this
                // package; other properties are left unchanged when MSSQL is configured.
                if (UTF_8_ENABLED.equals(property.getName()) && dcProperties.containsKey(FND0_CHARACTER_ENCODING_TYPE))
                {
                    
                    // Only the exact encoding UTF8 gives "true"; "utf8" or "AL32UTF8" gives
                    // "false".
                    property.setValue(UTF_8.equals(dcProperties.get(FND0_CHARACTER_ENCODING_TYPE)) ? Boolean.TRUE
                            .toString() : Boolean.FALSE.toString());
                    
                }
            }
            else
            {
                // This clearing applies to every property, uTF8Enabled included, and replaces
                // whatever value the component already had.
                property.setValue("");
            }
        }
        LOGGER.exit(methodName, component);
    }
    
}

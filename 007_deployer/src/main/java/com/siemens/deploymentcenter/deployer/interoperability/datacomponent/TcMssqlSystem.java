/*
 * Fills an MSSQL system component from dcRefProperties. When the database option is MSSQLServer,
 * ignoring case, it copies the collation into dbCollation and fnd0_dbPath into path. Otherwise it
 * sets every property to the empty string. dcProperties is not read.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class TcMssqlSystem extends DataComponent
{
    
    private static final String PATH = "path";
    private static final String MSSQL_COLLATION_OPTIONS = "fnd0_MSSQLCollationOptions";
    private static final String DC_DB_PATH_PROPERTY = "fnd0_dbPath";
    private static final String DB_COLLATION = "dbCollation";
    private static final String MSSQL_DB = "MSSQLServer";
    private static final String DB_OPTION = "fnd0_databaseServerOptions";
    
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(TcMssqlSystem.class.getName());
    
    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
            final Component component)
    {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);
        // Matched ignoring case here, whereas the MSSQL engine component requires an exact match,
        // so "mssqlserver" configures this component but clears the engine one.
        final boolean isMSSQLDBConfigured = dcRefProperties.containsKey(DB_OPTION)
                && MSSQL_DB.equalsIgnoreCase(dcRefProperties.get(DB_OPTION));
        
        for (final Property property : component.getProperty())
        {
            if (isMSSQLDBConfigured)
            {
                // A missing key and a key mapped to null both leave the property unchanged;
                // dbCollation is matched case-sensitively and path ignoring case.
                if (DB_COLLATION.equals(property.getName()) && dcRefProperties.get(MSSQL_COLLATION_OPTIONS) != null)
                {
                    property.setValue(dcRefProperties.get(MSSQL_COLLATION_OPTIONS));
                }
                if (PATH.equalsIgnoreCase(property.getName()) && dcRefProperties.get(DC_DB_PATH_PROPERTY) != null)
                {
                    property.setValue(dcRefProperties.get(DC_DB_PATH_PROPERTY));
                    
                }
            }
            // Written as a second test rather than an else; the effect is the same, and when MSSQL
            // is not configured it blanks every property of the component.
            if (!isMSSQLDBConfigured)
            {
                property.setValue("");
            }
            
        }
        LOGGER.exit(methodName, component);
        
    }
    
}

/*
 * Fills an Oracle engine component using both maps. The user-creation choice in dcRefProperties
 * sets the create and createUser properties to "true" or "false". The uTF8Enabled flag follows the
 * character encoding in dcProperties. When fnd0_databaseServerOptions is not Oracle, ignoring
 * case, every property is set to the empty string. The blanking runs after the create handling for
 * each property, so it overrides the create values.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class TcOracleEngine extends DataComponent {

	public static final String CREATE_USER = "createUser";
	public static final String CREATE = "create";
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(TcOracleEngine.class.getName());
	public static final String FND0_CREATEUSER_CHOICE = "fnd0_createUserChoice";
	public static final String ORACLE_DB = "Oracle";
	public static final String DB_OPTION = "fnd0_databaseServerOptions";
	private static final String UTF_8 = "UTF8";
	private static final String FND0_CHARACTER_ENCODING_TYPE = "fnd0_characterEncodingType";
	private static final String UTF_8_ENABLED = "uTF8Enabled";

	@Override
	public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
			final Component component) {
		final String methodName = "populateAttributes()";
		LOGGER.entry(methodName, dcProperties, dcRefProperties, component);
		final boolean isOracleDBConfigured = dcRefProperties.containsKey(DB_OPTION)
				&& ORACLE_DB.equalsIgnoreCase(dcRefProperties.get(DB_OPTION));

		for (final Property property : component.getProperty()) {
			// Both the create and createUser properties receive the same flag, computed from the
			// choice value by setPropertyValue.
			if (dcRefProperties.containsKey(FND0_CREATEUSER_CHOICE)) {
				if (CREATE.equalsIgnoreCase(property.getName())) {
					setPropertyValue(dcRefProperties, property);
				} else if (CREATE_USER.equalsIgnoreCase(property.getName())) {
					setPropertyValue(dcRefProperties, property);
				}
			}
			// Because this runs after the block above, a create or createUser value just set is
			// replaced with "" when Oracle is not configured. Swapping the two blocks would keep
			// those flags instead.
			if (!isOracleDBConfigured) {
				property.setValue("");
			} else {
				if (UTF_8_ENABLED.equals(property.getName()) && dcProperties.containsKey(FND0_CHARACTER_ENCODING_TYPE)) {

					// Only the exact value UTF8 in fnd0_characterEncodingType gives "true"; the
					// property name is matched case-sensitively.
					property.setValue(UTF_8.equals(dcProperties.get(FND0_CHARACTER_ENCODING_TYPE)) ? Boolean.TRUE.toString()
							: Boolean.FALSE.toString());

				}
			}

		}
		LOGGER.exit(methodName, component);
	}

	/**
	 * A choice equal to createUser, ignoring case, gives "true"; any other value, including null,
	 * gives "false".
	 */
	private void setPropertyValue(final Map<String, String> dcRefProperties, final Property property) {
		if (CREATE_USER.equalsIgnoreCase(dcRefProperties.get(FND0_CREATEUSER_CHOICE))) {
			property.setValue(Boolean.TRUE.toString());
		} else {
			property.setValue(Boolean.FALSE.toString());
		}
	}
}

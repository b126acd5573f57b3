/*
 * Sets the enableSSL property of a TEM component to true or false from the fnd0_SSLEnable entry in
 * the data component properties. The reference properties are only logged. Each property of the
 * component is visited once, and only those named enableSSL (ignoring case) can change.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class SSLconfig extends DataComponent {
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(SSLconfig.class.getName());
	public static final String IS_SSL_ENABLED = "isSSLEnabled";
	public static final String FND0_SSL_ENABLE = "fnd0_SSLEnable";
	public static final String FND0_SERVER_MGR_CONSOLE_HTTP = "fnd0_serverMgrConsoleHttp";
	public static final String FND0_SERVER_MGR_CONSOLE_HTTPS = "fnd0_serverMgrConsoleHttps";
	public static final String FND0_SERVER_MGR_CONSOLE_COMMUNICATION_SETTING = "fnd0_serverMgrConsoleCommunicationSetting";
	public static final String ENABLE_SSL = "enableSSL";

	/**
	 * Populates SSl [enabled] in Tem properties
	 * 
	 * @param dcProperties    properties of Data component
	 * @param dcRefProperties properties of reference component
	 * @param component       Tem component to populate it
	 */
	@Override
	public void populateAttributes(Map<String, String> dcProperties, Map<String, String> dcRefProperties,
			Component component) {
		final String METHOD_NAME = "populateAttributes()";
		LOGGER.entry(METHOD_NAME, new Object[] { dcProperties, dcRefProperties, component });

		for (Property property : component.getProperty()) {
			// Both tests must pass: the name matches ignoring case, and the key is present. A
			// component without the key keeps its existing value.
			if (ENABLE_SSL.equalsIgnoreCase(property.getName()) && dcProperties.containsKey(FND0_SSL_ENABLE)) {
				// An empty value maps to false and isSSLEnabled (any case) maps to true. Any other
				// value, including null, leaves the property as it was.
				if ("".equalsIgnoreCase(dcProperties.get(FND0_SSL_ENABLE))) {
					property.setValue(Boolean.FALSE.toString());
				}
				if (IS_SSL_ENABLED.equalsIgnoreCase(dcProperties.get(FND0_SSL_ENABLE))) {
					property.setValue(Boolean.TRUE.toString());
				}
			}
		}
		LOGGER.exit(METHOD_NAME, component);
	}
}

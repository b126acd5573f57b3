package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.List;
import java.util.Map;

/**
 * This is a class for ServerManagerJMX DataComponent to populate attributes in serverManagerJMX TEM Component class
 * info:
 * 
 * -Population of ServerManagerJMX component from dcProperties and dcReferenceProperties
 * 
 */
public class ServerManagerJMX extends DataComponent {

	// holds logger
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(ServerManagerJMX.class
			.getName());

	public static final String FND0_SERVER_MANAGER_TYPE = "fnd0_ServerManagerType";

	public static final String FND0_WEB_TIER_TYPE = "fnd0_WebTierType";

	public static final String FND0_SERVER_POOL_ID = "fnd0_serverPoolId";

	public static final String FND0_JMX_ADAPTOR_PORT = "fnd0_jmxAdaptorPort";

	public static final String FND0_SERVERPOOL_JAVA_EE_DC0_MACHINE_NAME = "fnd0_serverpool_JavaEE.dc0_machine_name";

	public static final String FND0_J2EE_APPLICATION_NAME = "fnd0_j2ee_applicationName";

	public static final String FND0_J2EE_TREE_CACHE_PEERS_HOST = "fnd0_j2ee_treeCachePeersHost";

	public static final String FND0_J2EE_JMXRMI_PORT = "fnd0_j2ee_JMXRMIPort";

	public static final String COMPONENTS = "components";

	/**
	 * This method populates ServerManagerJMX attributes from ref properties and dc properties from Data component XML
	 * to serverManagerJMX component in TEM
	 * 
	 * @param dcProperties
	 *            DC properties
	 * @param dcRefProperties
	 *            DC reference properties
	 * @param component
	 *            Component instance
	 * 
	 */
	@Override
	public void populateAttributes(Map<String, String> dcProperties, Map<String, String> dcRefProperties,
			Component component) {

		final String METHOD_NAME = "populateAttributes()";
		LOGGER.entry(METHOD_NAME, new Object[] { dcProperties, dcRefProperties, component });

		List<Property> properties = component.getProperty();
		for (Property property : properties) {
			// Either type key is enough to trigger the build; the other becomes "null" in the
			// string.
			if (COMPONENTS.equalsIgnoreCase(property.getName())
					&& (dcProperties.containsKey(FND0_SERVER_MANAGER_TYPE) || dcProperties
							.containsKey(FND0_WEB_TIER_TYPE))) {

				// Types come from dcProperties, and pool, host and ports come from
				// dcRefProperties. Two entries, each of four "|"-terminated fields closed by ";",
				// e.g. "T|p|h|1|;W|a|c|2|;".
				String value = (new StringBuilder()).append(dcProperties.get(FND0_SERVER_MANAGER_TYPE)).append("|")
						.append(dcRefProperties.get(FND0_SERVER_POOL_ID)).append("|")
						.append(dcRefProperties.get(FND0_SERVERPOOL_JAVA_EE_DC0_MACHINE_NAME)).append("|")
						.append(dcRefProperties.get(FND0_JMX_ADAPTOR_PORT)).append("|").append(";")

						.append(dcProperties.get(FND0_WEB_TIER_TYPE)).append("|")
						.append(dcRefProperties.get(FND0_J2EE_APPLICATION_NAME)).append("|")
						.append(dcRefProperties.get(FND0_J2EE_TREE_CACHE_PEERS_HOST)).append("|")
						.append(dcRefProperties.get(FND0_J2EE_JMXRMI_PORT)).append("|").append(";").toString();
				property.setValue(value);
			}
		}

		LOGGER.exit(METHOD_NAME, component);
	}

}

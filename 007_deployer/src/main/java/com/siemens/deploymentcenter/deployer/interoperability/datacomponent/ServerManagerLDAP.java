/*
 * Fills the LDAP properties of a TEM component, but reads every value from the reference
 * properties map; dcProperties is only logged. embComponents gets protocol|port|. components gets
 * either a fixed embedded entry or a pipe-separated external entry, chosen by fnd0_embeddedLDAP.
 * externalLDAP gets the matching inverse true or false flag. Each property is matched by name,
 * ignoring case, within a single pass over the component.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.List;
import java.util.Map;

/**
 * This is a class for ServerManagerLDAP DataComponent to populate attributes in serverManagerLDAP TEM Component class info:
 * 
 * -Population of server manager LDAP component from dcReferenceProperties
 * 
 */
public class ServerManagerLDAP extends DataComponent {

	// holds logger instance
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(ServerManagerLDAP.class
			.getName());

	/**
	 * Name of the TEM property that holds the true or false external flag.
	 */
	public static final String EXTERNAL_LDAP = "externalLDAP";

	public static final String FND0_EMBEDDED_LDAP = "fnd0_embeddedLDAP";

	public static final String IS_EMBEDDED_LDAP_ENABLED = "isEmbeddedLDAPEnabled";

	public static final String FND0_LDAP_PROTOCOL = "fnd0_ldapProtocol";

	public static final String FND0_LDAP_USER_ATTRIBUTE = "fnd0_ldapUserAttribute";

	public static final String FND0_LDAP_USERS = "fnd0_ldapUsers";

	public static final String FND0_LDAP_PROT = "fnd0_ldapProt";

	public static final String FND0_LDAP_USER_FILTER = "fnd0_ldapUserFilter";

	public static final String FND0_LDAP_USER_OBJECT_CLASS = "fnd0_ldapUserObjectClass";

	public static final String FND0_LDAP_PARTITION = "fnd0_ldapPartition";

	public static final String FND0_LDAP_HOST = "fnd0_ldapHost";

	public static final String EMB_COMPONENTS = "embComponents";

	public static final String FND0_EMBEDDED_LDAP_PORT = "fnd0_embeddedLDAPPort";

	public static final String FND0_EMBEDDED_LDAP_PROTOCOL = "fnd0_embeddedLDAPProtocol";

	// holds component's propertyName 'components'
	public static final String COMPONENTS = "components";

	/**
	 * This method populates serverManager LDAP attributes from ref properties from Data
	 * component XML to serverManagerLDAP component in TEM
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
			// Either key is enough. An absent key is concatenated as null, so protocol ldaps with
			// no port gives ldaps|null|.
			if (EMB_COMPONENTS.equalsIgnoreCase(property.getName())
					&& (dcRefProperties.containsKey(FND0_EMBEDDED_LDAP_PROTOCOL) || dcRefProperties
							.containsKey(FND0_EMBEDDED_LDAP_PORT))) {

				String value = dcRefProperties.get(FND0_EMBEDDED_LDAP_PROTOCOL) + "|"
						+ dcRefProperties.get(FND0_EMBEDDED_LDAP_PORT) + "|";
				property.setValue(value);
			}
			// isEmbeddedLDAPEnabled in the reference map selects the same fixed embedded entry
			// that the console class writes.
			if (COMPONENTS.equalsIgnoreCase(property.getName())
					&& IS_EMBEDDED_LDAP_ENABLED.equalsIgnoreCase(dcRefProperties.get(FND0_EMBEDDED_LDAP))
					&& dcRefProperties.containsKey(FND0_EMBEDDED_LDAP)) {
				property.setValue("||||ou=Users|inetOrgPerson|uid||;");
			}
			// The external branch requires an empty fnd0_embeddedLDAP value and the protocol key.
			// A missing fnd0_embeddedLDAP gives null, which fails the empty-string test.
			if (COMPONENTS.equalsIgnoreCase(property.getName())
					&& "".equalsIgnoreCase(dcRefProperties.get(FND0_EMBEDDED_LDAP))
					&& (dcRefProperties.containsKey(FND0_LDAP_PROTOCOL) || dcRefProperties
							.containsKey(FND0_LDAP_PROTOCOL))) {

				// Joins eight fields with |: protocol, host, fnd0_ldapProt, partition, users,
				// object class, user attribute and filter. Unlike the console class, nothing
				// follows the last field, so values a to h give a|b|c|d|e|f|g|h.
				String externalLDAPComponents = dcRefProperties.get(FND0_LDAP_PROTOCOL) + "|"
						+ dcRefProperties.get(FND0_LDAP_HOST) + "|" + dcRefProperties.get(FND0_LDAP_PROT) + "|"
						+ dcRefProperties.get(FND0_LDAP_PARTITION) + "|" + dcRefProperties.get(FND0_LDAP_USERS) + "|"
						+ dcRefProperties.get(FND0_LDAP_USER_OBJECT_CLASS) + "|"
						+ dcRefProperties.get(FND0_LDAP_USER_ATTRIBUTE) + "|"
						+ dcRefProperties.get(FND0_LDAP_USER_FILTER);
				property.setValue(externalLDAPComponents);

			}
			// The key must be present for the flag to change. isEmbeddedLDAPEnabled gives false,
			// an empty value gives true, and any other value keeps the existing flag.
			if (EXTERNAL_LDAP.equalsIgnoreCase(property.getName()) && dcRefProperties.containsKey(FND0_EMBEDDED_LDAP)) {
				if ("isEmbeddedLDAPEnabled".equalsIgnoreCase(dcRefProperties.get(FND0_EMBEDDED_LDAP))) {
					property.setValue(Boolean.FALSE.toString());
				}
				if ("".equalsIgnoreCase(dcRefProperties.get(FND0_EMBEDDED_LDAP))) {
					property.setValue(Boolean.TRUE.toString());
				}
			}

		}

		LOGGER.exit(METHOD_NAME, component);
	}

}

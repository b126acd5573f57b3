/*
 * Writes the LDAP settings of a TEM component from the data component properties. embComponents
 * receives the embedded LDAP protocol and port, and components receives either a fixed embedded
 * entry or a pipe-separated external entry. externalLDAP receives a true or false flag. The value
 * of fnd0_embeddedLDAP drives every branch except embComponents: isEmbeddedLDAPEnabled selects
 * embedded mode and an empty string selects external mode. The reference properties are only
 * logged.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.List;
import java.util.Map;

/**
 * This is a class for ServerManagerConsoleLDAP DataComponent to populate attributes in serverManagerConsoleLDAP TEM Component class info:
 * 
 * -Population of server manager Console LDAP component from dcProperties and dcReferenceProperties
 * 
 */
public class ServerManagerConsoleLDAP extends DataComponent {

	public static final String EMB_COMPONENTS = "embComponents";

	public static final String FND0_EMBEDDED_LDAP_PROTOCOL = "fnd0_embeddedLDAPProtocol";

	public static final String FND0_EMBEDDED_LDAP_PORT = "fnd0_embeddedLDAPPort";

	// holds component's propertyName
	public static final String COMPONENTS = "components";

	public static final String IS_EMBEDDED_LDAP_ENABLED = "isEmbeddedLDAPEnabled";

	public static final String FND0_EMBEDDED_LDAP = "fnd0_embeddedLDAP";

	public static final String FND0_LDAP_PROTOCOL = "fnd0_ldapProtocol";

	public static final String EXTERNAL_LDAP = "externalLDAP";

	public static final String FND0_LDAP_USER_ATTRIBUTE = "fnd0_ldapUserAttribute";

	public static final String FND0_LDAP_USERS = "fnd0_ldapUsers";

	public static final String FND0_LDAP_PROT = "fnd0_ldapProt";

	public static final String FND0_LDAP_USER_FILTER = "fnd0_ldapUserFilter";

	public static final String FND0_LDAP_USER_OBJECT_CLASS = "fnd0_ldapUserObjectClass";

	public static final String FND0_LDAP_PARTITION = "fnd0_ldapPartition";

	public static final String FND0_LDAP_HOST = "fnd0_ldapHost";

	// holds logger
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
			.getLogger(ServerManagerConsoleLDAP.class.getName());

	/**
	 * This method populates serverManagerConsole LDAP attributes from ref properties and dc properties from
	 * Data component XML to serverManagerConsoleLDAP component in TEM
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
		// Assigned only when a components property matches external mode, and rebuilt from scratch
		// each time.
		StringBuilder externalLDAPComponents = null;
		List<Property> properties = component.getProperty();
		for (Property property : properties) {
			if (EMB_COMPONENTS.equalsIgnoreCase(property.getName())
					&& (dcProperties.containsKey(FND0_EMBEDDED_LDAP_PROTOCOL) || dcProperties
							.containsKey(FND0_EMBEDDED_LDAP_PORT))) {

				// The format is protocol|port|, so protocol ldap and port 389 give ldap|389|. Only
				// one of the two keys is required, and an absent key is concatenated as the text
				// null.
				String value = dcProperties.get(FND0_EMBEDDED_LDAP_PROTOCOL) + "|"
						+ dcProperties.get(FND0_EMBEDDED_LDAP_PORT) + "|";
				property.setValue(value);
			}
			// Embedded mode writes a fixed entry. Its first four fields are empty, the next three
			// are ou=Users, inetOrgPerson and uid, and the filter field is empty.
			if (COMPONENTS.equalsIgnoreCase(property.getName())
					&& IS_EMBEDDED_LDAP_ENABLED.equalsIgnoreCase(dcProperties.get(FND0_EMBEDDED_LDAP))
					&& dcProperties.containsKey(FND0_EMBEDDED_LDAP)) {
				property.setValue("||||ou=Users|inetOrgPerson|uid||;");
			}

			if (COMPONENTS.equalsIgnoreCase(property.getName())
					&& "".equalsIgnoreCase(dcProperties.get(FND0_EMBEDDED_LDAP))
					&& dcProperties.containsKey(FND0_EMBEDDED_LDAP)) {
				// External mode appends eight fields in this order: protocol, host, fnd0_ldapProt,
				// partition, users, object class, user attribute and filter. Each field is
				// followed by |, and the entry ends with ;. Values a to h give a|b|c|d|e|f|g|h|;
				// and any absent key appears as null in its slot.
				externalLDAPComponents = (new StringBuilder())
						.append(dcProperties.get(FND0_LDAP_PROTOCOL))
						.append("|")
						.append(dcProperties.get(FND0_LDAP_HOST))
						.append("|")
						.append(dcProperties.get(FND0_LDAP_PROT))
						.append("|")
						.append(dcProperties.get(FND0_LDAP_PARTITION))
						.append("|")
						.append(dcProperties.get(FND0_LDAP_USERS))
						.append("|")
						.append(dcProperties.get(FND0_LDAP_USER_OBJECT_CLASS))
						.append("|")
						.append(dcProperties.get(FND0_LDAP_USER_ATTRIBUTE))
						.append("|")
						.append(dcProperties.get(FND0_LDAP_USER_FILTER))
						.append("|")
						.append(";");
				property.setValue(externalLDAPComponents.toString());

			}
			// The flag is the inverse of embedded mode: isEmbeddedLDAPEnabled gives false and an
			// empty value gives true. Any other value leaves externalLDAP unchanged, just as the
			// components branches write nothing for such values.
			if (EXTERNAL_LDAP.equalsIgnoreCase(property.getName()) && dcProperties.containsKey(FND0_EMBEDDED_LDAP)) {
				if ("isEmbeddedLDAPEnabled".equalsIgnoreCase(dcProperties.get(FND0_EMBEDDED_LDAP))) {
					property.setValue(Boolean.FALSE.toString());
				}
				if ("".equalsIgnoreCase(dcProperties.get(FND0_EMBEDDED_LDAP))) {
					property.setValue(Boolean.TRUE.toString());
				}
			}

		}

		LOGGER.exit(METHOD_NAME, component);
	}

}

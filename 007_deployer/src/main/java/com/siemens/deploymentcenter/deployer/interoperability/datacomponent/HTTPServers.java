/*
 * Fills the servers property with web-tier URL and connection name pairs, and the useGzip property
 * with a normalized boolean. For servers, the source is chosen in this order: the alias entries
 * first, then the J2EE 4-tier URI, then the .NET 4-tier URI. Each source is read from
 * dcRefProperties and paired with its own connection name. A comma in the URL value marks a list,
 * which the private helpers split and join by index into "url,name,;" segments. The loop has no
 * break, so every matching property is processed.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class HTTPServers extends DataComponent
{

    public static final String FND0_COMPRESS_WEB_RESPONSE = "fnd0_compressWebResponse";
    public static final String USE_GZIP = "useGzip";
    public static final String FND0_TC_JAVA_CONNECTION_NAME = "fnd0_tcJavaConnectionName";
    public static final String FND0_TC_DOT_NET_CONNECTION_NAME = "fnd0_tcDotnetConnectionName";
    public static final String FND0_J2EE_4TIER_URI = "fnd0_j2ee_4tierURI";
    public static final String FND0_DOT_NET_4TIER_URI = "fnd0_dotnet_4tierURI";
    public static final String SERVERS = "servers";
    public static final String ALIAS_WEB_TIER_URL = "alias_webtier_url_tccs";
    public static final String ALIAS_CONNECTION_NAME = "alias_connection_name_tccs";
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(HTTPServers.class.getName());

    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
                                   final Component component)
    {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, new Object[] { dcProperties, dcRefProperties, component });

        for (Property property : component.getProperty())
        {
            // The servers branch needs the Java or the .NET connection name key even when the
            // alias pair supplies the actual values.
            if (SERVERS.equalsIgnoreCase(property.getName())
                    && (dcRefProperties.containsKey(FND0_TC_JAVA_CONNECTION_NAME) || dcRefProperties.containsKey(FND0_TC_DOT_NET_CONNECTION_NAME)))
            {
                // The alias connection name key is not checked, so if it is missing the text
                // "null" is written in its place.
                if (dcRefProperties.containsKey(ALIAS_WEB_TIER_URL))
                {

                    if (dcRefProperties.get(ALIAS_WEB_TIER_URL).contains(","))

                    {
                        // The matching connection names must also be comma-separated, one per URL.
                        property.setValue(getHTTPServersValue(dcRefProperties.get(ALIAS_WEB_TIER_URL), dcRefProperties.get(ALIAS_CONNECTION_NAME)));
                    }
                    else
                    {
                        property.setValue(dcRefProperties.get(ALIAS_WEB_TIER_URL) + "," + dcRefProperties.get(ALIAS_CONNECTION_NAME) + ",");
                    }

                }
                else if (dcRefProperties.containsKey(FND0_J2EE_4TIER_URI))
                {

                    if (dcRefProperties.get(FND0_J2EE_4TIER_URI).contains(","))
                    {
                        property.setValue(getHTTPServersValue(dcRefProperties.get(FND0_J2EE_4TIER_URI), dcRefProperties.get(FND0_TC_JAVA_CONNECTION_NAME)));
                    }
                    else
                    {
                        property.setValue(dcRefProperties.get(FND0_J2EE_4TIER_URI) + "," + dcRefProperties.get(FND0_TC_JAVA_CONNECTION_NAME) + ",");
                    }
                }
                else if (dcRefProperties.containsKey(FND0_DOT_NET_4TIER_URI))
                {
                    if (dcRefProperties.get(FND0_DOT_NET_4TIER_URI).contains(","))
                    {
                        property.setValue(getHTTPServersValue(dcRefProperties.get(FND0_DOT_NET_4TIER_URI), dcRefProperties.get(FND0_TC_DOT_NET_CONNECTION_NAME)));
                    }
                    else
                    {
                        property.setValue(dcRefProperties.get(FND0_DOT_NET_4TIER_URI) + "," + dcRefProperties.get(FND0_TC_DOT_NET_CONNECTION_NAME) + ",");
                    }
                }
            }
            // Handled separately from servers. Only "true" in any letter case maps to "true" and
            // any other value maps to "false"; the property is untouched when the key is absent.
            if (USE_GZIP.equalsIgnoreCase(property.getName()) && dcProperties.containsKey(FND0_COMPRESS_WEB_RESPONSE))
            {
                if (Boolean.TRUE.toString().equalsIgnoreCase(dcProperties.get(FND0_COMPRESS_WEB_RESPONSE)))
                {
                    property.setValue(Boolean.TRUE.toString());
                }
                else
                {
                    property.setValue(Boolean.FALSE.toString());
                }
            }
        }
        LOGGER.exit(methodName, component);
    }

    /**
     * Pairs URLs and connection names by index, so the name list needs at least as many entries as
     * the URL list. Example: "u1,u2" with "c1,c2" builds "u1,c1,;u2,c2,;", and the last semicolon
     * is then removed, giving "u1,c1,;u2,c2,".
     */
    private String getHTTPServersValue(final String webTierURLs, final String connections)
    {
        String[] webTierUrl = getSplitValues(webTierURLs);
        String[] connectionNames = getSplitValues(connections);
        StringBuilder value = new StringBuilder();

        for (int i = 0; i < webTierUrl.length; i++)
        {
            value.append(appendValue(webTierUrl[i], connectionNames[i]));
        }
        return value.deleteCharAt(value.length() - 1).toString();
    }

    private String[] getSplitValues(final String value)
    {
        // String.split drops trailing empty strings, so "u1,u2," yields two entries.
        return value.split(",");
    }

    private String appendValue(final String value1, final String value2)
    {
        return value1 + "," + value2 + "," + ";";
    }

}

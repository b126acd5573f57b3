/*
 * Fills the properties of a server manager component from two key/value maps before the component
 * is used. The component's properties are visited once each, and each one is matched by name,
 * ignoring case, against four rules: cluster port, multicast flag, service-mode flag and a peer
 * list. The peer list is built from two sources in dcRefProperties, tree-cache peers and then
 * server-pool peers. It skips any server-pool host equal to this machine's name in dcProperties. A
 * property whose rule does not apply, or whose input key is absent, keeps the value it already
 * had.
 */
package com.siemens.deploymentcenter.deployer.interoperability.datacomponent;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Component;
import com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property;

import java.util.Map;

public class ServerMgrJ2ee extends DataComponent
{

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(ServerMgrJ2ee.class.getName());

    /**
     * Names of properties on the component, such as smgr*, and keys looked up in the input maps,
     * such as fnd0_* and alias_*; the fnd0_commandLine and fnd0_tcpMode constants are compared as
     * values, not used as keys.
     */
    public static final String FND0_COMMAND_LINE = "fnd0_commandLine";
    public static final String FND0_START_UP_MODE = "fnd0_startUpMode";
    public static final String SMGR_SERVICE_MODE = "smgrServiceMode";
    public static final String SMGR_MULTICAST_MODE = "smgrMulticastMode";
    public static final String FND0_MODE = "fnd0_mode";
    public static final String FND0_TCP_MODE = "fnd0_tcpMode";
    public static final String SMGR_PEERS = "smgrPeers";
    public static final String FND0_J2EE_TREE_CACHE_PEERS_HOST = "fnd0_j2ee_treeCachePeersHost";
    public static final String FND0_J2EE_TREE_CACHE_PEERS_PORT = "fnd0_j2ee_treeCachePeersPort";
    public static final String FND0_SERVER_POOL_CACHE_PEERS_HOST_PROP = "alias_fnd0_TreePeerCacheClusterHost";
    public static final String FND0_SERVER_POOL_CACHE_PEERS_PORT_PROP = "alias_fnd0_TreePeerCacheClusterPort";
    public static final String SERVER_POOL_HOST_PROP_NAME = "fnd0_serverpool_JavaEE.dc0_machine_name";
    public static final String FND0_SERVER_POOL_CLUSTER_PORT = "fnd0_TreeCacheClusterPort";
    public static final String SMGR_CLUSTER_PORT = "smgrClusterPort";

    /**
     * The rules are separate if statements rather than else-if, but the names differ, so at most
     * one rule fires per property; the method only writes values and never adds or removes
     * properties.
     */
    @Override
    public void populateAttributes(final Map<String, String> dcProperties, final Map<String, String> dcRefProperties,
            final Component component)
    {
        final String methodName = "populateAttributes()";
        LOGGER.entry(methodName, dcProperties, dcRefProperties, component);
        for (final com.siemens.deploymentcenter.deployer.model.interoperability.jaxb.Property property : component
                .getProperty())
        {

            if (SMGR_CLUSTER_PORT.equalsIgnoreCase(property.getName())
                    && dcProperties.containsKey(FND0_SERVER_POOL_CLUSTER_PORT))
            {
                property.setValue(dcProperties.get(FND0_SERVER_POOL_CLUSTER_PORT));
            }
            // Any mode other than fnd0_tcpMode, compared ignoring case, turns multicast on,
            // including an empty value. For example, fnd0_mode=fnd0_TCPMode gives "false", and
            // fnd0_mode=multicast gives "true".
            if (SMGR_MULTICAST_MODE.equalsIgnoreCase(property.getName()) && dcProperties.containsKey(FND0_MODE))
            {
                if (!FND0_TCP_MODE.equalsIgnoreCase(dcProperties.get(FND0_MODE)))
                {
                    property.setValue(Boolean.TRUE.toString());
                }
                else
                {
                    property.setValue(Boolean.FALSE.toString());
                }
            }

            if (SMGR_PEERS.equalsIgnoreCase(property.getName()))
            {
                // The peer list is built as "host,port" pairs joined by "], [", and every appended
                // pair also leaves that four-character separator at the end; each branch below
                // decides whether to drop it.
                String value = "";
                if (dcRefProperties.containsKey(FND0_J2EE_TREE_CACHE_PEERS_HOST)
                        || dcRefProperties.containsKey(FND0_J2EE_TREE_CACHE_PEERS_PORT))
                {
                    // A comma in the host value selects the multi-peer form; a single host is
                    // paired with the whole port value, and that form puts a space after the comma
                    // while the split form does not.
                    if (dcRefProperties.get(FND0_J2EE_TREE_CACHE_PEERS_HOST).contains(","))
                    {
                        final String[] webTierHosts = dcRefProperties.get(FND0_J2EE_TREE_CACHE_PEERS_HOST)
                                .split(",");
                        final String[] webTierPorts = dcRefProperties.get(FND0_J2EE_TREE_CACHE_PEERS_PORT)
                                .split(",");
                        // Hosts and ports are paired by index. Entries without a counterpart on
                        // the other side are ignored.
                        for (int i = 0; i < Math.min(webTierHosts.length, webTierPorts.length); i++)
                        {
                            // For hosts "h1,h2" and ports "p1,p2", value becomes "h1,p1], [h2,p2],
                            // [" after this loop.
                            value += webTierHosts[i] + "," + webTierPorts[i] + "], [";
                        }
                    }
                    else
                    {
                        value += dcRefProperties.get(FND0_J2EE_TREE_CACHE_PEERS_HOST) + "," + " "
                                + dcRefProperties.get(FND0_J2EE_TREE_CACHE_PEERS_PORT) + "], [";
                    }
                }

                if (dcRefProperties.containsKey(FND0_SERVER_POOL_CACHE_PEERS_HOST_PROP)
                        || dcRefProperties.containsKey(FND0_SERVER_POOL_CACHE_PEERS_PORT_PROP))
                {
                    // Server-pool peers are appended after the tree-cache peers, in the same
                    // pairing-by-index manner.
                    if (dcRefProperties.get(FND0_SERVER_POOL_CACHE_PEERS_HOST_PROP).contains(","))
                    {
                        final String[] serverPoolPeerHosts = dcRefProperties
                                .get(FND0_SERVER_POOL_CACHE_PEERS_HOST_PROP).split(",");
                        final String[] serverPoolPeerPorts = dcRefProperties
                                .get(FND0_SERVER_POOL_CACHE_PEERS_PORT_PROP).split(",");
                        for (int i = 0; i < Math.min(serverPoolPeerHosts.length, serverPoolPeerPorts.length); i++)
                        {
                            // The host named by fnd0_serverpool_JavaEE.dc0_machine_name is left
                            // out, so this machine is not listed as its own peer; for hosts
                            // "s1,me" with machine "me", only s1 is added.
                            if (!serverPoolPeerHosts[i].equalsIgnoreCase(dcProperties.get(SERVER_POOL_HOST_PROP_NAME)))
                            {
                                value += serverPoolPeerHosts[i] + "," + serverPoolPeerPorts[i] + "], [";
                            }
                        }
                        // Drops the last four characters, which are the "], [" after the final
                        // appended pair. Continuing the example, the result is "h1,p1], [h2,p2],
                        // [s1,q1".
                        value = value.substring(0, value.length() - 4);
                    }
                    else
                    {
                        if (!dcRefProperties.get(FND0_SERVER_POOL_CACHE_PEERS_HOST_PROP)
                                .equalsIgnoreCase(dcProperties.get(SERVER_POOL_HOST_PROP_NAME)))
                        {
                            // A single remote server-pool peer is appended without a trailing
                            // separator, so no trimming is needed on this path.
                            value += dcRefProperties.get(FND0_SERVER_POOL_CACHE_PEERS_HOST_PROP) + "," + " "
                                    + dcRefProperties.get(FND0_SERVER_POOL_CACHE_PEERS_PORT_PROP);
                        }
                        else
                        {
                            // The only server pool peer is this machine itself
                            if (value.trim().isEmpty()
                                    && dcRefProperties.containsKey(FND0_SERVER_POOL_CACHE_PEERS_PORT_PROP))
                            {
                                // With no tree-cache peers and this machine as the only
                                // server-pool peer, the list becomes "localhost, <port>".
                                value = "localhost, " + dcRefProperties.get(FND0_SERVER_POOL_CACHE_PEERS_PORT_PROP);
                            }
                            // Remove trailing ], [
                            else if (!value.trim().isEmpty() && value.length() >= 4)
                            {
                                value = value.substring(0, value.length() - 4);
                            }
                        }
                    }
                }
                else
                {
                    // Without server-pool keys, only the trailing separator left by the tree-cache
                    // peers needs removing; the length check guards the substring.
                    if (!value.trim().isEmpty() && value.length() >= 4)
                    {
                        value = value.substring(0, value.length() - 4);
                    }
                }
                // A blank result leaves the property's existing value in place instead of clearing
                // it.
                if (!value.trim().isEmpty())
                {
                    property.setValue(value);
                }
            }

            // Start-up mode fnd0_commandLine, ignoring case, means not running as a service
            // ("false"); any other value present gives "true", and an absent key leaves the
            // property unchanged.
            if (SMGR_SERVICE_MODE.equalsIgnoreCase(property.getName()) && dcProperties.containsKey(FND0_START_UP_MODE))
            {
                if (FND0_COMMAND_LINE.equalsIgnoreCase(dcProperties.get(FND0_START_UP_MODE)))
                {
                    property.setValue(Boolean.FALSE.toString());
                }
                else
                {
                    property.setValue(Boolean.TRUE.toString());
                }
            }

        }
        LOGGER.exit(methodName, component);
    }
}

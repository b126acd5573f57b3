package com.siemens.deploymentcenter.common.dependencymanager;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Directed graph keyed by node value. Each node keeps a separate set of destinations for every
 * EdgeType, so one pair can be joined by several edge types.
 */
public class ApplicationDependencyGraph<T> {

    private final DeploymentCenterLogger logger = DeploymentCenterLogger.getLogger(ApplicationDependencyGraph.class.getCanonicalName());
    private Map<T, ApplicationDependencyNode<T>> connectionGraph = null;

    public ApplicationDependencyGraph() {
        connectionGraph = new HashMap<>();
    }

    /**
     * This method will add the node in current graph
     *
     * @param node
     */
    public void addNode(T node) {
        if (!connectionGraph.containsKey(node)) {
            logger.debug("Adding node " + node + " to Graph" + connectionGraph);
            connectionGraph.put(node, new ApplicationDependencyNode<T>(node));
        }
    }

    /**
     * This method will add edge if both start Node and end node exist in graph
     *
     * @param startNode
     * @param destNode
     * @param edgeType
     */
    public void addEdge(T startNode, T destNode, EdgeType edgeType) {
        // Missing nodes and edges that already exist are silently ignored here. Unlike
        // DirectedAcyclicGraph, no exception is thrown.
        if (connectionGraph.containsKey(startNode) && connectionGraph.containsKey(destNode) && !edgeExists(startNode, destNode, edgeType)) {
            // Self-loops are dropped.
            if (startNode.equals(destNode)) {
                return;
            }
            logger.debug("Adding edge from start node " + startNode + " to destination node" + destNode);
            ApplicationDependencyNode<T> applicationDependencyNode = connectionGraph.get(startNode);
            applicationDependencyNode.addEdgeToNode(destNode, edgeType);
        }
    }

    /**
     * This method will check if edge between start node and destination node
     * exits
     *
     * @param startNode
     * @param destNode
     * @param edgeType
     */
    public boolean edgeExists(T startNode, T destNode, EdgeType edgeType) {
        boolean isExists = false;
        // Returns false when either node is absent, so callers cannot tell a missing node from a
        // missing edge.
        if (connectionGraph.containsKey(startNode) && connectionGraph.containsKey(destNode)) {
            isExists = connectionGraph.get(startNode).isEdgeExists(destNode, edgeType);
            logger.debug("Edge Exists status: " + isExists + " for source node " + startNode + " to destination node" + destNode);
        }
        return isExists;
    }

    /**
     * This method will return the edges of the given type from start node
     *
     * @param node
     * @param edgeType
     */
    public Set<T> edgesFrom(T node, EdgeType edgeType) {
        Set<T> applicationDependenciesEdgesFrom = new HashSet<>();
        if (connectionGraph.containsKey(node)) {
            // For a known node this is the node's own set, so changes made through it change the
            // graph. An unknown node gets a fresh empty set.
            applicationDependenciesEdgesFrom = connectionGraph.get(node).getEdgesFromNode().get(edgeType);
        }
        return applicationDependenciesEdgesFrom;
    }

    /**
     * This method will return the size of the graph
     */
    public int size() {
        return connectionGraph.size();
    }

    /**
     * This method will check if the graph is empty
     */
    public boolean isEmpty() {
        return connectionGraph.isEmpty();
    }

    /**
     * This method will return the connectionGraph
     */
    public final Map<T, ApplicationDependencyNode<T>> getConnectionGraph() {
        // Only the map is read-only. The node objects and their edge sets stay mutable.
        return Collections.unmodifiableMap(connectionGraph);
    }

    /**
     * This method will return the string representation of the connectionGraph
     */
    @Override
    public String toString() {
        return "ApplicationDependencyGraph [connectionGraph=" + connectionGraph + "]";
    }
}

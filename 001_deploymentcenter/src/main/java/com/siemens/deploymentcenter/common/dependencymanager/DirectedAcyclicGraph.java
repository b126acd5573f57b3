package com.siemens.deploymentcenter.common.dependencymanager;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Provides graph related operations by maintaining an adjacency list.
 *
 * @param <T> type whose object will act as a node and unique id for each
 *            node/vertex in a graph.
 */

public class DirectedAcyclicGraph<T> {

    /**
     * Adjacency list mapping each node to its direct destinations. Adding an edge checks only node
     * presence and self-loops; keeping the graph acyclic rests with callers.
     */
    private Map<T, Set<T>> connectionGraph = null;
    private final String BOTH_NODES_MUST_BE_IN_GRAPH = "Both nodes should present in graph for current operation.";
    private final Class<?> clazz = DirectedAcyclicGraph.class;
    private final DeploymentCenterLogger logger = DeploymentCenterLogger.getLogger(clazz.getCanonicalName());

    /**
     * Default constructor
     */
    public DirectedAcyclicGraph() {
        connectionGraph = new HashMap<>();
    }

    /**
     * This method will add the node in current graph, if node do not exists already.
     *
     * @param node
     */
    public void addNode(final T node) {
        // Calling this again for an existing node keeps its edges.
        if (!connectionGraph.containsKey(node)) {
            logger.debug("Adding node " + node + " to Graph" + connectionGraph);
            connectionGraph.put(node, new HashSet<T>());
        }
    }

    /**
     * This method will add edge if both start Node and end node exist in graph.
     *
     * @param startNode
     * @param destNode
     */
    public void addEdge(final T startNode, final T destNode) {
        // A missing node throws NoSuchElementException. A self-loop between present nodes is
        // silently ignored, and a repeated edge collapses in the set.
        if (connectionGraph.containsKey(startNode) && connectionGraph.containsKey(destNode)) {
            if (startNode.equals(destNode)) {
                return;
            }
            logger.debug("Adding edge from start node " + startNode + " to destination node" + destNode);
            Set<T> applicationDependenciesEdgesFrom = connectionGraph.get(startNode);
            applicationDependenciesEdgesFrom.add(destNode);
        } else {
            throw new NoSuchElementException(BOTH_NODES_MUST_BE_IN_GRAPH);
        }
    }

    /**
     * This method will remove the edge from the graph, if the start node and destination nodes are presents  in the graph
     *
     * @param startNode
     * @param destNode
     */
    public void removeEdge(final T startNode, final T destNode) {
        // Removing an edge that does not exist between present nodes does nothing; only missing
        // nodes throw.
        if (connectionGraph.containsKey(startNode)
                && connectionGraph.containsKey(destNode)) {
            logger.debug("Removing edge from start node " + startNode + " to destination node" + destNode);
            Set<T> applicationDependenciesEdgesFrom = connectionGraph.get(startNode);
            applicationDependenciesEdgesFrom.remove(destNode);
        } else {
            throw new NoSuchElementException(BOTH_NODES_MUST_BE_IN_GRAPH);
        }
    }

    /**
     * This method will check if edge between start node and destination node
     * exits or not.If both nodes(start and destination) are not presents then will throw NoSuchElementException.
     *
     * @param startNode
     * @param destNode
     */
    public boolean edgeExists(final T startNode, final T destNode) {
        // Missing nodes throw rather than return false.
        if (connectionGraph.containsKey(startNode)
                && connectionGraph.containsKey(destNode)) {
            return connectionGraph.get(startNode).contains(destNode);
        } else {
            throw new NoSuchElementException(BOTH_NODES_MUST_BE_IN_GRAPH);
        }
    }

    /**
     * This method will return the edges exists from start node. If the node is not present then will throw NoSuchElementException.
     *
     * @param node
     * @return Set of connected nodes to node object
     */
    public Set<T> edgesFrom(final T node) {
        if (connectionGraph.containsKey(node)) {
            // Read-only view over the live set, so it reflects later edge changes.
            return Collections.unmodifiableSet(connectionGraph.get(node));
        }
        throw new NoSuchElementException("Source node does not exist in the graph.");
    }

    /**
     * This method will return the size of the graph
     *
     * @return int
     */
    public int size() {
        return connectionGraph.size();
    }

    /**
     * This method will check if the graph is empty
     *
     * @return boolean
     */
    public boolean isEmpty() {
        return connectionGraph.isEmpty();
    }

    /**
     * This method will return the connectionGraph
     *
     * @return Map
     */
    public final Map<T, Set<T>> getConnectionGraph() {
        // The map is read-only, but the inner sets are the live mutable ones.
        return Collections.unmodifiableMap(connectionGraph);
    }

    /**
     * This method will return the string representation of the connectionGraph
     *
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        // HashMap order, so the order of output lines is not stable.
        for (T key : connectionGraph.keySet()) {
            stringBuffer.append(key + ":" + connectionGraph.get(key) + System.lineSeparator());
        }
        return stringBuffer.toString();
    }

}

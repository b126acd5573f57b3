package com.siemens.deploymentcenter.common.dependencymanager;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Orders the nodes of a DirectedAcyclicGraph so that every node comes after the nodes its edges
 * point to. An edge goes from a node to one of its dependencies, so dependencies come first.
 */
public class TopologicalSort {

    private final DeploymentCenterLogger logger = DeploymentCenterLogger.getLogger(TopologicalSort.class.getCanonicalName());

    /**
     * Returns every node of the graph exactly once, each one after all the nodes it depends on.
     * Nodes without an order between them keep the iteration order of the graph.
     *
     * @param graph
     * @return sorted list of nodes
     * @throws IllegalStateException if the graph holds a cycle
     */
    public <T> List<T> topoSort(final DirectedAcyclicGraph<T> graph) {
        final Map<T, Set<T>> connectionGraph = graph.getConnectionGraph();
        final List<T> sortedNodes = new ArrayList<>(connectionGraph.size());
        final Set<T> visitedNodes = new HashSet<>();
        final Set<T> nodesInProgress = new HashSet<>();

        // The recursion goes as deep as the longest dependency chain, so a very long chain can
        // overflow the stack.
        for (final T node : connectionGraph.keySet()) {
            visit(node, connectionGraph, visitedNodes, nodesInProgress, sortedNodes);
        }
        logger.debug("Topologically sorted nodes: " + sortedNodes);
        return sortedNodes;
    }

    /**
     * Depth-first visit that adds a node once all nodes it points to have been added.
     */
    private <T> void visit(final T node, final Map<T, Set<T>> connectionGraph, final Set<T> visitedNodes,
            final Set<T> nodesInProgress, final List<T> sortedNodes) {
        if (visitedNodes.contains(node)) {
            return;
        }
        // A node is still in progress only while it lies on the current depth-first path, so
        // meeting it again means an edge leads back into that path.
        if (!nodesInProgress.add(node)) {
            throw new IllegalStateException("Cyclic dependency found at node " + node + " in graph " + connectionGraph);
        }
        // Every node reached, destinations included, must be a key of the map; otherwise get
        // returns null and the loop throws NullPointerException.
        for (final T destNode : connectionGraph.get(node)) {
            visit(destNode, connectionGraph, visitedNodes, nodesInProgress, sortedNodes);
        }
        // The node is added only after all its dependencies, which gives the dependencies-first
        // order. Marking it visited lets later roots skip it without a cycle error.
        nodesInProgress.remove(node);
        visitedNodes.add(node);
        sortedNodes.add(node);
    }

}

/*
 * Holds one graph vertex together with its outgoing edges, kept as a separate target set for each
 * EdgeType, so the same pair of vertices can be linked under several edge types at once.
 */
package com.siemens.deploymentcenter.common.dependencymanager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ApplicationDependencyNode<T> {
    private T node;
    /**
     * Maps every EdgeType to the set of destination values reached from this node by an edge of
     * that type.
     */
    private Map<EdgeType, Set<T>> edgesFromNode = new HashMap<>();

    public ApplicationDependencyNode(T node) {
        this.node = node;
        // Prefilling a set for every constant keeps the lookups in addEdgeToNode and isEdgeExists
        // from ever receiving null.
        for (EdgeType value : EdgeType.values()) {
            edgesFromNode.put(value, new HashSet<>());
        }
    }

    public void addEdgeToNode(T destNode, EdgeType edgeType) {
        // The set ignores a destination that is already present, so adding the same edge twice has
        // no effect.
        edgesFromNode.get(edgeType).add(destNode);
    }

    public boolean isEdgeExists(T destNode, EdgeType edgeType) {
        return edgesFromNode.get(edgeType).contains(destNode);
    }

    /**
     * Returns the edgesFromNode
     *
     * @return Map<EdgeType,Set<T>>
     */
    public Map<EdgeType, Set<T>> getEdgesFromNode() {
        // The live map is returned, so a caller changing a set changes this node's edges.
        return edgesFromNode;
    }

    /**
     * This method will return the string representation of the node and its edges
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ApplicationDepdencyNode :{appId:");
        builder.append(node);
        builder.append(", edgesFromNode:");
        builder.append(edgesFromNode);
        builder.append("}");
        return builder.toString();
    }

}

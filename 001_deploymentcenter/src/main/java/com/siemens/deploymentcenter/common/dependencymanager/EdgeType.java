package com.siemens.deploymentcenter.common.dependencymanager;

import com.siemens.deploymentcenter.model.hibernate.PackazeDependency;

/**
 * <h3>enum EdgeType</h3>
 * <p>
 * Edge Type enum
 * <p>
 *
 */
public enum EdgeType {
	/** REQUIRES refers to requires dependencies in packaze */
	REQUIRES("requires"),

	/** REQUIREDBY_AND refers to and requiredBy dependencies in packaze */
	REQUIREDBY_AND("requiredByand"),

	/** REQUIREDBY_OR refers to or requiredBy dependencies in packaze */
	REQUIREDBY_OR("requiredByor");

	/** The edge type key */
	private String edgeType;

	/**
	 * Constructor
	 * 
	 * @param edgeType
	 */
	EdgeType(String edgeType) {
		// Lookup compares this key with the string built by getEdgeType(String, String), so the
		// two must match exactly.
		this.edgeType = edgeType;
	}

	/**
	 * Returns the edgeType
	 * 
	 * @return String
	 */
	private String getEdgeType() {
		return edgeType;
	}

	/**
	 * Returns the edge type of <code>PackazeDependency</code>
	 * @param dependencyType
	 * @param dependencyJoinType
	 * @return Edge type
	 */
	private static String getEdgeType(String dependencyType,String dependencyJoinType) {
		// Only "requiredBy" gets a join suffix, and any join type other than "or", null included,
		// becomes "and". For example, ("requiredBy", null) gives "requiredByand", while
		// ("requires", "or") gives "requires".
		String joinType = "";
		if("requiredBy".equals(dependencyType)) {
			joinType = "or".equals(dependencyJoinType) ? "or" : "and";
		}
		return dependencyType+ joinType;
	}

	/**
	 * Returns the <code>EdgeType</code> of <code>PackazeDependency</code>
	 * @param dependency
	 * @return EdgeType
	 */
	public static EdgeType getEdgeType(PackazeDependency dependency) {
		
		String currentEdgeType = getEdgeType(dependency.getDependencyType(),dependency.getJoinType());
		
		for (EdgeType value : EdgeType.values()) {
			if (value.getEdgeType().equals(currentEdgeType)) {
				return value;
			}
		}

		// Any dependency type other than "requires" or "requiredBy" ends here, including null,
		// which becomes "null".
		throw new IllegalArgumentException(currentEdgeType + " is not a valid edge type");
	}

}

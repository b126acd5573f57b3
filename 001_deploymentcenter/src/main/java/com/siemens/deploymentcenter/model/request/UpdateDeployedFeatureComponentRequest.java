/*
 * Request that carries the inherited context, a DcEnvironment, a request type, a Feature list and
 * seven maps keyed by Long that hold string lists or JAXB Property and RefProperty lists. It is
 * built only through the nested RequestBuilder, whose chained setters collect references that
 * build passes to the private constructor. Each collection getter replaces a null field with a new
 * empty container and keeps it, so callers get a mutable object stored on the request. Nothing is
 * copied, so the request and its builder's caller share the same lists and maps.
 */
package com.siemens.deploymentcenter.model.request;

import com.siemens.deploymentcenter.model.common.BaseRequest;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;
import com.siemens.deploymentcenter.model.deployer.jaxb.Feature;
import com.siemens.deploymentcenter.model.deployer.jaxb.Property;
import com.siemens.deploymentcenter.model.deployer.jaxb.RefProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateDeployedFeatureComponentRequest extends BaseRequest {

	private static final long serialVersionUID = 3487357220425388420L;

	private DcEnvironment dcEnvironment = null;
	private List<Feature> featurePerComponentList = null;

	private Map<Long, List<String>> postExecutionFeatureMap = null;
	private Map<Long, List<String>> inProgressFeatureMap = null;

	private Map<Long, List<String>> inProgressComponentMap = null;
	private Map<Long, List<String>> postExecutionComponentMap = null;
	private Map<Long, List<String>> artifactsForComponentsMap = null;
	/**
	 * Property and RefProperty here are the deployer JAXB types, not the common Property used by
	 * the breadcrumb request.
	 */
	private Map<Long, List<Property>> modifiedComponentPropertyListForMaintenanceMap = null;
	private Map<Long, List<RefProperty>> modifiedComponentRefPropertyListForMaintenanceMap = null;

	private String requestType;

	/**
	 * Copies references only; any collection the builder never received stays null until its
	 * getter runs.
	 */
	private UpdateDeployedFeatureComponentRequest(RequestBuilder builder) {
		this.dcEnvironment = builder.dcEnvironment;
		this.featurePerComponentList = builder.featurePerComponentList;
		this.postExecutionFeatureMap = builder.postExecutionFeatureMap;
		this.inProgressFeatureMap = builder.inProgressFeatureMap;
		this.inProgressComponentMap = builder.inProgressComponentMap;
		this.postExecutionComponentMap = builder.postExecutionComponentMap;
		this.artifactsForComponentsMap = builder.artifactsForComponentsMap;
		this.modifiedComponentPropertyListForMaintenanceMap = builder.modifiedComponentPropertyListForMaintenanceMap;
		this.modifiedComponentRefPropertyListForMaintenanceMap = builder.modifiedComponentRefPropertyListForMaintenanceMap;
		this.requestType = builder.requestType;
	}

	/**
	 * A request built without a feature list still returns a list here, and items added to it
	 * remain because the new list is stored in the field.
	 */
	public List<Feature> getFeaturePerComponentList() {
		if (this.featurePerComponentList == null) {
			this.featurePerComponentList = new ArrayList<>();
		}
		return this.featurePerComponentList;
	}

	/**
	 * A map handed to the builder is returned as is, so edits made through this getter also show
	 * in the caller's original map.
	 */
	public Map<Long, List<String>> getPostExecutionFeatureMap() {
		if (this.postExecutionFeatureMap == null) {
			this.postExecutionFeatureMap = new HashMap<>();
		}
		return this.postExecutionFeatureMap;
	}

	public Map<Long, List<String>> getInProgressFeatureMap() {
		if (this.inProgressFeatureMap == null) {
			this.inProgressFeatureMap = new HashMap<>();
		}
		return this.inProgressFeatureMap;
	}

	public Map<Long, List<String>> getInProgressComponentMap() {
		if (this.inProgressComponentMap == null) {
			this.inProgressComponentMap = new HashMap<>();
		}
		return this.inProgressComponentMap;
	}

	public Map<Long, List<String>> getPostExecutionComponentMap() {
		if (this.postExecutionComponentMap == null) {
			this.postExecutionComponentMap = new HashMap<>();
		}
		return this.postExecutionComponentMap;
	}

	public Map<Long, List<String>> getArtifactsForComponentsMap() {
		if (this.artifactsForComponentsMap == null) {
			this.artifactsForComponentsMap = new HashMap<>();
		}
		return this.artifactsForComponentsMap;
	}

	public Map<Long, List<Property>> getModifiedComponentPropertyListForMaintenanceMap() {
		if (this.modifiedComponentPropertyListForMaintenanceMap == null) {
			this.modifiedComponentPropertyListForMaintenanceMap = new HashMap<>();
		}
		return this.modifiedComponentPropertyListForMaintenanceMap;
	}

	public Map<Long, List<RefProperty>> getModifiedComponentRefPropertyListForMaintenanceMap() {
		if (this.modifiedComponentRefPropertyListForMaintenanceMap == null) {
			this.modifiedComponentRefPropertyListForMaintenanceMap = new HashMap<>();
		}
		return this.modifiedComponentRefPropertyListForMaintenanceMap;
	}

	/**
	 * Has no lazy default: returns null if the builder's requestType method was never called. The
	 * same holds for getDcEnvironment.
	 */
	public String getRequestType() {
		return requestType;
	}

	public DcEnvironment getDcEnvironment() {
		return dcEnvironment;
	}

	/**
	 * Setters return this for chaining; only requestType, dcEnvironment and
	 * featurePerComponentList check their argument.
	 */
	public static class RequestBuilder {
		private DcEnvironment dcEnvironment = null;
		private List<Feature> featurePerComponentList = null;
		private Map<Long, List<String>> postExecutionFeatureMap = null;
		private Map<Long, List<String>> inProgressFeatureMap = null;
		private Map<Long, List<String>> inProgressComponentMap = null;
		private Map<Long, List<String>> postExecutionComponentMap = null;
		private Map<Long, List<String>> artifactsForComponentsMap = null;
		private Map<Long, List<Property>> modifiedComponentPropertyListForMaintenanceMap = null;
		private Map<Long, List<RefProperty>> modifiedComponentRefPropertyListForMaintenanceMap = null;
		private String requestType;

		/**
		 * Rejects null or whitespace-only values such as "" or "  "; the untrimmed string is what
		 * gets stored.
		 */
		public RequestBuilder requestType(String requestType) {
			if (requestType == null || requestType.trim().isEmpty()) {
				throw new IllegalArgumentException(
						"Cannot create request object with an empty or null request type");
			}
			this.requestType = requestType;
			return this;
		}

		public RequestBuilder dcEnvironment(DcEnvironment dcEnvironment) {
			if (dcEnvironment == null) {
				throw new IllegalArgumentException(
						"Cannot create request object with a null dcEnvironment");
			}
			this.dcEnvironment = dcEnvironment;
			return this;
		}

		/**
		 * A null list is rejected here, but skipping this call is allowed; the request's getter
		 * then supplies an empty list.
		 */
		public RequestBuilder featurePerComponentList(List<Feature> featurePerComponentList) {
			if (featurePerComponentList == null) {
				throw new IllegalArgumentException(
						"Cannot create request object with a null componentFeature list");
			}
			this.featurePerComponentList = featurePerComponentList;
			return this;
		}

		/**
		 * The map setters accept null, which leaves the request's getter to create an empty map on
		 * demand.
		 */
		public RequestBuilder inProgressFeatureMap(Map<Long, List<String>> inProgressFeatureMap) {
			this.inProgressFeatureMap = inProgressFeatureMap;
			return this;
		}

		public RequestBuilder inProgressComponentMap(Map<Long, List<String>> inProgressComponentMap) {
			this.inProgressComponentMap = inProgressComponentMap;
			return this;
		}

		public RequestBuilder postExecutionFeatureMap(Map<Long, List<String>> postExecutionFeatureMap) {
			this.postExecutionFeatureMap = postExecutionFeatureMap;
			return this;
		}

		public RequestBuilder artifactsForComponentMap(Map<Long, List<String>> artifactsForComponentsMap) {
			this.artifactsForComponentsMap = artifactsForComponentsMap;
			return this;
		}

		public RequestBuilder postExecutionComponentMap(
				Map<Long, List<String>> postExecutionComponentMap) {
			this.postExecutionComponentMap = postExecutionComponentMap;
			return this;
		}

		public RequestBuilder modifiedComponentPropertyListForMaintenanceMap(Map<Long, List<Property>> modifiedComponentPropertyListForMaintenanceMap) {
			this.modifiedComponentPropertyListForMaintenanceMap = modifiedComponentPropertyListForMaintenanceMap;
			return this;
		}

		public RequestBuilder modifiedComponentRefPropertyListForMaintenanceMap(Map<Long, List<RefProperty>> modifiedComponentRefPropertyListForMaintenanceMap) {
			this.modifiedComponentRefPropertyListForMaintenanceMap = modifiedComponentRefPropertyListForMaintenanceMap;
			return this;
		}

		/**
		 * Does not check that requestType or dcEnvironment were supplied, so either may be null on
		 * the result.
		 */
		public UpdateDeployedFeatureComponentRequest build() {
			UpdateDeployedFeatureComponentRequest request = new UpdateDeployedFeatureComponentRequest(this);
			return request;
		}
	}

	/**
	 * The feature list is read through its getter, so printing a request without one stores an
	 * empty list and prints "componentFeatures= []". The maps are read directly and print null
	 * when unset. requestType is not printed.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UpdateDeployedFeatureComponentRequest [context=");
		builder.append(getContext());
		builder.append(",dcEnvironment=");
		builder.append(this.dcEnvironment);
		builder.append(", componentFeatures= [");
		// Each feature is followed by the platform line separator, so with two features a line
		// break follows each, including the last one before the closing bracket.
		getFeaturePerComponentList().forEach(feature -> builder.append(feature + System.lineSeparator()));
		builder.append("]");
		builder.append(", inProgressFeatureMap=");
		builder.append(this.inProgressFeatureMap);
		builder.append(", inProgressComponentMap=");
		builder.append(this.inProgressComponentMap);
		builder.append(", postExecutionComponentMap=");
		builder.append(this.postExecutionComponentMap);
		builder.append(", postExecutionFeatureMap=");
		builder.append(this.postExecutionFeatureMap);
		builder.append(", artifactsForComponentsMap=");
		builder.append(this.artifactsForComponentsMap);
		builder.append(", modifiedComponentPropertyListForMaintenanceMap=");
		builder.append(this.modifiedComponentPropertyListForMaintenanceMap);
		builder.append(", modifiedComponentRefPropertyListForMaintenanceMap=");
		builder.append(this.modifiedComponentRefPropertyListForMaintenanceMap);
		builder.append("]");
		return builder.toString();
	}

}

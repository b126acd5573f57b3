/*
 * Request that updates breadcrumb details: an object id plus lazily created sets of properties,
 * linked components, and ids to select and deselect. Only objectId has a setter; the sets are
 * filled through the objects their getters return.
 */
package com.siemens.deploymentcenter.model.request;

import com.siemens.deploymentcenter.model.common.BaseRequest;
import com.siemens.deploymentcenter.model.common.LinkedComponent;
import com.siemens.deploymentcenter.model.common.Property;

import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * This class is used to build user Request for updating breadcrumb details
 *
 */
public class UpdateBreadcrumbDetailsRequest extends BaseRequest {

	private static final long serialVersionUID = -82901991222070155L;

	/**
	 * Bean Validation rules, applied only when a validator checks this object: the id must be
	 * non-null and 1 to 30 characters long.
	 */
	@NotNull
	@Size(min = 1, max = 30)
	private String objectId = null;

	private Set<Property> properties = null;

	private Set<LinkedComponent> linkedComponents;

	private Set<String> selectId = null;
	private Set<String> deSelectId = null;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * A HashSet keeps one copy of equal elements, so duplicate properties collapse to one entry.
	 */
	public Set<Property> getProperties() {
		if (properties == null) {
			properties = new HashSet<>();
		}
		return properties;
	}

	public Set<LinkedComponent> getLinkedComponents() {
		if (linkedComponents == null) {
			linkedComponents = new HashSet<>();
		}
		return linkedComponents;
	}

	public Set<String> getSelectId() {
		if (selectId == null) {
			selectId = new HashSet<>();
		}
		return selectId;
	}

	public Set<String> getDeSelectId() {
		if (deSelectId == null) {
			deSelectId = new HashSet<>();
		}
		return deSelectId;
	}

	/**
	 * Unlike the other requests, this does not print the context, and sets never fetched show as
	 * null.
	 */
	@Override
	public String toString() {
		return "UpdateBreadcrumbDetailsRequest [objectId=" + objectId + ", properties=" + properties
				+ ", linkedComponents=" + linkedComponents + ", selectId=" + selectId + ", deSelectId=" + deSelectId
				+ "]";
	}

}

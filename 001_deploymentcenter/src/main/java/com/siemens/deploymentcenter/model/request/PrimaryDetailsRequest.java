package com.siemens.deploymentcenter.model.request;

import com.siemens.deploymentcenter.model.common.BaseRequest;

/**
 * This class is used to build user Request for fetching <b>Primary</b> details
 *
 */
public class PrimaryDetailsRequest extends BaseRequest {

	private static final long serialVersionUID = -8290189126839070055L;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Only the inherited context is printed, since this request declares no fields of its own.
		builder.append("PrimaryDetailsRequest [context=");
		builder.append(getContext());
		builder.append("]");
		return builder.toString();
	}
}

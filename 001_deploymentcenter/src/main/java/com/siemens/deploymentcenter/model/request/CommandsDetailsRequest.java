/*
 * Request type that adds no fields to BaseRequest; its text form shows only the inherited context.
 */
package com.siemens.deploymentcenter.model.request;

import com.siemens.deploymentcenter.model.common.BaseRequest;

public class CommandsDetailsRequest extends BaseRequest {

	/**
	 * Unique id for Class serialVersioning.
	 */
	private static final long serialVersionUID = -33500078854306082L;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CommandsDetailsRequest [context=");
		// StringBuilder.append writes "null" when no context is set.
		builder.append(getContext());
		builder.append("]");
		return builder.toString();
	}

}

/*
 * Request that carries only the context inherited from BaseRequest, and prints that context in
 * brackets after the class name.
 */
package com.siemens.deploymentcenter.model.request;

import com.siemens.deploymentcenter.model.common.BaseRequest;

public class DisplayLayoutConfigurationRequest extends BaseRequest {

	private static final long serialVersionUID = -33500078844306082L;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DisplayLayoutConfigurationRequest [context=");
		builder.append(getContext());
		builder.append("]");
		return builder.toString();
	}
}

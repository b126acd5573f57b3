/*
 * Immutable request that carries the inherited context, a DcEnvironment and a request-type string,
 * built through the nested RequestBuilder. The builder checks each value when it is set and throws
 * IllegalArgumentException for a blank type or a null environment.
 */
package com.siemens.deploymentcenter.model.request;

import com.siemens.deploymentcenter.model.common.BaseRequest;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;

public class ScriptExecutionOrderCheckRequest extends BaseRequest {

	private static final long serialVersionUID = 3487357270425384420L;

	private DcEnvironment dcEnvironment = null;
	private String requestType;

	private ScriptExecutionOrderCheckRequest(RequestBuilder builder) {
		this.requestType = builder.requestType;
		this.dcEnvironment = builder.dcEnvironment;
	}

	public String getRequestType() {
		return requestType;
	}

	public DcEnvironment getDcEnvironment() {
		return dcEnvironment;
	}
	

	public static class RequestBuilder {
		private DcEnvironment dcEnvironment = null;
		private String requestType;

		/**
		 * The value is trimmed only for the check: "  " is rejected, while " x " passes and is
		 * stored with its spaces.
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
		 * Checks run only inside the setters, so a builder whose setters were never called yields
		 * a request with a null type and a null environment.
		 */
		public ScriptExecutionOrderCheckRequest build() {
			ScriptExecutionOrderCheckRequest request = new ScriptExecutionOrderCheckRequest(
					this);
			return request;
		}
	}

	/**
	 * requestType is not included in this output.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ScriptExecutionOrderCheckRequest [context=");
		builder.append(getContext());
		builder.append(",dcEnvironment=");
		builder.append(dcEnvironment);
		builder.append("]");
		return builder.toString();
	}

}

/*
 * Request type that adds no state beyond BaseRequest; it differs only by type.
 */
package com.siemens.deploymentcenter.model.request;

import com.siemens.deploymentcenter.model.common.BaseRequest;

public class GetAutomationDetailsForAgentsRequest extends BaseRequest {

	private static final long serialVersionUID = -3123499163226445633L;

}

/*
 * Sends a deployment status update to a REST endpoint and returns the server's reply. Each call
 * builds a new RestServiceClient from the host, port, context root and credentials in the user
 * input, stamps the request with a fresh context whose location id is fixed, and posts it to the
 * given URL. Client failures surface as DeploymentCenterRestClientException to the caller.
 */
package com.siemens.deploymentcenter.deployer;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.cli.DeployerUtilityUserInput;
import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.common.DCContext;
import com.siemens.deploymentcenter.model.request.UpdateDeployedFeatureComponentRequest;
import com.siemens.deploymentcenter.restclient.RestServiceClient;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;

public class DeploymentStatusRestServiceInvoker {

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DeploymentStatusRestServiceInvoker.class
            .getName());

    /**
     * The request type doubles as the status label in the log messages; the request object itself
     * is modified before it is sent.
     */
    public BaseResponse invokeDeploymentStatusRestService(UpdateDeployedFeatureComponentRequest updateDeployedFeatureComponentData,
            DeployerUtilityUserInput deployerUserInput, String restApiUrl) throws DeploymentCenterRestClientException {
        BaseResponse deployerResponse = null;
        final String METHOD_NAME = "InvokeDeploymentStatusRestService()";
        LOGGER.entry(METHOD_NAME, updateDeployedFeatureComponentData);
        String deploymentStatus = updateDeployedFeatureComponentData.getRequestType();
        // Any context already on the request is replaced, so callers need not set one; the
        // location id is always Update_Deployment_Status.
        DCContext context = new DCContext();
        context.setLocationId("Update_Deployment_Status");
        updateDeployedFeatureComponentData.setContext(context);
        // The invoker keeps no client between calls, so connection details from the user input are
        // read anew on every invocation.
        RestServiceClient restClient = new RestServiceClient(deployerUserInput.getHostName(),deployerUserInput.getPort(),deployerUserInput.getDcContextRoot(),deployerUserInput.getUserName(),deployerUserInput.getUserPassword());
        LOGGER.debug("Sending REST call for Request Type : " + deploymentStatus);
        deployerResponse = restClient.postRequest(restApiUrl, updateDeployedFeatureComponentData);
        LOGGER.exit(METHOD_NAME, "REST call for updating status to '" + deploymentStatus + "' completed");
        return deployerResponse;
    }
}

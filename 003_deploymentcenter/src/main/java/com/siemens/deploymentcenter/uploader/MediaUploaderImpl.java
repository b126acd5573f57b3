/*
 * Sends media beans to a REST service and reads them back, using the one RestServiceClient given
 * at construction. Each public method builds a request whose context carries the application id as
 * its location id. It then looks up the service URL in ScannerConfiguration and posts the request.
 * Uploads return the server's response unchanged. Downloads accept only a
 * GetApplicationDetailsResponse and copy its beans into a new set.
 */
package com.siemens.deploymentcenter.uploader;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.common.DCContext;
import com.siemens.deploymentcenter.model.hibernate.AbstractBean;
import com.siemens.deploymentcenter.model.request.GetApplicationDetailsRequest;
import com.siemens.deploymentcenter.model.request.SaveApplicationDetailsRequest;
import com.siemens.deploymentcenter.model.response.GetApplicationDetailsResponse;
import com.siemens.deploymentcenter.restclient.RestServiceClient;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;
import com.siemens.deploymentcenter.scanner.util.MediaScannerConstants;
import com.siemens.deploymentcenter.scanner.util.ScannerConfiguration;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MediaUploaderImpl implements MediaUploader {

    /**
     * Set only by the constructor; every request in this class is posted through it.
     */
    private RestServiceClient serviceClient = null;
    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
            .getLogger(MediaUploaderImpl.class.getName());

    /**
     * A null client is rejected with IllegalArgumentException, so later calls can use the field
     * without checking it.
     */
    public MediaUploaderImpl(RestServiceClient serviceClient) {
        final String method = "MediaUploaderImpl()";
        LOGGER.entry(method, serviceClient);

        if (serviceClient == null) {
            String message = "Invalid Input Argument for Type Rest Service Client";
            LOGGER.warn(message);
            throw new IllegalArgumentException(message);
        }
        this.serviceClient = serviceClient;

        LOGGER.exit(method, serviceClient);
    }

    /**
     * Synchronized, so upload calls on one instance run one at a time, while downloads are not
     * locked. The response is returned without a type check, and a failure from postRequest
     * propagates to the caller.
     */
    @Override
    public synchronized BaseResponse uploadMediaContents(String applicationId, Set<AbstractBean> beans, Map<String, Object> parameters)
            throws DeploymentCenterRestClientException {
        final String method = "uploadMediaContents()";
        LOGGER.entry(method, beans + ", " + parameters);

        SaveApplicationDetailsRequest request = buildRESTServiceRequestForUpload(applicationId, beans, parameters);
        BaseResponse response = null;
        // The URL is looked up on every call rather than stored in this instance.
        String serviceURL = ScannerConfiguration.getProperty(MediaScannerConstants.CREATE_SERVICE);
        response = this.serviceClient.postRequest(serviceURL, request);
        LOGGER.info("Media Upload request processed successfully, response: [" + response + "]");

        LOGGER.exit(method, response);
        return response;
    }

    /**
     * Wraps the beans and parameters in a save request whose context location id is the
     * application id. Neither argument is null-checked here, unlike the criteria in the download
     * builder.
     */
    private SaveApplicationDetailsRequest buildRESTServiceRequestForUpload(String applicationId, Set<AbstractBean> beans, Map<String, Object> parameters) {
        final String method = "buildRESTServiceRequest()";
        LOGGER.entry(method, applicationId + ", " + beans);

        final DCContext context = new DCContext();
        context.setLocationId(applicationId);
        final SaveApplicationDetailsRequest request = new SaveApplicationDetailsRequest();
        request.setContext(context);
        request.getDataModels().addAll(beans);
        request.getParameters().putAll(parameters);

        // Exactly one flag is set. "quickDeployConfig" marks a quick-deploy request. Any other id,
        // null included, marks a scanner request, because equals is called on the literal.
        if ("quickDeployConfig".equals(applicationId)) {
            request.setQuickDeployRequest(true);
        } else {
            request.setScannerRequest(true);
        }

        LOGGER.exit(method, request);
        return request;
    }

    /**
     * Returns the response's beans in a new HashSet, so changes to the returned set do not alter
     * the response's collection. Any other response type, including null, raises
     * DeploymentCenterRestClientException.
     */
    @Override
    public Set<AbstractBean> downloadMediaContents(String applicationId, Map<String, Object> searchCriterias)
            throws DeploymentCenterRestClientException {
        final String method = "downloadMediaContents()";
        LOGGER.entry(method, searchCriterias);

        Set<AbstractBean> beans = new HashSet<>();
        GetApplicationDetailsRequest request = buildRESTServiceRequestForDownload(applicationId, searchCriterias);
        String serviceURL = ScannerConfiguration.getProperty("READ_SERVICE");

        BaseResponse response = this.serviceClient.postRequest(serviceURL, request);
        if (response instanceof GetApplicationDetailsResponse) {
            beans.addAll(((GetApplicationDetailsResponse) response).getBeans());
        } else {
            String message = "Could not read Media Details from server..";
            LOGGER.error(message);
            throw new DeploymentCenterRestClientException(message);
        }

        LOGGER.exit(method, response);
        return beans;
    }

    /**
     * A null criteria map is skipped, leaving the request's criteria as constructed; otherwise
     * every entry is copied in.
     */
    private GetApplicationDetailsRequest buildRESTServiceRequestForDownload(String applicationId,
                                                                            Map<String, Object> searchCriterias){
        final String method = "downloadMediaContents()";
        LOGGER.entry(method, applicationId);

        DCContext context = new DCContext();
        context.setLocationId(applicationId);
        GetApplicationDetailsRequest request = new GetApplicationDetailsRequest();
        request.setContext(context);
        if (searchCriterias != null) {
            request.getCriteria().putAll(searchCriterias);
        }

        LOGGER.exit(method, request);
        return request;
    }
}
